/*
 * Presenter contract for the home banner, with init, bind, show, hide and destroy callbacks.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface HomeBannerPresenter extends MvpPresenter<HomeBannerView> {

    void onBannerInit();

    void onBannerBind();

    void onBannerDestroy();

    void onBannerShow();

    void onBannerHide();

}
