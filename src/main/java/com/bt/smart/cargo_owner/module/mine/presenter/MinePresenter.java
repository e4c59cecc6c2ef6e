/*
 * Runs the requests behind the "mine" page: login data, profile info, usable bank cards, platform
 * signing, withdrawal status and watch-wallet data. Each method subscribes a CommonSubscriber to a
 * MineModel Flowable, registers the subscription with addSubscribe, and reports to MineView
 * through a success and a failure method. Three requests (login data, profile info and watch
 * wallet) leave startLoading empty and never touch the loading indicator. The other three show
 * loading text, hide it before delivering a result, and hide it after reporting an error.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

import java.util.List;

public class MinePresenter extends BasePresenter<MineModel, MineView> {
    /**
     * The parameter is the MineView that receives every callback, despite its name.
     */
    public MinePresenter(MineView minePresenter) {
        initPresenter(minePresenter);
    }

    @Override
    protected MineModel createModel() {
        // Returns a fresh model for BasePresenter, which the request methods reach as mModel.
        return new MineModel();
    }

    /**
     * 获取登录信息
     */
    public void getMineData(String password, String fmobile) {
        // Sends password and fmobile and reports the LoginBean to getMineSuccess.
        addSubscribe(mModel.requestMineData(password, fmobile).subscribeWith(new CommonSubscriber<LoginBean>() {
            @Override
            protected void onSuccess(LoginBean loginBean) {
                mView.getMineSuccess(loginBean);
            }

            // Left empty, so this request shows no loading indicator.
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMineFail(errorMsg);
            }
        }));
    }

    public void getMineInfoData(String token, String userid) {
        // Profile info also runs without a loading indicator; only the success or failure callback
        // reaches the view.
        addSubscribe(mModel.requestMineInfoData(token, userid).subscribeWith(new CommonSubscriber<MineBean>() {

            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(MineBean mineBean) {
                mView.getMineInfoSuccess(mineBean);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMineInfoFail(errorMsg);
            }
        }));
    }

    public void getUsableBankCardDate(String token, String userid) {
        // Its loading text differs from the text used by the other requests in this class.
        addSubscribe(mModel.requestUsableBankCard(token, userid).subscribeWith(new CommonSubscriber<List<UsableBankCardBean>>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在提交，请稍后...");
            }

            @Override
            protected void onSuccess(List<UsableBankCardBean> usableBankCardBeans) {
                // The list is delivered after the indicator is hidden.
                mView.stopLoading();
                mView.getUsableBankCardSuc(usableBankCardBeans);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getUsableBankCardFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    public void getSignPlatformDate(String token, String fcode) {
        // Sends fcode and reports the SignPlatformBean; on failure the error goes to the view
        // before the indicator is hidden.
        addSubscribe(mModel.requestSignPlatform(token, fcode).subscribeWith(new CommonSubscriber<SignPlatformBean>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(SignPlatformBean signPlatformBean) {
                mView.stopLoading();
                mView.getSignPlatformSuccess(signPlatformBean);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getSignPlatformFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    public void getWithdrawalExpressStatusDate(String token, String userid) {
        // The status comes back as a plain string and goes to the view without parsing.
        addSubscribe(mModel.requestWithdrawalExpressStatus(token, userid).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getWithdrawalExpressStatusSuccess(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getWithdrawalExpressStatusFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * 获取手表钱包信息
     */
    public void getMyWatchWalletData(String token, String userId) {
        // Runs without a loading indicator because startLoading is empty, so the page is not
        // blocked while this request is pending.
        addSubscribe(mModel.requestMyWatchWallet(token, userId).subscribeWith(new CommonSubscriber<MyWatchWalletBean>() {

            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(MyWatchWalletBean myWatchWalletBean) {
                mView.getMyWatchWalletSuc(myWatchWalletBean);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMyWatchWalletFail(errorMsg);
            }
        }));
    }
}
