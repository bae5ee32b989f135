package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import com.dalvebex.model.knockout.types.UserWeekPrize;
import com.dalvebex.model.knockout.types.WeekPrizeRankData;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The weekly knockout prize rank: the first page, the next pages and the user's own prize.
 */
public interface WeekPrizeView extends MvpView {

    void showWeekRankTop(WeekPrizeRankData weekPrizeRankData);

    void showWeekRankItem(WeekPrizeRankData data);

    void showUserWeekPrize(UserWeekPrize prize);

    void showWeekRankPage(int totalPage);
}
