/*
 * Collects one shipper contact (type 0) or one receiver contact (type 1): name, mobile,
 * province/city/district with codes, street address, coordinates, and in receiver mode a landline
 * with its area code. The shared contactBean starts as the "fhr" extra or a new bean, and is then
 * filled from the city picker, the map screen, the phone's contact picker, the frequent-contact
 * list or the contact screens, each answering through onActivityResult. The confirm row runs
 * judgeIsNull on the views, then initContactBean, then isComplete on the bean. It can post the
 * bean as a frequent contact, then returns it with "item" under result 100 or 101. Editing the
 * address geocodes it unless the map result just wrote it.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.activity.ContactActivity;
import com.bt.smart.cargo_owner.activity.ContactMoreActivity;
import com.bt.smart.cargo_owner.activity.samedayAct.SearchAreaMap;
import com.bt.smart.cargo_owner.adapter.ContactMoreAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;
import com.bt.smart.cargo_owner.messageInfo.ContactInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.MyAlertDialog;
import com.bt.smart.cargo_owner.utils.MyAlertDialogHelper;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.diy_util.GetLocationByAddrUtil;
import com.bt.smart.cargo_owner.utils.diy_util.GetPareCityAreaCodeUtil;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.citypicker.CityPickerListener;

import okhttp3.Request;

/**
 * 功能描述：添加发货人信息页面
 */

public class EditDeliverGoodsInfoActivity extends BaseActivity implements View.OnClickListener, CityPickerListener {
    /**
     * Labels whose text setView switches between shipper and receiver wording.
     */
    private TextView tvShrLabel, tvSynLabel;

    private LinearLayout llSelectCity;// 城市选择
    private LinearLayout llMoreCOntacts;
    /**
     * Each icon opens the phone contact picker; img_seefhr fills the first name/phone pair and
     * img_see_thr fills the pickup pair.
     */
    private ImageView img_seefhr, img_see_thr;
    private TextView tvCityName;
    private TextView tvCitySelected;
    TextView tvToolbarTitle;
    TextView tvTitlebarRight;
    private EditText etAddress;
    private EditText etFhrName, etThrName;
    private EditText etFhrTel, etThrTel;
    private Switch switchSavelxr;
    private Switch switchSyn;
    LinearLayout linear2map;
    /**
     * Mode read from the "type" extra in setView, default 0; most branches treat 0 as shipper and
     * any other value as receiver, while initContactBean merges the landline only when it is
     * exactly 1.
     */
    private int type = 0;
    private RecyclerView listLastContact;
    private ContactMoreAdapter contactAdapter;
    /**
     * Backing list for the frequent-contact adapter; the server response is appended before
     * initListContact wraps it in the adapter.
     */
    private List<ContactBean> mData = new ArrayList<>();

    /**
     * The bean this screen edits and returns as "fhr"; contact-screen results replace the whole
     * object, so code must always read it through this field.
     */
    private ContactBean contactBean; // 联系人实体

    /**
     * Request codes for the phone contact picker; the code chosen in onClick decides which field
     * pair the result fills.
     */
    private int REQUEST_CODE_PHONE_CONTACT01 = 1005;
    private int REQUEST_CODE_PHONE_CONTACT02 = 1006;

    /**
     * Request code for ContactActivity; its result is accepted only with RESULT_CODE_CONTACT.
     */
    private int REQUEST_CODE_CONTACT = 1086;  //  更多联系人的请求码
    private int RESULT_CODE_CONTACT = 1087;

    /**
     * Request code for CitySelectActivity; its result is accepted only with
     * CitySelectActivity.RESULT_CODE.
     */
    private int REQUEST_CODE_SELECT_CITY = 1010;

    /**
     * Index passed in as "item", -1 when absent, returned unchanged next to the bean on confirm.
     */
    private int item;

    /**
     * Set just before the map result writes the address, so the address watcher skips one geocode
     * and keeps the map's coordinates; the watcher clears it after every change.
     */
    private boolean locationFromMap;
    /**
     * Request code for SearchAreaMap; its result is accepted only when the result code is 9999.
     */
    private int REQUEST_CODE_MAP_DETAIL = 1021;

    /**
     * Shows the city telephone code ("city_code" extra); initContactBean stores it as citycode and
     * uses it as the prefix of the receiver landline.
     */
    TextView tv_gddh_area_code;
    EditText etGddh;
    UserLoginBiz mUserLoginBiz;

