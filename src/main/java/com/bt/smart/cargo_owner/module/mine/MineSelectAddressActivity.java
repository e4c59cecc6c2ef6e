/*
 * Shows the signed-in user's saved addresses in a list and hands the tapped one back to the
 * calling screen as result extras. initView wires the toolbar back button and the add link, builds
 * the adapter over listData, then asks the presenter for the list with the token and register id
 * from UserLoginBiz. getMineInvoiceAddressListSuc fills listData and switches between the list and
 * the empty layout. Coming back from the edit (request 6) or add (request 8) screen with result
 * code 9 clears and reloads the list and sets isStautsCahnge, which onBackPressed later reports to
 * the caller. Of the shared MineInvoiceManageView callbacks, only the address-list success and
 * failure ones act here.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * 开票地址管理
 * */
public class MineSelectAddressActivity extends BaseActivity<MineInvoiceManagePresenter> implements MineInvoiceManageView {

    /**
     * Assigned by MineSelectAddressActivity_ViewBinding from the window's view tree and set back
     * to null by its unbind, so these views are only usable while bound.
     */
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

//    选择地址传id name mobile dizhi note

    private List<MineInvoiceAddressListBean> listData = new ArrayList<>();
    /**
     * Created in initListView over listData; each change to listData is followed by upDataList so
     * the rows match the data.
     */
    private CommonAdapter<MineInvoiceAddressListBean> list_adapter = null;

    /**
     * Set to true when a row's checkbox is clicked or when the edit or add screen returns code 9;
     * onBackPressed sends it back as "editor_address_statuschange".
     */
    private boolean isStautsCahnge;
    /**
     * Compared with 1 in onBackPressed, where 1 makes the screen post the event and finish just as
     * it does for an empty list.
     */
    private int check = 0;
    private UserLoginBiz mUserLoginBiz;


    /**
     * Has three outcomes: with no addresses or check == 1 it posts LoginEventBean type 31 and
     * finishes without a result. Otherwise, if something changed, it returns RESULT_OK with the
     * change flag. Otherwise it uses the base back handling. Example: two addresses and one edited
     * gives RESULT_OK with editor_address_statuschange = true.
     */
    @Override
    public void onBackPressed() {
        if (listData.size() < 1 || check == 1) {
            EventBus.getDefault().post(new LoginEventBean((byte) 31));
            finish();
        } else {
            if (isStautsCahnge) {
                Intent data = new Intent();
                data.putExtra("editor_address_statuschange", isStautsCahnge);
                setResult(RESULT_OK, data);
                finish();
            } else {
                // No result is set on this path, so the caller gets no change flag.
                super.onBackPressed();
            }

        }
    }

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before initInterFace, which reads the token and register id through it.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());

        setTitle("选择收货地址");

        // Sends the toolbar back button through onBackPressed so the same result rules apply as
        // for the system back key.
        llToolbarLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                onBackPressed();
            }
        });

