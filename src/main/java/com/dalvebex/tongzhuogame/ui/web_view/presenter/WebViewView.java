/*
 * View contract for the web-view screen; it declares no methods beyond those of MvpView.
 */
package com.dalvebex.tongzhuogame.ui.web_view.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface WebViewView extends MvpView {
}
