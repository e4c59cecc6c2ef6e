/*
 * Runs the login screen: it checks the typed phone and password, hands them to LoginPresenter, and
 * handles the results through the LoginView callbacks. On success it fills MyApplication's static
 * user fields, saves the phone and password through SpUtils, posts a login event and opens
 * MainActivity. If the failure says the user is unregistered, it goes to RegisterActivity with the
 * phone number. Until the privacy flag is stored, popupHandler shows an agreement popup one second
 * after initView, and setTouchable blocks the back key while the popup is open.
 */
package com.bt.smart.cargo_owner.module.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.login.presenter.LoginPresenter;
import com.bt.smart.cargo_owner.module.login.presenter.LoginView;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.web.HetmlActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {


    /**
     * LoginActivity_ViewBinding fills these view fields, and initView and setData dereference
     * them, so binding must happen first.
     */
    EditText etLoginPhone;
    EditText etLoginPassword;
    Button btLogin;
    TextView tvLoginCreateAccount;
    TextView tvLoginForgotPassword;
    /**
     * These are captured on each login click and later read by getLoginSuccess and getloginFail,
     * so they hold the values that were submitted, not whatever the inputs contain later.
     */
    private String phone = "";
    private String passWord = "";

    @Override
    protected int getResViewId() {
        return R.layout.login_actiivty;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed popup message, so handleMessage cannot build a popup for a
        // destroyed activity.
        popupHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Finishes this screen when a LoginEventBean with status 0 arrives. getLoginSuccess posts
     * exactly that event, so any subscribed login screen closes after a successful login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
        if (bean.getLoginStatus()==0) {
            finish();
        }
    }

    /**
     * Holds 1 while the privacy popup is showing and 0 otherwise; dispatchKeyEvent reads it.
     */
    private int setTouchable = 0;

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("");
        // Prefills the last phone number before any listener is attached.
        setData();
        // The checks run in order and stop at the first failure: empty phone, a phone that fails
        // isMobileNO, empty password, then password length. The presenter is called only when
        // every check passes.
        btLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                phone = etLoginPhone.getText().toString();
                passWord = etLoginPassword.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!StringUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                } else if (StringUtils.isEmpty(passWord)) {
                    showToast("请输入密码");
                } else if (etLoginPassword.getText().toString().length() >= 6 && etLoginPassword.getText().toString().length() <= 12) {
                    initLoginInterFace(phone, passWord);
                } else {
                    showToast("请输入6-12位密码");
                }
            }
        });
        tvLoginCreateAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(RegisterActivity.class);
            }
        });
        tvLoginForgotPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(ForgotPasswordActivity.class);
            }
        });

          // The popup shows only while "privacy_agreement" is unset. Only the agree button writes
          // it as true, so choosing exit leaves it unset and the popup appears again next time.
          if (!SpUtils.getBoolean(LoginActivity.this, "privacy_agreement")) {
              // The message is posted with a one-second delay, so the popup is built after
              // initView returns rather than during it.
              popupHandler.sendEmptyMessageDelayed(0, 1000);
          }

    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that creates the activity, and handleMessage runs there.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Set before the popup is built, so the back key is already blocked while the
                // popup is open.
                setTouchable=1;
                final View popupWindow = View.inflate(LoginActivity.this, R.layout.login_pop_privacy_agreement, null);
                final PopupWindow window = PopWindowUtil.getInstance().showPopupWindowNoTouch(LoginActivity.this, popupWindow);
                LinearLayout llTop = popupWindow.findViewById(R.id.ll_top);
                TextView tvTopTitle = popupWindow.findViewById(R.id.tv_top_title);
                TextView tvTopDisagree = popupWindow.findViewById(R.id.pop_tv_privacy_agreement_cancle);
                TextView tvTopAgree = popupWindow.findViewById(R.id.pop_tv_privacy_agreement_ok);
                LinearLayout llBottom = popupWindow.findViewById(R.id.ll_bottom);
                TextView tvBottomTitle = popupWindow.findViewById(R.id.pop_tv_bottom_title);
                TextView tvBottomCancel = popupWindow.findViewById(R.id.pop_tv_bottom_cancel);
                TextView tvBottomGoUnderline = popupWindow.findViewById(R.id.pop_tv_go_agree_agreement);
                // The popup has two panels: the top one asks for agreement and the bottom one
                // offers exit. Disagree swaps the top panel for the bottom one, and the bottom
                // link swaps them back.
                tvTopDisagree.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        LogUtil.e("111111,", "不同意");
                        llTop.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                });
                // Resets the flag, dismisses the popup, finishes the activity and ends the
                // process, without storing the agreement flag.
                tvBottomCancel.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        LogUtil.e("111111,", "退出");
                        setTouchable=0;
                        window.dismiss();
                        finish();
                        System.exit(0);
                    }
                });
                tvBottomGoUnderline.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        LogUtil.e("111111,", "去同意协议");
                        llBottom.setVisibility(View.GONE);
                        llTop.setVisibility(View.VISIBLE);

                    }
                });
                // This is the only button that stores the flag and keeps the activity running.
                tvTopAgree.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        LogUtil.e("111111,", "同意并继续");
                        setTouchable=0;
                        SpUtils.putBoolean(LoginActivity.this, "privacy_agreement", true);
                        window.dismiss();
                    }
                });


                /***************************第一部分 top**********************************/
                SpannableStringBuilder topDescription = new SpannableStringBuilder(tvTopTitle.getText().toString());

                // Offsets count back from the end of the title text. With a 40-character title,
                // this span covers indices 15 to 24 and the next covers 25 to 33, leaving the last
                // 7 characters plain. The title must be at least 25 characters long or setSpan
                // throws.
                topDescription.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                // Asks the presenter for the agreement with this code; the result
                                // arrives in getAgreementSuccess or getAgreementFail.
                                mPresenter.getAgreementDate("A0003");

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Draws the link in a fixed blue with no underline.
                                ds.setColor(Color.parseColor("#ff409eff"));
                                ds.setUnderlineText(false);
                            }
                        },
                        tvTopTitle.getText().toString().length() - 25,
                        tvTopTitle.getText().toString().length() - 16,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                topDescription.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getAgreementDate("A0013");

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#ff409eff"));
                                ds.setUnderlineText(false);
                            }
                        },
                        tvTopTitle.getText().toString().length() - 15,
                        tvTopTitle.getText().toString().length() - 7,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the
                // spans are drawn but never receive clicks.
                tvTopTitle.setMovementMethod(LinkMovementMethod.getInstance());
                tvTopTitle.setText(topDescription);
                // A fully transparent highlight hides the color that would otherwise flash when a
                // link is tapped.
                tvTopTitle.setHighlightColor(Color.parseColor("#00000000"));


                /***************************第二部分 bottom**********************************/
                SpannableStringBuilder bottomDescription = new SpannableStringBuilder(tvBottomTitle.getText().toString());

                // Unlike the top text, the bottom spans use fixed offsets from the start, 6 to 14
                // and 16 to 24. The bottom title therefore needs at least 24 characters, and the
                // links line up only while its wording keeps those positions.
                bottomDescription.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getAgreementDate("A0003");

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#ff409eff"));
                                ds.setUnderlineText(false);
                            }
                        },
                        6,
                        14,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bottomDescription.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.getAgreementDate("A0013");

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#ff409eff"));
                                ds.setUnderlineText(false);
                            }
                        },
                        16,
                        24,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvBottomTitle.setMovementMethod(LinkMovementMethod.getInstance());
                tvBottomTitle.setText(bottomDescription);
                tvBottomTitle.setHighlightColor(Color.parseColor("#00000000"));


            }
        }
    };


    /**
     * While setTouchable is 1, the back key is consumed here, so it neither closes the popup nor
     * leaves the screen. Every other key, and every key when the flag is 0, goes through the
     * normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (setTouchable == 1) {
            if(event.getKeyCode()== KeyEvent.KEYCODE_BACK){
                return true;
            }else {
                return super.dispatchKeyEvent(event);
            }
        }else {
            return super.dispatchKeyEvent(event);
        }

    }


    /**
     * 描述：登录
     */
    private void initLoginInterFace(String phone, String password) {
        // The presenter takes the password first and the phone second.
        mPresenter.getLoginData(password, phone);
    }

    /**
     * 描述：填入上次登录的手机号
     */
    private void setData() {
        // Reads the phone stored under "name" by getLoginSuccess, so the number from the last
        // successful login is prefilled.
        String name = SpUtils.getString(this, "name");
        etLoginPhone.setText(name);
    }


    @Override
    public void showLoading(String mes) {
        startProgressDialog(mes);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getLoginSuccess(LoginBean bean) {
        //埋点信息
        Map<String, Object> map = new HashMap<>();
        // Reports the login through MobclickAgent, with the user id as its only attribute.
        map.put("userid", bean.getZRegister().getId());
        MobclickAgent.onEventObject(LoginActivity.this, "Login", map);
            // An ftype of "3" uses the company name as the user name; any other ftype, including
            // null, uses the contact field.
            if ("3".equals(bean.getZRegister().getFtype())) {
                MyApplication.userName = bean.getZRegister().getCompanyName();
            } else {
                MyApplication.userName = bean.getZRegister().getCompanyLxr();
            }
            // The order count is reset to 0 on every successful login.
            MyApplication.money = bean.getZRegister().getFaccount();
            MyApplication.userOrderNum = 0;
            MyApplication.paccountid = bean.getZRegister().getPaccountid();
            // checkFace becomes true only when the server sends exactly 1; any other value sets it
            // to false.
            if (bean.getZRegister().getCheckface()==1) {
                MyApplication.checkFace=true;
            }else {
                MyApplication.checkFace=false;
             }

            // Saves the phone and password captured at click time; setData prefills this phone on
            // the next visit.
            SpUtils.putString(this, "name", phone);
            SpUtils.putString(this, "psd", passWord);
            UserLoginBiz.getInstance(MyApplication.getContext()).loginSuccess(bean);
            // Posted before MainActivity starts and before this screen finishes; onEventMainThread
            // closes any subscribed login screen on status 0.
            EventBus.getDefault().post(new LoginEventBean((byte) 0));
            ActivityUtils.startActivity(MainActivity.class);
            finish();
    }

    @Override
    public void getloginFail(String mes) {
        showToast(mes);
        // Only a message containing the unregistered text redirects: the submitted phone goes to
        // RegisterActivity as "phoneNum" and this screen closes. Any other failure, or a null
        // message, only shows the toast.
        if (mes != null && mes.contains("未注册")) {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            intent.putExtra("phoneNum", phone);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean bean) {
        // Opens the agreement's content and name in HetmlActivity.
        HetmlActivity.startGoActivity(LoginActivity.this, bean.getFcontent(), bean.getFname());
    }

    @Override
    public void getAgreementFail(String mes) {
        showToast(mes);
    }

    private void Get() {}

    /**
     * The remaining LoginView callbacks have no handling on this screen.
     */
    @Override
    public void getGetCodeSuccess(String mes) {

    }

    @Override
    public void getGetCodeFail(String mes) {

    }

    @Override
    public void getChangePhoneNumSuccess(String mes) {

    }

    @Override
    public void getChangePhoneNumFail(String mes) {

    }

    @Override
    public void getUpdataHeadPicSuccess(LoginBean bean) {

    }

    @Override
    public void getUpdataHeadPicFail(String mes) {

    }

    @Override
    public void getSettingPayPassWordSuccess(String successmes) {

    }

    @Override
    public void getSettingPayPassWordFail(String mes) {

    }

    @Override
    public void getChangePaymentPasswordSuccess(String successmes) {

    }

    @Override
    public void getChangePaymentPasswordFail(String mes) {

    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String successmes) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String mes) {

    }
}