//        手动点击添加跳转
        manageaddress_tv_tjxdz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Request code 8 is matched by the "add address" case in onActivityResult.
                startActivityForResult(MineAddAddressActivity.class, null, 8);
            }
        });

        // The adapter is built before the request goes out, so list_adapter is not null when
        // getMineInvoiceAddressListSuc calls upDataList.
        initListView();

        initInterFace();
    }

    //    初始化接口请求
    private void initInterFace() {
        // The presenter answers through getMineInvoiceAddressListSuc or
        // getMineInvoiceAddressListFail.
        mPresenter.getMineInvoiceAddressListDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());

    }

    /**
     * Reassigned on every convert call, so these two fields hold the views of whichever row was
     * bound last, not one fixed row.
     */
    TextView item_address_tv_bj;
    TextView item_address_tv_sc;

    //    初始化列表
    private void initListView() {
        list_adapter = new CommonAdapter<MineInvoiceAddressListBean>(MineSelectAddressActivity.this, listData, R.layout.item_address_management) {
            @Override
            public void convert(ComViewHolder holder, final MineInvoiceAddressListBean datas) {
                TextView item_address_tv_name = (holder.getView(R.id.item_address_tv_name));
                TextView item_address_tv_number = (holder.getView(R.id.item_address_tv_number));
                TextView item_address_tv_address = (holder.getView(R.id.item_address_tv_address));
                ImageView iv_item_address_tv_bj = (holder.getView(R.id.iv_item_address_tv_bj));

                TextView tv_item_address_tv_default = (holder.getView(R.id.tv_item_address_tv_default));
                TextView tv_item_address_tv_note = (holder.getView(R.id.tv_item_address_tv_note));


                item_address_tv_bj = (holder.getView(R.id.item_address_tv_bj));
                item_address_tv_sc = (holder.getView(R.id.item_address_tv_sc));
                final CheckBox item_address_management_cb_checkbox = (holder.getView(R.id.item_address_management_cb_checkbox));

                item_address_tv_name.setText(datas.getRecipient());
                item_address_tv_number.setText(datas.getMobile());
                // Area and address are joined with no separator; the same joined text is returned
                // as slect_address_dizhi on selection.
                item_address_tv_address.setText(datas.getArea() + datas.getAddress());

                if (!StringUtils.isEmpty(datas.getNote())) {
                    tv_item_address_tv_note.setVisibility(View.VISIBLE);
                    tv_item_address_tv_note.setText(datas.getNote());
                } else {
                    // INVISIBLE rather than GONE keeps the note's space, so rows with and without
                    // a note keep the same layout.
                    tv_item_address_tv_note.setVisibility(View.INVISIBLE);

                }
//                设为默认地址
                if (!StringUtils.isEmpty(datas.getIsDefault() + "")) {
                    // A default row shows the default tag and a checked, disabled checkbox so it
                    // cannot be unchecked; every other row gets an enabled, unchecked box. Both
                    // branches set all four checkbox properties so a row in one state never keeps
                    // settings from the other.
                    if (datas.getIsDefault() == 1) {
                        tv_item_address_tv_default.setVisibility(View.VISIBLE);
                        item_address_management_cb_checkbox.setText("默认地址");
                        item_address_management_cb_checkbox.setChecked(true);
                        item_address_management_cb_checkbox.setClickable(false);
                        item_address_management_cb_checkbox.setEnabled(false);

                    } else {
                        tv_item_address_tv_default.setVisibility(View.INVISIBLE);
                        item_address_management_cb_checkbox.setEnabled(true);
                        item_address_management_cb_checkbox.setClickable(true);
                        item_address_management_cb_checkbox.setText("设为默认");
                        item_address_management_cb_checkbox.setChecked(false);
                    }
                }

//                监听checkbox
                item_address_management_cb_checkbox.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
//                        cb_isdefault选中或没有选中
                        isStautsCahnge = true;
                        Map<String, String> params = new HashMap<>();
                        params.put("address_id", datas.getId());
                        if (item_address_management_cb_checkbox.isChecked()) {//选中
                            params.put("default", "1");
                        } else {//未选中
                            params.put("default", "0");
                        }

                    }
                });

//                列表中编辑
                item_address_tv_bj.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
//                        跳转编辑界面
                        Bundle bundle = new Bundle();
                        // The whole bean is passed as a Serializable under "editor_address";
                        // request code 6 makes onActivityResult reload the list if the edit screen
                        // returns code 9.
                        bundle.putSerializable("editor_address", datas);
                        startActivityForResult(AmendAddressActivity.class, bundle, 6);

                    }
                });
//                列表中删除
                item_address_tv_sc.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                    }
                });
                // The image view opens the same edit screen with the same bean and request code as
                // the text link.
                iv_item_address_tv_bj.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
//                        跳转编辑界面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("editor_address", datas);
                        startActivityForResult(AmendAddressActivity.class, bundle, 6);

                    }
                });
            }
        };
        manageaddress_list.setAdapter(list_adapter);
        // Position i indexes listData directly, so the adapter must show listData in the same
        // order.
        manageaddress_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
