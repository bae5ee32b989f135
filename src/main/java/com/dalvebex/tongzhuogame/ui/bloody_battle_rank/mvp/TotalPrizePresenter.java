package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Loads the user's total prize and the total prize rank.
 */
public interface TotalPrizePresenter extends MvpPresenter<TotalPrizeView> {

    void loadTotalPrize();

    void refreshTotalPrize();
}
