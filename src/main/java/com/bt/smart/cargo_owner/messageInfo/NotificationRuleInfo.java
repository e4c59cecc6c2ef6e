/*
 * Holds a list of notice entries, each with id, title, type, creation date and content strings,
 * alongside size, message, ok and respCode. Only getters exist, for the outer fields and for the
 * bean alike.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

public class NotificationRuleInfo {

    /**
     * Not derived from data, so it may differ from data.size().
     */
    private int size;
    private String message;
    private boolean ok;
    private String respCode;
    private List<NotificationRuleBean> data;

    public String getMessage() {
        return message;
    }

    public int getSize() {
        return size;
    }

    public List<NotificationRuleBean> getData() {
        return data;
    }

    public boolean isOk() {
        return ok;
    }

    public String getRespCode() {
        return respCode;
    }

    /**
     * Inner and non-static, so building one with new needs an enclosing NotificationRuleInfo.
     * NotificationRuleDetailInfo uses this same type for its single payload.
     */
    public class NotificationRuleBean {
        /**
         * id : 系统公告编号
         */

        private String id;
        private String fcontent;
        private String create_date;
        private String ftype;
        private String ftitle;

        public String getId() {
            return id;
        }

        public String getFtitle() {
            return ftitle;
        }

        public String getFtype() {
            return ftype;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getFcontent() {
            return fcontent;
        }

    }
}
