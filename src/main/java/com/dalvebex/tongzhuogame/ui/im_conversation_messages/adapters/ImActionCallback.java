/*
 * Callbacks message rows raise for avatar taps, name taps, fight message actions and text actions
 * with two call flags.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FightInfoMessage;

interface ImActionCallback extends IMMessageDelegate.IMMessageListener {

    void onAvatarClick(String accountId);

    void onNameClick(String accountId);

    void onMessageAction(FightInfoMessage message);

    void onTextAction(String accountId, boolean coreCall, boolean mediaCall);
}
