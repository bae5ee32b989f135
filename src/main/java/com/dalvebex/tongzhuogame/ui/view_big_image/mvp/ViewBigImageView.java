package com.dalvebex.tongzhuogame.ui.view_big_image.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The image viewers' side: onStoragePermissionGranted saves the picked image once storage permission is granted,
 * onStoragePermissionDenied points the user to settings when it is denied.
 */
public interface ViewBigImageView extends MvpView {
    void onStoragePermissionGranted();

    void onStoragePermissionDenied();
}
