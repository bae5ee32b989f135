/*
 * Marker interface extending MvpView, with no methods of its own.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PreviewFlashImagePresenter extends MvpView {}
