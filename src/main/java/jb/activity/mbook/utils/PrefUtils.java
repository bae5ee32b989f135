package jb.activity.mbook.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/** The reader's preferences: "mbook" for single values, and named files for grouped ones. */
public class PrefUtils {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("mbook", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String file, String key, int def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, def);
    }

    public static void putInt(Context context, String file, String key, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static boolean isVip(Context context) {
        return getPrefs(context).getBoolean("vip", false);
    }

    public static void setNightMode(Context context, boolean night) {
        getPrefs(context).edit().putBoolean("night_mode", night).apply();
    }

    public static boolean isNightMode(Context context) {
        return getPrefs(context).getBoolean("night_mode", false);
    }

    public static int getSkinId(Context context) {
        return getPrefs(context).getInt("skin_id", 0);
    }

    public static int getSkinType(Context context) {
        return getPrefs(context).getInt("skin_type", 0);
    }

    /** The stored choice, else the current locale. */
    public static Locale getLocale(Context context) {
        String tag = getPrefs(context).getString("locale", "");
        if (tag.length() == 0) {
            return LocaleManager.getInstance().getLocale();
        }
        String[] p = tag.split("_");
        return p.length > 1 ? new Locale(p[0], p[1]) : new Locale(p[0]);
    }
}
