/*
 * Shows the user's current head picture and lets them start replacing it through face
 * verification. initView registers with EventBus, turns the stored picture key into a URL through
 * CosService and loads it with Glide. The update button opens FaceVerifyDemoActivity with type
 * "1". A login event with status 105 closes this screen. No presenter is used, and the loading
 * hooks do nothing.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.tencent.FaceVerifyDemoActivity;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @用途 重新修改头像
 */

public class MineUpdateHeadActivity extends BaseActivity {
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.iv_update_head)
    ImageView ivUpdateHead;
    @BindView(R.id.tv_update_head)
    TextView tvUpdateHead;
    private CosService ossService;
    private UserLoginBiz mUserLoginBiz;

    /**
     * Delivered on the main thread, where finish has to run. Any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event){
        if (event.getLoginStatus()==105){
            finish();
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration happens before the verification screen can be opened, so a status-105 event
        // posted meanwhile reaches this screen.
        EventBus.getDefault().register(this);
        ossService = new CosService(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        LogUtil.e("1111111：：：", ossService.getPicUrl(mUserLoginBiz.readUserInfo().getZRegister().getFheadpic()));
        // getPicUrl turns the stored head picture key into a loadable URL, and Glide fetches it
        // asynchronously into ivUpdateHead.
        Glide.with(this).load(ossService.getPicUrl(mUserLoginBiz.readUserInfo().getZRegister().getFheadpic())).into(ivUpdateHead);
        llToolbarLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        tvUpdateHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineUpdateHeadActivity.this, FaceVerifyDemoActivity.class);
                // The type extra is sent as the string "1", not as an int.
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate returns, so the @BindView fields are set only from
        // that point on.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_update_head;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
