/*
 * Shows the result of a completed enterprise real-name certification. initView asks the presenter
 * for the completion data, using the stored token and enterprise id. The answer comes back through
 * the success or fail callback, and showLoading and stopLoading open and close a progress dialog.
 * Only on success is the company name filled in and are the details and finish buttons given click
 * handlers. A failure only shows a toast.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyCertificationCompletePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyCertificationCompleteView;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;

import butterknife.BindView;

public class MineEnterpriseAuditActivity extends BaseActivity<MineCompanyCertificationCompletePresenter> implements MineCompanyCertificationCompleteView {


    @BindView(R.id.tv_home_look_enterprise_info)
    TextView tvHomeLookEnterpriseInfo;
    @BindView(R.id.tv_home_look_enterprise_finish)
    TextView tvHomeLookEnterpriseFinish;
    @BindView(R.id.tv_home_look_enterprise_name)
    TextView tvHomeLookEnterpriseName;
    /**
     * Set at the start of initView, before the request that reads the token and enterprise id
     * through it.
     */
    private UserLoginBiz mUserLoginBiz;
    @Override
    protected MineCompanyCertificationCompletePresenter getPresenter() {
        return new MineCompanyCertificationCompletePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("企业实名认证");
        mPresenter.getMineCompanyCertificationCompleteDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_layout_mine_enterprise_audit;
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);

    }

    @Override
    public void stopLoading() {

        stopProgressDialog();
    }

    @Override
    public void getMineCompanyCertificationCompleteSuccess(MineCompanyCertificationCompleteBean bean) {
        tvHomeLookEnterpriseName.setText(bean.getCompany_name());
        // Listeners are attached only here, so until the data loads this code gives the two
        // buttons no action.
        tvHomeLookEnterpriseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the company details screen on top, and this screen stays open beneath it.
                ActivityUtils.startActivity(MineCompanyDetailsActivity.class);

            }
        });
        tvHomeLookEnterpriseFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only a toast is shown, and this code leaves both buttons without listeners.
     */
    @Override
    public void getMineCompanyCertificationCompleteFail(String msg) {
        showToast(msg);
    }
}
