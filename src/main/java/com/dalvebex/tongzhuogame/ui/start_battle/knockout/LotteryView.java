/*
 * Screen callbacks that receive a drawn lottery, the end of the lottery, and a knockout record.
 */
package com.dalvebex.tongzhuogame.ui.start_battle.knockout;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.knockout.types.KnockoutRecord;
import com.dalvebex.model.knockout.types.Lottery;

public interface LotteryView extends MvpView {

    void showLottery(Lottery lottery);

    void showLotteryEnd();

    void showRecord(KnockoutRecord record);
}
