/*
 * Builds the invoice-related network calls: the summary, the address list with add, update and
 * delete, and the paged, filtered list of orders available for invoicing. It also covers
 * confirmation, invoice creation, records, and progress with its counts. Each method creates an
 * ApiService from RetrofitFactory's Retrofit, calls one endpoint and composes the Flowable with
 * RxSchedulerHepler.handleMyResult. Only requesMineMakeInvoice transforms its input, by packing
 * its fields into a JSON string; every other method forwards its arguments unchanged.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineCanMakeInvoiceBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceAddressListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceNoteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressNumBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceSureConfirmBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineInvoiceManageModel extends BaseModel {


    /**
     * The summary is keyed by usercode, not by uid as the address list is.
     */
    public Flowable<MineInvoiceManageBean> requestMineInvoiceManage(String token, String usercode) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getMineInvoiceManage(token, usercode).compose(RxSchedulerHepler.<MineInvoiceManageBean>handleMyResult());
    }

    /**
     * Returns the address beans for uid as a List.
     */
    public Flowable<List<MineInvoiceAddressListBean>> requestMineInvoiceAddressList(String token, String uid) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getMineInvoiceAddressList(token, uid).compose(RxSchedulerHepler.<List<MineInvoiceAddressListBean>>handleMyResult());
    }

    /**
     * address is one pre-built string sent unchanged, so any serialization the endpoint requires
     * is the caller's job. Add, update and delete all reply with a plain String.
     */
    public Flowable<String> requesMineInvoiceAddAddress(String token, String address) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getMineInvoiceAddAddress(token, address).compose(RxSchedulerHepler.<String>handleMyResult());
    }

    /**
     * No separate address id is passed here, unlike the delete call below, which takes only an id.
     */
    public Flowable<String> requesMineInvoiceUpdateAddress(String token, String address) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getMineInvoiceUpdateAddress(token, address).compose(RxSchedulerHepler.<String>handleMyResult());
    }

    public Flowable<String> requesMineInvoiceDeleteAddress(String token, String addressId) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getMineInvoiceDeleteAddress(token, addressId).compose(RxSchedulerHepler.<String>handleMyResult());
    }

    //获取可开票的运单
    public Flowable<List<MineCanMakeInvoiceBean>> requesMineCanMakeInvoice(String token,
                                                                          String pageNo,
                                                                          String pageSize,
                                                                          String usercode,
                                                                          String timeOrder,
                                                                          String timeBegin,
                                                                          String timeEnd,
                                                                          String amountBegin,
                                                                          String amountEnd,
                                                                          String origin,
                                                                          String destination,
                                                                          String usecarType,
                                                                          String goodsType) {
        // All twelve filter and paging values are strings, forwarded after the token. The model
        // checks no ranges, such as timeBegin before timeEnd or amountBegin before amountEnd, so
        // empty or reversed bounds reach the server as given.
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);

        // The order must match the ApiService method's parameters exactly. Because every argument
        // is a String, a swap would still compile but would send the wrong filter.
        return apiService.getMineCanMakeInvoice(
                token,
                pageNo,
                pageSize,
                usercode,
                timeOrder,
                timeBegin,
                timeEnd,
                amountBegin,
                amountEnd,
                origin,
                destination,
                usecarType,
                goodsType).compose(RxSchedulerHepler.<List<MineCanMakeInvoiceBean>>handleMyResult());
    }

    //开票确认接口
    public Flowable<MineInvoiceSureConfirmBean> requesMineInvoiceSureConfirm(String token, String userId, String ftype) {
        // Returns a typed confirmation bean, unlike the invoice creation call, which replies with
        // a String.
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);

        // ftype is passed to the endpoint as it is.
        return apiService.getMineInvoiceSureConfirm(
                token,
                userId,
                ftype)
                .compose(RxSchedulerHepler.<MineInvoiceSureConfirmBean>handleMyResult());
    }

    //开票接口
    public Flowable<String> requesMineMakeInvoice(String token, String userId, String addrId, String fcontent, String ffee, String fservicefee,String ftype,String oId) {
        // This method alone builds a JSON body locally and sends it as a string next to the token.
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        JSONObject obj = new JSONObject();
        try {
            // oId is stored under the key orderId, while each other key matches its parameter
            // name. ffee and fservicefee stay strings, so an amount goes out as "12.50", not 12.5.
            // A null argument leaves its key out of the body.
            obj.put("userId", userId);
            obj.put("addrId", addrId);
            obj.put("fcontent", fcontent);
            obj.put("ffee", ffee);
            obj.put("fservicefee", fservicefee);
            obj.put("ftype", ftype);
            obj.put("orderId", oId);
        } catch (JSONException e) {
            // A JSONException is only logged, so the request still goes out with whatever keys
            // were put before the throw.
            e.printStackTrace();
        }
        // The body is the compact string form of obj, passed after the token.
        return apiService.getMineMakeInvoice(token, obj.toString()).compose(RxSchedulerHepler.<String>handleMyResult());
    }

    //开票记录
    public Flowable<List<MineInvoiceNoteBean>> requesMineInvoiceNote(String token, String userId, String orderId) {
        // Records are looked up by userId and orderId together.
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);

        return apiService.getMineInvoiceNote(token, userId, orderId).compose(RxSchedulerHepler.<List<MineInvoiceNoteBean>>handleMyResult());
    }

    //开票进度查询接口
    public Flowable<MineInvoiceProgressBean> requesInvoiceProgress(String token,String userId, String fstatus, String fcontent, String pageNo,String pageSize) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);

        // The status and content filters are passed through as is, along with the page number
        // and size.
        return apiService.getInvoiceProgress(token,userId, fstatus, fcontent, pageNo,pageSize).compose(RxSchedulerHepler.<MineInvoiceProgressBean>handleMyResult());
    }

    //查询开票进度件数
    public Flowable<MineInvoiceProgressNumBean> requesInvoiceProgressNum(String token, String userId) {
        // Takes only the token and userId, with none of the filters or paging used by the progress
        // query.
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);

        return apiService.getInvoiceProgressNum(token, userId).compose(RxSchedulerHepler.<MineInvoiceProgressNumBean>handleMyResult());
    }
}
