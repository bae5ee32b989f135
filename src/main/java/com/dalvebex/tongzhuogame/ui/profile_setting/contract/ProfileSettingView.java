package com.dalvebex.tongzhuogame.ui.profile_setting.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.UserSetting;

/**
 * Receives the loaded settings, the block state after a block or unblock, or the failure of one.
 */
public interface ProfileSettingView extends MvpView {

    void showUserSetting(UserSetting settings);

    void onBlockFailed();

    void showBlocked(boolean blocked);

    void setPrivacyEnabled(boolean privacyEnabled);
}
