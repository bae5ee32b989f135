/*
 * Declares the requests the chat conversation screen can make to its presenter. These cover
 * loading user, group, room, gift and member details, sending text, files, images and emoticons,
 * recording voice, paging and deleting messages, and managing group members and block, follow and
 * remark state.
 */
package com.dalvebex.tongzhuogame.ui.live.chat_im.contract;

import android.support.v4.app.FragmentActivity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

import java.io.File;
import java.util.List;

/**
 * The type argument binds any implementation to a ChatConversationView, so it can only be attached
 * to a screen that implements that view interface.
 */
public interface ChatConversationPresenter extends MvpPresenter<ChatConversationView> {

    void requestUserInfo(String chatId);

    void requestGroupInfo(String params);

    void requestRoomInfo(String roomInfo);

    void requestGiftInfo(String conversationId);

    void requestFriendInfo(String uid);

    void requestMemberInfo(String userId);

    void sendText(String message);

    void markRead();

    void loadVipInfo();

    void reloadMessages(boolean insertBefore);

    void loadBlockState();

    void setRemark(String name, boolean bToConversation);

    void loadMore();

    void loadOfficialBadge();

    void stopObservingMessages();

    void loadLatestMessages();

    void loadFollowState();

    void startRecord();

    void stopRecord();

    void cancelRecord();

    void deleteMessages(List<String> paths);

    void clearHistory();

    void kickMember(long groupId);

    void removeMember(long uid);

    void reportUser(String id, String tags);

    void loadFamilyRoles(long group_id);

    void loadHistory();

    void sendFile(String uri, File file);

    void sendImage(File path);

    void sendImages(List<String> paths);

    void sendEmoticon(EmoticonInfo info);

    void deleteMessage(BaseMessage emMessage);

    void startGroupChat(FragmentActivity context, long groupId, String path);
}
