/*
 * Form that creates or edits one saved contact. initView reads the type and the optional contact
 * extra, fills the fields and wires the area picker and the save button. An area picked in
 * CitySelectActivity comes back through onActivityResult and is written into the contact bean.
 * save() validates the form, merges it with the bean's stored fields and posts it with the login
 * token to CONTACTCONTROLLER. Only a successful reply emits the event and the result code and
 * closes the screen.
 */
package com.bt.smart.cargo_owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Request;

/**
 * 添加（isAdd）或编辑（contact）常用联系人，type 0 发货人、1 收货人。保存成功后返回结果码 1017 并发出事件 123。
 */
public class ContactAddActivity extends BaseActivity {
    /**
     * Request code for CitySelectActivity. Its reply is applied only when it also carries that
     * activity's RESULT_CODE.
     */
    private static final int REQUEST_CITY = 1001;
    /**
     * Result code set for the caller on a successful save, just before finish().
     */
    private static final int RESULT_ADD_SUCCESS = 1017;

    private EditText etName;
    private EditText etMobile;
    private TextView tvArea;
    private EditText etAddress;
    /**
     * Bean being edited. In add mode it is replaced by an empty bean so that picked area fields
     * have somewhere to live; that bean has no id, so save() omits "id".
     */
    private ContactBean contact;
    /**
     * Sent as ftype. Any value other than 1 gets the sender wording in the title and hint.
     */
    private int type;

    @Override
    protected int getResViewId() {
        return R.layout.act_contact_add;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        // This extra is null when adding. The title below tests for null before the null is
        // replaced with a new bean, so that order must be kept.
        contact = getIntent().getParcelableExtra("contact");
        String who = type == 1 ? "收货人" : "发货人";
        setTitle((contact == null ? "添加" : "编辑") + who);
        etName = findViewById(R.id.et_contact_add_name);
        etMobile = findViewById(R.id.et_contact_add_mobile);
        tvArea = findViewById(R.id.tv_contact_add_area);
        etAddress = findViewById(R.id.et_contact_add_address);
        etName.setHint("请输入" + who + "姓名");
        if (contact == null) {
            contact = new ContactBean();
        } else {
            etName.setText(contact.getFname());
            etMobile.setText(contact.getFmobile());
            // Shows the province, city and district names joined by area(), skipping any that are
            // empty.
            tvArea.setText(area(contact.getPareaname(), contact.getSareaname(), contact.getFareaname()));
            etAddress.setText(contact.getFaddress());
        }
        tvArea.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                startActivityForResult(new Intent(mContext, CitySelectActivity.class), REQUEST_CITY);
            }
        });
        findViewById(R.id.tv_contact_add_save).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                save();
            }
        });
    }

    /**
     * Joins the non-empty names with single spaces. For example, ("P", null, "D") gives "P D", and
     * all empty gives "".
     */
    private static String area(String... names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (!StringUtils.isEmpty(name)) {
                sb.append(sb.length() > 0 ? " " : "").append(name);
            }
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data or with another code, for example a cancelled picker, leaves the
        // previous area unchanged.
        if (requestCode == REQUEST_CITY && resultCode == CitySelectActivity.RESULT_CODE && data != null) {
            contact.setPareaname(data.getStringExtra("shengName"));
            contact.setPareacode(data.getStringExtra("shengCode"));
            contact.setSareaname(data.getStringExtra("cityName"));
            contact.setSareacode(data.getStringExtra("cityCode"));
            contact.setFareaname(data.getStringExtra("areaName"));
            contact.setFareacode(data.getStringExtra("areaCode"));
            // The city code arrives under its own extra key, "city_code", separate from the
            // district code in "areaCode".
            contact.setCitycode(data.getStringExtra("city_code"));
            tvArea.setText(area(contact.getPareaname(), contact.getSareaname(), contact.getFareaname()));
        }
    }

    private void save() {
        String name = MyTextUtils.getEditTextContent(etName);
        String mobile = MyTextUtils.getEditTextContent(etMobile);
        String address = MyTextUtils.getEditTextContent(etAddress);
        // Checks run in order (name, mobile, area, address), and only the first failure is shown.
        // An area counts as chosen only when the district code is non-empty.
        if (StringUtils.isEmpty(name)) {
            showToast("请输入联系人姓名");
            return;
        } else if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入正确的手机号");
            return;
        } else if (StringUtils.isEmpty(contact.getFareacode())) {
            showToast("请选择城市/区域");
            return;
        } else if (StringUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        // Both the token and the register id come from the stored login info, read again on each
        // call.
        UserLoginBiz biz = UserLoginBiz.getInstance(MyApplication.getContext());
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", biz.readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        // "id" is added only when the bean has one, so a new contact is posted without it.
        if (!StringUtils.isEmpty(contact.getId())) {
            params.put("id", contact.getId());
        }
        params.put("fid", biz.readUserInfo().getZRegister().getId());
        params.put("ftype", type);
        params.put("fname", name);
        params.put("fmobile", mobile);
        // Fields this form cannot edit (second name and mobile, city code, coordinates, issame)
        // are taken from the bean, passed through getNoEmptyStr.
        params.put("fname1", MyTextUtils.getNoEmptyStr(contact.getFname1()));
        params.put("fmobile1", MyTextUtils.getNoEmptyStr(contact.getFmobile1()));
        params.put("pareaname", contact.getPareaname());
        params.put("pareacode", contact.getPareacode());
        params.put("sareaname", contact.getSareaname());
        params.put("sareacode", contact.getSareacode());
        params.put("fareaname", contact.getFareaname());
        params.put("fareacode", contact.getFareacode());
        params.put("citycode", MyTextUtils.getNoEmptyStr(contact.getCitycode()));
        params.put("faddress", address);
        params.put("lat", MyTextUtils.getNoEmptyStr(contact.getLat()));
        params.put("lng", MyTextUtils.getNoEmptyStr(contact.getLng()));
        params.put("issame", MyTextUtils.getNoEmptyStr(contact.getIssame()));
        params.setUseJsonStreamer(true);
        showLoading("正在保存...");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.CONTACTCONTROLLER, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                stopLoading();
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                stopLoading();
                // Only an HTTP 200 body is parsed as CommenInfo. Any other code is shown in the
                // toast.
                if (code != 200) {
                    showToast("网络错误" + code);
                    return;
                }
                CommenInfo info = new Gson().fromJson(response, CommenInfo.class);
                if (info.isOk()) {
                    showToast("保存成功");
                    // The bus event and the result code are both emitted, so subscribers elsewhere
                    // and the activity that started this one are each notified.
                    EventBus.getDefault().post(new LoginEventBean(LoginEventBean.CONTACT_ADD_SUCCESS));
                    setResult(RESULT_ADD_SUCCESS);
                    finish();
                } else {
                    showToast(info.getMessage());
                }
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
