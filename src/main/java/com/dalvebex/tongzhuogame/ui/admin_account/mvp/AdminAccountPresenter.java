/*
 * Defines the presenter side of the admin account chat screen. It sends several kinds of outgoing
 * messages, pages through and clears conversation history, and listens for command messages,
 * reporting back through AdminAccountView.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import game.dalvebex.im.types.EMCtrlArgs;
import game.dalvebex.im.types.RobotItem;

import java.util.List;

public interface AdminAccountPresenter extends MvpPresenter<AdminAccountView> {
    void observeCmdMessages();

    void sendControlMessage(EMCtrlArgs ctrlArgs);

    void sendRobotMessage(RobotItem robotItem);

    void sendTextMessage(String text);

    void sendImageMessages(List<String> imagePaths);

    void loadMessages(boolean scrollToTop);

    void markConversationRead();

    void loadLatestMessages();

    void loadMoreMessages();

    void clearHistory();
}
