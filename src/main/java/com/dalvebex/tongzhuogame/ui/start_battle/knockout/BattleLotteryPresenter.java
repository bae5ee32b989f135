package com.dalvebex.tongzhuogame.ui.start_battle.knockout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter for the lottery step of a battle; it reports back through LotteryView.
 */
public interface BattleLotteryPresenter extends MvpPresenter<LotteryView> {

    void requestLottery(String battleId);

    void updateLotteryStatus(String battleId,boolean isLottery);

    void recordLotteryTime(String battleId,long lotterTime);
}
