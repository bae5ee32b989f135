package com.dalvebex.tongzhuogame.ui.profile_setting.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.UserSetting;

/**
 * Receives the loaded settings or a load failure, plus the two toggle states.
 */
public interface ProfileSettingView extends MvpView {

    void showUserSetting(UserSetting settings);

    void onSettingLoadFailed();

    void setNotifyEnabled(boolean notifyEnabled);

    void setPrivacyEnabled(boolean privacyEnabled);
}
