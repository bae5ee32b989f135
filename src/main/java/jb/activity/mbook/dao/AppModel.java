/*
 * Wraps one private SharedPreferences file named "gg_setting" behind a lazily created shared
 * instance. It offers typed get and put helpers and a per-book activity flag. Each put method
 * opens its own editor and writes a single key. The caller chooses a synchronous commit or an
 * asynchronous apply. Read methods fall back to "", 0 or false when a key is absent. Several
 * public key constants name the cached feed and update JSON entries that callers store here.
 */
package jb.activity.mbook.dao;

import android.content.Context;
import android.content.SharedPreferences;

public class AppModel {

    /**
     * 首页推荐
     */
    public static final String GG_FEED_BASE = "gg_feed_base";

    /**
     * 搜索
     */
    public static final String GG_FEED_SEARCH = "gg_feed_search";

    /**
     * 首页推荐
     */
    public static final String GG_FEED_HOME_RECOM = "gg_feed_home_recom";

    /**
     * 首页排行
     */
    public static final String GG_FEED_HOME_SORT = "gg_feed_home_sort";

    /**
     * 书架推荐
     */
    public static final String GG_FEED_SHELF_RECOM = "gg_feed_shelf_recom";


    /**
     * 用户是否进行某些活动
     * key=gg_account_act+bookid
     */
    public static final String GG_ACCOUNT_ACT = "gg_account_act";

    /**
     * 更新缓存，当天的
     */
    public static final String GG_UPDATE_CACHE_DAY_JSON = "gg_update_cache_day_json";
    /**
     * 更新缓存，上一天的
     */
    public static final String GG_UPDATE_CACHE_LAST_DAY_INTERVAL_JSON = "gg_update_cache_last_day_interval_json";
    /**
     * 更新缓存，所有的
     */
    public static final String GG_UPDATE_CACHE_JSON = "gg_update_cache_json";


    /**
     * 配置文件名
     */
    private static final String GG_SP_BASE = "gg_setting";
    /**
     * Created on the first getInstance call; the Context given to later calls is ignored.
     */
    private static AppModel appModel;

    private SharedPreferences mSharePreference;

    /**
     * Opens the preferences file once; every accessor reads and writes through this same instance.
     */
    AppModel(Context context) {
        mSharePreference = context.getSharedPreferences(GG_SP_BASE, Context.MODE_PRIVATE);
    }

    public static AppModel getInstance(Context context) {
        if (appModel == null) {
            appModel = new AppModel(context);
        }
        return appModel;
    }


    /**
     * With isCommit true the write is committed synchronously before returning; otherwise apply
     * queues it asynchronously. The same rule holds for putInt and putBoolean.
     */
    public void putString(String key, String value, boolean isCommit) {
        SharedPreferences.Editor edit = mSharePreference.edit().putString(key, value);
        if (isCommit) {
            edit.commit();
        } else {
            edit.apply();
        }
    }

    public String getString(String key) {
        // Returns an empty string when the key is missing, so absence and a stored "" look the
        // same.
        return mSharePreference.getString(key, "");
    }

    public void putInt(String key, int value, boolean isCommit) {
        SharedPreferences.Editor edit = mSharePreference.edit().putInt(key, value);
        if (isCommit) {
            edit.commit();
        } else {
            edit.apply();
        }
    }

    public int getInt(String key) {
        return mSharePreference.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return mSharePreference.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharePreference.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value, boolean isCommit) {
        SharedPreferences.Editor edit = mSharePreference.edit().putBoolean(key, value);
        if (isCommit) {
            edit.commit();
        } else {
            edit.apply();
        }
    }

    /**
     * 记录用户的行为，已经进行了某种活动
     */
    public void recordUserAct(int bookid) {
        // Key is the prefix plus the id, e.g. bookid 42 gives "gg_account_act42". The flag is
        // committed synchronously.
        putBoolean(GG_ACCOUNT_ACT + bookid, true, true);
    }

    /**
     * 返回用户是否已经进行了某种活动
     */
    public boolean isRecordAct(int bookid) {
        // Reads the same key as recordUserAct and yields false for books never recorded.
        return getBoolean(GG_ACCOUNT_ACT + bookid);
    }

}
