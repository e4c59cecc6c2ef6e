/*
 * Driver list envelope: an ok flag plus a list of DriverBean rows, each a flat set of string
 * fields with plain getters and setters. No field is parsed or checked here, so every value,
 * including those that look numeric, stays text, and every field left unset is null.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 司机报价 / 来电司机列表 */
public class GoodsDriverInfo {
    private boolean ok;
    /**
     * data is null when never set; an empty list and a missing list are different states for
     * callers.
     */
    private List<DriverBean> data;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public List<DriverBean> getData() {
        return data;
    }

    public void setData(List<DriverBean> data) {
        this.data = data;
    }

    /**
     * DriverBean is a static nested class, so rows can be created without an outer GoodsDriverInfo
     * instance.
     */
    public static class DriverBean {
        /**
         * driver_id and driverorderid are separate fields; neither is derived from the other here.
         */
        private String driver_id;
        private String driverorderid;
        private String fname;
        private String fmobile;
        private String fphoto;
        /**
         * fcarno, fcarlength and fcartype are plain strings; no length parsing or unit handling
         * happens here.
         */
        private String fcarno;
        private String fcarlength;
        private String fcartype;
        /**
         * faddtime is raw text with no date parsing.
         */
        private String faddtime;
        /**
         * ffee, sjfee and dbz_ffee are three independent strings; nothing here relates or sums
         * them, so any arithmetic must parse each and handle null.
         */
        private String ffee;
        private String sjfee;
        private String dbz_ffee;
        private String foilcard;
        /**
         * fstatus and order_status are two separate status strings with no mapping defined in this
         * class.
         */
        private String fstatus;
        private String order_status;
        /**
         * goodrate is text as received; formatting or parsing belongs to the caller.
         */
        private String goodrate;

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getDriverorderid() {
            return driverorderid;
        }

        public void setDriverorderid(String driverorderid) {
            this.driverorderid = driverorderid;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFmobile() {
            return fmobile;
        }

        public void setFmobile(String fmobile) {
            this.fmobile = fmobile;
        }

        public String getFphoto() {
            return fphoto;
        }

        public void setFphoto(String fphoto) {
            this.fphoto = fphoto;
        }

        public String getFcarno() {
            return fcarno;
        }

        public void setFcarno(String fcarno) {
            this.fcarno = fcarno;
        }

        public String getFcarlength() {
            return fcarlength;
        }

        public void setFcarlength(String fcarlength) {
            this.fcarlength = fcarlength;
        }

        public String getFcartype() {
            return fcartype;
        }

        public void setFcartype(String fcartype) {
            this.fcartype = fcartype;
        }

        public String getFaddtime() {
            return faddtime;
        }

        public void setFaddtime(String faddtime) {
            this.faddtime = faddtime;
        }

        public String getFfee() {
            return ffee;
        }

        public void setFfee(String ffee) {
            this.ffee = ffee;
        }

        public String getSjfee() {
            return sjfee;
        }

        public void setSjfee(String sjfee) {
            this.sjfee = sjfee;
        }

        public String getDbz_ffee() {
            return dbz_ffee;
        }

        public void setDbz_ffee(String dbz_ffee) {
            this.dbz_ffee = dbz_ffee;
        }

        public String getFoilcard() {
            return foilcard;
        }

        public void setFoilcard(String foilcard) {
            this.foilcard = foilcard;
        }

        public String getFstatus() {
            return fstatus;
        }

        public void setFstatus(String fstatus) {
            this.fstatus = fstatus;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getGoodrate() {
            return goodrate;
        }

        public void setGoodrate(String goodrate) {
            this.goodrate = goodrate;
        }
    }
}
