/*
 * Lets a rank page report its tab index and whether rows loaded.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

public interface CPRankCallback {

    void onPageLoaded(int position, boolean hasData);
}
