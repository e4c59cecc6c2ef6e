/*
 * Shows the cargo owner's past shipment orders as a paged list loaded from the server, and lets
 * the user narrow it by start city, end city and a date range. The refresh gesture, or any
 * autoRefresh call, resets to page 1, clears the shared row list and fetches again. Load-more
 * fetches the page held in pageNum, which only advances when a page actually returns rows. Each
 * row can be deleted after a confirm popup, saved as a frequent source after a dialog, or reused:
 * the full order is fetched, its id and number are blanked, and it is handed to the send-goods
 * screen. City picks, the date popup and a confirmed return from the details screen all feed
 * filters or refreshes back into the same list request.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.messageInfo.TsTypeInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyAlertDialog;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.PopupOpenHelper;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Layout, presenter and loading hooks come from BaseFragment, and this class supplies them.
 * getPresenter returns null, and showLoading and stopLoading do nothing, so progress is shown
 * through ProgressDialogUtil and the refresh layout instead.
 */
public class DeliverGoodsHistoryFragment extends BaseFragment {
    ScrollListView lv_deliver_goods_history;
    LinearLayout lineStart;
    TextView tvStart;
    ImageView imgStart;
    LinearLayout lineEnd;
    TextView tvEnd;
    ImageView imgEnd;
    LinearLayout lineScreen;
    TextView tvScreen;
    SmartRefreshLayout swiperefresh;
    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;


    /**
     * This is the same list object given to the CommonAdapter, so it is always changed in place
     * and then the adapter is notified; replacing it with a new list would leave the adapter
     * showing the old one. A refresh clears it, and load-more appends to it.
     */
    private List<OrderInfo.OrderInfoBean> mData = new ArrayList<>();
    private List<TsTypeInfo.DataBean> mReasonData;
    /**
     * The next page number to ask for, starting at 1. For example, after page 1 returns rows it
     * becomes 2, so load-more asks for page 2. If that page comes back empty it stays 2, and the
     * next load-more asks for page 2 again.
     */
    private int pageNum = 1;
    /**
     * -1 means no date filter, and then fdate is left out of the request. Any other value is
     * whatever the label adapter's getChoiceItem returned when the popup was confirmed.
     */
    private int screenChoiceItem = -1;
    private List<String> labelData;
    /**
     * start_place and end_place hold the area codes returned by CitySelectActivity. Null or empty
     * means no filter, and the fh or sh parameter is then omitted.
     */
    private String start_place;
    private String end_place;

    /**
     * These separate the two city-picker results in onActivityResult. Both pickers open the same
     * activity, so the request code is the only way to tell which filter to set.
     */
    private int REQUEST_CODE_SELECT_CITY_START = 1002;
    private int REQUEST_CODE_SELECT_CITY_END = 1003;

    /**
     * A details screen result only triggers a refresh when both this request code and the 9999
     * result code match. Any other way of leaving that screen keeps the list as it is.
     */
    private int REQUEST_CODE_FINISH_CONFIRM = 1010;//货物详情Activity请求码
    private int RESULT_CODE_FINISH_CONFIRM = 9999;//货物详情Activity返回码

    /**
     * This stays null until initListView runs. Every notifyDataSetChanged caller depends on
     * initView having already built it.
     */
    private CommonAdapter<OrderInfo.OrderInfoBean> adapter = null;

