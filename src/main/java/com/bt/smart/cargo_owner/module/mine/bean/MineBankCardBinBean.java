/*
 * Holds a card's bank name and card-type label as two strings, with no lookup or formatting of its
 * own.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 银行卡卡bin */
public class MineBankCardBinBean {
    private String bankName;
    private String cardTypeLabel;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardTypeLabel() {
        return cardTypeLabel;
    }

    public void setCardTypeLabel(String cardTypeLabel) {
        this.cardTypeLabel = cardTypeLabel;
    }
}
