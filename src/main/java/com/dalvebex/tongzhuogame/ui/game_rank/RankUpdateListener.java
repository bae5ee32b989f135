/*
 * Callback that receives a single long rank value when a rank changes.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

public interface RankUpdateListener {

    void onRankChanged(long rank);
}
