package com.dalvebex.tongzhuogame.ui.splash.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View contract driven by SplashPresenter; each method is one screen update.
 */
public interface SplashView extends MvpView {

    void showCountdown(long countdown);

    void showMessage(String message);

    void showError(String error);

    void showTips();

    void goToMain();

    void showSplashAd();

    void showRemainingTime(long remainingTime);

    void showDelay(long delayTime);

    void setLoginEnabled(boolean enable);

    void hideLoading();
}
