/*
 * Hosts three Send2GoodsListFragment pages in a pager under a tab strip; the pages differ only in
 * the type 0, 1 or 2 passed to setType. initView builds the tabs and pager, wires back navigation,
 * and launches Send2GoodsStep1Activity for a result. onActivityResult forwards every result to all
 * pages and refreshes the selected page when that launch returns code 9999. Selecting or
 * reselecting a tab shows the linerTerm row only for the second tab and asks the selected page to
 * reload.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.Send2GoodsPagerAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.user.Send2GoodsListFragment;
import com.bt.smart.cargo_owner.viewmodel.MyFixedViewpager;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class Send2GoodsActivity extends BaseActivity {



    @BindView(R.id.img_back)
    ImageView imgBacks;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlt_title)
    RelativeLayout rltTitle;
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
    @BindView(R.id.view_pager)
    MyFixedViewpager viewPager;
    @BindView(R.id.tv_add_contact)
    TextView tvAddContacts;

    /**
     * Pages are stored in tab order, so a list index equals a tab position; the tab listener and
     * onActivityResult both rely on this to pick the page to refresh.
     */
    private List<Send2GoodsListFragment> fragmentsList;
    /**
     * Tags the Send2GoodsStep1Activity launch so that onActivityResult can recognise its reply.
     */
    private  int REQUEST_CODE_SUBMIT =1056;


    @Override
    protected int getResViewId() {
        return R.layout.activity_send2goods;
    }



    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // fragmentsList is assigned only inside initTabLayout, so onActivityResult and the tab
        // listener depend on this call having run first.
        initTabLayout();
        imgBacks.setOnClickListener(v -> {
            finish();
        });

        // The started activity's reply comes back through onActivityResult, tagged with
        // REQUEST_CODE_SUBMIT.
        tvAddContacts.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivityForResult(new Intent(Send2GoodsActivity.this, Send2GoodsStep1Activity.class), REQUEST_CODE_SUBMIT);
            }
        });

    }

    private void initTabLayout() {
        tablayouts.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tablayouts.setTabTextColors(getResources().getColor(R.color.gray_8), getResources().getColor(R.color.colorAccent));

        // Titles are applied by index, so their order must match the pages added below: type 0,
        // then 1, then 2.
        List<String > titles = new ArrayList<>();
        titles.add("发货中");
        titles.add("历史发货");
        titles.add("常发货源");

        fragmentsList = new ArrayList<>();
        Send2GoodsListFragment driverOnGoingFragment = new Send2GoodsListFragment();
        driverOnGoingFragment.setType(0);
        fragmentsList.add(driverOnGoingFragment);

        Send2GoodsListFragment history1Fragment = new Send2GoodsListFragment();
        history1Fragment.setType(1);
        fragmentsList.add(history1Fragment);

        Send2GoodsListFragment driverCommonFragment = new Send2GoodsListFragment();
        driverCommonFragment.setType(2);
        fragmentsList.add(driverCommonFragment);



        final Send2GoodsPagerAdapter goodsPagerAdapter = new Send2GoodsPagerAdapter(getSupportFragmentManager());
        // The cast holds because fragmentsList was just assigned an ArrayList, which is the type
        // the adapter's setter takes.
        goodsPagerAdapter.setFragments((ArrayList<Send2GoodsListFragment>) fragmentsList);

        viewPager.setAdapter(goodsPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so three pages give tabs 0 to 2 and
        // getTabAt never returns null in the loop below.
        tablayouts.setupWithViewPager(viewPager);

        for (int i = 0; i < titles.size(); i++) {
            tablayouts.getTabAt(i).setText(titles.get(i));
        }

        tablayouts.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the only one that shows linerTerm. For example, selecting position
                // 2 hides the row and calls refreshData on fragmentsList.get(2).
                if(tab.getPosition() == 1){

                    linerTerm.setVisibility(View.VISIBLE);
                }else {
                    linerTerm.setVisibility(View.GONE);
                }

                fragmentsList.get(tab.getPosition()).refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Repeats the selection steps, so tapping the current tab again also reloads its
                // page and reapplies the linerTerm visibility.
                if(tab.getPosition() == 1){

                    linerTerm.setVisibility(View.VISIBLE);
                }else {
                    linerTerm.setVisibility(View.GONE);
                }

                fragmentsList.get(tab.getPosition()).refreshData();
            }
        });
        // Whether TabLayout reports this as a selection or a reselection of the already-current
        // first tab, both listener branches hide linerTerm and call refreshData on page 0, so the
        // first page loads at start.
        tablayouts.getTabAt(0).select();
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every page receives the result, not just the visible one; null entries are skipped.
        for (Send2GoodsListFragment fragment:fragmentsList){
            if (fragment != null){
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // A reload happens only for a reply to the Step1 launch carrying result code 9999, and
        // only for the page under the currently selected tab. Any other reply is just handed to
        // the pages by the loop above.
        if (requestCode == REQUEST_CODE_SUBMIT && resultCode == 9999){
            fragmentsList.get(tablayouts.getSelectedTabPosition()).refreshData();
            //初始化数据
        }

    }
}
