/*
 * Single-method callback for being told that a match has ended.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

public interface ResultCallback {

    void onMatchEnded();
}
