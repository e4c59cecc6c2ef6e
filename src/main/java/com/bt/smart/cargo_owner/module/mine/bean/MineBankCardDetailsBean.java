/*
 * Holds two String values, singlelimit and dailylimit, each behind a plain getter and setter. They
 * are stored as text with no parsing or range check.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineBankCardDetailsBean {


    /**
     * Both start as null; callers must convert them before any numeric comparison.
     */
    private String singlelimit;
    private String dailylimit;

    public String getSinglelimit() {
        return singlelimit;
    }

    public void setSinglelimit(String singlelimit) {
        this.singlelimit = singlelimit;
    }

    public String getDailylimit() {
        return dailylimit;
    }

    public void setDailylimit(String dailylimit) {
        this.dailylimit = dailylimit;
    }

}
