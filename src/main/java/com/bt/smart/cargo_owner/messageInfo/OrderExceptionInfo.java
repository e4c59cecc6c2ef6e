/*
 * Holds a list of exception records, each a DataBean of six strings (usertype, fcode, fstatus,
 * pics, delstatus, fnote), wrapped with size, message, ok and respCode. Getters only.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

public class OrderExceptionInfo {

    /**
     * An int that reads 0 when unset; nothing ties it to the length of data.
     */
    private int size;
    private String message;
    private boolean ok;
    private String respCode;
    private List<DataBean> data;

    public int getSize() {
        return size;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return ok;
    }

    public String getRespCode() {
        return respCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so it needs no outer instance. Each field reads null when unset.
     */
    public static class DataBean {

        private String usertype;
        private String fcode;
        private String fstatus;
        /**
         * A single string, not a list; nothing here splits it.
         */
        private String pics;
        private String delstatus;
        private String fnote;

        public String getUsertype() {
            return usertype;
        }

        public String getFcode() {
            return fcode;
        }

        public String getFnote() {
            return fnote;
        }

        public String getFstatus() {
            return fstatus;
        }

        public String getPics() {
            return pics;
        }

        public String getDelstatus() {
            return delstatus;
        }

    }
}
