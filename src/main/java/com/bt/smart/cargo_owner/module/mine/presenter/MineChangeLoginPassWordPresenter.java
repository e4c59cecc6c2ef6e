package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class MineChangeLoginPassWordPresenter extends BasePresenter<MineChangeLoginPassWordModel, MineChangeLoginPassWordView> {

    public MineChangeLoginPassWordPresenter(MineChangeLoginPassWordView view) {
        initPresenter(view);
    }

    @Override
    protected MineChangeLoginPassWordModel createModel() {
        return new MineChangeLoginPassWordModel();
    }

    /**
     * Nothing here checks whether newPwd and checkPwd match. All values go straight to the model.
     */
    public void getModifyLoginPassWordDate(String oldPwd, String newPwd, String checkPwd, String contactIphone, int current) {
        addSubscribe(mModel.requestModifyLoginPassWord(oldPwd, newPwd, checkPwd, contactIphone, current).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在保存，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getModifyLoginPassWordSuc(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getModifyLoginPassWordFail(message);
                mView.stopLoading();

            }
        }));
    }
}
