package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import com.dalvebex.model.knockout.types.PrizeRankData;
import com.dalvebex.model.knockout.types.UserTotalPrize;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * Total knockout prize rank.
 */
public interface TotalPrizeView extends MvpView {

    void showPrizeRank(List<PrizeRankData> data);

    void showUserTotalPrize(UserTotalPrize userTotalPrize);
}
