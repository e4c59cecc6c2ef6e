/*
 * Lists the user's saved receiving addresses and lets them add a new one or edit an existing one
 * in child screens. On start it asks the presenter for the address list; the presenter answers
 * through the list callbacks, which fill the shared listData that the adapter renders or show the
 * empty layout instead. Adding uses request code 8 and editing uses request code 6. When either
 * child screen returns result code 9, the list is emptied and fetched again. Of the presenter's
 * view callbacks, only loading and the address list ones do anything here.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

//收货管理
public class MineInvoiceAddressManageActivity extends BaseActivity<MineInvoiceManagePresenter> implements MineInvoiceManageView {
    @BindView(R.id.lv_manageaddress_list)
    ListView manageaddress_list;
    @BindView(R.id.ll_manageaddress_rl)
    RelativeLayout manageaddress_rl;
    @BindView(R.id.manageaddress_ll_null)
    LinearLayout manageaddress_ll_null;
    @BindView(R.id.addressmanage_null_tv_tjdz)
    TextView addressmanage_null_tv_tjdz;
    @BindView(R.id.manageaddress_tv_tjxdz)
    TextView manageaddress_tv_tjxdz;

    TextView item_address_tv_bj, item_address_tv_sc;  //编辑  、删除
    private boolean isStautsCahnge; //状态是否改变     默认地址是否变化了
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<MineInvoiceAddressListBean> listData = new ArrayList<>();
    private CommonAdapter<MineInvoiceAddressListBean> list_adapter = null;
    private UserLoginBiz mUserLoginBiz;

    /**
     * The presenter is created with this activity as its view, so its results come back through
     * the callbacks at the bottom of the class.
     */
    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_invoice_address_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the saved login data is needed from this helper; initInterFace reads the token and
        // the registered user id from it.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("管理收货地址");

        manageaddress_tv_tjxdz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Request code 8 marks the add-address screen; onActivityResult reloads the list
                // for it when that screen returns 9.
                startActivityForResult(MineAddAddressActivity.class, null, 8); //添加地址
            }
        });

        initListView();
        initInterFace();
    }

    private void initInterFace() {
        // Each call re-reads the stored login info, so a reload always uses the current token; the
        // answer arrives asynchronously in getMineInvoiceAddressListSuc or
        // getMineInvoiceAddressListFail.
        mPresenter.getMineInvoiceAddressListDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());
    }


    private void initListView() {
        list_adapter = new CommonAdapter<MineInvoiceAddressListBean>(this, listData, R.layout.item_address_management) {

            @Override
            public void convert(ComViewHolder holder, MineInvoiceAddressListBean datas) {

                TextView nameView = holder.getView(R.id.item_address_tv_name);

                TextView numberView = holder.getView(R.id.item_address_tv_number);

                TextView addressView = holder.getView(R.id.item_address_tv_address);

                ImageView editView = holder.getView(R.id.iv_item_address_tv_bj);

                TextView defaultView = holder.getView(R.id.tv_item_address_tv_default);

                TextView noteView = holder.getView(R.id.tv_item_address_tv_note);

                // These activity fields are overwritten on every bind and end up holding the last
                // bound row's views, but the listeners below are attached straight away, so each
                // row's views still act on that row's datas.
                item_address_tv_bj = holder.getView(R.id.item_address_tv_bj);
                item_address_tv_sc = holder.getView(R.id.item_address_tv_sc);


                final CheckBox item_address_management_cb_checkbox = holder.getView(R.id.item_address_management_cb_checkbox);

                nameView.setText(datas.getRecipient());
                numberView.setText(datas.getMobile());
                // Area and detail address are joined with no separator, so area "A" and address
                // "B" show as "AB".
                addressView.setText(datas.getArea() + datas.getAddress());

                if (!StringUtils.isEmpty(datas.getNote())) {
                    noteView.setVisibility(View.VISIBLE);
                    noteView.setText(datas.getNote());
                } else {
                    // INVISIBLE rather than GONE keeps the note's space in the row, so rows with
                    // and without a note keep the same layout.
                    noteView.setVisibility(View.INVISIBLE);
                }

                if (!StringUtils.isEmpty("" + datas.getIsDefault())) {
                    // Only the value 1 counts as default; that row shows the badge and locks its
                    // checkbox, so the current default cannot be unset from the list.
                    if (datas.getIsDefault() == 1) {
                        defaultView.setVisibility(View.VISIBLE);
                        item_address_management_cb_checkbox.setText("默认地址");
                        item_address_management_cb_checkbox.setChecked(true);
                        item_address_management_cb_checkbox.setClickable(false); //设置复选框点击不可用
                        item_address_management_cb_checkbox.setEnabled(false); //设置复选框无法点击
                    } else {
                        defaultView.setVisibility(View.INVISIBLE);
                        // Both branches set text, checked, enabled and clickable, so a reused row
                        // view keeps nothing from the row it showed before.
                        item_address_management_cb_checkbox.setEnabled(true); //设置复选框可用
                        item_address_management_cb_checkbox.setClickable(true); //设置复选框可点击
                        item_address_management_cb_checkbox.setText("设为默认");
                        item_address_management_cb_checkbox.setChecked(false);
                    }
                }

                item_address_management_cb_checkbox.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        isStautsCahnge = true;
                        //组装设为默认地址的参数（未提交）
                        Map<String, String> params = new HashMap<>();
                        params.put("address_id", datas.getId());// 收货地址ID
                        if (item_address_management_cb_checkbox.isChecked()) {
                            params.put("default", "1"); //是否选中 0-否 1-是
                        } else {
                            params.put("default", "0"); //是否选中 0-否 1-是
                        }
                    }
                });

                // The edit text and the edit icon do the same thing: they pass this row's bean
                // under "editor_address" and use request code 6, which onActivityResult treats as
                // an edit.
                item_address_tv_bj.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("editor_address", datas);
                        startActivityForResult(AmendAddressActivity.class, bundle, 6);
                    }
                });
                item_address_tv_sc.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                    }
                });
                editView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("editor_address", datas);
                        startActivityForResult(AmendAddressActivity.class, bundle, 6);
                    }
                });

            }
        };

        manageaddress_list.setAdapter(list_adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 9 triggers a reload, so a child screen closed with any other result,
        // such as back, leaves the list untouched. For example, returning from the add screen
        // (request 8) with 9 clears the list and fetches it again.
        if (resultCode == 9) {
            switch (requestCode) {
                case 6:
                    isStautsCahnge = true;
                    // The list is cleared and the adapter notified first; the rows come back only
                    // when the reload succeeds.
                    listData.clear();
                    list_adapter.upDataList(listData);
                    initInterFace();
                    break;
                case 8:
                    isStautsCahnge = true;
                    listData.clear();
                    list_adapter.upDataList(listData);
                    initInterFace();
                    break;
                default:
                    break;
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


    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> list) {
        // A null or empty answer only swaps in the empty layout without touching listData. After a
        // reload, listData was already cleared in onActivityResult, so nothing stale remains.
        if (list != null && list.size() > 0) {
            manageaddress_list.setVisibility(View.VISIBLE);
            manageaddress_ll_null.setVisibility(View.GONE);
            listData.clear();
            listData.addAll(list);
            list_adapter.upDataList(listData);
        } else {
            manageaddress_list.setVisibility(View.GONE);
            manageaddress_ll_null.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void getMineInvoiceAddressListFail(String msg) {
        // A failed load only shows the message, so after a reload the list stays cleared until a
        // later fetch succeeds.
        showToast(msg);
    }

    /**
     * This screen issues only the address list request, so this and the following interface
     * callbacks have empty bodies.
     */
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

    @Override
    public void getMineInvoiceAddAddressSuc(String msg) {

    }

    @Override
    public void getMineInvoiceAddAddressFail(String msg) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> list) {

    }

    @Override
    public void getMineCanMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean bean) {

    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> list) {

    }

    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    @Override
    public void getMineMakeInvoiceSuc(String msg) {

    }

    @Override
    public void getMineMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean bean) {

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
}
