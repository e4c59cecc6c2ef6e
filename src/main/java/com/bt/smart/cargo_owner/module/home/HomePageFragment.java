/*
 * Shows the cargo owner's home screen: a banner filled from the server, a grid of feature entries,
 * a list of featured carriers and a list of headlines, the last three built from fixed arrays in
 * the class. initView sizes the banner, wires pull-to-refresh, builds the three local lists and
 * then asks the presenter for home data. The presenter answers through getHomePageSuccess or
 * getHomePageFail, which fill the banner or show a toast. The logged-in user from UserLoginBiz
 * supplies the token, user id and review status used by the request, the analytics event and the
 * order button.
 */
package com.bt.smart.cargo_owner.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.ContactActivity;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.module.home.bean.BannerListBean;
import com.bt.smart.cargo_owner.module.home.bean.HomePageBean;
import com.bt.smart.cargo_owner.module.home.bean.HomePageEntranceBean;
import com.bt.smart.cargo_owner.module.home.bean.HomePageOptimizationBean;
import com.bt.smart.cargo_owner.module.home.presenter.HomePagePresenter;
import com.bt.smart.cargo_owner.module.home.presenter.HomePageView;
import com.bt.smart.cargo_owner.utils.MyAlertDialog;
import com.bt.smart.cargo_owner.utils.SoundPoolUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollGridView;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.bt.smart.cargo_owner.widget.xbanner.XBanner;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The six view fields just below are assigned by the binding class and cleared through unbinder in
 * onDestroyView; the three TextViews declared further down are looked up by hand in initViews.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter> implements HomePageView, View.OnClickListener  {
    SmartRefreshLayout homePageRefresh;
    XBanner syBanner;
    ScrollGridView gvHomepageTop;
    ScrollListView lvHomeOptimization;
    ScrollListView lvHomeHeadlines;
    ImageView ivScanning;
    Unbinder unbinder;
    /**
     * Cached in initView, but only initViews reads it; the other methods fetch the instance again.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected HomePagePresenter getPresenter() {
        // Passes the fragment as the view, so presenter results arrive in the HomePageView
        // callbacks below.
        return new HomePagePresenter(this);
    }

    @Override
    protected void initView() {
        // Set before initViews, which reads the user for the analytics event, so
        // readUserInfo().getZRegister() must be non-null by then.
        mUserLoginBiz= UserLoginBiz.getInstance(MyApplication.getContext());
        initViews();   //初始化View
        // Runs after initViews because it registers clicks on tv_ship and tv_contact, which
        // initViews looks up.
        initData();
    }

    private void initViews() {
        //动态设置banain图的高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StringUtils.getScreenWidth(getActivity()) / 16 * 9);
        // The height divides before multiplying, so it is truncated: a screen 1080 px wide gives
        // 1080 / 16 = 67, then 67 * 9 = 603 px rather than 607.
        syBanner.setLayoutParams(params);
        // These views are not part of the binding and are found in mRootView, the inherited root
        // view.
        tv_msg = (TextView) mRootView.findViewById(R.id.tv_msg);
        tv_ship = (TextView) mRootView.findViewById(R.id.tv_ship);
        tv_contact = (TextView) mRootView.findViewById(R.id.tv_contact);

        //禁止加载更多
        homePageRefresh.setEnableLoadMore(false);
        homePageRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed at once instead of waiting for the response;
                // getHomePageSuccess later replaces the banner data.
                homePageRefresh.finishRefresh();
                //刷新时 重新请求首页接口
                initHomePageInterFace();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is disabled above, so this only closes the indicator should it ever
                // fire.
                homePageRefresh.finishLoadMore();
            }
        });

        //加载顶部栏目列表
        initTopEntranceList();

        //加载优化列表
        initOptimizationList();

        //加载头条列表
        initHeadlinesList();

        //加载首页接口
        initHomePageInterFace();

        //扫一扫
        ivScanning.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the scan screen with no request code, so its result is not returned to
                // this fragment.
                ActivityUtils.startActivity(CaptureActivity.class);
            }
        });

        // Logs a HomePage analytics event carrying the user id each time the views are set up.
        Map<String,Object> map=new HashMap<>();
        map.put("userid",mUserLoginBiz.readUserInfo().getZRegister().getId());
        MobclickAgent.onEventObject(getActivity(),"HomePage",map);
    }

    //头条列表
    private void initHeadlinesList() {
        // The loop bound is titleHeadlines.length, so imgsHeadlines must have at least as many
        // entries, or this throws ArrayIndexOutOfBoundsException. The list is cleared first, so
        // running this again on the same instance rebuilds the rows.
        listHeadlines.clear();
        for (int i = 0; i < titleHeadlines.length; i++) {
            HomePageOptimizationBean homePageOptimizationBean = new HomePageOptimizationBean();
            homePageOptimizationBean.setImg(imgsHeadlines[i]);
            homePageOptimizationBean.setTitle(titleHeadlines[i]);
            listHeadlines.add(homePageOptimizationBean);
        }
        // The adapter takes listHeadlines itself, and convert binds only the image resource and
        // the title of each row.
        headlinesAdapter = new CommonAdapter<HomePageOptimizationBean>(getActivity(), listHeadlines, R.layout.item_home_headlines) {
            @Override
            public void convert(ComViewHolder holder, HomePageOptimizationBean homePageOptimizationBean) {
                RoundedImageView img = holder.getView(R.id.item_home_headlines_img);
                TextView tvTitle = holder.getView(R.id.tv_item_home_headlines_title);
                img.setImageResource(homePageOptimizationBean.getImg());
                tvTitle.setText(homePageOptimizationBean.getTitle());
            }
        };
        lvHomeHeadlines.setAdapter(headlinesAdapter);
        lvHomeHeadlines.setOnItemClickListener((adapterView, view, position, l) -> {

        });
    }

    //优质线路列表
    private void initOptimizationList() {
        // Clearing first keeps rows from doubling if this runs again on the same instance; the
        // loop reads five parallel arrays by index, so each must hold at least titleLine.length
        // (3) entries.
        listLineData.clear();
        for (int i = 0; i < titleLine.length; i++) {
            HomePageOptimizationBean homePageEntranceBean = new HomePageOptimizationBean();
            homePageEntranceBean.setImg(imgsLineData[i]);
            homePageEntranceBean.setTitle(titleLine[i]);
            homePageEntranceBean.setTagOne(tagOne[i]);
            homePageEntranceBean.setTagTwo(tagTwo[i]);
            homePageEntranceBean.setLine(lines[i]);
            listLineData.add(homePageEntranceBean);
        }
        // convert binds the image, title and two tags of each carrier and gives the row's enquiry
        // button its click handler.
        optimizationAdapter = new CommonAdapter<HomePageOptimizationBean>(getActivity(), listLineData, R.layout.item_home_optimization) {
            @Override
            public void convert(ComViewHolder holder, HomePageOptimizationBean homePageOptimizationBean) {
                ImageView img = holder.getView(R.id.item_optimization_img);
                TextView title = holder.getView(R.id.tv_item_home_optimization_title);
                TextView tag1 = holder.getView(R.id.tv_item_home_optimization_tag1);
                TextView tag2 = holder.getView(R.id.tv_item_home_optimization_tag2);
                TextView tvenquiry = holder.getView(R.id.tv_item_home_optimization_enquiry);
                img.setImageResource(homePageOptimizationBean.getImg());
                title.setText(homePageOptimizationBean.getTitle());
                tag1.setText(homePageOptimizationBean.getTagOne());
                tag2.setText(homePageOptimizationBean.getTagTwo());
                // 询价
                tvenquiry.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        showToast("敬请期待...");
                    }
                });
            }
        };
        lvHomeOptimization.setAdapter(optimizationAdapter);
        lvHomeOptimization.setOnItemClickListener((adapterView, view, position, l) -> {

        });
    }

    //首页顶部栏目
    private void initTopEntranceList() {
        // titles and imgs are read in step by index, so both arrays must keep the same order; each
        // currently has eight entries.
        listData.clear();
        for (int i = 0; i < titles.length; i++) {
            HomePageEntranceBean homePageEntranceBean = new HomePageEntranceBean();
            homePageEntranceBean.setTitle(titles[i]);
            homePageEntranceBean.setImg(imgs[i]);
            listData.add(homePageEntranceBean);
        }
        adapter = new CommonAdapter<HomePageEntranceBean>(getActivity(), listData, R.layout.item_home_gride_top) {
            @Override
            public void convert(ComViewHolder holder, HomePageEntranceBean homePageEntranceBean) {
                ImageView img = holder.getView(R.id.item_hometop_img);
                TextView tvTitle = holder.getView(R.id.item_hometop_tv);
                img.setImageResource(homePageEntranceBean.getImg());
                tvTitle.setText(homePageEntranceBean.getTitle());
            }
        };
        gvHomepageTop.setAdapter(adapter);
        gvHomepageTop.setOnItemClickListener((adapterView, view, position, l) -> {
            // Dispatch goes by title text, not position, so moving an entry in titles and imgs
            // together keeps its case attached; all eight titles show the same coming-soon toast,
            // and a title with no case does nothing.
            switch (listData.get(position).getTitle()) {
                case "危化发货":
                    showToast("敬请期待...");
                    break;
                case "保险商城":
                    showToast("敬请期待...");
                    break;
                case "运费红包":
                    showToast("敬请期待...");
                    break;
                case "物联网":
                    showToast("敬请期待...");
                    break;
                case "顺风车":
                    showToast("敬请期待...");
                    break;
                case "仓配服务":
                    showToast("敬请期待...");
                    break;
                case "物流头条":
                    showToast("敬请期待...");
                    break;
                case "积分商城":
                    showToast("敬请期待...");
                    break;
            }
        });
    }

    /* 加载首页接口*/
    private void initHomePageInterFace() {

        // Sends the stored token and user id with the fixed argument "3"; the answer comes back
        // through getHomePageSuccess or getHomePageFail.
        mPresenter.getHomePageData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(), "3");
    }

    private void initData() {
        // Only these two views get this fragment as click listener; onClick tells them apart by
        // view id.
        tv_ship.setOnClickListener(this);
        tv_contact.setOnClickListener(this);
    }

    private TextView tv_ship;
    private TextView tv_msg;
    private TextView tv_contact;
    /**
     * Filled in getHomePageSuccess; the banner callbacks index into this same list object, so it
     * must match the data handed to setBannerData.
     */
    List<BannerListBean> bannerList = new ArrayList<>();    //循环填充banner图数据源

    @Override
    public void onClick(View v) {
        // The click sound plays before dispatch, for every id including those with no action.
        SoundPoolUtil.play(0);
        switch (v.getId()) {
            case R.id.tv_contact:
                // Opens the contact screen as a plain start, with no result expected back.
                Intent intent = new Intent(getContext(), ContactActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_order:
                break;
            case R.id.tv_ship:
                // 立即下单
                toShipView();
                break;
        }
    }

    /**
     * Checks the review status stored for the logged-in user: any value other than "1", null
     * included since equals is called on the literal, opens a one-button dialog; when it is "1"
     * the method returns with no further action.
     */
    private void toShipView() {
        // 是否通过审核
        if (!"1".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getCheckStatus())) {
            //您还未通过审核，请先查看审核状态!
            MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), 7);
            // The cancel button is hidden and its listener is null, so confirm is the dialog's
            // only button.
            myAlertDialog.setTitleText("您还未通过审核，请先查看审核状态!")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .showCancelButton(false)
                    .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(MyAlertDialog sweetAlertDialog) {
                            // Posts a LoginEventBean with code 4 on the default EventBus before
                            // dismissing, for whatever subscriber handles that code.
                            EventBus.getDefault().post(new LoginEventBean((byte) 4));
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(null).show();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Delegates to the inherited progress dialog so the presenter can show progress through
        // the HomePageView interface.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getHomePageSuccess(HomePageBean bean) {
        // Clearing and refilling keeps the same list object the banner callbacks capture; addAll
        // throws NullPointerException if getBannerList returns null.
        bannerList.clear();
        bannerList.addAll(bean.getBannerList());
        syBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerListBean bannerListBean = bannerList.get(position);
            }
        });
        // Each page view from the layout passed below is cast to RoundedImageView, so that
        // layout's root must be one; Glide loads the banner URL into it.
        syBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView draweeView = (RoundedImageView) view;
                Glide.with(getActivity()).load(bannerList.get(position).getBannerUrl()).into(draweeView);
            }
        });
        // Auto play turns on only with two or more banners; with one or none the banner stays
        // still.
        syBanner.setAutoPlayAble(bannerList.size() > 1);
        syBanner.setIsClipChildrenMode(true);
        // Set last, after the loader and options, so the pages built from bannerList use them.
        syBanner.setBannerData(R.layout.layout_fresco_imageview, bannerList);
    }

    @Override
    public void getHomePageFail(String msg) {
        // The presenter's message is shown as is; the banner keeps whatever data it already held.
        showToast(msg);
    }

    /* 顶部导航栏适配器 */
    private CommonAdapter<HomePageEntranceBean> adapter;

    /* 优质线路适配器 */
    private CommonAdapter<HomePageOptimizationBean> optimizationAdapter;

    /* 最新头条适配器 */
    private CommonAdapter<HomePageOptimizationBean> headlinesAdapter;

    //首页顶部栏目布局
    private int[] imgs = {R.mipmap.home_wh, R.mipmap.home_bx, R.mipmap.home_jr, R.mipmap.home_wlw, R.mipmap.home_sfc, R.mipmap.home_cp, R.mipmap.home_tt, R.mipmap.home_jf};
    /**
     * Order here is the grid order and must stay aligned with imgs; the click switch in
     * initTopEntranceList matches these exact strings.
     */
    private String[] titles = {"危化发货", "保险商城", "运费红包", "物联网", "顺风车", "仓配服务", "物流头条", "积分商城"};
    private List<HomePageEntranceBean> listData = new ArrayList<>();

    //优质线路
    private int[] imgsLineData = {R.mipmap.home_optimization_one, R.mipmap.home_optimization_two, R.mipmap.home_optimization_three};
    /**
     * imgsLineData, titleLine, tagOne, tagTwo and lines are parallel arrays read with the same
     * index, three entries each.
     */
    private String[] titleLine = {"样本承运商甲", "样本承运商乙", "样本承运商丙"};
    private String[] tagOne = {"危化品", "普货", "危化品"};
    private String[] tagTwo = {"剧毒", "大件", "冷链"};
    private String[] lines = {"主营线路：上海 / 天津 / 广东 / 江苏 等", "主营线路：上海 / 安徽 / 浙江 / 江苏 等", "主营线路：上海 / 西安 / 浙江 / 江苏 等"};
    private List<HomePageOptimizationBean> listLineData = new ArrayList<>();

    //最新头条
    private int[] imgsHeadlines = {R.mipmap.home_headlines_one, R.mipmap.home_headlines_three, R.mipmap.home_headlines_three, R.mipmap.home_headlines_three, R.mipmap.home_headlines_three};
    /**
     * Five entries, matched one to one with the five in imgsHeadlines.
     */
    private String[] titleHeadlines = {"货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。",
            "货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。",
            "货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。",
            "货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。",
            "货车高速入口称重检测已在全国范围内全面启动实施，此举将使得高速公路上再无超载超限货车。"};
    private List<HomePageOptimizationBean> listHeadlines = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the inflated root; the returned Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view is destroyed; calling unbind a second time on the
        // same binding throws.
        unbinder.unbind();
    }

    @Override
    protected int getViewResId() {
        // Layout inflated for this fragment; it must contain every id the binding and initViews
        // look up.
        return R.layout.home_f;
    }
}
