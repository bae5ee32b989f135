package com.dalvebex.tongzhuogame.ui.start_battle.knockout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

/**
 * Presenter for starting and ending a knockout battle; results reach StartBattleView.
 */
public interface StartBattlePresenter extends MvpPresenter<StartBattleView> {

    void requestBattleStart();

    void requestBattleEnd();

    public void sendBattleIds(List<String> battelIds);

    void refreshBattleStatus();

    void requestBattleInfo(String battleId);

    void cancelBattle();
}
