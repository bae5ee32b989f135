/*
 * Declares the Mosby MVP view calls: show or dismiss the incoming call, and supply an avatar URL
 * and nickname.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CallIncomingView extends MvpView {

    void showIncomingCall();

    void dismissCallView();

    String getAvatarUrl();

    String getNickname();
}
