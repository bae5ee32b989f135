/*
 * Screen-side contract that the splash presenter drives: each method opens a destination (live
 * room, a home variant, profile, main) or updates the network hint or the login control.
 */
package com.dalvebex.tongzhuogame.ui.splash.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SplashView extends MvpView {

    void openLiveRoom(long roomId);

    void openHomeWithScheme(String scheme);

    void openHomeWithNotifyType(String notifyType);

    void routeLaunchIntent();

    void showNoNetworkHint();

    void goToMain();

    void openHomeWithCollaboration(long collaborationUid);

    void openProfile(long uid);

    void setLoginEnabled(boolean enable);

    void openHomeWithClawDollInvitation();
}
