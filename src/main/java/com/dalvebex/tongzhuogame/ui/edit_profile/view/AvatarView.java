package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.io.File;

/**
 * Presenter contract attached to a VoiceDemoView, not an avatar view.
 */
public interface AvatarView extends MvpPresenter<VoiceDemoView> {

    void showAvatarFile(File file);

    void showAvatarUrl(String url);

    void showAvatarError(String message);

    void hideAvatarLoading();

    void showCroppedAvatar(File targetFile);

    void showAvatarSaved();

    void showAvatarEmpty();
}
