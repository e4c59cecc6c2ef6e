/*
 * Carries an ok flag and a list of ContactBean entries; the boolean accessor is named getOk rather
 * than isOk.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 常用联系人列表 */
public class ContactInfo {
    private boolean ok;
    private List<ContactBean> data;

    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public List<ContactBean> getData() {
        return data;
    }

    public void setData(List<ContactBean> data) {
        this.data = data;
    }
}
