/*
 * Shows abnormal orders in three tabs, each a MineAbnormalOrderFragment given its own type through
 * arguments. Titles and fragments are built in matching order and handed to a pager adapter, and
 * the tab layout then takes its tabs from that pager.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.adapter.MyOrderFragmentPagerAdapter;
import com.bt.smart.cargo_owner.widget.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MineAbnormalOrderActivity extends BaseActivity {

  TabLayout orderTablayout;

  MyViewPager orderViewpager;


  @Override
  protected int getResViewId() {
    return R.layout.act_mine_abnormal_order;
  }

  @Override
  protected BasePresenter getPresenter() {
    // No presenter is used, and the loading callbacks below are empty.
    return null;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setTitle("异常订单");
    initTabViewPager();

  }

  private void initTabViewPager() {
    List<Fragment> fragments = new ArrayList<>();
    // Titles pair with fragments by index: the first tab gets type "1", the second "2" and the
    // third "3".
    List<String> list_Title = new ArrayList<>();
    list_Title.add("我发起的异常");
    list_Title.add("司机发起的异常");
    list_Title.add("已撤销的异常");
    MineAbnormalOrderFragment mineAbnormalOrderFragment = new MineAbnormalOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putString(MineAbnormalOrderFragment.TYPE, "1");
    mineAbnormalOrderFragment.setArguments(bundle);

    MineAbnormalOrderFragment received_notOrderFragment = new MineAbnormalOrderFragment();
    Bundle bundle1 = new Bundle();
    bundle1.putString(MineAbnormalOrderFragment.TYPE, "2");
    received_notOrderFragment.setArguments(bundle1);

    MineAbnormalOrderFragment company_Order = new MineAbnormalOrderFragment();
    Bundle bundle2 = new Bundle();
    bundle2.putString(MineAbnormalOrderFragment.TYPE, "3");
    company_Order.setArguments(bundle2);

    fragments.add(mineAbnormalOrderFragment);
    fragments.add(received_notOrderFragment);
    fragments.add(company_Order);

    MyOrderFragmentPagerAdapter fragmentPagerAdapter = new MyOrderFragmentPagerAdapter(getSupportFragmentManager(), list_Title, fragments);

    //预加载的页数
    orderViewpager.setOffscreenPageLimit(fragments.size());

    // With the offscreen limit at 3, every tab's fragment stays created, so switching tabs does
    // not rebuild them.
    orderViewpager.setAdapter(fragmentPagerAdapter);
    // The pager does not save or restore its own state, such as the current page.
    orderViewpager.setSaveEnabled(false);

    // This must follow setAdapter, because the tabs are built from the adapter's page titles.
    orderTablayout.setupWithViewPager(orderViewpager);
  }

  @Override
  public void showLoading(String loadingMsg) {

  }

  @Override
  public void stopLoading() {

  }
}
