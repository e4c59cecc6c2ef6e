/*
 * Shows saved contacts in two tabs, shippers (发货人) and receivers (收货人). Each tab is a
 * ContactListFragment in a ViewPager tied to a TabLayout. The type field follows the current tab:
 * it is passed to ContactAddActivity when the title-bar "添加" button is tapped, and it picks which
 * fragment to refresh when that screen returns RESULT_ADD_SUCCESS. ButterKnife binds the title
 * views in onCreate.
 */
package com.bt.smart.cargo_owner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.ContactPagerAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.ContactListFragment;
import com.bt.smart.cargo_owner.messageInfo.CarInfo;
import com.bt.smart.cargo_owner.utils.ViewWorkUtil;
import com.bt.smart.cargo_owner.viewmodel.MyFixedViewpager;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseActivity {
    TextView tvToolbarTitle;
    TextView tvTitlebarRight;
    private List<CarInfo.CarBean> mData;
    private List<ContactListFragment> fragmentsList = null;
    private TabLayout tablayout;
    private MyFixedViewpager view_pager;
    private ContactPagerAdapter myPagerAdapter;
    private List<String> contsList;
    /**
     * Index of the current tab, where 0 is shippers and 1 is receivers. It starts at 0 because the
     * pager opens on the first page.
     */
    private int type = 0;
    /**
     * The add screen must reply with RESULT_ADD_SUCCESS to this request for the list to be
     * refreshed.
     */
    private int REQUEST_ADD_CONTACT = 1016;
    private int RESULT_ADD_SUCCESS = 1017;
    /**
     * Taken from the launching intent. A value of 1 opens the screen on the receivers tab.
     */
    private int isChooseContact = -1;//页面进入判断

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("常用联系人");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("添加");
        tvTitlebarRight.setTextSize(14);
        tvTitlebarRight.setTextColor(Color.parseColor("#ff409eff"));
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (ViewWorkUtil.isNotFastClick()) {
                    Intent intent = new Intent(ContactActivity.this, ContactAddActivity.class);
                    intent.putExtra("isAdd", true);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, REQUEST_ADD_CONTACT);
                }
            }
        });
        tablayout = findViewById(R.id.tablayout);
        // 设置下划线的颜色
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // 设置普通颜色和选中之后的颜色
        tablayout.setTabTextColors(getResources().getColor(R.color.gray_8), getResources().getColor(R.color.colorAccent));
        view_pager = findViewById(R.id.view_pager);
        initData();
    }

    private void initData() {
        contsList = new ArrayList<>();
        contsList.add("发货人");
        contsList.add("收货人");
        fragmentsList = new ArrayList<>();
        ContactListFragment item1 = new ContactListFragment();
        // Each fragment's type equals its tab index, so fragmentsList.get(type) always returns the
        // fragment of the selected tab.
        item1.setType(0);
        fragmentsList.add(item1);
        ContactListFragment item2 = new ContactListFragment();
        item2.setType(1);
        fragmentsList.add(item2);
        myPagerAdapter = new ContactPagerAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments((ArrayList) fragmentsList);
        view_pager.setAdapter(myPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are set after it.
        // getTabAt(i) relies on the adapter having one page for each entry in contsList.
        tablayout.setupWithViewPager(view_pager);
        for (int i = 0; i < contsList.size(); i++) {
            // 设置每一个选项卡显示的内容
            tablayout.getTabAt(i).setText(contsList.get(i));
        }
        // 给 TabLayout 设置选项卡改变监听
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                type = tab.getPosition();
                // Tapping the already selected tab also reloads its list.
                fragmentsList.get(type).refreshData();

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getPosition();
                fragmentsList.get(type).refreshData();
                if (type == 2) {
                    tvTitlebarRight.setVisibility(View.GONE);
                } else {
                    tvTitlebarRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // The listener is registered before select() is called, so selecting tab 1 runs
        // onTabSelected. That sets type to 1 and refreshes the receivers list.
        isChooseContact = getIntent().getIntExtra("isChooseContact", -1);
        if (isChooseContact == 1) {
            //收货人
            tablayout.getTabAt(1).select();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the current tab is refreshed, since the new contact was created with that tab's
        // type.
        if (requestCode == REQUEST_ADD_CONTACT && resultCode == RESULT_ADD_SUCCESS) {
            fragmentsList.get(type).refreshData();
        }
    }
}
