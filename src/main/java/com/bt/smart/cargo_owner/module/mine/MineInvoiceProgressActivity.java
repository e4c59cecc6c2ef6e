/*
 * Shows a three-tab invoice progress screen whose tab titles carry per-status counts fetched from
 * the server. initView asks MineInvoiceManagePresenter for the counts, using the stored user's
 * token and ZRegister id. The pager and tabs are built only inside the success callback, so on
 * failure only a toast appears and no tabs exist. Each tab is an InvoiceProgressFragment told its
 * status through the TYPE argument "0", "1" or "2". Of the MineInvoiceManageView callbacks, only
 * the progress-count pair does anything here.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.adapter.MyOrderFragmentPagerAdapter;
import com.bt.smart.cargo_owner.module.mine.bean.MineCanMakeInvoiceBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceAddressListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceNoteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressNumBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceSureConfirmBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManagePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManageView;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MineInvoiceProgressActivity extends BaseActivity<MineInvoiceManagePresenter> implements MineInvoiceManageView {

    /**
     * Assigned by MineInvoiceProgressActivity_ViewBinding from the ids order_tablayout and
     * order_viewpager, and read only in initTabViewPager.
     */
    TabLayout orderTablayout;
    MyViewPager orderViewpager;

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_invoice_progress;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("开票进度");
        // Both arguments are read from readUserInfo(); the reply arrives later through
        // getInvoiceProgressNumSuccess or getInvoiceProgressNumFail.
        mPresenter.getInvoiceProgressNumDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
    }

    /**
     * 初始化tab中的viewpager
     */
    private void initTabViewPager(String s1, String s2, String s3) {
        // Titles and fragments are parallel lists, so index i of strList labels fragment i, and
        // the order of the adds fixes the tab order. Counts are appended as given: s1 = "3" yields
        // the title 待处理(3).
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> strList = new ArrayList<>();
        strList.add("待处理" + "(" + s1 + ")");
        strList.add("已开票" + "(" + s2 + ")");
        strList.add("已邮寄" + "(" + s3 + ")");
        // Each fragment gets its own Bundle, with TYPE "0", "1" or "2" matching the title at the
        // same index.
        InvoiceProgressFragment invoiceProgressFragment1 = new InvoiceProgressFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString(InvoiceProgressFragment.TYPE, "0");
        invoiceProgressFragment1.setArguments(bundle1);
        InvoiceProgressFragment invoiceProgressFragment2 = new InvoiceProgressFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString(InvoiceProgressFragment.TYPE, "1");
        invoiceProgressFragment2.setArguments(bundle2);
        InvoiceProgressFragment invoiceProgressFragment3 = new InvoiceProgressFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString(InvoiceProgressFragment.TYPE, "2");
        invoiceProgressFragment3.setArguments(bundle3);
        fragmentList.add(invoiceProgressFragment1);
        fragmentList.add(invoiceProgressFragment2);
        fragmentList.add(invoiceProgressFragment3);
        MyOrderFragmentPagerAdapter myOrderFragmentPagerAdapter = new MyOrderFragmentPagerAdapter(getSupportFragmentManager(), strList, fragmentList);
        // The limit equals the page count (3), so all three fragments stay alive instead of being
        // recreated as the user swipes.
        orderViewpager.setOffscreenPageLimit(fragmentList.size());
        orderViewpager.setAdapter(myOrderFragmentPagerAdapter);
        // Stops the pager from saving and restoring its own instance state, so no saved page state
        // is applied on top of the adapter built here.
        orderViewpager.setSaveEnabled(false);
        // Creates one tab per pager page and keeps tab selection and page position in step.
        orderTablayout.setupWithViewPager(orderViewpager);
    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean mineInvoiceProgressNumBean) {
        // The counts are passed in title order: getProcessed feeds the first tab, getAlready the
        // second and getSended the third. Each success call builds a new adapter with new
        // fragments.
        initTabViewPager(mineInvoiceProgressNumBean.getProcessed(),
                mineInvoiceProgressNumBean.getAlready(),
                mineInvoiceProgressNumBean.getSended());
    }

    @Override
    public void getInvoiceProgressNumFail(String msg) {
        showToast(msg);
    }

    /**
     * Left empty because this screen sends only the progress-count request.
     */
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
    public void getMineMakeInvoiceSuc(String s) {

    }

    @Override
    public void getMineMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean mineInvoiceSureConfirmBeanList) {

    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {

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
    public void getMineInvoiceDeleteAddressSuc(String s) {

    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String s) {

    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String msg) {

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

    /**
     * No-ops, so no loading indicator is shown while the count request runs.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
