package com.norrobex.config;

import android.content.Context;
import android.content.SharedPreferences;

import jb.activity.mbook.NorroBexApplicationLike;

/** The reading settings the user chose, kept in the "mbook_read" preferences. */
public class PageModeManager {

    private static final PageModeManager INSTANCE = new PageModeManager();

    public static PageModeManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return NorroBexApplicationLike.getAppContext().getSharedPreferences("mbook_read", Context.MODE_PRIVATE);
    }

    public void save(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void save(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void setPageMode(String name) {
        prefs().edit().putString("pageMode", name).apply();
    }

    public void setVolumeFlip(boolean on) {
        save("volumeFlip", on);
    }

    int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    String getString(String key, String def) {
        return prefs().getString(key, def);
    }
}