    /**
     * No presenter is used by this screen.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_deliver_goods_person_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setView must run first: it reads type and binds the views that initData then reads and
        // fills.
        setView();
        initData();

        // Opens the map at the bean's current region, address and coordinates; contactBean is
        // non-null here because initData always assigns it.
        linear2map.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(EditDeliverGoodsInfoActivity.this, SearchAreaMap.class);
                intent.putExtra("iconType", type);
                intent.putExtra("provinceName", contactBean.getPareaname());
                intent.putExtra("provinceCode", contactBean.getPareacode());
                intent.putExtra("cityName", contactBean.getSareaname());
                intent.putExtra("cityCode", contactBean.getSareacode());
                intent.putExtra("areaName", contactBean.getFareaname());
                intent.putExtra("areaCode", contactBean.getFareacode());
                intent.putExtra("address", contactBean.getFaddress());
                intent.putExtra("longitude", contactBean.getLng());
                intent.putExtra("latitude", contactBean.getLat());
                startActivityForResult(intent, REQUEST_CODE_MAP_DETAIL);
            }
        });
    }



    protected void setView(){
        mUserLoginBiz=UserLoginBiz.getInstance(MyApplication.getContext());
        // The toolbar title is set again below from the mode, so this value only stands until
        // then.
        setTitle("添加发货人信息");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("更多联系人");
        tvTitlebarRight.setTextSize(12);
        tvTitlebarRight.setTextColor(ContextCompat.getColor(this, R.color.main_bottom_select));
        // Opens ContactActivity in choice mode; a returned "contactBean" replaces the whole bean
        // and is shown by showView.
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent it = new Intent(EditDeliverGoodsInfoActivity.this, ContactActivity.class);
                it.putExtra("type", type);
                it.putExtra("isChoice", true);
                it.putExtra("isChooseContact", type);
                startActivityForResult(it, REQUEST_CODE_CONTACT);
            }
        });
        tvShrLabel = (TextView) findViewById(R.id.tv_shr_label);
        tvSynLabel = (TextView) findViewById(R.id.tv_syn_label);
        llSelectCity = (LinearLayout) findViewById(R.id.ll_city_select);
        llMoreCOntacts = (LinearLayout) findViewById(R.id.ll_more_contacts);
        tvCityName = (TextView) findViewById(R.id.tv_city_name);
        tvCitySelected = (TextView) findViewById(R.id.tv_city_selected);
        etAddress = (EditText) findViewById(R.id.et_address);
        etFhrName = (EditText) findViewById(R.id.et_fhr);
        img_seefhr = (ImageView) findViewById(R.id.img_seefhr);
        img_see_thr = (ImageView) findViewById(R.id.img_see_thr);
        etFhrTel = (EditText) findViewById(R.id.et_fhr_tel);
        etThrName = (EditText) findViewById(R.id.et_thr);
        etThrTel = (EditText) findViewById(R.id.et_thr_tel);
        switchSyn = (Switch) findViewById(R.id.switch_syn);
        switchSavelxr = (Switch) findViewById(R.id.switch_savelxr);
        listLastContact = (RecyclerView) findViewById(R.id.list_last_contact);
        TextView tvPhoneFhTel=findViewById(R.id.et_fhr_tel_label);
        img_seefhr.setOnClickListener(this);
        img_see_thr.setOnClickListener(this);
        llSelectCity.setOnClickListener(this);
        llMoreCOntacts.setOnClickListener(this);
        // Every later mode check depends on this value, so it must be read before initData and
        // before any click handler runs.
        type = getIntent().getIntExtra("type", 0);
        // Shipper mode hides the landline row; receiver mode hides the sync switch and the pickup
        // row and swaps labels and hints to receiver wording.
        if (type == 0) {
            tvToolbarTitle.setText("添加发货人信息");
            tvShrLabel.setText("发货人");
            tvPhoneFhTel.setText("发货人电话");
            ((TextView) findViewById(R.id.tv_save_cylxr)).setText("保存为常用发货人");
            tvSynLabel.setText("发货人和提货人相同");
            LinearLayout llGddh=findViewById(R.id.ll_gddh);
            llGddh.setVisibility(View.GONE);
        } else {
            LinearLayout llSwitchSyn=findViewById(R.id.ll_switch_syn);
            llSwitchSyn.setVisibility(View.GONE);
            RelativeLayout rlThr=findViewById(R.id.rl_thr);
            rlThr.setVisibility(View.GONE);
            LinearLayout linearSyn=findViewById(R.id.ll_switch_syn);
            linearSyn.setVisibility(View.GONE);
            tvToolbarTitle.setText("添加收货人信息");
            tvPhoneFhTel.setText("收货人电话");
            ((TextView) findViewById(R.id.tv_save_cylxr)).setText("保存为常用收货人");
            tvShrLabel.setText("收货人");
            tvSynLabel.setText("收货人和提货人相同");
            etFhrName.setHint("请填写收货人姓名");
            etFhrTel.setHint("请填写收货人电话");
        }
    }

    private void initData() {
        // A passed bean counts as existing only when its fname is non-null; otherwise it is
        // replaced by an empty bean, and shipper mode prefills name and mobile from the logged-in
        // user.
        contactBean = getIntent().getParcelableExtra("fhr");
        item = getIntent().getIntExtra("item", -1);
        if (contactBean != null && contactBean.getFname()!=null) {
            showView();
        } else {
            contactBean = new ContactBean();
            if (type == 0) {
                etFhrName.setText(mUserLoginBiz.readUserInfo().getZRegister().getFname());
                etFhrTel.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
            }
        }
        // Fills region defaults from the app's current location names; the callback writes them
        // only when the bean has no province yet.
        getPareCityAreaCode();
        // Loads frequent contacts; the list adapter and the switch listeners are attached only
        // when this request ends.
        getMoreContactList();

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit geocodes the typed address within the bean's city, unless the map
                // result has just set the text.
                if (!locationFromMap) {
                    getLocationByAddress(contactBean.getSareaname(), MyTextUtils.getEditTextContent(etAddress));
                }
                locationFromMap = false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both icons go through the READ_CONTACTS permission request before the picker opens.
            case R.id.img_seefhr:
                toContactView(REQUEST_CODE_PHONE_CONTACT01);
                break;
            case R.id.img_see_thr:
                toContactView(REQUEST_CODE_PHONE_CONTACT02);
                break;
            case R.id.ll_city_select:
                // Hides the keyboard first so it does not cover the city picker.
                SoftKeyboardUtils.hideSoftKeyboard(this);
                toSelectCity();
                break;
            case R.id.ll_more_contacts:
                 // View checks run first, then the view text is copied into the bean, then the
                 // bean is checked; a failure at any step shows a toast and keeps the screen open.
                 if (judgeIsNull()) {
                    initContactBean();
                    if (!isComplete()) {
                        return;
                    }
                    // With save switched on, shipper mode also needs a valid pickup name and
                    // mobile; the save request is sent asynchronously and the screen finishes
                    // without waiting for it.
                    if (switchSavelxr.isChecked()) {
                        if (type == 0&&!checkThrInfo()) {
                            ToastUtils.showToast("请正确填写提货人信息");
                            return;
                        }
                        saveNormalContact();// 保存为常用联系人
                    }

                    Intent it = new Intent();
                    it.putExtra("fhr", contactBean);
                    it.putExtra("item", item);
                    // Result 100 marks a shipper and 101 a receiver, so the caller can tell which
                    // bean it got back.
                    if (type == 0)
                        setResult(100, it);
                    else
                        setResult(101, it);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker sets the six region names and codes, the area code and the label; the
        // address and coordinates are left as they were.
        if (requestCode == REQUEST_CODE_SELECT_CITY) {
            if (resultCode == CitySelectActivity.RESULT_CODE) {
                if (data != null) {
                    String shengName = data.getStringExtra("shengName");
                    String shengCode = data.getStringExtra("shengCode");
                    String cityName = data.getStringExtra("cityName");
                    String cityCode = data.getStringExtra("cityCode");
                    String areaName = data.getStringExtra("areaName");
                    String areaCode = data.getStringExtra("areaCode");
                    String cityCode2 = data.getStringExtra("city_code");

                    contactBean.setPareaname(shengName);
                    contactBean.setPareacode(shengCode);
                    contactBean.setSareaname(cityName);
                    contactBean.setSareacode(cityCode);
                    contactBean.setFareaname(areaName);
                    contactBean.setFareacode(areaCode);
                    tv_gddh_area_code.setText(cityCode2);
                    //说明:拼接显示省市区
                    tvCitySelected.setText(shengName + " " + cityName + " " + areaName);
                }
            }
        }

        // The map result also sets the address and the coordinates, read from the "lng" and "lat"
        // extras.
        if (requestCode == REQUEST_CODE_MAP_DETAIL) {
            if (resultCode == 9999) {
                if (data != null) {
                    String shengName = data.getStringExtra("shengName");
                    String shengCode = data.getStringExtra("shengCode");
                    String cityName = data.getStringExtra("cityName");
                    String cityCode = data.getStringExtra("cityCode");
                    String areaName = data.getStringExtra("areaName");
                    String areaCode = data.getStringExtra("areaCode");
                    String cityCode2 = data.getStringExtra("city_code");
                    String address = data.getStringExtra("address");
                    String longitude = data.getStringExtra("lng");
                    String latitude = data.getStringExtra("lat");
                    contactBean.setPareaname(shengName);
                    contactBean.setPareacode(shengCode);
                    contactBean.setSareaname(cityName);
                    contactBean.setSareacode(cityCode);
                    contactBean.setFareaname(areaName);
                    contactBean.setFareacode(areaCode);
                    contactBean.setFaddress(address);
                    contactBean.setLng(longitude);
                    contactBean.setLat(latitude);
                    tv_gddh_area_code.setText(cityCode2);
                    //说明:拼接显示省市区
                    tvCitySelected.setText(shengName + " " + cityName + " " + areaName);
                    // Must be set before setText, because setText fires the address watcher
                    // synchronously and the flag tells it to skip geocoding.
                    locationFromMap = true;
                    etAddress.setText(address);
                }
            }
        }


        // Result from ContactMoreActivity, opened by the modify option in popSettingContact with
        // code 110; a null "contact" bean shows a toast and keeps the old bean.
        if (requestCode == 110&&resultCode == 110) {
            if (data != null) {
                contactBean = data.getParcelableExtra("contact");
                if (contactBean != null) {
                    showView();
                } else {
                    ToastUtils.showToast(this, "数据传输错误");
                    return;
                }
            }
        }
        // The picker list alternates name and number; only the first pair is used. Spaces and
        // hyphens are removed and only the last 11 characters are kept, so "+86 138 0013 8000"
        // becomes "+8613800138000" (14 characters) and then "13800138000".
        if (requestCode == REQUEST_CODE_PHONE_CONTACT01 && resultCode == RESULT_OK) {
            List<String> phones = contactsNoRepeatListResult(this, data);
            // 返回空说明没获取到通讯录数据，或者因为通讯录为空
            if (phones == null || phones.size() < 2) {
                ToastUtils.showToast(this, "获取手机通讯录联系人失败");
                return;
            }

            // 取出Name
            etFhrName.setText(phones.get(0));
            // 取出电话号码
            String phoneNum = phones.get(1);
            phoneNum = phoneNum.replace(" ", "");
            phoneNum = phoneNum.replace("-", "");
            if (phoneNum.length() > 11) {
                etFhrTel.setText(phoneNum.substring(phoneNum.length() - 11));
            } else {
                etFhrTel.setText(phoneNum);
            }

        }
        // Same handling as above, but it fills the pickup name and phone fields.
        if (requestCode == REQUEST_CODE_PHONE_CONTACT02 && resultCode == RESULT_OK) {
            List<String> phones = contactsNoRepeatListResult(this, data);
            // 返回空说明没获取到通讯录数据，或者因为通讯录为空
            if (phones == null || phones.size() < 2) {
                ToastUtils.showToast(this, "获取手机通讯录联系人失败");
                return;
            }

            // 取出Name
            etThrName.setText(phones.get(0));

            // 取出电话号码
            String phoneNum = phones.get(1);
            phoneNum = phoneNum.replace(" ", "");
            phoneNum = phoneNum.replace("-", "");
            if (phoneNum.length() > 11) {
                etThrTel.setText(phoneNum.substring(phoneNum.length() - 11));
            } else {
                etThrTel.setText(phoneNum);
            }

        }
        // ContactActivity result: the "contactBean" extra replaces the bean and fills the views.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == RESULT_CODE_CONTACT) {
            if (data != null) {
                contactBean = data.getParcelableExtra("contactBean");
                if (contactBean != null) {
                    showView();
                } else {
                    ToastUtils.showToast(this, "数据传输错误");
                }
            }
        }
    }

    /**
     * True only when the pickup name is non-empty and the pickup phone passes
     * MyTextUtils.isMobileNO.
     */
    private boolean checkThrInfo() {
        if ("".equals(MyTextUtils.getEditTextContent(etThrName))) {
            return false;
        }
        if (!MyTextUtils.isMobileNO(MyTextUtils.getEditTextContent(etThrTel))) {
            return false;
        }
        return true;
    }

