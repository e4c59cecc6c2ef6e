/*
 * Shows an order's full details before its transport contract is signed, lets the user adjust the
 * payment-days value, load and unload times, requirements and notes, and then submits them. The
 * order arrives as a serialized intent extra and is held in orderInfo. The validation in
 * checkSomeInfo, the contract preview request and the PUT submit all read that shared object, and
 * each edit writes into it. After a successful submit the payment screen is opened for a result.
 * Its finishing code is passed back to whatever started this screen.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.samedayAct.SelfRuleActivity;
import com.bt.smart.cargo_owner.adapter.MlvSimpleZxAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.messageInfo.CommonInfo;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.order.OrderPayActivity;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.ConfirmAgreementPresenter;
import com.bt.smart.cargo_owner.module.shipments.view.ConfirmAgreementView;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.diy_util.RequireDialogUtil;
import com.bt.smart.cargo_owner.utils.diy_util.TimePickerSelectorUtil;
import com.bt.smart.cargo_owner.utils.diy_util.ToastDialogUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.viewmodel.MyListView;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.web.CommonYLWebActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//此界面用于签订合同时，确认订单完整信息，并且保存本次调整的信息
public class ConfirmAgreementActivity extends BaseActivity<ConfirmAgreementPresenter> implements View.OnClickListener, ConfirmAgreementView {
    /**
     * Supplies the login token sent with the preview, signing-document and submit requests; it is
     * set in initView.
     */
    UserLoginBiz mUserLoginBiz;

    /**
     * Result code handed back to the caller once the payment screen reports completion, so the
     * caller can tell this flow ended after payment.
     */
    private int RESULT_CODE_FINISH_CONFIRM = 9999;
    /**
     * The order being confirmed, read from the "orderInfo" intent extra. Dialogs, the time picker
     * and checkSomeInfo write into it, and every request payload is built from its current values.
     */
    private OrderOnlyInfo.OrderInfoBean orderInfo;
    private ImageView img_searching, img_note;
    private EditText et_days;
    private TextView tv_request, tv_note, tv_rule, tv_sure;
    private CheckBox ck_agree;
    @BindView(R.id.mlv_zx)
    MyListView mlv_zx;
    String  diverId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields (mlv_zx and llConfirmAgreementLookContract), which initZXList
        // and the preview listener use.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so the destroyed activity stops receiving login
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onEventMainThread(LoginEventBean event){
        // Only a login status of exactly 117 closes this screen; every other status is ignored.
        if (event.getLoginStatus() == 117){
            finish();
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; posted events are delivered on the main
        // thread because of the Subscribe mode.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("确认货物运输合同");
        img_searching = (ImageView) findViewById(R.id.img_searching);
        linear_syyf = (LinearLayout) findViewById(R.id.linear_syyf);
        et_days = (EditText) findViewById(R.id.et_days);
        tv_request = (TextView) findViewById(R.id.tv_request);
        tv_note = (TextView) findViewById(R.id.tv_note);
        img_note = (ImageView) findViewById(R.id.img_note);
        ck_agree = (CheckBox) findViewById(R.id.ck_agree);
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        // initZXList must run before getOrderInfo, because setViewData adds the order's rows to
        // zxData and notifies zxAdapter, and both are created here.
        initZXList();//初始化装卸货列表
        initRuleTextView();//初始化协议阅读同意声明
        getOrderInfo();
        setViewListener();
        llConfirmAgreementLookContract.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The preview uses the same checks as the final submit, so an out-of-range
                // payment-days value or a bad time blocks the preview too.
                if (checkSomeInfo()) {
                    String xydjFfee = "";
                    // Orders over 1000 send the stored deposit value. Smaller ones send the total
                    // minus the fuel-card part as a double turned into text, for example 800 - 100
                    // gives "700.0".
                    if (MyNumUtils.getDoubleNum(orderInfo.getSjffee()) > 1000) {
                        xydjFfee = orderInfo.getXydj_ffee();
                    } else {
                        xydjFfee = MyNumUtils.getDoubleNum(orderInfo.getSjffee()) - MyNumUtils.getDoubleNum(orderInfo.getFoilcard()) + "";
                    }
                    JSONObject conJson = new JSONObject();
                    try {
                        JSONArray items_array = new JSONArray();
                        // Load rows carry id and zhtime, and unload rows carry id and xhtime, both
                        // in the single item_list array. Times go out as held, without the
                        // conversion that upDateXieYi applies.
                        List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean> orderFhcontactlist = orderInfo.getOrderFhcontactlist();
                        //json数组添加装卸货对象
                        for (int j = 0; j < orderFhcontactlist.size(); j++) {
                            JSONObject shopJson = new JSONObject();
                            try {
                                shopJson.put("id", orderFhcontactlist.get(j).getId());
                                shopJson.put("zhtime", orderFhcontactlist.get(j).getZhtime());
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                            items_array.put(shopJson);
                        }
                        List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean> orderShcontactlist = orderInfo.getOrderShcontactlist();
                        for (int j = 0; j < orderShcontactlist.size(); j++) {
                            JSONObject shopJson = new JSONObject();
                            try {
                                shopJson.put("id", orderShcontactlist.get(j).getId());
                                shopJson.put("xhtime", orderShcontactlist.get(j).getXhtime());
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                            items_array.put(shopJson);
                        }

                        conJson.put("item_list", items_array);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // The driver id comes from the "diverId" intent extra. Concatenating it with
                    // "" makes a missing extra the text "null". The presenter reports the result
                    // through getPreviewContractSuc or getPreviewContractFail.
                    mPresenter.getPreviewContractDate(
                            mUserLoginBiz.readUserInfo().getToken(),
                            orderInfo.getId(),
                            "" + getIntent().getStringExtra("diverId"),
                            orderInfo.getConfirm_day(),
                            conJson.toString(),
                            orderInfo.getFnote(),
                            orderInfo.getRequire_fnote(),
                            orderInfo.getHbz_ffee(),
                            xydjFfee
                            );
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the payment screen started with request code 1010 that reports 9999
        // finishes this screen; other results leave it open.
        if (requestCode == 1010 && resultCode == 9999) {
            setResult(RESULT_CODE_FINISH_CONFIRM);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_note:
                changeRequestAndNote();
                break;
            case R.id.tv_sure:
                // The agreement checkbox is tested first, so the range and time checks and their
                // dialogs run only after the user has agreed.
                if (!ck_agree.isChecked()) {
                    ToastUtils.showToast("请先阅读并同意货物运输协议");
                } else if (checkSomeInfo()) {
                    toSureSubmit();
                }
                break;
            default:
                break;
        }
    }

    private void changeRequestAndNote() {
        // The dialog opens prefilled with the current requirement and note and allows up to 5
        // choices. Its result updates both the text views and orderInfo, so later requests send
        // the edited values.
        RequireDialogUtil.getInstance().setContext(this)
                .maxChoice(5)
                .setNoteInfo(orderInfo.getRequire_fnote(), orderInfo.getFnote())
                .showRequireDialog(new RequireDialogUtil.OnSureClick() {
                    @Override
                    public void getResult(String request, String note) {
                        tv_request.setText(request);
                        tv_note.setText(note);
                        orderInfo.setRequire_fnote(request);
                        orderInfo.setFnote(note);
                        SoftKeyboardUtils.HideSoftKeyboard(ConfirmAgreementActivity.this);
                    }
                });
    }

    //点击确定按钮后调用，提交给后台
    private void toSureSubmit() {
        // Submitting takes two steps: this confirmation dialog, and then upDateXieYi from its
        // confirm button. Cancel only dismisses it.
        ToastDialogUtil.getInstance().setContext(this)
                .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                .setTitle("提示")
                .setCont("您好，请确认是否提交协议，并支付运费。")
                .showCancelView(true, "取消", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialog, View v) {
                        // The dialog is passed on so upDateXieYi can dismiss it just before it
                        // shows its progress dialog.
                        upDateXieYi(dialog);
                    }
                })
                .show();
    }

    //提交协议给后台，保存合同
    private void upDateXieYi(final ToastDialogUtil dialog) {
        String xydjFfee = "";
        // Same deposit rule as the preview. For example, sjffee 5000 sends xydj_ffee as stored,
        // while sjffee 1000 is not over the limit and sends 1000 minus the fuel card.
        if (MyNumUtils.getDoubleNum(orderInfo.getSjffee()) > 1000) {
            xydjFfee = orderInfo.getXydj_ffee();
        } else {
            xydjFfee = MyNumUtils.getDoubleNum(orderInfo.getSjffee()) - MyNumUtils.getDoubleNum(orderInfo.getFoilcard()) + "";
        }
        RequestParamsFM headers = new RequestParamsFM();
        // The login token travels as a request header here, and the order fields go in the body.
        headers.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("id", orderInfo.getId());
        fm.put("hbzffee", orderInfo.getHbz_ffee());
        JSONArray items_array = new JSONArray();
        List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean> orderFhcontactlist = orderInfo.getOrderFhcontactlist();
        //json数组添加装卸货对象
        for (int j = 0; j < orderFhcontactlist.size(); j++) {
            JSONObject shopJson = new JSONObject();
            try {
                shopJson.put("id", orderFhcontactlist.get(j).getId());
                // Unlike the preview payload, each time here goes through
                // TimeUtil.getOut2ServiceTime before it is sent.
                shopJson.put("zhtime", TimeUtil.getOut2ServiceTime(orderFhcontactlist.get(j).getZhtime()));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            items_array.put(shopJson);
        }
        List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean> orderShcontactlist = orderInfo.getOrderShcontactlist();
        for (int j = 0; j < orderShcontactlist.size(); j++) {
            JSONObject shopJson = new JSONObject();
            try {
                shopJson.put("id", orderShcontactlist.get(j).getId());
                shopJson.put("xhtime", TimeUtil.getOut2ServiceTime(orderShcontactlist.get(j).getXhtime()));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            items_array.put(shopJson);
        }
        fm.put("zorderContactList", items_array);
        fm.put("fnote", orderInfo.getFnote());
        fm.put("requireFnote", orderInfo.getRequire_fnote());
        fm.setUseJsonStreamer(true);
        // The confirmation dialog closes before the progress dialog appears, so only one dialog is
        // on screen during the request.
        dialog.dismiss();
        ProgressDialogUtil.startShow(this, "正在提交，请稍后...");
        // payment days, deposit and driver-order id travel as query parameters on the PUT URL,
        // while ids, times, notes and hbzffee travel in the body.
        HttpOkhUtils.getInstance().doPutWithHeader(NetConfig.UPDATEXIEYI +
                "?confirm_day=" + orderInfo.getConfirm_day() + "&xydj_ffee=" + xydjFfee+ "&drivierorderid=" + orderInfo.getDriverorderid(), headers, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }
            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                // Any status other than 200 only shows a network error; the body is parsed only
                // for 200.
                if (200 == statusCode) {
                    CommonInfo commonInfo = new Gson().fromJson(response, CommonInfo.class);
                    // Only a successful body moves on to payment; a non-ok result closes the
                    // progress dialog and shows a failure message.
                    if (commonInfo.isOk()) {
                        Intent intent1 = new Intent(ConfirmAgreementActivity.this, OrderPayActivity.class);
                        // The amount to pay is taken from the server response rather than from
                        // local values, and it is passed as a double.
                        intent1.putExtra("faccount", MyNumUtils.getDoubleNum(commonInfo.getData().getFaccount()));
                        intent1.putExtra("orderId", orderInfo.getId());
                        intent1.putExtra("registerpdf", orderInfo.getRegisterpdf());
                        // registerpdf holds whatever getBySigningSuc stored earlier; if that
                        // request failed it keeps the value the order arrived with. Request code
                        // 1010 is the one onActivityResult checks.
                        startActivityForResult(intent1, 1010);
                    } else {
                        ToastUtils.showToast("提交失败");
                    }
                } else {
                    ToastUtils.showToast("网络错误");
                }
            }
        });
    }
    //时间，约定天数合法性检查
    private boolean checkSomeInfo() {
        // Each failed check shows a single-button notice dialog and returns false at once, so only
        // the first problem found is reported.
        String str_days = MyTextUtils.getEditTextContent(et_days);
        //对填写的天数是否在允许范围内进行判断
        int begin_days = MyNumUtils.getIntNum(orderInfo.getBegin_day());
        // The entered days are parsed by MyNumUtils.getIntNum and must be at least the order's
        // begin_day.
        if (MyNumUtils.getIntNum(str_days) < begin_days) {
            ToastDialogUtil.getInstance().setContext(this)
                    .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                    .setTitle("提示")
                    .setCont("运费最晚付款时间不能低于" + begin_days + "天")
                    .showCancelView(false, "", null)
                    .showSureView(true, "知道了", new ToastDialogUtil.ViewOnclickListener() {
                        @Override
                        public void onclick(ToastDialogUtil dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        }
        int end_days = 15;
        // An end_day that parses to 0 falls back to 15. For example, begin 3 with end 0 allows 3
        // to 15, so 20 is rejected.
        if (MyNumUtils.getIntNum(orderInfo.getEnd_day()) == 0) {
            end_days = 15;
        } else {
            end_days = MyNumUtils.getIntNum(orderInfo.getEnd_day());
        }
        if (MyNumUtils.getIntNum(str_days) > end_days) {
            ToastDialogUtil.getInstance().setContext(this)
                    .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                    .setTitle("提示")
                    .setCont("运费最晚付款时间不能超过" + end_days + "天")
                    .showCancelView(false, "", null)
                    .showSureView(true, "知道了", new ToastDialogUtil.ViewOnclickListener() {
                        @Override
                        public void onclick(ToastDialogUtil dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        }
        // The days value is stored into orderInfo once both range checks pass, even if a later
        // time check fails.
        orderInfo.setConfirm_day(MyTextUtils.getEditTextContent(et_days));
        //进行装卸货时间晚于当前时间的判断检测
        boolean flag = true;
        // Every load time must still be in the future. An unload row with an empty or null time is
        // skipped here, but the pending check below still sees it.
        for (int i = 0; i < zxData.size(); i++) {
            if (zxData.get(i) instanceof OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean) {
                long outTime = TimeUtil.getDiffTimeByNow(((OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean) zxData.get(i)).getZhtime());
                if (outTime < 0) {
                    flag = false;
                }
            } else {
                OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean bean = (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean) zxData.get(i);
                if (bean.getXhtime() == null || "".equals(bean.getXhtime())) {
                    continue;
                }
                long outTime = TimeUtil.getDiffTimeByNow(bean.getXhtime());
                if (outTime < 0) {
                    flag = false;
                }
            }
        }
        if (!flag) {
            ToastDialogUtil.getInstance().setContext(this)
                    .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                    .setTitle("提示")
                    .setCont("您好，装/卸货时间必须晚于当前时间")
                    .showCancelView(false, "", null)
                    .showSureView(true, "知道了", new ToastDialogUtil.ViewOnclickListener() {
                        @Override
                        public void onclick(ToastDialogUtil dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        }
        // Ordering between load and unload times is left to TimeUtil.isTimeListRight and runs only
        // after every time has passed the future check.
        if (!TimeUtil.isTimeListRight(orderInfo.getOrderFhcontactlist(), orderInfo.getOrderShcontactlist())) {
            ToastDialogUtil.getInstance().setContext(this)
                    .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                    .setTitle("提示")
                    .setCont("您好，卸货时间必须晚于装货时间")
                    .showCancelView(false, "", null)
                    .showSureView(true, "知道了", new ToastDialogUtil.ViewOnclickListener() {
                        @Override
                        public void onclick(ToastDialogUtil dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        }
        boolean submit = false;
        // Any unload time that displays as the pending text blocks submission; the whole list is
        // scanned, not stopped at the first hit.
        for (int i = 0; i < orderInfo.getOrderShcontactlist().size(); i++) {
            String time = TimeUtil.changeFormatTime2ShowTime(orderInfo.getOrderShcontactlist().get(i).getXhtime());
            if (time.equals("待定")) {
                submit = true;
            }
        }
        if (submit) {
            ToastDialogUtil.getInstance().setContext(this)
                    .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                    .setTitle("提示")
                    .setCont("您好，请完善卸货时间")
                    .showCancelView(false, "", null)
                    .showSureView(true, "知道了", new ToastDialogUtil.ViewOnclickListener() {
                        @Override
                        public void onclick(ToastDialogUtil dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Only the note icon and the confirm text go through onClick; the preview row has its own
     * click listener set in initView.
     */
    private void setViewListener() {
        img_note.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    private MlvSimpleZxAdapter zxAdapter;
    /**
     * A raw list mixing load and unload beans; setViewData adds all load rows first and then the
     * unload rows. Handlers tell the two kinds apart with instanceof.
     */
    private List zxData;

    //初始化装卸货的列表填充数据
    private void initZXList() {
        zxData = new ArrayList<>();
        zxAdapter = new MlvSimpleZxAdapter(this, zxData);
        // The tapped row's bean type picks the picker mode: 0 for load rows and 1 for unload rows.
        zxAdapter.setDiyClickListener(new MlvSimpleZxAdapter.OnDiyClickListener() {
            @Override
            public void onClickResult(int position) {
                if (zxData.get(position) instanceof OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean) {
                    changeTime(position, 0);
                } else {
                    changeTime(position, 1);
                }
            }
        });
        mlv_zx.setAdapter(zxAdapter);
    }

    //修改时间
    private void changeTime(int position, int type) {
        // Only unload times may be set to pending; the picker for load rows hides that option.
        boolean canPending = true;
        if (type == 0) {
            canPending = false;
        }
        TimePickerSelectorUtil.getInstance()
                .setInit()
                .needShowPending(canPending)
                .showTimePicker(mContext, new TimePickerSelectorUtil.SelectTimeListener() {
                    @Override
                    public void getBackTimeCont(String showTime, String serviceTime) {
                        // The chosen service-format time goes into the row's bean and into the
                        // orderInfo entry with the same id, so the payloads, which read orderInfo,
                        // carry the new time.
                        if (zxData.get(position) instanceof OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean) {
                            OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean bean = (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean) zxData.get(position);
                            bean.setZhtime(serviceTime);
                            for (int i = 0; i < orderInfo.getOrderFhcontactlist().size(); i++) {
                                if (orderInfo.getOrderFhcontactlist().get(i).getId().equals(bean.getId())) {
                                    orderInfo.getOrderFhcontactlist().get(i).setZhtime(serviceTime);
                                }
                            }
                        } else if (zxData.get(position) instanceof OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean) {
                            OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean bean = (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean) zxData.get(position);
                            bean.setXhtime(serviceTime);
                            for (int i = 0; i < orderInfo.getOrderShcontactlist().size(); i++) {
                                if (orderInfo.getOrderShcontactlist().get(i).getId().equals(bean.getId())) {
                                    orderInfo.getOrderShcontactlist().get(i).setXhtime(serviceTime);
                                }
                            }
                        }
                        // Refreshes the list so the edited row shows its new time.
                        zxAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Row for the remaining freight, made visible only when the total is over 1000.
     */
    private LinearLayout linear_syyf;
    //获取订单全部信息
    private void getOrderInfo() {
        // With no order extra the method returns early, so no fields are filled and no signing
        // request is sent.
        orderInfo = (OrderOnlyInfo.OrderInfoBean) getIntent().getSerializableExtra("orderInfo");
        if (orderInfo == null) {
            return;
        }
        setViewData(orderInfo);
        diverId = orderInfo.getDriver_id();
    }
    @BindView(R.id.ll_confirm_agreement_look_contract)
    LinearLayout llConfirmAgreementLookContract;

    //展示订单相关信息，配合布局文件
    private void setViewData(OrderOnlyInfo.OrderInfoBean orderInfo) {
        // The hint shows the allowed range as "begin-end". A saved confirm_day is prefilled, and
        // the cursor then moves to the end of the text.
        et_days.setHint(orderInfo.getBegin_day() + "-" + orderInfo.getEnd_day());
        if (orderInfo.getConfirm_day() != null && !"".equals(orderInfo.getConfirm_day())) {
            et_days.setText(orderInfo.getConfirm_day());
        }
        et_days.setSelection(et_days.getText().length());
        setText(R.id.tv_sum, "¥ " + orderInfo.getSjffee());
        // Default payable amount: total minus fuel card, with two decimals, for example 800 and
        // 100 give 700.00.
        setText(R.id.tv_yfOrdj, "¥ " + MyNumUtils.getDoubleStr2P(MyNumUtils.getDoubleNum(orderInfo.getSjffee()) - MyNumUtils.getDoubleNum(orderInfo.getFoilcard())));
        setText(R.id.tv_oilFee, "¥ " + orderInfo.getFoilcard());
        setText(R.id.tv_bzj, "¥ " + orderInfo.getHbz_ffee());
        setText(R.id.tv_sjbzj, "¥ " + getIntent().getStringExtra("sjbzj"));
        // Over 1000 the same row is relabelled as a deposit and shows xydj_ffee. The remainder is
        // total minus deposit minus fuel card, for example 5000 - 1000 - 500 = 3500.00.
        if (MyNumUtils.getDoubleNum(orderInfo.getSjffee()) > 1000) {
            setText(R.id.tv_yfkind, "应付运费定金");
            setText(R.id.tv_yfOrdj, "¥ " + orderInfo.getXydj_ffee());
            setText(R.id.tv_syFee, "¥ " + MyNumUtils.getDoubleStr2P(MyNumUtils.getDoubleNum(orderInfo.getSjffee()) - MyNumUtils.getDoubleNum(orderInfo.getXydj_ffee())-MyNumUtils.getDoubleNum(orderInfo.getFoilcard())));
            linear_syyf.setVisibility(View.VISIBLE);
        }
        setText(R.id.tv_carType, orderInfo.getCartype() + "  " + orderInfo.getCarlength());
        // The load/unload count label and the list rows are filled only when both lists are
        // present.
        if (orderInfo.getOrderFhcontactlist() != null && orderInfo.getOrderShcontactlist() != null) {
            setText(R.id.tv_zxType, orderInfo.getOrderFhcontactlist().size() + "装" + orderInfo.getOrderShcontactlist().size() + "卸");
        }
        setText(R.id.tv_goodstype, orderInfo.getGoodsname());
        //处理体积与重量显示
        String result = LabelUtil.getWeightVolume(orderInfo.getFweight(), orderInfo.getFweight1(),
                orderInfo.getFvolume(), orderInfo.getFvolume1());
        setText(R.id.tv_volume_weight, result);
        setText(R.id.tv_driver_name, orderInfo.getSjfname());
        setText(R.id.tv_car_number, getIntent().getStringExtra("carNum"));
        //填充装卸货列表
        if (orderInfo.getOrderFhcontactlist() != null && orderInfo.getOrderShcontactlist() != null) {
            zxData.addAll(orderInfo.getOrderFhcontactlist());
            zxData.addAll(orderInfo.getOrderShcontactlist());
            zxAdapter.notifyDataSetChanged();
        }
        setText(R.id.tv_request, orderInfo.getRequire_fnote());
        setText(R.id.tv_note, orderInfo.getFnote());
        // Asks for the signing document URL; on success getBySigningSuc stores it into orderInfo
        // for the payment screen.
        mPresenter.getBySigningDate(mUserLoginBiz.readUserInfo().getToken(), orderInfo.getDriverorderid(),getIntent().getStringExtra("fkbzj"));
    }

    //初始化已阅读的描述内容
    private void initRuleTextView() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已仔细阅读并同意《货物运输协议》和《示例物流平台货物运输交易规则》。");
        // Span offsets are character positions in the appended text: 9 to 17 covers the first
        // bracketed title and 18 to 34 the second, so they must change if the text changes.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ConfirmAgreementActivity.this, SelfRuleActivity.class);
                intent.putExtra("title", "货物运输协议");
                intent.putExtra("code", "A0008");
                startActivity(intent);
            }
        }, 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ConfirmAgreementActivity.this, SelfRuleActivity.class);
                intent.putExtra("title", "运输交易规则");
                intent.putExtra("code", "A0009");
                startActivity(intent);
            }
        }, 18, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would not respond to taps.
        tv_rule.setMovementMethod(LinkMovementMethod.getInstance());
        tv_rule.setText(builder);
    }

    /**
     * The id must belong to a TextView in this layout, because the found view is cast to TextView.
     */
    private void setText(int resId, String content) {
        ((TextView) findViewById(resId)).setText(content);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_confirm_agreement;
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        return new ConfirmAgreementPresenter(this);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    @Override
    public void getPreviewContractSuc(String url) {
        // The returned URL is opened in a web page titled as a contract preview.
        startActivity(new Intent(mContext, CommonYLWebActivity.class).putExtra("title","预览合同").putExtra("url",url));
    }

    @Override
    public void getPreviewContractFail(String errorInfo) {
        showToast(errorInfo);
    }

    /**
     * This and the remaining view callbacks below have empty bodies, so those results leave this
     * screen unchanged.
     */
    @Override
    public void getLooksSignContractSuc(LooksSignContracBean bean) {

    }

    @Override
    public void getLooksSignContractFail(String errorInfo) {
    }

    @Override
    public void getBySigningFail(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void getBySigningSuc(String url) {
        // Stores the signing document URL on the order; upDateXieYi later passes it to the payment
        // screen as registerpdf.
        orderInfo.setRegisterpdf(url);
    }

    @Override
    public void getSignContractSuc(SignContractBean bean) {

    }

    @Override
    public void getSignContractFail(String errorInfo) {

    }

    @Override
    public void getQuotationInformationSuc(GoodsDriverInfo.DriverBean bean) {

    }

    @Override
    public void getQuotationInformationFail(String errorInfo) {

    }

    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderOnlyInfo.OrderInfoBean orderData) {

    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String errorInfo) {

    }

    @Override
    public void getSureSettlementSuc(String message) {

    }

    @Override
    public void getSureSettlementFail(String errorInfo) {

    }

    @Override
    public void getCancelAbnormalSuc(String message) {

    }

    @Override
    public void getCancelAbnormalFail(String errorInfo) {

    }

    @Override
    public void getRevocationCarrierSuc(String unused) {

    }

    @Override
    public void getRevocationCarrierFail(String unused2) {

    }
}
