package com.dalvebex.tongzhuogame.ui.ai_conversation.chat;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.ImTacitInfo;
import com.dalvebex.model.fights.GameNoticeInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.DoudizhuMessage;
import com.dalvebex.tongzhuogame.ws.messages.FightData;

import java.util.List;
import java.util.Map;

/**
 * View contract for the conversation screen; the presenter calls these to update the UI.
 */
public interface ConversationView extends MvpView {

    /**
     * The flag decides whether the AI talk topic is refreshed along with the new list.
     */
    void showMessages(List<BaseMessage> messages, boolean updateAiTalkTopic);

    /**
     * Adds to the shown list, while showMessages above passes a whole list at once.
     */
    void appendMessages(List<BaseMessage> messages);

    void showMessage(BaseMessage message);

    void updateMessage(BaseMessage message);

    void showEmptyMessages();

    void setAvatarFlag(boolean showFlag);

    void showUserInfo(UserInfoModel model);

    void showUserFlag(boolean showFlag);

    void showPending(String chatType);

    void hidePending();

    void showStatus();

    void showName(String name);

    void showHint(String hint);

    void showTag(String tag);

    void showProgressBar();

    void showTyping();

    void hideTyping();

    void hideProgressBar();

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showRefresh();

    void hideRefresh();

    void scrollToLatest();

    void showBottomBar();

    void hideBottomBar();

    void showTopBar();

    void hideTopBar();

    void hideBanner();

    void hideCover();

    void hideFooterNote();

    void showMask();

    void hideMask();

    void hideEmptyHint();

    void showStickers();

    void hideStickers();

    void showVoiceBar();

    void hideVoiceBar();

    void showKeyboard();

    void hideKeyboardView();

    /**
     * The only query on this view; the presenter can read whether the input is visible.
     */
    boolean isInputVisible();

    void showNotice();

    void clearMessages();

    /**
     * Three overloads: a code alone, an origin uid with a nullable Integer tip, or an origin uid
     * with a message string.
     */
    void showPrivateHint(int code);

    void showPrivateHint(int originUid, Integer specialTip);

    void showPrivateHint(int originUid, String brokenMessage);

    void showTacitInfo(ImTacitInfo data);

    void showGameNotice(GameNoticeInfo data);

    void showAiInfo();

    void setInputHint(int hintId);

    void setInputEnabled(boolean enabled);

    void finish();

    void showLoadingDialog();

    void hideLoadingDialog();

    /**
     * Takes a boxed Long, so the count may arrive as null.
     */
    void showUnreadCount(Long count);

    void showGroupList(List<GroupRankUserInfo> list);

    void showGroupInfo(GroupInfo group);

    void showGroupInfo(GroupInfo group, long uid);

    void showGroupMembers(GroupMembersInfo members);

    void showGroupData(GroupData data);

    void showRelationStatus(UserRelationStatus status);

    void showResultLocation(ResultLocation location);

    void showGameFightData(GameInfo gameInfo, FightData fightData, long roomId);

    void showGameState(GameInfo gameInfo, boolean isRetry);

    void showGameInvite(GameInfo gameInfo, boolean isRetry);

    void showGameStart(GameInfo gameInfo, boolean isRetry);

    void showCollaboration(IMCollaborationInfo imCollaborationInfo);

    void showDoudizhuGame(IMDoudizhuInfo imDoudizhuInfo, GameInfo gameInfo);

    void showFight(IMFightInfo imFightInfo);

    void showOtherGameData(OtherGameData otherGameData);

    void showDoudizhuMessage(DoudizhuMessage message, GameInfo gameInfo);

    void showGameMessage(BaseMessage message, GameInfo gameInfo);

    void showBoolean(Boolean disAble);

    void showInteger(Integer value);

    void showRedEnvelope(Long redEnvelopeId, int redEnvelopeStatus, String createdId, String userName);

    void showRedEnvelopeDetail(String id, RedEnvelopesDetailInfo redEnvelopesDetailInfo);

    /**
     * Group changes arrive as two uid lists, added and removed, and a nullable Integer count.
     */
    void showGroupMemberChange(String groupId, List<Long> addedUids, List<Long> removedUids, Integer count);

    void showMessageMap(Map<Long, String> map);

    void showGameDialog(boolean success, GameInfo gameInfo, UserInfoModel otherUser);

    void showBlackState(boolean blackFromMe, boolean inBlackList);

    /**
     * Online state and both blacklist flags are passed in one call, so the view can set them
     * together.
     */
    void showFlags(boolean online, boolean blackFromMe, boolean inBlackList);

    void showAiCount(int i);

    void showGameCount(long count);
}
