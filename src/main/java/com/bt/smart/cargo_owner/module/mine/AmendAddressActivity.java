/*
 * Lets the user edit or delete one saved invoice mailing address passed in by the caller. initView
 * fills the form from the MineInvoiceAddressListBean under the "editor_address" extra and wires
 * the toolbar delete button, the region picker, the default switch and the save button. Save
 * validates the fields, builds a JSON body and hands it to MineInvoiceManagePresenter with the
 * stored login token; delete does the same after a confirmation dialog. The presenter answers
 * through the MineInvoiceManageView callbacks, where only the update and delete results act:
 * success toasts, sets result code 9 and finishes. The form state lives in addressInfoBean and
 * isSetDefault, read again at click time.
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

import butterknife.BindView;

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
import com.bt.smart.cargo_owner.widget.dialog.DeleteAddressCommDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the screen and the presenter's view, so it must implement every
 * MineInvoiceManageView callback even though it only ever issues update and delete requests.
 */
public class AmendAddressActivity extends BaseActivity<MineInvoiceManagePresenter> implements MineInvoiceManageView {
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
    @BindView(R.id.amend_address_et_shr)
    EditText etAddAddressName;
    @BindView(R.id.amend_address_et_lxdh)
    EditText etPhone;
    @BindView(R.id.amend_address_tv_szdq)
    TextView tvSelectAddress;
    @BindView(R.id.amend_address_et_shdz)
    EditText etAddAddressAddress;
    @BindView(R.id.amend_address_tv_bc)
    TextView add_address_tv_bc;
    @BindView(R.id.et_amend_address_note)
    EditText et_amend_address_note;
    @BindView(R.id.swc_set_default)
    Switch swcSetDefault;
    /*设为默认*/
    private boolean isSetDefault = false;

