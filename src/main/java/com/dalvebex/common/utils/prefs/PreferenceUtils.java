package com.dalvebex.common.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 关于 SharedPreferences 的工具类
 * */

public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    /**
     * Set on the first getPrefs call and kept, so a later setContext does not switch the instance.
     */
    protected static SharedPreferences prefs;

    protected static Context context;

    /**
     * 设置默认的上下文
     * */
    public static void setContext(Context context) {
        // Call before any read or write, since getPrefs hands this context straight to
        // PreferenceManager.
        PreferenceUtils.context = context;
    }

    /**
     * 获取默认的上下文
     * */
    public static Context getContext() {
        return context;
    }

    /**
     * 获取 Preference 实例
     * */
    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            // The app's default preferences file, not the "device" file that PreferenceHelper
            // uses.
            prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        }
        return prefs;
    }

    /**
     * Lists are kept as one string joined by this separator. An element that contains it comes
     * back split into several.
     */
    private static final String SEPARATOR = "‚‗‚";

    /**
     * 获取 Integer 型的数组
     * @param key key
     * */
    public static ArrayList<Integer> getIntList(String key) {
        // A missing key yields "", which splits into nothing and gives an empty list. A
        // non-numeric element throws NumberFormatException.
        String items = getPrefs().getString(key, "");
        ArrayList<String> stringList = new ArrayList<>(Arrays.asList(TextUtils.split(items, SEPARATOR)));
        ArrayList<Integer> res = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            res.add(Integer.parseInt(stringList.get(i)));
        }
        return res;
    }

    /**
     * 获取  Long 型的数组
     * @param key key
     * */
    public static ArrayList<Long> getLongList(String key) {
        // Same stored format as the int list. A value outside the long range throws
        // NumberFormatException.
        String items = getPrefs().getString(key, "");
        ArrayList<String> stringList = new ArrayList<>(Arrays.asList(TextUtils.split(items, SEPARATOR)));
        ArrayList<Long> res = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            res.add(Long.parseLong(stringList.get(i)));
        }
        return res;
    }

    /**
     * 移除 key 对应的值
     * @param key key
     * */
    public static void removeKey(String key) {
        getPrefs().edit().remove(key).apply();
    }

    /**
     * 判断是否包含指定的 key
     * @param key key
     * */
    public static boolean contains(String key) {
        return getPrefs().contains(key);
    }

    /**
     * 存储 String 型
     *
     * @param key key
     * @param value value
     * */
    public static boolean putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        // commit blocks until written and returns the result. The list setters, removeKey and
        // clear use apply instead and return nothing.
        return editor.commit();
    }

    /**
     * 读取 String 型
     *
     * @param key key
     * @param defValue 未传值时的默认值
     * */
    public static String getString(String key, String defValue) {
        // Reading a key stored under another type throws ClassCastException, as with every typed
        // getter here.
        return getPrefs().getString(key, defValue);
    }

    /**
     * 获取 boolean 值
     *
     * @param key key
     * @param defValue 默认值
     * */
    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    /**
     * 保存 Long 型的数据
     *
     * @param key  key
     * @param intList LIst
     * */
    public static void putLongList(String key, ArrayList<Long> intList) {
        SharedPreferences.Editor editor = getPrefs().edit();
        String values = TextUtils.join(SEPARATOR, intList.toArray(new Long[intList.size()]));
        editor.putString(key, values);
        editor.apply();
    }

    /**
     * 获取 int型的数据
     * @param key key
     * @param defValue 默认值
     * */
    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    /**
     * 保存 float 型的数据
     * @param key key
     * @param value value
     * */
    public static boolean putFloat(String key, float value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    /**
     * 读取 long 型数据
     * */
    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    /**
     * 读取 float 型数据
     * */
    public static float getFloat(String key, float defValue) {
        return getPrefs().getFloat(key, defValue);
    }

    /**
     * 保存 StringList
     * @param key key
     * @param list String list
     * */
    public static void putStringList(String key, List<String> list) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // An empty list and a list of one empty string both store "", and both read back as an
        // empty list.
        String values = TextUtils.join(SEPARATOR, list.toArray(new String[list.size()]));
        editor.putString(key, values);
        editor.apply();
    }

    /**
     * 保存 boolean 值
     * @param key key
     * @param value value
     * */
    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 获取 BooleanList
     * @param key key
     * */
    public static ArrayList<Boolean> getBooleanList(String key) {
        ArrayList<String> stringList = getStringList(key);
        ArrayList<Boolean> res = new ArrayList<>();
        for (String items : stringList) {
            // Only the exact text "true" reads as true. Anything else, including other casing,
            // reads as false.
            if (items.equals("true")) {
                res.add(true);
            } else {
                res.add(false);
            }
        }
        return res;
    }

    /**
     * 保存 int 型的数据
     *
     * @param key  key
     * @param value value
     * */
    public static boolean putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 保存 Boolean 型的数据
     *
     * @param key  key
     * @param booleanList boolean list
     * */
    public static void putBooleanList(String key, ArrayList<Boolean> booleanList) {
        ArrayList<String> res = new ArrayList<>();
        for (Boolean b : booleanList) {
            if (b) {
                res.add("true");
            } else {
                res.add("false");
            }
        }
        // Stored through putStringList, so boolean lists share the string list format and can also
        // be read with getStringList.
        putStringList(key, res);
    }

    /**
     * 保存 long 型的数据
     *
     * @param key key
     * @param value value
     * */
    public static boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * 获取 string list 数据
     * @param key  key
     * */
    public static ArrayList<String> getStringList(String key) {
        String items = getPrefs().getString(key, "");
        return new ArrayList<>(Arrays.asList(TextUtils.split(items, SEPARATOR)));
    }

    /**
     * 清空 Preference
     * */
    public static void clear() {
        getPrefs().edit().clear().apply();
    }

    /**
     * 保存 Int list型的数据
     *
     * @param key  key
     * @param intList list
     * */
    public static void putIntList(String key, ArrayList<Integer> intList) {
        SharedPreferences.Editor editor = getPrefs().edit();
        String values = TextUtils.join(SEPARATOR, intList.toArray(new Integer[intList.size()]));
        editor.putString(key, values);
        editor.apply();
    }


    public static boolean put(String key, String value) {
        return putString(key, value);
    }

    public static boolean put(String key, int value) {
        return putInt(key, value);
    }

    public static boolean put(String key, long value) {
        return putLong(key, value);
    }

    public static boolean put(String key, float value) {
        return putFloat(key, value);
    }

    public static boolean put(String key, boolean value) {
        return putBoolean(key, value);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void remove(String key) {
        removeKey(key);
    }
}
