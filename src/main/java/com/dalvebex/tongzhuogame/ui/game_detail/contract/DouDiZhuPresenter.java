package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface DouDiZhuPresenter extends MvpPresenter<DouDiZhuView> {
    /**
     * Neither start method takes arguments or returns a result; outcomes reach DouDiZhuView.
     */
    void startCountdown();

    void subscribeMatchMessages();

    /** False stops the countdown once a match is found. */
    void setSearching(boolean searching);
}
