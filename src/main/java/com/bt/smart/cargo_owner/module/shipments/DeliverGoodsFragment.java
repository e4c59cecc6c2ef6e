/*
 * Shows a screen with a ViewPager of three child list fragments under a TabLayout, a back button
 * and a button that launches Send2GoodsStep1Activity. initView wires the clicks and builds the
 * pager, and the views it touches must already be bound through the @BindView fields. Any activity
 * result that reaches this fragment is passed on to each child page. A result from the launch with
 * result code 9999 also posts a LoginEventBean on the default EventBus so other subscribers can
 * react.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.user.Send2GoodsListFragment;
import com.bt.smart.cargo_owner.module.shipments.adapter.MyFragmentPagerAdapter;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:发货管理
 */
public class DeliverGoodsFragment extends BaseFragment {

    /**
     * 头部标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlt_title)
    RelativeLayout rltTitle;
    /**
     * 返回
     */
    @BindView(R.id.img_back)
    ImageView imgBacks;

    @BindView(R.id.tv_add_contact)
    TextView tvAddContacts;

    @BindView(R.id.fl_deliver_goods_message)
    FrameLayout flDeliverGoodsMessage;

    /**
     * 标题
     */
    @BindView(R.id.tablayout)
    TabLayout tablayouts;
    @BindView(R.id.line_start)
    LinearLayout lineStart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.line_end)
    LinearLayout lineEnd;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.img_end)
    ImageView imgEnd;
    @BindView(R.id.line_screen)
    LinearLayout lineScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.liner_term)
    LinearLayout linerTerm;

    /**
     * 发货管理列表
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * 去发货
     */
    @BindView(R.id.ll_deliver_goods_go_fh)
    LinearLayout llDeliverGoodsGoFh;


    /**
     * Child pages in pager order. Only initViewPager fills this list, so it stays null until
     * initView has run, and onActivityResult iterates it, so results must not arrive before then.
     */
    List<Fragment> mFragments;
    private List<Send2GoodsListFragment> fragmentsList;

    //去发货请求码
    private int REQUEST_CODE_SUBMIT = 1056;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_deliver_goods;
    }

    @Override
    protected void initView() {
        imgBacks.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The back button finishes nothing itself; it only posts a LoginEventBean with
                // code 3 and leaves the reaction to whichever EventBus subscriber handles that
                // code.
                EventBus.getDefault().post(new LoginEventBean((byte) 3));
            }
        });
        initViewPager();
        llDeliverGoodsGoFh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(getActivity(), Send2GoodsStep1Activity.class);
                // Started from this fragment rather than the activity, so the result returns to
                // this fragment's onActivityResult with REQUEST_CODE_SUBMIT.
                startActivityForResult(intent, REQUEST_CODE_SUBMIT);
                // The analytics event is recorded after the launch request and is tagged with the
                // id of the stored logged-in user, read through UserLoginBiz.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
                MobclickAgent.onEventObject(getActivity(), "Shipments", map);
            }
        });
        flDeliverGoodsMessage.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

            }
        });
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // Tab titles are added in the same order as the fragments added to mFragments below, so
        // index i of each list describes the same page.
        List<String> title = new ArrayList<>();
        title.add("发货中");
        title.add("历史发货");
        title.add("常发货源");
        mFragments = new ArrayList<>();
        DeliverGoodsOnGoingFragment ongoingFragment = new DeliverGoodsOnGoingFragment();

        DeliverGoodsHistoryFragment historyFragment = new DeliverGoodsHistoryFragment();
        DeliverGoodsOftenSendFragment oftenSendFragment = new DeliverGoodsOftenSendFragment();

        mFragments.add(ongoingFragment);

        mFragments.add(historyFragment);
        mFragments.add(oftenSendFragment);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows it.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), title, mFragments);
        viewPager.setAdapter(mAdapter);
        // Links the tabs to the pager, so swiping changes the selected tab and tapping a tab moves
        // the pager.
        tablayouts.setupWithViewPager(viewPager);
        tablayouts.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    linerTerm.setVisibility(View.GONE);
                } else {
                    linerTerm.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    linerTerm.setVisibility(View.GONE);
                } else {
                    linerTerm.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 将结果转发给各子fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to every page whatever its request code, so each child must check for
        // its own code, and REQUEST_CODE_SUBMIT results reach them too.
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        //发货成功后发送刷新事件
        if (requestCode == REQUEST_CODE_SUBMIT && resultCode == 9999) {
            // Only a result for the launch above with result code 9999 triggers this broadcast,
            // and it is posted after the children have already seen the result.
            EventBus.getDefault().post(new LoginEventBean((byte) 110));
        }
    }
}
