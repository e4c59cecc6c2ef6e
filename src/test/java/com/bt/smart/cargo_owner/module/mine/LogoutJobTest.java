/*
 * Drives a logged-in user from the main screen into settings, taps log out and confirms the popup.
 * It then checks that both screens finish, that the stored login status and saved name and
 * password are cleared, and that the next started screen is the login screen.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.login.LoginActivity;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine ▸ settings ▸ 退出登录, confirmed: the login is cleared and the login screen opens. */
@RunWith(AppRunner.class)
public class LogoutJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    @Test
    public void logOutClearsLoginAndOpensLogin() {
        Phone.loggedInUser("13800110040", "pass1234");
        MainActivity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.iv_mine_setting).performClick();
        MineSettingActivity settings = (MineSettingActivity) Phone.follow();
        settings.findViewById(R.id.tv_mine_setting_log_out).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定退出登录吗？", ((TextView) pop.getContentView().findViewById(R.id.pop_tv_tip)).getText().toString());
        pop.getContentView().findViewById(R.id.pop_tv_ok).performClick();
        // Phone.idle runs after the confirm click so that work posted by the click has finished
        // before the screens and stored values are checked.
        Phone.idle();
        assertFalse(pop.isShowing());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(UserLoginBiz.getInstance(settings).detectUserLoginStatus());
        // Both the name and psd keys are expected to read back as an empty string once logout has
        // run.
        assertEquals("", SpUtils.getString(settings, "name"));
        assertEquals("", SpUtils.getString(settings, "psd"));
        // The assertion message is the followed activity, so a failure shows which screen opened
        // instead of the login screen.
        assertTrue(String.valueOf(Phone.follow()), Phone.current instanceof LoginActivity);
    }
}
