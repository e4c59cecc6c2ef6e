/*
 * Tests RegisterActivity reached from the login screen: a full registration, the form's checks and
 * the sixty-step resend countdown on the code button. setUp stores the privacy flag, opens
 * LoginActivity, taps create-account and keeps the register screen in r. tick() idles the main
 * looper for 1100 ms and is shared with the other login tests. click() taps a view and then ticks,
 * and toast() waits until the latest toast has the given text.
 */
package com.bt.smart.cargo_owner.module.login;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.web.HetmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register (from the login screen), the register form's checks and the 60 s code countdown. */
@RunWith(AppRunner.class)
public class RegisterJobTest {

    private RegisterActivity r;

    @Before
    public void setUp() {
        Phone.backend();
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "privacy_agreement", true);
        LoginActivity login = Phone.launch(LoginActivity.class);
        login.findViewById(R.id.tv_login_create_account).performClick();
        r = (RegisterActivity) Phone.follow();
    }

    static void tick() {
        // 1100 ms is more than one 1000 ms countdown step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private void type(int id, String text) {
        ((EditText) r.findViewById(id)).setText(text);
    }

    private void click(int id) {
        r.findViewById(id).performClick();
        tick();
    }

    private boolean toast(String text) {
        return Phone.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerWithSmsCodeThenLogsIn() {
        type(R.id.et_phone, "13800110010");
        click(R.id.tv_gcode);
        assertTrue(toast("验证码发送成功"));
        // The code is read back from the backend's store for this number.
        type(R.id.et_code, backend.Store.lastCode("13800110010"));
        type(R.id.et_psd, "pass1234");
        type(R.id.et_psd_repeat, "pass1234");
        // The agreement must be ticked before submit will proceed.
        click(R.id.iv_register_agree);
        click(R.id.tv_submit);
        assertTrue(toast("注册成功"));
        assertTrue(Phone.waitUntil(r::isFinishing));
        assertEquals("13800110010", UserLoginBiz.getInstance(r).readUserInfo().getZRegister().getFmobile());
        assertEquals("pass1234", SpUtils.getString(r, "psd"));
        assertTrue(String.valueOf(Phone.follow()), Phone.current instanceof MainActivity);
    }

    @Test
    public void formChecksAndCodeCountdown() {
        // Registering this number first makes the third phone case hit 该手机号已注册.
        Phone.registerUser("13800110011", "pass1234");
        click(R.id.tv_submit);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        // Each row holds a phone and the toast expected when requesting a code: empty, 10 digits,
        // already registered.
        String[][] phones = {{"", "请输入手机号码"}, {"1380011001", "手机号码格式不正确"}, {"13800110011", "该手机号已注册"}};
        for (String[] c : phones) {
            type(R.id.et_phone, c[0]);
            click(R.id.tv_gcode);
            assertTrue(c[1], toast(c[1]));
        }

        TextView gcode = r.findViewById(R.id.tv_gcode);
        type(R.id.et_phone, "13800110012");
        // A bare performClick, not click(), so no time passes. The label therefore still reads 60
        // until advance(1000) makes it 59.
        gcode.performClick();
        assertTrue(toast("验证码发送成功"));
        assertEquals("60秒后重新发送", gcode.getText().toString());
        assertFalse(gcode.isEnabled());
        Phone.advance(1000);
        assertEquals("59秒后重新发送", gcode.getText().toString());

        type(R.id.et_phone, "13800110013");
        click(R.id.tv_submit);
        assertEquals("您修改了手机号码，请重新获取验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13800110012");
        // Picks a code that differs from the stored one: 111111 if the stored code is 000000,
        // otherwise 000000. The final submit must therefore end at 验证码错误.
        type(R.id.et_code, "000000".equals(backend.Store.lastCode("13800110012")) ? "111111" : "000000");
        // The rows run through the order of the checks: no password, no confirmation, mismatch, 5
        // characters, then valid passwords with the agreement still unticked.
        String[][] psd = {{"", "", "请设置密码"}, {"pass1234", "", "请确认密码"}, {"pass1234", "pass1235", "密码不一致，请重新输入"},
                {"12345", "12345", "密码长度不能小于6位"}, {"pass1234", "pass1234", "请先同意《用户注册协议》和《平台隐私协议》~"}};
        for (String[] c : psd) {
            type(R.id.et_psd, c[0]);
            type(R.id.et_psd_repeat, c[1]);
            click(R.id.tv_submit);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        click(R.id.iv_register_agree);
        click(R.id.tv_submit);
        assertTrue(toast("验证码错误"));
        assertFalse(r.isFinishing());

        // the countdown runs its 60 steps, then the button is back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40));
        assertEquals("发送验证码", gcode.getText().toString());
        assertTrue(gcode.isEnabled());

        // The agreement link opens the HTML page titled 用户服务协议.
        click(R.id.register_tv_agreement);
        assertTrue(Phone.waitUntil(() -> shadowOf(r).peekNextStartedActivity() != null));
        HetmlActivity page = (HetmlActivity) Phone.follow();
        assertEquals("用户服务协议", ((TextView) page.findViewById(R.id.html_fh_tv_title)).getText().toString());
    }
}
