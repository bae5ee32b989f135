package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.game.GameData;

/**
 * What the game detail controller exposes, including room id, banner visibility and scroll
 * control.
 */
public interface GameDetailControllerView {

    long getRoomId();

    boolean isFeature();

    boolean isSingleRandom();

    void operate();

    void setScrollEnable(boolean isScrollEnable);

    void setBannerVisible();

    void setBannerInvisible();

    void getRecommendGame(String gameId);

    void nextGame(GameData gameData);
}
