/*
 * Presenter contract with a single call that sets a boolean flag.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface HomeFlagPresenter extends MvpPresenter<HomeFlagView> {

    void setFlag(boolean flag);
}
