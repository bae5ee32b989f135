/*
 * Wraps the EMClient chat SDK behind ImConversationApi. It builds outgoing messages: plain text,
 * image and voice, plus custom kinds whose payload travels in the tz_type and tz_data attributes.
 * It saves local-only messages such as notices, cards and placeholders, and it rewrites stored
 * messages when incoming command messages about groups, games and relationships arrive. Outgoing
 * visible messages pass through sendAndNotify, sendWithRetry and runSafely. With no network these
 * post NoNetworkEvent; on error code 201 they log in again through loginIm and replay the action.
 * Per-conversation state (greet classification, draft, top time, warning count, win/lose record)
 * is kept as Gson JSON of ExtensionField in each conversation's ext field, which getAll and
 * several setters read and rewrite. Many handlers block on repository observables with
 * toBlocking().first(), so the calling thread waits for each lookup.
 */
package app.chat.ext;

import rx.functions.Action1;
import rx.Emitter;
import rx.subscriptions.Subscriptions;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPushConfigs;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.NoNetworkEvent;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.net.TokenErrorEvent;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.call.CallNotice;
import com.dalvebex.model.call.CallTimeInfo;
import com.dalvebex.model.challenge.WinLoseRecord;
import com.dalvebex.model.collaboration.CollaborationInviteInfo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.ImTacitInfo;
import com.dalvebex.model.discussion_group.RewardInfo;
import com.dalvebex.model.doll.GiveDollInfo;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.feed_notice.FeedNoticeRepo;
import com.dalvebex.model.feed_notice.RefreshFeedNoticeEvent;
import com.dalvebex.model.flashimage.FlashImageInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInvitationInfo;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.minicard.MiniCardInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeIMInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.model.user_info.AiResponseInfo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.tag.TagTextHolder;
import com.dalvebex.tongzhuogame.ui.game_detail.lobby.RematchEvent;
import com.dalvebex.tongzhuogame.ui.group_setting.model.BeenRemovedGroupEvent;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.ws.messages.Text;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshot;
import game.dalvebex.im.provider.group.GroupSnapshotWithOwner;
import game.dalvebex.im.types.EMCtrlArgs;
import game.dalvebex.im.types.NoticeBody;
import game.dalvebex.im.types.RobotItem;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

import timber.log.Timber;

import rx.schedulers.Schedulers;

/**
 * The injector hands every consumer this same instance. Every SDK listener registered below
 * belongs to one subscriber and is removed again when that subscriber unsubscribes.
 */
@Singleton
public class ImMessageManager implements ImConversationApi {

    /**
     * These three fields are package-private while the rest are private, so other code in this
     * package can reach the event bus, the Gson instance and the context.
     */
    final EventBus eventBus;
    final Gson gson;
    final Context context;

    private final NetUtils netUtils;
    private final Resources resources;

    private final SelfInfoApi selfInfoApi;
    private final CommonApi commonApi;
    private final UserRepo userRepo;
    private final GameInfoRepo gameInfoRepo;
    private final FriendRepo friendRepo;
    private final FollowRepo followRepo;
    private final GroupRepo groupRepo;
    private final FeedNoticeRepo feedNoticeRepo;
    /**
     * Resolved once in the constructor. It is used as the plain text body of custom messages whose
     * real content is carried in tz_data, and of the local placeholder messages.
     */
    private final String unrecognizedMessageHint;

    @Inject
    public ImMessageManager(
            Resources resources,
            NetUtils netUtils,
            EventBus eventBus,
            Gson gson,
            Context context,
            CommonApi commonApi,
            SelfInfoApi selfInfoApi,
            UserRepo userRepo,
            GameInfoRepo gameInfoRepo,
            FriendRepo friendRepo,
            FollowRepo followRepo,
            GroupRepo groupRepo,
            FeedNoticeRepo feedNoticeRepo) {
        this.resources = resources;
        this.netUtils = netUtils;
        this.eventBus = eventBus;
        this.gson = gson;
        this.context = context;
        this.groupRepo = groupRepo;
        // Looking the hint up here means each send method reuses one string instead of reading
        // resources on every message.
        this.unrecognizedMessageHint = resources.getString(R.string.im_unrecognized_message_hint);

        this.commonApi = commonApi;
        this.selfInfoApi = selfInfoApi;
        this.userRepo = userRepo;
        this.gameInfoRepo = gameInfoRepo;
        this.friendRepo = friendRepo;
        this.followRepo = followRepo;
        this.feedNoticeRepo = feedNoticeRepo;
    }

