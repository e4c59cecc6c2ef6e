/*
 * Collects the first step of a shipment: the loading entries, the unloading entries, the vehicle
 * choice and a weight or volume range, gathered in an OrderInfo.OrderInfoBean and two ContactBean
 * lists that go to Send2GoodsStep2Activity. initView builds both lists with one blank entry each.
 * When an "orderInfo" extra is present, setData2View then copies that order into orderSubmit and
 * the lists. Edit screens and the car chooser report back through onActivityResult, which switches
 * mainly on result codes. checkNext gates the move to step 2 and shares whichItem with
 * isCompleteData, so its toast can name the bad row. A broadcast whose action is "Exit" plus the
 * class string closes the screen.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.ChoseCarTypeActivity;
import com.bt.smart.cargo_owner.activity.homeAct.SupplyGoodsInfoActivity;
import com.bt.smart.cargo_owner.adapter.LvFHInfoAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.user.SelectModelLengthFragment;
import com.bt.smart.cargo_owner.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.diy_util.TimePickerSelectorUtil;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.viewmodel.MyListView;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.CustomPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * desc :步骤1，填写发货信息
 */
public class Send2GoodsStep1Activity extends BaseActivity implements View.OnClickListener{

    /**
     * initView and the listeners use these views directly, so they must be bound before initView
     * runs.
     */
    LinearLayout llCarTypes;
    LinearLayout llCarLength;

    TextView tvCarType;
    TextView tvCarWeigth;

    TextView tvNexts;//下一步

    /**
     * Both add-item containers are hidden in initView; entries are added through the adapters'
     * addItem callbacks instead.
     */
    LinearLayout llFhAddItemView;
    MyListView mlvFh;
    TextView tvHanding;//装几卸几
    LinearLayout llShAddItemView;
    MyListView mlvSh;
    LinearLayout lineDown;


    /**
     * Holds the last load entry returned by the edit screen; the same object is also stored in
     * mFhData.
     */
    private ContactBean contactBeanFhr;//发货人
    private ContactBean contactBeanShr;//收货人
    /**
     * Created fresh in initView; collects the car type, length, weight and volume, and any fields
     * copied from a prior order; sent to step 2 as the "order" extra.
     */
    private OrderInfo.OrderInfoBean orderSubmit;//最后提交的info


    /**
     * Backing lists shared with the adapters and changed in place; each starts with one blank
     * entry, and addItem refuses to grow it past three.
     */
    private ArrayList<ContactBean> mFhData;
    private ArrayList<ContactBean> mShData;
    private LvFHInfoAdapter fhInfoAdapter;//添加发货货
    private LvFHInfoAdapter shInfoAdapter;//添加收货条目


