/*
 * Declares the screen controls a party game exposes beyond login-guarded actions: exit, end, mute,
 * orientation, voice and role.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import com.dalvebex.tongzhuogame.ui.home.SafeActionHandler;

public interface PartyGameActions extends SafeActionHandler {

    void exit();

    void liveEnd();

    boolean isMute();

    void toggleMute(boolean mute);

    void toggleOrientation();

    void exitVoice();

    int getRole();
}
