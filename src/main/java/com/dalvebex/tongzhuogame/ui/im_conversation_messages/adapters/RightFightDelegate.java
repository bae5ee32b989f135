/*
 * Shows fight messages from the current user on the right with FightDelegate's binding; the
 * adapter registers it only for one-to-one chats.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class RightFightDelegate extends FightDelegate {

    RightFightDelegate(ImActionCallback callback) {
        super(callback);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        // Plain sender check, mirroring LeftFightDelegate.
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_fight_message;
    }
}
