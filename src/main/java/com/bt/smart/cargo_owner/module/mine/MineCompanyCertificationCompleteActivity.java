/*
 * Shows the result of the company's real-name certification. initView keeps the login helper, sets
 * the title, makes the details link open MineCompanyDetailsActivity, and asks the presenter for
 * the certification data using the stored token and user id. The presenter answers through the
 * view callbacks. On success the name, status text, logo, area, address and certification time are
 * filled in; on failure the message is shown as a toast.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyCertificationCompletePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyCertificationCompleteView;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

/**
 * 实名认证完成
 */
public class MineCompanyCertificationCompleteActivity extends BaseActivity<MineCompanyCertificationCompletePresenter> implements MineCompanyCertificationCompleteView{

    @BindView(R.id.img_toolbar)
    ImageView imgToolbar;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.rl_toolbar_tou)
    RelativeLayout rlToolbarTou;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_liner)
    View viewLiner;
    @BindView(R.id.tv_company_certification_complete_name)
    TextView tvCompanyCertificationCompleteName;
    @BindView(R.id.tv_company_certification_complete_status)
    TextView tvCompanyCertificationCompleteStatus;
    @BindView(R.id.iv_company_certification_complete_icon)
    ImageView ivCompanyCertificationCompleteIcon;
    @BindView(R.id.tv_company_certification_complete_city)
    TextView tvCompanyCertificationCompleteCity;
    @BindView(R.id.tv_company_certification_complete_address_info)
    TextView tvCompanyCertificationCompleteAddressInfo;
    @BindView(R.id.tv_company_certification_complete_logo)
    TextView tvCompanyCertificationCompleteLogo;
    @BindView(R.id.tv_company_certification_complete_time)
    TextView tvCompanyCertificationCompleteTime;
    @BindView(R.id.tv_company_certification_complete_bj_zl)
    TextView tvCompanyCertificationCompleteBjZl;
    @BindView(R.id.tv_company_certification_complete_ck_detail)
    TextView tvCompanyCertificationCompleteCkDetail;
    @BindView(R.id.tv_company_certification_complete_add_detail)
    TextView tvCompanyCertificationCompleteAddDetail;
    /**
     * Read in initView to get the token and user id sent with the data request.
     */
    private UserLoginBiz mUserLoginBiz;
    @Override
    protected MineCompanyCertificationCompletePresenter getPresenter() {
        return new MineCompanyCertificationCompletePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_company_certification_complete;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz=UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("企业实名认证");
        tvCompanyCertificationCompleteCkDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(MineCompanyDetailsActivity.class);
            }
        });
        // The request is sent on every initView, so the data is loaded again each time the screen
        // is created.
        mPresenter.getMineCompanyCertificationCompleteDate(mUserLoginBiz.readUserInfo().getToken(),
                mUserLoginBiz.readUserInfo().getZRegister().getId());

    }

    @Override
    public void showLoading(String message) {
        // The loading callbacks map onto the base activity's progress dialog.
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineCompanyCertificationCompleteSuccess(MineCompanyCertificationCompleteBean data) {
        // A null result leaves every view with its layout default.
        if(data!=null){
            tvCompanyCertificationCompleteName.setText(data.getCompany_name());
            // Status "1" shows "under review" and "2" shows "certified". Any other value,
            // including null, leaves the status text unchanged, since equals is called on the
            // literal.
            if("1".equals(data.getCompany_status())){
                    tvCompanyCertificationCompleteStatus.setText("认证审核中");
            }
            else if("2".equals(data.getCompany_status())){
                    tvCompanyCertificationCompleteStatus.setText("已实名认证");
            }
            // CosService turns the stored logo value into a full picture address before loading.
            // The same default mipmap is passed in both of the loader's image slots.
            GlideLoaderUtil.showImgWithIcon(this,
                    new CosService(this).getPicUrl(data.getCompany_logo()),
                    R.mipmap.home_menu_defoult, R.mipmap.home_menu_defoult, ivCompanyCertificationCompleteIcon);
            // Area, address and time are shown as returned, without formatting.
            tvCompanyCertificationCompleteCity.setText(data.getCompany_area());
            tvCompanyCertificationCompleteAddressInfo.setText(data.getCompany_address());
            tvCompanyCertificationCompleteTime.setText(data.getIdentity_time());
        }

    }

    @Override
    public void getMineCompanyCertificationCompleteFail(String message) {
        // On failure the views keep whatever they showed before.
        showToast(message);
    }
}
