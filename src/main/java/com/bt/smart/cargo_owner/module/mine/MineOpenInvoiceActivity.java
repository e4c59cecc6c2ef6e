/*
 * Shows the orders that can be invoiced as a paged, filterable list, lets the user tick rows, and
 * sums the ticked rows' fees before passing their ids, count and total to the invoice confirmation
 * screen. Setup in initView builds the list adapter and both popups, then asks the presenter for
 * page 1. Every later query reuses the sort and filter fields that the popups write, and results
 * return through getMineCanMakeInvoiceSuc or getMineCanMakeInvoiceFail, which merge them into
 * mData or roll back the page counter. check() is the single place that recounts the selection and
 * refreshes the count and total labels. The EventBus registration made in initView is released in
 * onDestroy.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.adapter.PopupGridePriceAdapter3;
import com.bt.smart.cargo_owner.module.mine.adapter.PopupListAdapter1;
import com.bt.smart.cargo_owner.module.mine.bean.MineCanMakeInvoiceBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceAddressListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceNoteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressNumBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceSureConfirmBean;
import com.bt.smart.cargo_owner.module.mine.bean.PriceListBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManagePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManageView;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.viewmodel.CustomDatePicker;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票管理
 */
public class MineOpenInvoiceActivity extends BaseActivity<MineInvoiceManagePresenter> implements MineInvoiceManageView, View.OnClickListener {

    @BindView(R.id.tv_titlebar_title)
    TextView tv_title;
    @BindView(R.id.iv_parking_left)
    LinearLayout iv_left;
    /**
     * Labelled and styled in initView and routed to onClickListener, whose case for this id
     * gathers the ids of the ticked rows.
     */
    @BindView(R.id.tv_titlebar_right)
    TextView tv_right;
    @BindView(R.id.cart_listview)
    ScrollListView mListview;
    /**
     * Header select-all box. Its checked state is derived from the rows through setAllSelet, never
     * stored separately.
     */
    @BindView(R.id.cart_checkbox)
    CheckBox mCheckBox;
    /**
     * Shows the number of ticked rows as written by check(). On submit its text is read back and
     * sent as the "number" extra.
     */
    @BindView(R.id.cart_tv_num)
    TextView mTvNumber;
    /**
     * Shows the ticked rows' fee sum as written by check(). On submit its text is read back and
     * sent as the "money" extra.
     */
    @BindView(R.id.cart_tv_price)
    TextView mTotal;
    @BindView(R.id.tv_open_invoice_submit)
    TextView tv_open_invoice_submit;
    @BindView(R.id.ll_time_sort)
    LinearLayout ll_time_sort;
    @BindView(R.id.tv_time_sort)
    TextView tv_time_sort;
    @BindView(R.id.iv_time_sort)
    ImageView iv_time_sort;
    @BindView(R.id.ll_order_sort)
    LinearLayout ll_order_sort;
    @BindView(R.id.tv_order_sort)
    TextView tv_order_sort;
    @BindView(R.id.iv_order_sort)
    ImageView iv_order_sort;
    @BindView(R.id.shopingcart_gwc_null_ll)
    LinearLayout shoppingcart_gwc_null_ll;
    @BindView(R.id.shopingcart_tv_qgg)
    TextView shopingcart_tv_qgg;
    String shop_flag;
    int shop_num;
    LinearLayout buy_bootom;
    /**
     * Anchor that both popups drop down beneath.
     */
    @BindView(R.id.classification_view_line)
    View classification_view_line;

    /**
     * Backing list shared with mAdapter. Each bean's getBool flag is that row's selection state,
     * and all totals are derived from it.
     */
    private List<MineCanMakeInvoiceBean> mData;
    private CommonAdapter<MineCanMakeInvoiceBean> mAdapter;
    /**
     * These three are zeroed and recomputed by every check() call. allCount and itemCount always
     * end with the same value.
     */
    private int allCount = 0;
    private int itemCount = 0;
    private Double allPrice = 0.0;
    /**
     * Reused on each button press. It is cleared first and then filled with the ids of the ticked
     * rows in list order.
     */
    private List numList;

