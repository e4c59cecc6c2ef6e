/*
 * Shows the owner's orders for the order status passed in the "index" argument, loading ten orders
 * per request from the order-list endpoint into a list that the adapter renders. Pull-to-refresh,
 * load-more, certain LoginEventBean codes and a confirmed settlement all lead to
 * getDrivierOrderList. When page 1 comes back it replaces the list, and any other page is
 * appended. The pageNum field tracks the last page asked for and is stepped back when a request
 * fails. A row can start a WeChat payment: payWithWx asks the server for prepay data and launches
 * WeChat, and wxPaySuccess reacts to a payment-result MessageEvent by opening the driver rating
 * screen for the order remembered at pay time.
 */
package com.bt.smart.cargo_owner.module.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.samedayAct.PaySuccess2AssessActivity;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.messageInfo.MessageEvent;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.messageInfo.WXOrderResultInfo;
import com.bt.smart.cargo_owner.module.mine.adapter.PassValitationPopwindow;
import com.bt.smart.cargo_owner.module.order.adapter.ReadyRecDriverOrderAdapter;
import com.bt.smart.cargo_owner.module.order.presenter.OrderPresenter;
import com.bt.smart.cargo_owner.module.order.view.OrderView;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.diy_util.PayOrderUtil;
import com.bt.smart.cargo_owner.utils.diy_util.ToastDialogUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<OrderPresenter> implements OrderView {


    /**
     * Assigned by OrderListFragment_ViewBinding, not here, so these package-private fields have no
     * initialisers and stay null until that binding has run.
     */
    SmartRefreshLayout swiperefresh;
    LinearLayout llOrderListMatch;
    RecyclerView recyview;
    /**
     * The adapter is built with this same list object, and every click listener indexes it by row
     * position, so the list is only cleared and refilled in place and is never reassigned.
     */
    private List<OrderInfo.OrderInfoBean> mData = new ArrayList<>();
    /**
     * The last page requested, counted from 1. Load-more raises it, and refresh, the first load
     * and the listed LoginEventBean codes reset it to 1.
     */
    private int pageNum = 1;
    private ReadyRecDriverOrderAdapter orderAdapter;
    /**
     * The row captured when a WeChat payment starts; wxPaySuccess uses it and then clears it.
     */
    private OrderInfo.OrderInfoBean payOrder;
    private ToastDialogUtil dialogUtil;
    private int index;//订单状态 fstatus，即 MyOrdersFragment 的页序号（参数 "index"）

    @Override
    protected int getViewResId() {
        return R.layout.frame_order_list;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        // Only these status codes reload the list. The 116 posted by the pull-to-refresh handler
        // is not among them, but the 120 posted by getSureSettlementSuc is. The list is not
        // cleared here; that happens when the page-1 response arrives.
        if (eventBean.getLoginStatus() == 108 || eventBean.getLoginStatus() == 109 ||
                eventBean.getLoginStatus() == 112 ||
                eventBean.getLoginStatus() == 113 ||
                eventBean.getLoginStatus() == 114 ||
                eventBean.getLoginStatus() == 115 ||
                eventBean.getLoginStatus() == 117 ||
                eventBean.getLoginStatus() == 120) {
            pageNum = 1;
            getDrivierOrderList(pageNum);
        }
    }

    @Override
    protected OrderPresenter getPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initView() {
        // Falls back to status 0 when the fragment was created without arguments.
        index = getArguments() == null ? 0 : getArguments().getInt("index");
        // Paired with the unregister in onDestroyView; between the two, both @Subscribe methods
        // receive events.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        initRecyclerview();
        //下拉刷新
        swiperefresh.setOnRefreshListener(refreshLayout -> {
            // Posted before the reload so that other subscribers can react to the refresh; this
            // fragment's own handler ignores code 116.
            EventBus.getDefault().post(new LoginEventBean((byte) 116));
            pageNum = 1;
            // Empties the screen at once while the request runs, and finishRefresh stops the
            // spinner without waiting for the response.
            mData.clear();
            orderAdapter.notifyDataSetChanged();
            swiperefresh.finishRefresh();
            getDrivierOrderList(pageNum);
        });
        //加载更多
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; it is rolled back if the
                // request fails, but not if it returns nothing.
                pageNum++;
                swiperefresh.finishLoadMore();
                getDrivierOrderList(pageNum);
            }
        });

        initInterFace();

    }

    /**
     * 刷新界面
     */
    private void initInterFace() {
        // The first load, run once from initData after both listeners have been set.
        pageNum = 1;
        mData.clear();
        orderAdapter.notifyDataSetChanged();
        getDrivierOrderList(pageNum);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerview() {
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new ReadyRecDriverOrderAdapter(R.layout.adpter_sameday_order2, getContext(), mData);
        recyview.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent mIntent = new Intent(getContext(), OrderDetailsActivity.class);
            mIntent.putExtra("orderId", mData.get(position).getOrder_id());
            // Uses request code 1010, the same code used for the rating screen opened after a
            // payment.
            startActivityForResult(mIntent, 1010);
        });
        orderAdapter.setWxPayListener(new ReadyRecDriverOrderAdapter.OnDiyWxListener() {
            @Override
            public void wxPayListener(ToastDialogUtil diy_dialog, int position, String fee) {
                // Looks up the order id by position at click time, so it belongs to whatever row
                // holds that position now.
                payWithWx(diy_dialog, position, mData.get(position).getOrder_id(), fee);
            }
        });

        orderAdapter.setOnSureSettlementClickListening(new ReadyRecDriverOrderAdapter.OnSureSettlementClickListening() {
            @Override
            public void onSureSettlementClick(View shareJwIdVew, String orderid) {
                // Dims the window while the password popup is shown; the dismiss listener below
                // brightens it again.
                setDarkWindow(true);
                PassValitationPopwindow sharePopupWindow = new PassValitationPopwindow(getActivity(), recyview, "确认结算", (payPassword) -> {
                    // Receives the password collected by the popup and sends it with the stored
                    // token and this row's order id.
                    mPresenter.getSureSettlementDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo()
                            .getToken(), orderid, payPassword);
                });
                //弹窗消失屏幕变亮
                sharePopupWindow.setOnDismissListener(() -> {
                    setDarkWindow(false);
                });
            }
        });
    }

    //调用微信
    private void payWithWx(ToastDialogUtil diy_dialog, int position, String orderId, String fee) {
        // The dialog and order are kept so that wxPaySuccess can close the dialog and find the
        // paid order after WeChat reports back.
        this.dialogUtil = diy_dialog;
        this.payOrder = mData.get(position);
        //先判断有没有安装微信
        if (PayOrderUtil.checkWeixinAvilible(getContext())) {
            ProgressDialogUtil.startShow(getContext(), "正在提交支付信息，请稍等...");
            RequestParamsFM fm = new RequestParamsFM();
            // The token goes in the header parameter set, and the payment fields go in the body
            // set.
            fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
            RequestParamsFM fm1 = new RequestParamsFM();
            fm1.put("systemid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
            fm1.put("ip", "192.168.1.1");
            fm1.put("fee", fee);
            fm1.put("attach", "DDWK" + orderId);
            fm1.setUseJsonStreamer(true);
            HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.WX_PAY, fm, fm1, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    ProgressDialogUtil.hideDialog();
                    ToastUtils.showToast("网络连接错误");
                }

                @Override
                public void onSuccess(int statusCode, String response) {
                    // Hides the progress dialog on every outcome, before the status code is
                    // checked.
                    ProgressDialogUtil.hideDialog();
                    if (200 == statusCode) {
                        WXOrderResultInfo data_wx = new Gson().fromJson(response, WXOrderResultInfo.class);
                        // If return_code is anything other than SUCCESS, nothing is shown and only
                        // the progress dialog closes.
                        if (data_wx.getReturn_code().equals("SUCCESS")) {
                            String appId = data_wx.getAppId();
                            String partnerId = data_wx.getPartnerId();
                            String prepayId = data_wx.getPrepayId();
                            String nonceStr = data_wx.getNonceStr();
                            int timeStamp = data_wx.getTimeStamp();
                            String sign = data_wx.getSign();
                            //调起微信支付；
                            PayOrderUtil payOrderUtil = new PayOrderUtil(getContext(), null);
                            // Hands the six values returned by the server to WeChat. wxPaySuccess
                            // is the handler in this fragment that reacts to a payment-result
                            // MessageEvent.
                            payOrderUtil.toWXPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign);
                        }
                    } else {
                        ToastUtils.showToast("网络错误");
                    }
                }
            });
        } else {
            ToastUtils.showToast("您未安装微信，不能使用微信支付");
        }
    }

    /**
     * @param pageNum 根据页码获取网络数据
     */
    private void getDrivierOrderList(int pageNum) {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        // Filters by the user code and by the status held in index. The page number and a fixed
        // page size of 10 go in the path, so page 3 requests ORDERLIST/3/10.
        fm1.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getUsercode());
        fm1.put("fstatus", index + "");
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ORDERLIST + "/" + pageNum + "/10", fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(getContext(), "网络连接错误");
                // The parameter pageNum shadows the field here, so the rollback concerns the page
                // that actually failed.
                rollBackPage(pageNum);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode != 200) {
                    ToastUtils.showToast(getContext(), "网络错误" + statusCode);
                    rollBackPage(pageNum);
                    return;
                }
                // If isOk() is false, nothing changes: both the list and pageNum stay as they
                // were.
                OrderInfo info = new Gson().fromJson(response, OrderInfo.class);
                if (info.isOk()) {
                    // Checks the page this request asked for, not the field; getSureSettlementSuc
                    // requests page 1 while the field may hold a later page.
                    if (pageNum == 1) {
                        mData.clear();
                        if (StringUtils.isListEmpty(info.getData())) {
                            // An empty page 1 shows the empty-state view over the RecyclerView,
                            // and a non-empty page 1 hides it.
                            showNoDataView(recyview, R.mipmap.order_null, "您还没有任何一笔订单，快去谈一笔吧！");
                        } else {
                            OrderListFragment.this.hideDynamicBox();
                        }
                    }
                    // A later page with no data adds nothing, but notifyDataSetChanged still runs.
                    if ((info.getData() != null) && (info.getData().size() > 0)) {
                        mData.addAll(info.getData());
                    }
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Steps pageNum back only when the failed request was beyond page 1 and pageNum still equals
     * that page. For example, load-more raises pageNum to 3 and the page-3 request fails, so
     * pageNum returns to 2. If a refresh had already reset pageNum to 1, the stale failure leaves
     * it at 1.
     */
    private void rollBackPage(int page) {
        if (page > 1 && pageNum == page) {
            pageNum--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(MessageEvent event) {
        // Every MessageEvent whose message is not exactly this string shows the failure toast,
        // whatever it carries.
        if ("WX支付成功".equals(event.getMessage())) {
            ToastUtils.showToast("微信支付成功");
            if (dialogUtil != null) {
                dialogUtil.dismiss();
            }
            if (payOrder != null) {
                // Uses the order stored at payment time, so a reload of the list does not change it.
                step2AssessDriverView(payOrder);
                // Cleared so that a repeated success event does not open the rating screen a
                // second time for the same order.
                payOrder = null;
            }
        } else {
            ToastUtils.showToast("微信支付失败");
        }
    }

    //跳转只评价司机界面
    private void step2AssessDriverView(OrderInfo.OrderInfoBean item) {
        // Copies the paid order's id, number, driver photo and name, driver id, and the cfd and
        // mdd values into extras under the keys written here.
        Intent mIntent = new Intent(getContext(), PaySuccess2AssessActivity.class);
        mIntent.putExtra("orderid", item.getOrder_id());
        mIntent.putExtra("orderno", item.getOrderno());
        mIntent.putExtra("driverHead", item.getFphoto());
        mIntent.putExtra("driverName", item.getSjfname());
        mIntent.putExtra("cfd", item.getCfd());
        mIntent.putExtra("mdd", item.getMdd());
        mIntent.putExtra("diriverID", item.getDriver_id());
        startActivityForResult(mIntent, 1010);
    }

    @Override
    public void showLoading(String message) {
        // Delegates to the progress dialog provided by BaseFragment.
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getSureSettlementSuc(String message) {
        // Posting 120 also reaches this fragment's onEventMainThread, which resets pageNum to 1
        // and requests page 1, in addition to the direct page-1 request below.
        EventBus.getDefault().post(new LoginEventBean((byte) 120));
        getDrivierOrderList(1);
    }

    @Override
    public void getSureSettlementFail(String message) {
        // Shows the message it was given, unchanged.
        showToast(message);
    }
}