    /**
     * Pairs the CitySelectActivity launch with its answer in onActivityResult; any other request
     * code is ignored there.
     */
    private int REQUEST_CODE_SELECT_CITY = 6601;
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_amend_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Held so save and delete can read the current user's token when clicked rather than at
        // startup.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("编辑寄送地址");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("删除");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The record being edited; its id is what ties both the update and the delete to the
            // existing address on the server.
            addressInfoBean = (MineInvoiceAddressListBean) bundle.getSerializable("editor_address");
            etAddAddressName.setText(addressInfoBean.getRecipient());
            etPhone.setText(addressInfoBean.getMobile());
            etAddAddressAddress.setText(addressInfoBean.getAddress());
            et_amend_address_note.setText(addressInfoBean.getNote());
            tvSelectAddress.setText(addressInfoBean.getArea());
            // Only the value 1 turns the switch on; 0 or any other value leaves it off. The switch
            // is set before its listener is attached, so isSetDefault is assigned here by hand.
            if (addressInfoBean.getIsDefault() == 1) {
                swcSetDefault.setChecked(true);
                isSetDefault = true;
            } else {
                swcSetDefault.setChecked(false);
                isSetDefault = false;
            }
        }
        //监听设置成默认地址
        swcSetDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps isSetDefault mirroring the switch so save can send it without reading the
                // view.
                if (isChecked) {
                    isSetDefault = true;
                } else {
                    isSetDefault = false;
                }
            }
        });
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //删除地址
                outDeleteAddressDialog(addressInfoBean.getId());
            }
        });
        tvSelectAddress.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(AmendAddressActivity.this, CitySelectActivity.class);
                // The chosen region comes back through onActivityResult, not through this
                // listener.
                startActivityForResult(intent, REQUEST_CODE_SELECT_CITY);
            }
        });
        add_address_tv_bc.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Checks run in a fixed order (region, detailed address, recipient, empty phone,
                // phone format); the first failure shows a toast and returns, so no request is
                // sent.
                String addAddressName = etAddAddressName.getText().toString();
                String phone = etPhone.getText().toString();
                String addressAddress = etAddAddressAddress.getText().toString();

                String selectAddress = tvSelectAddress.getText().toString();
                // The region label still holding this literal prompt text is how an unpicked
                // region is detected.
                if ("请选择".equals(selectAddress)) {
                    showToast("请选择城市区域");
                    return;
                }
                if (StringUtils.isEmpty(addressAddress)) {
                    showToast("详细收货地址不能为空");
                    return;
                }
                if (StringUtils.isEmpty(addAddressName)) {
                    showToast("收货人不能为空");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    showToast("收件人手机号码不能为空");
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                // Every field is written, not just changed ones, so the request replaces the whole
                // record; isDefault is 1 when the switch is on and 0 when off.
                JSONObject j = new JSONObject();
                try {
                    j.put("id", addressInfoBean.getId());//收件人信息ID
                    j.put("area", tvSelectAddress.getText().toString());//所在地区
                    j.put("address", etAddAddressAddress.getText().toString());//详细地址
                    j.put("recipient", etAddAddressName.getText().toString());//收件人
                    j.put("mobile", etPhone.getText().toString());//手机号码
                    j.put("note", et_amend_address_note.getText().toString());//备注
                    j.put("isDefault", isSetDefault ? 1 : 0);//是否设为默认:1是0不是
                    // The outcome arrives later in getMineInvoiceUpdateAddressSuc or
                    // getMineInvoiceUpdateAddressFail.
                    mPresenter.getMineInvoiceUpdateAddressDate(mUserLoginBiz.readUserInfo().getToken(), j.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set from the intent extras in initView and read by both the save and delete handlers.
     */
    public MineInvoiceAddressListBean addressInfoBean;

    /*删除地址dialog*/
    private void outDeleteAddressDialog(String id) {
        // Deletion happens only if the user confirms through OnGotoListener; dismissing the dialog
        // sends nothing.
        DeleteAddressCommDialog deleteAddressCommDialog = new DeleteAddressCommDialog(this);
        // dialog的标题
        deleteAddressCommDialog.setCommTitle("确定删除该地址吗？");
        deleteAddressCommDialog.show();
        deleteAddressCommDialog.setOnGotoListener(new DeleteAddressCommDialog.OnGotoListener() {
            @Override
            public void onGotoListener() {
                // The result comes back in getMineInvoiceDeleteAddressSuc or
                // getMineInvoiceDeleteAddressFail.
                mPresenter.getMineInvoiceDeleteAddressDate(mUserLoginBiz.readUserInfo().getToken(), addressInfoBean.getId());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled pick or a missing intent leaves the
        // current region label unchanged.
        if (requestCode == REQUEST_CODE_SELECT_CITY && resultCode == CitySelectActivity.RESULT_CODE && data != null) {
            //选择城市返回的
            String shengName = data.getStringExtra("shengName");//省
            String cityName = data.getStringExtra("cityName");//市
            String areaName = data.getStringExtra("areaName");//区
            // Province, city and district are joined with single spaces, e.g. "A", "B", "C" gives
            // "A B C"; this text is what save later sends as "area".
            tvSelectAddress.setText(shengName + " " + cityName + " " + areaName);
        }
    }

    @Override
    public void showLoading(String loadingDec) {
        // Both loading hooks delegate to BaseActivity's progress dialog.
        startProgressDialog(loadingDec);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Adding addresses is not done from this screen, so both add callbacks are left empty.
     */
    @Override
    public void getMineInvoiceAddAddressSuc(String invoiceAddAddressSuc) {

    }

    @Override
    public void getMineInvoiceAddAddressFail(String invoiceAddAddressFail) {

    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String invoiceUpdateAddressSuc) {
        showToast("保存成功");
        // Result code 9 is also used on delete, so the caller cannot tell the two outcomes apart
        // by code alone.
        setResult(9);
        finish();
    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String invoiceUpdateAddressFail) {
        // The failure message is shown as given and the screen stays open, letting the user
        // correct the form and save again.
        showToast(invoiceUpdateAddressFail);
    }

    @Override
    public void getMineInvoiceDeleteAddressSuc(String invoiceDeleteAddressSuc) {
        showToast("删除成功");
        setResult(9);
        finish();
    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String invoiceDeleteAddressFail) {
        showToast(invoiceDeleteAddressFail);
    }

    /**
     * This and the callbacks below belong to other invoice requests that this screen never makes,
     * so their bodies are empty.
     */
    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean mineInvoiceManageBean) {

    }

    @Override
    public void getMineInvoiceManageMainFail(String msg) {

    }

    @Override
    public void getInvoiceProgressSuccess(MineInvoiceProgressBean reqResultBean) {

    }

    @Override
    public void getInvoiceProgressFail(String msg) {

    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean reqResultBean) {

    }

    @Override
    public void getInvoiceProgressNumFail(String msg) {

    }

    @Override
    public void getMineMakeInvoiceSuc(String string) {

    }

    @Override
    public void getMineMakeInvoiceFail(String error) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> reqResultBean) {

    }

    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> reqResultBean) {

    }

    @Override
    public void getMineCanMakeInvoiceFail(String msg) {

    }

    /**
     * Address list results are not consumed here; this screen only works on the single bean it was
     * given.
     */
    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> mineInvoiceAddressListBeans) {

    }

    @Override
    public void getMineInvoiceAddressListFail(String msg) {

    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean mineInvoiceSureConfirmBeans) {

    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {

    }
}
