/*
 * Tests LoginActivity against the backend: the privacy popup, a successful login and what it
 * stores, the two failure paths, and the form's input checks. agreed() stores the privacy flag
 * before launch. The login tests call it and the popup test does not. login() fills both fields,
 * taps the login button and idles the main looper through RegisterJobTest.tick(), so checks that
 * follow it can read toasts synchronously.
 */
package com.bt.smart.cargo_owner.module.login;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Privacy popup, log in, and the login form's checks. */
@RunWith(AppRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    private static void agreed() {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "privacy_agreement", true);
    }

    private static void login(LoginActivity a, String phone, String psd) {
        ((EditText) a.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(psd);
        a.findViewById(R.id.bt_login).performClick();
        // The 1100 ms idle after the tap lets the form's checks and any queued replies run before
        // the caller asserts.
        RegisterJobTest.tick();
    }

    @Test
    public void privacyPopupLinksOpenAgreementsAndAgreeSavesFlag() {
        LoginActivity login = Phone.launch(LoginActivity.class);
        // The popup is looked up only after 1100 ms have been advanced past launch.
        Phone.advance(1100);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Back is consumed while the popup is up, and the activity stays open.
        assertTrue(login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(login.isFinishing());

        View v = pop.getContentView();
        TextView top = v.findViewById(R.id.tv_top_title);
        // The spans of the top text are kept for clicking in the loop below.
        ClickableSpan[] links = ((Spanned) top.getText()).getSpans(0, top.length(), ClickableSpan.class);
        // The two panels phrase the first link differently: 协议书 in the top text, 协议 in the bottom
        // one.
        assertEquals("《用户服务协议书》《用户隐私政策》", linkTexts(top));
        assertEquals("《用户服务协议》《用户隐私政策》", linkTexts(v.findViewById(R.id.pop_tv_bottom_title)));
        // Each pair holds the expected page title and a snippet of the HTML that page loads, for
        // links[0] and links[1] in order.
        String[][] want = {{"用户服务协议", "本协议是您与平台之间"}, {"隐私政策", "我们仅为提供服务所必需收集"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(top);
            // The start is awaited before following, so follow() finds the page activity.
            assertTrue(Phone.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
            HetmlActivity page = (HetmlActivity) Phone.follow();
            assertEquals(want[i][0], ((TextView) page.findViewById(R.id.html_fh_tv_title)).getText().toString());
            WebView web = page.findViewById(R.id.fragment_graphic_detail_webview);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(want[i][1]));
        }

        // Cancel swaps the top panel for the bottom one; go-agree swaps them back.
        v.findViewById(R.id.pop_tv_privacy_agreement_cancle).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_top).getVisibility());
        v.findViewById(R.id.pop_tv_go_agree_agreement).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_top).getVisibility());
        // Moving between panels does not store agreement; only the ok button below sets the flag
        // and closes the popup.
        assertFalse(SpUtils.getBoolean(login, "privacy_agreement"));
        v.findViewById(R.id.pop_tv_privacy_agreement_ok).performClick();
        assertFalse(pop.isShowing());
        assertTrue(SpUtils.getBoolean(login, "privacy_agreement"));
    }

    /**
     * Concatenates the text under each ClickableSpan in the order getSpans returns them. For
     * example, spans over 《A》 and 《B》 give 《A》《B》.
     */
    private static String linkTexts(TextView t) {
        Spanned s = (Spanned) t.getText();
        StringBuilder out = new StringBuilder();
        for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class))
            out.append(s.subSequence(s.getSpanStart(c), s.getSpanEnd(c)));
        return out.toString();
    }

    @Test
    public void logInSavesRecordAndOpensMain() {
        Phone.registerUser("13800110001", "pass1234");
        agreed();
        LoginActivity a = Phone.launch(LoginActivity.class);
        login(a, "13800110001", "pass1234");
        // A successful login finishes the login screen.
        assertTrue(Phone.waitUntil(a::isFinishing));
        // Both the phone and the password are stored, alongside the user record read back below.
        assertEquals("13800110001", SpUtils.getString(a, "name"));
        assertEquals("pass1234", SpUtils.getString(a, "psd"));
        assertEquals("13800110001", UserLoginBiz.getInstance(a).readUserInfo().getZRegister().getFmobile());
        assertTrue(UserLoginBiz.getInstance(a).detectUserLoginStatus());
        assertTrue(String.valueOf(Phone.follow()), Phone.current instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsMessageAndUnregisteredOpensRegister() {
        Phone.registerUser("13800110002", "pass1234");
        agreed();
        LoginActivity a = Phone.launch(LoginActivity.class);
        login(a, "13800110002", "wrong123");
        assertTrue(Phone.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong password leaves the login screen open.
        assertFalse(a.isFinishing());

        // An unregistered number finishes login and opens registration with that number filled in.
        login(a, "13800110003", "pass1234");
        assertTrue(Phone.waitUntil(a::isFinishing));
        assertEquals("该手机号未注册，请先注册", ShadowToast.getTextOfLatestToast());
        RegisterActivity r = (RegisterActivity) Phone.follow();
        assertEquals("13800110003", ((EditText) r.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void formChecksAndLastPhonePrefilled() {
        // The phone stored under name is shown in the field at launch.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "name", "13800110009");
        agreed();
        LoginActivity a = Phone.launch(LoginActivity.class);
        assertEquals("13800110009", ((EditText) a.findViewById(R.id.et_login_phone)).getText().toString());
        // Each row holds a phone, a password and the expected toast: empty phone, 10 digits, empty
        // password, 5 characters and 13 characters. The length cases bound the password to 6–12
        // characters.
        String[][] cases = {{"", "pass1234", "请输入手机号"}, {"1380011000", "pass1234", "请输入正确的手机号"},
                {"13800110009", "", "请输入密码"}, {"13800110009", "12345", "请输入6-12位密码"},
                {"13800110009", "1234567890123", "请输入6-12位密码"}};
        for (String[] c : cases) {
            login(a, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
    }
}
