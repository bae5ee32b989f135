/*
 * Presenter contract for a lottery screen: each call takes a battle id, and drawLottery also takes
 * a coin flag.
 */
package com.dalvebex.tongzhuogame.ui.start_battle.knockout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BattleLotteryPresenter extends MvpPresenter<LotteryView> {

    void finishUserRecord(String battleId);

    void drawLottery(String battleId,boolean isCoin);

    void reportFightResult(String battleId,long fightId);
}