//                跳转回去数据携带值过去
                if (listData.size() < 1) {
                    Intent intent = new Intent();
                    intent.putExtra("slect_address_id", "");
                    intent.putExtra("slect_address_name", "");
                    intent.putExtra("slect_address_mobile", "");
                    intent.putExtra("slect_address_dizhi", "");
                    intent.putExtra("slect_address_note", "");
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("slect_address_id", listData.get(i).getId());
                    intent.putExtra("slect_address_name", listData.get(i).getRecipient());
                    intent.putExtra("slect_address_mobile", listData.get(i).getMobile());
                    intent.putExtra("slect_address_dizhi", listData.get(i).getArea() + listData.get(i).getAddress());
                    intent.putExtra("slect_address_note", listData.get(i).getNote());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

//    监听结果回来的请求码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 9 from the edit or add screen triggers a reload; any other result,
        // including a plain back from those screens, leaves the list as it is.
        if (resultCode == 9) {
            switch (requestCode) {
                case 6://编辑界面回来
                    isStautsCahnge = true;

                    // The list is cleared first because getMineInvoiceAddressListSuc replaces
                    // listData only when the new list is non-empty; if the reload returns nothing,
                    // the stale rows would otherwise remain.
                    listData.clear();
                    list_adapter.upDataList(listData);
//                    重新请求接口
                    initInterFace();

                    break;
                case 8://添加地址
                    isStautsCahnge = true;

                    listData.clear();
                    list_adapter.upDataList(listData);
//                    重新请求接口
                    initInterFace();
                    break;
            }
        }
    }


    @Override
    public void showLoading(String msg) {
        // Loading state is shown through the progress dialog of BaseActivity.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected int getResViewId() {
        // Supplies the layout holding the list, the empty-state layout and the add link.
        return R.layout.act_mine_invoice_address_manage;
    }

    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean mineInvoiceManageBean) {
    }

    @Override
    public void getMineInvoiceManageMainFail(String msg) {
    }

    @Override
    public void getInvoiceProgressSuccess(MineInvoiceProgressBean mineInvoiceProgressBean) {
    }

    @Override
    public void getInvoiceProgressFail(String msg) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> mineCanMakeInvoiceBeans) {

    }

    @Override
    public void getMineCanMakeInvoiceFail(String msg) {
    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean mineInvoiceProgressNumBean) {

    }

    @Override
    public void getInvoiceProgressNumFail(String msg) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> mineInvoiceNoteBeans) {

    }

    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> mineInvoiceAddressListBeans) {
        // A non-empty answer replaces listData and shows the list. A null or empty answer only
        // hides the list and shows the empty layout, leaving listData as it was, so onBackPressed
        // still counts any rows held before.
        if (mineInvoiceAddressListBeans != null && mineInvoiceAddressListBeans.size() > 0) {
            manageaddress_list.setVisibility(View.VISIBLE);
            manageaddress_ll_null.setVisibility(View.GONE);
            listData.clear();
            listData.addAll(mineInvoiceAddressListBeans);
            list_adapter.upDataList(listData);
        } else {
            manageaddress_list.setVisibility(View.GONE);
            manageaddress_ll_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMineInvoiceAddressListFail(String msg) {
        // Failures are shown to the user as a toast of the presenter's message, and the current
        // list is kept.
        showToast(msg);
    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddAddressSuc(String msg) {
    }

    @Override
    public void getMineInvoiceAddAddressFail(String msg) {
    }

    @Override
    public void getMineInvoiceDeleteAddressSuc(String msg) {

    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean mineInvoiceSureConfirmBeanBean) {

    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {

    }

    @Override
    public void getMineMakeInvoiceSuc(String msg) {

    }

    @Override
    public void getMineMakeInvoiceFail(String msg) {

    }
}
