/*
 * Holds a list of evaluation entries, each a DataBean of string fields for route, goods and
 * person, next to size, message, ok and respCode. Every field has a getter and no setter is
 * declared anywhere in it.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

public class EvaluationInfo {

    /**
     * Separate from data, and nothing ties it to data.size(), so it can differ from the list
     * length.
     */
    private int size;
    private String message;
    private boolean ok;
    private String respCode;
    /**
     * Null when unset; getData returns the list itself, not a copy.
     */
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
     * Static nested, so it can be created without an EvaluationInfo instance. All ten fields are
     * strings and read null when unset.
     */
    public static class DataBean {

        private String origin;
        private String destination;
        private String id;
        private String label;
        private String fheadpic;
        private String fweight;
        private String fvolume;
        private String goodsname;


        private String fdate;
        private String fname;

        public String getId() {
            return id;
        }

        public String getFheadpic() {
            return fheadpic;
        }

        public String getOrigin() {
            return origin;
        }

        public String getDestination() {
            return destination;
        }

        public String getFdate() {
            return fdate;
        }

        public String getFname() {
            return fname;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getFweight() {
            return fweight;
        }

        public String getFvolume() {
            return fvolume;
        }

        public String getLabel() {
            return label;
        }

    }
}
