/*
 * Dictionary response with ok, message and a list of typename and typecode pairs.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

/** 字典（服务要求、油卡说明、取消原因） */
public class TsTypeInfo {
    private boolean ok;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry is a name and code pair of strings; the list is kept exactly as set, including
     * order and duplicates.
     */
    public static class DataBean {
        private String typename;
        /**
         * typecode is text, so lookups by code should compare with equals, not ==.
         */
        private String typecode;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getTypecode() {
            return typecode;
        }

        public void setTypecode(String typecode) {
            this.typecode = typecode;
        }
    }
}
