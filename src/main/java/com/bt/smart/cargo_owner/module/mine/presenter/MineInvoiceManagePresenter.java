/*
 * Runs each invoice-management request for a view and reports the outcome back to it. Every public
 * method asks the model for one request stream, subscribes a CommonSubscriber to it and passes the
 * subscription to addSubscribe from BasePresenter. The view and model are reached through the
 * inherited mView and mModel, so the constructor's initPresenter call must come before any request
 * method. In each subscriber, startLoading shows the loading prompt. On success the prompt is
 * stopped before the result is delivered. On failure the error is delivered first and the prompt
 * is stopped afterwards.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineCanMakeInvoiceBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceAddressListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceNoteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressNumBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceSureConfirmBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

import java.util.List;

/**
 * Binds MineInvoiceManageModel and MineInvoiceManageView as the type arguments of BasePresenter,
 * so mModel exposes the invoice requests and mView exposes the Suc/Fail callbacks used below.
 */
public class MineInvoiceManagePresenter extends BasePresenter<MineInvoiceManageModel, MineInvoiceManageView> {



    public MineInvoiceManagePresenter(MineInvoiceManageView mView) {
        // Delegates to BasePresenter. Neither mView nor mModel is declared in this class, so both
        // come from the base class.
        initPresenter(mView);
    }

    /**
     * Supplies the model to BasePresenter; each call builds a new MineInvoiceManageModel.
     */
    @Override
    protected MineInvoiceManageModel createModel() {
        return new MineInvoiceManageModel();
    }

