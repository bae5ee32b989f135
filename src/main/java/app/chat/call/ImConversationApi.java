/*
 * Declares the operations the app needs on Hyphenate chat conversations, messages and groups:
 * looking them up, listing and counting them, observing incoming, command and recalled messages,
 * and sending or storing many typed message kinds, from text, voice and images to game, gift and
 * red envelope payloads. Void methods give the caller nothing back. loadMessages, peekMessage,
 * fetchGroupBlackList, isEmptyConversation, updateMessage and the int unread counters return their
 * answer synchronously on the calling thread. The interface keeps no state beyond its two
 * constants, and loginIm reports through the LoadCallback it is given.
 */
package app.chat.call;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPushConfigs;
import com.dalvebex.model.call.CallTimeInfo;
import com.dalvebex.model.collaboration.CollaborationInviteInfo;
import com.dalvebex.model.common.ImTacitInfo;
import com.dalvebex.model.doll.GiveDollInfo;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.game.GameInvitationInfo;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.minicard.MiniCardInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeIMInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.model.user_info.AiResponseInfo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;

import app.chat.ext.LoadCallback;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshotWithOwner;
import game.dalvebex.im.provider.group.GroupSnapshot;
import game.dalvebex.im.types.EMCtrlArgs;
import game.dalvebex.im.types.RobotItem;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * IM conversation and message operations.
 */
public interface ImConversationApi {

    /**
     * Like any interface field this is implicitly public static final, so callers read 20 as
     * ImConversationApi.PAGE_SIZE without an instance; it is a value a caller can pass as the
     * pageSize of loadMessages.
     */
    int PAGE_SIZE = 20;
    /**
     * A compile-time constant, so its -1 is inlined into every class that reads it; changing it
     * means rebuilding those classes too.
     */
    int INVALID_ID = -1;

    /**
     * Returns a Observable rather than the conversation itself. Most lookups and sends below follow the
     * same pattern, so their results arrive through Observable and not as a direct return value.
     */
    Observable<EMConversation> getConversation(String conversationId);

    /**
     * Takes only the conversation id and returns nothing, unlike sendMiniCardMessage, which takes
     * the card data and a notification string and returns an Observable.
     */
    void addMiniCardMessage(String conversationId);

    void sendGroupRankUpdate(String groupId);

    /**
     * Identifies the message by id alone, with no conversation id, and gives the caller no result
     * to wait on.
     */
    void recallMessage(String messageId);

    void deleteConversation(String conversationId);

    void sendHeart(String conversationId);

    /**
     * Loads up to pageSize messages of the conversation from the database, starting from the
     * message with id firstId.
     */
    List<EMMessage> loadMessages(EMConversation conversation, String firstId, int pageSize);

    /**
     * Covers messages from every conversation; observeMessages narrows this to one conversation
     * id. observeCmdMessages and observeConversationCmdMessages split command messages by a group
     * flag or by a conversation id.
     */
    Observable<EMMessage> observeAllMessages();

    /**
     * Reports its outcome as a Boolean through the Observable, whereas clearGroupHistory returns
     * nothing.
     */
    Observable<Boolean> clearMessages(String conversationId);

    /**
     * Asks for count messages of one conversation; fetchMessagesBetween adds a message id
     * argument, and loadLatestMessages takes no count at all.
     */
    Observable<List<EMMessage>> fetchMessages(String conversationId, int count);

    /**
     * Like every send method that returns Observable<Integer>, the Integer comes from the implementation.
     * This interface gives it no defined meaning.
     */
    Observable<Integer> sendRewardMessage(String conversationId, int amount, String nickname);

    Observable<Integer> sendRewardTargetMessage(String conversationId, long postId);

    Observable<Integer> sendCallTimeMessage(String conversationId, CallTimeInfo callTimeInfo, String callTime);

    Observable<Integer> sendGiveDollMessage(String conversationId, GiveDollInfo giveDollInfo, String nickname);

    /**
     * sendCustomEmoticonMessage has exactly this parameter list, so the choice between the two is
     * made by which method is called, not by the arguments.
     */
    Observable<Integer> sendEmoticonMessage(String conversationId, EmoticonInfo emoticonInfo, String nickname, boolean isGroup);

