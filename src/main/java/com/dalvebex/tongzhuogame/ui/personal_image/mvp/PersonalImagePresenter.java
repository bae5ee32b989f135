package com.dalvebex.tongzhuogame.ui.personal_image.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Loads the personal images and the user's current one, and saves a new choice.
 */
public interface PersonalImagePresenter extends MvpPresenter<PersonalImageView> {

    void loadPersonalImages();

    void loadCurrentImage();

    void saveImage(String id);
}
