/*
 * Step two of corporate account verification: the user types the account number, picks the opening
 * branch from a searchable popup, and then asks the presenter to request a random-amount deposit.
 * Search results arrive in getSearchBankListInfoSuccess, which refills listDatas behind the
 * popup's adapter. Tapping an item copies its bankName, bank, cnapsCode, city and province into
 * fields that the next-step request sends. When that request succeeds, a dialog leads to the
 * step-three screen. The activity stays registered on EventBus from initView until onDestroy, and
 * it closes on a LoginEventBean with status 107, which both its own finish button and step three
 * post.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineSearchKhBankBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyPublicCertificationPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyPublicCertificationView;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCompanyPublicCertificationTwoActivity extends BaseActivity<MineCompanyPublicCertificationPresenter> implements MineCompanyPublicCertificationView {


    @BindView(R.id.tv_certification_two_name)
    TextView tvCertificationTwoName;
    @BindView(R.id.et_certification_two_dg_zh)
    EditText etCertificationTwoDgZh;
    @BindView(R.id.et_certification_two_khh)
    TextView tvCertificationTwoKhh;
    @BindView(R.id.tv_certification_two_finish)
    TextView tvCertificationTwoFinish;
    @BindView(R.id.tv_certification_two_go_next)
    TextView tvCertificationTwoGoNext;
    /**
     * These five bank fields stay null until an item in the branch popup is chosen, and each later
     * choice overwrites them.
     */
    private String bankName;
    private String cnapsCode;
    private String bank;
    private String province;
    private String city;
    private UserLoginBiz mUserLoginBiz;
    /**
     * This list is shared by every opening of the popup and keeps the last search results, so
     * reopening the popup shows them again.
     */
    private List<MineSearchKhBankBean> listDatas = new ArrayList<>();
    /**
     * A new adapter is built each time the branch popup opens. getSearchBankListInfoSuccess relies
     * on it, and it is set by then because searches are sent only from inside that popup.
     */
    CommonAdapter<MineSearchKhBankBean> adapter = null;

    /**
     * Runs on the main thread because it finishes the activity; any status other than 107 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {

        switch (bean.getLoginStatus()) {
            case 107:
                finish();
                break;
            default:
                break;

        }
    }

    private PopupWindow popupWindow;

    @Override
    protected MineCompanyPublicCertificationPresenter getPresenter() {
        return new MineCompanyPublicCertificationPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in initView, so no event reaches this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("企业对公账户认证");
        tvCertificationTwoFinish.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //完成验证
                //返回企业实名
                EventBus.getDefault().post(new LoginEventBean((byte) 107));
                finish();
            }
        });
        tvCertificationTwoGoNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //下一步
                if (StringUtils.isEmpty(etCertificationTwoDgZh.getText().toString())) {
                    showToast("请填写正确的对公银行账户");
                    return;
                }
                // The branch field counts as unset while it still shows this exact prompt text;
                // picking a list item replaces it with the bank name.
                if ("请填写开户行支行名称  必填".equals(tvCertificationTwoKhh.getText().toString())) {
                    showToast("请填写开户行支行名称");
                    return;
                }
                // The token and enterprise id come from the stored login, and the bank fields are
                // the ones copied from the last chosen item.
                mPresenter.getRandomAmountDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId(), "", bank, province, city, bankName, cnapsCode, etCertificationTwoDgZh.getText().toString());

            }
        });
        tvCertificationTwoKhh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                View mSpinerPopWindow = View.inflate(mContext, R.layout.mine_pop_company_certification_two_khh, null);
                // Declared final so that the item, cancel and ok listeners below can all dismiss
                // this same window.
                final PopupWindow window = PopWindowUtil.getInstance().showBottomWindowKhh(MineCompanyPublicCertificationTwoActivity.this, mSpinerPopWindow);

                int screenWidth = StringUtils.getScreenWidth(MyApplication.getContext());
                int screenHeight = StringUtils.getScreenHeight(MyApplication.getContext());

                LinearLayout llGmDialog = mSpinerPopWindow.findViewById(R.id.ll_gm_dialog);
                // Sizes the popup body to the full screen width and half the screen height, e.g. a
                // 1080×1920 screen gives 1080×960.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenHeight * 0.5));

                llGmDialog.setLayoutParams(layoutParams);
                TextView cancel = mSpinerPopWindow.findViewById(R.id.pop_tv_cancel);
                TextView ok = mSpinerPopWindow.findViewById(R.id.pop_tv_ture);
                final EditText etPopKhhBankName = mSpinerPopWindow.findViewById(R.id.et_pop_khh_bank_name);
                TextView tvPopKhhSearchBankName = mSpinerPopWindow.findViewById(R.id.tv_pop_khh_search_bank_name);
                etPopKhhBankName.setFilters(new InputFilter[]{StringUtils.toInputFilter()});
                ScrollListView scrollListView = mSpinerPopWindow.findViewById(R.id.slv_pop_khh);
                // Each row shows only the bank name of its item.
                adapter = new CommonAdapter<MineSearchKhBankBean>(MineCompanyPublicCertificationTwoActivity.this, listDatas, R.layout.item_pop_item) {
                    @Override
                    public void convert(ComViewHolder holder, MineSearchKhBankBean item) {
                        TextView tvPopItemTitle = holder.getView(R.id.tv_pop_item_title);
                        tvPopItemTitle.setText(item.getBankName());

                    }
                };
                scrollListView.setAdapter(adapter);
                scrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> view, View child, int position, long id) {
                        // position indexes listDatas, the same list the adapter was built on.
                        bankName = listDatas.get(position).getBankName();
                        bank = listDatas.get(position).getBank();
                        cnapsCode = listDatas.get(position).getCnapsCode();
                        city = listDatas.get(position).getCity();
                        province = listDatas.get(position).getProvince();
                        // The chosen name appears in both the popup search box and the page field
                        // before the popup closes.
                        etPopKhhBankName.setText(bankName);
                        tvCertificationTwoKhh.setText(bankName);
                        window.dismiss();
                    }


                });

                tvPopKhhSearchBankName.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // An empty keyword sends no request; results come back through
                        // getSearchBankListInfoSuccess or getSearchBankListInfoFail.
                        if (!StringUtils.isEmpty(etPopKhhBankName.getText().toString())) {
                            //网络请求银行列表，
                            mPresenter.getMineSearchKhBankDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId(), "", etPopKhhBankName.getText().toString());

                        }
                    }
                });
                cancel.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        window.dismiss();
                    }
                });
                // Confirm only closes the popup; the item click has already stored the selection.
                ok.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        window.dismiss();
                    }
                });
            }
        });
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getSearchBankListInfoSuccess(List<MineSearchKhBankBean> listInfo) {
        // Clearing and refilling in place keeps listDatas the same object that the adapter and the
        // item click both use.
        listDatas.clear();
        listDatas.addAll(listInfo);
        adapter.upDataList(listDatas);

    }

    @Override
    public void getSearchBankListInfoFail(String msg) {
        showToast(msg);
    }

    /**
     * msg is not shown. Success only opens a dialog whose button closes it and starts step three,
     * and this screen stays on the stack until status 107 arrives.
     */
    @Override
    public void getRandomAmountSuccess(String msg) {
        View mSpinerPopWindow = View.inflate(mContext, R.layout.mine_pop_company_certification_two, null);
        PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(MineCompanyPublicCertificationTwoActivity.this, mSpinerPopWindow);
        View goOk = mSpinerPopWindow.findViewById(R.id.pop_tv_go_ok);
        goOk.setOnClickListener(v -> {
            window.dismiss();
            ActivityUtils.startActivity(MineCompanyPublicCertificationThreeActivity.class);
        });

    }

    @Override
    public void getRandomAmountFail(String msg) {
        showToast(msg);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_company_public_certification_two;
    }


}
