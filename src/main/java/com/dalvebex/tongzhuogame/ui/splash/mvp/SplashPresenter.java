/*
 * Presenter contract for the splash screen, paired with SplashView, with entry points for app
 * start, a loaded Self, and the launch intent.
 */
package com.dalvebex.tongzhuogame.ui.splash.mvp;

import android.content.Intent;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.types.Self;

public interface SplashPresenter extends MvpPresenter<SplashView> {

    void appStart();

    void onSelfLoaded(Self self);

    void recordUri(Intent initIntent);

    void goToIntentDirect(Intent initIntent);
}