    /**
     * Delivered on the main thread, so touching the adapter here is allowed. Only status 110 while
     * the fragment is visible reloads page 1 with the current filters. The visibility check also
     * keeps this handler away from the adapter before initView has run, because registration
     * happens earlier, in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 110 && isVisible()) {
            // 本页数据源清空
            pageNum = 1;
            mData.clear();
            adapter.notifyDataSetChanged();
            // 再次获取第一页数据
            getSendList(pageNum, 10, 1);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView keeps the subscription alive across view
        // re-creation, until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getViewResId() {
        return R.layout.frame_deliver_goods_history;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void initView() {

        // The order matters. The refresh listeners and the adapter must exist before the first
        // getSendList, because its callback calls finishRefresh and adapter.notifyDataSetChanged.
        setSwipRefresh();
        initListView();
        setHistoryListener();
        // mData and pageNum are fields that outlive the view. Resetting them here stops a
        // re-created view from appending page 1 onto rows left from an earlier view.
        pageNum = 1;
        mData.clear();
        adapter.notifyDataSetChanged();
        getSendList(pageNum, 10, 1);
        lineStart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                selectStartPlace();
            }
        });
        lineEnd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                selectEndPlace();
            }
        });
        lineScreen.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                screenOldDay();
            }
        });
    }

    // 初始化
    private void initListView() {
        // convert runs for every visible row, and list views reuse row views. That is why every
        // field, including visibility, is set on each call, so no value from an earlier order is
        // left behind.
        adapter = new CommonAdapter<OrderInfo.OrderInfoBean>(getActivity(), mData, R.layout.item_deliver_goods_list_history) {
            @Override
            public void convert(final ComViewHolder holder, final OrderInfo.OrderInfoBean datas) {
                ((TextView) holder.getView(R.id.tv_order_no)).setText(datas.getOrderno());
                ((TextView) holder.getView(R.id.tv_date)).setText(datas.getFaddtime());
                ((TextView) holder.getView(R.id.tv_price)).setText(datas.getFfee() + "/趟");
                ((TextView) holder.getView(R.id.tv_fh)).setText(MyTextUtils.getPlace(datas.getCfd()));
                ((TextView) holder.getView(R.id.tv_sh)).setText(MyTextUtils.getPlace(datas.getMdd()));
                ((TextView) holder.getView(R.id.tv_goods_name)).setText(datas.getGoodsname());
                ((TextView) holder.getView(R.id.tv_goods_weight)).setText(LabelUtil.getWeightVolume(datas.getFweight(), datas.getFweight1(), datas.getFvolume(), datas.getFvolume1()));
                TextView tvStatus = (TextView) holder.getView(R.id.tv_deliver_goods_list_status);
                // The status label and background are fixed for every row and do not depend on the
                // order's fstatus.
                tvStatus.setText("已过期");
                tvStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_ygq));
                // The literal 不限车长 is shown as it is, and any other value goes through
                // LabelUtil.getCarLength. If the resulting text is empty the length view is
                // hidden, and otherwise it is shown again, which undoes a GONE left from a reused
                // row.
                String carlength = "不限车长".equals(datas.getCarlength()) ? datas.getCarlength() : LabelUtil.getCarLength(datas.getCarlength());
                TextView tvLength = (TextView) holder.getView(R.id.tv_goods_length);
                if ("".equals(carlength)) {
                    tvLength.setVisibility(View.GONE);
                } else {
                    tvLength.setVisibility(View.VISIBLE);
                    tvLength.setText(carlength);
                }

                ((TextView) holder.getView(R.id.tv_car)).setText(datas.getUse_cartype() + "/" + datas.getCartype());
                TextView tvDeleyHy = (TextView) holder.getView(R.id.tv_delete_hy);
                TextView tvSaveOften = (TextView) holder.getView(R.id.tv_sava_often_fy);
                TextView tvOnceAgain = (TextView) holder.getView(R.id.tv_once_again);
                // holder.getPosition() is read when the button is clicked, not when the row is
                // bound, so it gives the row's position at click time.
                tvDeleyHy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteView(holder.getPosition());
                    }
                });
                // The dialog passes itself to save2OftenGoods and stays open until the server
                // reports success. Cancel just closes it.
                tvSaveOften.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {

                        MyAlertDialog alertDialog = new MyAlertDialog(mContext, 7);
                        alertDialog.setContentText("您好，请确认是否保存为常发货源")
                                .setConfirmText("确认")
                                .setCancelText("取消")
                                .showCancelButton(true)
                                .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(MyAlertDialog sweetAlertDialog) {
                                        save2OftenGoods(holder.getPosition(), sweetAlertDialog);
                                    }
                                })
                                .setCancelClickListener(new MyAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(MyAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                // This uses the order object bound to this row, not a position, and only its id is
                // used, to fetch the full order.
                tvOnceAgain.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        step2SendGoodsActivity(datas);
                    }
                });

            }
        };
        lv_deliver_goods_history.setAdapter(adapter);
        lv_deliver_goods_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The details screen receives the order id, its fstatus and viewType "1". Its
                // result comes back through onActivityResult with REQUEST_CODE_FINISH_CONFIRM.
                Intent intent = new Intent(getContext(), ShipmentsDetailsActivity.class);
                intent.putExtra("orderId", mData.get(position).getId());
                intent.putExtra("fstatus", mData.get(position).getFstatus());
                intent.putExtra("viewType", "1");
                startActivityForResult(intent, REQUEST_CODE_FINISH_CONFIRM);
            }
        });
    }


    // 将数据保存为常发货源
    private void save2OftenGoods(int orderPosition, MyAlertDialog sweetAlertDialog) {
        // The progress dialog is hidden in both callbacks, so it never stays up after a reply or a
        // network error. The order's id is read from mData by position when the request is built.
        ProgressDialogUtil.startShow(mContext, "正在保存，请勿重复操作...");
        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        HttpOkhUtils.getInstance().doPutOnlyWithHeader(NetConfig.ORDER_SEND_SETCFHY + "/{id}?id=" + mData.get(orderPosition).getId(), params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(final Request request, final IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(final int status, final String result) {
                ProgressDialogUtil.hideDialog();
                if (status == 200) {
                    CommenInfo commenInfo = new Gson().fromJson(result, CommenInfo.class);
                    // A reply with status 200 but not ok leaves the confirm dialog open and shows
                    // no message. The list is not changed in either case.
                    if (commenInfo.isOk()) {
                        sweetAlertDialog.dismiss();
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络错误" + status);
                }
            }
        });


    }

    private void step2SendGoodsActivity(OrderInfo.OrderInfoBean orderInfo) {
        // This fetches the full order by id, then blanks its id and order number before passing it
        // on. The next screen therefore receives the old order's content without those two values.
        ProgressDialogUtil.startShow(mContext, "正在跳转...");
        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT + "/" + orderInfo.getId(), params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(final Request request, final IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(final int status, final String result) {

                ProgressDialogUtil.hideDialog();
                if (status == 200) {
                    OrderOnlyInfo orderOnlyInfo = new Gson().fromJson(result, OrderOnlyInfo.class);
                    if (orderOnlyInfo.isOk()) {
                        OrderOnlyInfo.OrderInfoBean onlyFromOldData = orderOnlyInfo.getData();
                        onlyFromOldData.setId("");// 清除 ID
                        onlyFromOldData.setOrderno("");
                        onlyFromOldData.setDriver_id(orderOnlyInfo.getData().getDriver_id());// 设置司机 ID
                        onlyFromOldData.setSjfname(orderOnlyInfo.getData().getSjfname());
                        onlyFromOldData.setSjfcarno(orderOnlyInfo.getData().getSjfcarno());
                        onlyFromOldData.setSjfmobile(orderOnlyInfo.getData().getSjfmobile());

                        Intent intent = new Intent(mContext, Send2GoodsStep1Activity.class);
                        // The order travels as an Intent extra, so OrderOnlyInfo.OrderInfoBean
                        // must be Parcelable or Serializable for putExtra to accept it.
                        intent.putExtra("orderInfo", onlyFromOldData);
                        ((Activity) mContext).startActivityForResult(intent, 1056);
                    }


                } else {
                    ToastUtils.showToast("网络错误" + status);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 选定城市或从货物详情返回后
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that is not CitySelectActivity.RESULT_CODE with data, such as backing out of
        // the picker, resets the filter to 全国 with an empty code. In both cases the list is then
        // refreshed.
        if (requestCode == REQUEST_CODE_SELECT_CITY_START) {
            if (resultCode == CitySelectActivity.RESULT_CODE && data != null) {
                String placeName = data.getStringExtra("areaName");
                String placeCode = data.getStringExtra("areaCode");
                tvStart.setText(placeName);
                start_place = placeCode;
            } else {
                tvStart.setText("全国");
                start_place = "";
            }
            swiperefresh.autoRefresh();
        }
        if (requestCode == REQUEST_CODE_SELECT_CITY_END) {
            if (resultCode == CitySelectActivity.RESULT_CODE && data != null) {
                String placeName = data.getStringExtra("areaName");
                String placeCode = data.getStringExtra("areaCode");
                tvEnd.setText(placeName);
                end_place = placeCode;
            } else {
                tvEnd.setText("全国");
                end_place = "";
            }
            swiperefresh.autoRefresh();
        }
        if (requestCode == REQUEST_CODE_FINISH_CONFIRM && resultCode == RESULT_CODE_FINISH_CONFIRM) {
            // This check guards against a result arriving while the view is unbound and
            // swiperefresh is null.
            if (swiperefresh != null)
                swiperefresh.autoRefresh();
        }
    }

    private void screenOldDay() {
        // The four labels are rebuilt on every open, so the list given to the popup's adapter
        // always holds exactly these entries.
        if (labelData == null) {
            labelData = new ArrayList<>();
        } else {
            labelData.clear();
        }
        labelData.add("今天");
        labelData.add("近三天");
        labelData.add("近一周");
        labelData.add("近一月");
        // The popup is anchored to lineStart even though it is opened from lineScreen.
        PopupOpenHelper helper = new PopupOpenHelper(getContext(), lineStart, R.layout.popup_choice_old_day);
        helper.openPopupWindow(false, Gravity.TOP);
        helper.setOnPopupViewClick(new PopupOpenHelper.ViewClickListener() {
            @Override
            public void onViewListener(PopupWindow popupWindow, View view) {
                RecyclerView recyLabel = (RecyclerView) view.findViewById(R.id.recy_label);
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                recyLabel.setLayoutManager(new GridLayoutManager(getContext(), 4));
                // Inside this callback the local label adapter shadows the list's adapter field,
                // so adapter here means the chip grid's adapter.
                final RecyLabelChoiceAdapter adapter = new RecyLabelChoiceAdapter(getContext(), labelData);
                adapter.setDelImgVisble(false);
                recyLabel.setAdapter(adapter);
                tvCancel.setOnClickListener(v -> helper.dismiss());
                // Only 确定 stores the choice and refreshes the list, which then sends fdate. Cancel
                // keeps the earlier screenChoiceItem.
                tvSure.setOnClickListener(v -> {
                    screenChoiceItem = adapter.getChoiceItem();
                    helper.dismiss();
                    swiperefresh.autoRefresh();
                });
            }
        });
    }

    /**
     * Both pickers pass onlyStep2City as true and differ only in their request code.
     */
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

