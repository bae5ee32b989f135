package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Loads the weekly knockout prize rank page by page and the user's own weekly prize.
 */
public interface WeekPrizePresenter extends MvpPresenter<WeekPrizeView> {

    void loadWeekPrize();

    void refreshWeekPrize();
}
