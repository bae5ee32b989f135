/*
 * Callbacks the profile-editing presenter uses to push data and outcomes to the screen: the user's
 * own profile, tags, coin info, region name and location, plus the results of uploads, saves,
 * nickname and gender changes, and sensitive-content checks.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.FirstCoinInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

public interface ProfileDetailView extends MvpView {

    void showSelf(Self u);

    void showUserTags(UserTags userTags);

    /**
     * Receives both the remote URL and the local file path of the uploaded avatar.
     */
    void showAvatarUploaded(String avatarUrl, String localPath);

    void showFeatureUploaded(String url, String filePath);

    void showContentSensitive();

    void showTopUpTips();

    void showSaved();

    void showRegionName(String regionName);

    void restoreNickname();

    void showCoinInfo(FirstCoinInfo firstCoinInfo);

    void showUploadImageFailed();

    void showLocation(RegionItem location);

    void onUsernameUpdated(String username);

    void onAvatarUploadStopped();

    void onGenderUpdateRefused();

    void onGenderUpdated();
}
