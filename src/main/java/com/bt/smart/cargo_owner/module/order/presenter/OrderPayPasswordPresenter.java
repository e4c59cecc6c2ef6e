/*
 * Drives a password payment screen: it submits a pay password, requests a verification code,
 * completes the payment with that code, and queries the dispatch status. Each request subscribes
 * to an OrderPayPasswordModel call and reports to OrderPayPasswordView. Every subscription is
 * registered through the inherited addSubscribe. The three user-triggered calls open a loading
 * dialog in startLoading and close it on both outcomes, while the status query opens none. The
 * code request and the payment are separate calls, so the view must hold the code between them.
 */
package com.bt.smart.cargo_owner.module.order.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.order.modle.OrderPayPasswordModel;
import com.bt.smart.cargo_owner.module.order.view.OrderPayPasswordView;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class OrderPayPasswordPresenter extends BasePresenter<OrderPayPasswordModel, OrderPayPasswordView> {

    public OrderPayPasswordPresenter(OrderPayPasswordView view) {
        super();
        initPresenter(view);
    }

    @Override
    protected OrderPayPasswordModel createModel() {
        return new OrderPayPasswordModel();
    }

    /**
     * Submits the pay password with the order, user, user type and pay type. On success the dialog
     * closes first and the view then gets the returned string; on failure the view gets the
     * message first and the dialog closes after.
     */
    public void getOrderPayPasswordDate(String token, String orderId, String userId, String userType,
                                        String payType, String payPass){
      addSubscribe(mModel.requestOrderPayPassword(token,orderId,userId,userType,payType,payPass)
              .subscribeWith(new CommonSubscriber<String>() {
                  @Override
                  protected void onSuccess(String version) {
                      mView.stopLoading();
                      mView.getOrderPayPasswordSuc(version);
                  }

                  @Override
                  protected void onFail(String version) {
                      mView.getOrderPayPasswordFail(version);
                      mView.stopLoading();
                  }

                  @Override
                  protected void startLoading() {
                      // Shown only for this submit; the matching stopLoading runs in both
                      // onSuccess and onFail above.
                      mView.showLoading("正在提交，请稍后...");
                  }
              }));
    }


    /**
     * 获取调度状态
     * @param token
     * @param userId
     * @param orderId
     * @param payType
     */
    public void getRoundRobinStatusDate(String token, String userId, String orderId, String payType) {
        // Status query with no dialog: startLoading is empty and neither callback calls
        // stopLoading, so repeating it never touches the view's loading state.
        addSubscribe(mModel.requestRoundRobinStatus(token,userId,orderId,payType)
                .subscribeWith(new CommonSubscriber<RoundRobinStatusBean>() {
                    @Override
                    protected void onSuccess(RoundRobinStatusBean roundRobinStatusBean) {
                        mView.getRoundRobinStatusSuc(roundRobinStatusBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getRoundRobinStatusFail(message);
                    }

                    @Override
                    protected void startLoading() {

                    }
                }));
    }

    /**
     * 支付，发送验证码
     * @param token
     * @param orderId
     * @param userId
     * @param userType
     * @param payType
     */
    public void getPasswordPayCodeDate(String token, String orderId, String userId, String userType, String payType) {
        // Requests the verification code that getPasswordPayDate needs; the returned string
        // reaches getPasswordPayCodeSuc after the dialog closes.
        addSubscribe(mModel.requestPasswordPayCode(token,orderId,userId,userType,payType)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.stopLoading();
                        mView.getPasswordPayCodeSuc(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getPasswordPayCodeFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在发送，请稍后...");
                    }
                }));
    }

    /**
     * 支付
     * @param token
     * @param code
     * @param orderId
     * @param userId
     * @param payType
     */
    public void getPasswordPayDate(String token, String code, String orderId, String userId, String payType) {
        // Completes the payment using the verification code from the code step; a failure
        // message reaches the view before the dialog closes.
        addSubscribe(mModel.requestPasswordPay(token,code,orderId,userId,payType)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // On success the order is the reverse of onFail: the dialog closes before
                        // the view sees the result.
                        mView.stopLoading();
                        mView.getPasswordPaySuc(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getPasswordPayFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在支付，请稍后...");
                    }
                }));
    }
}
