/*
 * Lets a shipper look up a registered driver by mobile number and add that driver as a familiar
 * driver with a remark. A number typed in or picked from contacts is validated and then sent
 * through the presenter. The list callback keeps only the row whose mobile equals the searched
 * number and passes it to showResult, which stores it in driver and shows or hides the result,
 * remark and button panels. addFamiliar then posts that driver's id together with the account's
 * register id. On success it broadcasts an event and closes the activity.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.module.shipments.bean.ShipmentsAssignDriveBean;
import com.bt.smart.cargo_owner.module.shipments.bean.ShipmentsAssignDriveRowsBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.ShipmentsAssignDrivePresenter;
import com.bt.smart.cargo_owner.module.shipments.view.ShipmentsAssignDriveView;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Request;

/**
 * 添加熟车：按手机号（可从通讯录选取）查找已注册司机，填写备注后加入熟车，成功后发出事件 108 并关闭。
 */
public class MineMyFamiliarAddActivity extends BaseActivity<ShipmentsAssignDrivePresenter> implements ShipmentsAssignDriveView {
    /**
     * Request code that lets onActivityResult pick out the contact picker's result from any other
     * result delivered to this activity.
     */
    private static final int REQUEST_CONTACT = 1001;

    TextView tvSearch;
    LinearLayout llResult;
    LinearLayout llRemark;
    LinearLayout llResultButton;
    EditText etTel;
    TextView tvCancel;
    TextView tvName;
    TextView tvCarNo;
    TextView tvCarLength;
    TextView tvCarType;
    ImageView imgHead;
    ImageView imgContact;

    /**
     * Supplies the login token and register id that both the search request and the add request
     * send.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * The driver now shown in the result panel, or null when the panel is hidden. Only showResult
     * writes it, and addFamiliar reads its id.
     */
    private ShipmentsAssignDriveRowsBean driver;
    /**
     * The number from the last search, kept so the list callback matches rows against it and not
     * against the current text. Edits made while a request is pending therefore do not change the
     * matching.
     */
    private String searchMobile;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_my_familiar_add;
    }

    @Override
    protected ShipmentsAssignDrivePresenter getPresenter() {
        return new ShipmentsAssignDrivePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加熟车");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Start with the result, remark and button panels hidden and no driver selected.
        showResult(null);
        tvSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                searchMobile = MyTextUtils.getEditTextContent(etTel);
                // searchMobile is assigned before this check, so it can hold an invalid value, but
                // no request goes out with that value.
                if (!StringUtils.isMobileNO(searchMobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The returned rows are filtered in getShipmentsAssignDriveListSuc by comparing
                // each row's mobile with searchMobile.
                mPresenter.getShipmentsAssignDriveListDate(mUserLoginBiz.readUserInfo().getToken(),
                        mUserLoginBiz.readUserInfo().getZRegister().getId(), searchMobile, "1", "10");
            }
        });
        imgContact.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // ACTION_PICK on the phone-number URI asks for a single number row. If no app can
                // handle it, the exception is caught and a toast is shown so the activity does not
                // crash.
                try {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
                } catch (ActivityNotFoundException e) {
                    showToast("无法打开通讯录");
                }
            }
        });
        tvCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Cancel clears the selection and hides the panels, so a new search starts from a
                // clean state.
                showResult(null);
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                addFamiliar();
            }
        });
    }

    /** driver 为 null 时隐藏查找结果 */
    private void showResult(ShipmentsAssignDriveRowsBean driver) {
        // Keeps the field in step with what is displayed, so addFamiliar reads the driver passed
        // in the latest call.
        this.driver = driver;
        int visibility = driver == null ? View.GONE : View.VISIBLE;
        llResult.setVisibility(visibility);
        llRemark.setVisibility(visibility);
        llResultButton.setVisibility(visibility);
        if (driver != null) {
            tvName.setText(driver.getFname());
            tvCarNo.setText(driver.getFcarno());
            tvCarLength.setText(LabelUtil.getCarLength(driver.getFcarlength()));
            tvCarType.setText(driver.getFcartype());
            GlideLoaderUtil.showHeadImg(this, driver.getFphoto(), imgHead);
        }
    }

    /**
     * Must run only after a search has filled driver, because it reads driver.getId(). The token
     * goes in an X-AUTH-TOKEN header, and the driver link goes as a JSON string in the single form
     * field zHzDriver.
     */
    private void addFamiliar() {
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        JsonObject zHzDriver = new JsonObject();
        zHzDriver.addProperty("registerId", mUserLoginBiz.readUserInfo().getZRegister().getId());
        zHzDriver.addProperty("registerDriverId", driver.getId());
        // The remark is read when the confirm button is pressed, so it is whatever the field holds
        // at that moment.
        zHzDriver.addProperty("drivernote", MyTextUtils.getEditTextContent((EditText) findViewById(R.id.et_remark)));
        RequestParamsFM params = new RequestParamsFM();
        params.put("zHzDriver", zHzDriver.toString());
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.FAMILIAR_ADD, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                // A status other than 200 stops here and the body is not parsed. The code is
                // appended to the toast, so a 500 shows 网络错误500.
                if (code != 200) {
                    showToast("网络错误" + code);
                    return;
                }
                CommenInfo info = new Gson().fromJson(response, CommenInfo.class);
                if (info.isOk()) {
                    showToast("添加成功");
                    // The event is posted before finish() so that subscribers hear about the new
                    // familiar driver before the activity closes.
                    EventBus.getDefault().post(new LoginEventBean(LoginEventBean.ADD_PRACTICE_CAR));
                    finish();
                } else {
                    showToast(info.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this activity's contact request, and only for a confirmed pick with a
        // non-null URI.
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // try-with-resources closes the cursor even if reading it fails. The query projects
            // only the NUMBER column, so index 0 holds the number.
            try (Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                String number = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
                if (number != null) {
                    // Every non-digit is removed, then a leading 86 is dropped only when an
                    // 11-digit number starting with 1 follows. For example, +86 139-1234-5678
                    // becomes 8613912345678 and then 13912345678, while 8612345 keeps its 86. The
                    // user still has to press search.
                    etTel.setText(number.replaceAll("\\D", "").replaceFirst("^86(?=1\\d{10}$)", ""));
                }
            }
        }
    }

    @Override
    public void getShipmentsAssignDriveListSuc(ShipmentsAssignDriveBean result) {
        // The loop checks every row and does not break, so if several rows share the mobile the
        // last one wins. A null rows list counts as no match.
        ShipmentsAssignDriveRowsBean found = null;
        if (result.getRows() != null) {
            for (ShipmentsAssignDriveRowsBean row : result.getRows()) {
                if (searchMobile.equals(row.getFmobile())) {
                    found = row;
                }
            }
        }
        // When nothing matches, showResult(null) is still called, which hides any earlier result.
        if (found == null) {
            showToast("未找到该手机号注册的司机");
        }
        showResult(found);
    }

    @Override
    public void getShipmentsAssignDriveListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getShipmentsAssignDriveSearchSuc(ShipmentsAssignDriveBean result) {
    }

    @Override
    public void getShipmentsAssignDriveSearchFail(String msg) {
    }

    /**
     * Maps the view's loading callbacks onto BaseActivity's progress dialog.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
