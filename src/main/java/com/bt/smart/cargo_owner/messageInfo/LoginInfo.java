/*
 * Login response envelope holding ok, message and a LoginBean as data.
 */
package com.bt.smart.cargo_owner.messageInfo;

import com.bt.smart.cargo_owner.module.login.bean.LoginBean;

/** 登录 / 注册返回 */
public class LoginInfo {
    private boolean ok;
    private String message;
    /**
     * data is null until setData runs; nothing ties it to ok, so check both before use.
     */
    private LoginBean data;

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

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }
}
