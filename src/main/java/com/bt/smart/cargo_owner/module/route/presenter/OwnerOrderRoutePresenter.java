/*
 * Drives the order route screen. The constructor hands the view to initPresenter, and createModel
 * supplies an OwnerOrderRouteModel. Each public method subscribes a CommonSubscriber to one model
 * request, passes it to addSubscribe, and relays the result to OwnerOrderRouteView. The full route
 * load shows a loading dialog, while the driver location request runs without one.
 */
package com.bt.smart.cargo_owner.module.route.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class OwnerOrderRoutePresenter extends BasePresenter<OwnerOrderRouteModel, OwnerOrderRouteView> {

    public OwnerOrderRoutePresenter(OwnerOrderRouteView mView) {
        initPresenter(mView);
    }

    @Override
    protected OwnerOrderRouteModel createModel() {
        return new OwnerOrderRouteModel();
    }

    /**
     * The dialog opened in startLoading is closed on both paths. onSuccess closes it before
     * delivering the bean, while onFail reports the message first and then closes it.
     */
    public void getOwnerOrderRouteDate(String token, String orderId, String driverId) {
        addSubscribe(mModel.requestOwnerOrderRoute(token, orderId, driverId).subscribeWith(new CommonSubscriber<OwnerOrderRouteBean>() {


            @Override
            protected void startLoading() {
                //开启加载框
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(OwnerOrderRouteBean bean) {
                //关闭加载框
                mView.stopLoading();
                //得到数据
                mView.getOwnerOrderRouteSuc(bean);
            }

            @Override
            protected void onFail(String msg) {
                //得到错误的数据
                mView.getOwnerOrderRouteFail(msg);
                //关闭加载框
                mView.stopLoading();
            }


        }));

    }

    /**
     * startLoading is left empty, so this request opens no dialog and neither callback needs to
     * call stopLoading.
     */
    public void getOwnerOrderRouteDiverLocationDate(String token, String orderId, String driverId) {
        addSubscribe(mModel.requestOwnerOrderRouteDiverLocation(token, orderId, driverId).subscribeWith(new CommonSubscriber<OwnerOrderRouteDiverLocationBean>() {


            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(OwnerOrderRouteDiverLocationBean bean) {
                //得到数据
                mView.getOwnerOrderRouteDiverLocationSuc(bean);
            }

            @Override
            protected void onFail(String msg) {
                //得到错误的数据
                mView.getOwnerOrderRouteDiverLocatioFail(msg);
            }


        }));

    }

}
