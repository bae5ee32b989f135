/*
 * Presenter contract for the web-view screen, adding nothing beyond MvpPresenter for WebViewView.
 */
package com.dalvebex.tongzhuogame.ui.web_view.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface WebViewPresenter extends MvpPresenter<WebViewView> {

}
