/*
 * Shows the cargo owner's posted orders as a paged list, with the query and row actions chosen by
 * mType (0, 1 or 2). initView looks up the filter views, wires pull-to-refresh and load-more,
 * builds the row adapter over mData, and loads page 1. getSendList's callback either replaces or
 * appends to mData, which the adapter shares. Row buttons start three flows: deleting an order
 * after picking a reason, viewing or revoking an assignment through the presenter, and a
 * start-signing chain (initInterFace, getDriverList, popWindow, toConfirmOrderView) that passes
 * order details along in the shared field data. City picks, the day filter, login events and
 * confirmation results all reload the list from page 1.
 */
package com.bt.smart.cargo_owner.module.shipments;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.adapter.RecyLabelChoiceAdapter;
import com.bt.smart.cargo_owner.adapter.TsTypeAdapter;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.messageInfo.TsTypeInfo;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.shipments.bean.AssignDriverPriceBean;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.ConfirmAgreementPresenter;
import com.bt.smart.cargo_owner.module.shipments.view.ConfirmAgreementView;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.PopupOpenHelper;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ShowCallUtil;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.bt.smart.cargo_owner.widget.web.CommonLooksWebActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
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
 * Serves as the presenter's view (results arrive through the getXxxSuc and getXxxFail callbacks)
 * and as the click listener for the three filter views of the type-1 list.
 */
public class DeliverGoodsOnGoingFragment extends BaseFragment<ConfirmAgreementPresenter> implements ConfirmAgreementView, View.OnClickListener {
    /**
     * Chooses the list query in getSendList: 0 sends fstatus 0, 1 sends fstatus 1 plus optional
     * filters, and 2 sends iscf 1. It also turns off row clicks when it is 2, and initData reads
     * it, so setType must run before initView.
     */
    private int mType;
    /**
     * setSwipRefresh and initListView use both views without a null check, so they must be
     * assigned before initView runs.
     */
    ScrollListView lv_deliver_goods_on_going;
    SmartRefreshLayout swiperefresh;
    /**
     * The same list instance backs the adapter, so clearing or adding here and then calling
     * notifyDataSetChanged is how rows change; row clicks index straight into it.
     */
    private List<OrderInfo.OrderInfoBean> mData = new ArrayList<>();
    /**
     * The page most recently requested. It is reset to 1 by refresh, login events, refreshData and
     * revocation, raised by load-more, and lowered again by rollBackPage when that page fails.
     */
    private int pageNum = 1;
    /**
     * Holds whatever RecyLabelChoiceAdapter.getChoiceItem returned when the day popup was
     * confirmed, and getSendList sends it as fdate only for the type-1 list.
     */
    private int screenChoiceItem = -1;//筛选的时间条件，-1为不筛选
    private String fstatus;

    /**
     * Only statuses 110 and 117 reload the list; any other login status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        switch (loginEventBean.getLoginStatus()) {
            case 110:
            case 117:
                // A fragment that is not currently visible skips the reload, which is the same
                // rule refreshData follows.
                if (isVisible()) {
                    pageNum = 1;
                    getSendList(pageNum, 10, mType);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so events reach the fragment
        // for its whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before the superclass tears down stops the bus from delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        // The presenter is handed this fragment as its view, so each of its requests reports back
        // through one of the callbacks at the end of the class.
        return new ConfirmAgreementPresenter(this);
    }

    /**
     * Both loading hooks do nothing, so presenter requests show no indicator from this fragment.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void initView() {
        // initViewss has to run first, because initData may call setHistoryListener, which
        // attaches listeners to the views found there.
        initViewss();
        initData();
    }

    private LinearLayout line_start;
    private LinearLayout line_end;
    private LinearLayout line_screen;
    private TextView tv_start;
    private TextView tv_end;
    private TextView tv_screen;

    private void initViewss() {
        // These views are looked up in the hosting activity's layout, not in the fragment's own
        // view, so the filter bar has to live in the activity; setHistoryListener needs them to be
        // non-null when mType is 1.
        line_start = (LinearLayout) getActivity().findViewById(R.id.line_start);
        line_end = (LinearLayout) getActivity().findViewById(R.id.line_end);
        line_screen =(LinearLayout) getActivity().findViewById(R.id.line_screen);
        tv_start = (TextView) getActivity().findViewById(R.id.tv_start);
        tv_end = (TextView) getActivity().findViewById(R.id.tv_end);
        tv_screen =(TextView) getActivity().findViewById(R.id.tv_screen);
    }

    private void initData() {
        // Listeners and the adapter are set up before the first request, because getSendList's
        // callback calls adapter.notifyDataSetChanged.
        setSwipRefresh();
        initListView();
        // Only the type-1 list gets the start, end and day filter controls.
        if (mType==1){

            setHistoryListener();
        }
        pageNum = 1;
        getSendList(pageNum, 10, mType);
    }

    /**
     * Created in initListView; deleteOrder and getSendList's callback both use it to redraw rows.
     */
    private CommonAdapter<OrderInfo.OrderInfoBean> adapter=null;

