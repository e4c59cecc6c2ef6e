/*
 * Holds three String properties with plain getters and setters; as text they need parsing before
 * any numeric use, and any that are unset read null.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineInvoiceProgressNumBean {

    private String processed;
    private String already;
    private String sended;

    public String getProcessed() {
        return processed;
    }

    public void setProcessed(String processed) {
        this.processed = processed;
    }

    public String getAlready() {
        return already;
    }

    public void setAlready(String already) {
        this.already = already;
    }

    public String getSended() {
        return sended;
    }

    public void setSended(String sended) {
        this.sended = sended;
    }
}
