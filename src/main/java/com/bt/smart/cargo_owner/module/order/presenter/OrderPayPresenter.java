/*
 * Runs the bank-card payment screen: it loads the user's usable cards, requests a pay code for a
 * chosen card and order, confirms the payment with a code, queries the dispatch status and loads
 * the user's own info. Each request subscribes to an OrderPayModel call and reports to
 * OrderPayView. The card, code and pay calls open a loading dialog in startLoading and close it in
 * both callbacks. The status and info calls open none and never call stopLoading. Nothing is
 * stored between calls, so the view must keep the code for the confirm step.
 */
package com.bt.smart.cargo_owner.module.order.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

import java.util.List;

public class OrderPayPresenter extends BasePresenter<OrderPayModel, OrderPayView> {

    /**
     * Binds the view through initPresenter right after super(); mView and mModel, used in every
     * callback below, are inherited from BasePresenter.
     */
    public OrderPayPresenter(OrderPayView view) {
        super();
        initPresenter(view);
    }

    @Override
    protected OrderPayModel createModel() {
        return new OrderPayModel();
    }

    /**
     * Loads the cards the user may pay with; the list reaches getUsableBankCardSuc unchanged,
     * after the dialog closes.
     */
    public void getUsableBankCardDate(String token, String user_guid){
      addSubscribe(mModel.requestUsableBankCard(token,user_guid)
              .subscribeWith(new CommonSubscriber<List<UsableBankCardBean>>() {
                  @Override
                  protected void onSuccess(List<UsableBankCardBean> usableBankCardBean) {
                      mView.stopLoading();
                      mView.getUsableBankCardSuc(usableBankCardBean);
                  }

                  @Override
                  protected void onFail(String message) {
                      // On failure the message goes to the view before the dialog closes, the
                      // reverse of the success order.
                      mView.getUsableBankCardFail(message);
                      mView.stopLoading();
                  }

                  @Override
                  protected void startLoading() {
                      mView.showLoading("正在提交，请稍后...");
                  }
              }));
    }

    /**
     * First step of a card payment: ask for a code, with the card, order and payment fields sent
     * as strings without checks.
     */
    public void getBankCardPayCodeDate(String token, String cardId, String orderId, String userId, String transactionType, String userType, String payType) {
        addSubscribe(mModel.requestBankCardPayCode(token,cardId,orderId,userId,transactionType,userType,payType)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String version) {
                        mView.stopLoading();
                        // Whatever string the code step returns is forwarded unchanged; this
                        // presenter does not keep it for the next step.
                        mView.getBankCardPayCodeSuc(version);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardPayCodeFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }
                }));
    }

    /**
     * Second step: confirm the payment with the code from the code step; success and failure
     * both close the loading dialog.
     */
    public void getBankCardPayDate(String token, String code, String orderId, String userId, String payType) {
        addSubscribe(mModel.requestBankCardPay(token,code,orderId,userId,payType)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String version) {
                        mView.stopLoading();
                        mView.getBankCardPaySuc(version);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardPayFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在支付，请稍后...");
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
        // Queried without a dialog: startLoading is empty and neither callback calls stopLoading,
        // so repeated queries leave the view's loading state alone.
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
     * Loads the user's own info silently, like the status query; a MineBean goes to
     * getMineInfoSuccess and a failure message goes to getMineInfoFail.
     */
    public void getMineInfoData(String token,String userId) {
        addSubscribe(mModel.requestMineInfoData(token,userId)
                .subscribeWith(new CommonSubscriber<MineBean>() {
                    @Override
                    protected void onSuccess(MineBean bean) {
                        mView.getMineInfoSuccess(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getMineInfoFail(message);
                    }

                    @Override
                    protected void startLoading() {

                    }
                }));
    }
}
