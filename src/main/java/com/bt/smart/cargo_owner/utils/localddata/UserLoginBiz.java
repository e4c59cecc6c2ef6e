/*
 * Saves and reads the login record through SpSaveClass. saveUserInfo is the write path shared by
 * login success and profile update, and readUserInfo is the read path. detectUserLoginStatus
 * counts a record with an empty token as logged out.
 */
package com.bt.smart.cargo_owner.utils.localddata;

import android.content.Context;
import android.text.TextUtils;

import com.bt.smart.cargo_owner.module.login.bean.LoginBean;

/**
 * 登录记录的保存与读取（经 SpSaveClass 存于本地）。未登录时 readUserInfo() 返回 null。
 */
public class UserLoginBiz implements UserLoginBizInterface {

    private static UserLoginBiz instance;
    private final SpSaveClass spSaveClass;

    private UserLoginBiz(Context context) {
        // Only the application context is passed on, so the singleton does not hold an Activity.
        spSaveClass = SpSaveClass.getInstance(context.getApplicationContext());
    }

    public static synchronized UserLoginBiz getInstance(Context context) {
        if (instance == null) {
            instance = new UserLoginBiz(context);
        }
        return instance;
    }

    @Override
    public void login() {
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        saveUserInfo(loginBean);
    }

    @Override
    public void loginFailed(String error) {
    }

    @Override
    public void updataSuccess(LoginBean loginBean) {
        saveUserInfo(loginBean);
    }

    @Override
    public void saveUserInfo(LoginBean bean) {
        spSaveClass.saveClass(bean);
    }

    @Override
    public LoginBean readUserInfo() {
        return spSaveClass.readClass(LoginBean.class);
    }

    /** 是否有已保存的登录记录 */
    public boolean detectUserLoginStatus() {
        LoginBean bean = readUserInfo();
        // Needs both a stored record and a non-empty token; a stored record without a token counts
        // as not logged in.
        return bean != null && !TextUtils.isEmpty(bean.getToken());
    }

    /** 退出登录：以空记录覆盖已保存的登录信息 */
    public void logout() {
        spSaveClass.saveClass(new LoginBean());
    }
}
