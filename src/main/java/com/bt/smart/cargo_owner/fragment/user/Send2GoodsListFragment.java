/*
 * Shows one paged list of the shipper's orders, with mType choosing which list: 0 and 1 are sent
 * as fstatus values, and 2 as the iscf flag. Every reload runs the same path: reset pageNum to 1,
 * clear mData, then call getSendList, whose callback appends the page and advances pageNum.
 * Pull-to-refresh, the delivery event, refreshData and results from the city picker, date popup
 * and detail screen all end in that path. For type 1 only, the start city, end city and date
 * choice are kept in fields and added to every request until changed. setType must run before
 * initView, because the adapter and the query both read mType.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.adapter.RecyLabelChoiceAdapter;
import com.bt.smart.cargo_owner.adapter.Send2GoodsAdapter;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.module.shipments.ShipmentsDetailsActivity;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.PopupOpenHelper;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must contain line_start, line_end, line_screen and the three TextViews,
 * because initViewss looks them up there rather than in this fragment's view.
 */
public class Send2GoodsListFragment extends BaseFragment implements View.OnClickListener {
    RecyclerView recyview;
    SmartRefreshLayout swiperefresh;
    Unbinder unbinder;

    private int mType;

    private Send2GoodsAdapter send2GoodsAdapter;
    /**
     * Backing list shared with the adapter; every change must be followed by notifyDataSetChanged
     * for the list to redraw.
     */
    private List<OrderInfo.OrderInfoBean> mData = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only grows when a page comes back non-empty.
     */
    private int pageNum = 1;

    private LinearLayout line_screen;

    //查询条件【日期】
    private int screenChoiceItem = -1;

    //查询条件【发货地和目的地】
    private LinearLayout line_start;
    private LinearLayout line_end;
    private TextView tv_start;
    private TextView tv_end;
    private TextView tv_screen;
    /**
     * These two request codes let onActivityResult tell the start-city pick from the end-city
     * pick.
     */
    private int REQUEST_CODE_SELECT_CITY_START = 1002;
    private int REQUEST_CODE_SELECT_CITY_END = 1003;
    private int REQUEST_CODE_FINISH_CONFIRM = 1010;//订单完成回调
    /**
     * Only this result from the detail screen, paired with REQUEST_CODE_FINISH_CONFIRM, triggers a
     * reload.
     */
    private int RESULT_CODE_FINISH_CONFIRM = 9999;//订单完成回调

    /**
     * Area codes from the city picker; null or empty means no filter, so fh or sh is left out of
     * the query.
     */
    private String start_place;
    private String end_place;

    private List<String> labelData;

