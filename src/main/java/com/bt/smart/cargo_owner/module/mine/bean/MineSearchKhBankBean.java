/*
 * Plain record of one branch-bank search result. It holds five String fields (bank, name,
 * province, city and clearing code), each set and read through its own accessor with no checks.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 开户支行 */
public class MineSearchKhBankBean {
    private String bank;
    private String bankName;
    private String province;
    private String city;
    /**
     * Held as text, so any leading zeros in the code are kept.
     */
    private String cnapsCode;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCnapsCode() {
        return cnapsCode;
    }

    public void setCnapsCode(String cnapsCode) {
        this.cnapsCode = cnapsCode;
    }
}
