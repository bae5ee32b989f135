package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.FirstCoinInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

/**
 * The screen contract that the profile presenter drives.
 */
public interface ProfileDetailView extends MvpView {

    void showSelf(Self u);

    void showUserTags(UserTags userTags);

    /**
     * The name selects which field receives the value or the error.
     */
    void showField(String name, String value);

    void showFieldError(String name, String error);

    void showLoading();

    void hideLoading();

    void showSaved();

    void showError(String error);

    void showAvatarPicker();

    void showCoinInfo(FirstCoinInfo firstCoinInfo);

    void showRenameDialog();

    void showLocation(RegionItem location);

    void showBio(String slogan);

    void showEmpty();

    void showVoiceDemo();

    void showCropper();
}
