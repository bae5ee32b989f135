/*
 * Holds the process-wide Context, Gson and EventBus that init stores in static fields, and passes
 * the same Context on to a set of helper classes. init must run before isIntentResolvable, the
 * only method here that reads those fields. The other methods are static helpers that keep no
 * state: device and package queries through Android system services, stack-trace formatting,
 * reverse map lookup, list copying and device naming. getVersionName, versionName and
 * getAppVersion all return the value AppInfo gives.
 */
package com.dalvebex.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.device.Installation;
import com.dalvebex.common.utils.prefs.KeyValueStore;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.TZApiErrorProcessor;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class AppVersionUtils {

    /**
     * Set only by init and null until then, which makes isIntentResolvable throw.
     */
    protected static Context appContext;
    protected static Gson gson;
    protected static EventBus eventBus;

    private AppVersionUtils() {

    }

    /**
     * Stores the three shared objects, then initialises each helper with the given context.
     * Calling it again replaces the stored values.
     */
    public static void init(Context context, Gson gson, EventBus eventBus) {
        AppVersionUtils.appContext = context;
        AppVersionUtils.gson = gson;
        AppVersionUtils.eventBus = eventBus;
        FileDownloader.init(context);
        PreferenceUtils.setContext(context);
        PreferenceHelper.setContext(context);
        TZApiErrorProcessor.init(context, eventBus);
        DateUtils.setContext(context);
        SoftKeyboardUtils.setContext(context);
        DisplayUtils.setContext(context);
        ToastUtils.initToast(context);
        Installation.init(context);
        KeyValueStore.init(context);
    }

    /**
     * Returns JSON with the keys mac and device_id. device_id is picked through a fallback chain:
     * telephony device ID, then Wi-Fi MAC, then the secure ANDROID_ID setting. Any exception, such
     * as a SecurityException when phone-state permission is missing or a null system service, is
     * printed and gives null instead of JSON.
     */
    public static String getDeviceInfoJson(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String mac = wm.getConnectionInfo().getMacAddress();
            json.put("mac", mac);
            // A null or empty device ID falls through to the MAC, and a null or empty MAC falls
            // through to ANDROID_ID.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins each element's toString with a trailing newline. Both null and an empty array give an
     * empty string.
     */
    public static String stackTraceToString(StackTraceElement[] stackTrace) {
        if (stackTrace == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement individualElement : stackTrace) {
            sb.append(individualElement.toString());
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Collects every key whose value equals the given one, using equals, or a null check when
     * value is null. Example: {a=1, b=2, c=1} with value 1 gives {a, c}. No match gives an empty
     * set, while a null map gives null.
     */
    public static <T, E> Set<T> getKeysByValue(Map<T, E> map, E value) {
        if (map == null) {
            return null;
        }
        Set<T> keys = new HashSet<>();
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (value == null) {
                if (entry.getValue() == null) {
                    keys.add(entry.getKey());
                }
            } else if (value.equals(entry.getValue())) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }

    /**
     * Detects a Robolectric test run by whether its main class can be loaded from the classpath.
     */
    public static boolean isRobolectric() {
        boolean testing;
        try {
            testing = Class.forName("org.robolectric.Robolectric") != null;
        } catch (ClassNotFoundException e) {
            testing = false;
        }
        return testing;
    }

    /**
     * Replaces the contents of list with the elements of anotherList, in order. If either is null,
     * nothing changes. Passing the same list twice leaves it empty, since clear runs before the
     * copy loop.
     */
    public static void copyList(List list, List anotherList) {
        if (list != null && anotherList != null) {
            list.clear();
            for (int i = 0; i < anotherList.size(); i++) {
                list.add(anotherList.get(i));
            }
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive. Manufacturer "samsung" with model "SM-G900" gives
        // "Samsung SM-G900", while a model that already starts with the manufacturer name is
        // returned alone, capitalised.
        if (model != null && model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * Upper-cases only the first character and leaves the rest as is. Null or empty input gives an
     * empty string.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * Reports whether some activity can handle the intent, using the context stored by init. A
     * null intent gives false, and calling before init throws IllegalArgumentException.
     */
    public static boolean isIntentResolvable(Intent intent) {
        if (appContext == null) {
            throw new IllegalArgumentException("activity should not be null");
        }

        return intent != null
                && intent.resolveActivity(appContext.getPackageManager()) != null;
    }

    /**
     * Reads the versionCode of this app's own package. If the package manager cannot find it, the
     * exception is printed and 1 is returned.
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * True only when the package manager returns info for the name. A null context, an empty name
     * or a NameNotFoundException gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            if (context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * Gives the same output as stackTraceToString: one line per element, and an empty string for
     * null or empty input.
     */
    public static String formatStackTrace(StackTraceElement[] stackTraceEles) {
        StringBuilder builder = new StringBuilder();
        if (stackTraceEles != null && stackTraceEles.length > 0) {
            for (StackTraceElement element : stackTraceEles) {
                builder.append(element.toString());
                builder.append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * This app's version name, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        return AppInfo.getVersionName(context);
    }

    /**
     * Alias of getVersionName, as is getAppVersion below.
     */
    public static String versionName(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }
}
