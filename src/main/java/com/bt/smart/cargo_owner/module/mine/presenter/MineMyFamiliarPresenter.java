/*
 * Loads one page of the familiar list and shows it in MineMyFamiliarView. The single request goes
 * through MineMyFamiliarModel, and a CommonSubscriber shows the loading text, delivers the list on
 * success and passes the error text on failure.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyFamiliarBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

import java.util.List;

public class MineMyFamiliarPresenter extends BasePresenter<MineMyFamiliarModel, MineMyFamiliarView> {

    public MineMyFamiliarPresenter(MineMyFamiliarView mView) {
        initPresenter(mView);
    }

    @Override
    protected MineMyFamiliarModel createModel() {
        return new MineMyFamiliarModel();
    }

    /**
     * Page number and page size are passed through as strings without checks; fmobile goes to the
     * model as given.
     */
    public void getMineMyFamiliarDate(String token, String registerId, String pageNo, String pageSize, String fmobile) {
        addSubscribe(mModel.requestMineMyFamiliar(token, registerId, pageNo, pageSize, fmobile)
                .subscribeWith(new CommonSubscriber<List<MineMyFamiliarBean>>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(List<MineMyFamiliarBean> mineMyFamiliarBeans) {
                        // The indicator is hidden before the page arrives at the view.
                        mView.stopLoading();
                        mView.getMineMyFamiliarSuc(mineMyFamiliarBeans);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        // The error reaches the view first and the indicator is hidden afterwards.
                        mView.getMineMyFamiliarFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }
}
