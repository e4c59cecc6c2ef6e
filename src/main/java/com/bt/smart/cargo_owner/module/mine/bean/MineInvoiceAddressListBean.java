/*
 * Holds one invoice delivery address: id, area, street address, recipient, mobile, note and an int
 * default flag. It implements Serializable, so an instance can go into an Intent or a Bundle as a
 * Serializable extra.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import java.io.Serializable;

/** 收票地址 */
public class MineInvoiceAddressListBean implements Serializable {
    private String id;
    private String area;
    private String address;
    private String recipient;
    private String mobile;
    private String note;
    /**
     * An int, not a boolean. It is 0 when never set, and this class gives its values no meaning.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
