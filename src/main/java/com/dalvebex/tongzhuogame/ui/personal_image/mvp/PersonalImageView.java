package com.dalvebex.tongzhuogame.ui.personal_image.mvp;

import com.dalvebex.model.common.PersonalImageInfo;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * The personal image picker: the images offered, the current one, and the outcome of saving.
 */
public interface PersonalImageView extends MvpView {

    void showImages(List<PersonalImageInfo> imageList);

    void showPreview(String id);

    void setPersonalityImageId(String id);

    void onImageSaved(String file);

    void showGenderHint();

    void showVipDialog();
}
