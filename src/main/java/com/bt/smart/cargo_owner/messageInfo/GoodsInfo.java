/*
 * Goods name search result: an ok flag plus a list of GoodsBean entries holding five string
 * fields.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 货物名称搜索 */
public class GoodsInfo {
    private boolean ok;
    private List<GoodsBean> data;

    /**
     * The flag getter is getOk, not isOk, unlike several sibling envelopes in this package.
     */
    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
        this.data = data;
    }

    public static class GoodsBean {
        /**
         * This class does not enforce that fid is unique across the list.
         */
        private String fid;
        private String fname;
        private String fcode;
        private String ftype;
        /**
         * fname1 is separate from fname; both are stored unchanged and may be null independently.
         */
        private String fname1;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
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

        public String getFtype() {
            return ftype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public String getFname1() {
            return fname1;
        }

        public void setFname1(String fname1) {
            this.fname1 = fname1;
        }
    }
}
