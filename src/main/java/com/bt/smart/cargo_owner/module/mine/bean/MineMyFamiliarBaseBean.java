/*
 * Response wrapper for a familiar-drivers list: an ok flag plus a list of DataBean rows.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import java.util.List;

/** 熟车列表 */
public class MineMyFamiliarBaseBean {
    private boolean ok;
    private List<DataBean> data;

    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Empty subclass, so each row carries exactly the fields of MineMyFamiliarBean.
     */
    public static class DataBean extends MineMyFamiliarBean {
    }
}
