/*
 * Mosby presenter contract for the settings screen, adding update check, logout, setting update
 * and cache actions.
 */
package com.dalvebex.tongzhuogame.ui.setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SettingPresenter extends MvpPresenter<SettingView> {

    void checkAppUpdate();

    void logout();

    void updateMyselfSetting(boolean locationToggled, int gameVoice, int shareLocation);

    void loadCacheSize();

    void clearCache();
}