    /**
     * Maps a channel code to the localized "came from" label used by sendChannelGreet. Codes not
     * listed, including the empty string, give "", which sendChannelGreet treats as "send
     * nothing". Both ab and oab share the address label. The channel must be non-null, because
     * switching on a null String throws NullPointerException.
     */
    private String channelLabel(String channel) {
        String label = "";
        switch (channel) {
            case "meet":
                label = resources.getString(R.string.im_from_channel_meet);
                break;
            case "movie":
                label = resources.getString(R.string.im_from_channel_movie);
                break;
            case "ab":
            case "oab":
                label = resources.getString(R.string.im_from_channel_address);
                break;
            case "feed":
                label = resources.getString(R.string.im_from_channel_feed);
                break;
            case "feed_near":
                label = resources.getString(R.string.im_from_channel_nearby_feed);
                break;
            case "bubble":
                label = resources.getString(R.string.im_from_channel_bubble);
                break;
            case "group":
                label = resources.getString(R.string.im_from_channel_group);
                break;
            case "live":
                label = resources.getString(R.string.im_from_channel_crowd);
                break;
            case "search_pretty":
                label = resources.getString(R.string.im_from_channel_search_pretty);
                break;
            case "game":
                label = resources.getString(R.string.im_from_channel_game);
                break;
            case "rank":
                label = resources.getString(R.string.im_from_channel_rank);
                break;
            case "nearby":
                label = resources.getString(R.string.im_from_channel_nearby);
                break;
            case "search":
                label = resources.getString(R.string.im_from_channel_search);
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * Follow-phrased counterpart of channelLabel, used by sendGreetChannel. It also accepts
     * h5_share, feed_mention, group_red and room_red, which channelLabel does not know. Its caller
     * checks for an empty channel first, so an empty or null value never reaches this switch.
     */
    private String followChannelLabel(String channel) {
        String label = "";
        switch (channel) {
            case "h5_share":
                label = resources.getString(R.string.im_from_follow_channel_h5);
                break;
            case "meet":
                label = resources.getString(R.string.im_from_follow_channel_meet);
                break;
            case "movie":
                label = resources.getString(R.string.im_from_follow_channel_movie);
                break;
            case "feed":
            case "feed_mention":
                label = resources.getString(R.string.im_from_follow_channel_feed);
                break;
            case "feed_near":
                label = resources.getString(R.string.im_from_follow_channel_nearby_feed);
                break;
            case "group":
            case "group_red":
                label = resources.getString(R.string.im_from_follow_channel_group);
                break;
            case "bubble":
                label = resources.getString(R.string.im_from_follow_channel_bubble);
                break;
            case "room_red":
            case "live":
                label = resources.getString(R.string.im_from_follow_channel_crowd);
                break;
            case "search_pretty":
                label = resources.getString(R.string.im_from_follow_channel_search_pretty);
                break;
            case "ab":
            case "oab":
                label = resources.getString(R.string.im_from_follow_channel_address);
                break;
            case "game":
                label = resources.getString(R.string.im_from_follow_channel_game);
                break;
            case "nearby":
                label = resources.getString(R.string.im_from_follow_channel_nearby);
                break;
            case "rank":
                label = resources.getString(R.string.im_from_follow_channel_rank);
                break;
            case "search":
                label = resources.getString(R.string.im_from_follow_channel_search);
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * Returns true as soon as one message in the conversation's list carries tz_type mini_card. A
     * missing conversation, a null list or an empty list all yield false.
     */
    private boolean hasMiniCardMessage(String userId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation == null) {
            return false;
        }
        List<EMMessage> messages = conversation.getAllMessages();
        if (messages != null && messages.size() > 0) {
            for (EMMessage message : messages) {
                // Messages without tz_type fall back to "", so only an explicit mini_card tag
                // matches.
                if ("mini_card".equals(message.getStringAttribute("tz_type", ""))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The notice is saved at once. The mini card follows later from the asynchronous zip in
     * addMiniCardMessage, so it lands after the notice.
     */
    final void onFriendAdded(String userId) {
        addUnreadNoticeMessage(userId, resources.getString(R.string.new_friend_request_success));
        addMiniCardMessage(userId);
    }

    /**
     * Handles a dismissed group. It reads im_group_id from tz_data, deletes that conversation
     * together with its voice folder, tells open chat screens to close it, and asks the home list
     * to refresh through TurnState. When tz_data is missing, the SDK throws HyphenateException,
     * which is caught with nothing done.
     */
    private void handleGroupDismissed(EMMessage message) {
        try {
            JSONObject jsonObject = message.getJSONObjectAttribute("tz_data");
            // optString returns an empty string when the key is absent, so the delete and close
            // event then target the id "".
            String groupId = jsonObject.optString("im_group_id");
            deleteConversation(groupId);
            eventBus.post(new CloseIMConversationEvent(groupId));
            eventBus.post(TurnState.startState());
        } catch (HyphenateException e) {
        }
    }

    /**
     * Records a notice when a member leaves a family, but only for the family owner. It returns
     * unless the snapshot carries group info whose owner is the current user. The leaver is taken
     * as the first user in the snapshot. The shown name prefers our local remark for the sender,
     * falling back to that user's username. The notice is saved unread into the group conversation
     * named by message.getTo().
     */
    final void handleFamilyLeft(EMMessage message) {
        String tzData = message.getStringAttribute("tz_data", "{}");
        GroupSnapshot snapshot = gson.fromJson(tzData, new TypeToken<GroupSnapshot>() {
        }.getType());

        if (snapshot.groupInfo() == null || !AppLike.isMyself(snapshot.groupInfo().owner_uid())) {
            return;
        }

        // Blocks until the repository emits the remark. The sender id must parse as a long or this
        // throws NumberFormatException.
        String remark = userRepo.userRemark(Long.parseLong(message.getFrom())).toBlocking().first();
        String nickname = TextUtils.isEmpty(remark) ? snapshot.users().get(0).username() : remark;
        String operation = context.getString(R.string.im_family_leaved_notice, nickname);
        // The owner of the saved notice is the first snapshot user with no avatar, so the notice
        // is attributed to the leaver.
        GroupSnapshotWithOwner snapshotWithOwner = GroupSnapshotWithOwner.create(operation,
                snapshot.users(),
                EaseUser.create(snapshot.users().get(0).uid(),
                        snapshot.users().get(0).username(),
                        null));
        saveGroupInviteMessage(message.getTo(), snapshotWithOwner, true);
        eventBus.post(TurnState.startState());
    }

    /**
     * Turns a group-membership payload into local notices, choosing by the snapshot's type.
     * "invite" means someone invited users, possibly including us. "search" and "share" mean
     * someone joined by that route. "apply" and "family_list" cover a join where we may be the
     * joiner. Any other type with users adds a plain "joined" notice. Every path that passes the
     * first check ends by refreshing the group from the server and posting a home refresh.
     */
    final void handleGroupJoin(EMMessage message) {
        String tzData = message.getStringAttribute("tz_data", "{}");
        GroupSnapshot snapshot = gson.fromJson(tzData, new TypeToken<GroupSnapshot>() {
        }.getType());

        // A missing type or users list returns before any notice, server refresh or event.
        if (snapshot.type() == null || (snapshot.users() == null)) {
            return;
        }

        if (TextUtils.equals(snapshot.type(), "invite")) {
            List<EaseUser> easeUsers = snapshot.users();

            // selfInvited records whether the current user is in the invitee list. It decides the
            // wording below and whether a group card is saved.
            boolean selfInvited = false;
            for (EaseUser easeUser : easeUsers) {
                // Found ourselves among the invitees. Clear the removed state, drop ourselves from
                // the list so the notice names only the others, and switch push back on for this
                // group by passing isMuted false. The break right after the removal stops the
                // for-each from touching its iterator after the list changed, which would throw
                // ConcurrentModificationException.
                if (easeUser.uid() == AppLike.selfUid()) {
                    List<String> imIds = new ArrayList<>(1);
                    imIds.add(message.conversationId());

                    eventBus.post(BeenRemovedGroupEvent.createNotRemoved());
                    easeUsers.remove(easeUser);

                    // Subscribing starts the push update. When it finishes, a group-settings
                    // refresh and a home refresh are posted. Errors are ignored.
                    setMembersMuted(imIds, false).subscribe(result -> {
                        eventBus.post(new GroupSettingModule());
                        eventBus.post(TurnState.startState());
                    }, RxUtils.IgnoreErrorProcessor);
                    selfInvited = true;
                    break;
                }
            }

            // Inviter display name, remark if set, otherwise username, looked up by the sender id.
            // This blocks the thread.
            String inviter = userRepo.usernameOrRemark(Long.parseLong(message.getFrom())).toBlocking().first();
            StringBuilder invitees;

            // At most 40 names are listed. With 45 invitees, the first 40 are joined and " ..." is
            // appended. subList is a view, so when buildUserNames swaps in remarks, those writes
            // land in snapshot.users() too.
            if (snapshot.users().size() <= 40) {
                invitees = buildUserNames(snapshot.users());
            } else {
                invitees = buildUserNames(snapshot.users().subList(0, 40));
                invitees.append(" ...");
            }

            String operation;
            // Three wordings. We were invited along with others. We were the only invitee, because
            // easeUsers became empty once we were removed. Or we are a bystander and others were
            // invited.
            if (selfInvited) {
                if (easeUsers.size() > 0) {
                    operation = context.getString(R.string.im_group_be_invited_notice, inviter, invitees);
                } else {
                    operation = context.getString(R.string.im_group_be_invited_one_notice, inviter);
                }
            } else {
                operation = context.getString(R.string.im_group_invite_others_notice, inviter, invitees);
            }

            // The saved card names the inviter from message.getFrom() as its owner and is stored
            // unread in the group conversation.
            GroupSnapshotWithOwner snapshotWithOwner = GroupSnapshotWithOwner.create(operation, snapshot.users(),
                    EaseUser.create(Long.parseLong(message.getFrom()), inviter, null));
            saveGroupInviteMessage(message.getTo(), snapshotWithOwner, true);

            // For our own invitation a group card is saved as well. If the invitee list is empty,
            // buildGroupCardMembers fills it with up to four current members first. A join_group
            // tracking event then records the group id, the inviter's uid and the value 1.
            if (selfInvited) {
                if (snapshot.users() == null || snapshot.users().size() == 0) {
                    snapshot = buildGroupCardMembers(snapshot);
                }
                saveGroupCardMessage(message.conversationId(), snapshot);
                AppLike.getTrackManager()
                        .trackEvent("join_group",
                                StatisticJsonBuilder.idTypeInviterJson(snapshot.groupInfo().group_id(),
                                        Long.parseLong(message.getFrom()), 1));
            }
        } else if (TextUtils.equals(snapshot.type(), "search")) {
            // Joined through search. The name prefers our remark for the sender, else the first
            // snapshot user's username. Family groups and ordinary groups use different strings.
            String user = userRepo.userRemark(Long.parseLong(message.getFrom())).toBlocking().first();
            String name = TextUtils.isEmpty(user) ? snapshot.users().get(0).username() : user;

            String operation;
            if (snapshot.groupInfo().isFamily()) {
                operation = context.getString(R.string.im_family_joined_from_search_notice, name);
            } else {
                operation = context.getString(R.string.im_group_joined_from_search_notice, name);
            }
            GroupSnapshotWithOwner snapshotWithOwner = GroupSnapshotWithOwner.create(operation, snapshot.users(),
                    EaseUser.create(Long.parseLong(message.getFrom()), name, null));
            saveGroupInviteMessage(message.getTo(), snapshotWithOwner, true);
        } else if (TextUtils.equals(snapshot.type(), "share")) {
            // Same as the search branch, but with the share-joined strings.
            String user = userRepo.userRemark(Long.parseLong(message.getFrom())).toBlocking().first();
            String name = TextUtils.isEmpty(user) ? snapshot.users().get(0).username() : user;

            String operation;
            if (snapshot.groupInfo().isFamily()) {
                operation = context.getString(R.string.im_family_joined_from_share_notice, name);
            } else {
                operation = context.getString(R.string.im_group_joined_from_share_notice, name);
            }
            GroupSnapshotWithOwner snapshotWithOwner = GroupSnapshotWithOwner.create(operation, snapshot.users(),
                    EaseUser.create(Long.parseLong(message.getFrom()), name, null));
            saveGroupInviteMessage(message.getTo(), snapshotWithOwner, true);
        } else if (TextUtils.equals(snapshot.type(), "apply")
                || TextUtils.equals(snapshot.type(), "family_list")) {
            // For apply and family_list: if the first listed user is the current user, a card is
            // saved instead of a notice. Family groups get a family card. Other groups get a group
            // card whose members are fetched by buildGroupCardMembers. Otherwise the first user is
            // announced with the share-joined wording.
            if (AppLike.isMyself(snapshot.users().get(0).uid())) {
                // Both card paths start from the member-filled snapshot, so the family check reads
                // the group info carried through it.
                GroupSnapshot snapshotApply = buildGroupCardMembers(snapshot);
                if (snapshotApply.groupInfo() != null && snapshotApply.groupInfo().isFamily()) {
                    saveFamilyCardMessage(snapshotApply.groupInfo());
                } else {
                    saveGroupCardMessage(message.conversationId(), snapshotApply);
                }
            } else {
                String operation;
                if (snapshot.groupInfo().isFamily()) {
                    operation = context.getString(R.string.im_family_joined_from_share_notice, snapshot.users().get(0).username());
                } else {
                    operation = context.getString(R.string.im_group_joined_from_share_notice, snapshot.users().get(0).username());
                }
                // When the joiner is someone else, the notice owner is that first user, not the
                // sender of the command.
                GroupSnapshotWithOwner snapshotWithOwner = GroupSnapshotWithOwner
                        .create(operation, snapshot.users(),
                                EaseUser.create(
                                        snapshot.users().get(0).uid(),
                                        snapshot.users().get(0).username(),
                                        null));
                saveGroupInviteMessage(message.getTo(), snapshotWithOwner, true);
            }
        } else if (snapshot.users() != null && snapshot.users().size() > 0) {
            // Fallback for any other type that carries users: an unread group notice listing up to
            // 40 names, with " ..." when the list is cut.
            StringBuilder names;
            if (snapshot.users().size() <= 40) {
                names = buildUserNames(snapshot.users());
            } else {
                names = buildUserNames(snapshot.users().subList(0, 40));
                names.append(" ...");
            }

            String content;
            if (snapshot.groupInfo().isFamily()) {
                content = context.getString(R.string.im_family_joined_group_notice, names);
            } else {
                content = context.getString(R.string.im_group_joined_group_notice, names);
            }
            // This uses the plain notice format, not the group_invite card the other branches
            // save.
            addUnreadGroupNoticeMessage(message.getTo(), content);
        }

        try {
            // Refetches the group so the SDK's cached copy reflects the new membership. A failure
            // is ignored, so the home refresh below still happens.
            EMClient.getInstance().groupManager().getGroupFromServer(message.conversationId(), true);
        } catch (HyphenateException ignored) {
        }
        eventBus.post(TurnState.startState());
    }

    /**
     * Refreshes the group's info, then saves a notice naming who changed the icon. Groups whose
     * info has no owner_uid are filtered out and produce no notice. The profile lookup blocks
     * inside map. Any error, such as a sender id that isn't numeric, reaches the ignoring error
     * handler and no notice is saved.
     */
    final void handleGroupIconChanged(EMMessage message) {
        groupRepo.refreshGroupInfo(new String[]{message.conversationId()})
                .filter(groupInfo -> groupInfo.owner_uid() != null)
                .map(groupInfo -> {
                    long uid = Long.parseLong(message.getFrom());
                    // A sender id of 0 is attributed to the group owner. For example, from "0" on
                    // a group owned by 42, the notice names user 42.
                    if (uid == 0) {
                        uid = groupInfo.owner_uid();
                    }
                    UserInfoModel user = userRepo.otherUserInfo(uid, false).toBlocking().first();
                    return new Pair<>(groupInfo, user);
                })
                .subscribe(pair -> {
                    // Family groups and ordinary groups have separate icon strings. The notice
                    // owner is the resolved user.
                    int stringId = pair.first.isFamily() ? R.string.im_family_change_icon_notice
                            : R.string.im_group_change_icon_notice;
                    String name = UserRepo.usernameOrRemark(pair.second);
                    String operation = context.getString(stringId, name);
                    GroupSnapshotWithOwner noticeBody = GroupSnapshotWithOwner.create(operation, null,
                            EaseUser.create(pair.second.uid(), name, null));
                    saveGroupInviteMessage(message.conversationId(), noticeBody, true);
                    eventBus.post(TurnState.startState());
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Writes new_group_name from tz_data into the locally stored group, then saves a notice naming
     * who renamed it, with the same owner filter and uid-0 fallback as handleGroupIconChanged. The
     * second map reduces the profile to a (display name, uid) pair because the notice needs both
     * the name, for the text, and the uid, for its owner. If tz_data cannot be read as JSON, the
     * exception is printed and nothing is refreshed.
     */
    final void handleGroupNameChanged(EMMessage message) {
        try {
            JSONObject tzData = message.getJSONObjectAttribute("tz_data");
            String newName = tzData.optString("new_group_name");
            groupRepo.refreshLocalGroupName(message.conversationId(), newName)
                    .filter(groupInfo -> groupInfo.owner_uid() != null)
                    .map(groupInfo -> {
                        long uid = Long.parseLong(message.getFrom());
                        if (uid == 0) {
                            uid = groupInfo.owner_uid();
                        }
                        UserInfoModel user = userRepo.otherUserInfo(uid, false).toBlocking().first();
                        return new Pair<>(groupInfo, user);
                    })
                    .map(pair -> new Pair<>(pair.first,
                            new Pair<>(
                                    UserRepo.usernameOrRemark(pair.second),
                                    pair.second.uid()
                            )
                    ))
                    .subscribe(pair -> {
                        int stringId = pair.first.isFamily() ? R.string.im_family_change_name_notice
                                : R.string.im_group_change_name_notice;
                        // The string takes the actor's name and the new name, in that order.
                        String operation = context.getString(stringId, pair.second.first, newName);
                        GroupSnapshotWithOwner noticeBody = GroupSnapshotWithOwner.create(operation, null,
                                EaseUser.create(pair.second.second, pair.second.first, null));
                        saveGroupInviteMessage(message.conversationId(), noticeBody, true);
                        eventBus.post(TurnState.startState());
                    }, RxUtils.IgnoreErrorProcessor);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a "visitor" object into the message's weichat attribute and keeps any keys already
     * there. The object holds our nickname and a newline-separated description: uid, id, gender,
     * device model and brand, Android release and an app version tag. It is called only for
     * messages addressed to one fixed conversation id.
     */
    private void attachVisitorInfo(EMMessage message) {
        JSONObject weichat = getWeichatAttribute(message);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userNickname", AppLike.selfName());
            jsonObject.put("description", "uid:" + AppLike.selfUid()
                    + "\ntzId:" + AppLike.selfInfo().id()
                    + "\ngender:" + AppLike.selfInfo().gender()
                    + "\nmodel:" + Build.MODEL
                    + "\nbrand:" + Build.BRAND
                    + "\nos_version:Android " + Build.VERSION.RELEASE
                    + "\ntz_version:9.0.0.6"
            );
            // The weichat object is written back as a whole, so the visitor entry replaces any
            // earlier one while other keys survive.
            weichat.put("visitor", jsonObject);
            message.setAttribute("weichat", weichat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a collaboration invite as played. It finds the original message by
     * collaboration_msg_id and checks that it is a TXT message tagged collaboration. It then
     * replaces that message's tz_data with the played version of the incoming info and persists it
     * with updateMessage. The incoming payload is the source of the new data; the stored data is
     * not merged in.
     */
    final void handleCollaborationPlayed(EMMessage message) {
        String tzData = message.getStringAttribute("tz_data", "{}");
        IMCollaborationInfo info = gson.fromJson(tzData, IMCollaborationInfo.class);
        EMMessage collaborationMessage = peekMessage(info.collaboration_msg_id());
        // The guard stops a reused or foreign message id from overwriting a message of another
        // kind. A message without tz_type reads as "text" and fails the check.
        if (collaborationMessage.getType() == EMMessage.Type.TXT
                && collaborationMessage.getStringAttribute("tz_type", "text").equals("collaboration")) {
            IMCollaborationInfo collaborationInfo = IMCollaborationInfo.updatePlayed(info);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(gson.toJson(collaborationInfo, IMCollaborationInfo.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            collaborationMessage.setAttribute("tz_data", jsonObject);
            updateMessage(collaborationMessage);
        }
    }

    /**
     * Marks a collaboration as expired. Unlike the played handler, it starts from the stored
     * message's own tz_data and flips it to expired, so fields already present there survive.
     * getString throws JSONException when collaboration_msg_id is absent; that is printed and no
     * update is made.
     */
    final void handleCollaborationExpired(EMMessage message) {
        try {
            JSONObject data = message.getJSONObjectAttribute("tz_data");
            String collaborationMsgId = data.getString("collaboration_msg_id");
            EMMessage collaborationMessage = peekMessage(collaborationMsgId);
            String tzData = collaborationMessage.getStringAttribute("tz_data", "{}");
            IMCollaborationInfo collaborationInfo = gson.fromJson(tzData, IMCollaborationInfo.class);
            collaborationInfo = IMCollaborationInfo.updateExpired(collaborationInfo);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(gson.toJson(collaborationInfo, IMCollaborationInfo.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            collaborationMessage.setAttribute("tz_data", jsonObject);
            updateMessage(collaborationMessage);
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the earlier group fight message, named by group_fight_msg_id, from the conversation
     * the command was addressed to. getStringAttribute without a default throws HyphenateException
     * when tz_data is absent; that is printed and ignored.
     */
    final void handleDoudizhuInvite(EMMessage message) {
        try {
            String tzData = message.getStringAttribute("tz_data");
            IMDoudizhuInfo info = gson.fromJson(tzData, IMDoudizhuInfo.class);
            removeMessage(message.getTo(), info.group_fight_msg_id());
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the stored group fight message in place when a player joins. The incoming info is
     * merged into the stored one, not copied over it.
     */
    final void handleDoudizhuJoin(EMMessage message) {
        try {
            String tzData = message.getStringAttribute("tz_data");
            IMDoudizhuInfo info = gson.fromJson(tzData, IMDoudizhuInfo.class);
            EMMessage groupFightMessage = peekMessage(info.group_fight_msg_id());

            String fightData = groupFightMessage.getStringAttribute("tz_data", "{}");
            IMDoudizhuInfo doudizhuInfo = gson.fromJson(fightData, IMDoudizhuInfo.class);
            // A non-empty game_room_id in the incoming info selects updatePlaying. Otherwise
            // updateJoin adds the joining player, and it also receives our uid.
            if (!TextUtils.isEmpty(info.game_room_id())) {
                doudizhuInfo = IMDoudizhuInfo.updatePlaying(doudizhuInfo, info);
            } else {
                doudizhuInfo = IMDoudizhuInfo.updateJoin(doudizhuInfo, info, AppLike.selfUid());
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(gson.toJson(doudizhuInfo, IMDoudizhuInfo.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            groupFightMessage.setAttribute("tz_data", jsonObject);
            updateMessage(groupFightMessage);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of handleDoudizhuJoin for a player who leaves. The stored info, the incoming info and
     * our uid go to updateLeave, and the result is written back with updateMessage.
     */
    final void handleDoudizhuLeave(EMMessage msg) {
        try {
            String tzData = msg.getStringAttribute("tz_data");
            IMDoudizhuInfo info = gson.fromJson(tzData, IMDoudizhuInfo.class);
            EMMessage groupFightMessage = peekMessage(info.group_fight_msg_id());
            String fightData = groupFightMessage.getStringAttribute("tz_data", "{}");
            IMDoudizhuInfo doudizhuInfo = gson.fromJson(fightData, IMDoudizhuInfo.class);
            doudizhuInfo = IMDoudizhuInfo.updateLeave(doudizhuInfo, info, AppLike.selfUid());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(gson.toJson(doudizhuInfo, IMDoudizhuInfo.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            groupFightMessage.setAttribute("tz_data", jsonObject);
            updateMessage(groupFightMessage);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as handleCollaborationPlayed, keyed by fight_msg_id. It only updates a TXT
     * message tagged fight, and the stored data is rebuilt from the incoming info.
     */
    final void handleFightPlayed(EMMessage message) {
        String tzData = message.getStringAttribute("tz_data", "{}");
        IMFightInfo info = gson.fromJson(tzData, IMFightInfo.class);
        EMMessage fightMessage = peekMessage(info.fight_msg_id());
        if (fightMessage.getType() == EMMessage.Type.TXT
                && fightMessage.getStringAttribute("tz_type", "text").equals("fight")) {
            IMFightInfo fightInfo = IMFightInfo.updatePlayed(info);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(gson.toJson(fightInfo, IMFightInfo.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fightMessage.setAttribute("tz_data", jsonObject);
            updateMessage(fightMessage);
        }
    }

    /**
     * Copies the incoming result into the stored fight message, but only while the stored one has
     * no result_type. The first result to arrive wins and later ones leave it unchanged. This
     * handler checks for a missing stored message and catches every Exception, so a bad payload
     * ends quietly.
     */
    final void handleFightResult(EMMessage msg) {
        try {
            String tzData = msg.getStringAttribute("tz_data", "{}");
            IMFightInfo info = gson.fromJson(tzData, IMFightInfo.class);
            EMMessage fight = peekMessage(info.fight_msg_id());
            if (fight != null) {
                IMFightInfo fightInfo = gson.fromJson(fight.getStringAttribute("tz_data", "{}"), IMFightInfo.class);
                if (TextUtils.isEmpty(fightInfo.result_type())) {
                    // The whole incoming info replaces the stored tz_data, not just result_type.
                    fight.setAttribute("tz_data", new JSONObject(gson.toJson(info, IMFightInfo.class)));
                    updateMessage(fight);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a rematch status from the sender as a RematchEvent carrying the sender's uid.
     * optString gives an empty game_id and optInt gives 0 when those keys are missing. The keys
     * match what sendRematch writes.
     */
    final void handleGameStatus(EMMessage message) {
        try {
            JSONObject jsonObject = message.getJSONObjectAttribute("tz_data");
            String gameId = jsonObject.optString("game_id");
            int status = jsonObject.optInt("status");
            eventBus.post(new RematchEvent(Long.parseLong(message.getFrom()), gameId, status));
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Observable<EMConversation> getConversation(String userId) {
        return Observable.create(subscriber -> runSafely(() -> {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
            subscriber.onNext(conversation);
            subscriber.onCompleted();
        }, subscriber::onError), Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void deleteConversation(String userId) {
        EMClient.getInstance().chatManager().deleteConversation(userId, true);
        File voice = new File(StoragePaths.emVoicePath(context, AppLike.selfUid(), userId));
        if (voice.exists()) {
            CacheCleaner.deleteRecursively(voice);
        }
    }

    @Override
    public Observable<Pair<Map<String, EMConversation>, Pair<Map<String, EMConversation>, Map<String, EMConversation>>>> getAll() {
        return getAllConversations().map(maps -> {
            Map<String, EMConversation> messages = new LinkedHashMap<>();
            Map<String, EMConversation> greets = new LinkedHashMap<>();
            Map<String, EMConversation> aiFriends = new LinkedHashMap<>();
            for (String userId : maps.keySet()) {
                EMConversation conversation = maps.get(userId);
                if (conversation.isGroup()) {
                    messages.put(userId, conversation);
                } else if (SpecialUserUtils.isSpecialUserId(userId)) {
                    messages.put(userId, conversation);
                } else if (AiUserCache.containsUser(Long.parseLong(conversation.conversationId()))) {
                    if (AiUserCache.isFriend(Long.parseLong(conversation.conversationId()))) {
                        aiFriends.put(userId, conversation);
                    } else {
                        // delete conversation
                        if (AppLike.getInstance().isAiFriendLoaded()) {
                            deleteConversation(conversation.conversationId());
                        }
                    }
                } else {
                    // No ext field yet, so this is the first classification. A conversation judged
                    // empty becomes a greet in state one, except that one whose last message falls
                    // within the last week is deleted. An empty conversation with no last message
                    // lands in no map and gets no ext field. A conversation that isn't empty is
                    // marked state two and listed as a chat.
                    String extField = conversation.getExtField();

                    if (TextUtils.isEmpty(extField)) {
                        if (isEmptyConversation(conversation)) {
                            if (conversation.getLastMessage() != null) {
                                if (DateUtils.isWithinLastWeek(conversation.getLastMessage().getMsgTime())) {
                                    deleteConversation(conversation.conversationId());
                                } else {
                                    conversation.setExtField(gson.toJson(ExtensionField.newStateOne()));
                                    greets.put(userId, conversation);
                                }
                            }
                        } else {
                            conversation.setExtField(gson.toJson(ExtensionField.newStateTwo()));
                            messages.put(userId, conversation);
                        }

                    } else {
                        // Stored state one stays a greet unless its last message is within the
                        // last week, in which case it is deleted. State zero is reclassified as if
                        // new, but withStateOne and withStateTwo keep its other fields such as
                        // draft and top time. Any other stored state is listed as a chat.
                        ExtensionField extension = gson.fromJson(extField, ExtensionField.class);

                        if (ExtensionField.isStateOne(extension)) {
                            if (conversation.getLastMessage() != null
                                    && DateUtils.isWithinLastWeek(conversation.getLastMessage().getMsgTime())) {
                                deleteConversation(conversation.conversationId());
                            } else {
                                greets.put(userId, conversation);
                            }
                        } else if (ExtensionField.isStateZero(extension)) {
                            if (isEmptyConversation(conversation)) {
                                if (conversation.getLastMessage() != null
                                        && DateUtils.isWithinLastWeek(conversation.getLastMessage().getMsgTime())) {
                                    deleteConversation(conversation.conversationId());
                                } else {
                                    conversation.setExtField(gson.toJson(ExtensionField.withStateOne(extension)));
                                    greets.put(userId, conversation);
                                }
                            } else {
                                conversation.setExtField(gson.toJson(ExtensionField.withStateTwo(extension)));
                                messages.put(userId, conversation);
                            }
                        } else {
                            messages.put(userId, conversation);
                        }
                    }
                }
            }
            // When HomeConfig.isTipsShown() is true the greet map is returned empty. The
            // reclassification and deletions above have still taken place.
            if (HomeConfig.isTipsShown()) {
                greets.clear();
            }
            // first is the chats, second.first the greets, second.second the AI friends.
            // getChatConversations and getGreetConversations each pick one of them.
            return Pair.create(messages, Pair.create(greets, aiFriends));
        });
    }

    @Override
    public EMMessage peekMessage(String messageId) {
        return EMClient.getInstance().chatManager().getMessage(messageId);
    }

    @Override
    public Observable<List<EMMessage>> loadLatestMessages(String conversationId) {
        return Observable.create(subscriber -> {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            if (conversation == null) {
                subscriber.onCompleted();
                return;
            }
            markConversationRead(conversationId);
            List<EMMessage> messages = conversation.getAllMessages();
            if (messages.size() < 20) {
                List<EMMessage> messageList = loadMessages(conversation, "", 20);
                subscriber.onNext(messageList);
            } else {
                subscriber.onNext(messages.subList(messages.size() - 20, messages.size()));
            }
            subscriber.onCompleted();
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void sendFriendshipEnd(String id) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(id);
        cmdMsg.addBody(new EMCmdMessageBody("friendship_end"));
        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendFriendshipEnd", throwable);
        });
    }

    /**
     * Sets the greet state to two, which getAll lists as a chat. An empty ext field gets a fresh
     * one; an existing one keeps its other fields. Sends, saved cards and saved feeds call this so
     * the conversation shows as a chat. Because it goes through getConversation, nothing is
     * written without network, and a missing conversation is skipped.
     */
    private void resetConversationExt(String userId) {
        getConversation(userId).subscribe(conversation -> {
            if (conversation == null) {
                return;
            }

            try {
                String extField = conversation.getExtField();

                if (TextUtils.isEmpty(extField)) {
                    conversation.setExtField(gson.toJson(ExtensionField.newStateTwo()));
                } else {
                    ExtensionField extension = gson.fromJson(extField, ExtensionField.class);
                    conversation.setExtField(gson.toJson(ExtensionField.withStateTwo(extension)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Each subscriber registers its own message listener, and unsubscribing removes it. A null
     * userId is passed by observeAllMessages.
     */
    private Observable<EMMessage> listenMessagesOf(String userId) {
        // A ChatMessageListener is created for each subscriber. onBackpressureBuffer queues SDK
        // callbacks while the subscriber is slower than the SDK.
        return Observable.create((Observable.OnSubscribe<EMMessage>) subscriber -> {
            EMMessageListener emMessageListener = new ChatMessageListener(this, subscriber, userId);
            EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
            subscriber.add(Subscriptions.create(() -> EMClient.getInstance().chatManager().removeMessageListener(emMessageListener)));
        })
                .onBackpressureBuffer();
    }

    @Override
    public void recallMessage(String messageId) {
        EMMessage message = EMClient.getInstance().chatManager().getMessage(messageId);
        try {
            EMClient.getInstance().chatManager().recallMessage(message);
            Timber.d("recallMessage：" + message.getMsgId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendHeart(String userId) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("send_heart"));

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("feed_notice", throwable);
        });
    }

    @Override
    public Observable<List<String>> getNoPushGroupIds() {
        return Observable.create(subscriber -> {
            runSafely(() -> {
                List<String> groupIds = EMClient.getInstance().pushManager().getNoPushGroups();
                subscriber.onNext(groupIds);
            }, subscriber::onError);
        }, Emitter.BackpressureMode.DROP);
    }

    @Override
    public Observable<Map<String, EMConversation>> getAiFriendConversations() {
        return getAllConversations()
                .map(maps -> {
                    Map<String, EMConversation> messages = new LinkedHashMap<>();
                    for (String userId : maps.keySet()) {
                        EMConversation conversation = maps.get(userId);
                        if (AiUserCache.isFriend(Long.parseLong(conversation.conversationId()))) {
                            messages.put(userId, conversation);
                        } else if (AiUserCache.containsUser(Long.parseLong(conversation.conversationId()))) {
                            deleteConversation(conversation.conversationId());
                        }
                    }
                    return messages;
                });
    }

    @Override
    public void saveReceivedTextMessage(String userId, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(userId);
        message.addBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    @Override
    public Observable<Integer> sendCallLimitMessage(String userId) {
        String text = resources.getString(R.string.call_limit_tips, AppLike.selfName());
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        message.setAttribute("tz_type", "call_limit");
        try {
            JSONObject senderInfo = new JSONObject(gson.toJson(EaseUser.create(AppLike.selfUid(), AppLike.selfName(),
                    AppLike.selfAvatar()), EaseUser.class));
            JSONObject object = new JSONObject();
            object.put("sender_info", senderInfo);
            message.setAttribute("tz_data", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendAndNotify(message, text);
    }

    @Override
    public Observable<Boolean> markMessageListened(String messageId) {
        return Observable.defer((Func0<Observable<Boolean>>) () -> {
            EMMessage message = EMClient.getInstance().chatManager().getMessage(messageId);
            message.setListened(true);
            return Observable.just(EMClient.getInstance().chatManager().updateMessage(message));
        });
    }

    /**
     * Returns the message's weichat JSON, or a new empty object when the attribute is absent or
     * empty. It returns null only when the stored string is not valid JSON, because the catch
     * leaves jsonObject unset.
     */
    private JSONObject getWeichatAttribute(EMMessage message) {
        JSONObject jsonObject = null;
        try {
            String weichatStr = message.getStringAttribute("weichat", null);
            if (TextUtils.isEmpty(weichatStr)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(weichatStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private AiUserInfo getAiUserInfo(EMConversation conversation) {
        // The conversation id is used directly as the key into the AI user cache.
        return AiUserCache.getUserByUidString(conversation.conversationId());
    }

    @Override
    public void addMiniCardMessage(String userId) {
        if (hasMiniCardMessage(userId)) {
            return;
        }
        Observable<UserInfoModel> userInfoModelObservable = userRepo.refreshUserInfo(Long.parseLong(userId));
        Observable<List<GameInfo>> gameInfoObservable = selfInfoApi.getDoubleFrequentPlayGames(Long.parseLong(userId))
                .map(ids -> {
                    List<GameInfo> mGameInfos = new ArrayList<>();
                    // The game list is fetched, blocking, once per emission of ids. Each id is
                    // matched against it and unknown ids are dropped. With ids [a, b, c], where b
                    // is multi and c is not in the list, only a's GameInfo is kept.
                    List<GameInfo> gameInfos = gameInfoRepo.getDoubleGameInfo("im_gameroom", true).toBlocking().first();
                    for (String id : ids) {
                        for (GameInfo gameInfo : gameInfos) {
                            if (!gameInfo.isMulti() && TextUtils.equals(id, gameInfo.id())) {
                                mGameInfos.add(gameInfo);
                                break;
                            }
                        }
                    }
                    return mGameInfos;
                });

        Observable.zip(userInfoModelObservable, gameInfoObservable, (userInfoModel, gameInfos) -> {
            List<GameInfo> list;
            // For example, 5 matched games are cut to the first 3, while 2 are kept as is.
            if (gameInfos.size() > 3) {
                list = gameInfos.subList(0, 3);
            } else {
                list = gameInfos;
            }
            return MiniCardInfo.create(userInfoModel, list);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(miniCardInfo -> {
                    saveMiniCardMessage(userId, miniCardInfo);
                    eventBus.post("REFRESH_CONVERSATION");
                    eventBus.post(TurnState.startState());
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void sendGroupRankUpdate(String userId) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.setFrom(String.valueOf(AppLike.selfUid()));
        cmdMsg.addBody(new EMCmdMessageBody("group_rank_update"));
        cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("notifyGroupRemovedMembers", throwable);
        });
    }

    @Override
    public Observable<Map<String, EMConversation>> getAllConversations() {
        return Observable.create(subscriber -> {
            runSafely(() -> {
                Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
                if (conversations != null
                        && conversations.size() > 0
                        && conversations.containsKey("7750016114")) {
                    conversations.remove("7750016114");
                }
                subscriber.onNext(conversations);
                subscriber.onCompleted();
            }, subscriber::onError);
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public Observable<Map<String, EMConversation>> getChatConversations() {
        return getAll().map(pair -> pair.first);
    }

    @Override
    public void sendRelationshipEnd(String userId, String endReason) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("relationship_end"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("end_reason", endReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);
        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendRelationshipEnd", throwable);
        });
    }

    @Override
    public void addUnreadNoticeMessage(String userId, String content) {
        addNoticeMessageFlagged(userId, content, true, false);
    }

    @Override
    public Observable<Integer> resendMessage(String messageId) {
        EMMessage msg = EMClient.getInstance().chatManager().getMessage(messageId);
        return sendAndNotify(msg, "notification");
    }

    @Override
    public void sendFriendshipStart(String userId) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("friendship_start"));
        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendFriendshipStart", throwable);
        });
        onFriendAdded(userId);
    }

    @Override
    public void sendScreenCaptureNotice(String userId) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("snap_image_screen_capture"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("screen_capture_notice", resources.getString(R.string.flash_image_screen_shot, AppLike.selfName()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);
        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendScreenShot", throwable);
        });
        addUnreadNoticeMessage(userId, resources.getString(R.string.flash_image_screen_shot, AppLike.selfName()));
    }

    @Override
    public Observable<EMMessage> observeRecalledMessages() {
        return Observable.create((Observable.OnSubscribe<EMMessage>) subscriber -> {
            EMMessageListener emMessageListener = new RecalledMessageListener(this, subscriber);
            EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
            subscriber.add(Subscriptions.create(() -> EMClient.getInstance().chatManager().removeMessageListener(emMessageListener)));
        })
                .onBackpressureBuffer();
    }


    @Override
    public Observable<EMMessage> observeConversationCmdMessages(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            throw new IllegalArgumentException("conversationId couldn't be empty!");
        }

        return listenConversationMessages(conversationId, false);
    }

    @Override
    public void sendGroupRemove(String userId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setTo(userId);
        message.setFrom(String.valueOf(AppLike.selfUid()));
        message.addBody(new EMCmdMessageBody("group_remove"));
        message.setChatType(EMMessage.ChatType.GroupChat);
        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(message), throwable -> {
            Timber.e("notifyGroupRemovedMembers", throwable);
        });
    }

    @Override
    public void addSpamWarning(String userId) {

        String warningText = context.getString(R.string.im_shumei_waring);

        addUnreadNoticeMessage(userId, warningText);

        AppLike.getTrackManager().trackEvent("im_antispam_expose");

        getConversation(userId).subscribe(conversation -> {
            if (conversation == null) {
                return;
            }
            String extField = conversation.getExtField();

            // Only a conversation that already has an ext field has its counter incremented and
            // written back.
            if (TextUtils.isEmpty(extField)) {
                ExtensionField.newEmpty();
            } else {
                ExtensionField extension = gson.fromJson(extField, ExtensionField.class);
                conversation.setExtField(gson.toJson(ExtensionField.incrementWarningTimes(extension)));
            }
        });
    }

    @Override
    public List<String> fetchGroupBlackList(String groupId) {
        try {
            int pageSize = 200;
            return EMClient.getInstance().groupManager().fetchGroupBlackList(groupId, 0, pageSize);
        } catch (HyphenateException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public void markConversationRead(String id) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id);
        try {
            conversation.markAllMessagesAsRead();
        } catch (Throwable throwable) {
            Timber.e(throwable, "error!!!!!!!!!!");
        }
    }

    @Override
    public Observable<EMGroup> fetchGroupInfo(String id) {
        EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(id);
        return Observable.just(emGroup);
    }

    @Override
    public Observable<EMPushConfigs> getPushConfigs() {
        return Observable.create(subscriber -> {
            runSafely(() -> {
                EMPushConfigs configs = EMClient.getInstance().pushManager().getPushConfigsFromServer();
                subscriber.onNext(configs);
            }, subscriber::onError);
        }, Emitter.BackpressureMode.DROP);
    }

    @Override
    public Observable<Integer> getWarningTimes(String userId) {
        return getConversation(userId).map(conversation -> {
            if (conversation == null) {
                return 3;
            }
            String extField = conversation.getExtField();

            if (TextUtils.isEmpty(extField)) {
                return 0;
            } else {
                ExtensionField extension = gson.fromJson(extField, ExtensionField.class);
                return extension.getWarningTimes();
            }
        });
    }

    @Override
    public void sendCallDisconnect(String userId) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("call_disconnect"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(new CallNotice() {
                @Override
                public String call_notice() {
                    return resources.getString(R.string.im_call_cancel, AppLike.selfName());
                }
            }, CallNotice.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("call_disconnect", throwable);
        });
    }

    final void syncUserInfoMessage(String uid, String nickname) {
        // Does nothing while the app is in the background. Otherwise it refreshes the sender's
        // profile and passes the given nickname text together with the fresh uid, username and
        // avatar to ActivityLauncher.notifyConversationById. Network errors go to
        // RxUtils.NetErrorProcessor.
        if (ActivityMonitor.get(context).isInBackground()) {
            return;
        }

        userRepo.refreshUserInfo(Long.parseLong(uid))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(userInfo -> {
                    ActivityLauncher.notifyConversationById(context, nickname, userInfo.uid(), userInfo.username(), userInfo.avatar_url());
                }, RxUtils.NetErrorProcessor);
    }

    @Override
    public void markConversationsRead(List<EMConversation> conversations) {
        for (EMConversation conversation : conversations) {
            EMConversation storedConversation = EMClient.getInstance().chatManager().getConversation(conversation.conversationId());
            if (storedConversation != null && storedConversation.getUnreadMsgCount() > 0) {
                storedConversation.markAllMessagesAsRead();
            }
        }
    }

    @Override
    public Observable<Integer> sendDareMessage(String userId, String text, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "txt_dare");
        String msg = resources.getString(R.string.text_message_notification_formatter, nickname, text);
        if (TextUtils.equals("7750016114", userId)) {
            attachVisitorInfo(message);
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(Text.create(text)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        setGroupChatType(isGroup, message);
        return sendAndNotify(message, msg);
    }

    @Override
    public Observable<Long> getTopTime(String userId) {
        return getConversation(userId).map(conversation -> {
            if (conversation == null) {
                return 0L;
            }

            String extField = conversation.getExtField();

            if (TextUtils.isEmpty(extField)) {
                return 0L;
            } else {
                ExtensionField extension = gson.fromJson(extField, ExtensionField.class);
                return extension.getTopTimes();
            }
        });
    }

    @Override
    public Observable<Integer> sendFriendImpressionMessage(String userId, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "friend_impression");
        String msg = resources.getString(R.string.friend_impression_notify);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(Text.createImpression(text, Long.parseLong(userId))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        return sendAndNotify(message, msg);
    }

    @Override
    public void blockUser(String userId) {
        runSafely(() -> EMClient.getInstance().contactManager().addUserToBlackList(userId, true), throwable -> {
            Timber.e("addUserToBlackList false!");
        });
    }

    @Override
    public Observable<EMMessage> observeMessages(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            throw new IllegalArgumentException("conversationId couldn't be empty!");
        }

        return listenMessagesOf(conversationId);
    }

    @Override
    public Observable<Integer> sendTextMessage(String userId, String text, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        String msg = resources.getString(R.string.text_message_notification_formatter, nickname, text);
        if (TextUtils.equals("7750016114", userId)) {
            attachVisitorInfo(message);
        }
        ImSkinInfo info = AppLike.getInstance().getImSkinInfo();
        if (info != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(gson.toJson(info, ImSkinInfo.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("tz_data", jsonObject);
        }
        setGroupChatType(isGroup, message);
        return sendAndNotify(message, msg);
    }

    @Override
    public void sendCollaborationInvitationCheck(String returnGroupId) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(returnGroupId);
        cmdMsg.addBody(new EMCmdMessageBody("collaboration_invitation_check"));

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendCollaborationInvitationCheck", throwable);
        });
    }

    @Override
    public void loginIm(LoadCallback loadCallback, boolean imPasswordChecked) {
        Self self = AppLike.selfInfo();
        if (TextUtils.isEmpty(self.im_password())) {
            commonApi.registerIM().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(emptyDataResultModel -> {
                        if (emptyDataResultModel.isSuccess()) {
                            loginIm(loadCallback, false);
                        } else {
                            loadCallback.onError("register IM fail");
                        }
                    }, throwable -> {
                        loadCallback.onError("register IM fail");
                        RxUtils.IgnoreErrorProcessor.call(throwable);
                    });
            return;
        }

        EMClient.getInstance().login(String.valueOf(self.uid()), self.im_password(), new EMCallBack() {
            @Override
            public void onError(int code, String error) {
                Timber.e("登录聊天服务器失败！" + code + ", " + error);
                // Code 200 logs out and logs in again. Code 204 registers and then logs in. Any
                // other code ends in loadCallback.onError with the code and message.
                switch (code) {
                    case 200:
                        EMClient.getInstance().logout(true);
                        loginIm(loadCallback, false);
                        break;
                    case 204:
                        commonApi.registerIM().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(emptyDataResultModel -> {
                                    if (emptyDataResultModel.isSuccess()) {
                                        loginIm(loadCallback, false);
                                    } else {
                                        loadCallback.onError("register IM fail");
                                    }
                                }, RxUtils.IgnoreErrorProcessor);
                        break;
                    default:
                        Timber.e("initIm, unknow IM error code：" + code);
                        loadCallback.onError("im error: " + code + " , " + error);
                        break;
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                Timber.d("登录聊天服务器....progress = " + progress + ", status = " + status);
            }

            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into memory before onSuccess, so the action
                // replayed by runWithCallback sees them.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                loadCallback.onSuccess();
            }
        });
    }

    @Override
    public Observable<Map<String, EMConversation>> getGreetConversations() {
        return getAll().map(pair -> pair.second.first);
    }

    @Override
    public int getNonAiUnreadCount() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        int count = 0;

        for (String textKey : conversations.keySet()) {
            EMConversation conversation = conversations.get(textKey);
            if (AiUserCache.containsUser(Long.parseLong(conversation.conversationId()))) {
                continue;
            }
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    @Override
    public void saveImageMessage(String userId, String picturePath, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createImageSendMessage(picturePath, false, userId);
        if (TextUtils.equals("7750016114", userId)) {
            attachVisitorInfo(message);
        }
        setGroupChatType(isGroup, message);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    @Override
    public int getTotalUnreadCount() {
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    @Override
    public Observable<List<String>> getGroupMembers(String id) {
        // Pages through the group's members 20 at a time, passing the previous page's cursor.
        // Paging stops when the cursor is empty or a page comes back short. With 45 members, the
        // pages hold 20, 20 and 5; the third is short, so 45 ids are returned. Any exception
        // reaches onError through fromCallable.
        return Observable.fromCallable((Callable<List<String>>) () -> {
            List<String> allMembers = new ArrayList<>();
            EMClient.getInstance().chatManager().loadAllConversations();

            EMCursorResult<String> result = null;
            do {
                result = EMClient.getInstance().groupManager().fetchGroupMembers(id, result != null ? result.getCursor() : "", 20);
                allMembers.addAll(result.getData());
            } while (!TextUtils.isEmpty(result.getCursor()) && result.getData().size() == 20);
            return allMembers;
        });
    }

    @Override
    public void saveSentTextMessage(String userId, String text, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        setGroupChatType(isGroup, message);
        message.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    @Override
    public void addGroupNoticeMessage(String userId, String text, boolean isUnread) {
        addNoticeMessageFlagged(userId, text, isUnread, true);
    }

    /**
     * Tells the followed user which channel the follow came from, using the follow-phrased labels.
     * An empty channel or an unknown code sends nothing. Unlike sendChannelGreet, tz_data carries
     * only channel_text and not the raw channel.
     */
    private void sendGreetChannel(String userId, String channel) {
        if (TextUtils.isEmpty(channel)) {
            return;
        }

        String text = followChannelLabel(channel);
        if (TextUtils.isEmpty(text)) {
            return;
        }

        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("greet_channel"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel_text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("from_channel", throwable);
        });
    }

    @Override
    public void sendChannelGreet(String userId, String channel) {
        String text = channelLabel(channel);
        if (TextUtils.isEmpty(text)) {
            return;
        }

        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("greet_channel"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel_text", text);
            jsonObject.put("channel", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("from_channel", throwable);
        });
    }

    @Override
    public Observable<Integer> sendCpChangeRingMessage(String userId, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        message.setAttribute("tz_type", "cp_change_ring");
        String msg = resources.getString(R.string.text_message_notification_formatter, AppLike.selfName(), text);
        return sendAndNotify(message, msg);
    }

    @Override
    public void sendCollaborationInvitationCancel(String userId, long collaboration_id) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("collaboration_invitation_cancel"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("collaboration_id", collaboration_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendCollaborationInvitationCancel", throwable);
        });
    }

    @Override
    public void addUnreadGroupNoticeMessage(String userId, String content) {
        addNoticeMessageFlagged(userId, content, true, true);
    }

    @Override
    public Observable<Integer> sendTruthMessage(String userId, String text, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "txt_truth");
        String msg = resources.getString(R.string.text_message_notification_formatter, nickname, text);
        if (TextUtils.equals("7750016114", userId)) {
            attachVisitorInfo(message);
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(Text.create(text)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        setGroupChatType(isGroup, message);
        return sendAndNotify(message, msg);
    }

    /**
     * Acts on a relationship_end command from the sender. block posts RelationshipEndEvent and
     * removes both follow and friendship. remove_follower removes both without that event.
     * cancel_following removes only the friendship. Other reasons are ignored.
     */
    private void deleteFriendshipOrFollow(EMMessage message) {
        String tzData = message.getStringAttribute("tz_data", "{}");
        Map<String, String> attrs = gson.fromJson(tzData, new TypeToken<Map<String, String>>() {
        }.getType());
        String reason = attrs.get("end_reason");

        switch (reason) {
            case "block":
                eventBus.post(new FollowChangeEvent.RelationshipEndEvent(Long.parseLong(message.getFrom())));
                updateFollowAndFriend(Long.parseLong(message.getFrom()));
                break;
            case "remove_follower":
                updateFollowAndFriend(Long.parseLong(message.getFrom()));
                break;
            case "cancel_following":
                removeFriendship(Long.parseLong(message.getFrom()));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isEmptyConversation(EMConversation conversation) {
        long userId = Long.parseLong(conversation.conversationId());
        if (SpecialUserUtils.isSpecialUid(userId)) {
            return false;
        }

        boolean empty = true;
        boolean isFriend = friendRepo.checkFriendship(userId).toBlocking().first();
        boolean isFollowing = followRepo.checkFollowing(userId).toBlocking().first();

        if (isFollowing || isFriend) {
            empty = false;
        }

        if (!empty) {
            return empty;
        }

        List<EMMessage> list = conversation.getAllMessages();

        for (EMMessage message : list) {
            if (AppLike.isMyself(Long.parseLong(message.getFrom()))) {
                empty = false;
                break;
            }
        }

        return empty;
    }

    private Observable<EMMessage> listenConversationMessages(String targetId, boolean includeGroup) {
        // One ConversationMessageListener per subscriber, given the target id, which may be null,
        // and the group flag. It is removed on unsubscribe, and messages are buffered for slow
        // consumers.
        return Observable.create((Observable.OnSubscribe<EMMessage>) subscriber -> {
            EMMessageListener emMessageListener = new ConversationMessageListener(this, subscriber, targetId, includeGroup);
            EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
            subscriber.add(Subscriptions.create(
                    () -> EMClient.getInstance().chatManager().removeMessageListener(emMessageListener)));
        })
                .onBackpressureBuffer();
    }

    @Override
    public void sendMeetChatGreetChannel(String userId, String nickname) {
        String text = resources.getString(R.string.im_from_channel_meet_chat, nickname);

        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("greet_channel"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel_text", text);
            jsonObject.put("channel", "meet_chat");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("from_channel", throwable);
        });
    }

    /**
     * Builds a local group-apply feed notice from tz_data.content and adds one to the stored
     * FEED_NOTICE_COUNT; the first time, it goes from 0 to 1. It stores the notice JSON as
     * FEED_NOTICE_NEW and posts RefreshFeedNoticeEvent with both values, all on the calling
     * thread. Any exception is swallowed without logging.
     */
    private void handleFakeFeedNotice(EMMessage message) {
        try {
            String data = message.getStringAttribute("tz_data");
            JSONObject jsonObject = new JSONObject(data);
            FeedNoticeInfo noticeInfo = FeedNoticeInfo.fakeGroupApply(jsonObject.optString("content"));
            int count = PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0);
            int newCount = count + 1;
            PreferenceUtils.putInt("FEED_NOTICE_COUNT", newCount);
            data = gson.toJson(noticeInfo);
            PreferenceUtils.putString("FEED_NOTICE_NEW", data);
            RefreshFeedNoticeEvent event = new RefreshFeedNoticeEvent();
            event.setFeedNoticeInfo(data);
            event.setCount(newCount);
            eventBus.post(event);
        } catch (Exception e) {

        }
    }

    @Override
    public Observable<Integer> sendEmoticonMessage(String userId, EmoticonInfo emoticonInfo, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "emoticon");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(emoticonInfo, EmoticonInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        String text = resources.getString(R.string.emoticon_single_message_notification_formatter, nickname);
        setGroupChatType(isGroup, message);
        return sendAndNotify(message, text);
    }

    @Override
    public void markChallengeConversationsRead(List<Conversation> conversations) {
        for (Conversation item : conversations) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(item.getId());
            if (conversation != null && conversation.getUnreadMsgCount() > 0) {
                conversation.markAllMessagesAsRead();
            }
        }
    }

    @Override
    public void unblockUser(String userId) {
        runSafely(() -> EMClient.getInstance().contactManager().removeUserFromBlackList(userId), throwable -> {
            Timber.e("removeUserFromBlackList false!");
        });
    }

    @Override
    public Observable<Integer> sendRelationshipLetterMessage(String userId, ShareInnerInfo info) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "relationship_letter");
        String msg = resources.getString(R.string.relationship_letter_im_content);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(info, ShareInnerInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        return sendAndNotify(message, msg);
    }

    @Override
    public Observable<List<EMMessage>> fetchMessages(String userId, int pageSize) {
        return Observable.create(subscriber -> {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
            if (conversation == null) {
                subscriber.onCompleted();
                return;
            }
            markConversationRead(userId);

            List<EMMessage> resultMessages = conversation.getAllMessages();
            if (resultMessages.size() < 20) {
                List<EMMessage> messageList;
                if (pageSize == -1) {
                    messageList = loadMessages(conversation, "", 20);
                } else {
                    messageList = loadMessages(conversation, "", pageSize);
                }

                subscriber.onNext(messageList);
            } else {
                subscriber.onNext(resultMessages);
            }
            subscriber.onCompleted();
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void sendCollaborationInvitationAccept(String userId, long collaboration_id) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("collaboration_invitation_accept"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("collaboration_id", collaboration_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendCollaborationInvitationAccept", throwable);
        });
    }

    @Override
    public void saveDraft(String userId, String msg, boolean isGroup) {
        getConversation(userId).subscribe(conversation -> {
            if (conversation == null) {
                savePlaceholderMessage(userId, System.currentTimeMillis(), isGroup);
                saveDraft(userId, msg, isGroup);
                return;
            }
            String extField = conversation.getExtField();

            if (TextUtils.isEmpty(extField)) {
                conversation.setExtField(gson.toJson(ExtensionField.newWithDraft(msg)));
            } else {
                ExtensionField extension = gson.fromJson(extField, ExtensionField.class);
                conversation.setExtField(gson.toJson(ExtensionField.withDraft(extension, msg)));
            }

            if (!TextUtils.isEmpty(msg)) {
                savePlaceholderMessage(userId, System.currentTimeMillis(), isGroup);
            }
            eventBus.post(TurnState.startState());
        }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void clearGroupHistory(String id) {
        EMClient.getInstance().chatManager().getConversation(id).clear();
    }

    @Override
    public Observable<EMGroup> fetchGroup(String id, boolean checked) {
        return Observable.create(subscriber -> {
            EMGroup group = null;
            try {
                group = EMClient.getInstance().groupManager().getGroupFromServer(id, checked);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            subscriber.onNext(group);
        }, Emitter.BackpressureMode.DROP);
    }

    @Override
    public void sendGroupNameUpdated(GroupInfo groupInfo) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(groupInfo.im_group_id());
        cmdMsg.addBody(new EMCmdMessageBody("group_name_updated"));
        cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("new_group_name", groupInfo.name());
            jsonObject.put("group_info", gson.toJson(groupInfo, GroupInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendGroupNameUpdated", throwable);
        });
    }

    @Override
    public void sendGameVoiceEnable(String userId, boolean enabled) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("call_game_voice_enable"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("game_voice_enable", enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendGameVoiceEnable", throwable);
        });
    }

    /**
     * Saves the card as an incoming message from userId, with tz_data as a JSON string. The ext
     * field is reset to state two, so getAll lists the conversation as a chat.
     */
    private void saveMiniCardMessage(String userId, MiniCardInfo miniCardInfo) {
        if (hasMiniCardMessage(userId)) {
            return;
        }
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(userId);
        message.setAttribute("tz_type", "mini_card");
        message.setAttribute("tz_data", gson.toJson(miniCardInfo, MiniCardInfo.class));
        resetConversationExt(userId);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    @Override
    @DebugLog
    public List<EMMessage> loadMessages(EMConversation conversation, String firstId, int pageSize) {
        // Loads up to pageSize messages before firstId from the SDK database; an empty firstId
        // starts at the newest. @DebugLog logs arguments, result and timing in debug builds.
        return conversation.loadMoreMsgFromDB(firstId, pageSize);
    }

    @Override
    public Observable<Integer> getAiFriendUnreadCount() {
        return getAllConversations().map(maps -> {
            int count = 0;
            for (String userId : maps.keySet()) {
                EMConversation conversation = maps.get(userId);
                if (AiUserCache.containsUser(Long.parseLong(conversation.conversationId()))) {
                    if (AiUserCache.isFriend(Long.parseLong(conversation.conversationId()))) {
                        count += conversation.getUnreadMsgCount();
                    } else {
                        // delete conversation
                        if (AppLike.getInstance().isAiFriendLoaded()) {
                            deleteConversation(conversation.conversationId());
                        }
                    }
                }
            }
            return count;
        });
    }

    /**
     * Saves the feed notice through the repository. Once the repository emits, it adds one to
     * FEED_NOTICE_COUNT and stores the raw tz_data as FEED_NOTICE_NEW. The refresh event with both
     * values is posted from subscribe, after RxUtils.rxSchedulerHelper has applied its schedulers.
     * Errors go to the network error processor; a missing attribute is printed.
     */
    void handleFeedNotice(EMMessage message) {
        try {
            String data = message.getStringAttribute("tz_data");
            FeedNoticeInfo noticeInfo = gson.fromJson(data, FeedNoticeInfo.class);
            feedNoticeRepo.createFeedNotice(noticeInfo).map(s -> {
                int count = PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0);
                int newCount = count;
                newCount++;
                PreferenceUtils.putInt("FEED_NOTICE_COUNT", newCount);
                PreferenceUtils.putString("FEED_NOTICE_NEW", data);
                return new Pair<>(data, newCount);
            }).compose(RxUtils.rxSchedulerHelper()).subscribe(pair -> {
                RefreshFeedNoticeEvent event = new RefreshFeedNoticeEvent();
                event.setFeedNoticeInfo(pair.first);
                event.setCount(pair.second);
                eventBus.post(event);
            }, RxUtils.NetErrorProcessor);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void sendGroupIconUpdated(GroupInfo groupInfo) {

        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(groupInfo.im_group_id());
        cmdMsg.addBody(new EMCmdMessageBody("group_icon_updated"));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("group_info", gson.toJson(groupInfo, GroupInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);
        cmdMsg.setChatType(EMMessage.ChatType.GroupChat);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendGroupIconUpdated", throwable);
        });
    }

    @Override
    public void clearTopTime(String userId, boolean isPined) {
        getConversation(userId).subscribe(conversation -> {
            if (conversation == null) {
                return;
            }
            String extField = conversation.getExtField();

            ExtensionField extension = gson.fromJson(extField, ExtensionField.class);
            conversation.setExtField(gson.toJson(ExtensionField.clearTopTimes(extension)));
        }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Saves the AI's game reply as an incoming message whose tz_type is the game's type. A fight
     * game is converted to IMFightInfo; any other type to IMCollaborationInfo.
     */
    private void saveAiGameMessage(String userId, AiResponseInfo message) {
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        msg.setAttribute("tz_type", message.game_info().type());
        msg.setFrom(userId);
        JSONObject jsonObject = null;
        try {
            if ("fight".equals(message.game_info().type())) {
                jsonObject = new JSONObject(gson.toJson(IMFightInfo.from(message.game_info()), IMFightInfo.class));
            } else {
                jsonObject = new JSONObject(gson.toJson(IMCollaborationInfo.from(message.game_info()), IMCollaborationInfo.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msg.setAttribute("tz_data", jsonObject);
        EMClient.getInstance().chatManager().saveMessage(msg);
    }

    @Override
    public Observable<Integer> sendImageMessage(String userId, String picturePath, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createImageSendMessage(picturePath, false, userId);
        String msg = String.format(resources.getString(R.string.image_single_message_notification_formatter), nickname);

        if (TextUtils.equals("7750016114", userId)) {
            attachVisitorInfo(message);
        }

        setGroupChatType(isGroup, message);
        return sendAndNotify(message, msg);
    }

    @Override
    public void sendGroupVerifyOpen(GroupInfo groupInfo) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(groupInfo.im_group_id());
        cmdMsg.setFrom(String.valueOf(AppLike.selfUid()));
        cmdMsg.addBody(new EMCmdMessageBody("group_verify_open"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("group_verify_notice", resources.getString(R.string.im_group_verify_open_notice, AppLike.selfName()));
            jsonObject.put("group_info", gson.toJson(groupInfo, GroupInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);
        cmdMsg.setChatType(EMMessage.ChatType.GroupChat);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendGroupVerifyOpen", throwable);
        });
        addUnreadGroupNoticeMessage(groupInfo.im_group_id(), resources.getString(R.string.im_group_verify_open_notice, AppLike.selfName()));
    }

    @Override
    public Observable<Boolean> setMembersMuted(List<String> gids, boolean isMuted) {

        return Observable.fromCallable((Callable<Boolean>) () -> {
            runSafely(() ->
                            EMClient.getInstance().pushManager().updatePushServiceForGroup(gids, isMuted),
                    throwable -> {
                        Timber.e(throwable, "update push service error");
                    }
            );
            return true;
        });
    }

    @Override
    public Observable<List<EMMessage>> fetchMessagesBetween(String username, String startMsgId, int pagesize) {
        return Observable.create(subscriber -> {
            runSafely(() -> {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
                List<EMMessage> messages = conversation.loadMoreMsgFromDB(startMsgId, pagesize);
                subscriber.onNext(messages);
                subscriber.onCompleted();
            }, subscriber::onError);
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void saveVoiceMessage(String userId, String amrFilePath, int time) {
        EMMessage message = EMMessage.createVoiceSendMessage(amrFilePath, time, userId);
        message.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    @Override
    public void sendCollaborationInvitationReject(String userId, long collaboration_id) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("collaboration_invitation_reject"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("collaboration_id", collaboration_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendCollaborationInvitationReject", throwable);
        });
    }

    @Override
    public void addNoticeMessage(String userId, String msg, boolean isUnread) {
        addNoticeMessageFlagged(userId, msg, isUnread, false);
    }

    @Override
    public Observable<Integer> observeConnection() {
        return Observable.create(subscriber -> {
            EMConnectionListener emConnectionListener = new ConnectionCallbackListener(this, subscriber);
            EMClient.getInstance().addConnectionListener(emConnectionListener);
            subscriber.setCancellation(() -> {
                EMClient.getInstance().removeConnectionListener(emConnectionListener);
            });
        }, Emitter.BackpressureMode.DROP);
    }

    /**
     * Only switches a message to group chat. A false flag leaves the SDK's default chat type
     * untouched.
     */
    private void setGroupChatType(boolean isGroup, EMMessage message) {
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
    }

    @Override
    public void sendFollowGreeting(String userId, String userName, String channel) {
        sendGreetChannel(userId, channel);
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    String txt = resources.getString(R.string.im_notice_following_you, AppLike.selfName());
                    showRefreshAfterDelay(sendTextMessage(userId, txt, AppLike.selfName(), false));
                }, RxUtils.IgnoreErrorProcessor);
        resetConversationExt(userId);
    }

    @Override
    public Observable<Integer> sendFlashImageMessage(String userId, String smallImageUrl, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "snap_image");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(FlashImageInfo.create(smallImageUrl), FlashImageInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        String text = String.format(resources.getString(R.string.flash_image_single_message_notification_formatter), nickname);

        if (TextUtils.equals("7750016114", userId)) {
            attachVisitorInfo(message);
        }

        setGroupChatType(isGroup, message);
        return sendAndNotify(message, text);
    }

    @Override
    public void sendRematch(String userId, String gameId, int status) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("rematch"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_id", gameId);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendFightCancel", throwable);
        });
    }

    /**
     * Saves the AI's text reply as an incoming ai_message. The content is the body, and the whole
     * response is stored as tz_data JSON.
     */
    private void saveAiTextMessage(String userId, AiResponseInfo message) {
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        msg.setAttribute("tz_type", "ai_message");
        msg.setFrom(userId);
        msg.addBody(new EMTextMessageBody(message.content()));
        msg.setAttribute("tz_data", gson.toJson(message, AiResponseInfo.class));
        EMClient.getInstance().chatManager().saveMessage(msg);
    }

    @NonNull
    private GroupSnapshot buildGroupCardMembers(GroupSnapshot snapshot) {
        GroupMembersInfo membersInfo = groupRepo.getGroupMembers(snapshot.groupInfo().group_id()).toBlocking().first();
        List<Long> uids = new ArrayList<>();
        int count = 0;
        for (GroupMembersInfo.GroupMemberUid uidsBean : membersInfo.uids()) {
            // The cap of 4 is checked before each add, so at most 4 uids are collected.
            if (count >= 4) {
                break;
            }
            uids.add(uidsBean.uid());
            count++;
        }
        long[] uidsArray = new long[uids.size()];
        for (int i = 0; i < uids.size(); i++) {
            uidsArray[i] = uids.get(i);
        }
        List<UserInfoModel> infos = userRepo.batchUserInfo(uidsArray).toBlocking().first();
        List<EaseUser> members = new ArrayList<>();
        for (UserInfoModel infoModel : infos) {
            members.add(EaseUser.create(infoModel.uid(),
                    infoModel.username(),
                    infoModel.avatar_url()));
        }
        snapshot = GroupSnapshot.create(snapshot.type(), members, snapshot.groupInfo());
        return snapshot;
    }

    /**
     * Joins display names (remark if set, else username) with "、 " and deletes the final
     * two-character separator. For [A with remark R, B], the result is "R、 B". If any remark was
     * used, the given list is rewritten in place with those names, so the saved snapshot shows
     * remarks too; here it becomes [R, B]. Each remark lookup blocks.
     */
    private StringBuilder buildUserNames(List<EaseUser> users) {
        StringBuilder names = new StringBuilder();
        List<EaseUser> easeUsers = new ArrayList<>();
        boolean remarkChanged = false;
        for (EaseUser easeUser : users) {
            String remark = userRepo.userRemark(easeUser.uid()).toBlocking().first();
            if (!TextUtils.isEmpty(remark)) {
                names.append(remark);
                easeUsers.add(easeUser.withUsername(remark));
                remarkChanged = true;
            } else {
                names.append(easeUser.username());
                easeUsers.add(easeUser);
            }
            names.append("、 ");
        }
        // With one user "A" the builder holds "A、 ", 3 characters, so it is trimmed to "A". Only a
        // lone empty name, length 2, keeps its separator.
        if (names.length() > 2) {
            names.delete(names.length() - 2, names.length());
        }

        if (remarkChanged) {
            users.clear();
            users.addAll(easeUsers);
        }
        return names;
    }

    @Override
    public Observable<Integer> sendVoiceMessage(String userId, String amrFilePath, int time, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createVoiceSendMessage(amrFilePath, time, userId);

        String msg = String.format(resources.getString(R.string.voice_single_message_notification_formatter), nickname);

        setGroupChatType(isGroup, message);
        return sendAndNotify(message, msg);
    }


    @Override
    public void deleteMessage(EMMessage message) {
        try {
            JSONObject jsonObject = message.getJSONObjectAttribute("tz_data");
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                EMMessage fightMessage = peekMessage(jsonObject.getString("fight_msg_id"));
                String fightData = fightMessage.getStringAttribute("tz_data", "{}");
                IMFightInfo fightInfo = gson.fromJson(fightData, IMFightInfo.class);
                fightInfo = IMFightInfo.updateExpired(fightInfo);
                JSONObject fightJson = null;
                try {
                    fightJson = new JSONObject(gson.toJson(fightInfo, IMFightInfo.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fightMessage.setAttribute("tz_data", fightJson);
                updateMessage(fightMessage);
            } else {
                removeMessage(message.getTo(), jsonObject.getString("fight_msg_id"));
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Group notice stored with an explicit sender id. The unread flag is left at the SDK default,
     * and the lists are refreshed afterwards.
     */
    private void saveNoticeMessage(String toId, String content, String fromId) {
        NoticeBody noticeBody = NoticeBody.create(content);
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        setGroupChatType(true, msg);
        msg.setFrom(fromId);
        msg.setTo(toId);
        msg.setAttribute("tz_type", "notice");
        msg.setAttribute("tz_data", gson.toJson(noticeBody, NoticeBody.class));
        EMClient.getInstance().chatManager().saveMessage(msg);
        eventBus.post("REFRESH_CONVERSATION");
        eventBus.post(TurnState.startState());
    }

    @Override
    public Observable<Integer> sendCustomEmoticonMessage(String userId, EmoticonInfo emoticonInfo, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "emoticon_custom");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(emoticonInfo, EmoticonInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        String text = resources.getString(R.string.emoticon_single_message_notification_formatter, nickname);
        setGroupChatType(isGroup, message);
        return sendAndNotify(message, text);
    }

    @Override
    public void sendFightAccept(String userId, IMFightInfo fightInfo, boolean isGroup) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        setGroupChatType(isGroup, cmdMsg);
        cmdMsg.addBody(new EMCmdMessageBody("game_accept"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(fightInfo, IMFightInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendFightAccept", throwable);
        });
    }

    @Override
    public void sendFightCancel(String userId, String id, boolean isGroup) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        setGroupChatType(isGroup, cmdMsg);
        cmdMsg.addBody(new EMCmdMessageBody("game_cancel"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fight_msg_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendFightCancel", throwable);
        });
    }

    @Override
    public int getConversationUnreadCount(String userId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            return conversation.getUnreadMsgCount();
        }
        return 0;
    }

    @Override
    public Observable<Integer> sendFightMessage(String userId, IMFightInfo fightInfo, String nickname, long subRemain, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "fight");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(fightInfo, IMFightInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        String gameName;
        if (fightInfo.is_random()) {
            gameName = context.getString(R.string.im_random_game);
        } else {
            gameName = fightInfo.game_name();
        }
        String text = resources.getString(R.string.fight_single_message_notification_formatter, nickname, gameName);
        setGroupChatType(isGroup, message);
        return sendAndNotify(message, text);
    }

    @Override
    public Observable<Integer> sendRelationshipAcceptMessage(String userId, ShareInnerInfo info) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "relationship_accept");
        String msg = info.title();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(info, ShareInnerInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        return sendAndNotify(message, msg);
    }

    @Override
    public void removeMessage(String userId, String messageId) {
        EMClient.getInstance().chatManager().getConversation(userId).removeMessage(messageId);
    }

    @Override
    public void saveFightMessage(String userId, IMFightInfo fightInfo) {
        EMMessage msg = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        msg.setAttribute("tz_type", "fight");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(fightInfo, IMFightInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msg.setAttribute("tz_data", jsonObject);
        EMClient.getInstance().chatManager().saveMessage(msg);
    }

    @Override
    public Observable<Integer> sendTacitQuestionMessage(String userId, ShareInnerInfo info) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "tacit_question");
        String msg = resources.getString(R.string.im_tacit_notice);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(info, ShareInnerInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        return sendAndNotify(message, msg);
    }

    @Override
    public void updateWinLoseType(String userId, String type) {
        getConversation(userId).subscribe(conversation -> {
            if (conversation == null) {
                return;
            }
            String extField = conversation.getExtField();

            if (TextUtils.isEmpty(extField)) {
                WinLoseRecord winLoseRecord = WinLoseRecord.create();
                winLoseRecord = WinLoseRecord.updateType(winLoseRecord, type);
                conversation.setExtField(gson.toJson(ExtensionField.createWithState(winLoseRecord, null, 0, 0L)));
            } else {
                ExtensionField extension = gson.fromJson(extField, ExtensionField.class);
                WinLoseRecord winLoseRecord = WinLoseRecord.updateType(extension.getRecord(), type);
                conversation.setExtField(gson.toJson(
                        ExtensionField.createWithState(winLoseRecord, extension.getDraft(),
                                extension.getWarningTimes(), extension.getTopTimes())));
            }
        }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public Observable<Integer> sendContactMessage(String userId, EaseUser easeUser) {
        String nickname = AppLike.selfName();
        String txt = resources.getString(R.string.family_transfer_txt, nickname, easeUser.username());
        EMMessage message = EMMessage.createTxtSendMessage(txt, userId);
        message.setAttribute("tz_type", "family_transfer");
        message.setFrom(String.valueOf(AppLike.selfUid()));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(easeUser, EaseUser.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        setGroupChatType(true, message);
        return sendAndNotify(message, txt);
    }

    /**
     * Stores the raw tz_data under FEED_NEW and posts it wrapped in a TagTextHolder. Any exception
     * is swallowed without logging.
     */
    private void handleFeedNew(EMMessage message) {
        try {
            String data = message.getStringAttribute("tz_data");
            PreferenceUtils.putString("FEED_NEW", data);
            eventBus.post(new TagTextHolder(data));
        } catch (Exception e) {

        }
    }

    /**
     * Attaches a status callback that turns the SDK's send result into one emission: 0 on success,
     * or the error code, then completion. On error 201 it also logs in again through
     * runWithCallback and sends the same message once more. If that login fails, it posts
     * TokenErrorEvent when online or NoNetworkEvent when offline.
     */
    private void sendWithRetry(EMMessage msg, String text, Subscriber<? super Integer> subscriber) {
        msg.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                subscriber.onNext(0);
                subscriber.onCompleted();
            }

            @Override
            public void onError(int code, String errorMessage) {
                subscriber.onNext(code);
                subscriber.onCompleted();
                if (code == 201) {
                    runWithCallback(() -> {
                                sendWithRetry(msg, text, subscriber);
                                msg.setMessageStatusCallback(null);
                                EMClient.getInstance().chatManager().sendMessage(msg);
                            },
                            throwable -> {
                                Timber.e("retry Login post action error : " + String.valueOf(throwable));
                                if (netUtils.isNetworkOn()) {
                                    Timber.e("post token error");
                                    eventBus.post(new TokenErrorEvent(20101));
                                } else {
                                    eventBus.post(new NoNetworkEvent());
                                }
                            }
                    );
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        // This runs before sendAndNotify calls sendMessage, so the push title is on the message
        // when it goes out.
        setPushTitle(msg, text);
        // Unsubscribing detaches the callback, so later SDK status calls no longer reach this
        // subscriber.
        subscriber.add(Subscriptions.create(() -> msg.setMessageStatusCallback(null)));
    }

    @Override
    public Observable<Integer> sendContactMessage(String userId, EaseUser easeUser, String title) {
        String nickname = AppLike.selfName();
        String txt = resources.getString(R.string.family_position_txt, nickname, easeUser.username(), title);
        EMMessage message = EMMessage.createTxtSendMessage(txt, userId);
        message.setAttribute("tz_type", "family_position");
        JSONObject data = null;
        try {
            data = new JSONObject(gson.toJson(easeUser, EaseUser.class));
            data.put("family_title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", data);
        setGroupChatType(true, message);
        return sendAndNotify(message, txt);
    }

    @Override
    public Observable<EMMessage> observeCmdMessages(boolean includeGroup) {
        return listenConversationMessages(null, includeGroup);
    }

    @Override
    public void saveFamilyCardMessage(GroupInfo groupInfo) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(String.valueOf(AppLike.selfUid()));
        message.setTo(groupInfo.im_group_id());
        setGroupChatType(true, message);
        message.setAttribute("tz_type", "family_card");
        message.setAttribute("tz_data", gson.toJson(groupInfo, GroupInfo.class));
        resetConversationExt(groupInfo.im_group_id());
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    @Override
    public Observable<Integer> sendCollaborationMessage(String userId, IMCollaborationInfo collaborationInfo, String nickname, long subRemain, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "collaboration");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(collaborationInfo, IMCollaborationInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        String gameName;
        if (collaborationInfo.is_random()) {
            gameName = context.getString(R.string.im_random_game);
        } else {
            gameName = collaborationInfo.game_name();
        }
        String text = String.format(resources.getString(R.string.fight_single_message_notification_formatter), nickname, gameName);
        setGroupChatType(isGroup, message);
        return sendAndNotify(message, text);
    }

    /**
     * Deletes the friendship only if one exists. It then posts FollowChangeEvent whose first and
     * third flags say whether a friendship was there; the second is false.
     */
    private void removeFriendship(long userId) {
        friendRepo.checkFriendship(userId).map(isFriend -> {
            if (isFriend) {
                friendRepo.deleteFriend(userId).toBlocking().first();
            }
            return isFriend;
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(isFriend -> {
            eventBus.post(new FollowChangeEvent(isFriend, false, true, userId));
        }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public Observable<Integer> sendDoudizhuMessage(String userId, IMDoudizhuInfo doudizhuInfo, String nickname) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "doudizhu");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(doudizhuInfo, IMDoudizhuInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        String text = resources.getString(R.string.fight_single_message_notification_formatter, nickname, doudizhuInfo.game_name());
        setGroupChatType(true, message);
        return sendAndNotify(message, text);
    }

    /**
     * Nothing runs until subscription, and each subscription sends the message again. The order is
     * fixed: attach callback and push title, send, then reset the ext field to state two. With no
     * network, the subscriber gets onError at once and nothing is sent.
     */
    private Observable<Integer> sendAndNotify(EMMessage msg, String text) {
        return Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            runSafely(() -> {
                sendWithRetry(msg, text, subscriber);
                EMClient.getInstance().chatManager().sendMessage(msg);
                resetConversationExt(msg.conversationId());
            }, subscriber::onError);
        });
    }

    /**
     * Guard for SDK calls. Without network, it posts NoNetworkEvent, hands a RuntimeException to
     * errorAction and skips the action. Otherwise it runs the action. Exceptions other than
     * HyphenateException 201 go straight to errorAction when it is non-null.
     */
    private void runSafely(ThrowingRunnable runnable, Action1<Throwable> errorAction) {
        if (!netUtils.isNetworkOn()) {
            eventBus.post(new NoNetworkEvent());
            errorAction.call(new RuntimeException());
            return;
        }

        try {
            runnable.call();
        } catch (Exception e) {
            // error 201: the IM session is gone, log in again and retry the action
            if (e instanceof HyphenateException && ((HyphenateException) e).getErrorCode() == 201) {
                Timber.e("safelyEMClientAction error : " + e);
                // The same action is retried once after login. errorAction hears about it only if
                // the login or the retried action fails.
                runWithCallback(runnable, throwable -> {
                    Timber.e("retry Login post action error : " + throwable);
                    if (netUtils.isNetworkOn()) {
                        Timber.e("post token error");
                        eventBus.post(new TokenErrorEvent(20101));
                    } else {
                        eventBus.post(new NoNetworkEvent());
                    }
                    if (null != errorAction) {
                        errorAction.call(e);
                    }
                });
            } else if (null != errorAction) {
                errorAction.call(e);
            }
        }
    }

    @Override
    public void sendCollaborationInvite(String userId, CollaborationInviteInfo collaborationInfo) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("collaboration_invitation"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(collaborationInfo, CollaborationInviteInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendCollaborationInvitation", throwable);
        });
    }

    @Override
    public Observable<Boolean> hasConversation(String userId) {
        return getConversation(userId).map(conversation -> {
            boolean isFriend = friendRepo.checkFriendship(Long.parseLong(userId)).toBlocking().first();
            if (isFriend) {
                return false;
            }

            if (conversation == null) {
                return true;
            }

            List<EMMessage> list = conversation.getAllMessages();
            for (EMMessage message : list) {
                String txt = message.getStringAttribute("tz_type", "text");
                if (TextUtils.equals(userId, message.getFrom()) && !TextUtils.equals(txt, "notice")) {
                    return false;
                }
            }

            return true;
        });
    }

    @Override
    public void sendGameInvitation(String userId, GameInvitationInfo gameInvitationInfo) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("game_invitation"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(gameInvitationInfo, GameInvitationInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendCollaborationInvitation", throwable);
        });
    }

    @Override
    public Observable<Integer> sendGiftMessage(String userId, GiftInfo giftInfo, String nickname, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "gift");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(giftInfo, GiftInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        String text = resources.getString(R.string.gift_single_message_notification_formatter, nickname);
        setGroupChatType(isGroup, message);
        return sendAndNotify(message, text);
    }

    @Override
    public void sendGiftNotice(String userId, GiftInfo giftInfo) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("gift_combo"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(giftInfo, GiftInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("gift_combo", throwable);
        });
    }

    @Override
    public Observable<Integer> sendRewardMessage(String userId, int amount, String nickName) {
        EMMessage message = EMMessage.createTxtSendMessage(context.getResources().getString(R.string.reward_content, amount), userId);
        message.setAttribute("tz_type", "reward");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(RewardInfo.create(amount), RewardInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        return sendAndNotify(message, resources.getString(R.string.reward_message_notification_formatter, nickName));
    }

    @Override
    public Observable<Integer> sendRewardTargetMessage(String userId, long targetUid) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "reward_target");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(RewardInfo.create(targetUid), RewardInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        return sendAndNotify(message, null);
    }

    @Override
    public void sendFeedNotice(String userId, FeedNoticeInfo feedNoticeInfo) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody("feed_notice"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(feedNoticeInfo, FeedNoticeInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("feed_notice", throwable);
        });
    }

    @Override
    public Observable<Integer> sendGiveDollMessage(String userId, GiveDollInfo giveDollInfo, String nickname) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "give_doll");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(giveDollInfo, GiveDollInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        String text = resources.getString(R.string.give_doll_single_message_notification_formatter, nickname, giveDollInfo.doll_name());
        return sendAndNotify(message, text);
    }

    @Override
    public Observable<Integer> sendCallTimeMessage(String userId, CallTimeInfo callTimeInfo, String callTime) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "call");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(callTimeInfo, CallTimeInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        return sendAndNotify(message, callTimeInfo.call_time());
    }

    @Override
    public Observable<Integer> sendMiniCardMessage(String userId, MiniCardInfo miniCardInfo, String notification) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "mini_card");
        message.setAttribute("tz_data", gson.toJson(miniCardInfo, MiniCardInfo.class));
        return sendAndNotify(message, "notification");
    }

    @Override
    public void saveFeedMessage(String userId, FeedInfo feedInfo) {
        if (feedInfo == null) {
            return;
        }
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(userId);
        message.setAttribute("tz_type", "voice_feed");
        message.setAttribute("tz_data", gson.toJson(feedInfo, FeedInfo.class));
        resetConversationExt(userId);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    @Override
    public void sendCmdMessage(String userId, String action) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        cmdMsg.addBody(new EMCmdMessageBody(action));

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("feed_notice", throwable);
        });
    }

    @Override
    public void savePlaceholderMessage(String userId, long timestamp, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setMsgTime(timestamp);
        message.setAttribute("tz_type", "fake");
        setGroupChatType(isGroup, message);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    @Override
    public void setTopTime(String userId, boolean isPined) {
        getConversation(userId).subscribe(conversation -> {
            if (conversation == null) {
                return;
            }
            String extField = conversation.getExtField();

            if (TextUtils.isEmpty(extField)) {
                conversation.setExtField(gson.toJson(ExtensionField.newTimed()));
            } else {
                ExtensionField extension = gson.fromJson(extField, ExtensionField.class);
                conversation.setExtField(gson.toJson(
                        ExtensionField.withCurrentTime(extension)));
            }
        }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void saveAiResponse(String userId, AiResponseInfo aiResponseInfo) {
        if (aiResponseInfo.isGame()) {
            saveAiGameMessage(userId, aiResponseInfo);
        } else if (aiResponseInfo.isText()) {
            saveAiTextMessage(userId, aiResponseInfo);
        }
    }

    @Override
    public Observable<Boolean> clearMessages(String userId) {
        return Observable.fromCallable((Callable<Boolean>) () -> {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
            EMMessage emMessage = conversation != null ? conversation.getLastMessage() : null;
            long lastTimestamp = 0;
            if (emMessage != null) {
                lastTimestamp = emMessage.getMsgTime();
            }
            if (conversation != null) {
                conversation.clearAllMessages();
            }
            if (lastTimestamp != 0) {
                savePlaceholderMessage(userId, lastTimestamp, false);
            }
            return true;
        });
    }

    @Override
    public boolean updateMessage(EMMessage msg) {
        return EMClient.getInstance().chatManager().updateMessage(msg);
    }

    @Override
    public void saveGroupInviteMessage(String conversationId, GroupSnapshotWithOwner groupSnapshotWithOwner, boolean isUnread) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        setGroupChatType(true, message);
        message.setFrom(String.valueOf(AppLike.selfUid()));
        message.setTo(conversationId);
        message.setAttribute("tz_type", "group_invite");
        message.setAttribute("tz_data", gson.toJson(groupSnapshotWithOwner, GroupSnapshotWithOwner.class));
        message.setUnread(isUnread);
        EMClient.getInstance().chatManager().saveMessage(message);
        eventBus.post("REFRESH_CONVERSATION");
        eventBus.post(TurnState.startState());
    }

    /**
     * Shared body of the notice helpers. Group notices are stored as from us to the group id;
     * one-to-one notices as from the peer. Either way the notice lands in that conversation.
     */
    private void addNoticeMessageFlagged(String userId, String content, boolean isUnread, boolean isGroup) {
        NoticeBody noticeBody = NoticeBody.create(content);
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        setGroupChatType(isGroup, msg);
        if (isGroup) {
            msg.setFrom(String.valueOf(AppLike.selfUid()));
            msg.setTo(userId);
        } else {
            msg.setFrom(userId);
        }
        msg.setAttribute("tz_type", "notice");
        msg.setAttribute("tz_data", gson.toJson(noticeBody, NoticeBody.class));
        msg.setUnread(isUnread);
        EMClient.getInstance().chatManager().saveMessage(msg);
        eventBus.post("REFRESH_CONVERSATION");
        eventBus.post(TurnState.startState());
    }

    /**
     * Back-dated one-to-one notice from userId. Empty content is skipped.
     */
    private void addNoticeMessageAt(String userId, String content, long timestamp) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        NoticeBody noticeBody = NoticeBody.create(content);
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        msg.setMsgTime(timestamp);
        msg.setFrom(userId);
        msg.setAttribute("tz_type", "notice");
        msg.setAttribute("tz_data", gson.toJson(noticeBody, NoticeBody.class));
        EMClient.getInstance().chatManager().saveMessage(msg);
        eventBus.post("REFRESH_CONVERSATION");
        eventBus.post(TurnState.startState());
    }

    @Override
    public void sendTacitMessage(String userId, ImTacitInfo data) {
        EMMessage cmdMsg = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        cmdMsg.setAttribute("tz_type", "tacit_result");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(data, ImTacitInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendTacitResultCmd", throwable);
        });
    }

    /**
     * Merges the send result with a 500 ms timer, so the refresh events are posted once for each
     * emission. A send that reports at 120 ms gives refreshes near 120 ms and near 500 ms.
     * Subscribing here is what starts the send.
     */
    private void showRefreshAfterDelay(Observable<Integer> sendMessage) {
        Observable.merge(sendMessage, Observable.timer(500, TimeUnit.MILLISECONDS).map(aLong -> aLong.intValue()))
                .subscribeOn(Schedulers.computation())
                .subscribe(aVoid -> {
                    eventBus.post("REFRESH_CONVERSATION");
                    eventBus.post(TurnState.startState());
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void sendCollaborationCancel(String userId, String collaborationMsgId, boolean isGroup) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        setGroupChatType(isGroup, cmdMsg);
        cmdMsg.addBody(new EMCmdMessageBody("collaboration_cancel"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collaboration_msg_id", collaborationMsgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendCollaborationCancel", throwable);
        });
    }

    @Override
    public Observable<Integer> sendShareMessage(String userId, ShareInnerInfo data, boolean isGroup) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        String msg = null;
        String type = null;
        if (data.isLive()) {
            type = "group_share_room";
            msg = resources.getString(R.string.share_live_chat_notification_formatter, AppLike.selfName());
        } else if (data.isGroup()) {
            type = "group_share";
            msg = resources.getString(R.string.share_group_notification_formatter, AppLike.selfName());
        } else if (data.isFamily()) {
            type = "family_share";
            msg = resources.getString(R.string.share_family_notification_formatter, AppLike.selfName());
        } else if (data.isWeb()) {
            type = "web_game_share";
            msg = resources.getString(R.string.share_web_notification_formatter, AppLike.selfName());
        } else if (data.isWebActivity() || data.isFeedWeb()) {
            type = "web_activity_share";
            msg = resources.getString(R.string.share_web_activity_notification_formatter, AppLike.selfName());
        } else if (data.isPost()) {
            type = "post_share";
            msg = resources.getString(R.string.share_post_notification_formatter, AppLike.selfName());
        } else if (data.isMovie()) {
            type = "share_movie";
            msg = resources.getString(R.string.share_movie_chat_notification_formatter, AppLike.selfName());
        } else if (data.isParty()) {
            type = "share_party_room";
            msg = resources.getString(R.string.share_party_chat_notification_formatter, AppLike.selfName());
        } else if (data.isPartyGame()) {
            type = "share_party_game";
            msg = resources.getString(R.string.share_party_game_chat_notification_formatter, AppLike.selfName());
        } else if (data.isBless()) {
            type = "cp_bless";
            msg = resources.getString(R.string.im_send_bless, data.title());
        }
        message.setAttribute("tz_type", type);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(data, ShareInnerInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        setGroupChatType(isGroup, message);
        return sendAndNotify(message, msg);
    }

    @Override
    public Observable<Integer> sendRedEnvelopeMessage(String userId, RedEnvelopeIMInfo redEnvelope) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "red_envelope");
        String msg = resources.getString(R.string.red_envelop_notification_formatter, AppLike.selfName());
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(redEnvelope, RedEnvelopeIMInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        setGroupChatType(true, message);
        return sendAndNotify(message, msg);
    }

    @Override
    public Observable<Integer> sendCpLetterMessage(String userId, ShareInnerInfo data) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "cp_letter");
        String msg = resources.getString(R.string.cp_letter_im_content);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(data, ShareInnerInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        return sendAndNotify(message, msg);
    }

    @Override
    public Observable<Integer> sendTypedShareMessage(String userId, ShareInnerInfo data, String reply) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", reply);
        String msg;
        if (TextUtils.equals("cp_accept", reply)) {
            msg = resources.getString(R.string.cp_letter_accept);
        } else {
            msg = resources.getString(R.string.cp_letter_refuse);
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(data, ShareInnerInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        return sendAndNotify(message, msg);
    }

    @Override
    public Observable<Integer> sendRedEnvelopeSnatchMessage(String userId, RedEnvelopeSnatchIMInfo redEnvelopeSnatchInfo) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "red_envelope_snatch");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(redEnvelopeSnatchInfo, RedEnvelopeSnatchIMInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        setGroupChatType(true, message);
        return sendAndNotify(message, "");
    }

    @Override
    public void sendFightResult(String userId, IMFightInfo fightInfo, boolean isGroup) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        setGroupChatType(isGroup, cmdMsg);
        cmdMsg.addBody(new EMCmdMessageBody("game_result"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(fightInfo, IMFightInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendFightResult", throwable);
        });
    }

    @Override
    public void sendCollaborationAccept(String userId, IMCollaborationInfo collaborationInfo, boolean isGroup) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(userId);
        setGroupChatType(isGroup, cmdMsg);
        cmdMsg.addBody(new EMCmdMessageBody("collaboration_accept"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(collaborationInfo, IMCollaborationInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("sendCollaborationInfoAccept", throwable);
        });
    }

    @Override
    public void sendControlMessage(String to, EMCtrlArgs emCtrlArgs) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(to);
        cmdMsg.addBody(new EMCmdMessageBody("TransferToKf"));

        JSONObject json = new JSONObject();
        try {
            json.put("ctrlArgs", emCtrlArgs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        cmdMsg.setAttribute("weichat", json);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("transferKf", throwable);
        });
    }

    @Override
    public Observable<Integer> sendRobotMessage(String userId, RobotItem currentOption) {
        EMMessage message = EMMessage.createTxtSendMessage(currentOption.name(), userId);
        message.setAttribute("msgtype", buildRobotChoice(currentOption));

        if (TextUtils.equals("7750016114", userId)) {
            attachVisitorInfo(message);
        }

        return sendAndNotify(message, "");
    }

    private JSONObject buildRobotChoice(RobotItem currentOption) {
        // Builds {"choice":{"menuid":id}} from the selected option.
        JSONObject jsonObject = new JSONObject();
        JSONObject choice = new JSONObject();
        try {
            choice.put("menuid", currentOption.id());
            jsonObject.put("choice", choice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public Observable<EMMessage> observeAllMessages() {
        return listenMessagesOf(null);
    }

    @Override
    public void saveGroupCardMessage(String userId, GroupSnapshot groupSnapshot) {
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        msg.setFrom(String.valueOf(AppLike.selfUid()));
        msg.setTo(userId);
        setGroupChatType(true, msg);
        msg.setAttribute("tz_type", "group_card");
        msg.setAttribute("tz_data", gson.toJson(groupSnapshot, GroupSnapshot.class));
        resetConversationExt(userId);
        EMClient.getInstance().chatManager().saveMessage(msg);
    }

    @Override
    public void saveLatestNotice(String userId, LatestNoticeInfo content) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(userId);
        message.setAttribute("tz_type", "latest_notice");
        message.setAttribute("tz_data", gson.toJson(content, LatestNoticeInfo.class));
        EMClient.getInstance().chatManager().saveMessage(message);
        resetConversationExt(userId);
        eventBus.post("REFRESH_CONVERSATION");
        eventBus.post(TurnState.startState());
    }

    @Override
    public Observable<Integer> sendGroupNoticeMessage(String userId, String groupNotice, String groupName) {
        EMMessage message = EMMessage.createTxtSendMessage(unrecognizedMessageHint, userId);
        message.setAttribute("tz_type", "group_notice");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("notice", groupNotice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        String notification = resources.getString(R.string.im_group_notice_notification, EllipsisUtils.ellipsize(groupName, 8));
        message.setChatType(EMMessage.ChatType.GroupChat);
        return sendAndNotify(message, notification);
    }

    /**
     * Removes following and friendship where present, each delete blocking. It then posts
     * FollowChangeEvent with (isFriend, isFollow, isFriend, uid).
     */
    private void updateFollowAndFriend(long uid) {
        followRepo.checkFollowing(uid).map(isFollow -> {
            if (isFollow) {
                followRepo.deleteFollowing(uid).toBlocking().first();
            }

            boolean isFriend = friendRepo.checkFriendship(uid).toBlocking().first();

            if (isFriend) {
                friendRepo.deleteFriend(uid).toBlocking().first();
            }
            return Pair.create(isFollow, isFriend);
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(p -> {
            eventBus.post(new FollowChangeEvent(p.second, p.first, p.second, uid));
        }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Runs the action after a fresh loginIm. A login failure, or an exception from the action,
     * goes to errorAction.
     */
    private void runWithCallback(ThrowingRunnable runnable, Action1<Exception> errorAction) {
        LoadCallback loadCallback = new LoadCallback() {
            @Override
            public void onSuccess() {
                try {
                    runnable.call();
                } catch (Exception e) {
                    errorAction.call(e);
                }
            }

            @Override
            public void onError(String msg) {
                errorAction.call(new Exception(msg));
            }
        };

        loginIm(loadCallback, true);
    }

    /**
     * Non-empty text becomes em_apns_ext.em_push_title. Null or empty text leaves the message
     * without it.
     */
    private void setPushTitle(EMMessage message, String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                JSONObject extend = new JSONObject();
                extend.put("em_push_title", text);
                message.setAttribute("em_apns_ext", extend);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Observable<List<EMGroup>> fetchJoinedGroups(boolean isFamily) {
        return Observable.fromCallable((Callable<List<EMGroup>>) () -> {
            List<EMGroup> groups = new ArrayList<>();
            if (isFamily) {
                List<EMGroup> groupsFromServer = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();

                for (EMGroup emGroup : groupsFromServer) {
                    EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(emGroup.getGroupId(), true);
                    groups.add(group);
                }
            } else {
                groups = EMClient.getInstance().groupManager().getAllGroups();
            }
            return groups;
        });
    }

    @Override
    public void notifyGroupNewMembers(String conversationId, String type, List<EaseUser> easeUsers, GroupInfo groupInfo) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(conversationId);
        cmdMsg.setFrom(String.valueOf(AppLike.selfUid()));
        cmdMsg.addBody(new EMCmdMessageBody("group_new_members"));
        cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(
                    GroupSnapshot.create(type, easeUsers, groupInfo)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("notifyGroupNewMembers", throwable);
        });
    }

    @Override
    public void notifyGroupRemovedMembers(String conversationId, String type, List<EaseUser> easeUsers) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(conversationId);
        cmdMsg.setFrom(String.valueOf(AppLike.selfUid()));
        cmdMsg.addBody(new EMCmdMessageBody("group_remove_members"));
        cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(
                    GroupSnapshot.create(type, easeUsers, null)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("notifyGroupRemovedMembers", throwable);
        });
    }

    @Override
    public void sendLeaveFamily(String conversationId, GroupInfo groupInfo) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setTo(conversationId);
        cmdMsg.setFrom(String.valueOf(AppLike.selfUid()));
        cmdMsg.addBody(new EMCmdMessageBody("leave_family"));
        cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
        List<EaseUser> members = new ArrayList<>();
        members.add(EaseUser.create(AppLike.selfUid(), AppLike.selfName(), null));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(
                    GroupSnapshot.create(null, members, groupInfo)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cmdMsg.setAttribute("tz_data", jsonObject);

        runSafely(() -> EMClient.getInstance().chatManager().sendMessage(cmdMsg), throwable -> {
            Timber.e("notifyGroupRemovedMembers", throwable);
        });
    }

    /**
     * Lets SDK calls that throw checked exceptions, such as HyphenateException, be passed to
     * runSafely and runWithCallback.
     */
    interface ThrowingRunnable {
        void call() throws Exception;
    }

    @Override
    public Observable<List<String>> getDndNotifyUids() {
        return Observable.fromCallable(() -> EMClient.getInstance().pushManager().getNoPushGroups());
    }
}
