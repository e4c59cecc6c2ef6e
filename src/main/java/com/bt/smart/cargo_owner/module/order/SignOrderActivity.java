/*
 * Shows the transport agreement for one order and lets the cargo owner sign it with a penalty
 * amount. initView sets the title, binds the views, makes the sign button visible and clickable,
 * then fetches the order named by the "orderId" intent extra. On success the order's route, goods,
 * owner and driver fields are filled in. Tapping sign opens a dialog for the penalty amount. A
 * number that parses is posted with the user's registration id and the order id. The server's
 * message is toasted, and the activity closes only when the server reports success.
 */
package com.bt.smart.cargo_owner.module.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.OfferListInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.messageInfo.SignInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class SignOrderActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_fhTime, tv_orderNum, tv_place, tv_goodsname, tv_carType,
            tv_hzName, tv_company, tv_fhPlace, tv_hzPhone, tv_sjName, tv_sjPhone, tv_sign;
    private ImageView img_hzHead, img_sjHead, img_sign;
    private OfferListInfo.DataBean driverInfo;
    private LinearLayout ll_load, ll_rece;


    @Override
    protected int getResViewId() {
        return R.layout.activity_sign_order;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; both requests go straight through HttpOkhUtils and update the
        // views in their callbacks.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("货物运输交易协议");
        // initViews must run first, because initData wires tv_sign and the order callback writes
        // into the fields found there.
        initViews();
        initData();
    }

    private void initViews() {
        tv_fhTime = (TextView) findViewById(R.id.tv_fhTime);
        tv_orderNum = (TextView) findViewById(R.id.tv_orderNum);
        tv_place = (TextView) findViewById(R.id.tv_place);
        tv_goodsname = (TextView) findViewById(R.id.tv_goodsname);
        tv_carType = (TextView) findViewById(R.id.tv_carType);

        img_hzHead = (ImageView) findViewById(R.id.img_hzHead);
        tv_hzName = (TextView) findViewById(R.id.tv_hzName);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_fhPlace = (TextView) findViewById(R.id.tv_fhPlace);
        tv_hzPhone = (TextView) findViewById(R.id.tv_hzPhone);

        img_sjHead = (ImageView) findViewById(R.id.img_sjHead);
        tv_sjName = (TextView) findViewById(R.id.tv_sjName);
        tv_sjPhone = (TextView) findViewById(R.id.tv_sjPhone);

        img_sign = (ImageView) findViewById(R.id.img_sign);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
    }

    private void initData() {
        tv_sign.setVisibility(View.VISIBLE);
        tv_sign.setOnClickListener(this);
        initOrderData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign:
                signOrder();
                break;
        }
    }


    private void initOrderData() {
        // The same "orderId" extra is read again in signOrder, so both requests refer to one
        // order.
        String orderId = getIntent().getStringExtra("orderId");
        final RequestParamsFM paramsFM = new RequestParamsFM();
        String token = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken();
        // The stored login token is the only entry and is sent as the X-AUTH-TOKEN header; the
        // order id travels in the URL path.
        paramsFM.put("X-AUTH-TOKEN", token);
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT + "/" + orderId, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int requestCode, String result) {
                // Any status other than 200 gets the same toast as an I/O failure, and the views
                // keep their layout defaults.
                if (200 != requestCode) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
                } else {
                    OrderOnlyInfo orderOnlyInfo = new Gson().fromJson(result, OrderOnlyInfo.class);
                    // If the body is not ok, nothing is shown and no message is given.
                    if (orderOnlyInfo.isOk()) {
                        OrderOnlyInfo.OrderInfoBean orderInfo = orderOnlyInfo.getData();
                        //初始化数据
                        tv_orderNum.setText(orderInfo.getOrderno());
                        // A departure of A and a destination of B read "A  →  B", with two spaces
                        // on each side of the arrow.
                        tv_place.setText(orderInfo.getCfd() + "  →  " + orderInfo.getMdd());
                        tv_goodsname.setText(orderInfo.getGoodsname() + " " + orderInfo.getCartype());
                        tv_hzName.setText("货主：" + orderInfo.getCompany_lxr());
                        tv_fhTime.setText("装货时间：" + orderInfo.getZhtime());
                        tv_hzPhone.setText("电话：" + orderInfo.getFmobile());
                        // Driver name and phone come from the fetched order.
                        tv_sjName.setText(orderInfo.getSjfname());
                        tv_sjPhone.setText(orderInfo.getSjfmobile());

                    }
                }
            }
        });
    }

    private void signOrder() {
        // The listener below captures this EditText and reads its text only when the confirm
        // button is pressed.
        final EditText inputServer = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(SignOrderActivity.this);
        builder.setTitle("请输入违约金").setView(inputServer).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String breachPayment = inputServer.getText().toString();
                // Empty or whitespace-only input ends the click with no request, and the dialog
                // closes as AlertDialog buttons do by default.
                if ("".equals(breachPayment.trim())) {
                    return;
                }
                double breachFee;
                try {
                    // Double.parseDouble trims surrounding whitespace, so " 12.5 " gives 12.5 and
                    // "1e3" gives 1000.0; text such as "abc" throws and returns silently.
                    breachFee = Double.parseDouble(breachPayment);
                } catch (NumberFormatException e) {
                    return;
                }
                final RequestParamsFM paramsFM = new RequestParamsFM();
                // The token is read again at click time rather than taken from initOrderData.
                String token = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken();
                paramsFM.put("X-AUTH-TOKEN", token);
                RequestParamsFM paramsFMData = new RequestParamsFM();
                // "id" is the logged-in user's registration id, not the order id, which goes under
                // "orderid".
                paramsFMData.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
                paramsFMData.put("orderid", getIntent().getStringExtra("orderId"));
                // The fee is sent as the parsed double, not as the raw text.
                paramsFMData.put("hbzffee", breachFee);

                // The token map is passed as headers and the data map is handed to doPostByUrl
                // under the name "jsonstr".
                HttpOkhUtils.getInstance().doPostByUrl(NetConfig.HUOZHU, paramsFM, "jsonstr", paramsFMData
                        , new HttpOkhUtils.HttpCallBack() {
                            @Override
                            public void onError(Request request, IOException e) {
                                // hideDialog is called on both the error path and the success path
                                // before any toast.
                                ProgressDialogUtil.hideDialog();
                                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
                            }

                            @Override
                            public void onSuccess(int requestCode, String result) {
                                ProgressDialogUtil.hideDialog();
                                if (200 != requestCode) {
                                    ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
                                } else {
                                    SignInfo signInfo = new Gson().fromJson(result, SignInfo.class);
                                    // The server message is toasted whether or not the signing
                                    // succeeded, so a refusal reason reaches the user.
                                    ToastUtils.showToast(MyApplication.getContext(), signInfo.getMessage());
                                    if (signInfo.isOk()) {
                                        // On failure the activity stays open and the user can sign
                                        // again with a new amount.
                                        finish();
                                    }
                                }
                            }
                        });
            }
        });
        builder.show();
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }
}
