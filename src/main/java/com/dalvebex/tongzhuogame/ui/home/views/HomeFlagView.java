/*
 * View contract with a status signal and a map from String keys to GameData.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.GameData;

import java.util.Map;

public interface HomeFlagView extends MvpView {

    void showStatus();

    void showGameMap(Map<String, GameData> gameMap);
}
