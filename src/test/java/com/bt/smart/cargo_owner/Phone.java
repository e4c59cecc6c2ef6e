package com.bt.smart.cargo_owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper that plays the phone: starts the backend replacement, launches activities, follows the
 * activities they start, runs the main looper while the network answers, and reads what a screen shows.
 */
public final class Phone {
    private static boolean backendUp;
    public static Activity current;
    private static ActivityController<? extends Activity> controller;

    private Phone() {
    }

    /** Starts the backend replacement on the port NetConfig reads (once per JVM). */
    public static synchronized void backend() {
        if (backendUp) return;
        try {
            backend.BackendServer.start();
        } catch (java.net.BindException e) {
            // already started by an earlier sandbox of this JVM
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        backendUp = true;
    }

    /** Registers a user on the backend replacement the way the register screen does (code sent, then register). */
    public static void registerUser(String mobile, String password) {
        if (backend.Store.lastCode(mobile) == null && post(NetConfig.CHECKMOBILE, "fmobile", mobile).contains("已注册")) return;
        post(NetConfig.CHECKMESSAGE, "fmobile", mobile);
        post(NetConfig.REGISTERDRIVER, "fmobile", mobile, "fpassword", password, "fcode", backend.Store.lastCode(mobile));
    }

    /**
     * Registers (if new) and logs a user in the way LoginActivity does: the login record is saved, as are the
     * phone and password the launcher logs in with again. Returns the token.
     */
    public static String loggedInUser(String mobile, String password) {
        registerUser(mobile, password);
        String body = post(NetConfig.LOGINURL, "fmobile", mobile, "password", password);
        com.bt.smart.cargo_owner.messageInfo.LoginInfo info =
                new com.google.gson.Gson().fromJson(body, com.bt.smart.cargo_owner.messageInfo.LoginInfo.class);
        if (!info.isOk()) throw new IllegalStateException(body);
        android.content.Context app = RuntimeEnvironment.getApplication();
        com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz.getInstance(app).loginSuccess(info.getData());
        com.bt.smart.cargo_owner.utils.SpUtils.putString(app, "name", mobile);
        com.bt.smart.cargo_owner.utils.SpUtils.putString(app, "psd", password);
        return info.getData().getToken();
    }

    /**
     * Moves a logged-in user's personal certification on the backend replacement by its own steps, up to the
     * given status (1 ID uploaded, 2 face verified, 3 platform agreement signed).
     */
    public static void certify(String token, int status) {
        if (status >= 1) postWithToken(token, NetConfig.ROOT + "faceVerify/saveUserInfo", "name", "张三",
                "idNumber", "110101199001011234", "idCardFront", "id/front.png", "idCardBack", "id/back.png");
        if (status >= 2) postWithToken(token, NetConfig.ROOT + "faceVerify/face", "headPortrait", "head/face.png");
        if (status >= 3) postWithToken(token, NetConfig.ROOT + "contractController/sign", "fcode", "A0003");
    }

    /** A form POST to the backend replacement; the answer's body. */
    public static String post(String url, String... keysAndValues) {
        return postWithToken(null, url, keysAndValues);
    }

    /** A form POST with the X-AUTH-TOKEN header (none if null); the answer's body. */
    public static String postWithToken(String token, String url, String... keysAndValues) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url).post(form.build());
        if (token != null) request.header(NetConfig.TOKEN, token);
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controller = c;
        current = c.get();
        idle();
        return c.get();
    }

    /** Opens the activity the current screen started last, as the phone would; null if none. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
        if (next == null) return null;
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pulls a SmartRefreshLayout up (its load-more gesture); the list inside must be at its end. */
    public static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass on the phone: the main looper's clock and the wall clock together (RxJava's periodic
     * timers, such as the launcher's countdown, reckon with the wall clock).
     */
    public static void advance(long millis) {
        for (long done = 0; done < millis; done += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets time pass, 200 ms at a time, until the condition holds (up to 8 s), for timers such as the payment poll. */
    public static boolean advanceUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) advance(200);
        return condition.getAsBoolean();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        idle();
        return condition.getAsBoolean();
    }

    /** Runs the main looper until the app's own network calls have all answered and been handled. */
    public static boolean settle() {
        okhttp3.Dispatcher d;
        try {
            java.lang.reflect.Field f = com.bt.smart.cargo_owner.utils.HttpOkhUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            d = ((okhttp3.OkHttpClient) f.get(com.bt.smart.cargo_owner.utils.HttpOkhUtils.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return waitUntil(() -> d.runningCallsCount() + d.queuedCallsCount() == 0 && idleThen(d));
    }

    private static boolean idleThen(okhttp3.Dispatcher d) {
        idle();
        return d.runningCallsCount() + d.queuedCallsCount() == 0;
    }

    /** The texts of the visible text views of a screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
            else if (((TextView) v).getHint() != null) out.add("[" + ((TextView) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
