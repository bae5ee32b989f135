/*
 * Presenter operations for another user's profile settings, keyed by user id: load the settings,
 * block or unblock the user, or remove a following or follower link.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ProfileSettingPresenterContract extends MvpPresenter<ProfileSettingView> {

    void loadUserSetting(long toUId);

    void unblockUser(long userId);

    void deleteFollowing(long uid);

    void deleteFollower(long uid);

    void blockUser(long userId);
}
