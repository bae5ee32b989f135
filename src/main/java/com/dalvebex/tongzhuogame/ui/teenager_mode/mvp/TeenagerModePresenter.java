/*
 * Presenter contract for the teenager mode screen; both calls send the given password with the
 * server request and report back through TeenagerModeView.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface TeenagerModePresenter extends MvpPresenter<TeenagerModeView> {

    void enableTeenagerMode(String password);

    void disableTeenagerMode(String password);
}
