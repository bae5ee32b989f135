package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

/**
 * Presenter contract bound to a ProfileDetailView, despite the View in its name.
 */
public interface ProfileInfoView extends MvpPresenter<ProfileDetailView> {
    void showName(String name);

    void showProfile(String locationCode, String locationName, String bio);

    void showBirthday(String birthdayDate, String birthdayConstellation, String birthdayAge);

    void showLocation(String locationCode, String locationName, String slogan);

    void showGender(int gender);

    /**
     * This is an action request, unlike the show methods around it.
     */
    void getFirstCoinInfo();

    void showUserId(long userId);

    void showTags(List<String> names);

    void showSaving();

    void showPhone(String phone);

    void showEmail(String email);

    void showSignature(String signature);
}
