package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Loads the total knockout prize rank and the user's own total prize.
 */
public interface TotalPrizePresenter extends MvpPresenter<TotalPrizeView> {

    void loadTotalPrize();

    void refreshTotalPrize();
}
