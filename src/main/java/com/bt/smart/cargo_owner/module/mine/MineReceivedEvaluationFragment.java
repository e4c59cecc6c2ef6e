/*
 * Shows the evaluations received by the logged-in user: a summary block with a rate, totals and
 * per-level counts, four horizontal label rows, and below them a sticky tabbed pager of four
 * MineEvaluationListFragment pages. initView prepares the label rows and the pager, links the
 * sticky state to the status bar, then asks MineEvaluationManagePresenter for the summary using
 * the stored login token and register id. The presenter answers through the
 * MineEvaluationManageView callbacks. On success the summary fields are written, and each label
 * category is copied into its own list and refreshed.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.module.mine.adapter.RecyEvaluationAdapter;
import com.bt.smart.cargo_owner.module.mine.adapter.TabFragmentPagerAdapter;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationManageBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEvaluationManagePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEvaluationManageView;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.bar.ImmersionBar;
import com.bt.smart.cargo_owner.widget.sticky.StickyNavLayout;

import java.util.ArrayList;
import java.util.List;

public class MineReceivedEvaluationFragment extends BaseFragment<MineEvaluationManagePresenter> implements MineEvaluationManageView {



    /**
     * View fields are assigned by MineReceivedEvaluationFragment_ViewBinding and set back to null
     * by its unbind, so they can be used only while that binding is live.
     */
    TextView tvReceivedEvaluationGoodGoodRate;
    RecyclerView recyGoodInfo;
    RecyclerView recyServiceInfo;
    RecyclerView recyTimeInfo;
    RecyclerView recyFreightInfo;
    TextView tvTvReceivedEvaluationNumber;
    TextView tvTvReceivedEvaluationGoodNumber;
    TextView tvReceivedEvaluationGoodProgress;
    TextView tvReceivedEvaluationMiddleNumber;
    TextView tvReceivedEvaluationMiddle;
    TextView tvReceivedEvaluationPoorNumber;
    TextView tvReceivedEvaluationPoor;
    TabLayout commod_detail_bottom_tablayout;
    ViewPager commod_detail_bottom_viewpager;
    StickyNavLayout commodity_detail_sticknl;
    View commodity_detail_view_jiange;
    Unbinder unbinder;


    /**
     * Pager adapter over mFragments and the tab titles, built once in initTabViewpager.
     */
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    private List<Fragment> mFragments;
    /**
     * One adapter per label category; each is created over the matching list below and told to
     * refresh after that list is filled.
     */
    private RecyEvaluationAdapter goodLabelAdapter;
    private RecyEvaluationAdapter serviceLabelAdapter;
    private RecyEvaluationAdapter timeLabelAdapter;
    private RecyEvaluationAdapter lyFreightAdapter;
    /**
     * Backing lists for the four label rows. All use GoodsdesBean as the element type, so the
     * service, time and freight categories are converted to it on success.
     */
    private List<MineEvaluationManageBean.GoodsdesBean> mGoodData;
    private List<MineEvaluationManageBean.GoodsdesBean> mServiceData;
    private List<MineEvaluationManageBean.GoodsdesBean> mTimeData;
    private List<MineEvaluationManageBean.GoodsdesBean> mFreightData;
    /**
     * Source of the saved login record whose token and register id go with the summary request.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected int getViewResId() {
        return R.layout.frag_mine_received_evaluation;
    }

    @Override
    protected MineEvaluationManagePresenter getPresenter() {
        return new MineEvaluationManagePresenter(this);
    }


    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Order matters: the label adapters and their lists must exist before the request whose
        // success handler fills them, and mFragments must be created before initTabViewpager adds
        // to it.
        initRecyLabelView();
        mFragments = new ArrayList<>();
        initTabViewpager();
        // When the sticky header is stuck, the view below it is shown and the status bar takes
        // colorPrimary; otherwise that view is hidden and the status bar turns transparent. Each
        // state change rebuilds the ImmersionBar setting for the host activity.
        commodity_detail_sticknl.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean isStick) {
                if (isStick) {
                    commodity_detail_view_jiange.setVisibility(View.VISIBLE);
                    ImmersionBar.with(getActivity())
                            .statusBarColor(R.color.colorPrimary)
                            .removeSupportView()
                            .init();
                } else {
                    commodity_detail_view_jiange.setVisibility(View.GONE);
                    ImmersionBar.with(getActivity())
                            .transparentStatusBar()
                            .init();
                }
            }

            @Override
            public void scrollPercent(float percent) {

            }
        });
        // Needs a saved login record: readUserInfo() is read twice, and its token and
        // getZRegister() id are passed straight to the presenter, which answers through
        // getMineEvaluationManageSuccess or getMineEvaluationManageFail.
        mPresenter.getMineEvaluationManageDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());
    }

    /**
     * Builds four list pages that differ only in their TYPE argument and pairs them by position
     * with the four titles: page 0 gets "", page 1 gets "0", page 2 gets "1" and page 3 gets "2".
     */
    private void initTabViewpager() {
        List<String> mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("好评");
        mTitle.add("中评");
        mTitle.add("差评");
        MineEvaluationListFragment mineEvaluationListFragment = new MineEvaluationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MineEvaluationListFragment.TYPE, "");
        mineEvaluationListFragment.setArguments(bundle);

        MineEvaluationListFragment mineEvaluationListFragment2 = new MineEvaluationListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString(MineEvaluationListFragment.TYPE, "0");
        mineEvaluationListFragment2.setArguments(bundle2);

        MineEvaluationListFragment mineEvaluationListFragment3 = new MineEvaluationListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString(MineEvaluationListFragment.TYPE, "1");
        mineEvaluationListFragment3.setArguments(bundle3);

        MineEvaluationListFragment mineEvaluationListFragment4 = new MineEvaluationListFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString(MineEvaluationListFragment.TYPE, "2");
        mineEvaluationListFragment4.setArguments(bundle4);

        mFragments.add(mineEvaluationListFragment);
        mFragments.add(mineEvaluationListFragment2);
        mFragments.add(mineEvaluationListFragment3);
        mFragments.add(mineEvaluationListFragment4);
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        commod_detail_bottom_viewpager.setAdapter(tabFragmentPagerAdapter);
        // An offscreen limit equal to the page count (4) keeps every page alive, so switching tabs
        // does not tear down and recreate the list pages.
        commod_detail_bottom_viewpager.setOffscreenPageLimit(mFragments.size());
        commod_detail_bottom_viewpager.setCurrentItem(0);
        // Linking after the adapter is set lets the tab strip build its tabs from the pager's
        // pages; fixed mode shows all four tabs at once without scrolling.
        commod_detail_bottom_tablayout.setupWithViewPager(commod_detail_bottom_viewpager);
        commod_detail_bottom_tablayout.setTabMode(TabLayout.MODE_FIXED);

    }

    /**
     * Gives each of the four label RecyclerViews a left-to-right horizontal layout and an adapter
     * over a fresh empty list, so the rows stay empty until the summary arrives.
     */
    private void initRecyLabelView(){
        recyGoodInfo.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mGoodData = new ArrayList<>();
        goodLabelAdapter = new RecyEvaluationAdapter(getActivity(), mGoodData);
        goodLabelAdapter.setOnSomeClickListener(new RecyEvaluationAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int position) {

            }
        });
        recyGoodInfo.setAdapter(goodLabelAdapter);

        recyServiceInfo.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mServiceData = new ArrayList<>();
        serviceLabelAdapter = new RecyEvaluationAdapter(getActivity(), mServiceData);
        serviceLabelAdapter.setOnSomeClickListener(new RecyEvaluationAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int position) {

            }
        });
        recyServiceInfo.setAdapter(serviceLabelAdapter);

        recyTimeInfo.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mTimeData = new ArrayList<>();
        timeLabelAdapter = new RecyEvaluationAdapter(getActivity(), mTimeData);
        recyTimeInfo.setAdapter(timeLabelAdapter);

        recyFreightInfo.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mFreightData = new ArrayList<>();
        lyFreightAdapter = new RecyEvaluationAdapter(getActivity(), mFreightData);
        recyFreightInfo.setAdapter(lyFreightAdapter);
    }

    /**
     * Loading state is handed to BaseFragment's progress dialog helpers.
     */
    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Writes the summary into the header and the label rows. Each level count is shown as text and
     * also picks its bar background: a count of 3 shows "3" with bg_received_evaluation_select,
     * and a count of 0 shows "0" with bg_received_evaluation_nomal.
     */
    @Override
    public void getMineEvaluationManageSuccess(MineEvaluationManageBean mineEvaluationManageBean) {
        // The rate value is printed as returned with "%" appended, and the total number gets a
        // fixed text suffix.
        tvReceivedEvaluationGoodGoodRate.setText(mineEvaluationManageBean.getGoodrate()+"%");
        tvTvReceivedEvaluationNumber.setText(mineEvaluationManageBean.getNumber()+"条评价");
        tvTvReceivedEvaluationGoodNumber.setText(mineEvaluationManageBean.getGoodnum()+"");
        if (mineEvaluationManageBean.getGoodnum()>0){
            tvReceivedEvaluationGoodProgress.setBackground(getResources().getDrawable(R.drawable.bg_received_evaluation_select));
        }else {
            tvReceivedEvaluationGoodProgress.setBackground(getResources().getDrawable(R.drawable.bg_received_evaluation_nomal));

        }
        tvReceivedEvaluationMiddleNumber.setText(mineEvaluationManageBean.getMidnum()+"");
        if (mineEvaluationManageBean.getMidnum()>0){
            tvReceivedEvaluationMiddle.setBackground(getResources().getDrawable(R.drawable.bg_received_evaluation_select));
        }else {
            tvReceivedEvaluationMiddle.setBackground(getResources().getDrawable(R.drawable.bg_received_evaluation_nomal));
        }
        tvReceivedEvaluationPoorNumber.setText(mineEvaluationManageBean.getBadnum()+"");
        if (mineEvaluationManageBean.getBadnum()>0){
            tvReceivedEvaluationPoor.setBackground(getResources().getDrawable(R.drawable.bg_received_evaluation_select));
        }else {
            tvReceivedEvaluationPoor.setBackground(getResources().getDrawable(R.drawable.bg_received_evaluation_nomal));

        }
        // A null or empty category is skipped and leaves its row unchanged. Items are appended to
        // what the list already holds, so each row matches the response because its list starts
        // empty and initView sends the request once.
        if (mineEvaluationManageBean.getGoodsdes()!=null && mineEvaluationManageBean.getGoodsdes().size()>0){
            for (MineEvaluationManageBean.GoodsdesBean bean:mineEvaluationManageBean.getGoodsdes()){
                // Only name and num are copied into a new GoodsdesBean, so the row holds its own
                // objects rather than the response's.
                MineEvaluationManageBean.GoodsdesBean goodsdesBean =new MineEvaluationManageBean.GoodsdesBean();
                goodsdesBean.setName(bean.getName());
                goodsdesBean.setNum(bean.getNum());
                mGoodData.add(goodsdesBean);
            }
            goodLabelAdapter.notifyDataSetChanged();
        }
        // The service, time and freight categories arrive as ServerattiBean, LoaddownBean and
        // LogfeeBean; turning each into a GoodsdesBean lets all four rows use the same adapter
        // type.
        if (mineEvaluationManageBean.getServeratti()!=null && mineEvaluationManageBean.getServeratti().size()>0){
            for (MineEvaluationManageBean.ServerattiBean bean:mineEvaluationManageBean.getServeratti()){
                MineEvaluationManageBean.GoodsdesBean goodsdesBean =new MineEvaluationManageBean.GoodsdesBean();
                goodsdesBean.setName(bean.getName());
                goodsdesBean.setNum(bean.getNum());
                mServiceData.add(goodsdesBean);
            }
            serviceLabelAdapter.notifyDataSetChanged();
        }
        if (mineEvaluationManageBean.getLoaddown()!=null && mineEvaluationManageBean.getLoaddown().size()>0){
            for (MineEvaluationManageBean.LoaddownBean bean:mineEvaluationManageBean.getLoaddown()){
                MineEvaluationManageBean.GoodsdesBean goodsdesBean =new MineEvaluationManageBean.GoodsdesBean();
                goodsdesBean.setName(bean.getName());
                goodsdesBean.setNum(bean.getNum());
                mTimeData.add(goodsdesBean);
            }
            timeLabelAdapter.notifyDataSetChanged();
        }
        if (mineEvaluationManageBean.getLogfee()!=null && mineEvaluationManageBean.getLogfee().size()>0){
            for (MineEvaluationManageBean.LogfeeBean bean:mineEvaluationManageBean.getLogfee()){
                MineEvaluationManageBean.GoodsdesBean goodsdesBean =new MineEvaluationManageBean.GoodsdesBean();
                goodsdesBean.setName(bean.getName());
                goodsdesBean.setNum(bean.getNum());
                mFreightData.add(goodsdesBean);
            }
            lyFreightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure the presenter's message is only shown as a toast, and the header and rows keep
     * their initial state.
     */
    @Override
    public void getMineEvaluationManageFail(String message) {
        showToast(message);
    }

    /**
     * This screen sends only the summary request, so the list and details callbacks of the shared
     * view interface take no action here.
     */
    @Override
    public void getMineEvaluationListSuccess(List<MineEvaluationListBean> mineEvaluationListBeans) {

    }

    @Override
    public void getMineEvaluationListFail(String message) {

    }

    @Override
    public void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean mineEvaluationManageBean) {

    }

    @Override
    public void getMineEvaluationDetailsFail(String message) {

    }
}
