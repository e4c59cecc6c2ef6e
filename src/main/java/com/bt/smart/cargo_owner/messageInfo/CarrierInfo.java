/*
 * The outer class only namespaces DataBean, which carries the fname, fmobile and fphoto strings of
 * one carrier with plain getters and setters.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 承运人列表 */
public class CarrierInfo {

    public static class DataBean {
        private String fname;
        private String fmobile;
        /**
         * fphoto is stored as given; nothing here checks its form or loads it.
         */
        private String fphoto;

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
    }
}