    /**
     * Reloads from page 1 on DELIVER_GOODS_SCEESS, but only while visible; a hidden fragment keeps its
     * old list until the next refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Any status other than DELIVER_GOODS_SCEESS is ignored here.
        if (loginEventBean.getLoginStatus() == LoginEventBean.DELIVER_GOODS_SCEESS) {
            if (isVisible()) {
                pageNum = 1;
                mData.clear();
                send2GoodsAdapter.notifyDataSetChanged();
                getSendList(pageNum, 10, mType);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // life, including while its view is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        initViewss();
        initData();
    }

    private void initViewss() {
        // Looked up on the activity, so these views exist only if the activity layout provides
        // them.
        line_start = (LinearLayout) getActivity().findViewById(R.id.line_start);
        line_end = (LinearLayout) getActivity().findViewById(R.id.line_end);
        line_screen = (LinearLayout) getActivity().findViewById(R.id.line_screen);

        tv_start = (TextView) getActivity().findViewById(R.id.tv_start);
        tv_end = (TextView) getActivity().findViewById(R.id.tv_end);
        tv_screen = (TextView) getActivity().findViewById(R.id.tv_screen);
        recyview.setBackgroundColor(Color.parseColor("#f1f1f1"));
    }

    private void initData() {
        initRecyclerview();
        setSwipRefresh();
        // Only the type 1 list gets the filter click handlers; the other types ignore the filter
        // bar.
        if (mType == 1) {
            setHistoryListener();
        }
        pageNum = 1;
        mData.clear();
        send2GoodsAdapter.notifyDataSetChanged();
        getSendList(pageNum, 10, mType);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_start:
                selectStartPlace();
                break;
            case R.id.line_end:
                selectEndPlace();
                break;
            case R.id.line_screen:
                screenOldDay();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelling the picker or getting no intent resets the filter to the whole-country label
        // and an empty code, which drops fh from the next request.
        if (requestCode == REQUEST_CODE_SELECT_CITY_START) {
            if (resultCode == CitySelectActivity.RESULT_CODE && intent != null) {
                String areaName = intent.getStringExtra("areaName");
                String areaCode = intent.getStringExtra("areaCode");
                tv_start.setText(areaName);
                start_place = areaCode;
            } else {
                tv_start.setText("全国");
                start_place = "";
            }
            // autoRefresh fires the OnRefreshListener set in setSwipRefresh, which restarts from
            // page 1 with the new filter.
            swiperefresh.autoRefresh();
        }

        if (requestCode == REQUEST_CODE_SELECT_CITY_END) {
            if (resultCode == CitySelectActivity.RESULT_CODE && intent != null) {
                String areaName = intent.getStringExtra("areaName");
                String areaCode = intent.getStringExtra("areaCode");
                tv_end.setText(areaName);
                end_place = areaCode;
            } else {
                tv_end.setText("全国");
                end_place = "";
            }
            swiperefresh.autoRefresh();
        }

        // Reached after an order opened from the list is completed in the detail screen; the null
        // check covers a result arriving after the view is unbound.
        if (requestCode == REQUEST_CODE_FINISH_CONFIRM && resultCode == RESULT_CODE_FINISH_CONFIRM) {
            if (swiperefresh != null) {
                swiperefresh.autoRefresh();
            }
        }
    }



    private void screenOldDay() {
        // The four labels are rebuilt on each open, so the adapter's positions 0 to 3 always match
        // the order added here.
        if (labelData == null) {
            labelData = new ArrayList<>();
        } else {
            labelData.clear();
        }
        labelData.add("今天");
        labelData.add("近三天");
        labelData.add("近一周");
        labelData.add("近一月");

        // The popup is anchored on line_start and shown at the top.
        PopupOpenHelper openHelper = new PopupOpenHelper(getContext(), line_start, R.layout.popup_choice_old_day);
        openHelper.openPopupWindow(false, Gravity.TOP);
        openHelper.setOnPopupViewClick(new PopupOpenHelper.ViewClickListener() {
            @Override
            public void onViewListener(PopupWindow window, View view) {
                RecyclerView recyLabel = (RecyclerView) view.findViewById(R.id.recy_label);
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                recyLabel.setLayoutManager(new GridLayoutManager(getContext(), 4));
                final RecyLabelChoiceAdapter recyLabelChoiceAdapter11 = new RecyLabelChoiceAdapter(getContext(), labelData);
                recyLabelChoiceAdapter11.setDelImgVisble(false);
                recyLabel.setAdapter(recyLabelChoiceAdapter11);
                tvCancel.setOnClickListener((v) -> openHelper.dismiss());
                tvSure.setOnClickListener(v -> {
                    // The chosen position becomes screenChoiceItem and is sent as fdate on the
                    // refresh that follows.
                    screenChoiceItem = recyLabelChoiceAdapter11.getChoiceItem();
                    openHelper.dismiss();
                    swiperefresh.autoRefresh();
                });
            }
        });
    }

    private void selectEndPlace() {
        Intent intent = new Intent(getContext(), CitySelectActivity.class);
        intent.putExtra("onlyStep2City", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT_CITY_END);
    }

    private void selectStartPlace() {
        Intent intent = new Intent(getContext(), CitySelectActivity.class);
        intent.putExtra("onlyStep2City", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT_CITY_START);
    }

    private void setHistoryListener() {
        line_start.setOnClickListener(this);
        line_end.setOnClickListener(this);
        line_screen.setOnClickListener(this);
    }

    private void setSwipRefresh() {
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                mData.clear();
                send2GoodsAdapter.notifyDataSetChanged();
                getSendList(pageNum, 10, mType);
            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more reuses pageNum; if the last page came back empty it was not advanced,
                // so the same page is requested again.
                getSendList(pageNum, 10, mType);
            }
        });
    }

    private void initRecyclerview() {
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        send2GoodsAdapter = new Send2GoodsAdapter(R.layout.adpter_send2goods, getContext(), mData, mType);
        recyview.setAdapter(send2GoodsAdapter);
        send2GoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of the type 2 list do not open details.
                if (mType == 2) {
                    return;
                }
                Intent orderDetail = new Intent(mContext, ShipmentsDetailsActivity.class);
                orderDetail.putExtra("orderId", mData.get(position).getId());
                orderDetail.putExtra("fstatus", mData.get(position).getFstatus());
                orderDetail.putExtra("viewType", mType);
                // Started for a result so that finishing the order triggers a reload in
                // onActivityResult.
                startActivityForResult(orderDetail, REQUEST_CODE_FINISH_CONFIRM);
            }
        });
    }


    /**
     * Builds the auth header from the stored login token and the query from the user code plus the
     * mType-specific fields, then asks for a page at ORDER_SEND_LIST/pageNum/pageSize, e.g. page 3
     * of size 10 gives "/3/10". The parameters shadow the fields of the same names, so the
     * callback must name the field as Send2GoodsListFragment.this.pageNum.
     */
    private void getSendList(int pageNum, int pageSize, int mType) {
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("mainid",UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getUsercode());
        if (mType == 0) {
            params.put("fstatus",0);
        } else if (mType == 1) {
            params.put("fstatus",1);
            if (screenChoiceItem != -1) {
                params.put("fdate",screenChoiceItem);
            }
            if (start_place != null && !"".equals(start_place)) {
                params.put("fh",start_place);
            }
            if (end_place != null && !"".equals(end_place)) {
                params.put("sh",end_place);
            }
        } else if (mType == 2) {
            params.put("iscf",1);
        }

        HttpOkhUtils.getInstance().doGetWithHeadParams(
                NetConfig.ORDER_SEND_LIST + "/" + pageNum + "/" + pageSize,
                requestParamsFM,
                params,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        // swiperefresh is nulled on unbind, so a reply arriving after the view is
                        // destroyed is dropped here.
                        if (swiperefresh == null) {
                            return;
                        }
                        // Both refresh and load-more indicators are stopped, since either could
                        // have started this request.
                        swiperefresh.finishRefresh();
                        swiperefresh.finishLoadMore();
                        ToastUtils.showToast(getContext(), "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String body) {
                        if (swiperefresh == null) {
                            return;
                        }
                        swiperefresh.finishRefresh();
                        swiperefresh.finishLoadMore();
                        // A non-200 reply leaves mData and pageNum unchanged and skips the redraw.
                        if (code != 200) {
                            ToastUtils.showToast(getContext(), "网络错误" + code);
                            return;
                        }
                        OrderInfo orderInfo = new Gson().fromJson(body, OrderInfo.class);
                        // When the body is not ok or holds no rows, nothing is appended and
                        // pageNum stays, but the list is still redrawn.
                        if (orderInfo.isOk()) {
                            if (orderInfo.getData() != null && orderInfo.getData().size() > 0) {
                                mData.addAll(orderInfo.getData());
                                Send2GoodsListFragment.this.pageNum++;
                            }
                        }
                        send2GoodsAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    /**
     * Must be called before the view is created, because initRecyclerview passes mType to the
     * adapter once.
     */
    public void setType(int mType) {
        this.mType = mType;
    }

    /**
     * Public reload used from outside; like the event handler, it does nothing while the fragment
     * is not visible.
     */
    public void refreshData() {
        if (isVisible()) {
            pageNum = 1;
            mData.clear();
            send2GoodsAdapter.notifyDataSetChanged();
            getSendList(pageNum, 10, mType);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getViewResId() {
        return R.layout.frame_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds recyview and swiperefresh into this fragment; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyview and swiperefresh are null, which is what the null checks in the
        // network callbacks and onActivityResult guard against.
        unbinder.unbind();
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
