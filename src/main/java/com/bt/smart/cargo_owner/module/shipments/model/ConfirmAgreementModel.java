package com.bt.smart.cargo_owner.module.shipments.model;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Wraps the contract, settlement, abnormal-order and quotation requests; each call builds a fresh
 * ApiService from the shared Retrofit and sends it through handleMyResult so callers get the
 * unwrapped payload type.
 */
public class ConfirmAgreementModel extends BaseModel {
    /**
     * 查看运单合同
     *
     * @param token
     * @param orderId
     * @param driverId
     * @param confirmDay
     * @param timeList
     * @param fnote
     * @param requireFnote
     * @param hbzffee
     * @param xydjFfee
     * @return
     */
    public Flowable<String> requestPreviewContract(String token, String orderId, String driverId, String confirmDay,
                                                   String timeList, String fnote,String requireFnote,String hbzffee,String xydjFfee){
        // The argument order must match getPreviewContract exactly; every parameter is a String,
        // so swapping two compiles without error and sends wrong values.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getPreviewContract(token,orderId,driverId,confirmDay,timeList
        ,fnote,requireFnote,hbzffee,xydjFfee).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 获取货主签字澄清页
     *
     * @param token
     * @param driverOrderId
     * @param hz
     * @return
     */
    public Flowable<String> requestBySigning(String token,String driverOrderId,String hz){
        // Takes only token, driverOrderId and hz; no version or channel is sent.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getBySigning(token,driverOrderId,hz).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 司机查看合同
     *
     * @param token
     * @param orderId
     * @return
     */
    public Flowable<SignContractBean> requestSignContract(String token, String orderId){
        // Unlike the other calls, this returns a SignContractBean rather than raw text.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSignContract(token,orderId).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 查看合同
     *
     * @param token
     * @param userId
     * @param orderId
     * @return
     */
    public Flowable<LooksSignContracBean> requestLooksSignContract(String token, String userId, String orderId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getLooksSignContract(token,userId,orderId).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 确认提成结算
     *
     * @param token
     * @param orderId
     * @param payPass
     * @return
     */
    public Flowable<String> requestSureSettlement(String token,String orderId,String payPass){
        // The result is a plain String, so the caller must interpret the server's text itself.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSureSettlement(token,orderId,payPass).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 我的异常订单详情
     *
     * @param token
     * @param orderId
     * @param driverId
     * @param driverOrderId
     * @param exceId
     * @return
     */
    public Flowable<OrderOnlyInfo.OrderInfoBean> requestMineAbnormalOrderDetails(String token,String orderId,String driverId,String driverOrderId,String exceId){
        // orderId and driverId come first, as in requestPreviewContract, followed by
        // driverOrderId and exceId.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineAbnormalOrderDetails(token,orderId,driverId,driverOrderId,exceId).compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * 异常单取消
     *
     * @param token
     * @param id
     * @return
     */
    public Flowable<String> requestCancelAbnormal(String token,String id){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getCancelAbnormal(token,id).compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * 撤销承运
     *
     * @param token
     * @param orderId
     * @param userType
     * @param userId
     * @return
     */
    public Flowable<String> requestRevocationCarrier(String token,String orderId,String userType,String userId){
        // userId is sent as given; an empty or null value goes out unchanged.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getRevocationCarrier(token,orderId,userType,userId).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 报价消息
     *
     * @param token
     * @param orderId
     * @return
     */
    public Flowable<GoodsDriverInfo.DriverBean> requestQuotationInformation(String token, String orderId){
        // Returns a single DriverBean, not a list.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getQuotationInformation(token,orderId).compose(RxSchedulerHepler.handleMyResult());
    }
}
