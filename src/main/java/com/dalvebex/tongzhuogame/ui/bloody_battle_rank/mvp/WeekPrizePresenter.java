package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Loads the user's weekly prize and the weekly prize rank page by page.
 */
public interface WeekPrizePresenter extends MvpPresenter<WeekPrizeView> {

    void loadWeekPrize();

    void refreshWeekPrize();
}
