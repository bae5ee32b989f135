/*
 * Binds group fight messages through GroupFightDelegate with the left fight layout, for senders
 * whose uid AppLike.isMyself rejects.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class LeftGroupFightDelegate extends GroupFightDelegate {

    public LeftGroupFightDelegate(ImActionCallback callback, UserRepo userRepo) {
        // Hands both the action callback and the UserRepo to GroupFightDelegate.
        super(callback, userRepo);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the negated form of the RightGroupFightDelegate test.
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_group_left_fight_message;
    }
}