    /**
     * Called once the frequent contact list request ends, whether or not it succeeded, so the
     * switch listeners below are attached at that point.
     */
    private void initListContact() {
        listLastContact.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactMoreAdapter(R.layout.adpter_contact_more, this, mData);
        listLastContact.setAdapter(contactAdapter);
        // Tapping a frequent contact opens the dialog that copies it into the shipper or pickup
        // fields.
        contactAdapter.setDiyClickListener(new ContactMoreAdapter.OnDiyClickListener() {
            @Override
            public void onSlefClick(int position) {
                popSettingContact(contactAdapter.getData().get(position));
            }
        });
        // When checked, copies the shipper name and phone into the pickup fields, but only if
        // checkFhRight passes. Otherwise it unchecks itself, which runs this listener again with
        // false and clears the pickup fields.
        switchSyn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (checkFhRight()) {
                        etThrName.setText(etFhrName.getText());
                        etThrTel.setText(etFhrTel.getText());
                    } else {
                        ToastUtils.showToast("请先正确填写发货人信息！");
                        switchSyn.setChecked(false);
                    }
                } else {
                    etThrName.setText("");
                    etThrTel.setText("");
                }
            }
        });
        switchSavelxr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    /**
     * Same rule as checkThrInfo, applied to the shipper name and phone.
     */
    private boolean checkFhRight() {
        if ("".equals(MyTextUtils.getEditTextContent(etFhrName))) {
            return false;
        }
        if (!MyTextUtils.isMobileNO(MyTextUtils.getEditTextContent(etFhrTel))) {
            return false;
        }
        return true;
    }

    /**
     * An empty address means no search. An empty area name falls back to MyApplication.city, and
     * if that is empty too, no search runs.
     */
    private void getLocationByAddress(String areaName, String rightProdAddr) {
        if (rightProdAddr == null || "".equals(rightProdAddr)) {
            return;
        }
        if (areaName == null || "".equals(areaName)) {
            areaName = MyApplication.city;
        }
        if (areaName != null && !"".equals(areaName)) {
            GetLocationByAddrUtil.getInstance()
                    .setTargetAddr(areaName, rightProdAddr)
                    .setResultListener(new GetLocationByAddrUtil.OnGeocodeResultListener() {
                        @Override
                        public void onResult(int resultCode, GeocodeResult result) {
                            // Only the first geocode match is used; its coordinates are stored as
                            // strings. No match leaves the earlier coordinates in the bean.
                            List<GeocodeAddress> geodes = result.getGeocodeAddressList();
                            if (geodes != null && geodes.size() > 0) {
                                LatLonPoint llp = geodes.get(0).getLatLonPoint();
                                contactBean.setLat(""+ llp.getLatitude());
                                contactBean.setLng(""+ llp.getLongitude());
                            }
                        }
                    })
                    .startSearch();
        }
    }


    /**
     * Looks up the codes for the app's current province, city and district names.
     */
    private void getPareCityAreaCode() {
        GetPareCityAreaCodeUtil.getInstance()
                .setContext(this)
                .setSearchThrName(MyApplication.province, MyApplication.city, MyApplication.district)
                .getThrCodes(new GetPareCityAreaCodeUtil.OnThrCodeListener() {
                    @Override
                    public void codeResult(String provinceName, String provinceCode, String cityName, String cityCode, String areaName, String areaCode, String cityCode2) {
                        // Requires a non-empty province in the result and an empty province in the
                        // bean, so a passed-in bean or an earlier pick is never overwritten by
                        // this default.
                        if (provinceName != null && !"".equals(provinceName) && (contactBean.getPareaname() == null || "".equals(contactBean.getPareaname()))) {
                            contactBean.setPareaname(provinceName);
                            contactBean.setPareacode(provinceCode);
                            contactBean.setSareaname(cityName);
                            contactBean.setSareacode(cityCode);
                            contactBean.setFareaname(areaName);
                            contactBean.setFareacode(areaCode);
                            tv_gddh_area_code.setText(cityCode2);
                            //说明:拼接显示省市区
                            tvCitySelected.setText(provinceName + " " + cityName + " " + areaName);
                        }
                    }
                });
    }

    //信息完整性检查
    private boolean isComplete() {
        // Checks the bean after initContactBean, not the views; the district code stands for the
        // whole region choice.
        if (contactBean.getFareacode() == null || "".equals(contactBean.getFareacode())) {
            ToastUtils.showToast(this, "请选择城市");
            return false;
        }
        if (contactBean.getFaddress() == null || "".equals(contactBean.getFaddress())) {
            ToastUtils.showToast(this, "详细地址不能为空");
            return false;
        }
        if (contactBean.getFname() == null || "".equals(contactBean.getFname())) {
            if (type == 0) {
                ToastUtils.showToast(this, "发货人姓名不能为空");
            } else {
                ToastUtils.showToast(this, "收货人姓名不能为空");
            }
            return false;
        }
        if (type == 0) {
            if (contactBean.getFmobile() == null || "".equals(contactBean.getFmobile())) {
                ToastUtils.showToast(this, "发货人电话不能为空");
                return false;
            }
        } else {
            // A receiver passes with either a mobile or an fmobile1, which initContactBean sets to
            // the merged landline string.
            if ((contactBean.getFmobile() == null || "".equals(contactBean.getFmobile())) && (contactBean.getFmobile1() == null || "".equals(contactBean.getFmobile1()))) {
                ToastUtils.showToast(this, "收货人电话不能为空");
                return false;
            }
        }
        return true;
    }

    // 获取常用联系人
    private void getMoreContactList() {
        // Requests the frequent contacts of the current user and role. The response is appended to
        // mData on a successful ok response, and the list adapter is built once the request ends.
        RequestParamsFM fm = new RequestParamsFM();

        // The login token goes in the request header; the user id and the mode go in the query.
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();

        params.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());


        params.put("type", type);
        String url = NetConfig.CONTACT_LIST + "/1/3";

        // Both callbacks end in initListContact, so the adapter is built whether the request fails
        // or succeeds.
        HttpOkhUtils.getInstance().doGetWithHeadParams(url, fm, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(EditDeliverGoodsInfoActivity.this, "网络连接错误");
                initListContact();
            }

            @Override
            public void onSuccess(int status, String json) {
                if (status == 200) {
                    ContactInfo contactInfo = new Gson().fromJson(json, ContactInfo.class);
                    // A response with ok false leaves mData empty and shows no message.
                    if (contactInfo.getOk()) {
                        mData.addAll(contactInfo.getData());
                    }
                } else {
                    ToastUtils.showToast(EditDeliverGoodsInfoActivity.this, "网络错误" + status);
                }
                initListContact();
            }
        });

    }

    //保存为常用联系人
    private void saveNormalContact() {
        // Sends the bean's region, address, coordinates, names and phones, plus the user id and
        // the mode, as a JSON body with the token header.
        ProgressDialogUtil.startShow(this, "正在保存常用联系人信息...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("faddress", contactBean.getFaddress());
        params.put("fareacode", contactBean.getFareacode());
        params.put("fareaname", contactBean.getFareaname());
        params.put("pareaname", contactBean.getPareaname());
        params.put("pareacode", contactBean.getPareacode());
        params.put("sareaname", contactBean.getSareaname());
        params.put("sareacode", contactBean.getSareacode());
        params.put("lat", MyTextUtils.getNoEmptyStr(contactBean.getLat()));
        params.put("lng", MyTextUtils.getNoEmptyStr(contactBean.getLng()));
        params.put("fmobile", contactBean.getFmobile());
        params.put("fmobile1", contactBean.getFmobile1());
        params.put("fname", contactBean.getFname());
        params.put("fname1", contactBean.getFname1());
        params.put("fid", mUserLoginBiz.readUserInfo().getZRegister().getId());
        params.put("ftype", type);
        // issame records whether the sync switch is on when the save is sent.
        if (switchSyn.isChecked()) {
            params.put("issame", 1);
        } else {
            params.put("issame", 0);
        }
        params.setUseJsonStreamer(true);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.CONTACTCONTROLLER, fm, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误，新增联系人失败");

            }

            @Override
            public void onSuccess(int status, String json) {
                // On success the response is parsed but not used; only failures show a toast.
                if (status == 200) {
                    CommenInfo info = new Gson().fromJson(json, CommenInfo.class);

                } else {
                    ToastUtils.showToast("网络错误，新增联系人失败");
                }

            }
        });

    }

    /**
     * The picked region comes back through onActivityResult under REQUEST_CODE_SELECT_CITY.
     */
    private void toSelectCity() {
        Intent it = new Intent(this, CitySelectActivity.class);
        startActivityForResult(it, REQUEST_CODE_SELECT_CITY);


    }

    /**
     * CityPickerListener callback; it updates only the label, and the bean's region fields stay
     * unchanged.
     */
    @Override
    public void getCity(String city) {
        tvCitySelected.setText(city);
    }

    /**
     * Asks for READ_CONTACTS via RxPermissions. If granted, it opens the phone-number picker with
     * the given request code. If refused, it shows a dialog whose confirm button opens this app's
     * system settings page.
     */
    private void toContactView(int code) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setData(Uri.parse("content://contacts"));
                        intent.setType("vnd.android.cursor.dir/phone_v2");
                        startActivityForResult(intent, code);
                    } else {
                        MyAlertDialog alertDialog = new MyAlertDialog(this);
                        alertDialog.setTitleText("无法获取手机通讯录");
                        alertDialog.setContentText("中运卡行需使用相关权限，才能保证软件的正常运行");
                        alertDialog.setCancelText("取消");
                        alertDialog.setCancelClickListener(new MyAlertDialog.MyDialogCancelListener() {
                            @Override
                            public void cancelClick(AlertDialog dialog, View v) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.setConfirmText("去设置");
                        alertDialog.setConfirmClickListener(new MyAlertDialog.MyDialogConfirmListener() {
                            @Override
                            public void confirmClick(AlertDialog dialog, View v) {
                                // 打开本应用的系统设置页以便授予权限
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                        alertDialog.show();
                    }
                });
    }

    /**
     * Copies all editable fields into the bean. In receiver mode fmobile1 is then replaced by the
     * area code and landline joined with " — ", or emptied when no landline is given, overriding
     * the pickup phone set just above.
     */
    private void initContactBean() {
        // The view text wins over earlier bean values, so anything copied into the bean by
        // popSettingContact is overwritten here on confirm.
        String fhrName = etFhrName.getText().toString();
        String fhrName2 = etThrName.getText().toString();
        String phone1 = etFhrTel.getText().toString();
        String phone2 = etThrTel.getText().toString();
        // citycode comes from the area code view in both modes.
        String cityCode2 = tv_gddh_area_code.getText().toString();

        String address = etAddress.getText().toString();


        contactBean.setFname(fhrName);
        contactBean.setFname1(fhrName2);
        contactBean.setFmobile(phone1);
        contactBean.setFmobile1(phone2);
        contactBean.setCitycode(cityCode2);
        contactBean.setFaddress(address);
        contactBean.setFtype(type);
        if (type == 1) {
            String gddh = etGddh.getText().toString();
            contactBean.setFmobile1("".equals(gddh) ? "" : tv_gddh_area_code.getText().toString() + " — " + gddh);
        }
        // savelxr is 1 when the save switch is on, otherwise 0.
        contactBean.setSavelxr(switchSavelxr.isChecked() ? 1 : 0);
    }


    //联系人控件显示
    private void showView() {
        // Writes the bean into the views. Setting the address fires the watcher, which geocodes
        // the address again unless locationFromMap is set.
        etFhrName.setText(contactBean.getFname());
        etThrName.setText(contactBean.getFname1());
        etFhrTel.setText(contactBean.getFmobile());
        etThrTel.setText(contactBean.getFmobile1());
        etAddress.setText(contactBean.getFaddress());
        //说明:拼接显示省市区
        tvCitySelected.setText(contactBean.getPareaname() + " " + contactBean.getSareaname() + " " + contactBean.getFareaname());
        // Shipper mode turns the sync switch on when both names match; if its listener is already
        // attached, that also copies the shipper fields into the pickup fields.
        if (type == 0) {
            if (contactBean.getFname() != null && contactBean.getFname().equals(contactBean.getFname1())) {
                switchSyn.setChecked(true);
            }
        } else {
            // Receiver mode shows only the number after " — ": "0571 — 88886666" has the separator
            // at index 4, so the substring from 7 gives "88886666". A value without the separator
            // is shown as it is.
            String gddh = contactBean.getFmobile1();
            etGddh.setText(gddh != null && gddh.contains(" — ") ? gddh.substring(gddh.indexOf(" — ") + 3) : gddh);
            tv_gddh_area_code.setText(contactBean.getCitycode());
        }
        // The save switch follows the bean's savelxr flag.
        switchSavelxr.setChecked(contactBean.getSavelxr() == 1);
    }

    //是否有空值
    private boolean judgeIsNull() {
        // Checks the view text before anything is copied into the bean; the first failing field
        // shows its toast and stops the check.
        if ("".equals(tvCitySelected.getText().toString().trim())) {
            ToastUtils.showToast(this, "请选择城市/区域");
            return false;
        }
        if ("".equals(etAddress.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入详细地址");
            return false;
        }
        if ("".equals(etFhrName.getText().toString().trim())) {
            if (type == 0) {
                ToastUtils.showToast(this, "请输入发货人姓名");
            } else {
                ToastUtils.showToast(this, "请输入收货人姓名");
            }
            return false;
        }
        String fhTel = etFhrTel.getText().toString().trim();
        // Shipper mode needs a shipper mobile and a pickup name, plus a pickup mobile that passes
        // StringUtils.isMobile.
        if (type == 0) {
            if ("".equals(fhTel)) {
                ToastUtils.showToast(this, "请输入发货人电话");
                return false;
            }
            if ("".equals(etThrName.getText().toString().trim())) {
                ToastUtils.showToast(this, "请输入提货人姓名");
                return false;
            }

            String thrTel = etThrTel.getText().toString().trim();
            if ("".equals(thrTel)) {
                ToastUtils.showToast(this, "请输入提货人电话");
                return false;
            }
            if (!StringUtils.isMobile(thrTel)) {
                ToastUtils.showToast(this, "请输入正确的手机号码");
                return false;
            }
        } else {
            String gddh = etGddh.getText().toString().trim();
            // Receiver mode needs a mobile or a landline longer than 6 characters. A landline used
            // without a mobile must be 12 to 15 characters long, so "88886666" (8 characters)
            // passes the first check but fails the second.
            if ("".equals(fhTel) && ("".equals(gddh) || gddh.length() <= 6)) {
                ToastUtils.showToast(this, "手机号码和固定电话必须填写一个");
                return false;
            }
            if ("".equals(fhTel) && !"".equals(gddh)) {
                if (gddh.length() > 15 || gddh.length() < 12) {
                    ToastUtils.showToast(this, "请输入正确的固定电话");
                    return false;
                }
            }

        }

        // Any non-empty mobile, in either mode, must pass StringUtils.isMobile.
        if (!"".equals(fhTel) && !StringUtils.isMobile(fhTel)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return false;
        }


        return true;
    }

    //设置常用联系人信息
    private void popSettingContact(ContactBean contactBean) {
        // The parameter shadows the field: contactBean is the chosen frequent entry, and
        // this.contactBean is the screen's bean.
        MyAlertDialogHelper helper = new MyAlertDialogHelper();
        View contentView = View.inflate(this, R.layout.pop_contact_setting, null);
        helper.setDIYView(this, contentView);

        // Shipper mode shows the modify option; receiver mode relabels the first option and hides
        // the sync and pickup options.
        if (type == 0) {
            contentView.findViewById(R.id.tv_setting_modify).setVisibility(View.VISIBLE);
        } else {
            ((TextView) contentView.findViewById(R.id.tv_setting_fhr)).setText("设置为收货人");
            contentView.findViewById(R.id.tv_setting_syc).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_setting_thr).setVisibility(View.GONE);
        }
        // Copies the entry's shipper fields, region and address into the views and the screen's
        // bean, but not its coordinates. Setting the address text starts a new geocode through the
        // watcher.
        contentView.findViewById(R.id.tv_setting_fhr).setOnClickListener(v -> {
            etFhrName.setText(contactBean.getFname());
            etFhrTel.setText(contactBean.getFmobile());
            etAddress.setText(contactBean.getFaddress());
            tvCitySelected.setText(contactBean.getPareaname() + " " + contactBean.getSareaname() + " " + contactBean.getFareaname());
            if (type == 1) {
                String gddh = contactBean.getFmobile1();
                etGddh.setText(gddh != null && gddh.contains(" — ") ? gddh.substring(gddh.indexOf(" — ") + 3) : gddh);
                LogUtil.e("111111121313131", "" + this.contactBean.getCitycode());
                tv_gddh_area_code.setText(contactBean.getCitycode());
            }
            this.contactBean.setPareaname(contactBean.getPareaname());
            this.contactBean.setPareacode(contactBean.getPareacode());
            this.contactBean.setSareaname(contactBean.getSareaname());
            this.contactBean.setSareacode(contactBean.getSareacode());
            this.contactBean.setFareaname(contactBean.getFareaname());
            this.contactBean.setFareacode(contactBean.getFareacode());
            this.contactBean.setFname(contactBean.getFname());
            this.contactBean.setFmobile(contactBean.getFmobile());
            this.contactBean.setCitycode(contactBean.getCitycode());
            this.contactBean.setFaddress(contactBean.getFaddress());
            helper.disMiss();

        });
        // Fills only the pickup name and phone fields and a few bean fields; on confirm
        // initContactBean takes the names and phones from the views.
        contentView.findViewById(R.id.tv_setting_thr).setOnClickListener(v -> {
            etThrName.setText(contactBean.getFname());
            etThrTel.setText(contactBean.getFmobile());
            this.contactBean.setFname1(contactBean.getFname1());
            this.contactBean.setFmobile1(contactBean.getFmobile());
            this.contactBean.setCitycode(contactBean.getCitycode());

            helper.disMiss();


        });
        // Fills both the shipper and pickup fields from the same entry, plus its region and
        // address.
        contentView.findViewById(R.id.tv_setting_syc).setOnClickListener(v -> {
            etFhrName.setText(contactBean.getFname());
            etFhrTel.setText(contactBean.getFmobile());
            etAddress.setText(contactBean.getFaddress());
            tvCitySelected.setText(contactBean.getPareaname() + " " + contactBean.getSareaname() + " " + contactBean.getFareaname());

            etThrName.setText(contactBean.getFname());
            etThrTel.setText(contactBean.getFmobile());
            etAddress.setText(contactBean.getFaddress());
            this.contactBean.setPareaname(contactBean.getPareaname());
            this.contactBean.setPareacode(contactBean.getPareacode());
            this.contactBean.setSareaname(contactBean.getSareaname());
            this.contactBean.setSareacode(contactBean.getSareacode());
            this.contactBean.setFareaname(contactBean.getFareaname());
            this.contactBean.setFareacode(contactBean.getFareacode());
            this.contactBean.setFname(contactBean.getFname());
            this.contactBean.setFmobile(contactBean.getFmobile());
            this.contactBean.setFaddress(contactBean.getFaddress());
            this.contactBean.setFname1(contactBean.getFname1());
            this.contactBean.setFmobile1(contactBean.getFmobile());
            this.contactBean.setCitycode(contactBean.getCitycode());

            helper.disMiss();
        });
        // Opens ContactMoreActivity with request code 110 while the dialog stays open; the chosen
        // bean is handled in onActivityResult.
        contentView.findViewById(R.id.tv_setting_modify).setOnClickListener(v -> {
            Intent it = new Intent(EditDeliverGoodsInfoActivity.this, ContactMoreActivity.class);
            it.putExtra("type", type);
            startActivityForResult(it, 110);
        });

        contentView.findViewById(R.id.ll_setting_cancel).setOnClickListener(v -> helper.disMiss());

        helper.show();

    }

    //获取通讯录数据
    private ArrayList<String> contactsNoRepeatListResult(Context context, Intent intent) {
        // Returns null for a null intent or a null cursor, and an empty list when the intent has
        // no data URI. Otherwise each row adds a name and then a number, so a non-empty list
        // always has an even size.
        if (intent == null)
            return null;

        ArrayList<String> phones = new ArrayList<>();
        Uri contactData = intent.getData();
        if (contactData != null) {
            Cursor cursor = context.getContentResolver().query(contactData, new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor == null)
                return null;
            // moveToFirst runs before the count check; the loop body runs only when at least one
            // row exists.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                do {
                    String l1 = cursor.getString(0);
                    String l2 = cursor.getString(1);
                    phones.add(l1);
                    phones.add(l2);
                } while (cursor.moveToNext()); // 若有多个电话,则添加放到集合中
            }
            cursor.close();
        }
        return phones;
    }

    private void showContactCheck(ArrayList<String> phones) {
    }

    private boolean verifyPhoneNumber(String phoneNumber) {
        return true;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