    //开票管理首页
    public void getMineInvoiceManageDate(String token, String usercode) {
        // Fetches the invoice management home data; token and usercode are passed through unchanged
        // to the model.
        addSubscribe(mModel.requestMineInvoiceManage(token, usercode).
                subscribeWith(new CommonSubscriber<MineInvoiceManageBean>() {
                    @Override
                    protected void startLoading() {
                        // Each request in this class shows the same prompt text through this same
                        // hook.
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineInvoiceManageBean bean) {
                        // Stopping the prompt before the success callback means a new request
                        // started from inside that callback can show its own prompt without having
                        // it hidden right afterwards.
                        mView.stopLoading();
                        mView.getMineInvoiceManageMainSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        // The failure callback runs while the loading prompt is still up;
                        // stopLoading follows it, the reverse of the success order.
                        mView.getMineInvoiceManageMainFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    //地址列表
    public void getMineInvoiceAddressListDate(String token, String userid) {
        // userid rather than usercode is the second argument here, unlike the home-data request
        // above.
        addSubscribe(mModel.requestMineInvoiceAddressList(token, userid).
                subscribeWith(new CommonSubscriber<List<MineInvoiceAddressListBean>>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(List<MineInvoiceAddressListBean> bean) {
                        mView.stopLoading();
                        // The list from the model goes to the view as is; this presenter does not
                        // filter, sort or cache it.
                        mView.getMineInvoiceAddressListSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineInvoiceAddressListFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 添加地址
     */
    public void getMineInvoiceAddAddressDate(String token, String address) {
        // Add, update and delete address all take only token and one string and return a plain
        // String, so the view receives the server message rather than an updated list.
        addSubscribe(mModel.requesMineInvoiceAddAddress(token, address).
                subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.stopLoading();
                        // Only the returned string reaches the view, so the displayed address list
                        // changes only if getMineInvoiceAddressListDate is called again.
                        mView.getMineInvoiceAddAddressSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineInvoiceAddAddressFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 修改地址
     */
    public void getMineInvoiceUpdateAddressDate(String token, String address) {
        // Has the same shape as the add request; it differs only in the model method called and
        // the view callbacks it reports to.
        addSubscribe(mModel.requesMineInvoiceUpdateAddress(token, address).
                subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.stopLoading();
                        // Delivers the server's string; as with adding, no updated list is passed
                        // on.
                        mView.getMineInvoiceUpdateAddressSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineInvoiceUpdateAddressFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     *删除地址
     */
    public void getMineInvoiceDeleteAddressDate(String token, String addressId) {
        // The address to delete is identified only by addressId.
        addSubscribe(mModel.requesMineInvoiceDeleteAddress(token, addressId).
                subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.stopLoading();
                        // Success means only that the request completed through onSuccess; the
                        // view gets the returned string and no refreshed address list.
                        mView.getMineInvoiceDeleteAddressSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineInvoiceDeleteAddressFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 待开票订单列表
     */
    public void getMineCanMakeInvoiceDate(String token, String pageNo,String pageSize,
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
        // The thirteen arguments are handed to the model in the same order as declared; they are
        // all Strings, so swapping two of them still compiles and silently sends the wrong filter.
        addSubscribe(mModel.requesMineCanMakeInvoice( token, pageNo, pageSize,
                usercode,
                timeOrder,
                timeBegin,
                timeEnd,
                amountBegin,
                amountEnd,
                origin,
                destination,
                usecarType,
                goodsType).
                subscribeWith(new CommonSubscriber<List<MineCanMakeInvoiceBean>>() {
                    // The filter values were fixed when the request was built, so changing a
                    // filter requires calling getMineCanMakeInvoiceDate again.
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(List<MineCanMakeInvoiceBean> bean) {
                        mView.stopLoading();
                        // Each call delivers the single page selected by pageNo and pageSize; this
                        // presenter keeps no earlier pages, so any appending across pages is left
                        // to the view.
                        mView.getMineCanMakeInvoiceSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineCanMakeInvoiceFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 确认开票费
     */
    public void getMineInvoiceSureConfirmDate(String token, String userid,String ftype) {
        // ftype is passed through unchanged.
        addSubscribe(mModel.requesMineInvoiceSureConfirm( token, userid,ftype).
                subscribeWith(new CommonSubscriber<MineInvoiceSureConfirmBean>() {
                    // Unlike the add, update, delete and make-invoice requests, this one yields a
                    // typed MineInvoiceSureConfirmBean rather than a plain string.
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineInvoiceSureConfirmBean bean) {
                        mView.stopLoading();
                        // The bean is handed over unchanged, and the view reads whatever amounts
                        // it carries.
                        mView.getMineInvoiceSureConfirmSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineInvoiceSureConfirmFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * ”我的“发票列表
     */
    public void getMineInvoiceNoteDate(String token, String userid, String orderId) {
        // orderId is passed through unchanged to filter the invoice list.
        addSubscribe(mModel.requesMineInvoiceNote( token, userid,orderId).
                subscribeWith(new CommonSubscriber<List<MineInvoiceNoteBean>>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(List<MineInvoiceNoteBean> bean) {
                        mView.stopLoading();
                        // Reports to getInvoiceNoteSuc; unlike most callbacks here, its name has
                        // no "Mine" prefix.
                        mView.getInvoiceNoteSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getInvoiceNoteFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 申请开票
     */
    public void getMineMakeInvoiceDate(String token, String userId,
                                       String addrId,
                                       String fcontent,
                                       String ffee,
                                       String fservicefee,
                                       String ftype,
                                       String oId) {
        // The eight strings go to the model in the order declared. ffee and fservicefee are passed
        // as given, with no numeric parsing or formatting here, and addrId, ftype and oId are not
        // checked.
        addSubscribe(mModel.requesMineMakeInvoice(token, userId,
                addrId,
                fcontent,
                ffee,
                fservicefee,
                ftype,
                oId).
                subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.stopLoading();
                        // Only the server's string comes back; no invoice or order object is
                        // returned to the view.
                        mView.getMineMakeInvoiceSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineMakeInvoiceFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 发票进度
     */
    public void getInvoiceProgressDate(String token, String userId,
                                       String fstatus,
                                       String fcontent,
                                       String pageNo,
                                       String pageSize) {
        // pageNo and pageSize are Strings; the caller converts page numbers before calling.
        addSubscribe(mModel.requesInvoiceProgress(token, userId,
                fstatus,
                fcontent,
                pageNo,
                pageSize).
                subscribeWith(new CommonSubscriber<MineInvoiceProgressBean>() {
                    // Paging here uses pageNo and pageSize placed after the fstatus and fcontent
                    // filters, an argument order unlike the pending-order list request.
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineInvoiceProgressBean bean) {
                        mView.stopLoading();
                        // This pair of callbacks uses the "Success" suffix where most others in
                        // this class use "Suc".
                        mView.getInvoiceProgressSuccess(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getInvoiceProgressFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 发票进度数量
     */
    public void getInvoiceProgressNumDate(String token, String userid) {
        // Takes only token and userid, with no status or paging filter, and reports a single
        // MineInvoiceProgressNumBean.
        addSubscribe(mModel.requesInvoiceProgressNum(token, userid).
                subscribeWith(new CommonSubscriber<MineInvoiceProgressNumBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineInvoiceProgressNumBean bean) {
                        mView.stopLoading();
                        mView.getInvoiceProgressNumSuccess(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getInvoiceProgressNumFail(errorMsg);
                        // As in every other request here, the prompt is stopped only after the
                        // failure has been reported.
                        mView.stopLoading();
                    }
                }));
    }


}
