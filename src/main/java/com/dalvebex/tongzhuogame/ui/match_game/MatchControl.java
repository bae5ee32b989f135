/*
 * Contract for starting a match, with or without privilege, and for cancelling it.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

public interface MatchControl {

    void startMatch(boolean usePrivilege);

    void cancelMatch();
}