    // 刷新动作
    private void setSwipRefresh() {
        // A refresh always starts again from page 1 with an empty list. Because mData is cleared
        // before the request, the list shows empty until the reply arrives.
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                mData.clear();
                adapter.notifyDataSetChanged();
                getSendList(pageNum, 10, 1);
            }
        });
        // Load-more neither clears the list nor changes pageNum. It relies on the success callback
        // having already advanced pageNum after the previous non-empty page.
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 加载下一页
                getSendList(pageNum, 10, 1);
            }
        });
    }

    // 从网络获取发单列表
    private void getSendList(int pageNum, int pageSize, int zstatus) {

        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM paramsBody = new RequestParamsFM();
        // mainid, the user code of the logged-in account, limits the list to that account's
        // orders.
        paramsBody.put("mainid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getUsercode());

        // 如果是筛选操作,需要加入筛选条件
        if (zstatus == 0) {
            paramsBody.put("fstatus", 0);
        } else if (zstatus == 1) {
            paramsBody.put("fstatus", 1);
            if (screenChoiceItem != -1) {
                paramsBody.put("fdate", screenChoiceItem);
            }
            if (start_place != null && !"".equals(start_place)) {
                paramsBody.put("fh", start_place);
            }
            if (end_place != null && !"".equals(end_place)) {
                paramsBody.put("sh", end_place);
            }
        } else if (zstatus == 2) {
            paramsBody.put("iscf", 1);// 是否为常发货源
        }

        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ORDER_SEND_LIST + "/" + pageNum + "/" + pageSize, params, paramsBody, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(final Request request, final IOException e) {
                if (swiperefresh == null)
                    return;
                // The callback cannot tell whether a refresh or a load-more started it, so both
                // are finished. Finishing the one that is not running has no visible effect.
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();
                ToastUtils.showToast(getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(final int status, final String result) {
                if (swiperefresh == null)
                    return;
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();
                if (status == 200) {
                    OrderInfo orderInfo = new Gson().fromJson(result, OrderInfo.class);
                    if (orderInfo.isOk()) {
                        // A null or empty page, or a reply that is not ok, adds nothing and leaves
                        // pageNum alone, but the adapter is still notified. After a refresh this
                        // shows the cleared, empty list.
                        if (orderInfo.getData() != null && orderInfo.getData().size() > 0) {
                            mData.addAll(orderInfo.getData());
                            DeliverGoodsHistoryFragment.this.pageNum++;
                        }
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showToast(getContext(), "网络错误" + status);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unbinds after super.onDestroyView. List callbacks that arrive later return early
        // once swiperefresh is null.
        unbinder.unbind();
    }

    // 获取删除原因
    private void getReasonFromInternet(int orderPosition) {
        // This fetches the delete-reason types, adds them to mReasonData without clearing earlier
        // entries, and then opens the delete popup for the same position. If the server returns no
        // reasons, the popup is not shown.
        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TSTYPE + "/2c90b4576e8bec96016e8bf65e550002", params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(final Request request, final IOException e) {
                ToastUtils.showToast(mContext, "网络错误，获取删除原因失败");
            }

            @Override
            public void onSuccess(final int status, final String result) {
                if (status == 200) {
                    TsTypeInfo tsTypeInfo = new Gson().fromJson(result, TsTypeInfo.class);
                    if (tsTypeInfo.isOk()) {
                        if (tsTypeInfo.getData() != null && tsTypeInfo.getData().size() > 0) {
                            mReasonData.addAll(tsTypeInfo.getData());
                            showDeleteView(orderPosition);
                        }
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络错误，获取删除原因失败" + status);
                }
            }
        });
    }

    private void setHistoryListener() {

    }

    // 弹出删除界面
    private void showDeleteView(int orderPostion) {
        View popupView = View.inflate(mContext, R.layout.dailog_delete_cf_ls_hy, null);
        final PopupWindow alertDialog = PopWindowUtil.getInstance().showPopupWindow(mContext, popupView);
        TextView tvTitle = (TextView) popupView.findViewById(R.id.tv_delete_cf_ls_title);
        TextView tvInfo = (TextView) popupView.findViewById(R.id.tv_delete_cf_ls_info);
        tvTitle.setText("删除此货源信息");
        tvInfo.setText("您好，请确认是否删除该历史货源信息");
        TextView pop_tv_cancle = (TextView) popupView.findViewById(R.id.pop_tv_cancle);
        TextView pop_tv_ok = (TextView) popupView.findViewById(R.id.pop_tv_ok);
        pop_tv_cancle.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        pop_tv_ok.setOnClickListener(v -> {
            // 执行删除
            deleteLshyOrder(orderPostion, alertDialog);
        });

    }

    // 没有使用原因选择的单纯历史货源删除
    private void deleteLshyOrder(int orderPostion, PopupWindow alertDialog) {
        // The cancel reason is always the fixed text 历史发货删除, sent as the cancelreason query
        // parameter.
        ProgressDialogUtil.startShow(mContext, "正在删除，请勿重复操作...");

        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        // mData.get runs while the request is being built, so the position must be valid when the
        // user confirms.
        final OrderInfo.OrderInfoBean order = mData.get(orderPostion);
        HttpOkhUtils.getInstance().doPutOnlyWithHeader(NetConfig.ORDER_SEND_DEL + "/{id}?id=" + order.getId() + "&cancelreason=历史发货删除", params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(final Request request, final IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(final int status, final String result) {
                ProgressDialogUtil.hideDialog();
                if (status == 200) {
                    CommenInfo commenInfo = new Gson().fromJson(result, CommenInfo.class);
                    if (commenInfo.isOk()) {
                        // The popup closes and the row is removed only when the server reports ok.
                        // Other 200 replies leave both unchanged.
                        alertDialog.dismiss();
                        // The row is removed by the order captured when the request was sent,
                        // so changes to the list before the reply do not affect other rows.
                        mData.remove(order);
                        adapter.upDataList(mData);
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络错误" + status);
                }
            }
        });
    }

    /**
     * This works like deleteLshyOrder, except the cancel reason comes from the caller and the row
     * is removed by index. The index is read again when the reply arrives, not captured as an
     * order object beforehand.
     */
    private void deleteOrder(int orderPostion, String cancelReason, PopupWindow alertDialog) {
        ProgressDialogUtil.startShow(mContext, "正在删除，请勿重复操作...");

        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        HttpOkhUtils.getInstance().doPutOnlyWithHeader(NetConfig.ORDER_SEND_DEL + "/{id}?id=" + mData.get(orderPostion).getId() + "&cancelreason=" + cancelReason, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(final Request request, final IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(final int status, final String result) {
                ProgressDialogUtil.hideDialog();
                if (status == 200) {
                    CommenInfo commenInfo = new Gson().fromJson(result, CommenInfo.class);
                    if (commenInfo.isOk()) {
                        alertDialog.dismiss();
                        // Removing by index takes whichever row is at that position when the reply
                        // arrives. Other changes to mData during the request shift which row that
                        // is.
                        mData.remove(orderPostion);
                        adapter.upDataList(mData);
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络错误" + status);
                }
            }
        });
    }
}
