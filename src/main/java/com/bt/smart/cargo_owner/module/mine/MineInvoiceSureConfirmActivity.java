/*
 * Confirms an invoice request and submits it. initView shows the amount and order count from the
 * intent extras and asks the presenter for confirmation data for the current type, "0" or "1". The
 * radio group changes type and asks again. Each reply fills the company fields, computes
 * serviceMoney from money and the returned rate, and may preset addressId. Choosing an address in
 * MineSelectAddressActivity overwrites addressId through onActivityResult. The next button submits
 * only once addressId is set, and a successful submit opens MineInvoiceApayActivity with the
 * amounts. The activity is registered on EventBus from initView until onDestroy.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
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
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票确认界面
 */
public class MineInvoiceSureConfirmActivity extends BaseActivity<MineInvoiceManagePresenter> implements MineInvoiceManageView {

    /**
     * These view fields are read and written only by the methods below; no code here assigns them.
     */
    TextView tvInvoiceSureConfirmMoney;
    TextView tvInvoiceSureConfirmOrderNumber;
    RadioButton setInvoiceSureConfirmRadioBtnGr;
    RadioButton setInvoiceSureConfirmRadioBtnDw;
    RadioGroup setInvoiceSureConfirmRadioGroup;
    TextView tvEnterpriseCertificationName;
    TextView tvInvoiceSureConfirmSbh;
    TextView tvInvoiceSureConfirmRegisterAddress;
    TextView tvInvoiceSureConfirmPhone;
    TextView tvInvoiceSureConfirmKhh;
    TextView tvInvoiceSureConfirmKhzh;
    TextView tvInvoiceSureConfirmGoLookOrder;
    TextView tvAddressHavaDataName;
    TextView tvAddressHavaDataNumber;
    TextView tvAddressHavaDataNote;
    TextView tvAddressHavaDataAddress;
    TextView tvInvoiceSureConfirmGoNext;
    Switch switchSaveInvoice;
    LinearLayout llAddressNullAdd;
    LinearLayout llAddressHavaData;
    LinearLayout llCompanyZpLayout;

