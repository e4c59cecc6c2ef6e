/*
 * Loads the user's ID information for the view, using a model and a view interface from the mine
 * module's model and view packages rather than this one. The single request is subscribed with a
 * CommonSubscriber and registered through addSubscribe. It shows a loading indicator while
 * pending, then clears it and passes the bean or error message to the view.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineIdInformationBean;
import com.bt.smart.cargo_owner.module.mine.model.MineIdInformationModel;
import com.bt.smart.cargo_owner.module.mine.view.MineIdInformationView;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class MineIdInformationPresenter extends BasePresenter<MineIdInformationModel, MineIdInformationView> {

    public MineIdInformationPresenter(MineIdInformationView view) {
        initPresenter(view);
    }

    /**
     * Requests the ID information for uid. On failure the view's error callback runs before
     * stopLoading, the reverse of the success order.
     */
    public void getMineIdInformationImgDate(String token, String uid) {
        addSubscribe(mModel.requestMineIdInformationImg(token, uid).
                subscribeWith(new CommonSubscriber<MineIdInformationBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineIdInformationBean bean) {
                        mView.stopLoading();
                        mView.getMineIdInformationImgSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineIdInformationImgFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Supplies the model from the mine model package that the request reads as mModel.
     */
    @Override
    protected MineIdInformationModel createModel() {
        return new MineIdInformationModel();
    }

}
