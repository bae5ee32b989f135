package com.dalvebex.common.utils.system;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * True when this app's process is the one the user sees.
     */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Gives the activity its full-screen theme (content under the status bar) where the platform
     * can draw that, before the activity's super.onCreate; true when applied.
     */
    public static boolean applyFullscreenTheme(Activity activity, int themeRes) {
        if (!needsTopOffset(activity)) {
            return false;
        }
        activity.setTheme(themeRes);
        return true;
    }

    public static boolean setFullscreenTheme(Activity activity, int themeRes) {
        return applyFullscreenTheme(activity, themeRes);
    }

    public static boolean isFullscreenTheme(Activity activity, int themeRes) {
        return applyFullscreenTheme(activity, themeRes);
    }

    public static boolean hasFullscreenTheme(Activity activity, int themeRes) {
        return applyFullscreenTheme(activity, themeRes);
    }

    public static boolean isTheme(Activity activity, int themeRes) {
        return applyFullscreenTheme(activity, themeRes);
    }

    public static boolean hasTheme(Activity activity, int themeRes) {
        return applyFullscreenTheme(activity, themeRes);
    }

    public static boolean hasFeature(Activity activity, int themeRes) {
        return applyFullscreenTheme(activity, themeRes);
    }

    /**
     * True where content is drawn under a transparent status bar, so headers need room for it.
     */
    public static boolean needsTopOffset(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * True when the user switched animations off (animator duration scale 0).
     */
    public static boolean isAnimationDisabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ValueAnimator.areAnimatorsEnabled();
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<? extends Service> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
