/*
 * Callback that receives the GameData chosen from a game list.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import com.dalvebex.model.game.GameData;

public interface OnGameSelectedListener {
    void onGameSelected(GameData game);
}
