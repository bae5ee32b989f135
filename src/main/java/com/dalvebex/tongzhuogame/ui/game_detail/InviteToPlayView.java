/*
 * View contract with one callback, which shows the invite-to-play dialog.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

public interface InviteToPlayView {

    void showInviteToPlayDialog();
}
