package com.bt.smart.cargo_owner;

import android.app.Dialog;
import android.widget.TextView;

import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** On start MainActivity checks for an update (dialog only for a greater server versionCode) and stores the STS keys. */
@RunWith(AppRunner.class)
public class UpdateCheckJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /** Sets a field of the backend replacement's app version record (dict.json "app"); returns the old value. */
    private static String app(String key, Number value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = Class.forName("backend.Store").getDeclaredField("dict");
        f.setAccessible(true);
        Object dict = f.get(null);  // Gson of the JVM's loader, not the sandbox's
        Object app = dict.getClass().getMethod("getAsJsonObject", String.class).invoke(dict, "app");
        Object old = app.getClass().getMethod("get", String.class).invoke(app, key);
        app.getClass().getMethod("addProperty", String.class, Number.class)
                .invoke(app, key, value);
        return (String) old.getClass().getMethod("getAsString").invoke(old);
    }

    /** Starts MainActivity with a login record whose upload keys are cleared; true if an update dialog shows. */
    private static boolean start(int serverCode) throws ReflectiveOperationException {
        String code = app("versionCode", serverCode);
        try {
            Phone.loggedInUser("13800110030", "pass1234");
            UserLoginBiz biz = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication());
            LoginBean bean = biz.readUserInfo();
            bean.setCosId(null);
            bean.setCosKey(null);
            bean.setCosToken(null);
            biz.updataSuccess(bean);
            Phone.launch(MainActivity.class);
            assertTrue(Phone.waitUntil(() -> biz.readUserInfo().getCosToken() != null));
            LoginBean saved = biz.readUserInfo();
            assertTrue(saved.getCosId().startsWith("tmp"));
            assertFalse(saved.getCosKey().isEmpty());
            Phone.advance(300);
        } finally {
            app("versionCode", Integer.valueOf(code));
        }
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof android.support.v7.app.AlertDialog && d.isShowing()) {
                assertEquals("首个版本", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
                return true;
            }
        return false;
    }

    @Test
    public void updateDialogOnlyForGreaterServerVersionAndStsKeysStored() throws Exception {
        assertEquals(1, MainActivity.getAppVersionCode(RuntimeEnvironment.getApplication()));
        assertFalse(start(1));
        assertTrue(start(2));
    }
}
