package com.dalvebex.tongzhuogame.ui.start_battle.knockout;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.knockout.types.KnockoutSyncData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;

import java.util.List;

/**
 * Callbacks the start-battle presenter uses to push game info, sync and fight data, other game
 * data, match avatars and game lists to the screen.
 */
public interface StartBattleView extends MvpView {

    void showGameInfo(GameInfo gameInfo);

    void showSyncData(KnockoutSyncData knockoutSyncData);

    void showFightData(FightData fightData);

    void showMatchAvatar(String avatarUrl);

    void showOtherGameData(OtherGameData otherGameData);

    void showGameList(List<GameInfo> gameInfolist);
}
