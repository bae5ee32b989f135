/*
 * Declares every callback a chat-screen presenter can make on its screen, from showing and paging
 * messages to call state, game launches, gifts, groups, block and follow state, and tracking. Only
 * isRecording and playNextVoice return a value, so they are the presenter's only way to query the
 * screen through this interface; every other method pushes data or events one way.
 */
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

public interface ConversationView extends MvpView {

    void acceptGameAndHangUp(BaseMessage message);

    /**
     * finish and finishPage share an empty signature, so the compiler cannot catch a mix-up; which
     * one a caller needs depends on the implementing screen.
     */
    void finish();

    void finishPage();

    void hideProgress();

    boolean isRecording();

    void markSayHi();

    void onAllMessagesLoaded();

    void onCallAgain();

    void onCallConnected();

    void onCallEnd();

    void onCallStopped();

    void onCollaborationSent(IMCollaborationInfo collaborationInfo);

    void onEmoticonAdded(String name);

    void onEmoticonDuplicated(String name);

    void onEmoticonExists();

    void onFightSent(IMFightInfo info);

    void onFollowStateLoaded(boolean following);

    void onGameMessageAccept(BaseMessage message, GameInfo gameInfo);

    void onGameSelected(GameInfo game, boolean channelGame);

    void onGuideStateLoaded(boolean isCore, boolean isOnMic, boolean isMcJoined);

    void onPeerOffline();

    void onRedEnvelopeDetail(String messageId, RedEnvelopesDetailInfo info);

    void onSendCallCanceled();

    void onTextSent();

    void onVoiceSettingUpdated();

    void openDollGame(OtherGameData data);

    void openGroupConversation(GroupInfo info);

    void openGroupNotice(GroupInfo groupInfo, long gameId);

    void playDouDiZhu(IMDoudizhuInfo info, GameInfo game);

    void playGameAndHangUp(GameInfo game, boolean channelGame);

    void playGift(BaseMessage message);

    void playHeartAnimation();

    /**
     * Returns a boolean, unlike stopAllPlayback and playGift, so the caller gets an answer back
     * from the screen after this call.
     */
    boolean playNextVoice();

    void prepareDoudizhuGame(DoudizhuMessage message, GameInfo info);

    void requestLocationUpdate();

    void restoreDraft(String draft);

    void sendGameInvite(GameInfo gameInfo, boolean channelGame);

    void sendHangupTip(int hangupType);

    void setBlockState(boolean blockedByPeer, boolean blockedPeer);

    /**
     * Takes a boxed Boolean, so null is a third value a caller may pass besides true and false;
     * implementations must not unbox it without a check.
     */
    void setFollowState(Boolean isCallEnabled);

    void setUserNames(Map<Long, String> userNames);

    void showAddEmoticon(String targetUid);

    void showAddEmoticonFailed();

    /**
     * count is a boxed Integer and may be null, unlike the int taken by showVipGiftLimit.
     */
    void showBackpackGiftCount(Integer count);

    void showBeenBlocked();

    void showCallLimitDialog();

    void showConnectError(String roomid);

    void showCpInvite();

    void showEmoticonMaxCount();

    void showFightCountDown(boolean db, GameInfo info, UserInfoModel game);

    void showGameNotice(GameNoticeInfo info);

    void showGroupData(GroupData groupInfo);

    void showGroupMembers(GroupMembersInfo info);

    void showGroupRank(List<GroupRankUserInfo> userRankInfo);

    void showHasBlocked();

    void showLocation(ResultLocation location);

    void showMeHungUp();

    /**
     * The clear flag is the only difference in shape from showMoreMessages below, which takes the
     * list alone.
     */
    void showMessages(List<BaseMessage> messages, boolean clear);

    void showMoreMessages(List<BaseMessage> messages);

    void showMuted(boolean muted);

    void showPeerHungUp();

    void showRelation(UserRelationStatus status);

    void showSensitiveMessage();

    void showStoragePermissionDenied();

    void showTacit(ImTacitInfo info);

    void showUserInfo(UserInfoModel userInfoModel);

    void showVipGiftLimit(int coverLevel);

    void showVoiceCallEnabled(boolean enabled);

    void startFightGame(GameInfo game, FightData fightData, long greeter);

    void stopAllPlayback();

    void trackCallMessage(int type, String target);

    /**
     * Takes two lists of Long, uids and goal, plus a boxed Integer score that may be null.
     */
    void trackEndGame(String gameId, List<Long> uids, List<Long> goal, Integer score);

    void trackGift(Long time, int direction, String target, String giftId);

    void trackQuit(int reason);

    /**
     * Takes a boxed Long, while ConversationPresenter.updateCallTime takes a CallTimeInfo, so the
     * two are not interchangeable.
     */
    void updateCallTime(Long time);

    void updateName(String name);
}
