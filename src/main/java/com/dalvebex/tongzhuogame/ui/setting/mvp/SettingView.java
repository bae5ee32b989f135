package com.dalvebex.tongzhuogame.ui.setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.VersionInfo;
import com.dalvebex.model.user_info.types.MyselfSetting;

public interface SettingView extends MvpView {

    void onCacheCleared();

    void onLogoutFailure();

    void onLogoutSuccess();

    void onUpdateSettingFailure();

    /**
     * locationToggled is passed along with the data, letting the view decide whether to clear its
     * loading state.
     */
    void showMyselfSetting(boolean locationToggled, MyselfSetting myselfSetting);

    void showCacheSize(String cacheSize);

    void showVersionInfo(VersionInfo versionInfo);
}
