/*
 * Wraps a single notice bean, reusing the bean type nested in NotificationRuleInfo, with size,
 * message, ok and respCode. All values are read-only through getters.
 */
package com.bt.smart.cargo_owner.messageInfo;

public class NotificationRuleDetailInfo {

    /**
     * Shares its type with the list elements of NotificationRuleInfo, so any change to
     * NotificationRuleBean affects both results.
     */
    private NotificationRuleInfo.NotificationRuleBean data;
    private int size;
    private String message;
    private boolean ok;
    private String respCode;

    public String getMessage() {
        return message;
    }

    public int getSize() {
        return size;
    }

    public NotificationRuleInfo.NotificationRuleBean getData() {
        return data;
    }

    public boolean isOk() {
        return ok;
    }

    public String getRespCode() {
        return respCode;
    }

}
