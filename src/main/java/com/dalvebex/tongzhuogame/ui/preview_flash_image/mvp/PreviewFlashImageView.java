/*
 * Extends MvpPresenter over PreviewFlashImagePresenter, adding operations to mark a message image
 * expired and to watch for screenshots in a conversation.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface PreviewFlashImageView extends MvpPresenter<PreviewFlashImagePresenter> {
    void markImageExpired(String messageId);

    void watchScreenshots(Activity activity, String conversationId);
}
