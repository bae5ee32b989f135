/*
 * Lists what the conversation screen must handle. This includes showing or prepending message
 * pages, titles, gifts, group data and members, VIP and badge details, switching loading, refresh
 * and dialog states, reporting errors and closing itself. Extending Mosby's MvpView lets a
 * ChatConversationPresenter be attached to any implementing screen.
 */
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
 * Callbacks from the presenter to the chat conversation screen. playNextVoice is the one method that
 * returns a value to the presenter.
 */
public interface ChatConversationView extends MvpView {
  void showMessages(List<BaseMessage> chatMessageList, boolean insertBefore);

  void prependMessages(List<BaseMessage> nextPage);

  void showLatestGift(BaseMessage message);

  void showTitleText(int action, String title);

  /**
   * targetId is a boxed Integer, so an implementation must accept null as well as a number.
   */
  void trackMessageAction(int action, Integer targetId);

  /**
   * giftId is a boxed Long and may therefore arrive as null.
   */
  void trackGift(Long giftId, int action, String fromUid, String toUid);

  void onErrorCode(int errorCode);

  void showGroupData(GroupData data);

  void showGroupInfo(GroupInfo groupInfo);

  void showGroupMembers(GroupMembersInfo membersInfo);

  void showOfficialBadge(UserInfoModel model);

  void showVipInfo(VipInfo vipInfo);

  void setTitle(String conversationName);

  void showMemberNames(Map<Long, String> userNames);

  /**
   * Takes a boxed Boolean, so implementations must handle null in addition to true and false.
   */
  void setOnlineStatus(Boolean isOnline);

  void setSendEnabled(boolean isEnabled);

  void setSwitchStates(boolean switchStateA, boolean switchStateB);

  void onTokenPullFail();

  void showBeenBlocked();

  void showGiftName(String giftName);

  void clearMessageInput();

  void showRefreshing();

  void hideRefreshing();

  void showDialog();

  void showLoadMore();

  void onWarning(String url);

  void showEmoticonExists();

  void showAddEmoticonSuccess(String text);

  void showAddEmoticonHadSame(String text);

  void showNetworkError();

  void showEmptyView();

  /**
   * Returns false when no voice message is left unplayed.
   */
  boolean playNextVoice();

  void showLoading();

  void hideDialog();

  void resetInput();

  void finish();
}