    private void initListView() {
       // convert is called for each visible row with that row's order, and every view state set
       // below has to be set for each order because row views are recycled.
       adapter =new CommonAdapter<OrderInfo.OrderInfoBean>(getActivity(), mData, R.layout.item_deliver_goods_list) {
            @Override
            public void convert(ComViewHolder holder, OrderInfo.OrderInfoBean datas) {
                TextView tv_order_no = (TextView) holder.getView(R.id.tv_order_no);
                tv_order_no.setText(datas.getOrderno());
                TextView tv_date = (TextView) holder.getView(R.id.tv_date);
                tv_date.setText(datas.getFaddtime());
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                // The fee is shown with a per-trip suffix.
                tv_price.setText(datas.getFfee() + "/趟");
                TextView tv_fh = (TextView) holder.getView(R.id.tv_fh);
                tv_fh.setText(MyTextUtils.getPlace(datas.getCfd()));
                TextView tv_sh = (TextView) holder.getView(R.id.tv_sh);
                tv_sh.setText(MyTextUtils.getPlace(datas.getMdd()));
                TextView tv_goods_name = (TextView) holder.getView(R.id.tv_goods_name);
                tv_goods_name.setText(datas.getGoodsname());
                TextView tv_goods_weight = (TextView) holder.getView(R.id.tv_goods_weight);
                // The weight and volume label is built from both weight fields and both volume
                // fields.
                tv_goods_weight.setText(LabelUtil.getWeightVolume(datas.getFweight(), datas.getFweight1(), datas.getFvolume(), datas.getFvolume1()));
                TextView mTvDeliverGoodsListStatus = (TextView) holder.getView(R.id.tv_deliver_goods_list_status);
                LinearLayout mLlItemShipmentsOrderNomal = (LinearLayout) holder.getView(R.id.ll_item_shipments_order_nomal);//正常接单视图
                LinearLayout mLlItemShipmentsOrder = (LinearLayout) holder.getView(R.id.ll_item_shipments_order);//指派接单视图
                //--------------------------指派视图
                RoundedImageView mIvItemShipmentsOrderZpDiverHead = (RoundedImageView) holder.getView(R.id.iv_item_shipments_order_zp_diver_head);
                TextView mTvItemShipmentsOrderZpDiverName = (TextView) holder.getView(R.id.tv_item_shipments_order_zp_diver_name);
                ImageView iv_item_shipments_order_zp_diver_call = (ImageView) holder.getView(R.id.iv_item_shipments_order_zp_diver_call);
                TextView tv_item_shipments_order_zp_fq_qy = (TextView) holder.getView(R.id.tv_item_shipments_order_zp_fq_qy);
                TextView tv_item_shipments_order_zp_cx_zd = (TextView) holder.getView(R.id.tv_item_shipments_order_zp_cx_zd);
                //--------------
                String carType = "";
                // The literal unlimited-length label is shown as it is, and any other value goes
                // through LabelUtil.getCarLength. An empty result hides the tag, so a row with no
                // length shows no empty badge.
                if ("不限车长".equals(datas.getCarlength())) {
                    carType = datas.getCarlength();
                } else {
                    carType = LabelUtil.getCarLength(datas.getCarlength());
                }
                TextView tvLabel = holder.getView(R.id.tv_goods_length);
                if ("".equals(carType)) {
                    tvLabel.setVisibility(View.GONE);
                } else {
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(carType);
                }
                TextView tvCar = holder.getView(R.id.tv_car);
                // Shows the use type and the car type separated by a slash.
                tvCar.setText(datas.getUse_cartype() + "/" + datas.getCartype());
                TextView tv_looks = (TextView) holder.getView(R.id.tv_looks);
                TextView tv_calls = (TextView) holder.getView(R.id.tv_calls);
                TextView tv_bjs = (TextView) holder.getView(R.id.tv_bjs);
                tv_looks.setText(datas.getLooks());
                tv_calls.setText(datas.getCalls());
                tv_bjs.setText(datas.getBjs());
                // The delete button and the status tag are made visible again on every bind,
                // because status B or 3A hides the button or the default branch hides the tag, and
                // a recycled view would keep that state.
                TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
                tv_delete.setVisibility(View.VISIBLE);
                mTvDeliverGoodsListStatus.setVisibility(View.VISIBLE);
                //正常订单状态处理
                int bjs = Integer.parseInt(datas.getBjs());
                // Maps fstatus to a status tag and a button label. For example, fstatus "0" with
                // bjs "2" passes the count check and shows the quoted tag instead of the
                // not-accepted one.
                if ("0".equals(datas.getFstatus())) {
                    mTvDeliverGoodsListStatus.setText("未接单");
                    mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_wjd));
                    if (bjs > 0) {
                        mTvDeliverGoodsListStatus.setText("已报价");
                        mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_ybj));
                    }
                    tv_delete.setText("删除货源");
                } else if ("2B".equals(datas.getFstatus())) {
                    mTvDeliverGoodsListStatus.setText("");
                    mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_dqy));
                    tv_delete.setText("确认签约");
                } else if ("1".equals(datas.getFstatus())) {
                    mTvDeliverGoodsListStatus.setText("已接单");
                    mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_yjd));
                    tv_delete.setText("删除货源");
                } else if ("2".equals(datas.getFstatus())) {
                    mTvDeliverGoodsListStatus.setText("货主已签");
                    mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_hzyq));
                    tv_delete.setText("删除货源");
                } else if ("B".equals(datas.getFstatus()) || "3A".equals(datas.getFstatus())) {
                    mTvDeliverGoodsListStatus.setText("待司机签约");
                    mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_dssqy));
                    tv_delete.setText("撤销签约");
                    tv_delete.setVisibility(View.GONE);//司机签约不可撤销
                } else if ("3".equals(datas.getFstatus())) {
                    mTvDeliverGoodsListStatus.setText("司机已签");
                    mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_sjyq));
                    tv_delete.setText("删除货源");
                } else {
                    tv_delete.setText("删除货源");
                    mTvDeliverGoodsListStatus.setVisibility(View.GONE);
                }
                //-------------------------------------
                //指派视图数据处理
                if (!"0".equals(datas.getAssign_status())) {
                    mLlItemShipmentsOrder.setVisibility(View.VISIBLE);//指派视图
                    mLlItemShipmentsOrderNomal.setVisibility(View.GONE);//正常规划视图
                    Glide.with(getActivity()).load(datas.getFphoto()).into(mIvItemShipmentsOrderZpDiverHead);
                    mTvItemShipmentsOrderZpDiverName.setText(datas.getFname());
                    // The call icon opens a dialog for the assigned driver's mobile number.
                    iv_item_shipments_order_zp_diver_call.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void safeClick(View view) {
                            ShowCallUtil.showCallDialog(mContext, datas.getFmobile());
                        }
                    });
                    // Both assigned-row buttons start hidden, so an assign_status not handled by a
                    // case ends with neither shown.
                    tv_item_shipments_order_zp_fq_qy.setVisibility(View.GONE);
                    tv_item_shipments_order_zp_cx_zd.setVisibility(View.GONE);
                    switch (datas.getAssign_status()) {
                        // Statuses "1" and "3" both offer revoking the assignment and differ only
                        // in badge.
                        case "1"://未接单(待接单)
                            tv_item_shipments_order_zp_fq_qy.setVisibility(View.GONE);
                            tv_item_shipments_order_zp_cx_zd.setVisibility(View.VISIBLE);
                            mTvDeliverGoodsListStatus.setText("");
                            mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_zp_wjd));
                            break;
                        case "3":
                            tv_item_shipments_order_zp_fq_qy.setVisibility(View.GONE);
                            tv_item_shipments_order_zp_cx_zd.setVisibility(View.VISIBLE);
                            mTvDeliverGoodsListStatus.setText("");
                            mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_zp_jjd));
                            break;
                        case "4"://待签约
                            // Inside status "4" the branch follows fstatus: "2B" offers viewing
                            // the contract, B or 3A offers nothing, and any other value offers
                            // starting the signing.
                            if ("4".equals(datas.getAssign_status()) && "2B".equals(datas.getFstatus())) {
                                tv_item_shipments_order_zp_fq_qy.setVisibility(View.VISIBLE);
                                tv_item_shipments_order_zp_cx_zd.setVisibility(View.GONE);
                                mTvDeliverGoodsListStatus.setText("");
                                mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_zp_dqy));
                                //查看合同
                                tv_item_shipments_order_zp_fq_qy.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void safeClick(View v) {
                                        // The presenter requests the contract with the token, the
                                        // register id and the order id; on success
                                        // getLooksSignContractSuc opens the returned URL.
                                        mPresenter.getLooksSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                                                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                                                datas.getId());
                                    }
                                });
                            }else if ("4".equals(datas.getAssign_status()) && ("B".equals(datas.getFstatus()) || "3A".equals(datas.getFstatus()))){
                                tv_item_shipments_order_zp_fq_qy.setVisibility(View.GONE);
                                tv_item_shipments_order_zp_cx_zd.setVisibility(View.GONE);
                                mTvDeliverGoodsListStatus.setText("");
                                mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_zp_sjdqy));

                            }else {
                                // Starting the signing begins the initInterFace chain, which ends
                                // in ConfirmAgreementActivity.
                                tv_item_shipments_order_zp_fq_qy.setVisibility(View.VISIBLE);
                                tv_item_shipments_order_zp_cx_zd.setVisibility(View.GONE);
                                mTvDeliverGoodsListStatus.setText("");
                                mTvDeliverGoodsListStatus.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.fh_status_zp_yjd));
                                //发起签约
                                tv_item_shipments_order_zp_fq_qy.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void safeClick(View v) {
                                        //查看报价
                                        initInterFace(datas.getId());
                                    }
                                });
                            }

                            break;

                        default:

                            break;
                    }


                } else {
                    mLlItemShipmentsOrder.setVisibility(View.GONE);//指派视图
                    mLlItemShipmentsOrderNomal.setVisibility(View.VISIBLE);//正常规划视图
                }

                // The action is picked from the label shown at click time, so the revoke label set
                // for B or 3A does nothing here.
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("确认签约".equals(tv_delete.getText().toString())) {
                            // Records the tapped order's id and status in fields before asking the
                            // presenter for the contract, whose success opens the web view.
                            orderId = datas.getId();
                            fstatus = datas.getFstatus();
                            mPresenter.getLooksSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                                    UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                                    datas.getId());
                        } else if ("删除货源".equals(tv_delete.getText().toString())) {
                            // Reasons are fetched once and cached for all rows. The list is set to
                            // an empty one before the request so the callback can fill it; a
                            // failed fetch leaves it empty, and the next delete tap fetches again.
                            if (mReasonData == null || mReasonData.size() == 0) {
                                mReasonData = new ArrayList<>();
                                // The row's order is captured at click time and is the one that
                                // gets deleted.
                                getReasonFromInternet(datas);
                            } else {
                                // Cached reasons open the dialog at once without a request.
                                showDeleteView(datas);

                            }
                        }
                    }
                });
                // Opens the detail screen showing the normal contact-driver page, reading the
                // order through the holder's current position rather than the captured row data.
                holder.getView(R.id.tv_callHistory).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShipmentsDetailsActivity.class);
                        intent.putExtra("orderId", mData.get(holder.getPosition()).getId());
                        intent.putExtra("fstatus", mData.get(holder.getPosition()).getFstatus());
                        intent.putExtra("viewType", mType);
                        intent.putExtra("showFrag", 0);//显示正常联系司机
                        // Using REQUEST_CODE_FINISH_CONFIRM means a confirmation result from the
                        // detail screen refreshes the list.
                        startActivityForResult(intent, REQUEST_CODE_FINISH_CONFIRM);
                    }
                });
                tv_item_shipments_order_zp_cx_zd.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // After the confirmation popup, the presenter revokes the assignment with
                        // flag "1"; success reloads page 1 through getRevocationCarrierSuc.
                        PopWindowUtil.getInstance().showPopupWindow(getActivity(), "确定撤销指定吗？", () ->
                                mPresenter.getRevocationCarrierDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), datas.getId(), "1",
                                        UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId())
                        );
                    }
                });
            }
        };
        lv_deliver_goods_on_going.setAdapter(adapter);
        lv_deliver_goods_on_going.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows in the fuel-deduction list (type 2) open nothing.
                if (mType==2)return;
                // Unassigned orders open ShipmentsDetailsActivity; assigned ones open
                // AssignShipmentsDetailsActivity with type "default". Both pass the order id,
                // status and list type.
                if ("0".equals(mData.get(i).getAssign_status())) {
                    Intent intent = new Intent(getContext(), ShipmentsDetailsActivity.class);
                    intent.putExtra("orderId", mData.get(i).getId());
                    intent.putExtra("fstatus", mData.get(i).getFstatus());
                    intent.putExtra("viewType", mType);

                    startActivityForResult(intent, REQUEST_CODE_FINISH_CONFIRM);//返回后执行刷新
                } else {
                    Intent intent = new Intent(getContext(), AssignShipmentsDetailsActivity.class);
                    intent.putExtra("orderId", mData.get(i).getId());
                    intent.putExtra("fstatus", mData.get(i).getFstatus());
                    intent.putExtra("viewType", mType);
                    intent.putExtra("type","default");
                    startActivityForResult(intent, REQUEST_CODE_FINISH_CONFIRM);//返回后执行刷新
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Only the three filter views registered in setHistoryListener reach this method, so other
        // ids fall through.
        switch (view.getId()) {
            case R.id.line_start://出发地
                selectStartPlace();
                break;
            case R.id.line_end://目的地
                selectEndPlace();
                break;
            case R.id.line_screen://筛选
                screenOldDay();
                break;

        }
    }

    //--------------------------选择城市---------------------------------------
    private int REQUEST_CODE_SELECT_CITY_START = 1002;
    /**
     * Request codes tell onActivityResult which screen is returning; the two city codes pick which
     * filter to update.
     */
    private int REQUEST_CODE_SELECT_CITY_END = 1003;
    private int REQUEST_CODE_FINISH_CONFIRM = 1010;
    /**
     * Only this result code, returned under REQUEST_CODE_FINISH_CONFIRM, triggers a refresh; any
     * other result leaves the list as it is.
     */
    private int RESULT_CODE_FINISH_CONFIRM = 9999;//确认成功标识返回结果码

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //-----------选择行政区域
        if (requestCode == REQUEST_CODE_SELECT_CITY_START) {
            // Any other outcome, such as leaving the picker without choosing, resets the label to
            // nationwide and clears the code, so cancelling removes that filter.
            if (resultCode == CitySelectActivity.RESULT_CODE&&data!=null) {
                String name = data.getStringExtra("areaName");
                String code = data.getStringExtra("areaCode");
                this.tv_start.setText(name);
                start_place = code;
            } else {
                this.tv_start.setText("全国");
                start_place = "";
            }
            // autoRefresh fires the OnRefreshListener, which reloads page 1 with the updated place
            // codes.
            swiperefresh.autoRefresh();

        }
        if (requestCode == REQUEST_CODE_SELECT_CITY_END) {
            if (resultCode == CitySelectActivity.RESULT_CODE&&data!=null) {
                String name = data.getStringExtra("areaName");
                String code = data.getStringExtra("areaCode");
                this.tv_end.setText(name);
                end_place=code;
            } else {
                this.tv_end.setText("全国");
                end_place="";
            }
            swiperefresh.autoRefresh();
        }
        //返回结束确认的刷新码
        if (requestCode == REQUEST_CODE_FINISH_CONFIRM && resultCode == RESULT_CODE_FINISH_CONFIRM) {
            // The refresh layout is checked for null before use, since this result can arrive when
            // the view may not be bound.
            if (swiperefresh != null)
                swiperefresh.autoRefresh();
        }

    }

    /**
     * Reused between popups and cleared before refilling, so opening the popup again does not
     * duplicate the four labels.
     */
    private List<String> labelData;

    private void screenOldDay() {
        if (labelData == null) {
            labelData = new ArrayList<>();
        } else {
            labelData.clear();
        }
        labelData.add("今天");
        labelData.add("近三天");
        labelData.add("近一周");
        labelData.add("近一月");
        // The popup is anchored to the start-place view and opened at the top.
        PopupOpenHelper popupOpenHelper = new PopupOpenHelper(getContext(), line_start, R.layout.popup_choice_old_day);
        popupOpenHelper.openPopupWindow(false, Gravity.TOP);
        popupOpenHelper.setOnPopupViewClick(new PopupOpenHelper.ViewClickListener() {
            @Override
            public void onViewListener(PopupWindow popupWindow, View popViewHead) {
                RecyclerView mRecyLabel = (RecyclerView) popViewHead.findViewById(R.id.recy_label);
                TextView tvCancel = (TextView) popViewHead.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) popViewHead.findViewById(R.id.tv_sure);
                //----------------
                mRecyLabel.setLayoutManager(new GridLayoutManager(getContext(), 4));
                RecyLabelChoiceAdapter adapter = new RecyLabelChoiceAdapter(getContext(), labelData);
                adapter.setDelImgVisble(false);
                mRecyLabel.setAdapter(adapter);
                //-------------------

                //-----------------
                //取消
                tvCancel.setOnClickListener((view) -> popupOpenHelper.dismiss());
                //确定
                tvSure.setOnClickListener((view) -> {
                    // The choice is stored only on confirm; cancelling keeps the previous filter.
                    // autoRefresh then reloads from page 1.
                    screenChoiceItem = adapter.getChoiceItem();
                    popupOpenHelper.dismiss();
                    swiperefresh.autoRefresh();
                });
                //--------------------



            }
        });
    }

    /**
     * An empty string means no place filter; getSendList leaves out fh and sh when they are empty
     * or null.
     */
    private String start_place="";
    private String end_place="";
    /**
     * Set from the row whose confirm-signing button was tapped.
     */
    private String orderId;

    private void selectEndPlace() {
        Intent intent = new Intent(getContext(), CitySelectActivity.class);
        // Both pickers pass the same city-only flag; only the request code tells their results
        // apart.
        intent.putExtra("onlyStep2City", true);//不要省会级别的下级是区/县
        startActivityForResult(intent, REQUEST_CODE_SELECT_CITY_END);
    }

    private void selectStartPlace() {
        Intent intent = new Intent(getContext(), CitySelectActivity.class);
        intent.putExtra("onlyStep2City", true);//不要省会级别的下级是区/县
        startActivityForResult(intent, REQUEST_CODE_SELECT_CITY_START);
    }

    private void setHistoryListener() {
        // The fragment itself listens, and onClick dispatches on the view id.
        line_start.setOnClickListener(this);
        line_end.setOnClickListener(this);
        line_screen.setOnClickListener(this);
    }


    private void setSwipRefresh() {
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is stopped at once instead of waiting for the response, and the
                // reload starts again from page 1 with the current filters.
                swiperefresh.finishRefresh();
                pageNum = 1;
                getSendList(pageNum, 10, mType);

            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer spinner is also stopped before the request returns.
                swiperefresh.finishLoadMore();
                // The page counter advances on every load-more and is rolled back on a network
                // error or non-200 response, so the next load-more asks for the same page again.
                pageNum++;
                getSendList(pageNum, 10, mType);

            }
        });
    }


    private void getSendList(int pageNum, int per, int mType) {
        // Two parameter sets: the first carries the token header, the second the query parameters.
        RequestParamsFM mRequestParamsFM = new RequestParamsFM();
        mRequestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("mainid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getUsercode());
        // Any mType other than 0, 1 or 2 sends only mainid.
        if (mType == 0) {//0是未报价1发布中 2燃料抵扣专区
            requestParamsFM.put("fstatus", 0);
        } else if (mType==1){//1发布中
            requestParamsFM.put("fstatus", 1);
            if (screenChoiceItem!=-1){
                // The day filter is sent only when one was chosen.
                requestParamsFM.put("fdate", screenChoiceItem);
            }
            if (start_place!=null&&!"".equals(start_place)){
                requestParamsFM.put("fh", start_place);//出发地行政区域编码
            }
            if (end_place!=null&&!"".equals(end_place)){
                requestParamsFM.put("sh", end_place);//目的地行政区域编码
            }
        }else if (mType==2){//2燃料抵扣专区
            requestParamsFM.put("iscf",1);
        }
        // Page and page size are path segments; for example, load-more to page 3 requests the
        // send-list URL followed by /3/10.
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ORDER_SEND_LIST + "/" + pageNum + "/" + per, mRequestParamsFM, requestParamsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(getContext(), "网络连接错误");
                // The page this request asked for is passed, so rollBackPage can tell whether it
                // is still the current page.
                rollBackPage(pageNum);
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                if (statusCode != 200) {
                    ToastUtils.showToast(getContext(), "网络错误" + statusCode);
                    rollBackPage(pageNum);
                    return;
                }
                // When isOk is false the list and adapter are left unchanged, with no message.
                OrderInfo orderInfo = new Gson().fromJson(responseBody, OrderInfo.class);
                if (orderInfo.isOk()) {
                    // Compares the page this request asked for, not the field of the same name, so
                    // only a page-1 request clears the list and load-more appends.
                    if (pageNum == 1) {
                        mData.clear();
                    }
                    // An empty or missing page adds nothing, but the adapter is still notified,
                    // which matters after a page-1 clear.
                    if (orderInfo.getData() != null && orderInfo.getData().size() > 0) {
                        mData.addAll(orderInfo.getData());
                    }
                    adapter.notifyDataSetChanged();
                }

            }

        });
    }

    /**
     * Lowers the counter only when the failed page is above 1 and is still the current page. For
     * example, a failed page 3 with pageNum 3 moves back to 2; if a refresh has since reset
     * pageNum to 1, 1 differs from 3 and nothing changes.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && this.pageNum == failedPage) {
            this.pageNum--;
        }
    }

    /**
     * Must be called before the view is initialised, because initData and getSendList read mType.
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * For hosts to reload page 1; a hidden fragment ignores it.
     */
    public void refreshData() {
        if (isVisible()) {
            pageNum = 1;
            getSendList(pageNum, 10, mType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getViewResId() {
        // The fragment's own layout, inflated by the base class.
        return R.layout.frame_deliver_goods_on_going;
    }


    //_-----------------------删除功能----------------------

    private List<TsTypeInfo.DataBean> mReasonData;

    //_-------------------------------------
    private void getReasonFromInternet(OrderInfo.OrderInfoBean order) {
        RequestParamsFM mRequestParamsFM = new RequestParamsFM();
        mRequestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // Only the token header is sent; the reason list comes from TSTYPE with a fixed id path
        // segment.
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TSTYPE + "/2c90b4576e8bec96016e8bf65e550002", mRequestParamsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(mContext, "网络错误，获取删除原因失败");
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                if (statusCode != 200) {
                    ToastUtils.showToast(mContext, "网络错误，获取删除原因失败" + statusCode);
                    return;
                }
                TsTypeInfo tsTypeInfo = new Gson().fromJson(responseBody, TsTypeInfo.class);
                // Only an ok, non-empty answer replaces the cache and opens the dialog for the
                // order captured at click time; anything else leaves the cache empty and shows
                // nothing.
                if (tsTypeInfo.isOk() && tsTypeInfo.getData() != null && tsTypeInfo.getData().size() > 0) {
                    mReasonData.clear();
                    mReasonData.addAll(tsTypeInfo.getData());
                    showDeleteView(order);
                }
            }
        });
    }

    private void showDeleteView(OrderInfo.OrderInfoBean order) {
        // A new dialog is inflated on each call; tv_back only closes it.
        View inflateView = View.inflate(mContext, R.layout.dailog_delete_reason, null);
        PopupWindow dialogHelper = PopWindowUtil.getInstance().showPopupWindow(mContext, inflateView);
        View back = inflateView.findViewById(R.id.tv_back);
        back.setOnClickListener(v -> dialogHelper.dismiss());
        ListView mLvReason = (ListView) inflateView.findViewById(R.id.lv_reason);
        mLvReason.setAdapter(new TsTypeAdapter(mContext, mReasonData));
        mLvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a reason deletes at once, using that reason's typename, with no further
                // confirmation.
                deleteOrder(order, mReasonData.get(i).getTypename(), dialogHelper);
            }
        });

    }

    private void deleteOrder(OrderInfo.OrderInfoBean deletedItem, String cancelreason, PopupWindow dialogHelper) {
        // The progress dialog is hidden in both callbacks before anything else.
        ProgressDialogUtil.startShow(mContext, "正在删除，请勿重复操作...");
        RequestParamsFM mRequestParamsFM = new RequestParamsFM();
        mRequestParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // The order id and the chosen reason go in the query string of a PUT that carries only the
        // token header.
        HttpOkhUtils.getInstance().doPutOnlyWithHeader(NetConfig.ORDER_SEND_DEL + "/{id}?id=" + deletedItem.getId() + "&cancelreason=" + cancelreason, mRequestParamsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                ProgressDialogUtil.hideDialog();
                if (statusCode != 200) {
                    ToastUtils.showToast(mContext, "网络错误" + statusCode);
                    return;
                }
                CommenInfo commenInfo = new Gson().fromJson(responseBody, CommenInfo.class);
                if (commenInfo.isOk()) {
                    // The dialog closes only on success; after an error it stays open so another
                    // reason can be tapped.
                    dialogHelper.dismiss();
                    // Removes the order captured when the delete was started, then hands the
                    // same list back to the adapter.
                    mData.remove(deletedItem);
                    // After the removal by object, the adapter is handed the same list, so that
                    // row disappears.
                    adapter.upDataList(mData);
                }
            }
        });
    }

    //-- -------确认签约----------------------
    private OrderOnlyInfo.OrderInfoBean data;


    /**
     * First step of the signing chain: loads the order, stores it in data, and only on success
     * moves on to getDriverList.
     */
    private void initInterFace(String orderId) {
        RequestParamsFM getrequest = new RequestParamsFM();
        getrequest.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT + "/" + orderId, getrequest, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                ProgressDialogUtil.hideDialog();
                if (statusCode != 200) {
                    ToastUtils.showToast(getActivity(), "网络错误");
                    return;
                }
                OrderOnlyInfo workCooperationActivieData = new Gson().fromJson(responseBody, OrderOnlyInfo.class);
                if (workCooperationActivieData.isOk()) {
                    OrderOnlyInfo.OrderInfoBean orderInfoBean = workCooperationActivieData.getData();
                    data = orderInfoBean;
                    getDriverList(orderId);
                }
            }
        });
    }

    /**
     * Fetches the assigned driver's price data for the order; on success it opens the deposit
     * dialog with the driver fields and the oil-card amount from data.
     */
    private void getDriverList(String orderId) {
        RequestParamsFM getrequest = new RequestParamsFM();
        getrequest.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("orderId", orderId);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ASSIGNDRIVERPRICE, getrequest, requestParamsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Both spinners are stopped in both callbacks.
                if (swiperefresh != null) {
                    swiperefresh.finishRefresh();
                    swiperefresh.finishLoadMore();
                }
                ToastUtils.showToast(getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                if (swiperefresh != null) {
                    swiperefresh.finishRefresh();
                    swiperefresh.finishLoadMore();
                }
                if (statusCode != 200) {
                    ToastUtils.showToast(getContext(), "网络错误" + statusCode);
                    return;
                }
                AssignDriverPriceBean assignDriverPriceBean = new Gson().fromJson(responseBody, AssignDriverPriceBean.class);
                if (assignDriverPriceBean.isOk()) {
                    popWindow(assignDriverPriceBean.getData().getSjfee(), assignDriverPriceBean.getData().getDbz_ffee(), data.getFoilcard(),
                            assignDriverPriceBean.getData().getFcarno(),
                            assignDriverPriceBean.getData().getDriverorderid(),
                            assignDriverPriceBean.getData().getFname(),
                            assignDriverPriceBean.getData().getDriver_id());
                }
            }

        });
    }


    //----------------------签约保证金------------------
    private void popWindow(String sjfee, String dbz_ffee, String foilcard, String carNum, String driverorderid, String sjName, String diverId) {
        // Deposit dialog: collects the agreed deposit and the empty-run guarantee, checks them
        // against the freight, writes them into data and opens the confirmation screen.
        View inflate = View.inflate(mContext, R.layout.pop_baozhengjing, null);
        PopupWindow dialogHelper = PopWindowUtil.getInstance().showPopupWindow(mContext, inflate);
        TextView mTvTitle = inflate.findViewById(R.id.tv_title);
        TextView mTvFee = inflate.findViewById(R.id.tv_fee);//总运费
        LinearLayout mLinearDj = inflate.findViewById(R.id.linear_dj);
        EditText mEtDj = inflate.findViewById(R.id.et_dj);
        EditText mEtMoney = inflate.findViewById(R.id.et_money);
        TextView mTvCancle = inflate.findViewById(R.id.tv_cancle);//取消
        TextView mTvSure = inflate.findViewById(R.id.tv_sure);//确定

        mTvFee.setText("¥ " + sjfee);
        // Every check below is based on the driver fee parsed from sjfee.
        double transFfee = MyNumUtils.getDoubleNum(sjfee);//总运费
        // Above 1000 the deposit field is shown, with a hint from 300 to the fee minus the oil
        // card, cut to an int. For example, fee 1500 and oil card 200.5 give 1299.5, shown as
        // 300-1299.
        if (transFfee > 1000) {
            mTvTitle.setText("运费定金和放空保证金");
            mLinearDj.setVisibility(View.VISIBLE);
            int dingjin = (int) (transFfee - MyNumUtils.getDoubleNum(foilcard));
            mEtDj.setHint("请填写已协商的定金(300-" + dingjin + "元)");
        }
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismiss();
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At or below 1000 no deposit is entered and the whole fee counts as the deposit.
                double dingJin = transFfee;//默认协定定金是总运费，超过1000的时候要输入
                // Checks run in order, and the first failure stops with a toast. For example, with
                // fee 1500 and oil card 200, a deposit of 250 fails the 300 minimum, 1400 fails
                // the 1300 ceiling, and 800 passes.
                if (transFfee > 1000) {//运费超过1000时校验输入的定金
                    dingJin = MyNumUtils.getDoubleNum(mEtDj.getText().toString());
                    if (dingJin == 0.0d) {
                        ToastUtils.showToast("托管定金必须大于0");
                        return;
                    }
                    if (dingJin < 300) {
                        ToastUtils.showToast("托管定金不能少于300");
                        return;
                    }
                    if (dingJin > (transFfee - MyNumUtils.getDoubleNum(foilcard))) {
                        ToastUtils.showToast("托管定金+油费已超出运费");
                        return;
                    }
                    if (MyNumUtils.isLagerSixPoint(dingJin)) {
                        ToastUtils.showToast("托管定金不能超过6位数");
                        return;
                    }
                }
                // The guarantee must be above zero, no more than the deposit and within the
                // six-digit check. For example, with fee 800 the deposit is 800, so a guarantee of
                // 900 is rejected.
                double baozhengjin = MyNumUtils.getDoubleNum(mEtMoney.getText().toString());//保证金
                if (baozhengjin == 0.0d) {
                    ToastUtils.showToast("保证金必须大于0");
                    return;
                }
                if (baozhengjin > dingJin) {
                    ToastUtils.showToast("保证金不能大于协议定金");
                    return;
                }
                if (MyNumUtils.isLagerSixPoint(baozhengjin)) {
                    ToastUtils.showToast("保证金不能超过6位数");
                    return;
                }
                SoftKeyboardUtils.hideSoftKeyboard(mContext, inflate);//关闭软键盘
                //发起合同
                if (data != null) {
                    data.setSjfname(sjName);//司机名称
                    data.setDriverorderid(driverorderid);//三方托方签订运单号码
                    data.setHbz_ffee(MyNumUtils.getDoubleStr2P(baozhengjin));//保证金
                    data.setSjffee(sjfee);
                    data.setXydj_ffee(MyNumUtils.getDoubleStr2P(dingJin));//协定运费定金
                }
                // The driver guarantee comes from the price data (dbz_ffee), and the empty-run
                // guarantee is the entered amount as a plain double string.
                toConfirmOrderView(dbz_ffee, carNum, String.valueOf(baozhengjin), diverId);
                dialogHelper.dismiss();//关闭弹窗
            }
        });
        //-------------------------


    }

    private void toConfirmOrderView(String sjbzj, String carNum, String fkbzj, String diverId) {
        Intent intent = new Intent(mContext, ConfirmAgreementActivity.class);
        // Extras are added only when data exists; the screen is started either way.
        if (data != null) {
            intent.putExtra("orderInfo", data);//第一次点击确认传入整体页面所需数据
            intent.putExtra("carNum", carNum);//选择的车牌号码
            intent.putExtra("sjbzj", sjbzj);//司机保证金
            intent.putExtra("fkbzj", fkbzj);//放空保证金+定金
            intent.putExtra("diverId", diverId);//司机的编码
        }
        // The same request code lets a successful confirmation refresh the list through
        // onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_FINISH_CONFIRM);
    }


    @Override
    public void getLooksSignContractSuc(LooksSignContracBean bean) {
        // Opens the contract URL returned by the presenter in the web view, with the sign-contract
        // title.
        Intent intent = new Intent(mContext, CommonLooksWebActivity.class);
        intent.putExtra("title", "签署合同");
        intent.putExtra("url", bean.getUrl());
        startActivity(intent);
    }

    @Override
    public void getBySigningSuc(String message) {

    }

    @Override
    public void getSignContractSuc(SignContractBean bean) {

    }

    @Override
    public void getSureSettlementSuc(String message) {

    }

    @Override
    public void getPreviewContractSuc(String message) {

    }

    @Override
    public void getCancelAbnormalSuc(String message) {

    }

    @Override
    public void getQuotationInformationSuc(GoodsDriverInfo.DriverBean bean) {

    }

    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderOnlyInfo.OrderInfoBean bean) {

    }

    @Override
    public void getLooksSignContractFail(String message) {
        // The presenter's failure message is shown as it is.
        showToast(message);
    }

    @Override
    public void getBySigningFail(String message) {

    }

    @Override
    public void getSignContractFail(String message) {

    }

    @Override
    public void getSureSettlementFail(String message) {

    }

    @Override
    public void getPreviewContractFail(String message) {

    }

    @Override
    public void getCancelAbnormalFail(String message) {

    }

    @Override
    public void getQuotationInformationFail(String message) {
        // The failure message is shown as a toast.
        showToast(message);
    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String message) {

    }

    @Override
    public void getRevocationCarrierSuc(String message) {
        // After a successful revocation the list reloads from page 1 so the row shows its new
        // state.
        showToast("已成功撤销");
        pageNum = 1;
        getSendList(pageNum, 10, mType);
    }

    @Override
    public void getRevocationCarrierFail(String code) {
        // Whatever string the presenter passes is shown directly as the toast text.
        showToast(code);
    }
}
