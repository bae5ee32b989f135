package com.dalvebex.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfo {

    private AppInfo() {
    }

    /**
     * This app's version name, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
