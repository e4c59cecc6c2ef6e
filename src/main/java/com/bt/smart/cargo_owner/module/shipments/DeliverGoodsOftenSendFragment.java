/*
 * Shows the shipper's list of frequently sent cargo orders, loaded 10 at a time from the
 * order-list endpoint with iscf=1, and lets the user delete a row or send it again. Pages go into
 * mData, which backs the list adapter. Pull-to-refresh resets pageNum to 1 and clears the list
 * when the reply arrives. Load-more advances pageNum, and a failed request rolls it back. A login
 * event, a city-picker result or a date filter also triggers a reload. Deleting opens a confirm
 * popup and then sends a PUT. Sending again fetches the full order, blanks its id and order
 * number, and opens the step-1 send screen.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.adapter.RecyLabelChoiceAdapter;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.messageInfo.TsTypeInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.PopupOpenHelper;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus from onCreate to onDestroy. The fields bound by ButterKnife are usable
 * only between onCreateView and onDestroyView.
 */
public class DeliverGoodsOftenSendFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.lv_deliver_goods_often_send)
    ScrollListView lvDeliverGoodsOftenSend;
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh_often_send)
    SmartRefreshLayout swiperefresh;
    /**
     * These filter views are looked up in the host activity's layout, not in this fragment's own
     * view, so they exist only if the activity's layout holds those ids.
     */
    private LinearLayout line_start;
    private LinearLayout line_end;
    private TextView tv_start;
    private TextView tv_end;
    private LinearLayout line_screen;
    private TextView tv_screen;
    /**
     * This list is shared with the adapter. It is cleared when page 1 loads successfully, appended
     * to by each successful page, and shrunk by successful deletes.
     */
    private List<OrderInfo.OrderInfoBean> mData = new ArrayList<>();
    /**
     * Holds the 1-based page that was last requested. initView, refresh and the login event set it
     * to 1, load-more increments it, and rollBackPage decrements it.
     */
    private int pageNum = 1;
    /**
     * -1 means no date filter. Otherwise it holds the index picked in the date popup, 0 to 3, in
     * the order the labels are added in screenOldDay.
     */
    private int screenChoiceItem = -1;
    /**
     * Holds the area code returned by the city picker. Null or empty means no origin filter, and
     * the label then reads "全国".
     */
    private String start_place;//始发地
    private String end_place;//目的地
    /**
     * These request codes are matched in onActivityResult. FINISH_CONFIRM causes a refresh only
     * when the result code also equals RESULT_CODE_FINISH_CONFIRM.
     */
    private int REQUEST_CODE_SELECT_CITY_START = 1002;
    private int REQUEST_CODE_SELECT_CITY_END = 1003;
    private int REQUEST_CODE_FINISH_CONFIRM = 1010;
    private int RESULT_CODE_FINISH_CONFIRM = 9999;


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(LoginEventBean message) {
        // Only status 110 reloads the list, and only while the fragment is visible. A hidden
        // fragment keeps its current rows until its next refresh.
        if (message.getLoginStatus() == 110) {
            //加载数据
            if (isVisible()) {
                pageNum = 1;
                getSendList(pageNum, 10, 2);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);// 注册
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//解除注册
        super.onDestroy();
    }

    /**
     * Created in initListView. The list callbacks call notifyDataSetChanged on it, so initView
     * builds the adapter before issuing the first getSendList.
     */
    private CommonAdapter<OrderInfo.OrderInfoBean> adapter = null;

    @Override
    protected void initView() {

        line_start = getActivity().findViewById(R.id.line_start);
        line_end = getActivity().findViewById(R.id.line_end);
        line_screen = getActivity().findViewById(R.id.line_screen);
        tv_start = getActivity().findViewById(R.id.tv_start);
        tv_end = getActivity().findViewById(R.id.tv_end);
        tv_screen = getActivity().findViewById(R.id.tv_screen);

        setSwipRefresh();

        initListView();

        pageNum = 1;
        // Loads page 1 with page size 10. orderStatus 2 selects the frequently-sent branch in
        // getSendList.
        getSendList(pageNum, 10, 2);
        // Sends an analytics event with an empty userid value.
        Map<String, Object> pages = new HashMap<>();
        pages.put("userid", "");
        MobclickAgent.onEventObject(getActivity(), "spOftenSendGoods", pages);
    }

    private void initListView() {
        adapter = new CommonAdapter<OrderInfo.OrderInfoBean>(getActivity(), mData, R.layout.item_deliver_goods_list_often_send) {


            @Override
            public void convert(ComViewHolder holder, OrderInfo.OrderInfoBean datas) {
                TextView tvFh = (TextView) holder.getView(R.id.tv_fh);
                TextView tvSh = (TextView) holder.getView(R.id.tv_sh);
                TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
                TextView tvGoodsWeight = (TextView) holder.getView(R.id.tv_goods_weight);
                TextView tvGoodsLength = (TextView) holder.getView(R.id.tv_goods_length);
                TextView tvCar = (TextView) holder.getView(R.id.tv_car);
                TextView tvOftenSendDelete = (TextView) holder.getView(R.id.tv_often_send_delete);
                TextView tvOftenSendOnceAgain = (TextView) holder.getView(R.id.tv_often_send_once_again);
                tvFh.setText(MyTextUtils.getPlace(datas.getCfd()));
                tvSh.setText(MyTextUtils.getPlace(datas.getMdd()));
                tvGoodsName.setText(datas.getGoodsname());
                tvGoodsWeight.setText(LabelUtil.getWeightVolume(datas.getFweight(),datas.getFweight1(),datas.getFvolume(),datas.getFvolume1()));
                // The car-length label is hidden when the value is empty, so the row does not show
                // a blank label.
                if (!StringUtils.isEmpty(datas.getCarlength())) {
                    tvGoodsLength.setVisibility(View.VISIBLE);
                    tvGoodsLength.setText(datas.getCarlength());
                } else {
                    tvGoodsLength.setVisibility(View.GONE);
                }
                tvCar.setText(datas.getUse_cartype() + "/" + datas.getCartype());
                tvOftenSendDelete.setOnClickListener(new View.OnClickListener() {//删除
                    @Override
                    public void onClick(View v) {
                        // The position is read when the row is clicked and later used as an index
                        // into mData when the delete is confirmed.
                        showDeleteView(holder.getPosition());
                    }
                });

                tvOftenSendOnceAgain.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        //跳转发货流程，初始化数据
                        step2SendGoodsActivity(datas);
                    }
                });
            }
        };
        lvDeliverGoodsOftenSend.setAdapter(adapter);
    }

    private void step2SendGoodsActivity(OrderInfo.OrderInfoBean datas) {
        // The progress dialog is hidden in both callbacks, whatever the outcome.
        ProgressDialogUtil.startShow(mContext, "正在跳转...");
        RequestParamsFM rpwh = new RequestParamsFM();
        rpwh.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // Sends a GET to ORDER_SEND_SUBMIT/<order id> to fetch the full order, which is needed to
        // prefill the send flow.
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT + "/" + datas.getId(), rpwh,
                new HttpOkhUtils.HttpCallBack() {

                    @Override
                    public void onError(Request request, IOException e) {
                        //关闭进度条
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int respnoseCode, String result) {
                        //关闭进度条
                        ProgressDialogUtil.hideDialog();
                        // A non-200 reply shows the code and stops. A 200 reply whose isOk is
                        // false does nothing beyond closing the dialog.
                        if (respnoseCode != 200) {
                            ToastUtils.showToast("网络错误" + respnoseCode);
                            return;
                        }
                        Gson g = new Gson();
                        OrderOnlyInfo orderOnlyInfo = g.fromJson(result, OrderOnlyInfo.class);

                        if (orderOnlyInfo.isOk()) {
                            OrderOnlyInfo.OrderInfoBean ob = orderOnlyInfo.getData();
                            // The id and order number are blanked on the fetched copy, so the
                            // step-1 screen receives the cargo details without the identity of the
                            // source order.
                            ob.setId("");
                            ob.setOrderno("");
                            Intent loginIntent = new Intent(mContext, Send2GoodsStep1Activity.class);
                            loginIntent.putExtra("orderInfo", ob);
                            ((Activity) (mContext)).startActivityForResult(loginIntent, 1056);
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the three filter views are handled, and clicks on any other id are ignored. These
        // clicks arrive only after setHistoryListener has attached this fragment as the listener.
        switch (v.getId()) {
            case R.id.line_start://  点击始发地
                selectStartPlace();
                break;
            case R.id.line_end:  // 点击目的地
                selectEndPlace();
                break;
            case R.id.line_screen:   //点击筛选
                screenOldDay();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SELECT_CITY_START) {     // result is start place
            // A cancelled pick or missing data resets the label to "全国" and clears the code. The
            // list refreshes in both cases.
            if (resultCode == CitySelectActivity.RESULT_CODE && data != null) {
                String name = data.getStringExtra("areaName"); // 返回的名字
                String code = data.getStringExtra("areaCode");
                tv_start.setText(name);
                start_place = code;

            } else {
                tv_start.setText("全国");
                start_place = "";
            }
            // autoRefresh fires the OnRefreshListener set in setSwipRefresh, which resets pageNum
            // to 1 and requests page 1 again.
            swiperefresh.autoRefresh();// 刷新列表
        }

        if (requestCode == REQUEST_CODE_SELECT_CITY_END) {    // result is end place
            if (resultCode == CitySelectActivity.RESULT_CODE && data != null) {
                String name = data.getStringExtra("areaName"); // 返回的名字
                String code = data.getStringExtra("areaCode");
                tv_end.setText(name);
                end_place = code;
            } else {
                tv_end.setText("全国");
                end_place = "";
            }
            swiperefresh.autoRefresh();
        }
        // Both codes must match. The null check guards against a result that arrives after
        // onDestroyView has unbound swiperefresh.
        if (requestCode == REQUEST_CODE_FINISH_CONFIRM && resultCode == RESULT_CODE_FINISH_CONFIRM) {
            if (null != swiperefresh) {
                swiperefresh.autoRefresh();
            }
        }
    }

    private List<String> labelData;

    private void screenOldDay() {
        // The same list is reused and refilled on every open, so the popup adapter always sees
        // these four labels, at indices 0 to 3.
        if (labelData == null) {
            labelData = new ArrayList<>();
        } else {
            labelData.clear();
        }
        labelData.add("今天");
        labelData.add("近三天");
        labelData.add("近一周");
        labelData.add("近一月");


        // The popup is anchored to line_start and opened with Gravity.TOP. Its content is wired up
        // in the click callback below.
        final PopupOpenHelper openHelper = new PopupOpenHelper(getContext(), line_start, R.layout.popup_choice_old_day);

        openHelper.openPopupWindow(false, Gravity.TOP);
        openHelper.setOnPopupViewClick(new PopupOpenHelper.ViewClickListener() {
            @Override
            public void onViewListener(PopupWindow window, View itemView) {
                RecyclerView mRecyLabel = itemView.findViewById(R.id.recy_label);
                TextView tvCancel = itemView.findViewById(R.id.tv_cancel);
                TextView tvSure = itemView.findViewById(R.id.tv_sure);

                // Four columns, so the four date labels fit in a single row.
                mRecyLabel.setLayoutManager(new GridLayoutManager(getContext(), 4));
                final RecyLabelChoiceAdapter labelChoiceAdapter = new RecyLabelChoiceAdapter(getContext(), labelData);
                labelChoiceAdapter.setDelImgVisble(false);
                mRecyLabel.setAdapter(labelChoiceAdapter);

                tvCancel.setOnClickListener(i -> openHelper.dismiss());

                tvSure.setOnClickListener(i -> {
                    // The chosen index is stored before the popup closes. The refresh then reloads
                    // from page 1 with the new value.
                    screenChoiceItem = labelChoiceAdapter.getChoiceItem();
                    openHelper.dismiss();
                    swiperefresh.autoRefresh();
                });
            }
        });

    }

    /**
     * select end place
     */
    private void selectEndPlace() {
        Intent intent = new Intent(getContext(), CitySelectActivity.class);
        intent.putExtra("onlyStep2City", true);
        // The picker's result comes back to onActivityResult under REQUEST_CODE_SELECT_CITY_END,
        // where it sets end_place.
        startActivityForResult(intent, REQUEST_CODE_SELECT_CITY_END);
    }

    /**
     * select start place
     */
    private void selectStartPlace() {
        Intent intent = new Intent(getContext(), CitySelectActivity.class);
        intent.putExtra("onlyStep2City", true);
        // Handled in onActivityResult under REQUEST_CODE_SELECT_CITY_START, where it sets
        // start_place.
        startActivityForResult(intent, REQUEST_CODE_SELECT_CITY_START);
    }

    private void setHistoryListener() {
        // The fragment itself is the click listener, and onClick dispatches on the view id.
        line_start.setOnClickListener(this);
        line_end.setOnClickListener(this);
        line_screen.setOnClickListener(this);
    }


    private void setSwipRefresh() {
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is stopped at once, before the request returns. The rows
                // change later, when the callback clears and refills mData.
                swiperefresh.finishRefresh();
                pageNum = 1;
                getSendList(pageNum, 10, 2);
            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                swiperefresh.finishLoadMore();// 加载完成
                // pageNum moves forward before the request and is rolled back on a network error
                // or non-200 response, so the next load-more asks for the same page again.
                pageNum++;
                getSendList(pageNum, 10, 2);
            }
        });

    }

    /**
     * orderStatus: 2 查询常发货源
     */
    private void getSendList(int pageNum, int pageSize, int orderStatus) {

        // The token goes in a header map and the filters in a query map. Page and size go in the
        // URL path, so page 3 of size 10 becomes ORDER_SEND_LIST/3/10.
        RequestParamsFM rpwh = new RequestParamsFM();
        rpwh.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        // mainid is the usercode of the stored login's registration record, so the list is limited
        // to the logged-in user.
        params.put("mainid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getUsercode());
        // orderStatus 0 sends fstatus=0. 1 sends fstatus=1 plus optional fdate, fh and sh. 2 sends
        // only iscf=1, and any other value sends mainid alone.
        if (orderStatus == 0) {
            params.put("fstatus", 0);
        } else if (orderStatus == 1) {
            params.put("fstatus", 1);

            if (screenChoiceItem != -1) {
                params.put("fdate", screenChoiceItem);
            }
            if (start_place != null && !"".equals(start_place)) {
                params.put("fh", start_place);
            }
            if (end_place != null && !"".equals(end_place)) {
                params.put("sh", end_place);
            }
        } else if (orderStatus == 2) {//查询常发货源
            params.put("iscf", 1);//常发货源设为1
        }

        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ORDER_SEND_LIST + "/" + pageNum + "/"
                        + pageSize, rpwh,
                params, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast(getContext(), "网络连接错误");
                        // The requested page from the parameter is passed, not the field, so
                        // rollBackPage can tell whether the field still points at the failed page.
                        rollBackPage(pageNum);
                    }

                    @Override
                    public void onSuccess(int respnoseCode, String result) {
                        // A non-200 response shows a toast, rolls back the page counter and leaves
                        // mData as it was.
                        if (respnoseCode != 200) {
                            ToastUtils.showToast(getContext(), "网络错误" + respnoseCode);
                            rollBackPage(pageNum);
                            return;
                        }
                        Gson g = new Gson();

                        // If isOk is false, mData and the adapter stay unchanged.
                        OrderInfo orderlistInfo = g.fromJson(result, OrderInfo.class);

                        // 如果返回数据成功
                        if (orderlistInfo.isOk()) {

                            // This reads the field at reply time, not the requested page. Whether
                            // the old rows are cleared depends on the counter's value when the
                            // reply arrives.
                            if (DeliverGoodsOftenSendFragment.this.pageNum == 1) { // 是否第一页
                                mData.clear();     // 第一页， 清空上次缓存数据
                                adapter.notifyDataSetChanged();
                            }

                            // A null or empty page adds nothing and pageNum stays advanced. After
                            // an empty page 3, for example, the next load-more asks for page 4.
                            if (orderlistInfo.getData() != null && orderlistInfo.getData().size() > 0) {
                                mData.addAll(orderlistInfo.getData());
                                adapter.notifyDataSetChanged();
                            }


                        }
                    }
                });
    }

    /**
     * Steps back only when the failed page is above 1 and is still the current one. For example, a
     * field of 3 with page 3 failing becomes 2, but if a refresh has already reset the field to 1,
     * nothing changes.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && this.pageNum == failedPage) {
            this.pageNum--;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getViewResId() {
        return R.layout.frame_deliver_goods_often_send;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept in unbinder so onDestroyView can clear the list and refresh-layout
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call swiperefresh and the list view are null until the view is created again.
        unbinder.unbind();
    }

    /**
     * 从网络获取删除原因
     */
    private void getReasonFromInternet(int orderPosition) {
        // Fetches the delete reasons with a fixed type id in the path, appends them to mReasonData
        // without clearing it, and then opens the delete popup for the same position.
        RequestParamsFM rpwh = new RequestParamsFM();
        rpwh.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TSTYPE + "/2c90b4576e8bec96016e8bf65e550002", rpwh,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast(mContext, "网络错误，获取删除原因失败");
                    }

                    @Override
                    public void onSuccess(int respnoseCode, String result) {
                        if (respnoseCode != 200) {
                            ToastUtils.showToast(mContext, "网络错误，获取删除原因失败" + respnoseCode);
                            return;
                        }
                        Gson g = new Gson();
                        TsTypeInfo tsTypeInfo = g.fromJson(result, TsTypeInfo.class);

                        // 如果返回数据成功
                        if (tsTypeInfo.isOk() && (tsTypeInfo.getData() != null) && tsTypeInfo.getData().size() > 0) {
                            mReasonData.addAll(tsTypeInfo.getData());
                            showDeleteView(orderPosition);
                        }
                    }
                });
    }

    private List<TsTypeInfo.DataBean> mReasonData;

    private void showDeleteView(int orderPosition) {
        View inflate = View.inflate(mContext, R.layout.dailog_delete_cf_ls_hy, null);

        // The popup stays open until cancel is pressed or the delete succeeds. A failed delete
        // leaves it open so the user can confirm again.
        PopupWindow alertDialog = PopWindowUtil.getInstance().showPopupWindow(mContext, inflate);
        TextView tv_delete_cf_ls_title = inflate.findViewById(R.id.tv_delete_cf_ls_title);
        tv_delete_cf_ls_title.setText("删除常发货源");
        TextView tv_delete_cf_ls_info = inflate.findViewById(R.id.tv_delete_cf_ls_info);
        tv_delete_cf_ls_info.setText("您好，请确认是否删除该常发货源");
        TextView cancle = inflate.findViewById(R.id.pop_tv_cancle);
        TextView ok = inflate.findViewById(R.id.pop_tv_ok);
        cancle.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        ok.setOnClickListener(v -> {
            deleteCfhyOrder(orderPosition, alertDialog);//删除常发货源
        });

    }


    /**
     * 删除常发货源
     * ORDER_SEND_DEL_DELCFHY
     */
    private void deleteCfhyOrder(int orderPosition, PopupWindow alertDialog) {

        // The progress dialog is hidden in both callbacks, whatever the outcome.
        ProgressDialogUtil.startShow(mContext, "正在删除，请勿重复操作...");
        RequestParamsFM rpwh = new RequestParamsFM();
        rpwh.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // The position is captured when the delete dialog opens. If mData is reloaded or shrinks
        // before the user confirms, the index may point at a different row or fall outside the
        // list. The order is taken here, so the reply removes the same order whose id was sent.
        final OrderInfo.OrderInfoBean order = mData.get(orderPosition);
        // The path keeps the literal "{id}" segment and passes the id as a query value, so id abc
        // gives ORDER_SEND_DEL_DELCFHY/{id}?id=abc.
        String delUrl = NetConfig.ORDER_SEND_DEL_DELCFHY + "/{id}?id=" + order.getId();
        HttpOkhUtils.getInstance().doPutOnlyWithHeader(delUrl, rpwh, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int respnoseCode, String result) {
                ProgressDialogUtil.hideDialog();
                if (respnoseCode != 200) {
                    ToastUtils.showToast(mContext, "网络错误" + respnoseCode);
                    return;
                }
                Gson g = new Gson();
                CommenInfo info = g.fromJson(result, CommenInfo.class);
                // The popup is dismissed and the row removed only when isOk is true. Otherwise the
                // popup stays and the list is untouched.
                if (info.isOk()) {
                    alertDialog.dismiss();
                    // The row is removed by object, not by index, so the row that goes is the one
                    // whose id was sent, even if the list has shifted.
                    mData.remove(order);
                    adapter.upDataList(mData);
                }
            }
        });
    }

    /**
     * 删除
     */

    private void deleteOrder(int orderPosition, String cancelReason, PopupWindow dialogHelper) {
        ProgressDialogUtil.startShow(mContext, "正在删除，请勿重复操作...");
        RequestParamsFM rpwh = new RequestParamsFM();
        rpwh.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // Works like deleteCfhyOrder but calls ORDER_SEND_DEL with an extra cancelreason query
        // value. For example, id abc and reason x give ORDER_SEND_DEL/{id}?id=abc&cancelreason=x.
        final OrderInfo.OrderInfoBean order = mData.get(orderPosition);
        String delUrl = NetConfig.ORDER_SEND_DEL + "/{id}?id=" + order.getId() + "&cancelreason=" + cancelReason;
        HttpOkhUtils.getInstance().doPutOnlyWithHeader(delUrl, rpwh, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int respnoseCode, String result) {
                ProgressDialogUtil.hideDialog();
                if (respnoseCode != 200) {
                    ToastUtils.showToast(mContext, "网络错误" + respnoseCode);
                    return;
                }
                Gson g = new Gson();
                CommenInfo info = g.fromJson(result, CommenInfo.class);
                // On success the popup passed in is dismissed and the order removed by object
                // before the adapter gets the updated list.
                if (info.isOk()) {
                    dialogHelper.dismiss();
                    mData.remove(order);
                    adapter.upDataList(mData);
                }
            }
        });
    }

}
