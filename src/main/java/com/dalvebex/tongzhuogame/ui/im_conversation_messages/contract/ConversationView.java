/*
 * A Mosby MVP presenter contract for a chat conversation screen, with GroupConversationView as its
 * view type. Most of its methods are requests to show, hide or update parts of the conversation
 * UI: message kinds, input panels, indicators, and game, gift and red-envelope cards. A smaller
 * group removes or updates messages by id or primary key. The last methods cover mute, peer and
 * state resets, loading more messages and releasing resources. Only getVisibleCount returns a
 * value; every other method is void.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.contract;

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
 * Because this extends MvpPresenter<GroupConversationView>, every implementation also carries
 * Mosby's attachView and detachView, and the view it attaches to is a GroupConversationView rather
 * than an Android View.
 */
public interface ConversationView extends MvpPresenter<GroupConversationView> {

    void showLoadingIndicator();

    void hideLoadingIndicator();

    /**
     * The show...Message(String id) family receives only an identifier, not the message content
     * itself.
     */
    void showTipMessage(String id);

    void showEmptyView();

    void showTextMessage(String id);

    void hideEmptyView();

    void showGameInvitePanel();

    void showImageMessage(String id);

    void hideGameInvitePanel();

    void showAudioMessage(String id);

    void showGameStarted();

    void showFileMessage(String id);

    void showGameResult();

    void showVideoMessage(String id);

    void showGameEnded();

    void showLocationMessage(String id);

    void showLinkMessage(String id);

    void showSuccessMessage(String id);

    void showErrorMessage(String id);

    void showWarningMessage(String id);

    void showHintMessage(String id);

    void showNoticeMessage(String id);

    void showPromptMessage(String id);

    void showAlertMessage(String id);

    void refreshMessageList();

    void scrollToBottom();

    void hideTypingIndicator();

    void showTypingIndicator();

    void showUnreadCount(int count);

    /**
     * Takes a support-library FragmentActivity together with the peer's numeric id and display
     * name.
     */
    void showProfileDialog(FragmentActivity activity, long peerId, String peerName);

    /**
     * showInfoMessage is overloaded on many argument types. Java picks the overload at compile
     * time from the static types, so a bare null argument such as showInfoMessage(null) is
     * ambiguous and will not compile without a cast.
     */
    void showInfoMessage(CallInfo callInfo);

    void showInfoMessage(CallTimeInfo callTime);

    void showInfoMessage(EmoticonInfo emoticon);

    void showInfoMessage(GameInfo gameInfo);

    void showInfoMessage(GameInfo gameInfo, boolean flag);

    void showInfoMessage(IMCollaborationInfo imCollaborationInfo);

    void showInfoMessage(IMDoudizhuInfo imDoudizhuInfo);

    void showInfoMessage(IMFightInfo imFightInfo);

    /**
     * Here peerId is a boxed Long, unlike the primitive long in showProfileDialog and setPeerId. A
     * primitive argument is autoboxed, and a null reference also type-checks.
     */
    void showInfoMessage(Gift gift, Long peerId);

    void showInfoMessage(RedEnvelopeSnatchIMInfo redEnvelopeSnatchInfo);

    void showCardMessage(DoudizhuMessage card);

    void showCardMessageWithText(DoudizhuMessage card, String peerName);

    void showMediaCard(BaseMessage media);

    void showMediaCard(BaseMessage media, String data);

    void showInfoMessage(File file);

    void showInfoMessage(File file, int progress);

    void showInfoMessage(String content);

    /**
     * These overloads start with a String peerName and add one or two typed parameters. An untyped
     * null in the second position is ambiguous among the two-argument forms.
     */
    void showInfoMessage(String peerName, IMCollaborationInfo imCollaborationInfo, UserInfoModel peer);

    void showInfoMessage(String peerName, IMFightInfo imFightInfo, UserInfoModel peer);

    void showInfoMessage(String peerName, RedEnvelopesDetailInfo redEnvelopesDetailInfo);

    void showInfoMessage(String peerName, GameResultEvent gameResultEvent);

    void showInfoMessage(String peerName, FightData fightData);

    void showInfoMessage(String peerName, File file);

    void showTextWithFlags(String text, boolean showAvatar, boolean showName);

    void showImageList(List<String> fileList);

    void refreshTitle();

    void updateUnreadCount(int count);

    /**
     * removeMessage is keyed by a message primary key, while deleteMessage and removeMessageById
     * take a plain id.
     */
    void removeMessage(long messagePk);

    void updateCard(DoudizhuMessage card);

    void updateMediaCard(BaseMessage media);

    void updateGameResult(String peerName, GameResultEvent gameResultEvent);

    void updateTextWithFlags(String text, boolean showAvatar, boolean showName);

    void updateImageList(List<String> fileList);

    void clearInputText();

    void removeCard(DoudizhuMessage card);

    /**
     * The two flags are independent, so the signature allows isPending and isError to both be
     * true.
     */
    void updateStatus(String status, boolean isPending, boolean isError);

    void setMuteState(boolean mute);

    void showStickerPanel();

    void hideStickerPanel();

    void scrollToMessage(long groupChatMessagePk);

    void setTyping(boolean typing);

    void showVoiceMode();

    void markRead(long id);

    void showTextMode();

    void setLoading(boolean isLoading);

    void showGiftPanel();

    void hideGiftPanel();

    void showRedEnvelopePanel();

    void hideRedEnvelopePanel();

    void showEmojiPanel();

    void updatePair(String groupName, String peerName);

    void hideEmojiPanel();

    void updateLabel(String first, String second);

    void showMoreOptions();

    void hideMoreOptions();

    void showNetworkError();

    void deleteMessage(long id);

    /**
     * The only method in this contract that returns a value.
     */
    int getVisibleCount();

    void mute(boolean mute);

    void showRecordingIndicator();

    void hideRecordingIndicator();

    void removeMessageById(long id);

    void showRecordMenu();

    void hideRecordMenu();

    void setPeerId(long peerId);

    void showRetryButton();

    void hideRetryButton();

    void resetAudioState();

    void resetState();

    void loadMoreMessages();

    void clearUnreadCount();

    void reloadConversation();

    void cancelPendingMessages();

    void releaseResources();
}
