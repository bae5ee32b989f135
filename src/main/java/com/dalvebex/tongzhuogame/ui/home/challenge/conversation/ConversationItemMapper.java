/*
 * Turns the chat SDK's map of conversations into the list of Conversation rows shown in a
 * conversation list. call walks every map entry and hands it to buildItem. buildItem reads the
 * conversation's JSON extension field for a pin time, a draft and a win/lose record. When there is
 * no draft, it maps the last EMMessage through MessageMapper and lets getLastMessageText build a
 * one-line preview from string resources. The class implements rx Func1 so it can sit in an Rx map
 * step. A conversation that throws while being built is printed and left out instead of failing
 * the whole list.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge.conversation;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.challenge.WinLoseRecord;
import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.TextMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareInnerMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.DoudizhuMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareCardMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.EmoticonMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.LiveShareMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GenericMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GenericShareItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FamilyCardItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMSnatchRedEnvelopeMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FamilyPositionItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GroupShareItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FamilyTransferItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.TacitResultItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FightInfoMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SimpleMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FlashImageMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GiftMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMTextMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMGiveDollMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMFeedMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMGroupMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMFileMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GroupInviteItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GroupNoticeItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FriendImpressionItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.LatestNoticeMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.TextContentMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GameCardMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BackendItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.NoticeItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.HintItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.RedEnvelopeItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.CallItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.RelationshipAcceptItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.CollaborationMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.RewardTextMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.model.CpLetterAcceptMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.UidMessage;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import app.chat.ext.ExtensionField;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Func1;

public class ConversationItemMapper implements Func1<Map<String, EMConversation>, List<Conversation>> {

    /**
     * Parses each conversation's extension field into an ExtensionField; it is used only in
     * buildItem.
     */
    private final Gson gson;

    /**
     * Turns a raw EMMessage into a BaseMessage subtype, and the runtime class of that result picks
     * the preview branch in getLastMessageText.
     */
    private final MessageMapper messageConverter;

    /**
     * Source of every preview string, used directly for the red envelope notices and through
     * getString everywhere else.
     */
    private final Resources resources;

    /**
     * The constructor is package-private, so outside this package instances come from injection or
     * from the factory's proxy method.
     */
    @Inject
    ConversationItemMapper(Gson gson, MessageMapper messageConverter, Resources resources) {
        this.gson = gson;
        this.messageConverter = messageConverter;
        this.resources = resources;
    }

    @Override
    @DebugLog
    public List<Conversation> call(Map<String, EMConversation> input) {
        // Sized to the map, but the result can be shorter because conversations with no messages,
        // or that throw, are skipped; order follows the map's key iteration and is not sorted
        // here.
        List<Conversation> conversations = new ArrayList<>(input.size());
        for (String key : input.keySet()) {
            try {
                // The map key is passed through unchanged as the conversation's identifier (the
                // userInfo argument).
                Conversation item = buildItem(key, input.get(key));
                if (item != null) {
                    conversations.add(item);
                }
            } catch (Exception e) {
                // Any exception from one conversation, such as malformed extension JSON or a null
                // field inside a payload, is printed and only that entry is dropped.
                e.printStackTrace();
            }
        }
        return conversations;
    }

    /**
     * Returns null when the conversation holds no loaded messages or has no last message, and
     * call() skips nulls. Otherwise it combines extension-field data, a preview text and two times
     * into a Conversation.
     */
    public Conversation buildItem(String userInfo, EMConversation imConversationImpl) {
        if (imConversationImpl.getAllMessages().isEmpty()) {
            return null;
        }
        EMMessage lastMessage = imConversationImpl.getLastMessage();
        if (lastMessage == null) {
            return null;
        }

        String lastMessageText;

        WinLoseRecord record = null;
        String draft = null;
        long topTimes = 0;
        // A null or empty extension field leaves the defaults: no record, no draft and a pin time
        // of 0.
        String ext = imConversationImpl.getExtField();
        if (!TextUtils.isEmpty(ext)) {
            // Malformed JSON makes fromJson throw, and call() then drops this conversation.
            ExtensionField extensionField = gson.fromJson(ext, ExtensionField.class);
            record = extensionField.getRecord();
            draft = extensionField.getDraft();
            topTimes = extensionField.getTopTimes();
        }
        // Any positive pin time counts as pinned, and 0 means not pinned.
        boolean isTop = topTimes > 0;

        // A non-empty draft replaces the message preview outright, so the last message is not
        // mapped and no sender prefix is added, because that prefix is built only inside
        // getLastMessageText.
        if (TextUtils.isEmpty(draft)) {
            BaseMessage baseMessage = messageConverter.mapMessage(lastMessage);
            lastMessageText = getLastMessageText(baseMessage);
        } else {
            lastMessageText = draft;
        }

        // The conversation counts as a group chat only when both the conversation flag and the
        // last message's chat type say group.
        boolean isGroupChat = isGroupChat(imConversationImpl, lastMessage);
        long msgTime = lastMessage.getMsgTime();
        // Takes the later of the pin time and the last message time. For example, a pin time of
        // 5000 with a message at 3000 gives 5000, and a pin time of 0 with a message at 3000 gives
        // 3000.
        long updateTime = (topTimes < msgTime) ? msgTime : topTimes;
        // The update time and the last message time are passed separately, so the row keeps the
        // real message time even when the pin time is later.
        return Conversation.createConversation(userInfo, imConversationImpl.getUnreadMsgCount(), DateUtils.fromMillis(updateTime), record, lastMessageText,
                isGroupChat, isTop, DateUtils.fromMillis(msgTime));
    }

    private boolean isGroupChat(EMConversation imConversationImpl, EMMessage lastMessage) {
        return imConversationImpl.isGroup() && lastMessage.getChatType() == EMMessage.ChatType.GroupChat;
    }

    /**
     * Picks the preview from the runtime class of t in one if/else chain where the first match
     * wins, so if one listed type extends another, reordering branches changes the text shown.
     * Afterwards, for a non-zero chat type, the sender's name may be prefixed.
     */
    private String getLastMessageText(BaseMessage t) {
        String lastMessageText;
        if (t instanceof SkinMessage) {
            lastMessageText = ((SkinMessage) t).getText();
        } else if (t instanceof ImageItemBuilder) {
            lastMessageText = getString(R.string.last_message_image);
        } else if (t instanceof FlashImageMessage) {
            lastMessageText = getString(R.string.last_message_snap_image);
        } else if (t instanceof IMFileMessage) {
            lastMessageText = getString(R.string.last_message_voice);
        } else if (t instanceof NoticeItemBuilder) {
            lastMessageText = ((NoticeItemBuilder) t).getNoticeContent();
        } else if (t instanceof EmoticonMessage) {
            lastMessageText = getString(R.string.last_message_emoticon);
        } else if (t instanceof GiftMessage) {
            // With chat type 0 the plain gift text is always used; otherwise the recipient uid
            // decides between the to-me text and the plain text.
            if (t.getChatType() != 0) {
                GiftMessage giftMessage = (GiftMessage) t;
                // The null check on to_uid keeps isMyself from being called with null; a null
                // recipient falls back to the plain gift text.
                if (giftMessage.getGift().to_uid() != null && AppLike.isMyself(giftMessage.getGift().to_uid())) {
                    lastMessageText = getString(R.string.last_message_gift_group_tome);
                } else {
                    lastMessageText = getString(R.string.last_message_gift);
                }
            } else {
                lastMessageText = getString(R.string.last_message_gift);
            }
        } else if (t instanceof FightInfoMessage) {
            FightInfoMessage fightInfoMessage = (FightInfoMessage) t;
            String game_name = fightInfoMessage.getFightInfo().game_name();
            String game;
            // is_random is a nullable Boolean, and null counts as not random; the null check also
            // keeps the unboxing from throwing.
            if (fightInfoMessage.getFightInfo().is_random() != null && fightInfoMessage.getFightInfo().is_random()) {
                // 随机对战
                game = getString(R.string.im_random_game);
            } else {
                game = game_name;
            }
            // Fight and collaboration messages share the last_message_fight format, filled with
            // either the random-game label or the game name.
            lastMessageText = getString(R.string.last_message_fight, game);

        } else if (t instanceof CollaborationMessage) {
            CollaborationMessage collaborationMessage = (CollaborationMessage) t;
            String game_name = collaborationMessage.getCollaborationInfo().game_name();
            String game;
            if (collaborationMessage.getCollaborationInfo().is_random() != null && collaborationMessage.getCollaborationInfo().is_random()) {
                // 随机对战
                game = getString(R.string.im_random_game);
            } else {
                game = game_name;
            }
            lastMessageText = getString(R.string.last_message_fight, game);
        } else if (t instanceof DoudizhuMessage) {
            // Unlike the fight and collaboration branches, there is no random check here; the game
            // name goes straight into the format.
            lastMessageText = getString(R.string.last_message_fight, ((DoudizhuMessage) t).getDoudizhuInfo().game_name());
        } else if (t instanceof GameCardMessage) {
            lastMessageText = getString(R.string.last_message_mimi_card);
        } else if (t instanceof CallItemBuilder) {
            lastMessageText = getString(R.string.last_message_call);
        } else if (t instanceof GenericMessage) {
            // The empty text also means the sender prefix below is skipped, since the prefix
            // requires non-empty text.
            lastMessageText = "";
        } else if (t instanceof IMGiveDollMessage) {
            lastMessageText = getString(R.string.last_message_give_doll);
        } else if (t instanceof LiveShareMessage) {
            // Starts from the plain live-share text and overrides it; the party check comes before
            // the party-game check, so a share flagged as both shows the party text.
            lastMessageText = getString(R.string.last_message_share_live);
            LiveShareMessage liveShareMessage = (LiveShareMessage) t;
            if (liveShareMessage.getShareInfo().isParty()) {
                lastMessageText = getString(R.string.last_message_share_live_party);
            } else if (liveShareMessage.getShareInfo().isPartyGame()) {
                lastMessageText = getString(R.string.last_message_share_live_party_game);
            }
        } else if (t instanceof IMGroupMessage) {
            lastMessageText = getString(R.string.last_message_group_card);
        } else if (t instanceof GroupInviteItemBuilder) {
            lastMessageText = ((GroupInviteItemBuilder) t).getInviteText();
        } else if (t instanceof BackendItemBuilder) {
            lastMessageText = ((BackendItemBuilder) t).getBackendText();
        } else if (t instanceof ShareCardMessage) {
            boolean isFamily = ((ShareCardMessage) t).getShareInnerInfo().isFamily();
            if (isFamily) {
                lastMessageText = getString(R.string.last_message_share_family);
            } else {
                lastMessageText = getString(R.string.last_message_share_group);
            }
        } else if (t instanceof GenericShareItemBuilder) {
            GenericShareItemBuilder shareInfoMessage = (GenericShareItemBuilder) t;
            // Share kinds are tested in a fixed order: web activity or feed web, then post, movie,
            // ring letter, relationship letter and friend impression, with the generic web text as
            // the fallback.
            if (shareInfoMessage.getShareInfo().isWebActivity() || shareInfoMessage.getShareInfo().isFeedWeb()) {
                lastMessageText = getString(R.string.last_message_share_web_activity);
            } else if (shareInfoMessage.getShareInfo().isPost()) {
                lastMessageText = getString(R.string.last_message_share_post);
            } else if (shareInfoMessage.getShareInfo().isMovie()) {
                lastMessageText = getString(R.string.last_message_share_movie);
            } else if (shareInfoMessage.getShareInfo().isRingLetter()) {
                lastMessageText = getString(R.string.cp_letter_im_content);
            } else if (shareInfoMessage.getShareInfo().isRelationshipLetter()) {
                lastMessageText = getString(R.string.relationship_letter_im_content);
            } else if (shareInfoMessage.getShareInfo().isFriendImpression()) {
                lastMessageText = getString(R.string.friend_impression_notify);
            } else {
                lastMessageText = getString(R.string.last_message_share_web);
            }
        } else if (t instanceof RedEnvelopeItemBuilder) {
            lastMessageText = getString(R.string.last_message_red_envelope);
        } else if (t instanceof UidMessage || t instanceof RewardTextMessage) {
            // UidMessage and RewardTextMessage share the same reward text.
            lastMessageText = getString(R.string.last_message_reward);
        } else if (t instanceof IMSnatchRedEnvelopeMessage) {
            RedEnvelopeSnatchIMInfo info = ((IMSnatchRedEnvelopeMessage) t).getRedEnvelopeInfo();
            String name = info.name();
            // When the snatcher is the current user, their name is replaced by a fixed
            // second-person word before formatting.
            if (AppLike.isMyself(info.uid())) {
                name = "你";
            }
            // An ended envelope uses the end notice, which takes no name or amount. This message
            // type is also excluded from the sender prefix below.
            if (info.is_end()) {
                lastMessageText = resources.getString(R.string.red_envelope_notice_end);
            } else {
                lastMessageText = resources.getString(R.string.red_envelope_notice, name, info.coin_amount());
            }
        } else if (t instanceof LatestNoticeMessage) {
            LatestNoticeInfo info = ((LatestNoticeMessage) t).getLatestNoticeInfo();
            // Types 0 and 1 use the feed formatter with the feed content. Any other type uses the
            // game formatter with the game name, the win count and a pronoun.
            if (info.type() == 0 || info.type() == 1) {
                lastMessageText = getString(R.string.im_latest_notice_feed_formatter, info.feed_content());
            } else {
                // A gender value of 2 selects one pronoun; every other value, including unset
                // ones, selects the other.
                String serveSex = t.getSender().gender() == 2 ? "她" : "他";
                lastMessageText = getString(R.string.im_latest_notice_game_formatter, info.game_name(), info.win_count(), serveSex);
            }
        } else if (t instanceof GroupNoticeItemBuilder) {
            // The sender's username or remark is shortened by EllipsisUtils with a limit of 8
            // before it goes into the group notice text.
            lastMessageText = getString(R.string.im_group_notice_notification, EllipsisUtils.ellipsize(UserRepo.usernameOrRemark(t.getSender()), 8));
        } else if (t instanceof IMFeedMessage) {
            // The preview is the content of the feed's song card, placed into the voice-feed
            // formatter.
            lastMessageText = getString(R.string.im_latest_notice_voicefeed_formatter, ((IMFeedMessage) t).getFeed().song_card().content());
        } else if (t instanceof CpLetterAcceptMessage) {
            lastMessageText = getString(R.string.cp_letter_accept);
        } else if (t instanceof ShareInnerMessage) {
            lastMessageText = getString(R.string.cp_letter_refuse);
        } else if (t instanceof TextMessage) {
            lastMessageText = ((TextMessage) t).getText();
        } else if (t instanceof IMTextMessage) {
            lastMessageText = ((IMTextMessage) t).getContent();
        } else if (t instanceof SimpleMessage) {
            // SimpleMessage contributes its raw payload as the preview text.
            lastMessageText = ((SimpleMessage) t).getPayload();
        } else if (t instanceof FamilyCardItemBuilder) {
            lastMessageText = getString(R.string.last_message_family_card);
        } else if (t instanceof FamilyTransferItemBuilder) {
            // The transfer text names both sides: the sender's username first, then the target
            // user's username.
            lastMessageText = getString(R.string.family_transfer_txt, t.getSender().username(), ((FamilyTransferItemBuilder) t).getTargetUser().username());
        } else if (t instanceof FamilyPositionItemBuilder) {
            lastMessageText = ((FamilyPositionItemBuilder) t).getPositionText();
        } else if (t instanceof HintItemBuilder) {
            // The call-limit tip is formatted with the sender's username, not the remark used
            // elsewhere.
            lastMessageText = getString(R.string.call_limit_tips, t.getSender().username());
        } else if (t instanceof RelationshipAcceptItemBuilder) {
            lastMessageText = ((RelationshipAcceptItemBuilder) t).getRelationshipInfo().title();
        } else if (t instanceof FriendImpressionItemBuilder) {
            lastMessageText = getString(R.string.friend_impression_notify);
        } else if (t instanceof GroupShareItemBuilder) {
            lastMessageText = getString(R.string.tacit_invite_conversation);
        } else if (t instanceof TacitResultItemBuilder) {
            lastMessageText = getString(R.string.tacit_result_conversation);
        } else if (t instanceof ShareMessage) {
            // Plain share messages show the inner share title as is.
            lastMessageText = ((ShareMessage) t).getShareInnerInfo().title();
        } else if (t instanceof TextContentMessage) {
            lastMessageText = ((TextContentMessage) t).getContent();
        } else {
            //会话列表，未被解析的im消息
            lastMessageText = getString(R.string.im_unrecognized_message_hint);
        }
        // 加上发言人前缀
        if (t.getChatType() != 0 &&
                !(t instanceof NoticeItemBuilder) &&
                !(t instanceof GroupNoticeItemBuilder) &&
                !(t instanceof IMSnatchRedEnvelopeMessage) &&
                !TextUtils.isEmpty(lastMessageText) &&
                !AppLike.isMyself(t.getSender().uid())) {
            // The prefix is added only for a non-zero chat type, only when the text is non-empty,
            // never for notice, group notice or snatch messages, and never when the sender is the
            // current user. For example, a group text "hi" from a sender whose name or remark is N
            // becomes "N: hi".
            lastMessageText = new StringBuilder(UserRepo.usernameOrRemark(t.getSender()))
                    .append(": ")
                    .append(lastMessageText)
                    .toString();
        }
        // Can be empty (GenericMessage) or null, if a text getter returns null; buildItem passes
        // it on unchanged.
        return lastMessageText;
    }

    private String getString(int resId, Object... formatArgs) {
        // Every lookup goes through the formatting overload, even when no arguments are given.
        return resources.getString(resId, formatArgs);
    }
}
