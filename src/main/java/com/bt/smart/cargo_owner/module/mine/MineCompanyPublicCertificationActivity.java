/*
 * Runs the four-factor check of a company's corporate account: company name, organisation code,
 * legal representative name and legal representative ID number. initView fills these fields from
 * the stored user info and also asks the presenter for the certification record, whose success
 * callback writes the same fields again. Clicking the next button posts the current field text
 * with the register id and the login token. An ok reply opens
 * MineCompanyPublicCertificationTwoActivity, and anything else shows the server message. A
 * LoginEventBean with status 107 finishes the page.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyCertificationCompletePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyCertificationCompleteView;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;

import butterknife.BindView;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的企业实名认证 四要素 对公账户
 */

public class MineCompanyPublicCertificationActivity extends BaseActivity<MineCompanyCertificationCompletePresenter> implements MineCompanyCertificationCompleteView {

    /**
     * These fields are declared as TextView although named like inputs; submit reads whatever text
     * each one holds at click time.
     */
    @BindView(R.id.et_company_public_certification_name)
    TextView etCompanyPublicCertificationName;

    @BindView(R.id.et_company_public_certification_xy_dm)
    TextView etCompanyPublicCertificationXyDm;

    @BindView(R.id.et_company_public_certification_fr_name)
    TextView etCompanyPublicCertificationFrName;

    @BindView(R.id.et_company_public_certification_fr_no)
    TextView etCompanyPublicCertificationFrNo;

    @BindView(R.id.iv_company_public_certification_zz)
    ImageView ivCompanyPublicCertificationZz;

    @BindView(R.id.tv_company_public_certification_cx_sc)
    TextView tvCompanyPublicCertificationCxSc;

    @BindView(R.id.tv_company_public_certification_go_next)
    TextView tvCompanyPublicCertificationGoNext;

    /**
     * Login store set in initView; its saved user info supplies the prefill values, the register
     * id and the token.
     */
    private UserLoginBiz mUserLoginBiz;


    /**
     * Delivered on the main thread, so finish runs on the UI thread; for example, status 107
     * closes the page and every other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean msg) {
        //登录状态事件为 107 时关闭本页面
        int status = msg.getLoginStatus();
        switch (status) {
            case 107:
                finish();
                break;
        }

    }

    @Override
    protected MineCompanyCertificationCompletePresenter getPresenter() {
        return new MineCompanyCertificationCompletePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_company_public_certification;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("企业对公账户认证");

        // Clicks go through SafeClickListener.safeClick, which calls submit.
        tvCompanyPublicCertificationGoNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                submit();
            }
        });

        // The fetch and the prefill below write the same four fields, so whichever runs later
        // decides what is shown and then submitted.
        initInterFace();

        etCompanyPublicCertificationName.setText(mUserLoginBiz.readUserInfo().getZRegister().getCompanyName());
        etCompanyPublicCertificationXyDm.setText(mUserLoginBiz.readUserInfo().getZRegister().getCompanyNo());
        etCompanyPublicCertificationFrName.setText(mUserLoginBiz.readUserInfo().getFrname());
        etCompanyPublicCertificationFrNo.setText(mUserLoginBiz.readUserInfo().getFridno());

    }


    private void initInterFace() {
        mPresenter.getMineCompanyCertificationCompleteDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());

    }

    /**
     * Nothing is validated before sending; empty fields are posted as they are, and the server
     * reply decides the outcome.
     */
    private void submit() {

        String companyName = etCompanyPublicCertificationName.getText().toString();
        String orgCode = etCompanyPublicCertificationXyDm.getText().toString();
        String legalRepName = etCompanyPublicCertificationFrName.getText().toString();
        String legalRepIdNo = etCompanyPublicCertificationFrNo.getText().toString();

        RequestParamsFM headers = new RequestParamsFM();

        // The token travels in the X-AUTH-TOKEN header, while the body carries the register id and
        // the four factors.
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();

        params.put("id", mUserLoginBiz.readUserInfo().getZRegister().getId());
        params.put("name", companyName);
        params.put("orgCode", orgCode);
        params.put("legalRepName", legalRepName);
        params.put("legalRepIdNo", legalRepIdNo);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORGANIZATION_FOUR_FACTORS, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onSuccess(int code, String result) {
                // Any HTTP code other than 200 ends the callback without a message, so the user
                // stays on this page with no feedback.
                if (code != 200) {
                    return;
                }
                Gson gson = new Gson();
                // The body is parsed as CommenInfo; isOk decides between opening the second step
                // and toasting the server's message.
                CommenInfo commenInfo = gson.fromJson(result, CommenInfo.class);
                if (commenInfo.isOk()) {
                    ActivityUtils.startActivity(new Intent(MineCompanyPublicCertificationActivity.this, MineCompanyPublicCertificationTwoActivity.class));
                } else {
                    showToast(commenInfo.getMessage());
                }

            }

            @Override
            public void onError(Request request, IOException e) {
                // Transport failures, not server rejections, land here and show a fixed network
                // error toast.
                showToast("网络连接错误");
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineCompanyCertificationCompleteSuccess(MineCompanyCertificationCompleteBean bean) {

        etCompanyPublicCertificationName.setText(bean.getCompany_name());
        etCompanyPublicCertificationXyDm.setText(bean.getCompany_no());

        etCompanyPublicCertificationFrName.setText(bean.getFname());
        // The legal representative ID number still comes from the stored user info, so only the
        // name, the code and the legal representative name follow the fetched bean.
        etCompanyPublicCertificationFrNo.setText(mUserLoginBiz.readUserInfo().getFridno());

    }

    @Override
    public void getMineCompanyCertificationCompleteFail(String msg) {
        showToast(msg);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
