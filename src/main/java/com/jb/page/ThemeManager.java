package com.jb.page;

import android.app.Activity;

import com.jb.reader.settings.SettingConstants;
import com.jb.reader.theme.ThemeConfig;

import java.util.ArrayList;

/** The reading themes to choose from, and the one chosen (SettingConstants.currentTheme). */
public class ThemeManager {

    private static ThemeManager instance;

    public final ArrayList<ThemeConfig> themes = new ArrayList<>();

    private ThemeManager() {
        themes.add(new ThemeConfig(0, 0xFFF5F0E1, 0xFF333333, 0xFFE0574C, 0xFFDDD6C4));
        themes.add(new ThemeConfig(1, 0xFFCCE8CF, 0xFF2B3A2C, 0xFFE0574C, 0xFFB6D1B9));
        themes.add(new ThemeConfig(2, 0xFFFFFFFF, 0xFF222222, 0xFFE0574C, 0xFFE5E5E5));
        themes.add(new ThemeConfig(3, 0xFF1C1C1C, 0xFF7A7A7A, 0xFFE0574C, 0xFF2E2E2E));
    }

    public static synchronized ThemeManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public static ThemeConfig getTheme(Activity activity) {
        for (ThemeConfig t : getInstance(activity).themes) {
            if (t.themeId == SettingConstants.currentTheme) {
                return t;
            }
        }
        return getInstance(activity).themes.get(0);
    }

    /** The screen that used the themes is gone; the list is built again for the next. */
    public void release() {
        synchronized (ThemeManager.class) {
            instance = null;
        }
    }
}
