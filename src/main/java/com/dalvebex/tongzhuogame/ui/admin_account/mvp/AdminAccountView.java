/*
 * Lets the presenter push BaseMessage lists to the screen, either as a full list with a scroll
 * flag or as an appended batch, and signal that history has run out.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

import java.util.List;

public interface AdminAccountView extends MvpView {
    void showMessages(List<BaseMessage> messages, boolean scrollToTop);

    void appendMessages(List<BaseMessage> messages);

    void showNoMoreMessages();
}
