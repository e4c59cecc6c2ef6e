/*
 * Holds four String values, each read and written through a plain getter and setter with no
 * checks.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineBankCardScanningBean {


    /**
     * Field names start with capitals. Any mapping that matches by field name needs these exact
     * spellings, since Java names are case-sensitive.
     */
    private String BankInfo;
    private String CardNo;
    private String ValidDate;
    private String RequestId;

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        // The parameter cardNo differs in case from the field CardNo, so the plain name refers to
        // the field and no this. is needed.
        CardNo = cardNo;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getBankInfo() {
        return BankInfo;
    }

    public void setBankInfo(String bankInfo) {
        BankInfo = bankInfo;
    }

}
