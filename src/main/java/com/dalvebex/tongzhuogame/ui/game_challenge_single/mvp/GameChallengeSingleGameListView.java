/*
 * View contract for a game list screen: it shows one game's info, a list of games, or an empty
 * state.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.GameInfo;

import java.util.List;

public interface GameChallengeSingleGameListView extends MvpView {

    void showGameInfo(GameInfo info);

    void showGameList(List<GameInfo> list);

    void showEmpty();

}
