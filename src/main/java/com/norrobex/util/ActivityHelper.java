package com.norrobex.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import com.norrobex.AppSettings;

import java.lang.ref.WeakReference;

/** Window and system settings the reader screens change, and the screen in front. */
public class ActivityHelper {

    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return current.get();
    }

    public static void setFullScreen(Activity activity, boolean full) {
        if (full) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Brightness 0-100, or a negative value for the system's own. */
    public static void setBrightness(Activity activity, float value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : Math.max(value, 1f) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    /** Keeps the screen on while reading; the timeout value is the system's. */
    public static void applyScreenTimeout(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setScreenOffTimeout(Activity activity, int timeout) {
        if (timeout > 0) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void beforeFinish(Activity activity) {
        setFullScreen(activity, false);
    }

    public static boolean hasPermission(String permission, Context context) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getVps(Context context) {
        return AppSettings.vps;
    }

    public static String getToken() {
        return AppSettings.getUserId();
    }
}
