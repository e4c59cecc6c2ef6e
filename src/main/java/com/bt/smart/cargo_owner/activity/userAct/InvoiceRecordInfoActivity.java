/*
 * Shows the details of one invoice record. The record id comes from the "id" intent extra and is
 * sent with the stored login token to the invoice-detail endpoint. The JSON reply is parsed with
 * Gson into InvoiceRecordDetailInfoBen and written into views that ButterKnife binds in onCreate.
 * The reply also sets up two click targets: one opens the order view with the raw response, and
 * one opens the shipment view with the record id. A progress dialog is shown for the whole request
 * and hidden in both callbacks.
 */
package com.bt.smart.cargo_owner.activity.userAct;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.MineInvoiceNoteNewActivity;
import com.bt.smart.cargo_owner.module.mine.TranslationInfoActivity;
import com.bt.smart.cargo_owner.module.mine.bean.InvoiceRecordDetailInfoBen;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class InvoiceRecordInfoActivity extends BaseActivity {

    @BindView(R.id.tv_invoice_record_info_type)
    TextView tvInvoiceRecordInfoType;
    @BindView(R.id.tv_invoice_record_info_company_name)
    TextView tvInvoiceRecordInfoCompanyName;
    @BindView(R.id.tv_invoice_record_info_content)
    TextView tvInvoiceRecordInfoContent;
    @BindView(R.id.tv_invoice_record_info_amount)
    TextView tvInvoiceRecordInfoAmount;
    @BindView(R.id.tv_invoice_record_info_order_number)
    TextView tvInvoiceRecordInfoOrderNumber;
    @BindView(R.id.tv_invoice_record_info_go_look_order)
    TextView tvInvoiceRecordInfoGoLookOrder;
    @BindView(R.id.tv_invoice_record_info_time)
    TextView tvInvoiceRecordInfoTime;
    @BindView(R.id.tv_invoice_record_info_status)
    TextView tvInvoiceRecordInfoStatus;
    @BindView(R.id.tv_invoice_record_info_courier)
    TextView tvInvoiceRecordInfoCourier;
    @BindView(R.id.ll_invoice_record_info_kd)
    LinearLayout llInvoiceRecordInfoKd;
    @BindView(R.id.tv_invoice_record_info_kd_name)
    TextView tvInvoiceRecordInfoKdName;
    @BindView(R.id.tv_invoice_record_info_kd_number)
    TextView tvInvoiceRecordInfoKdNumber;
    @BindView(R.id.tv_invoice_record_info_recipient)
    TextView tvInvoiceRecordInfoRecipient;
    @BindView(R.id.tv_invoice_record_info_mobile)
    TextView tvInvoiceRecordInfoMobile;
    @BindView(R.id.tv_invoice_record_info_area)
    TextView tvInvoiceRecordInfoArea;
    @BindView(R.id.tv_invoice_record_info_address)
    TextView tvInvoiceRecordInfoAddress;
    @BindView(R.id.tv_invoice_record_info_finish)
    TextView tvInvoiceRecordInfoFinish;

    /**
     * Record id from the "id" intent extra; the shipment screen gets this value when the express
     * row is tapped.
     */
    String id;

    @Override
    protected int getResViewId() {
        return R.layout.activity_invoice_record_info;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("发票详情");
        id = getIntent().getStringExtra("id");
        // The finish label simply closes the screen.
        tvInvoiceRecordInfoFinish.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });

        //拉发票详情接口
        loadData();

    }

    private String body;

    private void loadData() {
        // The dialog opened here is closed by hideDialog at the start of both onError and
        // onSuccess, so it disappears whatever the outcome.
        ProgressDialogUtil.startShow(InvoiceRecordInfoActivity.this, "数据加载...");
        RequestParamsFM fm = new RequestParamsFM();
        String token = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken();
        // The token from the saved user info travels as the X-AUTH-TOKEN entry of the first
        // parameter set, and the record id goes in the second.
        fm.put("X-AUTH-TOKEN", token);
        RequestParamsFM fm1 = new RequestParamsFM();
        // The extra is read again here, not taken from the id field; string concatenation turns a
        // missing extra into the text "null".
        fm1.put("id", "" + getIntent().getStringExtra("id"));
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.INVOICE_RECORD_DETAIL, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String resbody) {
                ProgressDialogUtil.hideDialog();
                // Only HTTP 200 is parsed; any other code shows its number in a toast, for example
                // 500 gives "网络错误500".
                if (code == 200) {
                    final InvoiceRecordDetailInfoBen datas = new Gson().fromJson(resbody, InvoiceRecordDetailInfoBen.class);
                    // This listener is attached before the isOk check, so the order link works
                    // even when the reply reports failure; it passes the whole raw response and
                    // the order number.
                    tvInvoiceRecordInfoGoLookOrder.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void safeClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderInfo", "" + resbody);
                            bundle.putString("num", "" + datas.getData().getOrderNum());
                            startActivity(MineInvoiceNoteNewActivity.class, bundle);
                        }
                    });
                    // All fields are filled only when the reply reports success; otherwise the
                    // views keep their layout defaults.
                    if (datas.isOk()) {
                        tvInvoiceRecordInfoType.setText(datas.getData().getFtype());
                        // The invoiced company is carried by the orders, all under the same title.
                        if (datas.getData().getOrderList() != null && !datas.getData().getOrderList().isEmpty()) {
                            tvInvoiceRecordInfoCompanyName.setText(datas.getData().getOrderList().get(0).getCompany_name());
                        }
                        tvInvoiceRecordInfoContent.setText(datas.getData().getFcontent());
                        // The fee is joined with "元", so a fee of 100 shows as "100元".
                        tvInvoiceRecordInfoAmount.setText(datas.getData().getFfee() + "元");
                        tvInvoiceRecordInfoTime.setText(datas.getData().getFapplytime());
                        tvInvoiceRecordInfoStatus.setText(datas.getData().getFstatus());
                        // When there is no express number, the courier line reads "待生成" and the
                        // express row is hidden. Otherwise the row shows the company and number,
                        // and tapping it opens the shipment screen.
                        if (StringUtils.isEmpty(datas.getData().getFexpressno())) {
                            tvInvoiceRecordInfoCourier.setText("待生成");
                            tvInvoiceRecordInfoCourier.setVisibility(View.VISIBLE);
                            llInvoiceRecordInfoKd.setVisibility(View.GONE);
                        } else {
                            tvInvoiceRecordInfoCourier.setVisibility(View.GONE);
                            llInvoiceRecordInfoKd.setVisibility(View.VISIBLE);
                            tvInvoiceRecordInfoKdName.setText(datas.getData().getFexpress());
                            tvInvoiceRecordInfoKdNumber.setText(datas.getData().getFexpressno());
                            // The click listener is attached only when an express number exists,
                            // so a hidden row is never clickable.
                            llInvoiceRecordInfoKd.setOnClickListener(new SafeClickListener() {
                                @Override
                                public void safeClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", "" + id);
                                    startActivity(TranslationInfoActivity.class, bundle);
                                }
                            });

                        }
                        tvInvoiceRecordInfoRecipient.setText(datas.getData().getRecipient());
                        tvInvoiceRecordInfoMobile.setText(datas.getData().getMobile());
                        tvInvoiceRecordInfoArea.setText(datas.getData().getArea());
                        tvInvoiceRecordInfoAddress.setText(datas.getData().getAddress());
                        tvInvoiceRecordInfoOrderNumber.setText(datas.getData().getOrderNum());
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call fills every @BindView field through InvoiceRecordInfoActivity_ViewBinding,
        // which searches the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