    /**
     * Finishes the screen on any intent it receives; onResume registers it for the exit action.
     */
    protected BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };


    @Override
    protected int getResViewId() {
        return R.layout.activity_supply_goods;
    }

    /**
     * Only tv_add_contact is handled; it opens SupplyGoodsInfoActivity without asking for a
     * result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_contact://发货信息  单笔
                Intent intentFile = new Intent(this, SupplyGoodsInfoActivity.class);

                startActivity(intentFile);
                break;
        }
    }


    /**
     * This screen shows no loading indicator, so both loading hooks do nothing.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * No presenter; all logic runs directly on this activity's fields.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加发货信息");

        // Hidden because rows are added through the list adapters' callbacks.
        llFhAddItemView.setVisibility(View.GONE);
        llShAddItemView.setVisibility(View.GONE);

        // The lists and adapters must exist before setData2View, which clears, refills and
        // notifies them.
        initFHDataList();
        initSHDataList();


        // orderSubmit must be created before setData2View writes into it; orderInfo stays null for
        // a brand-new shipment.
        orderSubmit = new OrderInfo.OrderInfoBean();
        orderInfo = (OrderOnlyInfo.OrderInfoBean) getIntent().getSerializableExtra("orderInfo");
        if (orderInfo != null) {
            setData2View();
        }

        initClickListener();
    }

    /**
     * Reads the check status string from the stored login info and parses it as an int, so a
     * non-numeric value throws NumberFormatException; below 3 it shows a popup whose button
     * dismisses it and finishes the screen.
     */
    public void isAttested() {
        String strType = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getCheckStatus();

        int typeNum = Integer.parseInt(strType);
        if (typeNum < 3) {
            final View popView = View.inflate(this, R.layout.mine_pop_main_no_rz, null);
            PopupWindow showPopup = PopWindowUtil.getInstance().showPopupWindow(this, popView);
            popView.findViewById(R.id.pop_tv_go_complete).setOnClickListener(v -> {
                showPopup.dismiss();
                finish();
            });
        }
    }

    private void initClickListener() {
        // The car type row opens the chooser, and the llCarLength row opens the weight and volume
        // popup.
        llCarTypes.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                initDIY();
            }
        });

        llCarLength.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                initWeight();
            }
        });

        tvNexts.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                next();
            }
        });


    }


    /**
     * Sends the order and both lists as extras; request code 1056 lets onActivityResult close this
     * screen too when step 2 answers with 9999.
     */
    private void next() {
        if (checkNext()) {
            Intent intent = new Intent(this, Send2GoodsStep2Activity.class);
            intent.putExtra("order", orderSubmit);
            intent.putParcelableArrayListExtra("contactFhBeanList", mFhData);
            intent.putParcelableArrayListExtra("contactShBeanList", mShData);
            startActivityForResult(intent, 1056);

        }
    }

    /**
     * Runs the checks in a fixed order, and the first failure shows its toast and returns false.
     * The list-size check comes first, so the later get(0) calls in isTimeRight never hit an empty
     * list.
     */
    private boolean checkNext() {
        if (mFhData.size() < 1 || mShData.size() < 1) {
            ToastUtils.showToast(this, "发货和收货人信息不能为空");
            return false;
        }

        // isCompleteData leaves whichItem at the last incomplete index, shown 1-based; with rows 0
        // and 2 incomplete the toast names row 3.
        if (!isCompleteData(mFhData, 1)) {
            ToastUtils.showToast(this, "第" + (whichItem + 1) + "条发货信息请填写完整");
            return false;
        }

        if (!isCompleteData(mShData, 2)) {
            ToastUtils.showToast(this, "第" + (whichItem + 1) + "条卸货信息请填写完整");
            return false;
        }

        // Load times are already known to be present here, because isCompleteData(mFhData, 1)
        // requires zhtime.
        if (!isTimeRight()) {
            ToastUtils.showToast("卸货时间不能早于装货时间");
            return false;
        }

        // Car length and type are set only by the chooser result or by setData2View.
        if (orderSubmit.getCarlength() == null || "".equals(orderSubmit.getCarlength())) {
            ToastUtils.showToast(this, "车长不能为空");
            return false;
        }

        if (orderSubmit.getCartype() == null || "".equals(orderSubmit.getCartype())) {
            ToastUtils.showToast(this, "车型不能为空");
            return false;
        }

        // Passes when any one of the four weight or volume strings is non-empty.
        if ((orderSubmit.getFvolume() == null || "".equals(orderSubmit.getFvolume()))
                && (orderSubmit.getFvolume1() == null || "".equals(orderSubmit.getFvolume1()))
                && (orderSubmit.getFweight() == null || "".equals(orderSubmit.getFweight()))
                && (orderSubmit.getFweight1() == null || "".equals(orderSubmit.getFweight1()))) {
            ToastUtils.showToast(this, "重量和体积必须填写一个");
            return false;
        }

        return true;
    }

    /**
     * Compares the earliest load time with the earliest unload time, then the latest load time
     * with the latest unload time; each unload time must be strictly later. Example: loads 10:00
     * and 12:00, unloads 11:00 and 13:00 pass both checks; unloads 11:00 and 12:00 fail because
     * 12:00 is not after 12:00. Unload times are optional, and empty ones are skipped.
     */
    private boolean isTimeRight() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //装货最小时间
        long fh_min_time = 0;
        //卸货最小时间
        long sh_min_time = 0;
        try {
            // Seeds the minimum from the first entry; the loop then checks every entry, including
            // that first one again.
            fh_min_time = sdf.parse(mFhData.get(0).getZhtime()).getTime();
            for (int i = 0; i < mFhData.size(); i++) {
                long cur_time = sdf.parse(mFhData.get(i).getZhtime()).getTime();
                if (fh_min_time > cur_time) {
                    fh_min_time = cur_time;
                }
            }

            // Here 0 means no unload time has been found yet, so an empty first entry does not
            // become the minimum.
            if (mShData.get(0).getXhtime() == null || "".equals(mShData.get(0).getXhtime())) {
                sh_min_time = 0;
            } else {
                sh_min_time = sdf.parse(mShData.get(0).getXhtime()).getTime();
            }

            for (int i = 0; i < mShData.size(); i++) {
                if (mShData.get(i).getXhtime() == null || "".equals(mShData.get(i).getXhtime())) {

                } else {
                    long cur_time = sdf.parse(mShData.get(i).getXhtime()).getTime();

                    // The first non-empty unload time replaces the 0 placeholder before the
                    // comparison.
                    if (sh_min_time == 0) {
                        sh_min_time = cur_time;
                    }

                    if (sh_min_time > cur_time) {
                        sh_min_time = cur_time;
                    }
                }
            }

            // With no unload time at all there is nothing to compare, so the order is accepted.
            if (sh_min_time == 0) {
                return true;
            }

            // An equal time also fails, because the unload must be strictly later than the load.
            if (sh_min_time <= fh_min_time) {
                return false;
            }


            long fh_max_time;
            long sh_max_time;

            // Seeds the maximum from the last entry; the loop covers every entry anyway.
            fh_max_time = sdf.parse(mFhData.get(mFhData.size() - 1).getZhtime()).getTime();
            for (int i = 0; i < mFhData.size(); i++) {
                long cur_time = sdf.parse(mFhData.get(i).getZhtime()).getTime();
                if (fh_max_time < cur_time) {
                    fh_max_time = cur_time;
                }
            }

            // Same 0 placeholder as for the minimum, here for an empty last unload time.
            if (mShData.get(mShData.size() - 1).getXhtime() == null
                    || "".equals(mShData.get(mShData.size() - 1).getXhtime())) {
                sh_max_time = 0;
            } else {
                sh_max_time = sdf.parse(mShData.get(mShData.size() - 1).getXhtime()).getTime();
            }

            for (int i = 0; i < mShData.size(); i++) {
                if (mShData.get(i).getXhtime() == null || "".equals(mShData.get(i).getXhtime())) {

                } else {
                    long cur_time = sdf.parse(mShData.get(i).getXhtime()).getTime();

                    if (sh_max_time == 0) {
                        sh_max_time = cur_time;
                    }

                    if (sh_max_time < cur_time) {
                        sh_max_time = cur_time;
                    }
                }
            }

            // This branch is never reached when an unload time exists, because the minimum pass
            // returned earlier in that case; it only mirrors that check.
            if (sh_max_time == 0) {
                return true;
            }

            if (sh_max_time <= fh_max_time) {
                return false;
            }

        } catch (Exception e) {
            // Any parse failure, such as a time string that does not match yyyy-MM-dd HH:mm, is
            // only printed, and the method falls through to true.
            e.printStackTrace();
        }

        return true;
    }

    /**
     * The order passed in as the "orderInfo" extra; it is null when the shipment is new.
     */
    private OrderOnlyInfo.OrderInfoBean orderInfo;

    /**
     * Copies a prior order into orderSubmit and rebuilds both contact lists from its fh and sh
     * contact lists, then refreshes the labels and the load/unload count.
     */
    private void setData2View() {
        orderSubmit.setUse_cartype(orderInfo.getUse_cartype());
        orderSubmit.setCarlength(orderInfo.getCarlength());
        orderSubmit.setCartype(orderInfo.getCartype());
        orderSubmit.setFweight(orderInfo.getFweight());
        orderSubmit.setFweight1(orderInfo.getFweight1());
        orderSubmit.setFvolume(orderInfo.getFvolume());
        orderSubmit.setFvolume1(orderInfo.getFvolume1());

        // The car label is written only when the use type, car type and length are all non-empty;
        // otherwise the layout's default text stays.
        if (orderInfo.getUse_cartype() != null && !"".equals(orderInfo.getUse_cartype())
                && (orderInfo.getCartype() != null) && !"".equals(orderInfo.getCartype())
                && (orderInfo.getCarlength() != null) && !"".equals(orderInfo.getCarlength())) {
            String str = "类型：" + orderInfo.getUse_cartype()
                    + "\n车型：" + orderInfo.getCartype()
                    + "\n车长：" + orderInfo.getCarlength();
            tvCarType.setText(str);
        }
        tvCarWeigth.setText(LabelUtil.getWeightVolume(orderInfo.getFweight(), orderInfo.getFweight1(), orderInfo.getFvolume(), orderInfo.getFvolume1()));

        // The list is replaced only when the prior order has entries; otherwise the default blank
        // entry stays.
        List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean> fhcontactlist = orderInfo.getOrderFhcontactlist();
        if (fhcontactlist != null && fhcontactlist.size() > 0) {
            int size1 = fhcontactlist.size();
            mFhData.clear();
            for (int i = 0; i < size1; i++) {
                OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean fhcontactlistBean = fhcontactlist.get(i);
                ContactBean contactBean = new ContactBean();

                contactBean.setId(fhcontactlistBean.getId());
                contactBean.setOrderid(fhcontactlistBean.getOrderid());

                contactBean.setPareaname(fhcontactlistBean.getPareaname());
                contactBean.setPareacode(fhcontactlistBean.getPareacode());

                contactBean.setSareaname(fhcontactlistBean.getSareaname());
                contactBean.setSareacode(fhcontactlistBean.getSareacode());

                contactBean.setFareaname(fhcontactlistBean.getFareaname());
                contactBean.setFareacode(fhcontactlistBean.getFareacode());

                contactBean.setFname(fhcontactlistBean.getFname());
                contactBean.setFname1(fhcontactlistBean.getFname1());

                String address = fhcontactlistBean.getFaddress();
                LogUtil.e("1111111", address);

                // Removes the joined Pareaname, Sareaname and Fareaname text from the full
                // address. For example, with names "P", "S" and "F", the address "PSF Road 12"
                // becomes " Road 12".
                address = address.replace((fhcontactlistBean.getPareaname() + fhcontactlistBean.getSareaname() + fhcontactlistBean.getFareaname()), "");

                contactBean.setFaddress(address);
                LogUtil.e("11111112", contactBean.getFaddress());

                contactBean.setFmobile(fhcontactlistBean.getFmobile());
                contactBean.setFmobile1(fhcontactlistBean.getFmobile1());

                // ftype 0 marks a load entry and 1 an unload entry, matching the blank entries
                // made in initFHDataList and initSHDataList.
                contactBean.setFtype(0);
                contactBean.setLat(fhcontactlistBean.getLat());
                contactBean.setLng(fhcontactlistBean.getLng());

                String zhTime = fhcontactlistBean.getZhtime();
                // The old load time is kept only when TimeUtil.getDiffTimeByNow returns a positive
                // value; otherwise the entry has no zhtime, and checkNext blocks until a new time
                // is picked.
                if (zhTime != null && !"".equals(zhTime) && (TimeUtil.getDiffTimeByNow(zhTime) > 0)) {
                    contactBean.setZhtime(zhTime);
                }

                mFhData.add(contactBean);
            }
        }
        // Called even when the list was left unchanged; this is harmless.
        fhInfoAdapter.notifyDataSetChanged();

        List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean> shcontactlist = orderInfo.getOrderShcontactlist();
        if (shcontactlist != null && shcontactlist.size() > 0) {
            int size2 = shcontactlist.size();
            mShData.clear();
            for (int i = 0; i < size2; i++) {
                OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean shcontactlistBean = shcontactlist.get(i);
                ContactBean contactBean = new ContactBean();

                contactBean.setId(shcontactlistBean.getId());
                contactBean.setOrderid(shcontactlistBean.getOrderid());

                contactBean.setPareaname(shcontactlistBean.getPareaname());
                contactBean.setPareacode(shcontactlistBean.getPareacode());

                contactBean.setSareaname(shcontactlistBean.getSareaname());
                contactBean.setSareacode(shcontactlistBean.getSareacode());

                contactBean.setFareaname(shcontactlistBean.getFareaname());
                contactBean.setFareacode(shcontactlistBean.getFareacode());

                contactBean.setFname(shcontactlistBean.getFname());
                contactBean.setFname1(shcontactlistBean.getFname1());

                // As with the load entries, the joined area names are removed from the address.
                String address = shcontactlistBean.getFaddress();
                address = address.replace((shcontactlistBean.getPareaname() + shcontactlistBean.getSareaname() + shcontactlistBean.getFareaname()), "");

                contactBean.setFaddress(address);

                contactBean.setFtype(1);
                contactBean.setFmobile(shcontactlistBean.getFmobile());
                contactBean.setFmobile1(shcontactlistBean.getFmobile1());
                contactBean.setLat(shcontactlistBean.getLat());
                contactBean.setLng(shcontactlistBean.getLng());

                String xhTime = shcontactlistBean.getXhtime();
                // An unload time that is dropped here is allowed, because isCompleteData does not
                // require xhtime.
                if ((xhTime != null && !"".equals(xhTime) && TimeUtil.getDiffTimeByNow(xhTime) > 0)) {
                    contactBean.setXhtime(xhTime);
                }

                mShData.add(contactBean);
            }
        }

        shInfoAdapter.notifyDataSetChanged();

        // Updates the label because both list sizes may have changed above.
        changeTvHanding();

        // These fields are not edited on this screen; they pass through orderSubmit to step 2, and
        // setId keeps the prior order's id.
        orderSubmit.setRequireFnote(orderInfo.getRequire_fnote());
        orderSubmit.setFfee(orderInfo.getFfee());
        // MyNumUtils.getDoubleNum2P formats the fuel-card amount before it is stored.
        orderSubmit.setFoilcard(MyNumUtils.getDoubleNum2P(orderInfo.getFoilcard()));
        orderSubmit.setFnote(orderInfo.getFnote());
        orderSubmit.setIscf(orderInfo.getIscf());
        orderSubmit.setGoodsname(orderInfo.getGoodsname());
        orderSubmit.setGoodscode(orderInfo.getGoodscode());
        orderSubmit.setId(orderInfo.getId());
        orderSubmit.setSjfname(orderInfo.getSjfname());
        orderSubmit.setDriverFmame(orderInfo.getDriverFmame());
        orderSubmit.setSjfcarno(orderInfo.getSjfcarno());
        orderSubmit.setDriverFcarno(orderInfo.getDriverFcarno());
        orderSubmit.setSjfmobile(orderInfo.getSjfmobile());
        orderSubmit.setDriverFmobile(orderInfo.getDriverFmobile());

        orderSubmit.setAssign_driver_id(orderInfo.getAssign_driver_id());

        LogUtil.e("1111111Sjfname：", orderInfo.getDriverFmame());
        LogUtil.e("1111111Sjfcarno：", orderInfo.getDriverFcarno());
        LogUtil.e("1111111Sjfmobile：", orderInfo.getDriverFmobile());
        LogUtil.e("1111111Driver_id：", orderInfo.getAssign_driver_id());
    }

    //发货单位
    private void initFHDataList() {
        // The adapter holds this same list object, so later add, remove and set calls on mFhData
        // show up through it.
        mFhData = new ArrayList<>();
        ContactBean contactBean = new ContactBean();
        contactBean.setFtype(0);
        mFhData.add(contactBean);

        fhInfoAdapter = new LvFHInfoAdapter(Send2GoodsStep1Activity.this, mFhData);
        mlvFh.setAdapter(fhInfoAdapter);
        fhInfoAdapter.setSomeClickListener(new LvFHInfoAdapter.CheckTimeOnClickInterface() {
            @Override
            public void addItem() {
                // A count above 2 means three entries already exist, the limit for load entries.
                if ((fhInfoAdapter.getCount() > 2)) {
                    ToastUtils.showToast(Send2GoodsStep1Activity.this, "您好，一个发货任务最多三装三卸");
                    return;
                }

                ContactBean contactBean = new ContactBean();
                contactBean.setFtype(0);
                mFhData.add(contactBean);

                changeTvHanding();
            }

            @Override
            public void reduceItem(int position) {
                mFhData.remove(position);
                changeTvHanding();
            }

            @Override
            public void writeDetailInfo(int position) {
                Intent intent = new Intent(Send2GoodsStep1Activity.this, EditDeliverGoodsInfoActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("fhr", (Parcelable) mFhData.get(position));
                intent.putExtra("item", position);
                startActivityForResult(intent, 100);
            }

            @Override
            public void selectTimeClick(int position) {
                // The picked string is stored as zhtime, and isTimeRight later parses it with the
                // pattern yyyy-MM-dd HH:mm.
                TimePickerSelectorUtil.getInstance().setInit().showTimePicker(Send2GoodsStep1Activity.this, new TimePickerSelectorUtil.SelectTimeListener() {
                    @Override
                    public void getBackTimeCont(String strDay, String strTime) {
                        mFhData.get(position).setZhtime(strTime);
                        fhInfoAdapter.notifyDataSetChanged();
                    }
                });
            }

        });
    }

    /**
     * For example, two load entries and one unload entry show "2装1卸".
     */
    private void changeTvHanding() {
        tvHanding.setText(mFhData.size() + "装" + mShData.size() + "卸");
    }

    //收货单位
    private void initSHDataList() {
        // Mirrors initFHDataList for unload entries, using ftype 1, editor type 1 and request 101.
        mShData = new ArrayList<>();
        ContactBean contactBean = new ContactBean();
        contactBean.setFtype(1);
        mShData.add(contactBean);

        shInfoAdapter = new LvFHInfoAdapter(Send2GoodsStep1Activity.this, mShData);
        mlvSh.setAdapter(shInfoAdapter);
        shInfoAdapter.setSomeClickListener(new LvFHInfoAdapter.CheckTimeOnClickInterface() {
            @Override
            public void addItem() {
                // The same limit of three entries, here for unload rows.
                if ((shInfoAdapter.getCount() > 2)) {
                    ToastUtils.showToast(Send2GoodsStep1Activity.this, "您好，一个发货任务最多三装三卸");
                    return;
                }

                ContactBean contactBean = new ContactBean();
                contactBean.setFtype(1);
                mShData.add(contactBean);

                changeTvHanding();
            }

            @Override
            public void reduceItem(int position) {
                mShData.remove(position);

                changeTvHanding();
            }

            @Override
            public void writeDetailInfo(int position) {
                Intent intent = new Intent(Send2GoodsStep1Activity.this, EditDeliverGoodsInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("fhr", (Parcelable) mShData.get(position));
                intent.putExtra("item", position);
                startActivityForResult(intent, 101);
            }

            @Override
            public void selectTimeClick(int position) {
                // Unlike the load picker, this one is built with needShowPending(true).
                TimePickerSelectorUtil.getInstance().setInit().needShowPending(true).showTimePicker(Send2GoodsStep1Activity.this, new TimePickerSelectorUtil.SelectTimeListener() {
                    @Override
                    public void getBackTimeCont(String strDay, String strTime) {
                        mShData.get(position).setXhtime(strTime);
                        shInfoAdapter.notifyDataSetChanged();
                    }
                });
            }

        });
    }

    /**
     * Passes the current choices so the chooser can show them. The answer is matched by
     * SelectModelLengthFragment.RESULT_CODE, not by request 10001.
     */
    private void initDIY() {
        Intent intent = new Intent(this, ChoseCarTypeActivity.class);

        String useCarType = orderSubmit.getUse_cartype();
        String carLength = orderSubmit.getCarlength();
        String carType = orderSubmit.getCartype();

        intent.putExtra("useCarType", useCarType);
        intent.putExtra("carlength", carLength);
        intent.putExtra("cartype", carType);

        startActivityForResult(intent, 10001);
    }


    /**
     * Shows a bottom popup with four fields, weight start and end and volume start and end,
     * prefilled from orderSubmit. Save validates them and writes all four back, and any dismissal
     * restores the window.
     */
    public void initWeight() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.goods_buttom_weight, null);
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)//取消弹窗外其他View的事件
                .setOutsideTouchable(false)
                .enableBackgroundDark(false)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // The darkening is undone in the popup's dismiss listener, so it is cleared however the
        // popup closes.
        setDarkWindow(true);

        final EditText editTextWeightStart = inflate.findViewById(R.id.et_weight_start);
        final EditText editTextWeightEnd = inflate.findViewById(R.id.et_weight_end);
        final EditText editTextTijiStart = inflate.findViewById(R.id.et_tiji_start);
        final EditText editTextTijiEnd = inflate.findViewById(R.id.et_tiji_end);

        editTextWeightStart.setText(orderSubmit.getFweight());


        SoftKeyboardUtils.ShowSoftKeyboard(Send2GoodsStep1Activity.this);

        if (MyNumUtils.getDoubleNum(orderSubmit.getFweight()) > 0) {
            editTextWeightStart.setText(orderSubmit.getFweight());
        }
        // For these three fields, a value parsed as 0 or less leaves the field blank.
        if (MyNumUtils.getDoubleNum(orderSubmit.getFweight1()) > 0) {
            editTextWeightEnd.setText(orderSubmit.getFweight1());
        }
        if (MyNumUtils.getDoubleNum(orderSubmit.getFvolume()) > 0) {
            editTextTijiStart.setText(orderSubmit.getFvolume());
        }
        if (MyNumUtils.getDoubleNum(orderSubmit.getFvolume1()) > 0) {
            editTextTijiEnd.setText(orderSubmit.getFvolume1());
        }

        // Each field strips a leading zero and clears values above 999 while the user types.
        setEditListener(editTextWeightStart);
        setEditListener(editTextWeightEnd);
        setEditListener(editTextTijiStart);
        setEditListener(editTextTijiEnd);

        inflate.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                customPopWindow.dissmiss();
            }
        });

        inflate.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String weightStart = editTextWeightStart.getText().toString();
                String weightEnd = editTextWeightEnd.getText().toString();
                String tijiStart = editTextTijiStart.getText().toString();
                String tijiEnd = editTextTijiEnd.getText().toString();


                // At least one of the four fields must be filled.
                if ("".equals(weightStart) && "".equals(weightEnd)
                        && "".equals(tijiStart) && "".equals(tijiEnd)) {
                    ToastUtils.showToast(Send2GoodsStep1Activity.this, "重量和体积必填一项");
                    return;
                }

                // Checked only when both ends of the range are filled. Both ends must be non-zero
                // and start must be below end; 2 and 5 pass, while 5 and 2 or 3 and 3 are
                // rejected.
                if (!("".equals(weightStart)) && !("".equals(weightEnd))) {
                    double start = Double.parseDouble(weightStart);
                    double end = Double.parseDouble(weightEnd);

                    if (start == 0 || end == 0) {
                        ToastUtils.showToast("重量应大于0");
                        return;
                    }

                    if (start > end) {
                        ToastUtils.showToast(Send2GoodsStep1Activity.this, "重量范围取值请从小到大");
                        return;
                    }
                    if (start == end) {
                        ToastUtils.showToast(Send2GoodsStep1Activity.this, "最小和最大重量相同，只需录入最小值");
                        return;
                    }
                }

                // The same range rules apply to volume.
                if (!("".equals(tijiStart)) && !("".equals(tijiEnd))) {
                    double start = Double.parseDouble(tijiStart);
                    double end = Double.parseDouble(tijiEnd);

                    if (start == 0 || end == 0) {
                        ToastUtils.showToast("体积应大于0");
                        return;
                    }

                    if (start > end) {
                        ToastUtils.showToast(Send2GoodsStep1Activity.this, "体积范围取值请从小到大");
                        return;
                    }
                    if (start == end) {
                        ToastUtils.showToast(Send2GoodsStep1Activity.this, "最小和最大体积相同，只需录入最小值");
                        return;
                    }
                }

                // When both a weight and a volume are given, each side uses its end value if
                // filled, otherwise its start. The volume may not exceed 15 times the weight:
                // weight 2 with volume 40 fails because 40 > 30, and volume 30 passes.
                if (!("".equals(weightStart)) || !("".equals(weightEnd))) {
                    if (!("".equals(tijiStart)) || !("".equals(tijiEnd))) {
                        double weightMax;
                        double tijiMax;

                        weightMax = !("".equals(weightEnd)) ? MyNumUtils.getDoubleNum(weightEnd) : MyNumUtils.getDoubleNum(weightStart);
                        tijiMax = !("".equals(tijiEnd)) ? MyNumUtils.getDoubleNum(tijiEnd) : MyNumUtils.getDoubleNum(tijiStart);

                        if (tijiMax > 15 * weightMax) {
                            ToastUtils.showToast("体积数值不能超过重量的15倍");
                            return;
                        }
                    }
                }


                // The raw strings are stored, including empty ones, so clearing a field removes
                // the earlier value.
                orderSubmit.setFweight(weightStart);
                orderSubmit.setFweight1(weightEnd);
                orderSubmit.setFvolume(tijiStart);
                orderSubmit.setFvolume1(tijiEnd);

                tvCarWeigth.setText(LabelUtil.getWeightVolume(orderSubmit.getFweight(), orderSubmit.getFweight1(), orderSubmit.getFvolume(), orderSubmit.getFvolume1()));

                KeyboardUtils.hideSoftInput(v);
                customPopWindow.dissmiss();
            }
        });

        // Runs for both the back and save buttons and for any other dismissal.
        customPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDarkWindow(false);
                windowsAdjustPan();

                KeyboardUtils.hideSoftInput(inflate);
            }
        });
    }

    /**
     * In afterTextChanged, a value longer than one character that starts with 0 and has no "." or
     * "~" loses its first character, so "05" becomes "5". Any value above 999 is cleared. The
     * setText calls trigger this watcher again: the second pass sees "5" or "" and changes
     * nothing, since parsing "" throws and the exception is ignored.
     */
    private void setEditListener(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString();
                //判断字符串长度超过了一位，并且不含 ~ 和点. ，并且是以0开头的
                if ((numStr.length() > 1) && !(numStr.contains("~")) && !(numStr.contains(".")) && numStr.startsWith("0")) {
                    //去除开头的0
                    numStr = numStr.substring(1);
                    //将新的字符串重新写入到editText中去
                    et.setText(numStr);
                    //每次改变字符后，设置光标移动到字符串尾部，否则每添加一个内容，都会跳到编辑框的最前面
                    et.setSelection(numStr.length());
                }

                try {
                    if (Double.parseDouble(numStr) > 999) {
                        et.setText("");

                        ToastUtils.showToast("输入的数值不能超过999");
                    }
                } catch (Exception ignored) {
                }

            }
        });

    }

    /**
     * Set by isCompleteData and read right after by checkNext to build its toast.
     */
    private int whichItem = 0;


    /**
     * Every entry needs a non-empty fareacode and fname; only type 1, the load list, also needs
     * zhtime. The scan does not stop early, so whichItem ends at the last incomplete index. An
     * empty list passes, but checkNext has already rejected empty lists.
     */
    private boolean isCompleteData(List<ContactBean> mDatas, int type) {
        boolean hasIncomplete = false;

        whichItem = 0;

        for (int i = 0; i < mDatas.size(); i++) {
            ContactBean bean = mDatas.get(i);

            if (bean.getFareacode() == null || "".equals(bean.getFareacode())) {
                whichItem = i;
                hasIncomplete = true;
            }

            if (bean.getFname() == null || "".equals(bean.getFname())) {
                whichItem = i;
                hasIncomplete = true;
            }

            if (type == 1) {
                if (bean.getZhtime() == null || "".equals(bean.getZhtime())) {
                    whichItem = i;
                    hasIncomplete = true;
                }
            }

        }

        return !hasIncomplete;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone, so the editor's codes 100 and 101 select the list. An item
        // of -1 appends the entry, and any other value replaces the row at that index.
        if (resultCode == 100) {
            contactBeanFhr = data.getParcelableExtra("fhr");
            int item = data.getIntExtra("item", -1);
            if (-1 == item) {
                mFhData.add(contactBeanFhr);
            } else {
                mFhData.set(item, contactBeanFhr);
            }
            fhInfoAdapter.notifyDataSetChanged();

            changeTvHanding();
        } else if (resultCode == 101) {
            contactBeanShr = data.getParcelableExtra("fhr");

            int item = data.getIntExtra("item", -1);
            if (-1 == item) {
                mShData.add(contactBeanShr);
            } else {
                mShData.set(item, contactBeanShr);
            }

            shInfoAdapter.notifyDataSetChanged();

            changeTvHanding();

        } else if (resultCode == SelectModelLengthFragment.RESULT_CODE) {//选择车型返回
            String useCarType = data.getStringExtra("useCarType");
            ArrayList<ChioceAdapterContentInfo> selectCarLength = data.getParcelableArrayListExtra("selectLength");
            ArrayList<ChioceAdapterContentInfo> selectCarTypeIntents = data.getParcelableArrayListExtra("selectModel");

            String carType = "";
            for (ChioceAdapterContentInfo selectCarTypeIntent : selectCarTypeIntents) {
                carType += selectCarTypeIntent.getCont() + "/";
            }

            String carLength = "";
            for (ChioceAdapterContentInfo selectCarLengthIntent : selectCarLength) {
                carLength += selectCarLengthIntent.getCont() + "/";
            }

            carType = carType.substring(0, carType.length() - 1);
            carLength = carLength.substring(0, carLength.length() - 1);

            orderSubmit.setCarlength(carLength);
            orderSubmit.setCartype(carType);
            orderSubmit.setUse_cartype(useCarType);

            String str = "类型：" + useCarType
                    + "\n车型：" + carType
                    + "\n车长：" + carLength;
            tvCarType.setText(str);
        } else if (requestCode == 1056 && resultCode == 9999) {
            setResult(9999);
            finish();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        // String.valueOf(Class) gives "class " followed by the full class name, so the action is
        // "Exit" plus that text; a sender must build the same string.
        intentFilter.addAction("Exit" + String.valueOf(Send2GoodsStep1Activity.class));
        // Registers again on every resume, and onDestroy unregisters the receiver.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        BroadcastReceiver broadcastReceiver = this.broadcastReceiver;
        // One unregister drops every registration that the resumes made.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

}
