/*
 * Declares view callbacks for showing a rank page by position and kind, and for showing the rules.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

public interface RankPageView {
    void showPage(int itemPosition, boolean isTotalRank);

    void rankRule();
}
