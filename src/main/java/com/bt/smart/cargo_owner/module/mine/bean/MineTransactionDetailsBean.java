/*
 * Response holder for a transaction history: a single list of DataBean rows. Each row is a flat
 * set of seven String fields with accessors. No field is parsed or checked, so amount, time and
 * status all arrive and leave as text.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import java.util.List;

/** 交易明细 */
public class MineTransactionDetailsBean {
    /**
     * Null until setData is called; a missing list and an empty list are distinct states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be created without an outer instance.
     */
    public static class DataBean {
        private String fnote;
        private String ftime;
        /**
         * Amount as text; its sign and number of decimal places are whatever was set.
         */
        private String ffee;
        private String ftype;
        private String paytypeDes;
        /**
         * Status kept as a raw string, with no mapping to fixed values here.
         */
        private String status;
        private String orderno;

        public String getFnote() {
            return fnote;
        }

        public void setFnote(String fnote) {
            this.fnote = fnote;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public String getFfee() {
            return ffee;
        }

        public void setFfee(String ffee) {
            this.ffee = ffee;
        }

        public String getFtype() {
            return ftype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public String getPaytypeDes() {
            return paytypeDes;
        }

        public void setPaytypeDes(String paytypeDes) {
            this.paytypeDes = paytypeDes;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }
    }
}
