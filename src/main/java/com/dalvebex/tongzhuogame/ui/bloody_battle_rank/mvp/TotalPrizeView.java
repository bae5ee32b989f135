package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import com.dalvebex.model.knockout.types.PrizeRankData;
import com.dalvebex.model.knockout.types.UserTotalPrize;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * The total knockout prize rank and the user's own total prize.
 */
public interface TotalPrizeView extends MvpView {

    void showPrizeRank(List<PrizeRankData> data);

    void showUserTotalPrize(UserTotalPrize userTotalPrize);
}
