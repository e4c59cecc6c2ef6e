/*
 * Shows the pictures a driver uploaded for an order in three 3-column grids: loading, unloading
 * and receipt. The data arrives as serialized contact lists in the intent extras "zhPics" and
 * "xhPics". getPicListData flattens each contact into a header entry followed by picture-URL
 * entries or a single marker entry, filling the list objects the adapters already hold. Tapping a
 * picture opens the full-screen pager overlay linearPics, built from that grid's real pictures
 * only. While the overlay is visible, both the toolbar back button and the system back close it
 * before the activity can finish.
 */
package com.bt.smart.cargo_owner.module.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.PicsViewPagerAdapter;
import com.bt.smart.cargo_owner.adapter.RecyPicsAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.MyAllPicSection;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.viewmodel.zoom_pic_view.ViewPagerFixed;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机上传的全部图片
 */

public class AllOrderPicsActivity extends BaseActivity {

    /**
     * Grid for the loading pictures, filled from the "zhPics" extra.
     */
    @BindView(R.id.recy_zhPics)
    RecyclerView recyZhPics;
    @BindView(R.id.recy_xhPics)
    RecyclerView recyXhPics;
    @BindView(R.id.recy_hdPics)
    RecyclerView recyHdPics;
    @BindView(R.id.tv_which)
    TextView tvWhich;
    @BindView(R.id.vpf_pics)
    ViewPagerFixed vpfPics;
    @BindView(R.id.linear_pics)
    LinearLayout linearPics;
    /**
     * Each section list mixes header entries (isHeader true) with content entries whose t is a
     * picture URL or the marker "1" or "2"; the adapters keep these same list objects.
     */
    private List<MyAllPicSection> mZhPicList;
    private List<MyAllPicSection> mXhPicList;
    private RecyPicsAdapter zhPicsAdapter;
    private RecyPicsAdapter xhPicsAdapter;
    private List<MyAllPicSection> mHdPicList;
    private RecyPicsAdapter hdPicsAdapter;
    private PicsViewPagerAdapter picViewPagerAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("司机上传详情");
        // Toolbar back acts in two stages: first close the open picture overlay, then finish on
        // the next press.
        llToolbarLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if(linearPics.getVisibility()== View.VISIBLE){
                    linearPics.setVisibility(View.GONE);
                }else {
                    finish();
                }
            }
        });
        // The lists and adapters must exist before getPicListData adds to them and calls
        // notifyDataSetChanged; swapping these two calls would fail on null lists.
        initRecyPicData();
        getPicListData();
    }

    private void getPicListData() {
        // Unchecked casts of serialized extras; a missing extra gives null, and that grid then
        // stays empty.
        List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean> fhPicLsit = (List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean>) getIntent().getSerializableExtra("zhPics");
        List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean> shPicList = (List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean>) getIntent().getSerializableExtra("xhPics");
        getIntent().getStringExtra("frecePics");

        if (fhPicLsit != null && fhPicLsit.size() > 0) {
            for (int i = 0; i < fhPicLsit.size(); i++) {
                OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean item = fhPicLsit.get(i);
                // Starts each contact with a plain address header; the branch below may replace it
                // with a counted one.
                MyAllPicSection header = new MyAllPicSection(true, item.getFaddress());
                mZhPicList.add(header);
                String picStrs = item.getFldpics();
                if (picStrs != null && !"".equals(picStrs)) {
                    // A value of exactly "1" is not split; it becomes one content entry whose t is
                    // "1", which showLargerPics later skips.
                    if ("1".equals(picStrs)) {
                        MyAllPicSection nullPicDatas = new MyAllPicSection("1");
                        mZhPicList.add(nullPicDatas);
                    } else {
                        // Example: "a.jpg,b.jpg" gives two names, so the plain header is swapped
                        // for "address(2/10)" and two URL entries follow it.
                        String[] picStrArr = picStrs.split(",");
                        //去掉要拼凑的数据
                        mZhPicList.remove(mZhPicList.size() - 1);
                        MyAllPicSection header1 = new MyAllPicSection(true, item.getFaddress() + "(" + (picStrArr.length) + "/10)");
                        mZhPicList.add(header1);
                        for (String picStr : picStrArr) {
                            MyAllPicSection contentPicDatas = new MyAllPicSection(getPicUrl(picStr));
                            mZhPicList.add(contentPicDatas);
                        }
                    }
                } else {
                    // A null or empty picture field adds the marker entry "2" under the header, so
                    // the section is never headerless.
                    MyAllPicSection nullPicDatas = new MyAllPicSection("2");
                    mZhPicList.add(nullPicDatas);
                }
            }
        }
        // One refresh after all contacts are appended, because the adapter shares mZhPicList.
        zhPicsAdapter.notifyDataSetChanged();

        //卸货
        if (shPicList != null && shPicList.size() > 0) {
            for (int i = 0; i < shPicList.size(); i++) {
                OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean item = shPicList.get(i);
                MyAllPicSection header = new MyAllPicSection(true, item.getFaddress());
                mXhPicList.add(header);
                String picStrs = item.getFldpics();
                if (picStrs != null && !"".equals(picStrs)) {
                    if ("1".equals(picStrs)) {
                        MyAllPicSection nullPicDatas = new MyAllPicSection("1");
                        mXhPicList.add(nullPicDatas);
                    } else {
                        String[] picStrArr = picStrs.split(",");
                        //去掉要拼凑的数据
                        mXhPicList.remove(mXhPicList.size() - 1);
                        MyAllPicSection header1 = new MyAllPicSection(true, item.getFaddress() + "(" + (picStrArr.length) + "/10)");
                        mXhPicList.add(header1);
                        for (String picStr : picStrArr) {
                            MyAllPicSection contentPicDatas = new MyAllPicSection(getPicUrl(picStr));
                            mXhPicList.add(contentPicDatas);
                        }
                    }
                } else {
                    MyAllPicSection nullPicDatas = new MyAllPicSection("2");
                    mXhPicList.add(nullPicDatas);
                }
            }
        }
        xhPicsAdapter.notifyDataSetChanged();

        //回单
        if (shPicList != null && shPicList.size() > 0) {
            for (int i = 0; i < shPicList.size(); i++) {
                OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean item = shPicList.get(i);
                MyAllPicSection header = new MyAllPicSection(true, item.getFaddress());
                mHdPicList.add(header);
                String picStrs = item.getFrecepics();
                if (picStrs != null && !"".equals(picStrs)) {
                    if ("1".equals(picStrs)) {
                        MyAllPicSection nullPicDatas = new MyAllPicSection("1");
                        mHdPicList.add(nullPicDatas);
                    } else {
                        String[] picStrArr = picStrs.split(",");
                        //去掉要拼凑的数据
                        mHdPicList.remove(mHdPicList.size() - 1);
                        MyAllPicSection header1 = new MyAllPicSection(true, item.getFaddress() + "(" + (picStrArr.length) + "/10)");
                        mHdPicList.add(header1);
                        for (String picStr : picStrArr) {
                            MyAllPicSection contentPicDatas = new MyAllPicSection(getPicUrl(picStr));
                            mHdPicList.add(contentPicDatas);
                        }
                    }
                } else {
                    MyAllPicSection nullPicDatas = new MyAllPicSection("2");
                    mHdPicList.add(nullPicDatas);
                }
            }
        }
        hdPicsAdapter.notifyDataSetChanged();
    }

    /**
     * Maps a stored file name to a displayable URL and creates a new CosService for every picture.
     */
    public String getPicUrl(String fileName){
        return new CosService(AllOrderPicsActivity.this).getPicUrl(fileName);
    }

    private void initRecyPicData() {
        //装货图
        mZhPicList = new ArrayList<>();
        // Each adapter gets a content layout and a header layout, plus the live list that
        // getPicListData fills later.
        zhPicsAdapter = new RecyPicsAdapter(R.layout.adapter_show_pic, R.layout.adapter_pic_head,
                AllOrderPicsActivity.this, mZhPicList);
        // Three pictures per row; header and marker rendering is left to RecyPicsAdapter.
        recyZhPics.setLayoutManager(new GridLayoutManager(AllOrderPicsActivity.this, 3));
        recyZhPics.setAdapter(zhPicsAdapter);

        //卸货图
        mXhPicList = new ArrayList<>();
        xhPicsAdapter = new RecyPicsAdapter(R.layout.adapter_show_pic, R.layout.adapter_pic_head,
                AllOrderPicsActivity.this, mXhPicList);
        recyXhPics.setLayoutManager(new GridLayoutManager(AllOrderPicsActivity.this, 3));
        recyXhPics.setAdapter(xhPicsAdapter);

        //回单图
        mHdPicList = new ArrayList<>();
        hdPicsAdapter = new RecyPicsAdapter(R.layout.adapter_show_pic, R.layout.adapter_pic_head,
                AllOrderPicsActivity.this, mHdPicList);
        recyHdPics.setLayoutManager(new GridLayoutManager(AllOrderPicsActivity.this, 3));
        recyHdPics.setAdapter(hdPicsAdapter);

        // Each grid opens the overlay with its own section list, so paging covers only that grid's
        // pictures.
        zhPicsAdapter.setDiyClickListener(new RecyPicsAdapter.OnDiyClickListener() {
            @Override
            public void onSlefClick(int position) {
                showLargerPics(mZhPicList,position);
            }
        });
        xhPicsAdapter.setDiyClickListener(new RecyPicsAdapter.OnDiyClickListener() {
            @Override
            public void onSlefClick(int position) {
                showLargerPics(mXhPicList,position);
            }
        });
        hdPicsAdapter.setDiyClickListener(new RecyPicsAdapter.OnDiyClickListener() {
            @Override
            public void onSlefClick(int position) {
                showLargerPics(mHdPicList,position);
            }
        });
    }

    /**
     * Builds the pager list from real picture entries only, dropping headers and the "1"/"2"
     * markers, and then maps the tapped section position to an index in that list. Example: for
     * [header, u0, u1, header, u2] with position 4, the pager list is [u0, u1, u2], clickNum is 2
     * and the label reads "3/3".
     */
    private void showLargerPics(List<MyAllPicSection> mPicList,int position){
        List<String> mPicsData = new ArrayList<>();
        for (int i = 0; i < mPicList.size(); i++) {
            MyAllPicSection item = mPicList.get(i);
            if (!item.isHeader && !"1".equals(item.t) && !"2".equals(item.t)) {
                mPicsData.add(item.t);
            }
        }
        //当前的是第几个
        int clickNum = 0;
        // Matching is by URL, and the last equal URL wins, so duplicate pictures open at the later
        // copy. If the tapped entry is not a picture, nothing matches and clickNum stays 0.
        for (int j = 0; j < mPicsData.size(); j++) {
            String item = mPicsData.get(j);
            if (item.equals(mPicList.get(position).t)) {
                clickNum = j;
            }
        }
        //显示
        linearPics.setVisibility(View.VISIBLE);
        // A new adapter and page listener are set on every open, replacing the ones from the
        // previous open.
        picViewPagerAdapter = new PicsViewPagerAdapter(AllOrderPicsActivity.this, mPicsData);
        vpfPics.setAdapter(picViewPagerAdapter);
        vpfPics.setCurrentItem(clickNum);
        // The label is 1-based while the pager index is 0-based.
        tvWhich.setText((clickNum + 1) + "/" + mPicsData.size());

        // Tapping the overlay's own area closes it, in the same way as the back paths.
        linearPics.setOnClickListener(view -> linearPics.setVisibility(View.GONE));

        vpfPics.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the counter in step as the user swipes; the total is fixed at the size of
                // the list built on open.
                tvWhich.setText((i + 1)+ "/" + mPicsData.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same two-stage back as the toolbar button: an open overlay is closed, and the activity
        // stays.
        if(linearPics.getVisibility()== View.VISIBLE){
            linearPics.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's window after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter, since all data comes from the intent.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_all_order_pic;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