    /**
     * Holds "0" or "1" as set by the radio handler. It is sent with both the confirmation request
     * and the submit, and it picks the branch in getMineInvoiceSureConfirmSuc.
     */
    private String type = "0";
    /**
     * shopId, number and money come from the intent extras and stay "" when no extras were passed.
     */
    String shopId = "";
    String number = "";
    String money = "";
    /**
     * serviceMoney and rate are filled by the confirmation reply and later forwarded to the submit
     * and to MineInvoiceApayActivity.
     */
    String serviceMoney = "";
    String rate = "";
    /**
     * Stays empty until a confirmation reply or the address picker supplies an id. While it is
     * empty the next button only shows a toast.
     */
    private String addressId="";
    UserLoginBiz mUserLoginBiz;

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_invoice_sure_confirm;
    }

    /**
     * 登录状态为106时关闭界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
        // Any other login status is ignored, and the screen stays open.
        if (bean.getLoginStatus() == 106) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView, so the bus does not keep this finished activity
        // as a subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz= UserLoginBiz.getInstance(MyApplication.getContext());
        EventBus.getDefault().register(this);

        setTitle("发票管理");
        Bundle bundle=getIntent().getExtras();
        // Each field is taken only when the intent has extras; a missing key makes getString
        // return null for that field.
        if (bundle!=null){
            shopId = bundle.getString("shopId");
            number = bundle.getString("number");
            money = bundle.getString("money");
        }
        tvInvoiceSureConfirmMoney.setText(money);
        tvInvoiceSureConfirmOrderNumber.setText(number);

        // The listener is attached before the first request, so later radio changes trigger new
        // requests with the updated type.
        setInvoiceSureConfirmRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // The first request always uses the initial type "0".
        initInterFace(type);
        //下一步
        tvInvoiceSureConfirmGoNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (StringUtils.isEmpty(addressId)){
                    MineInvoiceSureConfirmActivity.this.showToast("请选择收货地址");
                }else {
                    // The payment type argument is fixed at "0". The other values are the current
                    // field values, so a type switched after loading is submitted as well.
                    initMakeInvoiceInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId(),addressId,"0",money,serviceMoney,type,shopId);

                }
            }
        });
        //查看订单
        tvInvoiceSureConfirmGoLookOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The invoice note screen receives the same shopId and number this screen got.
                Bundle bundle=new Bundle();
                bundle.putString("shopId",shopId);
                bundle.putString("number",number);
                startActivity(MineInvoiceNoteActivity.class,bundle);

            }
        });
        //地址有数据点击
        llAddressHavaData.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Request code 18 marks the change-address path and 17 the add-address path, and
                // onActivityResult treats them differently.
                MineInvoiceSureConfirmActivity.this.startActivityForResult(MineSelectAddressActivity.class,18);

            }
        });
        llAddressNullAdd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                MineInvoiceSureConfirmActivity.this.startActivityForResult(MineSelectAddressActivity.class,17);

            }
        });

    }
    /**
     * 发票提交
     * @param token
     * @param userId
     * @param addrId
     * @param payType
     * @param money
     * @param serviceMoney
     * @param type
     * @param shopId
     */

    private void initMakeInvoiceInterFace(String token, String userId, String addrId,String payType, String money, String serviceMoney, String type, String shopId) {
        mPresenter.getMineMakeInvoiceDate(token, userId, addrId,payType, money, serviceMoney, type, shopId);

    }

    /**
     * 获取发票确认接口
     * @param type
     */

    private void initInterFace(String type) {
        // The reply arrives in getMineInvoiceSureConfirmSuc or getMineInvoiceSureConfirmFail, and
        // the success side may overwrite addressId.
        mPresenter.getMineInvoiceSureConfirmDate(mUserLoginBiz.readUserInfo().getToken(),mUserLoginBiz.readUserInfo().getZRegister().getId(),type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the shown address and addressId unchanged.
        if (resultCode==RESULT_OK){
            //新建地址
            if (requestCode==17){
                // For code 17, an empty returned name keeps the add prompt shown and addressId
                // unchanged. A non-empty name switches to the filled address layout with the
                // returned fields.
                if (StringUtils.isEmpty(data.getStringExtra("slect_address_name"))){
                    llAddressNullAdd.setVisibility(View.VISIBLE);
                    llAddressHavaData.setVisibility(View.GONE);

                }else{
                    llAddressNullAdd.setVisibility(View.GONE);
                    llAddressHavaData.setVisibility(View.VISIBLE);
                    tvAddressHavaDataName.setText(data.getStringExtra("slect_address_name"));
                    addressId=data.getStringExtra("slect_address_id");
                    tvAddressHavaDataNumber.setText(data.getStringExtra("slect_address_mobile"));
                    tvAddressHavaDataAddress.setText(data.getStringExtra("slect_address_dizhi"));
                    tvAddressHavaDataNote.setText(data.getStringExtra("slect_address_note"));

                }
            }
            //选择地址
            if (requestCode==18){
                // For code 18, the filled address layout is always shown, but its fields and
                // addressId change only when a non-empty name came back. Otherwise the previous
                // address stays.
                llAddressNullAdd.setVisibility(View.GONE);
                llAddressHavaData.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(data.getStringExtra("slect_address_name"))){
                    tvAddressHavaDataName.setText(data.getStringExtra("slect_address_name"));
                    addressId=data.getStringExtra("slect_address_id");
                    tvAddressHavaDataNumber.setText(data.getStringExtra("slect_address_mobile"));
                    tvAddressHavaDataAddress.setText(data.getStringExtra("slect_address_dizhi"));
                    tvAddressHavaDataNote.setText(data.getStringExtra("slect_address_note"));
                }


            }
        }
    }

    /**
     * Both options show the company layout and differ only in the type they store and request
     * with.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.set_invoice_sure_confirm_radio_btn_gr:
                //个人的时候
                llCompanyZpLayout.setVisibility(View.VISIBLE);
                type="0";
                this.initInterFace(type);

                break;
            case R.id.set_invoice_sure_confirm_radio_btn_dw:
                llCompanyZpLayout.setVisibility(View.VISIBLE);
                type="1";
                this.initInterFace(type);
                break;
        }
    };

    /**
     * 发票确认
     * @param mineInvoiceSureConfirmBeanList
     */
    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean mineInvoiceSureConfirmBeanList) {
        if (mineInvoiceSureConfirmBeanList!=null){
            // Both branches copy the same six company fields from the reply.
            if ("0".equals(type)){
                //个人
                tvEnterpriseCertificationName.setText((mineInvoiceSureConfirmBeanList.getCompany_name()));
                tvInvoiceSureConfirmSbh.setText(mineInvoiceSureConfirmBeanList.getCompany_no());
                tvInvoiceSureConfirmKhh.setText(mineInvoiceSureConfirmBeanList.getFbank());
                tvInvoiceSureConfirmKhzh.setText(mineInvoiceSureConfirmBeanList.getFbankno());
                tvInvoiceSureConfirmRegisterAddress.setText(mineInvoiceSureConfirmBeanList.getCompany_address());
                tvInvoiceSureConfirmPhone.setText(mineInvoiceSureConfirmBeanList.getCompany_phone());

            }else {
                //单位
                tvEnterpriseCertificationName.setText((mineInvoiceSureConfirmBeanList.getCompany_name()));
                tvInvoiceSureConfirmSbh.setText(mineInvoiceSureConfirmBeanList.getCompany_no());
                tvInvoiceSureConfirmKhh.setText(mineInvoiceSureConfirmBeanList.getFbank());
                tvInvoiceSureConfirmKhzh.setText(mineInvoiceSureConfirmBeanList.getFbankno());
                tvInvoiceSureConfirmRegisterAddress.setText(mineInvoiceSureConfirmBeanList.getCompany_address());
                tvInvoiceSureConfirmPhone.setText(mineInvoiceSureConfirmBeanList.getCompany_phone());

            }
            //服务费金额

            double serviceM=Double.valueOf(Double.valueOf(money)*Double.valueOf(mineInvoiceSureConfirmBeanList.getRate())/100);
            serviceMoney=String.valueOf(serviceM);
            rate=mineInvoiceSureConfirmBeanList.getRate();
            // An addr without an id shows the add prompt and leaves addressId as it was. An addr
            // with an id preselects it, so the user can submit without opening the picker.
            if (mineInvoiceSureConfirmBeanList.getAddr()!=null){
                if (StringUtils.isEmpty(mineInvoiceSureConfirmBeanList.getAddr().getId())){
                    llAddressNullAdd.setVisibility(View.VISIBLE);
                    llAddressHavaData.setVisibility(View.GONE);

                }else{
                    llAddressNullAdd.setVisibility(View.GONE);
                    llAddressHavaData.setVisibility(View.VISIBLE);
                    addressId=mineInvoiceSureConfirmBeanList.getAddr().getId();
                    tvAddressHavaDataName.setText(mineInvoiceSureConfirmBeanList.getAddr().getRecipient());
                    tvAddressHavaDataNumber.setText(mineInvoiceSureConfirmBeanList.getAddr().getMobile());
                    tvAddressHavaDataNote.setText(mineInvoiceSureConfirmBeanList.getAddr().getNote());
                    // Area and street are joined with no separator.
                    tvAddressHavaDataAddress.setText(mineInvoiceSureConfirmBeanList.getAddr().getArea()+mineInvoiceSureConfirmBeanList.getAddr().getAddress());


                }
            }

        }
    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {
            showToast(msg);
    }

    @Override
    public void getMineMakeInvoiceSuc(String s) {
        // Each value is turned into a string before it is put in the bundle. The rate is passed
        // under the key "rote".
        Bundle bundle=new Bundle();
        bundle.putString("shopId",""+shopId);
        bundle.putString("number",""+number);
        bundle.putString("money",""+money);
        bundle.putString("serviceMoney",""+serviceMoney);
        bundle.putString("rote",""+rate);
        startActivity(MineInvoiceApayActivity.class,bundle);
    }

    @Override
    public void getMineMakeInvoiceFail(String msg) {
            showToast(msg);

    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean mineInvoiceProgressNumBean) {

    }

    @Override
    public void getInvoiceProgressNumFail(String msg) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> mineCanMakeInvoiceBeanList) {

    }

    @Override
    public void getMineCanMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean mineInvoiceManageBean) {

    }

    @Override
    public void getMineInvoiceManageMainFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> mineInvoiceAddressListBeanList) {

    }

    @Override
    public void getMineInvoiceAddressListFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddAddressSuc(String s) {

    }

    @Override
    public void getMineInvoiceAddAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String s) {

    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceDeleteAddressSuc(String s) {

    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String msg) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> mineInvoiceNoteBeanList) {

    }

    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    @Override
    public void getInvoiceProgressSuccess(MineInvoiceProgressBean mineInvoiceProgressBeanList) {

    }

    @Override
    public void getInvoiceProgressFail(String msg) {

    }
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