    Observable<Integer> sendCollaborationMessage(String conversationId, IMCollaborationInfo collaborationInfo, String nickname, long subRemain, boolean isGroup);

    Observable<Integer> sendDoudizhuMessage(String conversationId, IMDoudizhuInfo doudizhuInfo, String nickname);

    /**
     * The subRemain and isGroup parameters are passed straight to the implementation. The interface
     * puts no rule on their values.
     */
    Observable<Integer> sendFightMessage(String conversationId, IMFightInfo fightInfo, String nickname, long subRemain, boolean isGroup);

    Observable<Integer> sendRelationshipLetterMessage(String conversationId, ShareInnerInfo shareInnerInfo);

    /**
     * Adds a free-form type string to the ShareInnerInfo payload; the other ShareInnerInfo senders
     * take no such string.
     */
    Observable<Integer> sendTypedShareMessage(String conversationId, ShareInnerInfo shareInnerInfo, String type);

    Observable<Integer> sendShareMessage(String conversationId, ShareInnerInfo shareInnerInfo, boolean isGroup);

    Observable<Integer> sendGiftMessage(String conversationId, GiftInfo giftInfo, String nickname, boolean isGroup);

    Observable<Integer> sendMiniCardMessage(String conversationId, MiniCardInfo miniCardInfo, String notification);

    Observable<Integer> sendRedEnvelopeMessage(String conversationId, RedEnvelopeIMInfo redEnvelopeInfo);

    Observable<Integer> sendRedEnvelopeSnatchMessage(String conversationId, RedEnvelopeSnatchIMInfo snatchInfo);

    /**
     * Two overloads: this one has no title, and the next adds a title string; Java picks between
     * them by argument count.
     */
    Observable<Integer> sendContactMessage(String conversationId, EaseUser contact);

    Observable<Integer> sendContactMessage(String conversationId, EaseUser contact, String title);

    Observable<Integer> sendRobotMessage(String conversationId, RobotItem robotItem);

    Observable<List<EMMessage>> fetchMessagesBetween(String conversationId, String messageId, int count);

    /**
     * time is an int whose unit this interface does not fix. saveVoiceMessage takes the same path
     * and time but no nickname or group flag.
     */
    Observable<Integer> sendVoiceMessage(String conversationId, String amrFilePath, int time, String nickname, boolean isGroup);

    Observable<Integer> sendGroupNoticeMessage(String conversationId, String groupNotice, String groupName);

    Observable<Integer> sendTextMessage(String conversationId, String text, String nickname, boolean isGroup);

    /**
     * Takes a list of ids named groupIds and one flag for the whole call, and reports a single
     * Boolean rather than one per id.
     */
    Observable<Boolean> setMembersMuted(List<String> groupIds, boolean isMuted);

    Observable<List<EMGroup>> fetchJoinedGroups(boolean isFamily);

    void sendGroupIconUpdated(GroupInfo groupInfo);

    /**
     * Logs in to the IM server, registering first when there is no IM password. Results go to
     * loadCallback and are not returned.
     */
    void loginIm(LoadCallback loadCallback, boolean imPasswordChecked);

    /**
     * Saves a placeholder message stamped with the given time, without sending it.
     */
    void savePlaceholderMessage(String conversationId, long timestamp, boolean isGroup);

    void sendCollaborationInvite(String conversationId, CollaborationInviteInfo inviteInfo);

    void sendTacitMessage(String conversationId, ImTacitInfo tacitInfo);

    void saveFeedMessage(String conversationId, FeedInfo feedInfo);

    void sendFeedNotice(String conversationId, FeedNoticeInfo feedNoticeInfo);

    void sendGameInvitation(String conversationId, GameInvitationInfo invitationInfo);

    void sendCollaborationAccept(String conversationId, IMCollaborationInfo collaborationInfo, boolean isGroup);

    void saveFightMessage(String conversationId, IMFightInfo fightInfo);

    /**
     * Sends the acceptance of a fight. sendFightResult takes the same arguments and sends the
     * result.
     */
    void sendFightAccept(String conversationId, IMFightInfo fightInfo, boolean isGroup);

    void sendGiftNotice(String conversationId, GiftInfo giftInfo);

