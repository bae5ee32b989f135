/*
 * Callback that receives the chosen game together with an isPvp flag.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.game;

import com.dalvebex.model.game.GameInfo;

public interface GameSelectListener {

    void onGameSelected(GameInfo gameInfo, boolean isPvp);
}
