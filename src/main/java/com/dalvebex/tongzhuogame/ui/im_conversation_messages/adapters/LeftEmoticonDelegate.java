/*
 * Shows emoticon messages from other users on the left; EmoticonDelegate binds them with the
 * listener, conversation API and Gson passed through unchanged, and RightEmoticonDelegate takes
 * the current user's.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

import app.chat.call.ImConversationApi;

class LeftEmoticonDelegate extends EmoticonDelegate {

    LeftEmoticonDelegate(EmoticonDelegate.EmoticonActionListener listener, ImConversationApi conversationApi, Gson gson) {
        super(listener, conversationApi, gson);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        // Only other users' messages pass.
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_emoticon_message;
    }
}
