/*
 * Declares the calls a Mosby MVP presenter for a CallIncomingView must support: showing a caller
 * by uid, answering, rejecting and reporting an error.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface CallIncomingPresenter extends MvpPresenter<CallIncomingView> {

    void showCaller(String uid);

    void answerCall();

    void rejectCall();

    void showCallError(String message);
}
