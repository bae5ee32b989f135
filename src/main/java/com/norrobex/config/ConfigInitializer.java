package com.norrobex.config;

import android.content.Context;

import com.norrobex.AppSettings;

/**
 * Reads the reading settings the user saved (PageModeManager) into AppSettings; a channel, when
 * given, replaces the SDK's own.
 */
public class ConfigInitializer {

    public void init(Context context, String channel) {
        if (channel != null) {
            AppSettings.channel = channel;
        }
        PageModeManager m = PageModeManager.getInstance();
        AppSettings.pageModeName = m.getString("pageMode", AppSettings.pageModeName);
        AppSettings.pageMode = AppSettings.pageModeName;
        AppSettings.volumeFlipEnabled = m.getBoolean("volumeFlip", AppSettings.volumeFlipEnabled);
        AppSettings.volumeKeyPaging = AppSettings.volumeFlipEnabled;
        AppSettings.useSystemLight = m.getBoolean("isSystemLight", AppSettings.useSystemLight);
        AppSettings.autoBrightness = AppSettings.useSystemLight;
        AppSettings.dayLight = m.getInt("BGLight_new", AppSettings.dayLight);
        AppSettings.nightLight = m.getInt("BGLightNight_new", AppSettings.nightLight);
        AppSettings.dayBrightness = AppSettings.dayLight;
        AppSettings.nightBrightness = AppSettings.nightLight;
        AppSettings.fontSize = (byte) m.getInt("FontSize", AppSettings.fontSize);
        AppSettings.skinMode = m.getInt("skinid", AppSettings.skinMode);
    }
}