    /**
     * Time-sort popup, built once by initPopupWindow and reused for the activity's lifetime.
     */
    private PopupWindow popupWindow = null;
    private ListView bottomsheet_dialog_list = null;
    private PopupListAdapter1 popupListAdapter1 = null;
    /**
     * Labels for the time-sort list. Their positions must stay 0 and 1 because onItemClick maps
     * position 0 to timeSort "" and position 1 to "1".
     */
    private List<String> bottom_dialog_data = new ArrayList<>();
    /**
     * Filter panel window. initPopupWindow4 replaces it with a freshly built instance whenever the
     * user cancels the panel.
     */
    private PopupWindow popupWindow4 = null;
    private PopupGridePriceAdapter3 popupListAdapter4 = null;
    private List<PriceListBean> bottom_dialog_data4 = new ArrayList<>();

    private UserLoginBiz mUserLoginBiz;

    private static boolean isRefresh;
    private static boolean isLoad;
    /**
     * One-based page number of the last requested page. Load-more increments it before asking, and
     * a failed or empty result steps it back.
     */
    private int page = 1;
    /**
     * Sent as text through string concatenation, so the request carries "10".
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);
    /**
     * Sort key passed to every query: "" when the first list entry is picked, "1" when the second
     * is.
     */
    private String timeSort = "";
    private String carType = "";
    /**
     * Start and end dates in yyyy-MM-dd form, written by the two date pickers in the filter panel.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Price bounds captured from the panel's fields when the user confirms, so later sort or
     * load-more queries keep the same range.
     */
    private String maxPrices = "";
    private String minePrices = "";
    /**
     * City names written by onActivityResult after a city pick.
     */
    private String startCity = "";
    private String endCity = "";
    private String goodsType = "";
    private String era_ids = "";
    private String maxprice = "";
    private String minprice = "";
    private String idname = "";
    private String price_ids = "";

