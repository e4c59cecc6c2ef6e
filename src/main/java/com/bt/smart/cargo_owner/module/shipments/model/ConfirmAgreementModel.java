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
     * @param fuid
     * @param fid
     * @param fsign
     * @param ftimestamp
     * @param fversion
     * @param sign
     * @param fchannel
     * @param fbuildversion
     * @param flat
     * @return
     */
    public Flowable<String> requestPreviewContract(String fuid, String fid, String fsign, String ftimestamp,
                                                   String fversion, String sign,String fchannel,String fbuildversion,String flat){
        // The argument order must match getPreviewContract exactly; every parameter is a String,
        // so swapping two compiles without error and sends wrong values.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getPreviewContract(fuid,fid,fsign,ftimestamp,fversion
        ,sign,fchannel,fbuildversion,flat).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 获取货主签字澄清页
     *
     * @param fuid
     * @param fsign
     * @param ftimestamp
     * @return
     */
    public Flowable<String> requestBySigning(String fuid,String fsign,String ftimestamp){
        // Takes only fuid, fsign and ftimestamp; no version or channel is sent.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getBySigning(fuid,fsign,ftimestamp).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 司机查看合同
     *
     * @param fuid
     * @param fsign
     * @return
     */
    public Flowable<SignContractBean> requestSignContract(String fuid, String fsign){
        // Unlike the other calls, this returns a SignContractBean rather than raw text.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSignContract(fuid,fsign).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 查看合同
     *
     * @param fuid
     * @param fversion
     * @param fchannel
     * @return
     */
    public Flowable<LooksSignContracBean> requestLooksSignContract(String fuid, String fversion, String fchannel){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getLooksSignContract(fuid,fversion,fchannel).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 确认提成结算
     *
     * @param fuid
     * @param fversion
     * @param fchannel
     * @return
     */
    public Flowable<String> requestSureSettlement(String fuid,String fversion,String fchannel){
        // The result is a plain String, so the caller must interpret the server's text itself.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSureSettlement(fuid,fversion,fchannel).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 我的异常订单详情
     *
     * @param fuid
     * @param fversion
     * @param fchannel
     * @param fid
     * @param fsign
     * @return
     */
    public Flowable<OrderOnlyInfo.OrderInfoBean> requestMineAbnormalOrderDetails(String fuid,String fversion,String fchannel,String fid,String fsign){
        // fid and fsign come after fversion and fchannel here, an order that differs from
        // requestPreviewContract.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineAbnormalOrderDetails(fuid,fversion,fchannel,fid,fsign).compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * 异常单取消
     *
     * @param fuid
     * @param fid
     * @return
     */
    public Flowable<String> requestCancelAbnormal(String fuid,String fid){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getCancelAbnormal(fuid,fid).compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * 撤销承运
     *
     * @param fuid
     * @param fid
     * @param fversion
     * @param reason
     * @return
     */
    public Flowable<String> requestRevocationCarrier(String fuid,String fid,String fversion,String reason){
        // reason is sent as given; an empty or null value goes out unchanged.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getRevocationCarrier(fuid,fid,fversion,reason).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 报价消息
     *
     * @param fuid
     * @param fid
     * @return
     */
    public Flowable<GoodsDriverInfo.DriverBean> requestQuotationInformation(String fuid, String fid){
        // Returns a single DriverBean, not a list.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getQuotationInformation(fuid,fid).compose(RxSchedulerHepler.handleMyResult());
    }
}