    void sendLeaveFamily(String conversationId, GroupInfo groupInfo);

    void saveLatestNotice(String conversationId, LatestNoticeInfo latestNoticeInfo);

    void saveAiResponse(String conversationId, AiResponseInfo aiResponseInfo);

    void saveGroupInviteMessage(String conversationId, GroupSnapshotWithOwner groupSnapshot, boolean isUnread);

    void saveGroupCardMessage(String conversationId, GroupSnapshot groupSnapshot);

    void sendControlMessage(String conversationId, EMCtrlArgs ctrlArgs);

    void sendCmdMessage(String conversationId, String action);

    /**
     * notifyGroupNewMembers takes the same arguments plus a GroupInfo.
     */
    void notifyGroupRemovedMembers(String groupId, String type, List<EaseUser> members);

    void notifyGroupNewMembers(String groupId, String type, List<EaseUser> members, GroupInfo groupInfo);

    /**
     * saveReceivedTextMessage, further down, takes no group flag.
     */
    void saveSentTextMessage(String conversationId, String text, boolean isGroup);

    void sendGameVoiceEnable(String conversationId, boolean enabled);

    /**
     * Takes the app's own Conversation type, while markConversationsRead takes EMConversation
     * objects and markConversationRead takes a single id.
     */
    void markChallengeConversationsRead(List<Conversation> results);

    boolean isEmptyConversation(EMConversation conversation);

    boolean updateMessage(EMMessage message);

    /**
     * The Integer values it emits have no meaning fixed by this interface.
     */
    Observable<Integer> observeConnection();

    Observable<Boolean> hasConversation(String conversationId);

    Observable<Integer> sendCustomEmoticonMessage(String conversationId, EmoticonInfo emoticonInfo, String nickname, boolean isGroup);

    Observable<Integer> sendRelationshipAcceptMessage(String conversationId, ShareInnerInfo shareInnerInfo);

    Observable<Integer> sendDareMessage(String conversationId, String text, String nickname, boolean isGroup);

    Observable<EMMessage> observeCmdMessages(boolean includeGroup);

    void deleteMessage(EMMessage message);

    void sendGroupVerifyOpen(GroupInfo groupInfo);

    void markConversationsRead(List<EMConversation> emConversations);

    void sendCollaborationInvitationCancel(String conversationId, long collaborationId);

    void sendFightResult(String conversationId, IMFightInfo fightInfo, boolean isGroup);

    /**
     * Shares its exact signature with setTopTime, and getTopTime reads back a Long through an
     * Observable; what the boolean means is left to the implementation.
     */
    void clearTopTime(String conversationId, boolean value);

    /**
     * addUnreadNoticeMessage drops the isUnread flag, and addGroupNoticeMessage and
     * addUnreadGroupNoticeMessage repeat this pair keyed by group id.
     */
    void addNoticeMessage(String conversationId, String content, boolean isUnread);

    void saveVoiceMessage(String conversationId, String amrFilePath, int time);

    void removeMessage(String conversationId, String messageId);

    void sendFollowGreeting(String conversationId, String userName, String channel);

    /**
     * Same Map type as getChatConversations, getGreetConversations and getAiFriendConversations,
     * so callers cannot tell the maps apart by type, only by which method produced them.
     */
    Observable<Map<String, EMConversation>> getAllConversations();

    Observable<Integer> sendTacitQuestionMessage(String conversationId, ShareInnerInfo shareInnerInfo);

    Observable<Integer> sendTruthMessage(String conversationId, String text, String nickname, boolean isGroup);

    Observable<EMGroup> fetchGroup(String groupId, boolean checkMembers);

    void sendGroupNameUpdated(GroupInfo groupInfo);

    void clearGroupHistory(String conversationId);

    void sendCollaborationInvitationAccept(String conversationId, long collaborationId);

    void updateWinLoseType(String conversationId, String type);

    void addGroupNoticeMessage(String groupId, String content, boolean isUnread);

    void sendRematch(String conversationId, String gameId, int status);

    Observable<Map<String, EMConversation>> getChatConversations();

    void saveFamilyCardMessage(GroupInfo groupInfo);

