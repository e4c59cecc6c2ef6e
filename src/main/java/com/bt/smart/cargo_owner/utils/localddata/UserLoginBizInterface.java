/*
 * Callbacks for a login flow: start, success or failure, update, and saving and reading the user's
 * LoginBean.
 */
package com.bt.smart.cargo_owner.utils.localddata;

import com.bt.smart.cargo_owner.module.login.bean.LoginBean;

public interface UserLoginBizInterface
{

	void login();
	void loginSuccess(LoginBean loginBean);
	void loginFailed(String error);
	void updataSuccess(LoginBean loginBean);
	void saveUserInfo(LoginBean bean);
	LoginBean readUserInfo();
}
