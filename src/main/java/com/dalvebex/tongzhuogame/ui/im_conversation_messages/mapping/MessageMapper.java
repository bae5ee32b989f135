/*
 * Turns Hyphenate chat messages into the app's own message models for a conversation screen, one
 * model per supported message. call walks a batch newest-first and hands each message to
 * mapMessage. mapMessage resolves the sender's profile and then picks a router from the SDK body
 * type (text, image or voice) and the "tz_type" attribute. The router picks a build method, which
 * reads the "tz_data" JSON attribute with Gson and fills a per-type builder. Sender profiles are
 * kept in a uid-keyed cache that lives as long as the mapper instance, and some lookups block on
 * network observables, so mapping runs synchronously on the calling thread.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.call.CallTimeInfo;
import com.dalvebex.model.common.ImTacitInfo;
import com.dalvebex.model.discussion_group.RewardInfo;
import com.dalvebex.model.doll.GiveDollInfo;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.flashimage.FlashImageInfo;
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
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ColorfulName;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.ws.messages.Text;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshot;
import game.dalvebex.im.provider.group.GroupSnapshotWithOwner;
import game.dalvebex.im.types.EMBackend;
import game.dalvebex.im.types.EMRobotChoice;
import game.dalvebex.im.types.EMWeChatExt;
import game.dalvebex.im.types.NoticeBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.threeten.bp.format.DateTimeParseException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.functions.Func1;
import timber.log.Timber;

/**
 * Implements RxJava's Func1, so it can be passed straight to Observable.map over a list of SDK
 * messages.
 */
public class MessageMapper implements Func1<List<EMMessage>, List<BaseMessage>> {

    /**
     * Key inside the "msgtype" JSON that holds the robot choice payload read by buildRobotReply.
     */
    private static final String CHOICE_KEY = "choice";

    private final UserRepo userRepo;
    private final Gson gson;
    private final VipApi vipApi;
    /**
     * HTTP client used only by buildMiniCard to download a sender's voice file when no cached copy
     * exists on disk.
     */
    private OkHttpClient fileDownloader;
    /**
     * Per-instance cache of profiles fetched from userRepo, keyed by uid. It is filled only on the
     * repository path, so the current user and AI users are never stored here, and nothing is ever
     * removed. Entries are keyed by uid alone, so a profile first cached from a one-to-one chat,
     * without VIP or name-effect data, is reused for that uid's later group messages.
     */
    private LongSparseArray<UserInfoModel> userCache = new LongSparseArray<>();

    /**
     * Dependencies arrive by injection; the cache starts empty for each new instance.
     */
    @Inject
    MessageMapper(UserRepo userRepo, Gson gson, VipApi vipApi, OkHttpClient fileDownloader) {
        this.userRepo = userRepo;
        this.gson = gson;
        this.vipApi = vipApi;
        this.fileDownloader = fileDownloader;
    }

    /**
     * Maps a batch into display models. The loop runs from the last index down to zero, so the
     * output is the reverse of the input: [a, b, c] becomes [c, b, a], minus any entries that were
     * dropped.
     */
    @Override
    public List<BaseMessage> call(List<EMMessage> emMessages) {
        // Sized to the input, since at most one model is produced per message.
        List<BaseMessage> messages = new ArrayList<>(emMessages.size());
        for (int i = emMessages.size() - 1; i >= 0; i--) {
            try {
                BaseMessage message = mapMessage(emMessages.get(i));
                // A null result (unsupported chat type, body type or broken payload) is skipped,
                // and GenericMessage, which is what the "fake" type builds, is filtered out here
                // as well.
                if (message != null && !(message instanceof GenericMessage)) {
                    messages.add(message);
                }
            } catch (Exception e) {
                // Only date-parse and HTTP failures are logged; every exception is rethrown, so
                // one failing message aborts the whole batch and no partial list is returned.
                if (e instanceof DateTimeParseException || e instanceof HttpException) {
                    Timber.e(e, "MessageMapper::mapOne");
                }
                throw e;
            }
        }
        return messages;
    }

