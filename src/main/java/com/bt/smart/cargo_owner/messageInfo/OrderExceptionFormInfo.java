/*
 * Holds one order's exception form: a DataBean with order identifiers, a status, an add time and a
 * list of Item code/name pairs, wrapped with size, message, ok and respCode. Every field is read
 * only through getters.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

public class OrderExceptionFormInfo {

    private DataBean data;
    private int size;
    private String message;
    private boolean ok;
    private String respCode;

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

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it can be built without an outer instance, while its Item elements are
     * inner and cannot.
     */
    public static class DataBean {

        private String id;
        private String orderno;
        private String flogisticno;
        private String fstatus;
        private String faddtime;
        /**
         * Null when unset. It is returned as the stored list, so edits by a caller change this
         * bean.
         */
        private List<Item> exceptionlist;

        public String getId() {
            return id;
        }

        public String getFstatus() {
            return fstatus;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getFaddtime() {
            return faddtime;
        }

        public String getFlogisticno() {
            return flogisticno;
        }

        public List<Item> getExceptionlist() {
            return exceptionlist;
        }

    }

    /**
     * Each item pairs a code string with a name string, both null when unset.
     */
    public class Item {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }


        public String getName() {
            return name;
        }
    }
}
