package com.dalvebex.tongzhuogame.ui.setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.VersionInfo;
import com.dalvebex.model.user_info.types.MyselfSetting;

public interface SettingView extends MvpView {

    void hideLoading();

    void showLoading();

    void onLogoutSuccess();

    void onLogoutFailure();

    /**
     * isShowLoading is passed along with the data, letting the view decide whether to clear its
     * loading state.
     */
    void showMyselfSetting(boolean isShowLoading, MyselfSetting myselfSetting);

    /**
     * Receives a message string only, with no error type or code.
     */
    void showError(String error);

    void showVersionInfo(VersionInfo versionInfo);
}
