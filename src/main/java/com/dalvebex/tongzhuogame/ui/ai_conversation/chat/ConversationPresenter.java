/*
 * Declares the operations a Mosby presenter for one chat screen exposes to its ConversationView,
 * covering text, voice, image, emoticon and gift sending, message loading and paging, calls,
 * in-chat games, red envelopes and group or user lookups. Every method except getCallOrderId
 * returns nothing, so the outcome of a call has to reach the caller some other way, such as
 * through the attached ConversationView. Several calls come in start and stop pairs, such as
 * subscribeMessages with cancelMessageSubscription and registerCallListener with
 * unregisterCallListener.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation.chat;

import android.support.v4.app.FragmentActivity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.call.CallInfo;
import com.dalvebex.model.call.CallTimeInfo;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.DoudizhuMessage;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ws.messages.FightData;

import java.io.File;
import java.util.List;

public interface ConversationPresenter extends MvpPresenter<ConversationView> {

    /**
     * Takes a FragmentActivity as well as the receiving uid and the image path, so callers must
     * supply a live activity.
     */
    void uploadCustomEmoticon(FragmentActivity activity, long toUid, String realPath);

    void subscribeMessages();

    void refreshGroupInfo(long groupId);

    void loadFamilyRoles(long groupId);

    void refreshUserInfo();

    void updateAiGameResult(String messageId, GameResultEvent event);

    void updateAiCollaborationResult(String messageId, GameResultEvent event);

    void startAiChat(String type);

    /**
     * startCallTimer and resetCallTimer are separate calls, and nothing in this interface ties
     * them to acceptCall, hangUpCall or updateCallTime, so callers do the sequencing.
     */
    void startCallTimer();

    void resetCallTimer();

    void sendTruthQuestion(String id);

    void recallMessage(String messageId);

    void uploadImRecords();

    void setInForeground(boolean inForeground);

    void markGiftPlayed(String messageId);

    void markCollaborationFailed(String messageId);

    void updateFightResult(String messageId, String result);

    void loadMessagesAfterSend();

    void endVoiceChat();

    void checkEmptyConversation();

    void cancelDoudizhu(String gameId);

    void endDoudizhu(String messageId);

    void cancelMessageSubscription();

    void startCall(CallInfo room);

    void stopAudio();

    void checkCustomEmoticon(String targetUid);

    void acceptCall();

    void rejectCall();

    void hangUpCall();

    void checkBackpackGifts();

    void updateVoiceSetting(int voice);

    void updateCallTime(CallTimeInfo message);

    void joinDoudizhuRoom(DoudizhuMessage message);

    void leaveDoudizhuRoom(DoudizhuMessage message);

    void leaveDoudizhu();

    void dismissDoudizhu(DoudizhuMessage message);

    void checkCpUsers();

    void checkFollowing();

    void verifyAndSendText(String messageId, String message);

    void followUser(String uid, String redIconId);

    void sendFightInvite(IMFightInfo fightInfo);

    void sendPlainMessage(String message);

    void sendMediaMessage(String model);

    void sendMatchHeart();

    void sendDoudizhuInvite(IMDoudizhuInfo doudizhuInfo);

    void deleteConversation(String roomId);

    void sendCollaborationInvite(IMCollaborationInfo info);

    void loadOtherSideLocation(String senderId);

    void loadGroupInfo(String groupConversationId);

    void refreshMuteState();

    void loadUserSetting();

    /**
     * The id is followed by two independent flags, refresh and notifyPeer, which gives four
     * combinations per call; expireFight takes the same three arguments.
     */
    void expireCollaboration(String id, boolean refresh, boolean notifyPeer);

    void expireFight(String id, boolean refresh, boolean notifyPeer);

    void showMessageInfo(BaseMessage info, String gameId);

    void showDoudizhuInfo(DoudizhuMessage info, String gameId);

    void showGameData(GameInfo gameInfo);

    void showGameStatus(String gameId, boolean gameStarted, boolean showDetail);

    void showGameInvite(GameInfo gameInfo, boolean resultList);

    void sendEmoticon(EmoticonInfo emoticon, String messageId);

    /**
     * uid is a boxed Long, so null is a legal argument here and implementations must check it
     * before unboxing.
     */
    void sendGift(Gift gift, Long uid);

    void sendCustomImages(List<String> files);

    void playAudio(File localUrl);

    void playVoiceMessage(String messageId, File localUrl);

    void playAudioUrl(String id);

    void downloadAndPlayVoice(String messageId, String id);

    void expireRedEnvelope(String id);

    void handleRedEnvelopeDetail(String messageId, RedEnvelopesDetailInfo detail);

    void appendMessage(String message);

    void sendVoice(File localUrl, int duration, String messageId);

    /**
     * Message loading has three entry points: this one with a direction flag, loadMoreMessages
     * with none, and loadMessagesAfterSend.
     */
    void loadMessages(boolean forward);

    void finishAllGames(boolean isFinish);

    void joinGroup(long groupId);

    void onPeerBusy();

    void loadLatestVoiceFeed();

    void checkRemainingVoiceMinutes();

    void loadUsernameOrRemark(long senderId);

    void loadLatestNotice();

    void registerCallListener();

    void unregisterCallListener();

    void handleCmdMessage();

    /**
     * getCallOrderId and setCallOrderId expose one int of presenter state that callers can read
     * back and overwrite.
     */
    int getCallOrderId();

    void setCallOrderId(int s);

    void postGreetCount();

    void checkVoiceChatPrice();

    void showCallDuration();

    void updateCallOrderWithMessage(BaseMessage m);

    void endCallOrder();

    void loadUserRelationship();

    void loadDollInfo();

    void loadGroupRank(long groupId);

    void saveDraft(String draft);

    void loadTacitQuestion(long id);

    void sendDareQuestion(String id);

    void applyConversationExtField();

    void loadGuideFlags();

    void loadLatestNoticeFeed();

    void joinMatch();

    void loadMessageById();

    void mute(boolean toMute);

    void showFightData(String gameId, FightData data);

    void sendImages(List<String> files);

    void deleteMessage(BaseMessage item);

    void showRedEnvelopeSnatch(RedEnvelopeSnatchIMInfo info);

    void loadMoreMessages();

    /**
     * showCollaborationResult and showFightResult both take the message id, the result data and a
     * UserInfoModel for the player, so the caller must resolve the player before calling.
     */
    void showCollaborationResult(String msgId, IMCollaborationInfo dataCollaborationResult, UserInfoModel player);

    void showFightResult(String msgId, IMFightInfo dataFightResult, UserInfoModel player);

    void resendMessage(BaseMessage message);
}
