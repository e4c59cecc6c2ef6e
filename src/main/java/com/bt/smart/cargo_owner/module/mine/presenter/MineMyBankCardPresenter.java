/*
 * Runs the bank-card requests of this screen: listing bound cards, reading a card image, looking
 * up a card number, the two-step binding, card details and unbinding. Each public method asks
 * MineMyBankCardModel for a Flowable, subscribes a CommonSubscriber to it and registers that
 * subscription through addSubscribe. The subscriber's three hooks report back to
 * MineMyBankCardView: startLoading shows the loading text, onSuccess hides it and hands the result
 * over, onFail passes the error text and then hides it. Binding needs two calls in order:
 * getBankCardCodeDate first, then getSureBindBankCardDate.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

import java.util.List;

public class MineMyBankCardPresenter extends BasePresenter<MineMyBankCardModel, MineMyBankCardView> {

    /**
     * The view given here is the one every later callback in this class reports to.
     */
    public MineMyBankCardPresenter(MineMyBankCardView mView) {
        initPresenter(mView);
    }

    @Override
    protected MineMyBankCardModel createModel() {
        return new MineMyBankCardModel();
    }

    /**
     * Loads the cards bound to userId; the list from the model reaches getMineMyBankCardSuccess as
     * it is.
     */
    public void getMineMyBankCardDate(String token, String userId) {
        addSubscribe(mModel.requestMineMyBankCard(token, userId).subscribeWith(new CommonSubscriber<List<MineMyBankCardBean>>() {

            @Override
            protected void startLoading() {
                // Every request in this class shows this same loading text.
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(List<MineMyBankCardBean> mineMyBankCardBeans) {
                // The indicator is hidden before the result is delivered, so the view's success
                // handler runs with loading already dismissed.
                mView.stopLoading();
                mView.getMineMyBankCardSuccess(mineMyBankCardBeans);
            }

            @Override
            protected void onFail(String errorMsg) {
                // On failure the order is reversed: the error goes to the view first and the
                // indicator is hidden afterwards.
                mView.getMineMyBankCardFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Sends a card image encoded as Base64 and reports the plain string the model returns.
     */
    public void getBankCardScanningDate(String token, String imageBase64) {
        addSubscribe(mModel.requestBankCardScanning(token, imageBase64).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getBankCardScanningSuccess(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getBankCardScanningFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Looks up cardNo and returns the model's MineBankCardBinBean.
     */
    public void getBankCardBinDate(String token, String cardNo) {
        addSubscribe(mModel.requestBankCardBin(token, cardNo).subscribeWith(new CommonSubscriber<MineBankCardBinBean>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(MineBankCardBinBean mineBankCardBinBean) {
                mView.stopLoading();
                mView.getBankCardBinSuccess(mineBankCardBinBean);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getBankCardBinFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Requests a code for binding the card with the given card number and phone.
     * getSureBindBankCardDate completes the binding with that code.
     */
    public void getBankCardCodeDate(String token, String userId, String cardNo, String phone, String userType) {
        // The string from this step goes to getBankCardCodeSuccess unchanged; the presenter keeps
        // none of it for the next step.
        addSubscribe(mModel.requestBankCardCode(token, userId, cardNo, phone, userType).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getBankCardCodeSuccess(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getBankCardCodeFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Second binding step. trancenum and smsCode both come from the caller, because the presenter
     * stores nothing between the two steps.
     */
    public void getSureBindBankCardDate(String token, String trancenum, String smsCode) {
        addSubscribe(mModel.requestSureBindBankCard(token, trancenum, smsCode).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getSureBindBankCardSuccess(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getSureBindBankCardFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Fetches one card by cardId and hands the MineBankCardDetailsBean to the view.
     */
    public void getBankCardDetailsDate(String token, String cardId) {
        addSubscribe(mModel.requestBankCardDetails(token, cardId).subscribeWith(new CommonSubscriber<MineBankCardDetailsBean>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(MineBankCardDetailsBean mineBankCardDetailsBean) {
                mView.stopLoading();
                mView.getBankCardDetailsSuccess(mineBankCardDetailsBean);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getBankCardDetailsFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Unbinds a card identified by its id; payPass is the payment password.
     */
    public void getUnbundlingBankCardDate(String token, String cardId, String payPass) {
        addSubscribe(mModel.requestUnbundlingBankCard(token, cardId, payPass).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                // The server's string reaches the view unchanged; the presenter does not reload
                // the card list afterwards.
                mView.getUnbundlingBankCardSuccess(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getUnbundlingBankCardFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }
}
