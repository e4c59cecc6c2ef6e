/*
 * Shows one bank card's details from the intent extras, loads its per-transaction and daily limits
 * through the presenter, and lets the user unbind the card. initView copies the extras into fields
 * and paints the background, logo, title, number and status from them. It then asks for the limits
 * with the stored login token and the card id, and the presenter answers through
 * getBankCardDetailsSuccess or getBankCardDetailsFail. Tapping remove dims the window and opens a
 * payment-password popup; the password entered there goes with the token and card id to the unbind
 * request. A successful unbind posts an EventBus event and closes the screen, and the remaining
 * view callbacks take no action.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.mine.adapter.PassValitationPopwindow;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyBankCardPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyBankCardView;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.CustomKeyBoardUtil;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 银行卡详情
 */
public class MineBankCardDetailsActivity extends BaseActivity<MineMyBankCardPresenter> implements MineMyBankCardView {


    private UserLoginBiz mUserLoginBiz;
    private CosService ossService;
    /**
     * Card id from the extras, sent with both the detail and the unbind request; it stays null
     * when the activity starts without extras.
     */
    private String bankCardId;
    /**
     * Image path, not a full URL: CosService.getPicUrl turns it into the address loaded into the
     * big background.
     */
    private String bankCardBgImg;
    private String bankCardBgLogo;
    private String bankCardBgTitle;
    private String bankCardBgStatus;
    private String bankCardBgNumber;
    private boolean isApay = true;
    private CustomKeyBoardUtil keyBoardUtil;


    @BindView(R.id.iv_bank_card_details_big_background)
    RoundedImageView ivBankCardDetailsBigBackground;
    @BindView(R.id.iv_bank_card_details_logo)
    ImageView ivBankCardDetailsLogo;
    @BindView(R.id.tv_bank_card_details_title)
    TextView tvBankCardDetailsTitle;
    @BindView(R.id.tv_bank_card_details_status)
    TextView tvBankCardDetailsStatus;
    @BindView(R.id.tv_bank_card_details_number)
    TextView tvBankCardDetailsNumber;
    @BindView(R.id.tv_bank_card_details_db_xe)
    TextView tvBankCardDetailsDbXe;
    @BindView(R.id.tv_bank_card_details_day_xe)
    TextView tvBankCardDetailsDayXe;
    @BindView(R.id.tv_bank_card_details_remove)
    TextView tvBankCardDetailsRemove;


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_bank_card_details;
    }

    @Override
    protected MineMyBankCardPresenter getPresenter() {
        return new MineMyBankCardPresenter(this);
    }

    @Override
    public void showLoading(String str) {
        startProgressDialog(str);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching MineBankCardDetailsActivity_ViewBinding
        // class so the views below can be used.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的银行卡");
        // Created before the images load because both loads use it to build their URLs from the
        // passed paths.
        ossService = new CosService(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        Bundle bundleExtra = getIntent().getExtras();
        // Without extras every card field stays null, so the text views receive null and the image
        // loads get whatever getPicUrl makes of null.
        if (bundleExtra != null) {
            bankCardId = bundleExtra.getString("bankCardId");
            bankCardBgImg = bundleExtra.getString("bankCardBgImg");
            bankCardBgLogo = bundleExtra.getString("bankCardBgLogo");
            bankCardBgTitle = bundleExtra.getString("bankCardBgTitle");
            bankCardBgStatus = bundleExtra.getString("bankCardBgStatus");
            bankCardBgNumber = bundleExtra.getString("bankCardBgNumber");
        }
        // The bundled bank_card_big_background drawable fills both drawable slots of the helper,
        // so a local image is on hand when the remote one is not shown.
        GlideLoaderUtil.showImgWithIcon(this, ossService.getPicUrl(bankCardBgImg), R.mipmap.bank_card_big_background, R.mipmap.bank_card_big_background, ivBankCardDetailsBigBackground);
        // The logo uses plain Glide with no placeholder, so the view stays empty until the image
        // arrives.
        Glide.with(this).load(ossService.getPicUrl(bankCardBgLogo)).into(ivBankCardDetailsLogo);
        tvBankCardDetailsTitle.setText(bankCardBgTitle);
        tvBankCardDetailsNumber.setText(bankCardBgNumber);
        tvBankCardDetailsStatus.setText(bankCardBgStatus);

        // The limits are not in the extras; they come from this request and fill in later through
        // getBankCardDetailsSuccess.
        initInterFace();

        tvBankCardDetailsRemove.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Darkens the screen behind the popup; the dismiss listener undoes it, so any way
                // of closing the popup restores the window.
                setDarkWindow(true);
                // 输入支付密码后解绑银行卡
                new PassValitationPopwindow(MineBankCardDetailsActivity.this, tvBankCardDetailsRemove, s -> {
                    // s is the password text the popup hands back; the token is read at tap time,
                    // so the current login is used.
                    mPresenter.getUnbundlingBankCardDate(mUserLoginBiz.readUserInfo().getToken(), bankCardId, s);
                }).setOnDismissListener(() -> setDarkWindow(false));
            }
        });

    }


    private void initInterFace() {
        // Uses the stored token and the card id from the extras; a missing id is passed on as
        // null.
        mPresenter.getBankCardDetailsDate(mUserLoginBiz.readUserInfo().getToken(), bankCardId);
    }

    @Override
    public void getBankCardDetailsSuccess(MineBankCardDetailsBean mineBankCardDetailsBean) {
        //银行卡详情成功
        tvBankCardDetailsDbXe.setText("¥" + mineBankCardDetailsBean.getSinglelimit());
        tvBankCardDetailsDayXe.setText("¥" + mineBankCardDetailsBean.getDailylimit());

    }

    @Override
    public void getBankCardDetailsFail(String str) {
        //银行卡详情失败
        showToast(str);
    }

    @Override
    public void getUnbundlingBankCardSuccess(String str) {
        //解绑银行卡成功
        showToast("已成功解绑");
        // Posts a LoginEventBean with code 119 to the default EventBus so subscribers can react to
        // the unbind before this screen closes.
        EventBus.getDefault().post(new LoginEventBean((byte) 119));

        // Closes the detail screen, since the card it shows is no longer bound.
        finish();

    }

    @Override
    public void getUnbundlingBankCardFail(String str) {
        //解绑银行卡失败
        showToast(str);
    }

    /**
     * Required by MineMyBankCardView; this activity starts only the detail and unbind requests,
     * and this and the following callbacks take no action.
     */
    @Override
    public void getMineMyBankCardSuccess(List<MineMyBankCardBean> mineMyBankCardBeans) {
        //我的银行卡成功
    }

    @Override
    public void getMineMyBankCardFail(String str) {
        //我的银行卡失败
    }

    @Override
    public void getSureBindBankCardSuccess(String str) {
        //确认绑定银行卡成功
    }

    @Override
    public void getSureBindBankCardFail(String str) {
        //确认绑定银行卡失败
    }

    @Override
    public void getBankCardCodeSuccess(String str) {
        //获取银行卡验证码成功
    }

    @Override
    public void getBankCardCodeFail(String str) {
        //获取银行卡验证码失败
    }

    @Override
    public void getBankCardBinSuccess(MineBankCardBinBean mineBankCardBinBean) {
        //获取银行卡bin值成功
    }

    @Override
    public void getBankCardBinFail(String str) {
        //获取银行卡bin值失败
    }

    @Override
    public void getBankCardScanningSuccess(String str) {
        //银行卡Ocr扫描成功
    }

    @Override
    public void getBankCardScanningFail(String str) {
        //银行卡Ocr扫描失败
    }

}
