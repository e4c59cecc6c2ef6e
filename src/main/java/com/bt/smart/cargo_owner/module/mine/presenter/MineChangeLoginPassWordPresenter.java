/*
 * Sends a login password change through MineChangeLoginPassWordModel and reports the String reply
 * or the error message to MineChangeLoginPassWordView. A saving message is shown while the request
 * runs, and it is stopped before success is reported or after failure is reported.
 */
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
     * Nothing here checks the passwords. All values go straight to the model.
     */
    public void getModifyLoginPassWordDate(String token, String id, String oldPass, String newPass, int type) {
        // type is the only int argument and goes through untouched, just like the strings.
        addSubscribe(mModel.requestModifyLoginPassWord(token, id, oldPass, newPass, type).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                // This message is the saving one, not the loading message the other presenters
                // show.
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
