/*
 * Shows a company's completed real-name certification: on start it asks the presenter for the
 * certification record using the stored login token and register id, and logs an analytics event.
 * This activity is handed to the presenter as its view. Loading state is shown through showLoading
 * and stopLoading. The fetched bean is copied into the labels by
 * getMineCompanyCertificationCompleteSuccess, and the failure callback shows its message as a
 * toast. The view fields are filled by MineCompanyDetailsActivity_ViewBinding and set back to null
 * by its unbind, so they can be used only in between.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyCertificationCompletePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineCompanyCertificationCompleteView;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 我的企业实名认证完成信息
 */

public class MineCompanyDetailsActivity extends BaseActivity<MineCompanyCertificationCompletePresenter> implements MineCompanyCertificationCompleteView {

    /**
     * The logo image is filled from the bean's company_logo; each text view below receives one
     * bean field or a fixed status text.
     */
    @BindView(R.id.img_mine_company_details_logo)
    CircleImageView imgMineCompanyDetailsLogo;
    @BindView(R.id.ll_mine_company_details_logo)
    LinearLayout llMineCompanyDetailsLogo;
    @BindView(R.id.tv_mine_company_details_name)
    TextView tvMineCompanyDetailsName;
    @BindView(R.id.ll_mine_company_details_name)
    LinearLayout llMineCompanyDetailsName;
    @BindView(R.id.tv_mine_company_details_number)
    TextView tvMineCompanyDetailsNumber;
    @BindView(R.id.ll_mine_company_details_number)
    LinearLayout llMineCompanyDetailsNumber;
    @BindView(R.id.tv_mine_company_details_fr)
    TextView tvMineCompanyDetailsFr;
    @BindView(R.id.ll_mine_company_details_fr)
    LinearLayout llMineCompanyDetailsFr;
    @BindView(R.id.tv_mine_company_details_id_card)
    TextView tvMineCompanyDetailsIdCard;
    @BindView(R.id.ll_mine_company_details_id_card)
    LinearLayout llMineCompanyDetailsIdCard;
    @BindView(R.id.tv_mine_company_details_yy_zz_status)
    TextView tvMineCompanyDetailsYyZzStatus;
    @BindView(R.id.ll_mine_company_details_yy_zz)
    LinearLayout llMineCompanyDetailsYyZz;
    @BindView(R.id.tv_mine_company_details_city_qy)
    TextView tvMineCompanyDetailsCityQy;
    @BindView(R.id.ll_mine_company_details_city_qy)
    LinearLayout llMineCompanyDetailsCityQy;
    @BindView(R.id.tv_mine_company_details_address)
    TextView tvMineCompanyDetailsAddress;
    @BindView(R.id.ll_mine_company_details_address)
    LinearLayout llMineCompanyDetailsAddress;
    @BindView(R.id.view_liner)
    View viewLiner;
    @BindView(R.id.tv_mine_company_details_rz_status)
    TextView tvMineCompanyDetailsRzStatus;
    @BindView(R.id.ll_mine_company_details_rz_status)
    LinearLayout llMineCompanyDetailsRzStatus;
    @BindView(R.id.tv_mine_company_details_rz_time)
    TextView tvMineCompanyDetailsRzTime;
    @BindView(R.id.ll_mine_company_details_rz_time)
    LinearLayout llMineCompanyDetailsRzTime;

    /**
     * Login store set in initView; its saved user info supplies the token and the register id that
     * identify the record to fetch.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected MineCompanyCertificationCompletePresenter getPresenter() {
        return new MineCompanyCertificationCompletePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_company_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("企业实名认证");

        // Both arguments come from the stored user info, so a logged-in user with a register
        // record must exist before this page opens.
        mPresenter.getMineCompanyCertificationCompleteDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", "");
        // Records an analytics event named spCompanyDetails carrying a userid attribute.
        MobclickAgent.onEventObject(this, "spCompanyDetails", map);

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

        // CosService turns the stored logo value into a full picture URL before loading, and the
        // same default icon is passed as both fallback images.
        GlideLoaderUtil.showImgWithIcon(MineCompanyDetailsActivity.this, new CosService(MineCompanyDetailsActivity.this).getPicUrl(bean.getCompany_logo()), R.mipmap.home_menu_defoult, R.mipmap.home_menu_defoult, imgMineCompanyDetailsLogo);
        tvMineCompanyDetailsName.setText(bean.getCompany_name());
        tvMineCompanyDetailsNumber.setText(bean.getCompany_no());

        // The status is a string code compared with the literal first, so a null status does not
        // throw. "1" shows under review, "2" shows certified, and any other value, null included,
        // leaves the label as it was.
        if ("1".equals(bean.getCompany_status())) {
            tvMineCompanyDetailsRzStatus.setText("审核中");
        } else if ("2".equals(bean.getCompany_status())) {
            tvMineCompanyDetailsRzStatus.setText("已认证");
        }

        tvMineCompanyDetailsFr.setText(bean.getFname());
        // The ID card and business licence rows always show a fixed uploaded text with trailing
        // spaces; nothing from the bean is checked for them.
        tvMineCompanyDetailsIdCard.setText("已上传   " );
        tvMineCompanyDetailsYyZzStatus.setText( "已上传   ");
        tvMineCompanyDetailsCityQy.setText(bean.getCompany_area());
        tvMineCompanyDetailsAddress.setText(bean.getCompany_address());
        tvMineCompanyDetailsRzTime.setText(bean.getCertify_time());

    }

    @Override
    public void getMineCompanyCertificationCompleteFail(String msg) {
        // On failure only the message is shown; the labels keep their layout text and no retry is
        // made.
        showToast(msg);

    }

}
