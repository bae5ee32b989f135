/*
 * Shows fight messages from other users on the left with FightDelegate's binding; the adapter
 * registers it only for one-to-one chats.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class LeftFightDelegate extends FightDelegate {

    LeftFightDelegate(ImActionCallback callback) {
        super(callback);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        // Negated sender check, mirroring RightFightDelegate.
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_fight_message;
    }
}
