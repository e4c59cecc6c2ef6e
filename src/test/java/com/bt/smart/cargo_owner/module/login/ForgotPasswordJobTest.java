/*
 * Tests the forgot-password screen reached from the login screen. setUp first stores the privacy
 * flag as accepted and only then launches LoginActivity. It taps the forgot-password link and
 * keeps the resulting ForgotPasswordActivity in f, which type() and both tests use. toast() waits
 * until the latest toast has the given text instead of reading it once, because backend replies
 * arrive later.
 */
package com.bt.smart.cargo_owner.module.login;

import android.widget.EditText;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password (from the login screen) and the form's checks. */
@RunWith(AppRunner.class)
public class ForgotPasswordJobTest {

    private ForgotPasswordActivity f;

    @Before
    public void setUp() {
        Phone.backend();
        // The privacy flag is stored before LoginActivity is launched.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "privacy_agreement", true);
        LoginActivity login = Phone.launch(LoginActivity.class);
        login.findViewById(R.id.tv_login_forgot_password).performClick();
        f = (ForgotPasswordActivity) Phone.follow();
    }

    private void type(int id, String text) {
        ((EditText) f.findViewById(id)).setText(text);
    }

    private boolean toast(String text) {
        return Phone.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetPasswordThenLogsInWithIt() {
        Phone.registerUser("13800110020", "old12345");
        type(R.id.et_forgot_password_phone, "13800110020");
        f.findViewById(R.id.tv_forgot_password_gcode).performClick();
        assertTrue(toast("验证码发送成功"));
        // Prefixing x makes the code wrong whatever the stored code is, so this first submit must
        // be rejected.
        type(R.id.et_forgot_password_code, "x" + backend.Store.lastCode("13800110020"));
        type(R.id.et_forgot_password_psd, "new12345");
        type(R.id.et_forgot_password_psd_repeat, "new12345");
        f.findViewById(R.id.tv_forgot_password_submit).performClick();
        assertTrue(toast("验证码错误"));
        type(R.id.et_forgot_password_code, backend.Store.lastCode("13800110020"));
        // Idles the main looper for 1100 ms before the second submit.
        RegisterJobTest.tick();
        f.findViewById(R.id.tv_forgot_password_submit).performClick();
        // Success is observed through the new password saved under psd.
        assertTrue(Phone.waitUntil(() -> "new12345".equals(SpUtils.getString(f, "psd"))));
        assertTrue(String.valueOf(Phone.follow()), Phone.current instanceof MainActivity);
        // Posts straight to the login endpoint with the old password, which must now be refused.
        assertTrue(Phone.post(com.bt.smart.cargo_owner.NetConfig.LOGINURL, "fmobile", "13800110020", "password", "old12345")
                .contains("密码错误"));
    }

    @Test
    public void formChecks() {
        // With nothing filled in, the first check that fails is the missing code.
        f.findViewById(R.id.tv_forgot_password_submit).performClick();
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_forgot_password_phone, "13800110021");
        f.findViewById(R.id.tv_forgot_password_gcode).performClick();
        // The number is not registered, so the reset is refused. The later 您修改了手机号码 toast shows
        // the screen still keeps this number as the one the code was asked for.
        assertTrue(toast("该手机号可以注册"));
        type(R.id.et_forgot_password_phone, "13800110022");
        RegisterJobTest.tick();
        f.findViewById(R.id.tv_forgot_password_submit).performClick();
        assertEquals("您修改了手机号码，请重新获取验证码", ShadowToast.getTextOfLatestToast());
        // Restoring the number clears that check, so the next submit stops at the password
        // mismatch.
        type(R.id.et_forgot_password_phone, "13800110021");
        type(R.id.et_forgot_password_psd, "new12345");
        type(R.id.et_forgot_password_psd_repeat, "new12346");
        RegisterJobTest.tick();
        f.findViewById(R.id.tv_forgot_password_submit).performClick();
        assertEquals("密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
    }
}
