package com.dalvebex.tongzhuogame.ui.live.chat_im.contract;

import android.support.v4.app.FragmentActivity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

import java.io.File;
import java.util.List;

/**
 * Actions the chat conversation screen asks of its presenter. The view is attached and detached
 * through MvpPresenter.
 */
public interface ChatConversationPresenter extends MvpPresenter<ChatConversationView> {

    void loadConversation();

    void sendFile(File file);

    void sendEmoticon(EmoticonInfo emoticonInfo);

    void uploadImages(List<String> imagePath);

    void sendImages(List<String> imagePath);

    void sendText(String message);

    void loadMessages();

    void loadMoreMessages();

    void loadUserInfo();

    void loadGroupInfo();

    void clearUnreadCount();

    void loadVipInfo();

    void openConversation(String conversationId);

    void updateRemark(String conversationId, String nick);

    void loadGroupMembers();

    void loadRemarks();

    void cancelCall(long callId);

    void checkFriendship();

    void loadEmoticons();

    void deleteMessage(long messageId);

    void resendMessage(BaseMessage message);

    void followUser(String userId);

    void setRecording(boolean isStart);

    void blockUser(String userId);

    void reportUser(String userId);

    void markAllRead();

    void loadUser(long userId);

    void updateFriendship(String userId, boolean isFriend);

    void unfollowUser(String userId);

    /**
     * Here userId is a String, while loadUser and cancelCall take long ids.
     */
    void sendImage(String userId, File imagePath);

    /**
     * This takes an activity, although the parameter is named fragment, along with both the
     * numeric user id and the conversation id.
     */
    void startVoiceCall(FragmentActivity fragment, long userId, String conversationId);

    void deleteConversation(String conversationId);

    void leaveConversation();

}
