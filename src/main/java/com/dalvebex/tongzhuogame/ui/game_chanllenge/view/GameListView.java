/*
 * MVP view contract for the challenge game list: a list of games, an empty state, an error
 * message, a single game, and fight data.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.ws.messages.FightData;

import java.util.List;

public interface GameListView extends MvpView {

    void showGames(List<GameInfo> gameInfos);

    void showEmpty();

    void showError(String message);

    void showGame(GameInfo gameInfo);

    void showFight(FightData fightData);
}
