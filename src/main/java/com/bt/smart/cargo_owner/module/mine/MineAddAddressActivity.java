/*
 * Collects a new invoice mailing address, checks it, and sends it as a JSON string through the
 * presenter. The user picks a region in CitySelectActivity, and onActivityResult writes the joined
 * names into the area label. The OK handler later reads that label back, first as a check and then
 * as the "area" value. The default switch is mirrored into isSetDefault and sent as 1 or 0. The
 * presenter answers through the MineInvoiceManageView callbacks, and only the add-address pair
 * acts here: success closes the screen with a result, and failure shows the message.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineCanMakeInvoiceBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceAddressListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceNoteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressNumBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceSureConfirmBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManagePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManageView;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

public class MineAddAddressActivity extends BaseActivity<MineInvoiceManagePresenter>implements MineInvoiceManageView {
    @BindView(R.id.img_toolbar)
    ImageView imgToolbar;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.rl_toolbar_tou)
    RelativeLayout rlToolbarTou;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_add_address_address)
    EditText etAddAddressAddress;
    @BindView(R.id.et_add_address_name)
    EditText etAddAddressName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_add_address_note)
    EditText etAddAddressNote;
    @BindView(R.id.swc_set_default)
    Switch swcSetDefault;
    @BindView(R.id.tv_cancel_finish)
    TextView tvCancelFinish;
    @BindView(R.id.tv_add_address_ok)
    TextView tvAddAddressOk;
    private UserLoginBiz mUserLoginBiz;

    /**
     * Changed only by the switch listener, so a switch the user never touches sends 0.
     */
    private boolean isSetDefault = false;

    /**
     * Matched in onActivityResult to pick out the city picker's reply from any other result.
     */
    private int REQUEST_CODE_SELECT_CITY = 6601;

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_add_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept so the submit handler can read the login token for the request.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // The toolbar text comes from the caller's "title" extra; if it is absent, setText
        // receives null and the label shows empty text.
        String title = getIntent().getStringExtra("title");
        tvToolbarTitle.setText(title);
        setTitle("新建寄送地址");
        tvTitlebarRight.setText("删除");
        swcSetDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSetDefault = isChecked;
            }
        });

        tvSelectAddress.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivityForResult(new Intent(MineAddAddressActivity.this, CitySelectActivity.class), REQUEST_CODE_SELECT_CITY);
            }
        });

        tvAddAddressOk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The checks run in a fixed order: area picked, detail address, recipient, phone
                // present, phone format. The first failure shows a toast and returns, so no
                // request goes out until all five pass.
                String strName = etAddAddressName.getText().toString();
                String strPhone = etPhone.getText().toString();
                String strAddress = etAddAddressAddress.getText().toString();
                // The area check compares the label with the fixed prompt string. Once the picker
                // has returned, the label holds space-joined names, no longer matches, and passes.
                if ("请选择".equals(tvSelectAddress.getText().toString())) {
                    showToast("请选择城市区域");
                    return;
                }
                if (StringUtils.isEmpty(strAddress)) {
                    showToast("详细收货地址不能为空");
                    return;
                }
                if (StringUtils.isEmpty(strName)) {
                    showToast("收货人不能为空");
                    return;
                }
                if (StringUtils.isEmpty(strPhone)) {
                    showToast("收件人手机号码不能为空");
                    return;
                }
                if (!StringUtils.isMobileNO(strPhone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                // The body repeats the view texts that were just checked. The "id" is taken from
                // the stored user's register record, and the token is passed to the presenter
                // separately from this JSON.
                JSONObject paramObject = new JSONObject();
                try {
                    paramObject.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
                    paramObject.put("area", tvSelectAddress.getText().toString());
                    paramObject.put("address", etAddAddressAddress.getText().toString());
                    paramObject.put("recipient", etAddAddressName.getText().toString());
                    paramObject.put("mobile", etPhone.getText().toString());
                    paramObject.put("note", etAddAddressNote.getText().toString());
                    // The boolean switch state goes to the server as an int: checked is 1,
                    // unchecked is 0.
                    paramObject.put("isDefault", isSetDefault ? 1 : 0);
                    mPresenter.getMineInvoiceAddAddressDate(mUserLoginBiz.readUserInfo().getToken(), paramObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and a result code of 10011 must match. Any other result, such as
        // leaving the picker without choosing, keeps the previous label text.
        if (requestCode == REQUEST_CODE_SELECT_CITY && resultCode == CitySelectActivity.RESULT_CODE) {
            if (data != null) {
                String shengName = data.getStringExtra("shengName");
                String cityName = data.getStringExtra("cityName");
                String areaName = data.getStringExtra("areaName");
                // For extras "A", "B" and "C" the label becomes "A B C". A missing extra is
                // concatenated as "null", for example "A B null", and that text still passes the
                // prompt check.
                tvSelectAddress.setText(shengName + " " + cityName + " " + areaName);
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * This screen triggers only the add-address request, so the callbacks for the presenter's
     * other requests are left empty.
     */
    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean beans) {

    }

    @Override
    public void getMineInvoiceManageMainFail(String msg) {

    }

    @Override
    public void getInvoiceProgressSuccess(MineInvoiceProgressBean bean) {

    }

    @Override
    public void getInvoiceProgressFail(String msg) {

    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean bean) {

    }

    @Override
    public void getInvoiceProgressNumFail(String msg) {

    }

    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> beans) {

    }

    @Override
    public void getMineInvoiceAddressListFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> beans) {

    }

    @Override
    public void getMineCanMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> beans) {

    }

    @Override
    public void getMineMakeInvoiceSuc(String msg) {

    }

    @Override
    public void getMineMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean bean) {

    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceDeleteAddressSuc(String msg) {

    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String msg) {

    }

    /**
     * Shows a toast, then reports result code 9 to the starting activity before closing.
     */
    @Override
    public void getMineInvoiceAddAddressSuc(String msg) {
        showToast("添加地址成功");
        setResult(9);
        finish();
    }

    @Override
    public void getMineInvoiceAddAddressFail(String msg) {
        // Shows the presenter's message and leaves the form filled, so the user can correct it and
        // submit again.
        showToast(msg);
    }
}
