/*
 * Event that carries one GameData, set in the constructor and read through its getter.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.lobby;

import com.dalvebex.model.game.GameData;

public class RecommendGameEvent {
    private GameData gameData;

    public RecommendGameEvent(GameData gameData) {
        this.gameData = gameData;
    }

    public GameData getGameData() {
        return gameData;
    }
}
