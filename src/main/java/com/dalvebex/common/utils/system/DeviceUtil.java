package com.dalvebex.common.utils.system;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Some makers let the user hide the navigation bar; each keeps that choice in its own global
 * setting.
 */
public final class DeviceUtil {

    private static final String HUAWEI_NAV_BAR_HIDDEN = "navigationbar_is_min";
    private static final String XIAOMI_NAV_BAR_HIDDEN = "force_fsg_nav_bar";

    private DeviceUtil() {
    }

    public static boolean canHideNavigationBar() {
        return hiddenSettingName() != null;
    }

    public static boolean isNavigationBarHidden(Context context) {
        String setting = hiddenSettingName();
        return setting != null && Settings.Global.getInt(context.getContentResolver(), setting, 0) != 0;
    }

    private static String hiddenSettingName() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("huawei") || maker.contains("honor")) {
            return HUAWEI_NAV_BAR_HIDDEN;
        }
        if (maker.contains("xiaomi")) {
            return XIAOMI_NAV_BAR_HIDDEN;
        }
        return null;
    }
}
