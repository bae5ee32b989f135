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

/**
 * Presenter side of the conversation screen in the Mosby MVP setup; it drives a ConversationView.
 * The contract is declarations only, so each method's meaning rests on its implementation.
 */
public interface ConversationPresenter extends MvpPresenter<ConversationView> {

    void showEmptyState();

    void hideEmptyState();

    void showGreetText(String text);

    void clearInput();

    void showAiReply(String reply);

    void scrollToBottom();

    void showTip(String tip);

    void hideTip();

    void showError(String message);

    void dismissDialog();

    void showTitle(String title);

    void resetTitle();

    void showSubtitle(String subtitle);

    void hideSubtitle();

    void showNotice(String notice);

    void showWarning(String tip);

    void showInfo(String tip);

    void showHint(String hintText);

    void showName(String username);

    void showAvatar(String url);

    void showBackground(String url);

    void showTag(String tag);

    void showStatus(String username);

    void showDescription(String description);

    void showProgress();

    void hideProgress();

    void refreshMessages();

    void setUnreadCount(int unreadCount);

    void startCall(FragmentActivity context, long uid, String source);

    void showCallInfo(CallInfo callInfo);

    void showCallTime(CallTimeInfo callTimeInfo);

    void showEmoticon(EmoticonInfo emoticonInfo, String path);

    void showGameInfo(GameInfo gameInfo);

    void showGame(GameInfo gameInfo, boolean is1v1Game);

    void showCollaboration(IMCollaborationInfo imCollaborationInfo);

    /**
     * Two overloads: this one carries a result text to show with the message, the other shows the
     * message alone.
     */
    void showDoudizhuMessage(DoudizhuMessage message, String resultText);

    void showDoudizhuMessage(DoudizhuMessage message);

    void showFight(IMFightInfo imFightInfo);

    void showGift(Gift gift, Long giftNum);

    void showRedEnvelopeSnatch(RedEnvelopeSnatchIMInfo redEnvelopeSnatchIMInfo);

    void showDoudizhu(IMDoudizhuInfo info);

    void showMessage(BaseMessage message);

    void showImage(File image);

    /**
     * Overload of showMessage that also passes a path alongside the message.
     */
    void showMessage(BaseMessage message, String path);

    /**
     * The duration is passed with the voice file, so the file is not the only source of its length
     * here.
     */
    void showVoice(File voice, int duration, String path);

    void showCollaborationResult(String path, IMCollaborationInfo info, UserInfoModel userInfoModel);

    void showFightResult(String path, IMFightInfo info, UserInfoModel userInfoModel);

    void showRedEnvelopeDetail(String id, RedEnvelopesDetailInfo redEnvelopesDetailInfo);

    void showGameResult(String id, GameResultEvent gameResultEvent);

    void showFightData(String id, FightData fightData);

    void showFile(String path, File file);

    /**
     * The two blacklist flags travel together; callers pass both every time rather than one alone.
     */
    void showChatState(String path, boolean isBlackFromMe, boolean isInBlackList);

    void showImages(List<String> list);

    void hideKeyboard();

    void setLoadMore(int messageCount);

    /**
     * Messages are removed by a long time stamp, not by an id or list index.
     */
    void removeMessage(long timeStamp);

    void deleteDoudizhuMessage(DoudizhuMessage message);

    void deleteMessage(BaseMessage message);

    void sendGameResult(String id, GameResultEvent gameResultEvent);

    void updateChatState(String path, boolean isBlackFromMe, boolean isInBlackList);

    void sendImages(List<String> list);

    void showEmptyMessage();

    void resendDoudizhuMessage(DoudizhuMessage message);

    void refreshChatState(String path, boolean isBlackFromMe, boolean isInBlackList);

    void setSpeakerOn(boolean on);

    void loadMessages();

    void loadUserInfo();

    /**
     * Conversations are deleted by a long time value rather than by an id.
     */
    void deleteConversationAt(long time);

    void setRecording(boolean recording);

    void loadMoreMessages();

    void showGreetAt(long uid);

    void loadRelationStatus();

    void setKeyboardShown(boolean shown);

    void showNameAt(String username);

    void loadGameList();

    void sendText(String text, String extra);

    void loadEmoticons();

    void markMessagesRead();

    void sendEmoticon(String url, String extra);

    void clearUnread();

    void checkOnlineStatus();

    void sendGameInvite(String gameId, String extra);

    void startRecord();

    void sendLink(String url, String extra);

    void stopRecord();

    void showPending(String message);

    void cancelRecord();

    void stopVoicePlay();

    void showCount(long count);

    /**
     * The only query in this contract that returns a value; every other member is a void command.
     */
    int countMessages();

    void mute(boolean muted);

    void loadGroupInfo();

    void loadGroupMembers();

    void loadUserProfile(long uid);

    void leaveGroup();

    void loadGreetings();

    void reportUser(long uid);

    void sendGreeting();

    void checkBlackList();

    void addToBlackList();

    void removeFromBlackList();

    void followUser();

    void loadTacitInfo();

    void loadGameNotice();

    void loadCallTime();

    /**
     * Declared as the final call in the contract; no later method is meant to follow it.
     */
    void release();
}
