/*
 * Declares rank-screen navigation calls: showing a share screen, popping the back stack and
 * showing the rules.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

public interface GameRankNavigator {
    void showShareFragment(String path, String id);

    void popBackStack(String id);

    void rankRule();
}