    /**
     * Resolves the conversation id and sender profile, then routes by body type. It returns null
     * for chat rooms and for body types other than text, image and voice.
     */
    @Nullable
    public BaseMessage mapMessage(EMMessage message) {
        // In a one-to-one chat the conversation is keyed by the other party, who is the sender; in
        // a group chat it is keyed by the recipient, which is the group.
        String id;
        switch (message.getChatType()) {
            case Chat:
                id = message.getFrom();
                break;
            case GroupChat:
                id = message.getTo();
                break;
            default:  // unsupported chat type
                return null;
        }
        // The sender id must parse as a long; a non-numeric sender throws NumberFormatException,
        // and call lets it propagate.
        long uid = Long.parseLong(message.getFrom());
        UserInfoModel fromUser;
        // Profile lookup order: the current user, then the instance cache, then the AI user cache
        // (wrapped as a Friend), and only then a blocking repository fetch.
        if (AppLike.isMyself(uid)) {
            fromUser = AppLike.selfInfo();
        } else if (userCache.size() > 0 && userCache.get(uid) != null) {
            fromUser = userCache.get(uid);
        } else if (AiUserCache.containsUser(uid)) {
            fromUser = Friend.createFrom(AiUserCache.getUserByUid(uid));
        } else {
            // Blocks the calling thread until the repository emits. first() throws if the
            // observable completes without a value, and that exception also ends the batch.
            fromUser = userRepo.otherUserInfo(uid, false).toBlocking().first();
            // Only group-chat senders are enriched with VIP status and a colourful name effect,
            // each through a separate blocking call with a one-element uid array.
            if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                long[] uids = {uid};
                List<VipInfo> vipInfoList = vipApi.vipInfoCheck(uids).toBlocking().first();
                // Only the first VIP entry is used, since exactly one uid was queried. Profiles
                // that are neither Friend nor NonFriend are left unchanged.
                if (vipInfoList != null && vipInfoList.size() > 0 && vipInfoList.get(0) != null) {
                    if (fromUser instanceof Friend) {
                        fromUser = Friend.setVip((Friend) fromUser, vipInfoList.get(0));
                    } else if (fromUser instanceof NonFriend) {
                        fromUser = NonFriend.setVip((NonFriend) fromUser, vipInfoList.get(0));
                    }
                }
                // The name-effect list is scanned for an entry matching this uid; a non-matching
                // or empty list leaves the profile as it was.
                List<ColorfulName> colorfulNameList = vipApi.nameCheck(uids).toBlocking().first();
                if (colorfulNameList != null && !colorfulNameList.isEmpty()) {
                    for (ColorfulName colorfulName : colorfulNameList) {
                        if (fromUser.uid() == colorfulName.uid()) {
                            if (fromUser instanceof Friend) {
                                fromUser = Friend.setColorfulName((Friend) fromUser, colorfulName.username_effect());
                            } else if (fromUser instanceof NonFriend) {
                                fromUser = NonFriend.setColorfulName((NonFriend) fromUser, colorfulName.username_effect());
                            }
                        }
                    }
                }
            }
            // The fully enriched profile is cached, so later messages from the same uid skip both
            // network calls.
            userCache.put(uid, fromUser);
        }
        // The "tz_type" default depends on the body kind, so a text message with no type attribute
        // becomes plain text and an image or voice message with none becomes an image or a voice
        // item.
        switch (message.getType()) {
            case TXT:
                return routeByType(message, message.getStringAttribute("tz_type", "text"), id, fromUser);
            case IMAGE:
                return routeImage(message, message.getStringAttribute("tz_type", "image"), id, fromUser);
            case VOICE:
                return routeVoice(message, message.getStringAttribute("tz_type", "voice"), id, fromUser);
            default:    // not supported format
                return null;
        }
    }

    /**
     * Selects the build method for a text-body message from its "tz_type" value. Several values
     * share one builder, and any value not listed falls through to buildText.
     */
    private BaseMessage routeByType(EMMessage message, String type, String id, UserInfoModel fromUser) {
        switch (type) {
            case "notice":
                return buildNotice(message, id, fromUser);
            case "emoticon":
            case "emoticon_custom":
                return buildEmoticon(message, id, fromUser);
            case "gift":
                return buildGift(message, id, fromUser);
            case "fight":
                return buildFightInfo(message, id, fromUser);
            case "collaboration":
                return buildCollaboration(message, id, fromUser);
            case "doudizhu":
                return buildDoudizhu(message, id, fromUser);
            case "mini_card":
                return buildMiniCard(message, id, fromUser);
            case "call":
                return buildCall(message, id, fromUser);
            case "fake":
                // Builds a GenericMessage, which call discards; only direct callers of mapMessage
                // ever receive it.
                return buildFake(message, id, fromUser);
            case "snap_image":
                return buildSnapImage(message, id, fromUser);
            case "give_doll":
                return buildGiveDoll(message, id, fromUser);
            // Both backend variants parse the same EMBackend payload.
            case "backend":
            case "backend_text":
                return buildBackend(message, id, fromUser);
            // Room, party-room and party-game shares are all rendered by the same group-share
            // builder.
            case "group_share_room":
            case "share_party_room":
            case "share_party_game":
                return buildGroupShareRoom(message, id, fromUser);
            case "group_share":
                return buildGroupShare(message, id, fromUser);
            case "family_share":
                return buildFamilyShare(message, id, fromUser);
            case "web_game_share":
            case "web_activity_share":
            case "post_share":
            case "share_movie":
            case "cp_letter":
            case "relationship_letter":
                return buildGenericShare(message, id, fromUser);
            case "group_card":
                return buildGroupCard(message, id, fromUser);
            case "family_card":
                return buildFamilyCard(message, id, fromUser);
            case "group_invite":
                return buildGroupInvite(message, id, fromUser);
            case "red_envelope":
                return buildRedEnvelope(message, id, fromUser);
            case "red_envelope_snatch":
                return buildRedEnvelopeSnatch(message, id, fromUser);
            case "latest_notice":
                return buildLatestNotice(message, id, fromUser);
            case "reward":
                return buildReward(message, id, fromUser);
            case "reward_target":
                return buildRewardTarget(message, id, fromUser);
            case "group_notice":
                return buildGroupNotice(message, id, fromUser);
            case "voice_feed":
                return buildVoiceFeed(message, id, fromUser);
            case "cp_accept":
                return buildCpAccept(message, id, fromUser);
            case "relationship_accept":
                return buildRelationshipAccept(message, id, fromUser);
            case "cp_refuse":
                return buildCpRefuse(message, id, fromUser);
            case "cp_change_ring":
                return buildCpChangeRing(message, id, fromUser);
            case "txt_truth":
                return buildTruth(message, id, fromUser);
            case "txt_dare":
                return buildDare(message, id, fromUser);
            case "family_transfer":
                return buildFamilyTransfer(message, id, fromUser);
            case "family_position":
                return buildFamilyPosition(message, id, fromUser);
            case "call_limit":
                return buildHint(message, id, fromUser);
            case "friend_impression":
                return buildFriendImpression(message, id, fromUser);
            case "tacit_question":
                return buildTacitQuestion(message, id, fromUser);
            case "tacit_result":
                return buildTacitResult(message, id, fromUser);
            case "cp_bless":
                return buildCpBless(message, id, fromUser);
            case "ai_message":
                return buildAiResponse(message, id, fromUser);
            case "text":
            // Unknown or future type strings render as plain text rather than being dropped.
            default:    // default fallback to text message
                return buildText(message, id, fromUser);
        }
    }

    /**
     * An image body is shown as an image only when its type is "image"; any other type gets the
     * unrecognized-message placeholder.
     */
    private BaseMessage routeImage(EMMessage message, String type, String id, UserInfoModel fromUser) {
        switch (type) {
            case "image":   // supported
                return buildImage(message, id, fromUser);
            default:    // unsupported
                return buildUnrecognized(message, id, fromUser);
        }
    }

    /**
     * Same rule for voice bodies: only the "voice" type is rendered as audio, and any other type
     * falls back to the placeholder.
     */
    private BaseMessage routeVoice(EMMessage message, String type, String id, UserInfoModel fromUser) {
        switch (type) {
            case "voice":   // supported
                return buildVoice(message, id, fromUser);
            default:    // unsupported
                return buildUnrecognized(message, id, fromUser);
        }
    }

    /**
     * Builds a skin text item whose text is the localized hint string in place of the real
     * content, so unsupported messages still keep their place in the list.
     */
    private BaseMessage buildUnrecognized(EMMessage message, String id, UserInfoModel fromUser) {
        return SkinMessage.create(
                id, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setText(AppLike.getContext().getResources().getString(R.string.im_unrecognized_message_hint))
                .build();
    }

    /**
     * Reads the "notice" string from the "tz_data" JSON object. If the attribute is missing or the
     * key is absent, the exception is printed and null is returned, so call skips the message.
     */
    private BaseMessage buildGroupNotice(EMMessage message, String from, UserInfoModel fromUser) {
        try {
            String notice = message.getJSONObjectAttribute("tz_data").getString("notice");
            return GroupNoticeItemBuilder.create(from, message.getMsgId(),
                    DateUtils.fromMillis(message.getMsgTime()), fromUser, statusCode(message),
                    conversationType(message))
                    .notice(notice)
                    .build();
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A robot or customer-service payload takes priority; only when there is none is a ring-change
     * item built from the body text.
     */
    private BaseMessage buildCpChangeRing(EMMessage message, String from, UserInfoModel fromUser) {
        BaseMessage robotMsg = buildRobotReply(message, from, fromUser);
        if (robotMsg != null) {
            return robotMsg;
        }
        return CpChangeRingItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .text(((EMTextMessageBody) message.getBody()).getMessage())
                .build();
    }

    /**
     * A missing "tz_data" defaults to "{}", so Gson parses an empty object instead of receiving a
     * null string. The same default is used by every build method below that reads "tz_data".
     * Unlike most builders, this one takes no status code.
     */
    private BaseMessage buildBackend(EMMessage message, String from, UserInfoModel fromUser) {
        String backend = message.getStringAttribute("tz_data", "{}");
        EMBackend emBackend = gson.fromJson(backend, EMBackend.class);
        return BackendItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .text(((EMTextMessageBody) message.getBody()).getMessage())
                .picUrl(emBackend.pic_url())
                .toUrl(emBackend.to_url())
                .msgId(emBackend.msg_id())
                .build();
    }

    /**
     * The cp_accept payload is a share info object, rendered through ShareMessage3.
     */
    private BaseMessage buildCpAccept(EMMessage message, String from, UserInfoModel fromUser) {
        String share = message.getStringAttribute("tz_data", "{}");
        ShareInnerInfo emBackend = gson.fromJson(share, ShareInnerInfo.class);
        return ShareMessage3.builder(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .setShareInfo(emBackend)
                .build();
    }

    /**
     * Tries two optional extension attributes in turn and returns a RobotMessage for the first one
     * that qualifies, or null when neither does. Any exception in either block (missing attribute,
     * invalid JSON, a non-object value) is swallowed, so the check moves on to the next source.
     */
    private BaseMessage buildRobotReply(EMMessage message, String from, UserInfoModel fromUser) {
        try {
            // The single-argument getter has no default, so when the attribute is absent it throws
            // and the first block is skipped.
            String reply = message.getStringAttribute("msgtype");
            if (!TextUtils.isEmpty(reply)) {
                JsonParser parser = new JsonParser();
                JsonObject obj = parser.parse(reply).getAsJsonObject();
                // Both "title" and "items" must be present before the choice object is
                // deserialized.
                if (obj.has(CHOICE_KEY) && obj.getAsJsonObject(CHOICE_KEY).has("title") && obj.getAsJsonObject(CHOICE_KEY).has("items")) {
                    EMRobotChoice robotChoice = gson.fromJson(obj.get(CHOICE_KEY), EMRobotChoice.class);
                    // A blank title or an empty item list does not count as a robot choice.
                    if (robotChoice != null && !TextUtils.isEmpty(robotChoice.title()) && robotChoice.items().size() > 0) {
                        return RobotMessage.create(
                                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                                statusCode(message), conversationType(message))
                                .setRobotChoice(robotChoice)
                                .build();
                    }
                }
            }
        } catch (Exception e) {
        }
        // The second source carries a control type and arguments; it qualifies only when the
        // control type equals "TransferToKfHint" and the argument id is non-empty.
        try {
            String reply = message.getStringAttribute("weichat");
            if (!TextUtils.isEmpty(reply)) {
                JsonParser parser = new JsonParser();
                JsonObject obj = parser.parse(reply).getAsJsonObject();
                if (obj.has("ctrlType") && obj.has("ctrlArgs")) {
                    // The whole attribute string is deserialized here, not just a sub-object as
                    // for the choice payload.
                    EMWeChatExt weChatExt = gson.fromJson(reply, EMWeChatExt.class);
                    // The robot item keeps the message's body text alongside the extension data.
                    if (TextUtils.equals(weChatExt.ctrlType(), "TransferToKfHint") && !TextUtils.isEmpty(weChatExt.ctrlArgs().id())) {
                        return RobotMessage.create(
                                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                                statusCode(message), conversationType(message))
                                .setWeChatExt(weChatExt)
                                .setRobotText(((EMTextMessageBody) message.getBody()).getMessage())
                                .build();
                    }
                }
            }
        } catch (Exception e) {
        }

        // Null tells callers such as buildText to build their normal item instead.
        return null;
    }

    /**
     * Only the notice text from the parsed body is used.
     */
    private BaseMessage buildNotice(EMMessage message, String from, UserInfoModel fromUser) {
        String noticeStr = message.getStringAttribute("tz_data", "{}");
        NoticeBody notice = gson.fromJson(noticeStr, NoticeBody.class);
        return NoticeItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .text(notice.text())
                .build();
    }

    /**
     * A tacit question is carried as share info, not as its own payload type.
     */
    private BaseMessage buildTacitQuestion(EMMessage message, String from, UserInfoModel fromUser) {
        String share = message.getStringAttribute("tz_data", "{}");
        ShareInnerInfo info = gson.fromJson(share, ShareInnerInfo.class);
        return TacitQuestionItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .shareInfo(info)
                .build();
    }

    /**
     * A tacit result is parsed into ImTacitInfo and attached as-is.
     */
    private BaseMessage buildTacitResult(EMMessage message, String from, UserInfoModel fromUser) {
        String tacitInfoStr = message.getStringAttribute("tz_data", "{}");
        ImTacitInfo imTacitInfo = gson.fromJson(tacitInfoStr, ImTacitInfo.class);
        return TacitResultItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .tacitInfo(imTacitInfo)
                .build();
    }

    /**
     * Default builder for text bodies. A robot or customer-service payload wins; otherwise the
     * body text is shown with the optional skin settings from "tz_data".
     */
    private BaseMessage buildText(EMMessage message, String from, UserInfoModel fromUser) {
        BaseMessage robotMsg = buildRobotReply(message, from, fromUser);
        if (robotMsg != null) {
            return robotMsg;
        }
        String skinInfoStr = message.getStringAttribute("tz_data", "{}");
        ImSkinInfo imSkinInfo = gson.fromJson(skinInfoStr, ImSkinInfo.class);
        return SkinMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setText(((EMTextMessageBody) message.getBody()).getMessage())
                .setSkinInfo(imSkinInfo)
                .build();
    }

    /**
     * Attaches the parsed feed to an IMFeedMessage.
     */
    private BaseMessage buildVoiceFeed(EMMessage message, String from, UserInfoModel fromUser) {
        String feedStr = message.getStringAttribute("tz_data", "{}");
        FeedInfo feedInfo = gson.fromJson(feedStr, FeedInfo.class);
        return IMFeedMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setFeed(feedInfo)
                .build();
    }

    /**
     * Attaches the parsed red-envelope info, keeping the send status.
     */
    private BaseMessage buildRedEnvelope(EMMessage message, String from, UserInfoModel fromUser) {
        String redEnvelope = message.getStringAttribute("tz_data", "{}");
        RedEnvelopeIMInfo redEnvelopeInfo = gson.fromJson(redEnvelope, RedEnvelopeIMInfo.class);
        return RedEnvelopeItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .redEnvelopeInfo(redEnvelopeInfo)
                .build();
    }

    /**
     * A snatch notice has its own payload type and message class.
     */
    private BaseMessage buildRedEnvelopeSnatch(EMMessage message, String from, UserInfoModel fromUser) {
        String redEnvelope = message.getStringAttribute("tz_data", "{}");
        RedEnvelopeSnatchIMInfo snatchIMInfo = gson.fromJson(redEnvelope, RedEnvelopeSnatchIMInfo.class);
        return IMSnatchRedEnvelopeMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .snatchInfo(snatchIMInfo)
                .build();
    }

    /**
     * relationship_accept parses the same share info as cp_accept but uses a different item
     * builder.
     */
    private BaseMessage buildRelationshipAccept(EMMessage message, String from, UserInfoModel fromUser) {
        String share = message.getStringAttribute("tz_data", "{}");
        ShareInnerInfo emBackend = gson.fromJson(share, ShareInnerInfo.class);
        return RelationshipAcceptItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .shareInfo(emBackend)
                .build();
    }

    /**
     * The reward amount is truncated to an int and passed as the item's width, and the body text
     * becomes the content.
     */
    private BaseMessage buildReward(EMMessage message, String from, UserInfoModel fromUser) {
        String rewardStr = message.getStringAttribute("tz_data", "{}");
        RewardInfo reward = gson.fromJson(rewardStr, RewardInfo.class);
        return TextMessage3.builder(from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setWidth(reward.amount().intValue())
                .setContent(((EMTextMessageBody) message.getBody()).getMessage())
                .build();
    }

    /**
     * The reward's post_id is narrowed to a long and stored as the item's uid.
     */
    private BaseMessage buildRewardTarget(EMMessage message, String from, UserInfoModel fromUser) {
        String rewardStr = message.getStringAttribute("tz_data", "{}");
        RewardInfo reward = gson.fromJson(rewardStr, RewardInfo.class);
        return UidMessage.builder(from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setUid(reward.post_id().longValue())
                .build();
    }

    /**
     * Attaches the parsed latest-notice info, keeping the send status.
     */
    private BaseMessage buildLatestNotice(EMMessage message, String from, UserInfoModel fromUser) {
        String infoStr = message.getStringAttribute("tz_data", "{}");
        LatestNoticeInfo info = gson.fromJson(infoStr, LatestNoticeInfo.class);
        return LatestNoticeMessage2.newLatestNoticeMessage(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setLatestNoticeInfo(info)
                .build();
    }

    /**
     * The invite's owner, member list and type come from the snapshot payload; the visible text
     * comes from the message body.
     */
    private BaseMessage buildGroupInvite(EMMessage message, String from, UserInfoModel fromUser) {
        String infoStr = message.getStringAttribute("tz_data", "{}");
        GroupSnapshotWithOwner info = gson.fromJson(infoStr, GroupSnapshotWithOwner.class);
        return GroupInviteItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .content(((EMTextMessageBody) message.getBody()).getMessage())
                .owner(info.owner())
                .users(info.users())
                .type(info.type())
                .build();
    }

    /**
     * The family card payload is a plain GroupInfo.
     */
    private BaseMessage buildFamilyCard(EMMessage message, String from, UserInfoModel fromUser) {
        String infoStr = message.getStringAttribute("tz_data", "{}");
        GroupInfo groupInfo = gson.fromJson(infoStr, GroupInfo.class);

        return FamilyCardItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .groupInfo(groupInfo)
                .build();
    }

    /**
     * The group card payload is a snapshot; its group info and member list are attached
     * separately.
     */
    private BaseMessage buildGroupCard(EMMessage message, String from, UserInfoModel fromUser) {
        String infoStr = message.getStringAttribute("tz_data", "{}");
        GroupSnapshot info = gson.fromJson(infoStr, GroupSnapshot.class);
        return IMGroupMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .setGroup(info.groupInfo())
                .setMembers(info.users())
                .build();
    }

    /**
     * A CP refusal is rendered as an inner share item.
     */
    private BaseMessage buildCpRefuse(EMMessage message, String from, UserInfoModel fromUser) {
        String share = message.getStringAttribute("tz_data", "{}");
        ShareInnerInfo emBackend = gson.fromJson(share, ShareInnerInfo.class);
        return ShareInnerMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .setShareInnerInfo(emBackend)
                .build();
    }

    /**
     * A CP blessing is rendered as a share item with the parsed share info.
     */
    private BaseMessage buildCpBless(EMMessage message, String from, UserInfoModel fromUser) {
        String share = message.getStringAttribute("tz_data", "{}");
        ShareInnerInfo emBackend = gson.fromJson(share, ShareInnerInfo.class);
        return ShareMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .setShareInnerInfo(emBackend)
                .build();
    }

    /**
     * One builder covers all three room-share types routed here.
     */
    private BaseMessage buildGroupShareRoom(EMMessage message, String from, UserInfoModel fromUser) {
        String share = message.getStringAttribute("tz_data", "{}");
        ShareInnerInfo emBackend = gson.fromJson(share, ShareInnerInfo.class);
        return GroupShareItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .shareInfo(emBackend)
                .build();
    }

    /**
     * Builds the same share card used for group_share.
     */
    private BaseMessage buildFamilyShare(EMMessage message, String from, UserInfoModel fromUser) {
        String share = message.getStringAttribute("tz_data", "{}");
        ShareInnerInfo info = gson.fromJson(share, ShareInnerInfo.class);
        // A payload not marked as family is passed through ShareInnerInfo.updateFamily first, so
        // family_share cards always carry a family-marked share info.
        if (!info.isFamily()) {
            info = ShareInnerInfo.updateFamily(info);
        }
        return ShareCardMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .setShareInnerInfo(info)
                .build();
    }

    /**
     * The share info is attached exactly as parsed.
     */
    private BaseMessage buildGroupShare(EMMessage message, String from, UserInfoModel fromUser) {
        String share = message.getStringAttribute("tz_data", "{}");
        ShareInnerInfo info = gson.fromJson(share, ShareInnerInfo.class);
        return ShareCardMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .setShareInnerInfo(info)
                .build();
    }


    /**
     * Six share-like types share this one generic share item.
     */
    private BaseMessage buildGenericShare(EMMessage message, String from, UserInfoModel fromUser) {
        String share = message.getStringAttribute("tz_data", "{}");
        ShareInnerInfo info = gson.fromJson(share, ShareInnerInfo.class);
        return GenericShareItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .shareInfo(info)
                .build();
    }

    /**
     * Parses the fight payload into IMFightInfo for a FightInfoMessage.
     */
    private BaseMessage buildFightInfo(EMMessage message, String from, UserInfoModel fromUser) {
        String doudizhu = message.getStringAttribute("tz_data", "{}");
        IMFightInfo info = gson.fromJson(doudizhu, IMFightInfo.class);
        return FightInfoMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setFightInfo(info)
                .build();
    }

    /**
     * Attaches the parsed gift info, keeping the send status.
     */
    private BaseMessage buildGift(EMMessage message, String from, UserInfoModel fromUser) {
        String doudizhu = message.getStringAttribute("tz_data", "{}");
        GiftInfo info = gson.fromJson(doudizhu, GiftInfo.class);
        return GiftMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setGift(info)
                .build();
    }

    /**
     * Declared to return IMGiveDollMessage rather than BaseMessage; the router still treats it as
     * a BaseMessage.
     */
    private IMGiveDollMessage buildGiveDoll(EMMessage message, String from, UserInfoModel fromUser) {
        String doudizhu = message.getStringAttribute("tz_data", "{}");
        GiveDollInfo info = gson.fromJson(doudizhu, GiveDollInfo.class);
        return IMGiveDollMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setDollInfo(info)
                .build();
    }

    /**
     * Friend impressions reuse the websocket Text model, taking both its text and its uid.
     */
    private BaseMessage buildFriendImpression(EMMessage message, String from, UserInfoModel fromUser) {
        String doudizhu = message.getStringAttribute("tz_data", "{}");
        Text info = gson.fromJson(doudizhu, Text.class);
        return FriendImpressionItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .text(info.text())
                .uid(info.uid())
                .build();
    }

    /**
     * Image messages sent by text with type snap_image are built from the "tz_data" payload, not
     * from an image body.
     */
    private BaseMessage buildSnapImage(EMMessage message, String from, UserInfoModel fromUser) {
        String image = message.getStringAttribute("tz_data", "{}");
        FlashImageInfo flashImageInfo = gson.fromJson(image, FlashImageInfo.class);
        return FlashImageMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setFlashImage(flashImageInfo)
                .build();
    }

    /**
     * Parses the doudizhu game payload for a DoudizhuMessage.
     */
    private BaseMessage buildDoudizhu(EMMessage message, String from, UserInfoModel fromUser) {
        String doudizhu = message.getStringAttribute("tz_data", "{}");
        IMDoudizhuInfo imDoudizhu = gson.fromJson(doudizhu, IMDoudizhuInfo.class);
        return DoudizhuMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setDoudizhuInfo(imDoudizhu)
                .build();
    }

    /**
     * Parses the collaboration payload for a CollaborationMessage.
     */
    private BaseMessage buildCollaboration(EMMessage message, String from, UserInfoModel fromUser) {
        String collaboration = message.getStringAttribute("tz_data", "{}");
        IMCollaborationInfo imCollaboration = gson.fromJson(collaboration, IMCollaborationInfo.class);
        return CollaborationMessage.builder(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setCollaborationInfo(imCollaboration)
                .build();
    }

    /**
     * Same robot-first rule as buildText; otherwise the dare text from the payload becomes the
     * item's payload.
     */
    private BaseMessage buildDare(EMMessage message, String from, UserInfoModel fromUser) {
        BaseMessage robotMsg = buildRobotReply(message, from, fromUser);
        if (robotMsg != null) {
            return robotMsg;
        }
        String doudizhu = message.getStringAttribute("tz_data", "{}");
        Text text = gson.fromJson(doudizhu, Text.class);
        return SimpleMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setPayload(text.text())
                .build();
    }

    /**
     * Same robot-first rule; otherwise the truth text from the payload becomes the content.
     */
    private BaseMessage buildTruth(EMMessage message, String from, UserInfoModel fromUser) {
        BaseMessage robotMsg = buildRobotReply(message, from, fromUser);
        if (robotMsg != null) {
            return robotMsg;
        }
        String textStr = message.getStringAttribute("tz_data", "{}");
        Text text = gson.fromJson(textStr, Text.class);
        return IMTextMessage.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setContent(text.text())
                .build();
    }

    /**
     * The hint text comes from the message body; there is no "tz_data" payload and no status code.
     */
    private BaseMessage buildHint(EMMessage message, String from, UserInfoModel fromUser) {
        return HintItemBuilder.create(
                from, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, conversationType(message))
                .text(((EMTextMessageBody) message.getBody()).getMessage())
                .build();
    }

    /**
     * Voice items are marked unread until the SDK reports the message as listened. They point at
     * the local file path and carry the body's length as the duration.
     */
    private BaseMessage buildVoice(EMMessage message, String id, UserInfoModel fromUser) {
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        return IMFileMessage.create(
                id, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()),
                fromUser, statusCode(message), conversationType(message))
                .setUnread(!message.isListened())
                .setFile(new File(body.getLocalUrl()))
                .setDuration(body.getLength())
                .build();
    }

    /**
     * Returns null when the body is not an image body, even though the message type said IMAGE.
     */
    private BaseMessage buildImage(EMMessage message, String id, UserInfoModel fromUser) {
        if (!(message.getBody() instanceof EMImageMessageBody)) {
            return null;
        }
        // For the sender's own images the thumbnail is read from the local file; for everyone else
        // it is parsed from the remote thumbnail URL. The full-size URI is always remote.
        boolean isMe = AppLike.isMyself(fromUser.uid());
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        return ImageItemBuilder.create(
                id, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .width(body.getWidth())
                .height(body.getHeight())
                .thumbnailUri(isMe ? Uri.fromFile(new File(body.getLocalUrl())) : Uri.parse(body.getThumbnailUrl()))
                .remoteUri(Uri.parse(body.getRemoteUrl()))
                .build();
    }

    /**
     * Used for both built-in and custom emoticons.
     */
    private BaseMessage buildEmoticon(EMMessage message, String id, UserInfoModel fromUser) {
        String emoticonStr = message.getStringAttribute("tz_data", "{}");
        EmoticonInfo emoticonInfo = gson.fromJson(emoticonStr, EmoticonInfo.class);
        return EmoticonMessage.create(id, message.getMsgId(),
                DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setEmoticonInfo(emoticonInfo)
                .build();
    }

    /**
     * Builds a bare item with no content. Its GenericMessage type is what makes call drop it.
     */
    private BaseMessage buildFake(EMMessage message, String id, UserInfoModel fromUser) {
        return GenericMessage.create(id, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .build();
    }

    /**
     * The body text is the content, and the AI payload's audio URL is stored as the extra value.
     */
    private BaseMessage buildAiResponse(EMMessage message, String id, UserInfoModel fromUser) {
        String json = message.getStringAttribute("tz_data", "{}");
        AiResponseInfo aiResponseInfo = gson.fromJson(json, AiResponseInfo.class);
        return TextMessage2.create(id, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setContent(((EMTextMessageBody) message.getBody()).getMessage())
                .setExtra(aiResponseInfo.audio_url())
                .build();
    }

    /**
     * The parsed user carries the position data; the body text is shown with it.
     */
    private BaseMessage buildFamilyPosition(EMMessage message, String id, UserInfoModel fromUser) {
        String posStr = message.getStringAttribute("tz_data", "{}");
        EaseUser posInfo = gson.fromJson(posStr, EaseUser.class);
        return FamilyPositionItemBuilder.create(id, message.getMsgId(),
                DateUtils.fromMillis(message.getMsgTime()), fromUser,
                conversationType(message))
                .text(((EMTextMessageBody) message.getBody()).getMessage())
                .user(posInfo)
                .build();
    }

    /**
     * Like buildFamilyPosition, but only the parsed user is attached, with no text.
     */
    private BaseMessage buildFamilyTransfer(EMMessage message, String id, UserInfoModel fromUser) {
        String posStr = message.getStringAttribute("tz_data", "{}");
        EaseUser posInfo = gson.fromJson(posStr, EaseUser.class);
        return FamilyTransferItemBuilder.create(id, message.getMsgId(),
                DateUtils.fromMillis(message.getMsgTime()), fromUser,
                conversationType(message))
                .user(posInfo)
                .build();
    }

    /**
     * Attaches the sender's voice file to a mini game card. This may block on a download, and the
     * card fields come from "tz_data".
     */
    private BaseMessage buildMiniCard(EMMessage message, String id, UserInfoModel fromUser) {
        // The voice file belongs to the sender's profile, not to the message; with no URL,
        // voiceFile stays null.
        String voiceUrl = fromUser.voice_url();
        File voiceFile = null;
        if (!TextUtils.isEmpty(voiceUrl)) {
            // concat subscribes to the download only after the disk source completes without
            // emitting, so an existing file never triggers a request. A download failure
            // propagates out of the blocking first() call.
            String path = StoragePaths.voiceAacPath(AppLike.getContext(), voiceUrl);
            // use the cached file if it exists, otherwise download it
            voiceFile = Observable.concat(
                    Observable.fromCallable((Callable<File>) () -> new File(path)).filter(File::exists),
                    Observable.just(voiceUrl).flatMap(FileDownloader.downloadTo(fileDownloader, path))
            ).first().toBlocking().first();
        }
        // The card details are read from the payload independently of the voice lookup.
        String posStr = message.getStringAttribute("tz_data", "{}");
        MiniCardInfo cardInfo = gson.fromJson(posStr, MiniCardInfo.class);
        return GameCardMessage.create(id, message.getMsgId(),
                DateUtils.fromMillis(message.getMsgTime()), fromUser,
                statusCode(message), conversationType(message))
                .setMinicardUsername(cardInfo.minicard_username())
                .setMinicardAvatarUrl(cardInfo.minicard_avatar_url())
                .setMinicardAge(cardInfo.minicard_age())
                .setMinicardGender(cardInfo.minicard_gender())
                .setMinicardCountry(cardInfo.minicard_country())
                .setMinicardProvince(cardInfo.minicard_province())
                .setMinicardCity(cardInfo.minicard_city())
                .setMinicardGames(cardInfo.minicard_games())
                .setVoiceFile(voiceFile)
                .build();
    }

    /**
     * Maps the SDK send status to an int: SUCCESS gives 1, FAIL gives 2, and any other status (for
     * example one still in progress) gives 3.
     */
    private int statusCode(EMMessage message) {
        switch (message.status()) {
            case SUCCESS:
                return 1;
            case FAIL:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Chat gives 0, GroupChat gives 1 and ChatRoom gives 2. Any other type also gives 0, the same
     * as a one-to-one chat.
     */
    private int conversationType(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            return 0;
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            return 1;
        } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            return 2;
        }
        // Reached only for chat types not matched above.
        return 0;
    }

    /**
     * Copies the call time, duration, the initiator's coin cost, the acceptor's points and the uid
     * that ended the call from the parsed call payload onto the call item.
     */
    private BaseMessage buildCall(EMMessage message, String id, UserInfoModel fromUser) {
        String callStr = message.getStringAttribute("tz_data", "{}");
        CallTimeInfo callTimeInfo = gson.fromJson(callStr, CallTimeInfo.class);
        return CallItemBuilder.create(
                id, message.getMsgId(), DateUtils.fromMillis(message.getMsgTime()), fromUser, statusCode(message), conversationType(message))
                .callTime(callTimeInfo.call_time())
                .callDuration(callTimeInfo.call_duration())
                .initiatorConsumeCoin(callTimeInfo.call_initiator_consume_coin())
                .acceptorIncomePoint(callTimeInfo.call_acceptor_income_point())
                .endUid(callTimeInfo.end_uid())
                .build();
    }
}
