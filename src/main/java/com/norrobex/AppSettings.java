package com.norrobex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import jb.activity.mbook.NorroBexApplicationLike;

/**
 * The reader's settings: display and paging values read by the screens as fields, and the
 * account values kept in the "mbook_settings" preferences.
 */
public class AppSettings {

    public static final String VPS = "1";
    public static final String CHANNEL = "sdk";
    public static String vps = VPS;
    public static String channel = CHANNEL;

    public static String imei = "";
    public static String imsi = "";
    public static String cachePath;

    /** 1 night, 2 day. */
    public static int skinMode = 2;
    public static int readMode = 2;
    public static boolean useSystemLight = true;
    public static boolean autoBrightness = true;
    public static int dayLight = 60;
    public static int nightLight = 20;
    public static int dayBrightness = 60;
    public static int nightBrightness = 20;
    public static boolean volumeFlipEnabled = false;
    public static boolean volumeKeyPaging = false;
    public static String pageModeName = "仿真翻页";
    public static String pageMode = pageModeName;
    public static byte fontSize = 20;
    public static boolean syncGuestShelf = true;

    private static SharedPreferences prefs() {
        return NorroBexApplicationLike.getAppContext().getSharedPreferences("mbook_settings", Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        return prefs().getString("userid", "");
    }

    public static void setUserId(String id) {
        prefs().edit().putString("userid", id).apply();
    }

    public static String getGgNum() {
        return getUserId();
    }

    public static String getGGNum() {
        return getUserId();
    }

    public static String getAccount() {
        return getUserId();
    }

    public static String getCoverUrl() {
        return prefs().getString("cover_url", "");
    }

    public static void setCoverUrl(String url) {
        prefs().edit().putString("cover_url", url).apply();
    }

    public static void setFontSize(int size) {
        fontSize = (byte) size;
        prefs().edit().putInt("font_size", size).apply();
    }

    public static void savePageMode(String name) {
        pageMode = name;
        prefs().edit().putString("page_mode", name).apply();
    }

    /** Clears the account values of the previous user. */
    public static void reset() {
        prefs().edit().remove("userid").remove("cover_url").apply();
    }

    public static String getChannel() {
        return channel;
    }

    public static String getEdition() {
        return "full";
    }

    public static String getProductType() {
        return "android";
    }

    public static String getVersion() {
        Context c = NorroBexApplicationLike.getAppContext();
        try {
            PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isHtmlMode() {
        return false;
    }

    public static boolean isBookshelfEnabled() {
        return true;
    }

    /** The SDK runs inside its host app, whose process it never ends. */
    public static boolean keepsProcessAlive() {
        return true;
    }
}
