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

    void clearInput();

    void onConversationLoaded();

    void showTitleText(int type, String messageId);

    void showNotification(Long uid, int type, String messageId, String giftId);

    void showRefreshing();

    void hideRefreshing();

    void showGroupData(GroupData data);

    void showGroupMembers(GroupMembersInfo membersInfo);

    void showLoadMore();

    void showToast(String text);

    void hideNetworkError();

    void showBadge(int type, int count);

    void onMessageSent();

    void showGiftName(String draft);

    void showVipInfo(VipInfo vipInfo);

    void showDialog();

    void hideDialog();

    void showMessages(List<BaseMessage> chatMessageList, boolean insertBefore);

    void showLatestGift(BaseMessage message);

    void setSwitchStates(boolean hasBeenBlocked, boolean hasBlocked);

    void showErrorCode(int code);

    void showUserInfo(UserInfoModel userInfoModel);

    void setOnlineStatus(Boolean online);

    void prependMessages(List<BaseMessage> messages);

    void showGroupInfo(GroupInfo groupInfo);

    void hideKeyboard();

    void showWarning(String name);

    void setSendEnabled(boolean enabled);

    void resetInput();

    void showMemberNames(Map<Long, String> roleUsers);

    boolean isAtBottom();

    void showLoading();

    void showGroupName(String groupName);

    void showSubtitle(String subtitle);

    void showNetworkError();

    void showEmptyView();
}
