/*
 * Connects ConfirmAgreementView to ConfirmAgreementModel. Each public method calls one model
 * request, subscribes a CommonSubscriber to the returned Flowable and registers it through
 * addSubscribe. The subscriber forwards the result or error text to the matching Suc or Fail
 * method on mView. Most requests show a loading message in startLoading and call stopLoading on
 * both outcomes; getBySigningDate and getSignContractDate leave startLoading empty and never touch
 * the loading state. mView and mModel are inherited from BasePresenter.
 */
package com.bt.smart.cargo_owner.module.shipments.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.module.shipments.model.ConfirmAgreementModel;
import com.bt.smart.cargo_owner.module.shipments.view.ConfirmAgreementView;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class ConfirmAgreementPresenter extends BasePresenter<ConfirmAgreementModel, ConfirmAgreementView> {


    /**
     * Hands the view to the base class's initPresenter; no other setup happens here.
     */
    public ConfirmAgreementPresenter(ConfirmAgreementView view) {
        initPresenter(view);
    }

    @Override
    protected ConfirmAgreementModel createModel() {
        return new ConfirmAgreementModel();
    }

    /**
     * Forwards all nine contract fields to the model in the same order, and the preview comes back
     * as a single String.
     */
    public void getPreviewContractDate(String token, String orderId, String driverId, String confirmDay,
                                       String timeList, String fnote,String requireFnote,String hbzffee,String xydjFfee){
        addSubscribe(mModel.requestPreviewContract(token,orderId,driverId,confirmDay,timeList,fnote,requireFnote,hbzffee,xydjFfee)
                .subscribeWith(new CommonSubscriber<String>(){

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载合同内容，请稍后...");
            }

            @Override
            protected void onSuccess(String bean) {
                mView.stopLoading();
                // On success stopLoading runs first, so the view's handler receives the preview
                // with loading already cleared.
                mView.getPreviewContractSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                // On failure the order is reversed: getPreviewContractFail runs before
                // stopLoading.
                mView.getPreviewContractFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Requests the signing page with no loading prompt; success and failure go straight to the
     * view.
     */
    public void getBySigningDate(String token,String driverOrderId,String hz){
        addSubscribe(mModel.requestBySigning(token,driverOrderId,hz).subscribeWith(new CommonSubscriber<String>(){

            @Override
            protected void onSuccess(String bean) {
                mView.getBySigningSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                mView.getBySigningFail(message);
            }

            // Left empty, and neither handler calls stopLoading, so this request never changes the
            // loading state.
            @Override
            protected void startLoading() {

            }
        }));
    }

    /**
     * Loads a signed contract by user and order id, delivering a LooksSignContracBean with the
     * same loading pattern as the preview request.
     */
    public void getLooksSignContractDate(String token, String userId, String orderId){
        addSubscribe(mModel.requestLooksSignContract(token, userId, orderId).subscribeWith(new CommonSubscriber<LooksSignContracBean>(){

            @Override
            protected void startLoading() {
                mView.showLoading("正在获取合同内容，请稍候...");
            }

            @Override
            protected void onSuccess(LooksSignContracBean bean) {
                mView.stopLoading();
                mView.getLooksSignContractSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                mView.getLooksSignContractFail(message);
                mView.stopLoading();

            }
        }));
    }

    /**
     * Like getBySigningDate, fetches the contract without a loading prompt and passes the
     * SignContractBean or error text to the view.
     */
    public void getSignContractDate(String token,String orderId){
        addSubscribe(mModel.requestSignContract(token,orderId).subscribeWith(new CommonSubscriber<SignContractBean>(){

            @Override
            protected void onSuccess(SignContractBean bean) {
                mView.getSignContractSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                mView.getSignContractFail(message);
            }

            @Override
            protected void startLoading() {

            }
        }));
    }

    /**
     * Submits settlement with payPass passed straight through; the outcome reaches the view only
     * through getSureSettlementSuc or getSureSettlementFail.
     */
    public void getSureSettlementDate(String token,String orderId,String payPass){
        addSubscribe(mModel.requestSureSettlement(token,orderId,payPass).subscribeWith(new CommonSubscriber<String>(){

            @Override
            protected void startLoading() {
                mView.showLoading("正在提交，请稍后...");
            }

            @Override
            protected void onSuccess(String bean) {
                mView.stopLoading();
                mView.getSureSettlementSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                mView.getSureSettlementFail(message);
                mView.stopLoading();

            }
        }));
    }

    /**
     * Fetches abnormal order details keyed by order, driver, driver-order and exception ids,
     * yielding an OrderOnlyInfo.OrderInfoBean.
     */
    public void getMineAbnormalOrderDetailsDate(String token, String orderId, String driverId, String driverOrderId,String exceId){
        addSubscribe(mModel.requestMineAbnormalOrderDetails(token,orderId,driverId,driverOrderId,exceId)
                .subscribeWith(new CommonSubscriber<OrderOnlyInfo.OrderInfoBean>(){

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(OrderOnlyInfo.OrderInfoBean bean) {
                mView.stopLoading();
                mView.getMineAbnormalOrderDetailsSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                mView.getMineAbnormalOrderDetailsFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Cancels by a single id, using the same prompt text and stop order as the settlement
     * submission.
     */
    public void getCancelAbnormalDate(String token,String id) {
        addSubscribe(mModel.requestCancelAbnormal(token,id).subscribeWith(new CommonSubscriber<String>(){

            @Override
            protected void startLoading() {
                mView.showLoading("正在提交，请稍后...");
            }

            @Override
            protected void onSuccess(String bean) {
                mView.stopLoading();
                mView.getCancelAbnormalSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                mView.getCancelAbnormalFail(message);
                mView.stopLoading();

            }
        }));
    }

    /**
     * userId is passed as given, with no check that it is filled in.
     */
    public void getRevocationCarrierDate(String token, String orderId, String userType, String userId){
        // Sends token, orderId, userType and userId to the model in that order and shows the
        // submit prompt from startLoading.
        addSubscribe(mModel.requestRevocationCarrier(token,orderId,userType,userId).subscribeWith(new CommonSubscriber<String>(){

            @Override
            protected void startLoading() {
                mView.showLoading("正在提交，请稍后...");
            }

            @Override
            protected void onSuccess(String bean) {
                mView.stopLoading();
                mView.getRevocationCarrierSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                mView.getRevocationCarrierFail(message);
                mView.stopLoading();

            }
        }));
    }


    /**
     * Requests quote data for one order as a GoodsDriverInfo.DriverBean, reusing the same prompt
     * text as the submit requests.
     */
    public  void getQuotationInformationDate(String token,String orderId){
        addSubscribe(mModel.requestQuotationInformation(token,orderId)
                .subscribeWith(new CommonSubscriber<GoodsDriverInfo.DriverBean>(){

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }

                    @Override
                    protected void onSuccess(GoodsDriverInfo.DriverBean bean) {
                        mView.stopLoading();
                        mView.getQuotationInformationSuc(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getQuotationInformationFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
