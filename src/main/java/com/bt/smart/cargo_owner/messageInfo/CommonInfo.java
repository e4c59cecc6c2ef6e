/*
 * Response envelope with ok, message and a single typed DataBean; DataBean gathers string fields
 * that different calls fill, and any field a call leaves out stays null.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 通用返回，data 为单个对象，各接口只填所需字段 */
public class CommonInfo {
    private boolean ok;
    private String message;
    /**
     * data is null until setData runs, so check it before reading nested fields.
     */
    private DataBean data;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All four fields are kept as strings; numeric use needs parsing by the caller, and a null
     * field makes that parse fail.
     */
    public static class DataBean {
        private String fcontent;
        private String faccount;
        private String weikuan;
        private String oilcardpercent;

        public String getFcontent() {
            return fcontent;
        }

        public void setFcontent(String fcontent) {
            this.fcontent = fcontent;
        }

        public String getFaccount() {
            return faccount;
        }

        public void setFaccount(String faccount) {
            this.faccount = faccount;
        }

        public String getWeikuan() {
            return weikuan;
        }

        public void setWeikuan(String weikuan) {
            this.weikuan = weikuan;
        }

        public String getOilcardpercent() {
            return oilcardpercent;
        }

        public void setOilcardpercent(String oilcardpercent) {
            this.oilcardpercent = oilcardpercent;
        }
    }
}
