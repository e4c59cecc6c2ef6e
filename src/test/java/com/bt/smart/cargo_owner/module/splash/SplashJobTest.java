package com.bt.smart.cargo_owner.module.splash;

import android.app.Activity;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.login.LoginActivity;
import com.bt.smart.cargo_owner.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher's countdown, then the login screen, or the main screen with a saved login. */
@RunWith(AppRunner.class)
public class SplashJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    @Test
    public void countdownThenLoginWithoutSavedPassword() {
        AdvertisingActivity splash = Phone.launch(AdvertisingActivity.class);
        TextView seconds = splash.findViewById(R.id.tv_dump_second);
        assertEquals("跳过5", seconds.getText().toString());
        Phone.advance(1000);
        assertEquals("跳过4", seconds.getText().toString());
        assertEquals("1.0.0", ((TextView) splash.findViewById(R.id.tv_adv_version_code)).getText().toString());
        Phone.advance(5000);
        Activity next = Phone.follow();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void savedLoginOpensMain() {
        Phone.registerUser("13700000001", "abc12345");
        SpUtils.putString(RuntimeEnvironment.getApplication(), "name", "13700000001");
        SpUtils.putString(RuntimeEnvironment.getApplication(), "psd", "abc12345");
        AdvertisingActivity splash = Phone.launch(AdvertisingActivity.class);
        splash.findViewById(R.id.ll_dump_second).performClick();
        assertTrue(Phone.waitUntil(() -> splash.isFinishing()));
        assertTrue(String.valueOf(Phone.follow()), Phone.current instanceof MainActivity);
    }
}
