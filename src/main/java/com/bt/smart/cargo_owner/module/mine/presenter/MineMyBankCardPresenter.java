package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

import java.util.List;

/**
 * Presenter for the bank-card screens. Each call subscribes through addSubscribe, shows a loading
 * message when the request starts, and routes the result to exactly one success or fail callback
 * on the view.
 */
public class MineMyBankCardPresenter extends BasePresenter<MineMyBankCardModel, MineMyBankCardView> {

    public MineMyBankCardPresenter(MineMyBankCardView mView) {
        initPresenter(mView);
    }

    @Override
    protected MineMyBankCardModel createModel() {
        return new MineMyBankCardModel();
    }

    /**
     * Loads the user's bound bank cards. On success the view gets the list as it comes back from
     * the model.
     */
    public void getMineMyBankCardDate(String userid, String token) {
        addSubscribe(mModel.requestMineMyBankCard(userid, token).subscribeWith(new CommonSubscriber<List<MineMyBankCardBean>>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(List<MineMyBankCardBean> mineMyBankCardBeans) {
                mView.stopLoading();
                mView.getMineMyBankCardSuccess(mineMyBankCardBeans);
            }

            // The fail callback runs before stopLoading, while success stops loading first.
            // Anything the view does inside its fail handler therefore happens with the loading
            // indicator still showing.
            @Override
            protected void onFail(String errorMsg) {
                mView.getMineMyBankCardFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Sends a card image for scanning and passes the resulting string to the view.
     */
    public void getBankCardScanningDate(String bankCardImage, String proctocol) {
        addSubscribe(mModel.requestBankCardScanning(bankCardImage, proctocol).subscribeWith(new CommonSubscriber<String>() {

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
     * Looks up the card's bin information for a card number.
     */
    public void getBankCardBinDate(String cardNumber, String protocol) {
        addSubscribe(mModel.requestBankCardBin(cardNumber, protocol).subscribeWith(new CommonSubscriber<MineBankCardBinBean>() {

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
     * Requests a code for binding the card described by the image, holder name, company and
     * branch. getSureBindBankCardDate completes the binding with that code.
     */
    public void getBankCardCodeDate(String bankCardImage, String bankCardUserName, String bankCardCompany, String bankCardBranch, String protocol) {
        addSubscribe(mModel.requestBankCardCode(bankCardImage, bankCardUserName, bankCardCompany, bankCardBranch, protocol).subscribeWith(new CommonSubscriber<String>() {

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
     * Confirms a binding using the code from getBankCardCodeDate.
     */
    public void getSureBindBankCardDate(String code, String bankCardID, String protocol) {
        addSubscribe(mModel.requestSureBindBankCard(code, bankCardID, protocol).subscribeWith(new CommonSubscriber<String>() {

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
     * Loads the details of one card by its id.
     */
    public void getBankCardDetailsDate(String cardID, String protocol) {
        addSubscribe(mModel.requestBankCardDetails(cardID, protocol).subscribeWith(new CommonSubscriber<MineBankCardDetailsBean>() {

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
     * Unbinds a card identified by both id and card number.
     */
    public void getUnbundlingBankCardDate(String id, String cardNumber, String protocol) {
        addSubscribe(mModel.requestUnbundlingBankCard(id, cardNumber, protocol).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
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
