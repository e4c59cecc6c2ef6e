/*
 * Frequently used goods response: an ok flag and a list of DataBean entries with id, fname and
 * fcode strings.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 常用货物 */
public class HotGoodsLabelInfo {
    private boolean ok;
    /**
     * data is null until set, so check it before iterating; duplicates in the list are kept as
     * given.
     */
    private List<DataBean> data;

    public boolean isOk() {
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
     * Holds the same three fields as TypeInfo.DataBean without fname1 and selected, but the two
     * types are unrelated.
     */
    public static class DataBean {
        private String id;
        private String fname;
        private String fcode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFcode() {
            return fcode;
        }

        public void setFcode(String fcode) {
            this.fcode = fcode;
        }
    }
}
