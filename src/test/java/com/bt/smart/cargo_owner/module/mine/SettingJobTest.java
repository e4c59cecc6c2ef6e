/*
 * Covers the settings screen against the test backend: clearing the cache, about us, personal
 * information and the user agreement, changing the login password, and changing and retrieving the
 * payment password. The settings helper waits until the pay password row has a click listener,
 * which marks the screen as loaded. tap, type and toast enter values and check the resulting
 * toasts step by step. payUser prepares a certified user with a payment password of 123456 through
 * backend requests.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.web.HetmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, clear cache, login password, payment password change and retrieval. */
@RunWith(AppRunner.class)
public class SettingJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /** Settings screen once its settings have loaded. */
    private static MineSettingActivity settings() {
        MineSettingActivity s = Phone.launch(MineSettingActivity.class);
        // Taps on the pay password row only work once it has a listener, so tests wait for that
        // before going on.
        assertTrue(Phone.waitUntil(() -> s.findViewById(R.id.ll_mine_setting_pay_password).hasOnClickListeners()));
        return s;
    }

    private static void tap(Activity a, int id) {
        // Time moves on by 1100 before each click and Phone.idle runs after it, so repeated taps
        // on the same view are each handled.
        Phone.advance(1100);
        a.findViewById(id).performClick();
        Phone.idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean toast(String text) {
        // Fails with the latest toast as the actual value when the text never shows, then clears
        // the record so the same text must be shown again to pass a later check.
        if (!Phone.waitUntil(() -> ShadowToast.showedToast(text)))
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        return true;
    }

    /** A user with Allinpay real name and payment password 123456. */
    private static String payUser(String mobile) {
        String token = Phone.loggedInUser(mobile, "abc12345");
        Phone.certify(token, 3);
        // Creates the pay account, then sets the real name using the latest code sent to this
        // mobile and payment password 123456; neither response is checked.
        Phone.postWithToken(token, NetConfig.ROOT + "allinController/create");
        Phone.postWithToken(token, NetConfig.ROOT + "allinController/realName", "code", backend.Store.lastCode(mobile), "paypass", "123456");
        return token;
    }

    @Test
    public void settingsClearCacheAboutUsInfoAgreement() {
        Phone.loggedInUser("13800180001", "abc12345");
        MineSettingActivity s = settings();
        tap(s, R.id.ll_mine_setting_clear_cache);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定清除缓存吗？", ((TextView) pop.getContentView().findViewById(R.id.pop_tv_tip)).getText().toString());
        pop.getContentView().findViewById(R.id.pop_tv_ok).performClick();
        assertTrue(toast("清除成功"));
        // After clearing, the cache size reads 0KB.
        assertEquals("0KB", ((TextView) s.findViewById(R.id.tv_mine_setting_cache)).getText().toString());

        tap(s, R.id.ll_mine_setting_about_us);
        Activity about = Phone.follow();
        assertTrue(String.valueOf(about), about instanceof MineAboutUsActivity);
        assertTrue(Phone.texts(about).toString(), Phone.texts(about).contains("版本号：V1.0.0"));

        // Phone.current goes back to settings before its next tap, since the about screen was
        // followed last.
        Phone.current = s;
        tap(s, R.id.ll_mine_setting_personal_information);
        // Personal information is only checked as the next started activity and is not followed.
        assertEquals(MinePersonalInformationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(s, R.id.ll_mine_setting_user_agreement);
        // The agreement screen is not started at once, so the test waits for a started activity
        // before following it.
        assertTrue(Phone.waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null));
        Activity doc = Phone.follow();
        assertTrue(String.valueOf(doc), doc instanceof HetmlActivity);
        assertTrue(Phone.texts(doc).toString(), Phone.texts(doc).contains("用户协议"));
    }

    @Test
    public void changeLoginPassword() {
        Phone.loggedInUser("13800180002", "abc12345");
        tap(settings(), R.id.ll_mine_setting_login_password);
        Activity a = Phone.follow();
        assertTrue(String.valueOf(a), a instanceof MineChangeLoginPassWordActivity);
        // Validation runs in order: an empty new password first, then a confirmation mismatch,
        // then a wrong old password; only after all three pass does the change go through.
        type(a, R.id.et_login_password_old, "abc12345");
        tap(a, R.id.tv_login_password_sure);
        assertTrue(toast("新密码不能为空"));
        type(a, R.id.et_login_password_new, "new12345");
        type(a, R.id.et_login_password_sure, "new12346");
        tap(a, R.id.tv_login_password_sure);
        assertTrue(toast("密码不一致"));
        type(a, R.id.et_login_password_sure, "new12345");
        type(a, R.id.et_login_password_old, "wrong123");
        tap(a, R.id.tv_login_password_sure);
        assertTrue(toast("原密码错误"));
        type(a, R.id.et_login_password_old, "abc12345");
        tap(a, R.id.tv_login_password_sure);
        assertTrue(toast("密码修改成功"));
        assertTrue(a.isFinishing());
        // Afterwards the backend accepts the new password and rejects the old one.
        assertTrue(Phone.post(NetConfig.LOGINURL, "fmobile", "13800180002", "password", "new12345").contains("\"ok\":true"));
        assertTrue(Phone.post(NetConfig.LOGINURL, "fmobile", "13800180002", "password", "abc12345").contains("密码错误"));
    }

    @Test
    public void changePaymentPassword() {
        payUser("13800180003");
        tap(settings(), R.id.ll_mine_setting_pay_password);
        Activity manage = Phone.follow();
        assertTrue(String.valueOf(manage), manage instanceof MineApayManageActivity);
        tap(manage, R.id.ll_mine_apay_manage_update);
        Activity a = Phone.follow();
        assertTrue(String.valueOf(a), a instanceof MineChangePaymentPasswordActivity);
        // With every field empty, the old password is the first field checked.
        tap(a, R.id.tv_mine_change_pay_password_sure);
        assertTrue(toast("原支付密码不能为空"));
        type(a, R.id.et_mine_change_pay_password_old, "111111");
        type(a, R.id.et_mine_change_pay_password_new, "222222");
        type(a, R.id.et_mine_change_pay_password_sure_new, "222223");
        tap(a, R.id.tv_mine_change_pay_password_sure);
        assertTrue(toast("密码不一致"));
        type(a, R.id.et_mine_change_pay_password_sure_new, "222222");
        tap(a, R.id.tv_mine_change_pay_password_sure);
        // A wrong old password reports the remaining tries, which is 4 after this first wrong
        // entry.
        assertTrue(toast("支付密码错误，还可以输入4次"));
        type(a, R.id.et_mine_change_pay_password_old, "123456");
        // A four digit new password fails the six-digit rule even with the correct old password.
        type(a, R.id.et_mine_change_pay_password_new, "2222");
        type(a, R.id.et_mine_change_pay_password_sure_new, "2222");
        tap(a, R.id.tv_mine_change_pay_password_sure);
        assertTrue(toast("支付密码为6位数字"));
        type(a, R.id.et_mine_change_pay_password_new, "222222");
        type(a, R.id.et_mine_change_pay_password_sure_new, "222222");
        tap(a, R.id.tv_mine_change_pay_password_sure);
        assertTrue(toast("支付密码修改成功"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void retrievePaymentPassword() {
        payUser("13800180004");
        // Launched directly instead of through settings, since only the retrieval path is under
        // test.
        Activity manage = Phone.launch(MineApayManageActivity.class);
        tap(manage, R.id.ll_mine_apay_manage_back);
        Activity a = Phone.follow();
        assertTrue(String.valueOf(a), a instanceof MineRetrievePaymentPasswordActivity);
        assertEquals("13800180004", ((TextView) a.findViewById(R.id.tv_mine_ret_pay_password_phone)).getText().toString());
        tap(a, R.id.tv_mine_ret_pay_password_auth_code);
        TextView code = a.findViewById(R.id.tv_mine_ret_pay_password_auth_code);
        // Waits for the code button to show a countdown ending in 秒 before reading the sent code
        // from backend.Store.
        assertTrue(Phone.waitUntil(() -> code.getText().toString().endsWith("秒")));
        type(a, R.id.et_mine_ret_pay_password_auth_code, backend.Store.lastCode("13800180004"));
        // A five digit password fails the six-digit rule; a mismatched confirmation comes next,
        // and only the matching six digits succeed and finish the screen.
        type(a, R.id.et_mine_ret_pay_password_new, "65432");
        type(a, R.id.et_mine_ret_pay_password_sure_new, "65432");
        tap(a, R.id.tv_mine_ret_pay_password_sure);
        assertTrue(toast("支付密码为6位数字"));
        type(a, R.id.et_mine_ret_pay_password_new, "654321");
        type(a, R.id.et_mine_ret_pay_password_sure_new, "654320");
        tap(a, R.id.tv_mine_ret_pay_password_sure);
        assertTrue(toast("两次输入密码不一致"));
        type(a, R.id.et_mine_ret_pay_password_sure_new, "654321");
        tap(a, R.id.tv_mine_ret_pay_password_sure);
        assertTrue(toast("支付密码找回成功,请使用新的支付密码"));
        assertTrue(a.isFinishing());
    }
}
