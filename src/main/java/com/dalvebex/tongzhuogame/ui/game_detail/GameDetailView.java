/*
 * Declares what a game-detail screen must offer on top of SafeActionHandler: in-game state,
 * scrolling, recommendations, matching, moving to a next game, switching tabs, showing and
 * dismissing results, and popping the back stack.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.ui.home.SafeActionHandler;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

public interface GameDetailView extends SafeActionHandler {

    boolean isInGame();

    void setScrollEnable(boolean isScrollEnable);

    void getRecommendGame(String gameId);

    void startMatch(boolean shouldSetUpdateTime);

    void nextGame(GameData gameData);

    void switchTab(int tabCode);

    void showResult(GameResultEvent event, GameData gameData);

    void dismissResult();

    boolean popBackStack();

}
