/*
 * Connects LoginView to LoginModel. Each public method starts one request, wraps it in a
 * CommonSubscriber, registers it with addSubscribe, and forwards the result or error message to
 * the matching LoginView success or fail callback. The view is handed to initPresenter in the
 * constructor, and createModel supplies a fresh LoginModel to the BasePresenter base. Login, phone
 * change and agreement requests show a loading message and stop it on both outcomes; the code,
 * head-picture and payment-password requests leave startLoading empty and show none.
 */
package com.bt.smart.cargo_owner.module.login.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {
    public LoginPresenter(LoginView loginView) {
        initPresenter(loginView);
    }

    public void getLoginData(String password, String fmobile) {
        // The subscription is passed to addSubscribe so the base class holds it, rather than
        // letting it be dropped here.
        addSubscribe(mModel.requestLogineData(password, fmobile).subscribeWith(new CommonSubscriber<LoginBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在登录，请稍后...");
            }

            @Override
            protected void onSuccess(LoginBean loginBean) {
                // On success the loading indicator is stopped before the view gets the LoginBean,
                // so the view's handler runs with the indicator already gone.
                mView.stopLoading();
                mView.getLoginSuccess(loginBean);
            }

            @Override
            protected void onFail(String message) {
                // On failure the order is reversed: the view gets the message first and loading
                // stops afterwards.
                mView.getloginFail(message);
                mView.stopLoading();
            }
        }));
    }


    public void getCodeNumData(String type, String fmobile) {
        addSubscribe(mModel.requestCodeNumData(type, fmobile).subscribeWith(new CommonSubscriber<String>() {

            // Left empty, so requesting a verification code shows no loading indicator.
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(String s) {
                // The server's string result is passed to the view unchanged.
                mView.getGetCodeSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getGetCodeFail(message);
            }
        }));
    }

    public void getUpdataHeadPicData(String headPicPath) {
        // A null or empty path reaches onFail through the model's failed Flowable, so the view
        // still gets a fail callback.
        addSubscribe(mModel.requestUpdataHeadPicData(headPicPath).subscribeWith(new CommonSubscriber<LoginBean>() {

            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(LoginBean loginBean) {
                // The upload's response arrives as a LoginBean, the same type the login callback
                // receives.
                mView.getUpdataHeadPicSuccess(loginBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getUpdataHeadPicFail(message);
            }
        }));
    }


    public void getChangePhoneData(String token, String id, String fmobile, String fcode) {
        addSubscribe(mModel.requestChangePhoneData(token, id, fmobile, fcode).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                // Shows a phone-change progress message, stopped in both onSuccess and onFail
                // below.
                mView.showLoading("正在更换手机号，请稍后...");
            }

            @Override
            protected void onSuccess(String changePhoneNumBean) {
                // Although the parameter is named like a bean, it is the plain String result of
                // the change-phone request.
                mView.stopLoading();
                mView.getChangePhoneNumSuccess(changePhoneNumBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getChangePhoneNumFail(message);
                mView.stopLoading();
            }
        }));
    }


    public void getChangePaymentPasswordData(String token, String id, String oldPayPass, String newPayPass) {
        addSubscribe(mModel.requestChangePaymentPasswordData(token, id, oldPayPass, newPayPass).subscribeWith(new CommonSubscriber<String>() {
            // Success and failure go straight to the view, because startLoading below is empty and
            // no indicator is ever shown.
            @Override
            protected void onSuccess(String changePhoneNumBean) {
                mView.getChangePaymentPasswordSuccess(changePhoneNumBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getChangePaymentPasswordFail(message);
            }

            @Override
            protected void startLoading() {

            }
        }));
    }


    public void getRetrievePaymentPasswordData(String token, String fmobile, String fcode, String fpassword) {
        // Identifies the account by token and phone number plus verification code, with no id, as
        // in the model call.
        addSubscribe(mModel.requestRetrievePaymentPasswordData(token, fmobile, fcode, fpassword).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onSuccess(String changePhoneNumBean) {
                mView.getRetrievePaymentPasswordSuccess(changePhoneNumBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getRetrievePaymentPasswordFail(message);
            }

            @Override
            protected void startLoading() {

            }
        }));
    }

    /**
     * Follows the same no-loading pattern as the other payment-password requests: only success or
     * fail reaches the view.
     */
    public void getSettingPayPassWordData(String token, String id, String password) {
        addSubscribe(mModel.requestSettingPayPassWordData(token, id, password).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onSuccess(String changePhoneNumBean) {
                mView.getSettingPayPassWordSuccess(changePhoneNumBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getSettingPayPassWordFail(message);
            }

            @Override
            protected void startLoading() {

            }
        }));
    }


    /**
     * Loads the platform agreement for the given agreement code.
     */
    public void getAgreementDate(String fcode) {
        // Shows a loading message and clears it on both outcomes, delivering the parsed
        // SignPlatformBean on success.
        addSubscribe(mModel.requestAgreement(fcode).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(SignPlatformBean signPlatformBean) {
                // Loading stops before getAgreementSuccess, mirroring the login flow's success
                // order.
                mView.stopLoading();
                mView.getAgreementSuccess(signPlatformBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getAgreementFail(message);
                mView.stopLoading();
            }
        }));
    }


    /**
     * Returns a new LoginModel each time it is called; the model keeps no state, so a fresh
     * instance loses nothing.
     */
    @Override
    protected LoginModel createModel() {
        return new LoginModel();
    }


}
