/*
 * Application subclass that, when the process starts, publishes itself and its application context
 * through static fields and sets isRelease from the manifest's debuggable flag. It then registers
 * lifecycle callbacks that track every live activity, and starts the third-party SDKs. The
 * remaining static fields form a process-wide store: other screens write them after login or
 * location and read them later, and nothing here resets them. exit() finishes whatever the tracked
 * list holds, so it depends on the callbacks registered in onCreate.
 */
package com.bt.smart.cargo_owner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局 Context 与登录后的用户信息，初始化友盟、Bugly、腾讯 X5。
 */
public class MyApplication extends Application {

    public static MyApplication application;
    public static Context AppContext;
    /** MainActivity 创建时写入 */
    public static Context appCompatContext;
    /**
     * True when FLAG_DEBUGGABLE is clear. It is set in onCreate before initSdk reads it, so
     * Bugly's debug switch follows the build.
     */
    public static boolean isRelease;

    // 登录后的用户信息
    public static String userName;
    public static String money;
    public static String paccountid;
    public static int userOrderNum;
    public static boolean checkFace;
    /** 新版本安装包地址 */
    public static String loadUrl;

    // 定位结果
    public static String province;
    public static String city;
    public static String district;

    /**
     * Activities created and not yet destroyed, in creation order. Only the callbacks registered
     * in onCreate add to it or remove from it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static Context getContext() {
        return AppContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        AppContext = getApplicationContext();
        isRelease = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        // Of these callbacks, only created and destroyed do any work; they keep the activities
        // list in step with the screens that are still alive.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        initSdk();
    }

    /** 第三方 SDK；其失败不影响应用启动 */
    private void initSdk() {
        try {
            // The Umeng key and the Bugly appId both come from JVM system properties. Bugly is
            // started only when its property is set, with debug mode on for debuggable builds.
            UMConfigure.preInit(this, System.getProperty("cargo.umengKey"), "cargo_owner");
            String buglyAppId = System.getProperty("cargo.buglyAppId");
            if (buglyAppId != null) {
                Bugly.init(this, buglyAppId, !isRelease);
            }
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean x5) {
                }
            });
        } catch (Throwable e) {
            // Any Throwable from SDK setup is caught here, including linkage errors as well as
            // exceptions. It is printed and swallowed so onCreate still completes.
            e.printStackTrace();
        }
    }

    /** 退出应用：关闭所有界面 */
    public static void exit() {
        // The loop iterates over a copy, so removals made by onActivityDestroyed cannot disturb
        // it. The clear() afterwards empties the list at once.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
