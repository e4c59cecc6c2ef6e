/*
 * Hosts the cargo owner's five bottom tabs (home, find, delivery, orders, mine) as fragments in
 * one frame, switching between them by hiding every known fragment and showing the chosen one.
 * Each switch also updates the tab icons and text colours, which use two different index orders.
 * On setup it starts a location request, checks the server for a newer app version and fetches
 * storage credentials into the stored login bean. The delivery tab is gated by the user's check
 * status, and a failed check shows a popup after a delay. EventBus login events with status 3
 * switch the screen to the mine tab.
 */
package com.bt.smart.cargo_owner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.mineOrders.MyOrdersFragment;
import com.bt.smart.cargo_owner.messageInfo.ApkInfo;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.module.find.FindFragment;
import com.bt.smart.cargo_owner.module.home.HomePageFragment;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.mine.MineFragment;
import com.bt.smart.cargo_owner.module.shipments.DeliverGoodsFragment;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.UpApkDataFile.UpdateAppUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.utils.map.GaoDeLocationUtil;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment fields stay null until their tab is first opened, and every switching path tests them
 * for null before creating, adding and showing an instance.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "MainActivity";
    private ImageView iv_menu_4;
    private LinearLayout linearHome, linearFind, linearOrders, linearMine,linearSend2goods;
    private TextView tvMenu0, tvMenu1, tvMenu2, tvMenu3, tvMenu4;
    private List<TextView> tvMenu;
    private MineFragment mineFragment;
    private HomePageFragment homeF;
    private FindFragment findFragment;
    private MyOrdersFragment myOrdersF;
    private ImageView[] btMenu = new ImageView[5];
    /**
     * The icon arrays are indexed by icon position: 0 home, 1 find, 2 delivery, 3 orders, 4 mine.
     * The text colour index used by changeTVColor is different: 2 is orders, 3 is mine and 4 is
     * delivery.
     */
    private int[] selectOff = new int[]{R.mipmap.home_nomal, R.mipmap.find_nomal, R.mipmap.delivery_nomal, R.mipmap.order_nomal, R.mipmap.mine_nomal};
    private int[] selectOn = new int[]{R.mipmap.home_select, R.mipmap.find_select, R.mipmap.delivery_select, R.mipmap.order_select, R.mipmap.mine_select};
    /**
     * linearId is matched against the clicked view's id to pick which icon lights. For example,
     * linear2 sits at index 3, so tapping the orders row lights order_select.
     */
    private int[] btMenuId = new int[]{R.id.iv_menu_0, R.id.iv_menu_1, R.id.iv_menu_5, R.id.iv_menu_2, R.id.iv_menu_3};
    private int[] linearId = new int[]{R.id.linear0, R.id.linear1, R.id.iv_menu_5, R.id.linear2, R.id.linear3};
    private UserLoginBiz mUserLoginBiz;

    /**
     * Static, so it is shared by every instance of this activity. It is set to 1 whenever the
     * attestation popup is built.
     */
    private static int selectPosition = 0;
    /**
     * 登录状态事件，状态为3时切换到"我的"页面
     *
     * @param loginEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Only status 3 reacts. It opens or re-shows the mine tab, then turns every icon off and
        // lights icon 4.
        if (loginEventBean.getLoginStatus() == 3) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
                addFragment(mineFragment);
                showFragment(mineFragment);
                changeTVColor(3);
            } else if (mineFragment.isHidden()) {
                showFragment(mineFragment);
                changeTVColor(3);
            }
            for (int i = 0; i < btMenu.length; i++) {
                btMenu[i].setImageResource(selectOff[i]);
            }
            btMenu[4].setImageResource(selectOn[4]);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册到EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before setView, because getNewApkInfo, called from setView, reads the login
        // state through this object.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Publishes this activity as an app-wide context. onDestroy clears it only if it still
        // points here.
        MyApplication.appCompatContext = this;
        setView();
        setData();

    }

    private void setView() {
        iv_menu_4 = (ImageView) findViewById(R.id.iv_menu_4);
        linearHome = (LinearLayout) findViewById(R.id.linear0);
        linearFind = (LinearLayout) findViewById(R.id.linear1);
        linearOrders = (LinearLayout) findViewById(R.id.linear2);
        linearMine = (LinearLayout) findViewById(R.id.linear3);
        linearSend2goods=findViewById(R.id.linear4);//发货
        tvMenu0 = (TextView) findViewById(R.id.tv_menu_0);
        tvMenu1 = (TextView) findViewById(R.id.tv_menu_1);
        tvMenu2 = (TextView) findViewById(R.id.tv_menu_2);
        tvMenu3 = (TextView) findViewById(R.id.tv_menu_3);
        tvMenu4 = (TextView) findViewById(R.id.tv_menu_4);
        // Both network requests and the location request start as soon as the views are found,
        // before menus and fragments are set up.
        getNewApkInfo();
        getOwnerLocation();

    }

    private void setData() {

        //初始化菜单按钮
        tvMenu = new ArrayList<>();
        tvMenu.add(tvMenu0);
        tvMenu.add(tvMenu1);
        tvMenu.add(tvMenu2);
        tvMenu.add(tvMenu3);
        tvMenu.add(tvMenu4);
        // btMenu is filled only here. Every icon update below and in the listeners depends on this
        // loop having run first.
        for (int i = 0; i < btMenu.length; i++) {
            btMenu[i] = (ImageView) findViewById(btMenuId[i]);
        }
        linearHome.setOnClickListener(this);
        linearFind.setOnClickListener(this);
        linearOrders.setOnClickListener(this);
        linearMine.setOnClickListener(this);
        linearSend2goods.setOnClickListener(this);
        iv_menu_4.setOnClickListener(this);
        // Drops tab fragments the FragmentManager restored from saved state. The fields here are
        // fresh and new instances get added, so stale copies would otherwise stay in the frame,
        // untouched by showFragment's hides.
        FragmentTransaction restoredTx = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof MineFragment || restored instanceof HomePageFragment || restored instanceof FindFragment
                    || restored instanceof MyOrdersFragment || restored instanceof DeliverGoodsFragment) {
                restoredTx.remove(restored);
            }
        }
        restoredTx.commit();
        // When the activity is created the field is always null, so the mine tab becomes the first
        // visible tab, with text index 3 and icon index 4 lit.
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            addFragment(mineFragment);
            showFragment(mineFragment);
            changeTVColor(3);
        } else {
            showFragment(findFragment);
            changeTVColor(3);
        }
        btMenu[4].setImageResource(selectOn[4]);

        // A view keeps only one click listener, so this one replaces the one set above. Taps on
        // the delivery row come here and never reach onClick.
        linearSend2goods.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // When the check fails, nothing switches. isAttested has already scheduled the
                // popup.
                if (isAttested()) {
                    if (deliverGoodsFragment == null) {
                        deliverGoodsFragment = new DeliverGoodsFragment();
                        addFragment(deliverGoodsFragment);
                        showFragment(deliverGoodsFragment);
                        changeTVColor(4);
                    } else if (deliverGoodsFragment.isHidden()) {
                        showFragment(deliverGoodsFragment);
                        changeTVColor(4);
                    }
                    for (int i = 0; i < btMenu.length; i++) {
                        btMenu[i].setImageResource(selectOff[i]);
                    }

                    // Lights icon 2, which is the delivery icon, while changeTVColor(4) lit the
                    // delivery text.
                    btMenu[2].setImageResource(selectOn[2]);
                    // Refreshes the storage credentials after each successful switch to the
                    // delivery tab.
                    UpdateSts();
                }

            }
        });
    }


    /**
     * Handles the iv_menu_4 image and the home, find, orders and mine rows.
     */
    @Override
    public void onClick(View v) {

        // For iv_menu_4 no entry in linearId matches, so the loop below only turns every icon off;
        // the delivery icon is lit right after it.
        if (v.getId() == R.id.iv_menu_4) {
            // The same attestation gate as the delivery row: the tab opens only when isAttested
            // returns true.
            if (isAttested()) {
                changeTVColor(4);
                for (int i = 0; i < btMenu.length; i++) {
                    btMenu[i].setImageResource(selectOff[i]);
                    if (v.getId() == linearId[i]) {
                        LogUtil.e("1111111mine", i + "");
                        btMenu[i].setImageResource(selectOn[i]);
                    }
                }
                btMenu[2].setImageResource(selectOn[2]);
                if (deliverGoodsFragment == null) {
                    deliverGoodsFragment = new DeliverGoodsFragment();
                    addFragment(deliverGoodsFragment);
                    showFragment(deliverGoodsFragment);
                    changeTVColor(4);
                } else if (deliverGoodsFragment.isHidden()) {
                    showFragment(deliverGoodsFragment);
                    changeTVColor(4);
                }
            }

        } else {

            // Each case creates and adds its fragment on first use. Later taps re-show it only if
            // it is hidden, so tapping the visible tab changes no fragment.
            switch (v.getId()) {
                case R.id.linear0://首页
                    if (homeF == null) {
                        homeF = new HomePageFragment();
                        addFragment(homeF);
                        showFragment(homeF);
                        changeTVColor(0);
                    } else if (homeF.isHidden()) {
                        showFragment(homeF);
                        changeTVColor(0);
                    }
                    break;
                case R.id.linear1://发现
                    if (findFragment == null) {
                        findFragment = new FindFragment();
                        addFragment(findFragment);
                        showFragment(findFragment);
                        changeTVColor(1);
                    } else if (findFragment.isHidden()) {
                        showFragment(findFragment);
                        changeTVColor(1);
                    }
                    break;
                case R.id.linear2://订单

                    if (myOrdersF == null) {
                        myOrdersF = new MyOrdersFragment();
                        addFragment(myOrdersF);
                        showFragment(myOrdersF);
                        changeTVColor(2);
                    } else if (myOrdersF.isHidden()) {
                        showFragment(myOrdersF);
                        changeTVColor(2);
                    }
                    //订单的点击统计
                    Map<String, Object> mapp = new HashMap<>();
                    mapp.put("userid", "");
                    // Sends the analytics event "spOrder" with a userid attribute each time the
                    // orders row is tapped.
                    MobclickAgent.onEventObject(this, "spOrder", mapp);

                    break;
                case R.id.linear3://我的
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        addFragment(mineFragment);
                        showFragment(mineFragment);
                        changeTVColor(3);
                    } else if (mineFragment.isHidden()) {
                        showFragment(mineFragment);
                        changeTVColor(3);
                    }

                    break;

            }
            //点谁，谁就亮，其它暗
            for (int i = 0; i < btMenu.length; i++) {
                btMenu[i].setImageResource(selectOff[i]);
                if (v.getId() == linearId[i]) {
                    btMenu[i].setImageResource(selectOn[i]);
                }
            }
            // Every row tap refreshes the credentials, even when the tab was already showing.
            UpdateSts();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to every tab fragment created so far, whether or not it is
        // visible. Each fragment must ignore request codes that are not its own.
        if (null != homeF)
            homeF.onActivityResult(requestCode, resultCode, data);
        if (null != findFragment)
            findFragment.onActivityResult(requestCode, resultCode, data);
        if (null != mineFragment)
            mineFragment.onActivityResult(requestCode, resultCode, data);
        if (null != myOrdersF)
            myOrdersF.onActivityResult(requestCode, resultCode, data);
        if (null != deliverGoodsFragment)
            deliverGoodsFragment.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected BasePresenter getPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_main;
    }

    /**
     * The loading hooks required by the base class do nothing here.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops and releases the shared location client that was started in getOwnerLocation.
        GaoDeLocationUtil.getInstance().stopLocation().reLeaseLocation();
        // Drops any pending popup message, so initPopPupil cannot run for a destroyed activity.
        popupHandler.removeCallbacksAndMessages(null);
        if (MyApplication.appCompatContext == this) {
            MyApplication.appCompatContext = null;
        }
    }

    /**
     * The callback stores province, city and district in static fields of MyApplication, where
     * other code can read the latest fix.
     */
    private void getOwnerLocation() {
        GaoDeLocationUtil
                .getInstance()
                .setDiyResultListener(new GaoDeLocationUtil.DiyResultListener() {
                    @Override
                    public void getLocationResult(AMapLocation aMapLocation) {
                        MyApplication.province = aMapLocation.getProvince();
                        MyApplication.city = aMapLocation.getCity();
                        MyApplication.district = aMapLocation.getDistrict();


                    }
                }).startLocation();

    }


    /**
     * Gives outside code access to the mine row layout.
     */
    public LinearLayout getLinear_mine() {
        return linearMine;
    }

    /**
     * Colours the text at the given index as selected and all other tab texts as normal. The index
     * follows tvMenu order, not icon order.
     */
    private void changeTVColor(int index) {
        for (int i = 0; i < tvMenu.size(); i++) {
            if (i == index) {
                tvMenu.get(i).setTextColor(getResources().getColor(R.color.main_bottom_select));
            } else {
                tvMenu.get(i).setTextColor(getResources().getColor(R.color.main_bottom_nomal));
            }
        }
    }

    //返回按钮监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls MyApplication.exit() and returns false without passing the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds the fragment to R.id.frame in its own transaction. The caller then calls showFragment,
     * which commits a second transaction.
     */
    public void addFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        tx.add(R.id.frame, fragment);
        tx.commit();
    }

    /**
     * Hides every tab fragment that exists, the target included, then shows the target in the same
     * transaction, leaving exactly one tab visible.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        if (homeF != null) {
            tx.hide(homeF);
        }
        if (findFragment != null) {
            tx.hide(findFragment);
        }
        if (myOrdersF != null) {
            tx.hide(myOrdersF);
        }
        if (mineFragment != null) {
            tx.hide(mineFragment);
        }
        if (deliverGoodsFragment !=null){
            tx.hide(deliverGoodsFragment);
        }
        tx.show(fragment);
        // Commits even if the state is already saved, so a switch triggered after
        // onSaveInstanceState does not throw.
        tx.commitAllowingStateLoss();
    }

    protected void getNewApkInfo() {
        RequestParamsFM manager = new RequestParamsFM();
        // The token header carries the stored token only when the user is logged in and the token
        // is non-empty. Otherwise an empty token is sent.
        if ((mUserLoginBiz.detectUserLoginStatus() && !StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getToken()))) {
            manager.put(NetConfig.TOKEN, mUserLoginBiz.readUserInfo().getToken());
        } else {
            manager.put(NetConfig.TOKEN, "");
        }
        // This is the version check. The update prompt appears only when the server's versionCode
        // is strictly greater than the installed one; for example, installed 5 against server 6
        // prompts, but 6 against 6 does not.
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.CHECKUPDATE + "/0", manager, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                Log.i(TAG, "网络错误!");

            }

            @Override
            public void onSuccess(int state, String msg) {
                if (state != 200) {
                    Log.i(TAG, "网络错误!");
                } else {
                    ApkInfo apkInfo = new Gson().fromJson(msg, ApkInfo.class);
                    int appVersionCode = getAppVersionCode(MainActivity.this);
                    if (appVersionCode < apkInfo.getData().getVersionCode()) {
                        //需要更新
                        showDialogToDown(apkInfo);
                    }
                }

            }
        });
        // This is the credentials request; UpdateSts sends the same request. On a 200 response
        // with an ok body, three values from the data map are copied into the stored login bean as
        // cos id, key and token, then saved.
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.STS, manager, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                Log.i(TAG, "网络错误!");

            }

            @Override
            public void onSuccess(int state, String msg) {
                if (state != 200) {
                    Log.i(TAG, "网络错误!");
                } else {
                    CommenInfo commenInfo = new Gson().fromJson(msg, CommenInfo.class);
                    if (commenInfo.isOk()) {
                        // Gson parses an untyped JSON object into a map, which is why the data is
                        // cast to Map and each value is read through toString().
                        Map<String, Object> map = (Map<String, Object>) commenInfo.getData();
                        LoginBean loginBean = mUserLoginBiz.readUserInfo();
                        loginBean.setCosId(map.get("TmpSecretId").toString());
                        loginBean.setCosKey(map.get("TmpSecretKey").toString());
                        loginBean.setCosToken(map.get("Token").toString());
                        mUserLoginBiz.updataSuccess(loginBean);
                    }
                }

            }
        });
    }

    /**
     * 获取当前app的版本号
     *
     * @param context
     */

    public static int getAppVersionCode(Context context) {

        // Stays 0 if the package lookup fails, so any positive server version would then count as
        // newer.
        int versionCode = 0;

        try {

            //获取软件版本号，对应AndroidManifest.xml下android:versionCode

            versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {

            Log.e("", e.getMessage());

        }

        return versionCode;
    }


    /**
     * show dialog to download
     */
    private void showDialogToDown(ApkInfo apkInfo) {
        // The full download URL is built from NetConfig.IMG_HEAD plus the apk path and kept in
        // MyApplication.loadUrl before the update helper receives it.
        MyApplication.loadUrl = NetConfig.IMG_HEAD + apkInfo.getData().getApkPath();
        UpdateAppUtil.from(MainActivity.this)
                .serverVersionCode(apkInfo.getData().getVersionCode())
                .serverVersionName(apkInfo.getData().getVersionName())
                .apkPath(MyApplication.loadUrl)
                .updateInfo(apkInfo.getData().getApkInfo())
                .update();

    }

    /**
     * Runs isAttested only to get its popup scheduling, and discards the result.
     */
    private void checkStatus() {
        isAttested();
    }

    /**
     * Message 0 builds the attestation popup. The handler is created during field setup on the
     * main thread, so the popup is built there.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                initPopPupil();
            }
        }
    };

    private void initPopPupil() {
        selectPosition = 1;
        // mine_pop_main_no_rz is inflated fresh for each popup, and PopWindowUtil shows it
        // immediately.
        final View popView = View.inflate(mContext, R.layout.mine_pop_main_no_rz, null);
        final PopupWindow pop_main = PopWindowUtil.getInstance().showPopupWindow(this, popView);
        //去完成
        popView.findViewById(R.id.pop_tv_go_complete).setOnClickListener(clickedView -> {
            pop_main.dismiss();
            if (mineFragment == null) {
                mineFragment = new MineFragment();
                addFragment(mineFragment);
                showFragment(mineFragment);
                changeTVColor(3);
            } else if (mineFragment.isHidden()) {
                showFragment(mineFragment);
                changeTVColor(3);
            }
            for (int i = 0; i < btMenu.length; i++) {
                btMenu[i].setImageResource(selectOff[i]);
                // At i == 4 every icon has been set to normal. Icon 4 is then lit and return ends
                // the click handler.
                if(i==4){
                    btMenu[4].setImageResource(R.mipmap.mine_select);
                    return;
                }
            }
        });

    }

    /**
     * Created lazily by the delivery row or the iv_menu_4 image. It is always shown only after a
     * passed attestation check.
     */
    private DeliverGoodsFragment deliverGoodsFragment;
    public boolean isAttested() {
        // Reads the check status from the stored user's registration record and parses it as an
        // int. Values below 3 count as not attested; for example, 2 schedules the popup and
        // returns false, while 3 or more returns true.
        int checkStatus = Integer.parseInt(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getCheckStatus());
        if (checkStatus < 3) {
            // Every failed check replaces any pending popup message and posts one after 500 ms.
            popupHandler.removeMessages(0);
            popupHandler.sendEmptyMessageDelayed(0, 500);
            return false;
        } else {
            return true;
        }
    }
    /**
     * Sends the same credentials request as the second request in getNewApkInfo, with the same
     * token header rule, and stores the three values in the login bean on success.
     */
    private void UpdateSts() {
        RequestParamsFM manager = new RequestParamsFM();
        if ((mUserLoginBiz.detectUserLoginStatus() && !StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getToken()))) {
            manager.put(NetConfig.TOKEN, mUserLoginBiz.readUserInfo().getToken());
        } else {
            manager.put(NetConfig.TOKEN, "");
        }
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.STS, manager, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                Log.i(TAG, "网络错误!");

            }

            @Override
            public void onSuccess(int state, String msg) {
                if (state != 200) {
                    Log.i(TAG, "网络错误!");
                } else {
                    CommenInfo commenInfo = new Gson().fromJson(msg, CommenInfo.class);
                    if (commenInfo.isOk()) {
                        Map<String, Object> map = (Map<String, Object>) commenInfo.getData();
                        LoginBean loginBean = mUserLoginBiz.readUserInfo();
                        loginBean.setCosId(map.get("TmpSecretId").toString());
                        loginBean.setCosKey(map.get("TmpSecretKey").toString());
                        loginBean.setCosToken(map.get("Token").toString());
                        mUserLoginBiz.updataSuccess(loginBean);
                    }
                }

            }
        });
    }
}
