/*
 * Callbacks through which the presenter reports whether a teenager mode change succeeded or
 * failed.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface TeenagerModeView extends MvpView {

    void success();

    void showError();
}
