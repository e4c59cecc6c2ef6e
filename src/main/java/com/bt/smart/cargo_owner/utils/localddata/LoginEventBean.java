/*
 * Event object carrying one byte code. Named constants cover login outcomes and completed actions
 * such as payments, bank-card changes and order steps, and receivers compare getLoginStatus
 * against them. The values are not declared in order; a new code must differ from all the others
 * and fit a byte, from -128 to 127.
 */
package com.bt.smart.cargo_owner.utils.localddata;

public class LoginEventBean {

    public static final byte LOG_OUT = 1;
    public static final byte LOG_IN = 2;
    public static final byte GO_MAIN = 3;
    public static final byte GO_MINE = 4;
    public static final byte LOGIN_CANCLE = -1;
    public static final byte LOGIN_SUCCESS = 0;
    /**
     * Action codes share one value space with the login codes, so a receiver cannot tell them
     * apart by the field alone.
     */
    public static final byte NICK_NAME = 101;
    public static final byte APAY_PASSWORD_SUC = 102;
    public static final byte SHARE_SUC = 103;
    public static final byte CHANGE_PHONE_SUC = 104;
    public static final byte MAKE_INVOICE_SUCCESS =106;
    public static final byte ADD_PRACTICE_CAR =108 ;
    public static final byte ABNORMAL_FEEDBACK = 109;
    public static final byte BROUGHT_ACCOUNT_SUCCESS = 107;
    public static final byte UPDATE_HEAD =105 ;
    public static final byte ADD_BANK_CARD = 111;
    public static final byte CONFIRM_GOODS_SUCCESS = 112;
    public static final byte DELIVER_GOODS_SCEESS = 110;
    public static final byte ORDER_APAY_SUCCESS = 113;
    public static final byte ORDER_SETTLEMENT_SUCCESS = 114;
    public static final byte EVALUATION_SUCCESS = 115;
    public static final byte SELECT_BACK = 31;
    public static final byte BANK_CARD_PAY_SUCCESS = 117;
    public static final byte UPDATE_ORDER_NUMBER = 116;
    public static final byte UNBIND_BANK_CARD_SUC = 119;
    public static final byte WITHDRAW_APPLY_SUCCESS = 121;
    public static final byte CZ_PAY_SUCCESS = 118;
    public static final byte ORDER_SURE_SETTLEMENT = 120;
    public static final byte REMOVE_FAMILIAR = 122;
    public static final byte CONTACT_ADD_SUCCESS = 123;
    public static final byte CANCEL_ABNORMAL = 124;


    //登陆状态
    private byte loginStatus = -2;

    /**
     * The only constructor always overwrites the field's initial -2, so that value never survives
     * construction.
     */
    public LoginEventBean(byte loginStatus) {
        this.loginStatus = loginStatus;
    }

    public byte getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(byte loginStatus) {
        this.loginStatus = loginStatus;
    }
}
