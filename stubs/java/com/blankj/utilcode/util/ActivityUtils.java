// Stand-in for blankj utilcode ActivityUtils: starts activities from the tracked resumed activity, else from the application.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {
    private static Application app;
    private static Activity top;

    private ActivityUtils() {
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    // 首次使用（或应用实例变化）时注册生命周期回调，记录最上层的 Activity
    private static Application app() {
        Application current = currentApplication();
        // Callbacks register only on first use, so an activity resumed earlier stays unseen and
        // the intent starts from the application in a new task; the library tracks activities from
        // app start.
        if (current != null && current != app) {
            app = current;
            top = null;
            current.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { top = a; }
                public void onActivityStarted(Activity a) { }
                public void onActivityResumed(Activity a) { top = a; }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) { if (top == a) top = null; }
            });
        }
        return app;
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(app(), clz));
    }

    public static void startActivity(Intent intent) {
        Application application = app();
        Activity activity = top;
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
