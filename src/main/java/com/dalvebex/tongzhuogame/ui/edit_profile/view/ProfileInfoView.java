/*
 * Presenter contract for a ProfileDetailView covering avatar and feature image uploads, region
 * lookup by province, city and area, and updates to location, gender, birthday, username and the
 * feature image list.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

public interface ProfileInfoView extends MvpPresenter<ProfileDetailView> {
    void uploadFeatureImage(String filePath);

    void loadRegionName(String province, String city, String area);

    void loadRegion(String province, String city, String area);

    void updateLocation(String province, String city, String district);

    void updateGender(int gender);

    void getFirstCoinInfo();

    void loadUserTags(long userId);

    void updateFeatureImages(List<String> featureImages);

    void observeSelfInfo();

    void uploadAvatar(String filePath);

    void updateBirthday(String birthday);

    void updateUsername(String username);
}
