package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface FightPresenter extends MvpPresenter<FightView> {

    /**
     * Takes no arguments and returns nothing; results reach FightView through its callbacks.
     */
    void startCountdown();

    void listenForMatchMessages();

    /** False stops the countdown once a match is found. */
    void setMatching(boolean matching);
}
