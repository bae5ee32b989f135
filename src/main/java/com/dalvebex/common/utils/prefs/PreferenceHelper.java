/*
 * Wraps a private SharedPreferences file named "device" behind static getters and setters, with
 * list support built on a single delimited string. setContext must be called before the first
 * access, because getPrefs lazily opens the file from that context and then caches it. Scalar puts
 * use commit and return whether the write succeeded, while list puts, removeKey and clear use
 * apply and return nothing. Lists are joined and split with a fixed multi-character separator, so
 * list elements must not contain it.
 */
package com.dalvebex.common.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 保存在应用沙盒路径下的 sp
 **/

public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    protected static SharedPreferences prefs;

    /**
     * Only read the first time getPrefs runs; changing it later does not switch files, since prefs
     * is already cached.
     */
    protected static Context context;

    public static void setContext(Context context) {
        PreferenceHelper.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = getContext().getSharedPreferences(
                    "device",
                    Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * For example, [1, 2, 3] is stored as the three numbers joined by this separator. An absent
     * key reads back as an empty list, because splitting an empty string yields no items.
     */
    private static final String SEPARATOR = "‚‗‚";

    /**
     * 从 sp 中读取 IntList 数据
     */
    public static ArrayList<Integer> getIntList(String key) {
        String items = getPrefs().getString(key, "");
        ArrayList<String> stringList = new ArrayList<>(Arrays.asList(TextUtils.split(items, SEPARATOR)));
        ArrayList<Integer> res = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            // parseInt throws NumberFormatException if the stored text is not a separator-joined
            // list of ints.
            res.add(Integer.parseInt(stringList.get(i)));
        }
        return res;
    }

    /**
     * 从 sp 中读取 LongList 数据
     */
    public static ArrayList<Long> getLongList(String key) {
        String items = getPrefs().getString(key, "");
        ArrayList<String> stringList = new ArrayList<>(Arrays.asList(TextUtils.split(items, SEPARATOR)));
        ArrayList<Long> res = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            res.add(Long.parseLong(stringList.get(i)));
        }
        return res;
    }

    /**
     * 删除 sp 中的数据
     */
    public static void removeKey(String key) {
        getPrefs().edit().remove(key).apply();
    }

    /**
     * sp 中是否包含相应的 key
     */
    public static boolean contains(String key) {
        return getPrefs().contains(key);
    }

    public static boolean putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        // commit writes synchronously and returns false when the write fails.
        return editor.commit();
    }

    public static String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    /**
     * 保存 LongList
     */
    public static void putLongList(String key, ArrayList<Long> intList) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Elements are written as their decimal text, so getLongList can parse them back.
        String values = TextUtils.join(SEPARATOR, intList.toArray(new Long[intList.size()]));
        editor.putString(key, values);
        // apply queues the disk write, so there is no success result; the new value is visible to
        // readers at once.
        editor.apply();
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static boolean putFloat(String key, float value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return getPrefs().getFloat(key, defValue);
    }

    /**
     * 保存 StringList
     */
    public static void putStringList(String key, List<String> list) {
        SharedPreferences.Editor editor = getPrefs().edit();
        String values = TextUtils.join(SEPARATOR, list.toArray(new String[list.size()]));
        editor.putString(key, values);
        editor.apply();
    }

    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 从 sp 中获取 BooleanList 数据
     */
    public static ArrayList<Boolean> getBooleanList(String key) {
        ArrayList<String> stringList = getStringList(key);
        ArrayList<Boolean> res = new ArrayList<>();
        for (String items : stringList) {
            // Any stored text other than exactly "true", such as "True" or "1", reads back as
            // false.
            if (items.equals("true")) {
                res.add(true);
            } else {
                res.add(false);
            }
        }
        return res;
    }

    public static boolean putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 保存 BooleanList 数据
     */
    public static void putBooleanList(String key, ArrayList<Boolean> booleanList) {
        ArrayList<String> res = new ArrayList<>();
        for (Boolean b : booleanList) {
            // Elements must be non-null, because unboxing a null Boolean throws.
            if (b) {
                res.add("true");
            } else {
                res.add("false");
            }
        }
        putStringList(key, res);
    }

    public static boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * 从 sp 中读取 StringList 数据
     */
    public static ArrayList<String> getStringList(String key) {
        String items = getPrefs().getString(key, "");
        return new ArrayList<>(Arrays.asList(TextUtils.split(items, SEPARATOR)));
    }

    /**
     * 清空 sp 中的所有数据
     */
    public static void clear() {
        getPrefs().edit().clear().apply();
    }

    /**
     * 保存 IntList
     */
    public static void putIntList(String key, ArrayList<Integer> intList) {
        SharedPreferences.Editor editor = getPrefs().edit();
        String values = TextUtils.join(SEPARATOR, intList.toArray(new Integer[intList.size()]));
        editor.putString(key, values);
        editor.apply();
    }


    /**
     * The put and get overloads below only pick the typed method by argument type. put(key, 5)
     * resolves to the long version because no int overload exists here, so the value must be read
     * back with getLong.
     */
    public static boolean put(String key, boolean value) {
        return putBoolean(key, value);
    }

    public static boolean put(String key, long value) {
        return putLong(key, value);
    }

    public static boolean get(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static long get(String key, long defValue) {
        return getLong(key, defValue);
    }

    /**
     * Uses the same delimited format as putStringList, so the list can be read back with getList
     * or getStringList.
     */
    public static void putList(String key, List<String> list) {
        putStringList(key, list);
    }

    public static ArrayList<String> getList(String key) {
        return getStringList(key);
    }
}
