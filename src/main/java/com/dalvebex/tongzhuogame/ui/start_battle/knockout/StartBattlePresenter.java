/*
 * Start-battle presenter contract: observe fight messages and sync data, load knockout info, one
 * game or the game list, and cycle match avatars.
 */
package com.dalvebex.tongzhuogame.ui.start_battle.knockout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

public interface StartBattlePresenter extends MvpPresenter<StartBattleView> {

    void observeFightMessages();

    void loadKnockoutInfo();

    public void cycleMatchAvatars(List<String> avatarUrls);

    void observeSyncData();

    void loadGameInfo(String gameId);

    void loadGameList();
}
