/*
 * Holds the front and back image strings of an identity document; either one can be set or left
 * null on its own.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 身份证照片 */
public class MineIdInformationBean {
    private String front;
    private String back;

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }
}