    /**
     * Like getNonAiUnreadCount and getTotalUnreadCount it returns a plain int at once, while
     * getAiFriendUnreadCount goes through an Observable.
     */
    int getConversationUnreadCount(String conversationId);

    Observable<Integer> sendCpLetterMessage(String conversationId, ShareInnerInfo shareInnerInfo);

    void sendMeetChatGreetChannel(String conversationId, String nickname);

    Observable<Integer> sendImageMessage(String conversationId, String picturePath, String nickname, boolean isGroup);

    void saveDraft(String conversationId, String draft, boolean isGroup);

    void setTopTime(String conversationId, boolean value);

    void sendCollaborationInvitationReject(String conversationId, long collaborationId);

    Observable<Integer> getAiFriendUnreadCount();

    void markConversationRead(String conversationId);

    void sendChannelGreet(String conversationId, String channel);

    Observable<Integer> sendFlashImageMessage(String conversationId, String smallImageUrl, String nickname, boolean isGroup);

    /**
     * Identifies the fight by a message id string, while the collaboration invitation methods take
     * a long collaboration id.
     */
    void sendFightCancel(String conversationId, String fightMsgId, boolean isGroup);

    Observable<Map<String, EMConversation>> getGreetConversations();

    /**
     * blockUser and unblockUser both take only a user id and return nothing.
     */
    void unblockUser(String userId);

    Observable<Integer> sendCpChangeRingMessage(String conversationId, String text);

    /**
     * Saves the image message locally without sending it, so it returns void and callers get no
     * result back.
     */
    void saveImageMessage(String conversationId, String picturePath, String nickname, boolean isGroup);

    void sendCollaborationCancel(String conversationId, String collaborationMsgId, boolean isGroup);

    /**
     * Same result type as getDndNotifyUids.
     */
    Observable<List<String>> getNoPushGroupIds();

    void sendCollaborationInvitationCheck(String conversationId);

    void addUnreadGroupNoticeMessage(String groupId, String content);

    /**
     * Bundles three conversation maps: first holds one map and second a nested Pair of two more,
     * read as result.first, result.second.first and result.second.second.
     */
    Observable<Pair<Map<String, EMConversation>, Pair<Map<String, EMConversation>, Map<String, EMConversation>>>> getAll();

    Observable<Map<String, EMConversation>> getAiFriendConversations();

    Observable<EMGroup> fetchGroupInfo(String groupId);

    Observable<Integer> sendFriendImpressionMessage(String conversationId, String text);

    int getNonAiUnreadCount();

    Observable<EMMessage> observeMessages(String conversationId);

    void saveReceivedTextMessage(String conversationId, String text);

    int getTotalUnreadCount();

    Observable<List<String>> getGroupMembers(String groupId);

    void sendRelationshipEnd(String conversationId, String endReason);

    Observable<EMPushConfigs> getPushConfigs();

    void blockUser(String userId);

    void addUnreadNoticeMessage(String conversationId, String content);

    Observable<Integer> sendCallLimitMessage(String conversationId);

    /**
     * Looks the message up by id alone; the Integer again has no meaning fixed here.
     */
    Observable<Integer> resendMessage(String messageId);

    void sendFriendshipStart(String conversationId);

    Observable<Integer> getWarningTimes(String conversationId);

    void sendCallDisconnect(String conversationId);

    void sendScreenCaptureNotice(String conversationId);

    Observable<EMMessage> observeRecalledMessages();

    Observable<Long> getTopTime(String conversationId);

    /**
     * Returns EMMessage directly instead of through Observable, so the caller gets the value at once.
     */
    EMMessage peekMessage(String messageId);

    Observable<EMMessage> observeConversationCmdMessages(String conversationId);

    Observable<List<EMMessage>> loadLatestMessages(String conversationId);

    void sendGroupRemove(String conversationId);

    void sendFriendshipEnd(String conversationId);

    Observable<Boolean> markMessageListened(String messageId);

    void addSpamWarning(String conversationId);

    /**
     * Also returns its List directly instead of through Observable.
     */
    List<String> fetchGroupBlackList(String conversationId);

    /** Ids of the groups whose push notifications are turned off. */
    Observable<List<String>> getDndNotifyUids();
}
