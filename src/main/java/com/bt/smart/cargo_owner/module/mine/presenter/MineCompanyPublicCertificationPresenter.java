/*
 * Runs the two requests of the company bank account step: a bank list search by keyword and a
 * random amount request. Both come from MineCompanyPublicCertificationModel and are wrapped in
 * CommonSubscribers that show the same loading message and report to
 * MineCompanyPublicCertificationView. Each request has its own success and fail methods on the
 * view. Loading is stopped before success is reported and after failure is reported.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineSearchKhBankBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

import java.util.List;

public class MineCompanyPublicCertificationPresenter extends BasePresenter<MineCompanyPublicCertificationModel, MineCompanyPublicCertificationView> {

    public MineCompanyPublicCertificationPresenter(MineCompanyPublicCertificationView view) {
        initPresenter(view);
    }

    @Override
    protected MineCompanyPublicCertificationModel createModel() {
        return new MineCompanyPublicCertificationModel();
    }

    /**
     * The keyword goes to the model with the token, id and flowId in that order, and nothing here
     * checks whether the keyword is empty.
     */
    public void getMineSearchKhBankDate(String token, String id, String flowId, String keyWord) {
        addSubscribe(mModel.requestMineSearchKhBank(token, id, flowId, keyWord).subscribeWith(new CommonSubscriber<List<MineSearchKhBankBean>>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(List<MineSearchKhBankBean> res) {
                mView.stopLoading();
                // The list of MineSearchKhBankBean objects is handed to the view as it arrives,
                // with no filtering or sorting here.
                mView.getSearchBankListInfoSuccess(res);
            }

            @Override
            protected void onFail(String message) {
                mView.getSearchBankListInfoFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * The nine strings go to the model in this exact order, and every one is a String, so a swap
     * of province and city, or of cnapsCode and cardNo, would compile.
     */
    public void getRandomAmountDate(String token, String id, String flowId,
                                    String bank, String province, String city,
                                    String subbranch, String cnapsCode, String cardNo) {
        addSubscribe(mModel.requestRandomAmount(token, id, flowId,
                bank, province, city, subbranch, cnapsCode, cardNo).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String res) {
                mView.stopLoading();
                mView.getRandomAmountSuccess(res);
            }

            @Override
            protected void onFail(String message) {
                mView.getRandomAmountFail(message);
                mView.stopLoading();

            }
        }));
    }
}
