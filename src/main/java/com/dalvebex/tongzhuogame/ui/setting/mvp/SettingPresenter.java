package com.dalvebex.tongzhuogame.ui.setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SettingPresenter extends MvpPresenter<SettingView> {

    void loadSettings();

    void logout();

    /**
     * The meaning of limit and type is decided by the implementation; this interface does not
     * constrain them.
     */
    void updatePushSettings(boolean isChecked, int limit, int type);

    void checkAppUpdate();

    void loadVersionInfo();
}
