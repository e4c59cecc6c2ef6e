/*
 * Shows the signed-in cargo owner's profile screen: name, avatar, verification status, balance,
 * coupon and point counts, and links to account, enterprise, invoice and support features.
 * initView wires every click handler and then asks MinePresenter for profile data. The same
 * request is sent again on each onResume, on pull-to-refresh and on two login-event codes.
 * getMineInfoSuccess merges the response into the LoginBean held by UserLoginBiz, saves it, and
 * only then redraws through updateMineUi. The click handlers read that saved bean, or the status
 * label's current text, to decide where each tap leads, so their behaviour follows the most recent
 * successful response.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.ContactActivity;
import com.bt.smart.cargo_owner.activity.userAct.NotificationRuleActivity;
import com.bt.smart.cargo_owner.activity.userAct.SignPlatformActivity;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MinePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineView;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.img.CircularImage;
import com.bt.smart.cargo_owner.widget.tencent.FaceVerifyDemoActivity;
import com.bt.smart.cargo_owner.widget.web.HetmlActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    /**
     * ButterKnife fills these fields from the ids in frag_mine once the fragment's view is bound,
     * so they can only be touched from initView onward.
     */
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;
    @BindView(R.id.iv_mine_back)
    ImageView ivMineBack;
    @BindView(R.id.iv_mine_setting)
    ImageView ivMineSetting;
    @BindView(R.id.iv_mine_head)
    CircularImage ivMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_authentication_status)
    TextView tvMineAuthenticationStatus;
    /**
     * Hint line under the status label; updateMineUi shows it with a prompt for every status
     * except "3", where it is hidden.
     */
    @BindView(R.id.tv_mine_authentication_status_nomal_info)
    TextView tvMineAuthenticationStatusNomalInfo;
    @BindView(R.id.mine_refresh)
    SwipeRefreshLayout mineRefresh;
    @BindView(R.id.tv_mine_num_balance)
    TextView tvMineNumBalance;
    @BindView(R.id.ll_mine_look_details)
    LinearLayout llMineLookDetails;
    @BindView(R.id.ll_mine_balance)
    LinearLayout llMineBalance;
    @BindView(R.id.tv_mine_coupons)
    TextView tvMineCoupons;
    @BindView(R.id.ll_mine_coupons)
    LinearLayout llMineCoupons;
    @BindView(R.id.tv_mine_integral)
    TextView tvMineIntegral;
    @BindView(R.id.ll_mine_integral)
    LinearLayout llMineIntegral;
    @BindView(R.id.ll_mine_my_order)
    LinearLayout llMineMyOrder;
    @BindView(R.id.ll_mine_my_familiar)
    LinearLayout llMineMyFamiliar;
    @BindView(R.id.ll_mine_insurance)
    LinearLayout llMineInsurance;
    @BindView(R.id.ll_mine_contact_customer_service)
    LinearLayout llMineContactCustomerService;
    @BindView(R.id.ll_mine_agreement)
    LinearLayout llMineAgreement;
    @BindView(R.id.ll_mine_feedback)
    LinearLayout llMineFeedback;
    @BindView(R.id.rlt_mine_title)
    RelativeLayout rltMineTitle;
    @BindView(R.id.tv_mine_authentication_reward)
    TextView tvMineAuthenticationReward;
    @BindView(R.id.ll_mine_top_personal_information)
    LinearLayout llMineTopPersonalInformation;
    @BindView(R.id.ll_mine_status_info)
    LinearLayout llMineStatusInfo;
    @BindView(R.id.iv_mine_status_img)
    ImageView ivMineStatusImg;
    @BindView(R.id.tv_mine_enterprise_certification)
    TextView tvMineEnterpriseCertification;
    @BindView(R.id.ll_mine_enterprise_certification)
    LinearLayout llMineEnterpriseCertification;
    @BindView(R.id.ll_mine_invoice_manager)
    LinearLayout llMineInvoiceManager;
    @BindView(R.id.ll_mine_common_contact)
    LinearLayout llMineCommonContact;
    /**
     * Row holding the trade and delivery counts; updateMineUi makes it visible only when the check
     * status is "3".
     */
    @BindView(R.id.ll_mine_certification_suc)
    LinearLayout llMineCertificationSuc;
    @BindView(R.id.tv_mine_trading_num)
    TextView tvMineTradingNum;
    @BindView(R.id.tv_mine_delivery_num)
    TextView tvMineDeliveryNum;
    @BindView(R.id.ll_mine_statistical)
    LinearLayout llMineStatistical;
    @BindView(R.id.ll_mine_evaluation_manager)
    LinearLayout llMineEvaluationManager;
    /**
     * Company details row; getMineInfoSuccess shows it only when the company status is "2" and
     * hides it for "0" and "1".
     */
    @BindView(R.id.ll_mine_status_company_info)
    LinearLayout llMineStatusCompanyInfo;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;

    /**
     * Created in initView; updateMineUi uses it to turn the stored head-picture value into a URL
     * for Glide.
     */
    CosService cosService;


    /**
     * Request code passed to startActivityForResult when the status label reads 未认证 and
     * AuthenticationActivity is opened.
     */
    public static int REQUEST_CHECK_FACE = 1017;
    /**
     * Request code passed to startActivityForResult when the status label reads 未签署协议 and
     * SignPlatformActivity is opened.
     */
    public static int REQUEST_SIGN_CODE = 1026;
    private IWXAPI iwxapi;

    /**
     * Source of the saved LoginBean that every gate in this class reads. It is assigned in
     * initView before the first initMineInfoInterFace call, which needs it.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * Runs on the main thread for every LoginEventBean posted on the default bus, so it may touch
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LoginEventBean event) {
        // Either login-status code 107 or 105 reloads the profile. Any other code, including the 3
        // this fragment posts from its back button, is ignored here.
        if (event.getLoginStatus() == 107) {
            initMineInfoInterFace();
        } else if (event.getLoginStatus() == 105) {
            initMineInfoInterFace();
        }
    }

    /**
     * BaseFragment calls this to build the presenter; the fragment passes itself as the MineView
     * that receives the results.
     */
    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_mine;
    }

    @Override
    protected void initView() {
        // Both objects are created here because the click handlers and updateMineUi depend on
        // them, and the initial load at the end of initView already uses mUserLoginBiz.
        cosService = new CosService(getActivity());
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        ivMineBack.setVisibility(View.VISIBLE);
        ivMineBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The back arrow does not pop anything itself. It posts a login event with status
                // 3 on the default bus and leaves the handling to whichever subscribers receive
                // it.
                EventBus.getDefault().post(new LoginEventBean((byte) 3));
            }
        });
        tvMineTitle.setText("我的");
        ivMineHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Check status "3" is the only value for which updateMineUi shows 实名认证. Any other
                // status hands the tap to the status label, whose listener picks the next
                // verification step from the label text.
                if ("3".equals(mUserLoginBiz.readUserInfo().getZRegister().getCheckStatus())) {
                    ActivityUtils.startActivity(MinePersonalInformationActivity.class);
                } else {
                    // performClick calls the label's listener even when updateMineUi has disabled
                    // the label. For a label such as 已禁用 the switch in that listener matches no
                    // case, so the tap does nothing.
                    tvMineAuthenticationStatus.performClick();
                }
            }
        });
        tvMineName.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("3".equals(mUserLoginBiz.readUserInfo().getZRegister().getCheckStatus())) {
                    ActivityUtils.startActivity(MinePersonalInformationActivity.class);
                } else {
                    tvMineAuthenticationStatus.performClick();
                }
            }
        });
        llMineCertificationSuc.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("3".equals(mUserLoginBiz.readUserInfo().getZRegister().getCheckStatus())) {
                    ActivityUtils.startActivity(MinePersonalInformationActivity.class);
                } else {
                    tvMineAuthenticationStatus.performClick();
                }
            }
        });
        ivMineSetting.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineSettingActivity.class);

            }
        });

        // The gate reads the label text, not the stored bean. Until the first successful response
        // sets it to 实名认证, the toast branch is taken. Once it is set, Ispaypass "1" (copied from
        // paystatus in getMineInfoSuccess) opens the account screen; any other value opens a popup
        // that offers real-name authentication.
        llMineLookDetails.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("实名认证".equals(tvMineAuthenticationStatus.getText().toString())) {
                    if ("1".equals(mUserLoginBiz.readUserInfo().getIspaypass())) {
                        ActivityUtils.startActivity(MineMyAccountActivity.class);
                    } else {
                        View view = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                        PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), view);

                        // Cancel only dismisses the popup; the OK button below dismisses it and
                        // then opens the authentication screen.
                        view.findViewById(R.id.pop_tv_cancle).setOnClickListener(view1 -> popupWindow.dismiss());
                        view.findViewById(R.id.pop_tv_ok).setOnClickListener(view1 -> {
                            popupWindow.dismiss();
                            ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                        });
                    }
                } else {
                    ToastUtils.showToast("请先完成账户实名认证");
                }
            }
        });
        // Same gate and popup as the "look details" row, so tapping the balance row or its details
        // link behaves the same way.
        llMineBalance.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("实名认证".equals(tvMineAuthenticationStatus.getText().toString())) {
                    if ("1".equals(mUserLoginBiz.readUserInfo().getIspaypass())) {
                        ActivityUtils.startActivity(MineMyAccountActivity.class);
                    } else {
                        View view = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                        PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), view);

                        view.findViewById(R.id.pop_tv_cancle).setOnClickListener(view1 -> popupWindow.dismiss());
                        view.findViewById(R.id.pop_tv_ok).setOnClickListener(view1 -> {
                            popupWindow.dismiss();
                            ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                        });
                    }
                } else {
                    ToastUtils.showToast("请先完成账户实名认证");
                }
            }
        });
        // Coupons, points and insurance only show a toast; they open nothing.
        llMineCoupons.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showToast("敬请期待...");
            }
        });
        llMineIntegral.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showToast("敬请期待...");
            }
        });
        // Order history opens without any status check, unlike the verified-only entries that
        // follow.
        llMineMyOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(getContext(), MineAbnormalOrderActivity.class);
                startActivity(intent);
            }
        });
        // Evaluation management, statistics, common contacts and familiar carriers all use the
        // same rule: status "3" opens the screen, and anything else falls through to the status
        // label's routing.
        llMineEvaluationManager.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("3".equals(mUserLoginBiz.readUserInfo().getZRegister().getCheckStatus())) {
                    ActivityUtils.startActivity(MineEvaluationManageActivity.class);
                } else {
                    tvMineAuthenticationStatus.performClick();
                }
            }
        });

        llMineStatistical.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("3".equals(mUserLoginBiz.readUserInfo().getZRegister().getCheckStatus())) {
                    ActivityUtils.startActivity(MineStatisticalActivity.class);
                } else {
                    tvMineAuthenticationStatus.performClick();
                }
            }
        });

        llMineCommonContact.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("3".equals(mUserLoginBiz.readUserInfo().getZRegister().getCheckStatus())) {
                    ActivityUtils.startActivity(ContactActivity.class);
                } else {
                    tvMineAuthenticationStatus.performClick();
                }
            }
        });
        llMineMyFamiliar.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("3".equals(mUserLoginBiz.readUserInfo().getZRegister().getCheckStatus())) {
                    ActivityUtils.startActivity(MineMyFamiliarActivity.class);
                } else {
                    tvMineAuthenticationStatus.performClick();
                }
            }
        });

        // The notification rules screen opens for every user, whatever the verification state.
        llNotification.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(NotificationRuleActivity.class);
            }
        });
        llMineInsurance.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showToast("敬请期待...");

            }
        });
        llMineContactCustomerService.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showCustomerService();
            }
        });
        // Unlike the other gated rows, a user without status "3" gets no fallback here: the tap is
        // simply ignored. For status "3" the presenter fetches agreement "A0003" with the saved
        // token, and the result arrives in getSignPlatformSuccess or getSignPlatformFail.
        llMineAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("3".equals(mUserLoginBiz.readUserInfo().getZRegister().getCheckStatus())) {
                    mPresenter.getSignPlatformDate(mUserLoginBiz.readUserInfo().getToken(), "A0003");
                }

            }
        });
        llMineFeedback.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineFeedBackActivity.class);
            }
        });

        // Routes the user to the next missing verification step, based only on the text
        // updateMineUi last wrote into the label. The labels 实名认证 and 已禁用 match no case and do
        // nothing.
        tvMineAuthenticationStatus.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String status = MyTextUtils.getTvTextContent(tvMineAuthenticationStatus);
                switch (status) {
                    case "未认证":
                        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                        // Opened for a result with REQUEST_CHECK_FACE, so the outcome comes back
                        // to this fragment's result callback.
                        startActivityForResult(intent, REQUEST_CHECK_FACE);
                        break;
                    case "未人脸认证":
                        Intent intent1 = new Intent(getContext(), FaceVerifyDemoActivity.class);
                        // Started through the context rather than for a result, so no result
                        // returns here; the reload in onResume picks up the new status when the
                        // user comes back.
                        getContext().startActivity(intent1);

                        break;
                    case "未签署协议":
                        // Agreement signing is started for a result with REQUEST_SIGN_CODE.
                        startActivityForResult(new Intent(getContext(), SignPlatformActivity.class), REQUEST_SIGN_CODE);
                        break;
                }
            }
        });

        mineRefresh.setColorSchemeColors(getResources().getColor(R.color.blue_icon), getResources().getColor(R.color.yellow_40),
                getResources().getColor(R.color.red_160));
        // A pull-to-refresh re-requests the profile. The spinner is stopped in getMineInfoSuccess
        // or getMineInfoFail when the presenter answers.
        mineRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initMineInfoInterFace();
            }
        });
        // Loads the profile as soon as the views are wired.
        initMineInfoInterFace();
    }

    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean myWatchWalletBean) {

    }

    @Override
    public void getMyWatchWalletFail(String msg) {

    }

    @Override
    public void getWithdrawalExpressStatusFail(String msg) {

    }

    @Override
    public void getWithdrawalExpressStatusSuccess(String msg) {

    }

    /**
     * Reloading on every resume makes status changes made in screens opened from here appear when
     * the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        initMineInfoInterFace();
    }


    private void initMineInterFace() {
        mineRefresh.setRefreshing(false);
        String name = SpUtils.getString(getContext(), "name");
        String psd = SpUtils.getString(getContext(), "psd");
        mPresenter.getMineData(psd, name);
    }

    //个人信息
    private void initMineInfoInterFace() {
        // A request is sent only when both the token and the register id are non-empty; otherwise
        // nothing is sent and no callback follows.
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getToken()) && !StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getZRegister().getId())) {
            mPresenter.getMineInfoData(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());
        }
    }

    /**
     * Turns the response into UI state. The check status is a String switch, so it must be
     * non-null, because switching on a null String throws NullPointerException. The label text
     * written here is later read back by the click handlers as the user's state.
     */
    private void updateMineUi(MineBean mineBean) {
        // If the picture is missing or fails to load, the default head icon is used both as
        // placeholder and as error image.
        GlideLoaderUtil.showImgWithIcon(getContext(), cosService.getPicUrl(mineBean.getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, ivMineHead);
        tvMineName.setText(mineBean.getFname());
        switch (mineBean.getCheck_status()) {
            case "1":
                // For status "1" and "0" the name just set from fname is replaced with the mobile
                // number from the saved bean.
                tvMineName.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
                llMineStatusInfo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_mine_status_nomal));
                ivMineStatusImg.setVisibility(View.GONE);
                tvMineAuthenticationStatus.setText("未人脸认证");
                tvMineAuthenticationStatus.setEnabled(true);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.VISIBLE);
                tvMineAuthenticationStatusNomalInfo.setText("请先认证,认证通过后才能发货");
                llMineCertificationSuc.setVisibility(View.GONE);
                break;
            case "3":
                tvMineAuthenticationStatus.setText("实名认证");
                // Disabling the label turns off direct taps once status is "3", but the
                // performClick calls in the other handlers still reach its listener.
                tvMineAuthenticationStatus.setEnabled(false);
                llMineStatusInfo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_mine_status_select));
                ivMineStatusImg.setVisibility(View.VISIBLE);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setText("您已完成认证");
                llMineCertificationSuc.setVisibility(View.VISIBLE);
                // The counts are joined onto their labels, for example 交易 and 12 give "交易12".
                tvMineTradingNum.setText("交易" + mineBean.getChargeNum());//交易订单总数
                tvMineDeliveryNum.setText("发货" + mineBean.getDeliverNum());//接单发货总数

                break;
            case "2":
                tvMineAuthenticationStatus.setText("未签署协议");
                tvMineAuthenticationStatus.setEnabled(true);
                llMineStatusInfo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_mine_status_nomal));
                ivMineStatusImg.setVisibility(View.GONE);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.VISIBLE);
                tvMineAuthenticationStatusNomalInfo.setText("请签署协议");
                llMineCertificationSuc.setVisibility(View.GONE);
                break;
            case "0":
                tvMineName.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
                llMineStatusInfo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_mine_status_nomal));
                ivMineStatusImg.setVisibility(View.GONE);
                tvMineAuthenticationStatus.setText("未认证");
                tvMineAuthenticationStatus.setEnabled(true);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.VISIBLE);
                tvMineAuthenticationStatusNomalInfo.setText("请先认证,认证通过后才能发货");
                llMineCertificationSuc.setVisibility(View.GONE);
                break;
            // Any status other than "0" to "3" shows the rejection text and disables the label.
            // The name keeps fname and the status background is left unchanged.
            default:
                tvMineAuthenticationStatus.setText("已禁用");
                tvMineAuthenticationStatusNomalInfo.setVisibility(View.VISIBLE);
                tvMineAuthenticationStatusNomalInfo.setText("您提交的认证信息被驳回，具体失败原因，请联系我们。");
                tvMineAuthenticationStatus.setEnabled(false);
                tvMineAuthenticationReward.setVisibility(View.GONE);
                llMineCertificationSuc.setVisibility(View.GONE);
                break;
        }

        // When the saved bean's money-hidden flag is set, the balance is masked as "****" instead
        // of showing faccount.
        if (!mUserLoginBiz.readUserInfo().getIsMoneyHidden()) {
            tvMineNumBalance.setText(String.valueOf(mineBean.getFaccount()));
        } else {
            tvMineNumBalance.setText("****");
        }
        // Concatenating with "" turns the counts into text for setText.
        tvMineCoupons.setText("" + mineBean.getCoupon());
        tvMineIntegral.setText("" + mineBean.getIntegral());
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Result of getMineData. It copies the name, balance, account id and face-check flag into
     * MyApplication's static fields, saves the whole bean as the new login, then posts a login
     * event with status 0 for other subscribers.
     */
    @Override
    public void getMineSuccess(LoginBean balanceBean) {
        // Register type "3" uses the company name as the display name; every other type uses the
        // contact-person field.
        if ("3".equals(balanceBean.getZRegister().getFtype())) {
            MyApplication.userName = balanceBean.getZRegister().getCompanyName();
        } else {
            MyApplication.userName = balanceBean.getZRegister().getCompanyLxr();
        }
        MyApplication.money = balanceBean.getZRegister().getFaccount();
        MyApplication.userOrderNum = 0;
        MyApplication.paccountid = balanceBean.getZRegister().getPaccountid();
        // Only a checkface value of exactly 1 sets the global face-check flag; every other value
        // clears it.
        if (balanceBean.getZRegister().getCheckface() == 1) {
            MyApplication.checkFace = true;
        } else {
            MyApplication.checkFace = false;
        }
        UserLoginBiz.getInstance(MyApplication.getContext()).loginSuccess(balanceBean);

        EventBus.getDefault().post(new LoginEventBean((byte) 0));
    }

    @Override
    public void getUsableBankCardSuc(List<UsableBankCardBean> usableBankCardBeans) {

    }

    @Override
    public void getUsableBankCardFail(String msg) {

    }

    @Override
    public void getMineFail(String message) {
        showToast(message);
    }

    /**
     * Updates the saved login from the response before drawing. The gate handlers read the check
     * status and pay flag from the saved bean, and updateMineUi reads the mobile number from it,
     * so saving first keeps them in step with what is shown.
     */
    @Override
    public void getMineInfoSuccess(MineBean mineBean) {
        mineRefresh.setRefreshing(false);
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        // The name is overwritten only when the response carries a non-empty one. The fields below
        // are copied as they are, even when empty.
        if (!StringUtils.isEmpty(mineBean.getFname())) {
            loginBean.setFname(mineBean.getFname());
        }
        loginBean.setFrname(mineBean.getFrname());
        loginBean.setFridno(mineBean.getFridno());


        loginBean.setBankStatus(mineBean.getBank_status());
        loginBean.getZRegister().setCheckStatus(mineBean.getCheck_status());
        loginBean.getZRegister().setUsercode(mineBean.getUsercode());
        loginBean.getZRegister().setIdno(mineBean.getIdno());
        loginBean.getZRegister().setPaystatus(mineBean.getPaystatus());
        // paystatus is written both into the register and into Ispaypass; the balance handlers
        // test Ispaypass against "1".
        loginBean.setIspaypass(mineBean.getPaystatus());
        mUserLoginBiz.updataSuccess(loginBean);

        updateMineUi(mineBean);

        // The enterprise-certification row is wired only for a verified user. Company status "0"
        // opens the application screen, "1" opens the audit screen and "2" opens the completion
        // screen and shows the company row. Any other value keeps the previous listener and text.
        if ("3".equals(mineBean.getCheck_status())) {
            switch (mineBean.getCompany_status()) {
                case "0":

                    llMineStatusCompanyInfo.setVisibility(View.GONE);
                    llMineEnterpriseCertification.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void safeClick(View v) {
                            ActivityUtils.startActivity(MineEnterpriseCertificationActivity.class);
                        }
                    });
                    tvMineEnterpriseCertification.setText("未认证");
                    break;
                case "1":

                    llMineStatusCompanyInfo.setVisibility(View.GONE);
                    llMineEnterpriseCertification.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void safeClick(View v) {
                            ActivityUtils.startActivity(MineEnterpriseAuditActivity.class);
                        }
                    });
                    tvMineEnterpriseCertification.setText("审核中");
                    break;
                case "2":
                    llMineStatusCompanyInfo.setVisibility(View.VISIBLE);
                    llMineEnterpriseCertification.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void safeClick(View v) {
                            ActivityUtils.startActivity(MineCompanyCertificationCompleteActivity.class);
                        }
                    });
                    tvMineEnterpriseCertification.setText("已认证");
                    break;
            }

        } else {
            // Users who are not verified get a popup whose only button dismisses it.
            llMineEnterpriseCertification.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    View view = View.inflate(mContext, R.layout.mine_pop_no_promlation, null);
                    PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), view);
                    view.findViewById(R.id.pop_tv_go_complete).setOnClickListener(view1 -> popupWindow.dismiss());
                }
            });
        }
        // Re-attached on every success, so the lambda captures the latest mineBean. The checks run
        // in order: personal status "3", then company status "2", then bank status "3". Each
        // failed step points the user at the first missing one, and only a user who passes all
        // three reaches invoice management.
        llMineInvoiceManager.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (!"3".equals(mineBean.getCheck_status())) {
                    ToastUtils.showToast("企业认证通过后才可以开票");
                } else if (!"2".equals(mineBean.getCompany_status())) {
                    View view = View.inflate(mContext, R.layout.mine_pop_no_company_complete, null);
                    PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), view);

                    view.findViewById(R.id.pop_tv_go_complete).setOnClickListener(view1 -> {
                        popupWindow.dismiss();
                        // This branch runs only when company status is not "2". Statuses "1" and
                        // "0" open their screens, and any other value just closes the popup.
                        switch (mineBean.getCompany_status()) {
                            case "1"://企业认证审核中
                                ActivityUtils.startActivity(MineEnterpriseAuditActivity.class);
                                break;
                            case "0"://企业认证未认证
                                ActivityUtils.startActivity(MineEnterpriseCertificationActivity.class);
                                break;
                        }
                    });
                } else if (!"3".equals(mineBean.getBank_status())) {
                    View view = View.inflate(mContext, R.layout.mine_pop_company_complete, null);
                    PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), view);
                    view.findViewById(R.id.pop_tv_go_complete).setOnClickListener(view1 -> {
                        popupWindow.dismiss();
                        // Bank status "0", "1" and "2" map to the first, second and third
                        // corporate-account step. Any other value, apart from "3" which never
                        // reaches this branch, restarts at the first step.
                        switch (mineBean.getBank_status()) {
                            case "0":
                                ActivityUtils.startActivity(MineCompanyPublicCertificationActivity.class);
                                break;
                            case "1":
                                ActivityUtils.startActivity(MineCompanyPublicCertificationTwoActivity.class);
                                break;
                            case "2":
                                ActivityUtils.startActivity(MineCompanyPublicCertificationThreeActivity.class);
                                break;
                            default:
                                ActivityUtils.startActivity(MineCompanyPublicCertificationActivity.class);
                                break;
                        }

                    });
                } else {
                    ActivityUtils.startActivity(MineInvoiceManageActivity.class);
                }
            }
        });

    }

    /**
     * Stops the refresh spinner so a failed pull does not keep spinning, then shows the server
     * message.
     */
    @Override
    public void getMineInfoFail(String message) {
        mineRefresh.setRefreshing(false);
        showToast(message);
    }

    /**
     * Opens the agreement text returned for the "A0003" request in the HTML viewer, titled 入驻协议.
     */
    @Override
    public void getSignPlatformSuccess(SignPlatformBean clearPublicKeyBean) {
        HetmlActivity.startGoActivity(getActivity(), clearPublicKeyBean.getFcontent(), "入驻协议");
    }

    @Override
    public void getSignPlatformFail(String msg) {
        showToast(msg);
    }


    /**
     * Logs an analytics event with an empty user id, then shows a bottom sheet with the support
     * number. Tapping the number closes the sheet and asks the generated dispatcher to run call,
     * which checks CALL_PHONE first. Online service only shows a toast, and cancel just closes the
     * sheet.
     */
    private void showCustomerService() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", "");
        MobclickAgent.onEventObject(getActivity(), "spContactCustomerService", map);
        View view = View.inflate(mContext, R.layout.item_pop_staff_service, null);
        TextView phone = view.findViewById(R.id.item_tv_call_phone);
        phone.setText("4000000000");
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(mContext, view);
        view.findViewById(R.id.item_tv_call_phone).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            MineFragmentPermissionsDispatcher.callWithCheck(this);
        });
        view.findViewById(R.id.item_tv_online_serve).setOnClickListener(view1 -> {
            showToast("在线客服");
            popupWindow.dismiss();
        });
        view.findViewById(R.id.item_tv_cance).setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });
    }


    /**
     * ACTION_CALL dials directly without a dialer confirmation, so it needs CALL_PHONE. The
     * generated dispatcher invokes this method only once that permission is granted, and the
     * number matches the one shown in the sheet.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Called when Android says an explanation should be shown; confirming the popup calls
     * request.proceed, which asks for the permission again.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhone(final PermissionRequest request) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> request.proceed());
    }

    /**
     * Passes the permission result to the generated dispatcher, which then runs call if CALL_PHONE
     * was granted. Without this forwarding the call would never start after the system dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(MineFragment.this, requestCode, grantResults);
    }
}
