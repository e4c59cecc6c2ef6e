/*
 * Wraps the card-payment endpoints of ApiService as Flowables for OrderPayPresenter: usable cards,
 * a pay code, the payment confirmed with a code, a status poll and the user's own info. Each
 * method gets a Retrofit from RetrofitFactory and creates the ApiService proxy at call time. It
 * then passes the response through RxSchedulerHepler.handleMyResult(), so every result type here
 * is whatever that transformer emits for the call. Nothing is kept between calls, so the code step
 * and the confirm step share no state here; the caller must carry the code from one to the other.
 */
package com.bt.smart.cargo_owner.module.order.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

public class OrderPayModel extends BaseModel {

    /**
     * Emits the user's usable cards as a list; the token and user_guid go to the endpoint
     * unchanged.
     */
    public Flowable<List<UsableBankCardBean>> requestUsableBankCard(String token, String user_guid) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUsableBankCard(token,user_guid)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Sends every field exactly as given; the emitted String is what OrderPayPresenter passes to
     * the view as the result of the code step.
     */
    public Flowable<String> requestBankCardPayCode(String token, String cardId, String orderId,
                                                   String userId, String transactionType, String userType,
                                                   String payType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardPayCode(token,cardId,orderId,userId,transactionType,userType,payType)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The code passed here is expected to be the one obtained from the pay code step.
     */
    public Flowable<String> requestBankCardPay(String token, String code, String orderId,
                                               String userId, String payType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardPay(token,code,orderId,userId,payType)
                .compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * Queries status by order id and payType; the presenters call this without a loading dialog.
     */
    public Flowable<RoundRobinStatusBean> requestRoundRobinStatus(String token, String userId, String orderId, String payType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRoundRobinStatus(token,userId,orderId,payType)
                .compose(RxSchedulerHepler.handleMyResult());
    }

  /**
   * Takes only the token and the user id, like requestUsableBankCard.
   */
  public Flowable<MineBean> requestMineInfoData(String token,String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineInfo(token,userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
