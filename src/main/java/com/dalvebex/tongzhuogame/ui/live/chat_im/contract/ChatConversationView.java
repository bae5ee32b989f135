package com.dalvebex.tongzhuogame.ui.live.chat_im.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

import java.util.List;
import java.util.Map;

/**
 * Callbacks from the presenter to the chat conversation screen. isActive is the one method that
 * returns a value to the presenter.
 */
public interface ChatConversationView extends MvpView {
  void showConversationTitle(String conversationId);

  void showUserInfo(UserInfoModel userInfoModel);

  void showGroupInvite(Long userId, int modelId, String title, String groupName);

  void showFollowSuccess();

  void showFollowFailed();

  void showVipExpireTime(String vipExpireTime);

  void showFriendName(String friendName);

  void showGroupName(String groupName);

  void showVipInfo(VipInfo vipInfo);

  void showRelationState(boolean isFriend, boolean needGroupRemark);

  /**
   * insertBefore tells the view whether the list goes ahead of the messages already shown or
   * follows them.
   */
  void showMessages(List<BaseMessage> chatMessageList, boolean insertBefore);

  void addMessages(List<BaseMessage> messages);

  void hideLoadMore();

  void showGroupData(GroupData data);

  void addMessage(BaseMessage message);

  void showBlocked();

  void showReportSuccess();

  void showDeleteSuccess();

  void showGroupInfo(GroupInfo groupInfo);

  void showNotFriend();

  void showLoading();

  void hideLoading();

  void setInputEnabled(boolean isEnable);

  /**
   * The count is a boxed Integer, so callers may pass null.
   */
  void showMemberCount(int groupId, Integer userInfoModels);

  boolean isActive();

  void onOperationDone(int operateType);

  void showGroupDismissed(int groupId);

  void scrollToBottom();

  void clearInput();

  void showGroupMembers(GroupMembersInfo membersInfo);

  /**
   * The mute state is a boxed Boolean and may be null.
   */
  void showMuteState(Boolean aBoolean);

  void showUnreadCount(final int type, String messageCount);

  void showGiftReceived(String giftName);

  void  finish();

  void showNetworkError();

  void showRecordTooShort();

  void showRemarkNames(Map<Long, String> remarkUserName);

  void showKickedOut();
}