    /**
     * Held as fields because onActivityResult writes the chosen city into them. Each rebuild of
     * the filter panel points them at the new views.
     */
    TextView tvPopStartPoint;
    TextView tvPopEndPoint;
    /**
     * Formats the current time as the pickers' upper bound and initial value, using the same
     * pattern as their fixed lower bound "2019-01-01 00:00".
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_open_invoice;
    }

    /** Clears the filter fields that the filter panel's choices set. */
    private void clearFilters() {
        // timeSort and page are left unchanged, so a reset keeps the chosen time order. Clearing
        // fields does not re-query; the next query happens on confirm, sort, or load-more.
        carType = "";
        startTime = "";
        endTime = "";
        maxPrices = "";
        minePrices = "";
        startCity = "";
        endCity = "";
        goodsType = "";
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initView, so events posted after destruction no longer
        // reach this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before any initInterFace call, because each query reads the token and
        // usercode through it.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        //注册事件
        EventBus.getDefault().register(this);
        // Both lists are created before InIdQjListView, which wraps mData in the adapter.
        mData = new ArrayList<>();
        numList = new ArrayList();
        tv_right.setText("删除");
        tv_right.setTextSize(15);
        tv_right.setTextColor(getResources().getColor(R.color.mine_address_bjsc_huise));
        // The title-bar button, the count label and the submit button share onClickListener, while
        // the two sort headers go to this activity's onClick.
        tv_right.setOnClickListener(onClickListener);
        mTvNumber.setOnClickListener(onClickListener);
        tv_open_invoice_submit.setOnClickListener(onClickListener);
        tv_title.setText("发票管理");
        ll_time_sort.setOnClickListener(this);
        ll_order_sort.setOnClickListener(this);
        InIdQjListView();

        shopingcart_tv_qgg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Posts a LoginEventBean with status 3 for other subscribers. This activity's own
                // handler acts only on status 106, so it ignores this event.
                EventBus.getDefault().post(new LoginEventBean((byte) 3));
            }
        });

        // The order of these additions decides which sort each list position triggers.
        bottom_dialog_data.add("时间最近");
        bottom_dialog_data.add("时间最远");
        // initPopupWindow must run before the next statement, because that statement is what
        // assigns bottomsheet_dialog_list; otherwise the listener would be set on null.
        initPopupWindow();
        initPopupWindow4();
        bottomsheet_dialog_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes first, and the tapped row is then highlighted in the list
                // adapter for its next showing.
                popupWindow.dismiss();
                popupListAdapter1.setSelectItem(position);
                switch (position) {
                    case 0:
                        // Resetting page to 1 makes the success handler replace the rows instead
                        // of appending them, and the current filters are reapplied under the new
                        // order.
                        page = 1;
                        timeSort = "";
                        initInterFace(mUserLoginBiz.readUserInfo().getToken(), page + "", pageSize + "",
                                mUserLoginBiz.readUserInfo().getZRegister().getUsercode(), timeSort, startTime,
                                endTime, minePrices, maxPrices, startCity, endCity, carType, goodsType);
                        break;
                    case 1:
                        page = 1;
                        timeSort = "1";
                        initInterFace(mUserLoginBiz.readUserInfo().getToken(), page + "", pageSize + "",
                                mUserLoginBiz.readUserInfo().getZRegister().getUsercode(), timeSort, startTime,
                                endTime, minePrices, maxPrices, startCity, endCity, carType, goodsType);
                        break;

                }


            }
        });


        // First load with page "1" and every sort and filter field empty, matching the fields'
        // initial values.
        initInterFace(mUserLoginBiz.readUserInfo().getToken(), "1", pageSize + "",
                mUserLoginBiz.readUserInfo().getZRegister().getUsercode(),
                "", "", "", "", "", "", "", "", "");
        ((SmartRefreshLayout) findViewById(R.id.refresh_open_invoice)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer indicator is finished at once rather than when the request returns,
                // so the outcome is seen only in the list or a toast.
                refreshLayout.finishLoadMore();
                // The next page, with the current sort and filters, is appended to the rows shown.
                page++;
                initInterFace(mUserLoginBiz.readUserInfo().getToken(), page + "", pageSize + "",
                        mUserLoginBiz.readUserInfo().getZRegister().getUsercode(), timeSort, startTime,
                        endTime, minePrices, maxPrices, startCity, endCity, carType, goodsType);
            }
        });

    }

    /**
     * Inflates a new filter panel and wires every control on each call. The listeners capture the
     * local views, so a rebuilt panel starts with default texts and nothing checked.
     */
    private void initPopupWindow4() {
        popupListAdapter4 = new PopupGridePriceAdapter3(this, bottom_dialog_data4);
        View mPopView4 = LayoutInflater.from(this).inflate(R.layout.view_classifition_price_dialog, null);

        RelativeLayout group_pop_rl4_shadow = (RelativeLayout) mPopView4.findViewById(R.id.dialog_price_classifition_rl_shadow);
        TextView tvPopStartTime = (TextView) mPopView4.findViewById(R.id.tv_pop_start_time);
        TextView tvPopEndTime = (TextView) mPopView4.findViewById(R.id.tv_pop_end_time);
        EditText popPriceMin = (EditText) mPopView4.findViewById(R.id.et_pop_price_min);
        EditText popPriceMax = (EditText) mPopView4.findViewById(R.id.et_pop_price_max);
        tvPopStartPoint = (TextView) mPopView4.findViewById(R.id.tv_pop_start_point);
        tvPopEndPoint = (TextView) mPopView4.findViewById(R.id.tv_pop_end_point);
        TextView tvPopReset = (TextView) mPopView4.findViewById(R.id.tv_pop_reset);
        TextView tvPopCancel = (TextView) mPopView4.findViewById(R.id.tv_pop_cancel);
        TextView tvPopEnsure = (TextView) mPopView4.findViewById(R.id.tv_pop_sx_sure);

        RadioGroup rgCarType = (RadioGroup) mPopView4.findViewById(R.id.rg_car_type);
        RadioButton rbCarTypeZc = (RadioButton) mPopView4.findViewById(R.id.rb_car_type_zc);
        RadioButton rbCarTypePc = (RadioButton) mPopView4.findViewById(R.id.rb_car_type_pc);

        RadioGroup rgGoodsType = (RadioGroup) mPopView4.findViewById(R.id.rg_goods_type);
        RadioButton rgGoodsTypePh = (RadioButton) mPopView4.findViewById(R.id.rg_goods_type_ph);
        RadioButton rgGoodsTypeLl = (RadioButton) mPopView4.findViewById(R.id.rg_goods_type_ll);
        RadioButton rgGoodsTypeHw = (RadioButton) mPopView4.findViewById(R.id.rg_goods_type_hw);
        RadioButton rgGoodsTypeWh = (RadioButton) mPopView4.findViewById(R.id.rg_goods_type_wh);

        EditText et_dialog_price_zdy_min = (EditText) mPopView4.findViewById(R.id.dialog_price_zdy_min);//自定义最小值
        EditText et_dialog_price_zdy_max = (EditText) mPopView4.findViewById(R.id.dialog_price_zdy_max);//自定义最大值
        TextView mEnsureButton = (TextView) mPopView4.findViewById(R.id.dialog_price_classifition_tv_commit);//确定按钮

        tvPopReset.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Puts the placeholder texts back. clearFilters runs after the radio buttons are
                // unchecked, so any carType or goodsType written by the group listeners meanwhile
                // ends up empty.
                tvPopStartTime.setText("起始时间");
                tvPopEndTime.setText("终止时间");
                tvPopStartPoint.setText("发货地");
                tvPopEndPoint.setText("收货地");
                rbCarTypeZc.setChecked(false);
                rbCarTypePc.setChecked(false);
                rgGoodsTypePh.setChecked(false);
                rgGoodsTypeLl.setChecked(false);
                rgGoodsTypeHw.setChecked(false);
                rgGoodsTypeWh.setChecked(false);
                clearFilters();
                // The typed prices exist only in these fields until confirm, so clearing them is
                // enough to drop the range from the next query.
                popPriceMin.setText("");
                popPriceMax.setText("");
            }
        });

        tvPopStartTime.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // A new picker is built on each tap, bounded from "2019-01-01 00:00" up to the
                // current minute and opened at the current minute.
                String beginTime1 = simpleDateFormat.format(new Date());
                CustomDatePicker customDatePicker1 = new CustomDatePicker(
                        MineOpenInvoiceActivity.this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Keeps the first ten characters, the date part of a yyyy-MM-dd HH:mm
                        // string. For example, 2020-03-05 14:30 becomes 2020-03-05, which is
                        // stored for the query.
                        tvPopStartTime.setText(time.substring(0, 10));
                        startTime = time.substring(0, 10);
                    }
                }, "2019-01-01 00:00", beginTime1);
                customDatePicker1.showSpecificTime(false);
                customDatePicker1.setIsLoop(true);
                customDatePicker1.show(beginTime1);
            }
        });

        tvPopEndTime.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Works like the start picker, with the same bounds. The end date is set on its
                // own, without reference to the start date.
                String beginTime = simpleDateFormat.format(new Date());
                CustomDatePicker customDatePicker = new CustomDatePicker(
                        MineOpenInvoiceActivity.this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The end date is cut to its first ten characters, exactly as the start
                        // date is.
                        tvPopEndTime.setText(time.substring(0, 10));
                        endTime = time.substring(0, 10);
                    }
                }, "2019-01-01 00:00", beginTime);
                customDatePicker.showSpecificTime(false);
                customDatePicker.setIsLoop(true);
                customDatePicker.show(beginTime);
            }
        });

        tvPopStartPoint.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens the city chooser with onlyStep2City set. The answer arrives in
                // onActivityResult under REQUEST_CODE_ORIGIN and fills startCity.
                Intent intent = new Intent(MineOpenInvoiceActivity.this, CitySelectActivity.class);
                intent.putExtra("onlyStep2City", true);
                ActivityUtils.startActivityForResult(MineOpenInvoiceActivity.this, intent, CitySelectActivity.REQUEST_CODE_ORIGIN);
            }
        });

        tvPopEndPoint.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Same chooser as for the origin, but with REQUEST_CODE_DES, so onActivityResult
                // sends the name to endCity instead.
                Intent intent = new Intent(MineOpenInvoiceActivity.this, CitySelectActivity.class);
                intent.putExtra("onlyStep2City", true);
                ActivityUtils.startActivityForResult(MineOpenInvoiceActivity.this, intent, CitySelectActivity.REQUEST_CODE_DES);
            }
        });

        tvPopCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow4.dismiss();
                // Dismissing and rebuilding the window gives fresh views with default texts and
                // unchecked buttons. The filter fields such as carType, startTime and startCity
                // are cleared to match them.
                clearFilters();
                initPopupWindow4();
            }
        });

        tvPopEnsure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The typed prices are read only at confirm time and passed to this query. They
                // are also stored in minePrices/maxPrices, so a later re-sort from the time list
                // keeps the price range.
                String maxPrice = popPriceMax.getText().toString();
                String minePrice = popPriceMin.getText().toString();
                maxPrices = maxPrice;
                minePrices = minePrice;
                // Page 1 makes the success handler replace the current rows with the filtered
                // result.
                page = 1;
                initInterFace(mUserLoginBiz.readUserInfo().getToken(), page + "", pageSize + "",
                        mUserLoginBiz.readUserInfo().getZRegister().getUsercode(), timeSort, startTime,
                        endTime, minePrice, maxPrice, startCity, endCity, carType, goodsType);
                // The panel is dismissed without being rebuilt, so it reopens showing the values
                // just confirmed.
                popupWindow4.dismiss();
            }
        });

        rgCarType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids set carType. Any other id, such as none checked, leaves
                // the previous value in place.
                switch (checkedId) {
                    case R.id.rb_car_type_zc:
                        carType = "整车";
                        break;
                    case R.id.rb_car_type_pc:
                        carType = "零担";
                        break;
                    default:
                        break;
                }
            }
        });
        rgGoodsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Four goods-type buttons map to fixed strings. An unmatched id leaves goodsType
                // unchanged.
                switch (checkedId) {
                    case R.id.rg_goods_type_ph:
                        goodsType = "普货";
                        break;
                    case R.id.rg_goods_type_ll:
                        goodsType = "冷链";
                        break;
                    case R.id.rg_goods_type_hw:
                        goodsType = "恒温";
                        break;
                    case R.id.rg_goods_type_wh:
                        goodsType = "危化";
                        break;
                    default:
                        break;
                }
            }
        });

        // The window is focusable, and a background drawable is set so that, with outside touch
        // enabled, a tap outside dismisses it.
        popupWindow4 = new PopupWindow(mPopView4, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow4.setBackgroundDrawable(new BitmapDrawable());
        popupWindow4.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow4.setOutsideTouchable(true);

        group_pop_rl4_shadow.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Dismissing through the shadow keeps both the panel and the filter fields, unlike
                // cancel, which rebuilds the panel and clears them.
                popupWindow4.dismiss();
            }
        });
    }

    private void initPopupWindow() {
        // The time-sort list and its window are built once. Its item listener is attached
        // afterwards in initView.
        popupListAdapter1 = new PopupListAdapter1(this, bottom_dialog_data);
        View mPopView = LayoutInflater.from(this).inflate(R.layout.view_classifition_dialog, null);

        RelativeLayout group_pop_rl_shadow = (RelativeLayout) mPopView.findViewById(R.id.group_pop_rl_shadow);
        bottomsheet_dialog_list = (ListView) mPopView.findViewById(R.id.bottomsheet_dialog_list);
        bottomsheet_dialog_list.setAdapter(popupListAdapter1);
        popupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow.setOutsideTouchable(true);

        group_pop_rl_shadow.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Forwards every argument unchanged to the presenter. All arguments are strings, and the
     * minimum price comes before the maximum, as each caller passes minePrices before maxPrices.
     */
    private void initInterFace(String token, String page, String pageSize, String usercode, String timeSort,
                               String startTime, String endTime, String minPrice, String maxPrice, String startCity,
                               String endCity, String carType, String goodsType) {
        mPresenter.getMineCanMakeInvoiceDate(token, page, pageSize, usercode, timeSort, startTime, endTime,
                minPrice, maxPrice, startCity, endCity, carType, goodsType);
    }

    /**
     * Binds mData to the list through an adapter whose convert fills one order row and wires its
     * checkbox. The header checkbox listener is set here as well.
     */
    private void InIdQjListView() {
        mAdapter = new CommonAdapter<MineCanMakeInvoiceBean>(this, mData, R.layout.act_shopping_cart_item) {
            @Override
            public void convert(final ComViewHolder holder, MineCanMakeInvoiceBean minevier) {
                ImageView imageView = holder.getView(R.id.cart_item_img);
                //订单号
                holder.setText(R.id.tv_item_order_number, "订单号：" + minevier.getOrderno());
                //起始地点
                holder.setText(R.id.tv_item_origin, minevier.getOrigin());
                //目的地
                holder.setText(R.id.tv_item_destination, minevier.getDestination());
                //货物名称、货物重量、货物种类、用车类型、车长、车辆种类
                holder.setText(R.id.tv_item_attribute1, minevier.getGoodsname() + " /" +
                        minevier.getFweight() + "吨" + " /" + "普货" + minevier.getUsecarType() +
                        " /" + minevier.getCarlength() + " /" + minevier.getCartype());
                //货物重量
                holder.setText(R.id.tv_item_attribute2, minevier.getFweight() + " /");
                //货物种类
                holder.setText(R.id.tv_item_attribute3, "普货");
                //用车类型
                holder.setText(R.id.tv_item_attribute4, minevier.getUsecarType() + " /");
                //车长
                holder.setText(R.id.tv_item_attribute5, minevier.getCarlength() + " /");
                //车辆种类
                holder.setText(R.id.tv_item_attribute6, minevier.getCartype());
                //提货时间
                holder.setText(R.id.tv_item_attribute_time, minevier.getFtime());
                //费用
                holder.setText(R.id.cart_item_money, minevier.getFfee() + "");
                LinearLayout jian = holder.getView(R.id.cart_item_jian);
                LinearLayout jia = holder.getView(R.id.cart_item_jia);
                CheckBox checkBox = holder.getView(R.id.cart_item_checkbox);

                // Views are recycled, so the box is set from the bean on every bind instead of
                // keeping a previous row's state.
                if (minevier.getBool()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                // Toggles the flag through mData at the holder's position. setAllSelet then
                // recomputes the totals and the header box, and notifyDataSetChanged redraws the
                // rows.
                checkBox.setOnClickListener(v -> {
                    if (minevier.getBool()) {
                        mData.get(holder.getPosition()).setBool(false);
                    } else {
                        mData.get(holder.getPosition()).setBool(true);
                    }
                    setAllSelet();
                    mAdapter.notifyDataSetChanged();
                });

                jian.setOnClickListener(v -> {
                });

                jia.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                    }
                });

            }
        };

        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener((parent, view, position, id) -> {
        });

        mCheckBox.setOnClickListener(v -> {
            // check() is true only when every row is ticked, so the tap clears all rows; otherwise
            // it ticks all. For example, with 3 rows and 2 ticked, all 3 become ticked.
            if (check()) {
                for (int j = 0; j < mData.size(); j++) {
                    mData.get(j).setBool(false);
                }
            } else {
                for (int j = 0; j < mData.size(); j++) {
                    mData.get(j).setBool(true);
                }
            }
            setAllSelet();
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Walks mData, counts the ticked rows, sums their fees and writes both labels. It returns true
     * only if the list is non-empty and every row is ticked.
     */
    public boolean check() {
        allCount = 0;
        allPrice = 0.0;
        itemCount = 0;

        if (mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getBool()) {
                    itemCount += 1;
                    allCount += 1;
                    // An empty fee adds 0. For example, ticked fees "12.5" and "" give a count of
                    // 2 and a total of 12.50. A fee that is not a number makes parseDouble throw
                    // NumberFormatException.
                    if (StringUtils.isEmpty(mData.get(i).getFfee())) {
                        allPrice += Double.parseDouble("0.0");
                    } else {
                        allPrice += Double.parseDouble(mData.get(i).getFfee());
                    }
                }
            }
            // Locale.ROOT keeps a dot as the decimal separator whatever the device locale, which
            // matters because this text is later sent as the "money" value.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            mTotal.setText(df.format(allPrice));
            mTvNumber.setText(allCount + "");
        } else {
            // With no rows, the total shows "0.0" with a single decimal, and the count shows 0.
            mTotal.setText("0.0");
            mTvNumber.setText(allCount + "");
        }

        // An empty list returns false, so the header box is left unchecked when nothing is loaded.
        if (itemCount > 0 && itemCount == mData.size()) {
            return true;
        }
        return false;

    }

    public void setAllSelet() {
        // Keeps the header box in step with the rows. It also refreshes the count and total
        // labels, as a side effect of check().
        if (check()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        switch (event.getLoginStatus()) {
            case 106:
                finish();
                break;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_titlebar_right://删除
                    // Rebuilds the id list from the ticked rows on every press, so ids left over
                    // from an earlier press never carry over.
                    numList.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getBool()) {
                            numList.add(mData.get(i).getId());
                        }
                    }
                    // When nothing is ticked, a toast is shown and the handler returns early.
                    if (numList.size() <= 0) {
                        showToast("你还没有选中订单");
                        return;
                    }
                    String a = numList.toString();
                    a.substring(1, a.length() - 1).replace(" ", "");
                    break;
                case R.id.tv_open_invoice_submit:  //开票
                    numList.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getBool()) {
                            numList.add(mData.get(i).getId());
                        }
                    }
                    if (numList.size() <= 0) {
                        showToast("你还没有选中订单");
                        return;
                    }
                    // The list's text form is stripped of its brackets and spaces. For example,
                    // "[12, 34]" becomes "12,34", which is sent as "shopId".
                    String b = numList.toString();
                    String d = b.substring(1, b.length() - 1).replace(" ", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", d);
                    // Count and total are taken from the labels as check() last wrote them, not
                    // recomputed here.
                    bundle.putString("number", "" + mTvNumber.getText().toString());
                    bundle.putString("money", "" + mTotal.getText().toString());
                    startActivity(MineInvoiceSureConfirmActivity.class, bundle);//订单确认

                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Any open popup is dismissed first, so at most one is showing. Both windows exist by now
        // because initView built them.
        switch (v.getId()) {
            case R.id.ll_order_sort:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (popupWindow4 != null && popupWindow4.isShowing()) {
                    popupWindow4.dismiss();
                }
                popupWindow4.showAsDropDown(classification_view_line);
                break;
            case R.id.ll_time_sort:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (popupWindow4 != null && popupWindow4.isShowing()) {
                    popupWindow4.dismiss();
                }
                popupWindow.showAsDropDown(classification_view_line);
                break;
        }

    }

    private void resent() {
        // Restores both sort headers to black text with the down arrow.
        tv_time_sort.setTextColor(ContextCompat.getColor(this, R.color.black));
        iv_time_sort.setImageResource(R.mipmap.type_down_img);
        tv_order_sort.setTextColor(ContextCompat.getColor(this, R.color.black));
        iv_order_sort.setImageResource(R.mipmap.type_down_img);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data intent is read without a null check whenever the result code matches. The name
        // updates the current panel's label and the city field, but no query runs until confirm.
        if (requestCode == CitySelectActivity.REQUEST_CODE_ORIGIN && resultCode == CitySelectActivity.RESULT_CODE) {
            String areaName = data.getStringExtra("areaName");
            data.getStringExtra("areaCode");
            tvPopStartPoint.setText(areaName);
            startCity = areaName;
        }
        // Same handling for the destination, which goes to the end-point label and endCity.
        if (requestCode == CitySelectActivity.REQUEST_CODE_DES && resultCode == CitySelectActivity.RESULT_CODE) {
            String areaName = data.getStringExtra("areaName");
            data.getStringExtra("areaCode");
            tvPopEndPoint.setText(areaName);
            endCity = areaName;
        }
    }

    /**
     * The loading callbacks draw nothing on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> data) {

    }

    @Override
    public void getInvoiceProgressFail(String msg) {

    }

    @Override
    public void getInvoiceProgressSuccess(MineInvoiceProgressBean data) {

    }

    @Override
    public void getInvoiceProgressNumFail(String msg) {

    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean data) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> data) {
        // Page 1 replaces the list and clears every selection; a later page is appended unselected,
        // and an empty one steps back so the next pull asks for it again. setAllSelet() then
        // resets the header checkbox before the adapter redraws.
        if (page == 1) {
            mData.clear();
        } else if (data.isEmpty()) {
            page--;
        }
        // The appended beans are the same objects whose flags are reset in the loop below, so new
        // rows always arrive unticked.
        mData.addAll(data);
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setBool(false);
        }
        setAllSelet();
        // Hands the merged list back to the adapter for redrawing.
        mAdapter.upDataList(mData);
    }

    @Override
    public void getMineCanMakeInvoiceFail(String msg) {
        // Steps back only past page 1, so a failed load-more is retried with the same page. For
        // example, if page 3 fails, page returns to 2 and the next pull asks for 3 again.
        if (page > 1) {
            page--;
        }
        showToast(msg);
    }

    /**
     * The address, invoice-making, manage and confirm callbacks from the shared view interface
     * have no effect on this screen.
     */
    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> data) {

    }

    @Override
    public void getMineInvoiceAddressListFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddAddressSuc(String data) {

    }

    @Override
    public void getMineInvoiceAddAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String data) {

    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceDeleteAddressSuc(String data) {

    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String msg) {

    }

    @Override
    public void getMineMakeInvoiceSuc(String data) {

    }

    @Override
    public void getMineMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineInvoiceManageMainFail(String msg) {

    }

    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean data) {

    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean data) {

    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {

    }
}
