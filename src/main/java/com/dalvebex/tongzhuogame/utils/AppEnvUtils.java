/*
 * Environment checks: distribution-channel tests against the channel AppLike reports, detection of
 * a Robolectric test run by probing for its class, and StrictMode logging that is switched on only
 * in debug builds.
 */
package com.dalvebex.tongzhuogame.utils;

import android.os.StrictMode;

import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

public final class AppEnvUtils {

    private AppEnvUtils() {
    }

    public static boolean isMainstreamChannel() {
        // True only for the exact, case-sensitive channel names "huawei", "xiaomi" or "vivo".
        return AppLike.getInstance().getChannel().equals("huawei")
                || AppLike.getInstance().getChannel().equals("xiaomi")
                || AppLike.getInstance().getChannel().equals("vivo");
    }

    public static boolean isHuawei() {
        return AppLike.getInstance().getChannel().equals("huawei");
    }

    public static boolean isRobolectric() {
        try {
            // Class.forName either returns a class or throws, so when it is reached the null test
            // is always true; if the class is absent, the ClassNotFoundException yields false.
            return Class.forName("org.robolectric.Robolectric") != null;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void enableStrictMode() {
        if (AppConfigModule.IS_DEBUG) {
            // detectAll with penaltyLog only logs violations on this thread and in the VM; it does
            // not crash.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        }
    }
}
