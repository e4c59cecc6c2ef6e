/*
 * Declares the callbacks LoginPresenter calls, as eight success-and-fail pairs: login,
 * verification code, head-picture upload, phone change, payment-password change, retrieval,
 * setting and agreement. Fail methods receive the message string from CommonSubscriber's onFail,
 * and success methods receive the request's parsed result.
 */
package com.bt.smart.cargo_owner.module.login.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;

public interface LoginView extends IBaseView {
    /**
     * Both this and getUpdataHeadPicSuccess receive a LoginBean, since both requests return that
     * type.
     */
    void getLoginSuccess(LoginBean loginBean);

    void getloginFail(String s);

    void getGetCodeSuccess(String s);

    void getGetCodeFail(String s);

    void getUpdataHeadPicSuccess(LoginBean loginBean);

    void getUpdataHeadPicFail(String s);

    /**
     * Receives the raw String result of the change-phone request.
     */
    void getChangePhoneNumSuccess(String s);

    void getChangePhoneNumFail(String s);


    void getChangePaymentPasswordSuccess(String s);

    void getChangePaymentPasswordFail(String s);


    void getRetrievePaymentPasswordSuccess(String s);

    void getRetrievePaymentPasswordFail(String s);

    void getSettingPayPassWordSuccess(String s);

    void getSettingPayPassWordFail(String s);

    void getAgreementSuccess(SignPlatformBean signPlatformBean);

    void getAgreementFail(String s);
}
