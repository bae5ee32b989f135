/*
 * Turns a link string into navigation: "http…" links open in a web activity, and custom-scheme
 * URIs are tested against the `RouteUrls` regular expressions in a fixed order, where the first
 * match starts its screen and returns. Anything left falls to an exact-string `switch` at the end
 * of `routeUri`. Many targets first fetch data through the injected repositories as Rx streams,
 * then start the activity in the subscriber. Errors there are either passed to `RxUtils`
 * processors or shown as toasts. Room routes also need `setLiveApi` to have been called; without
 * it they either start the viewer directly or do nothing.
 */
package com.dalvebex.tongzhuogame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsActivity;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIBuyActivity;
import com.dalvebex.tongzhuogame.ui.balance_detail.BalanceDetailActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyListActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.ui.home.AllGameVersion8Activity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.CurrentTabEvent;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.RoomTabType;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.match_game.MatchActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollActivity;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.ui.play_game.launch.UrlBuilder;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.user_invite.UserInviteActivity;
import com.dalvebex.tongzhuogame.ui.video.MovieListActivity;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayActivity;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static com.dalvebex.common.utils.net.RxUtils.IgnoreErrorProcessor;
import static com.dalvebex.common.utils.net.RxUtils.rxSchedulerHelper;

/**
 * Holds no navigation state of its own: each call to `routeUri` or `handleLink` stands alone, and
 * asynchronous results use the `Activity` captured in the lambdas.
 */
public class DeepLinkRouter {
    /**
     * Not set by the constructor and starts as null, so every room branch checks it before use; it
     * is assigned only through `setLiveApi`.
     */
    private ScreenLiveApi liveApi;
    private final ThirdPartyGameRepo thirdPartyGameRepo;
    private final GameInfoRepo gameInfoRepo;
    private final EventBus eventBus;
    private final GroupRepo groupRepo;
    private final ImConversationApi chatClient;
    private final UserRepo userRepo;

    /**
     * All collaborators except `liveApi` come from injection, so a router built this way can
     * resolve games, groups, users and IM conversations right away.
     */
    @Inject
    public DeepLinkRouter(GameInfoRepo gameInfoRepo, ThirdPartyGameRepo thirdPartyGameRepo, EventBus eventBus, GroupRepo groupRepo, ImConversationApi chatClient, UserRepo userRepo) {
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.eventBus = eventBus;
        this.groupRepo = groupRepo;
        this.chatClient = chatClient;
        this.userRepo = userRepo;
    }

    /**
     * Enables the room branches of `routeUri` that fetch room info; passing null switches them
     * back to the direct-start or no-op paths.
     */
    public void setLiveApi(ScreenLiveApi liveApi) {
        this.liveApi = liveApi;
    }

    /**
     * Guards every `Long.parseLong` on a captured group, because `(\w*)` also accepts letters,
     * underscores and the empty string. For example "abc" and "" both make `parseLong` throw, so
     * this returns false and `routeUri` moves on to the next pattern instead of crashing.
     */
    private static boolean isLong(String value) {
        try {
            Long.parseLong(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Receives a non-null `GameInfo` from `fetchGameInfo`; it is never called when the lookup
     * fails or yields null.
     */
    interface GameInfoCallback {
        void accept(GameInfo gameInfo);
    }

    /**
     * Like `routeUri`, but a web link opens through `newDecorationIntent` of `DynamicActActivity`
     * rather than the full-screen variant; empty or null input does nothing.
     */
    public void handleLink(Activity context, String link) {
        if (TextUtils.isEmpty(link)) return;
        // `startsWith("http")` also catches "https" links.
        if (link.startsWith(RouteUrls.HTTP_PREFIX)) {
            context.startActivity(DynamicActActivity.newDecorationIntent(context, link));
        } else routeUri(context, link);
    }

    /**
     * Each matcher uses `find()`, so patterns without a leading "^" can match anywhere inside the
     * uri, and patterns without "$" ignore trailing text. The order of the checks matters wherever
     * two patterns share a prefix. The early `isEmpty` return also keeps a null uri away from the
     * final `switch`, which would throw on null.
     */
    public void routeUri(Activity activity, String uri) {
        if (TextUtils.isEmpty(uri)) return;
        // Web links here use the full-screen web activity, unlike `handleLink`.
        if (uri.startsWith(RouteUrls.HTTP_PREFIX)) {
            activity.startActivity(DynamicActFullScreenActivity.newDecorationIntent(activity, uri));
            return;
        }
        Matcher matcherGame = Pattern.compile(RouteUrls.GAME_ROUTE).matcher(uri);
        if (matcherGame.find()) {
            if (TextUtils.equals("Doudizhu", matcherGame.group(1))) {
                openDouDiZhu(activity, true);
            } else if (TextUtils.equals("Doll", matcherGame.group(1))) {
                openDoll(activity, true);
            } else if (TextUtils.equals("Knockout", matcherGame.group(1))) {
                // Restricted accounts get no screen and no message for either knockout route. The
                // two routes differ only in the boolean handed to `BloodyBattleActivity`.
                if (!AccountRestrictions.isRestricted(AppLike.selfInfo())) {
                    openBloodyBattle(activity, false);
                }
            } else if (TextUtils.equals("KnockoutBindCoin", matcherGame.group(1))) {
                if (!AccountRestrictions.isRestricted(AppLike.selfInfo())) {
                    openBloodyBattle(activity, true);
                }
            } else if (TextUtils.equals("Challenge", matcherGame.group(1))) {
                openChallenge(activity);
            } else if (TextUtils.equals("ChallengeSingle", matcherGame.group(1))) {
                openChallengeSingle(activity);
            } else {
                // The game opens only after the asynchronous lookup succeeds with a non-null
                // result, so nothing happens for an unknown id.
                fetchGameInfo(matcherGame.group(1), gameInfo -> {
                    openGame(activity, GameData.createFrom(gameInfo));
                });
            }
            return;
        }
        // Same special ids as the game route, but `false` sends Doudizhu to the rank screen and
        // Doll to the claw-doll screen built for ranking.
        matcherGame = Pattern.compile(RouteUrls.GAME_RANK_ROUTE).matcher(uri);
        if (matcherGame.find()) {
            if (TextUtils.equals("Doudizhu", matcherGame.group(1))) {
                openDouDiZhu(activity, false);
            } else if (TextUtils.equals("Doll", matcherGame.group(1))) {
                openDoll(activity, false);
            } else {
                fetchGameInfo(matcherGame.group(1), gameInfo -> {
                    openGameRank(activity, GameData.createFrom(gameInfo));
                });
            }
            return;
        }
        Matcher matcherUser = Pattern.compile(RouteUrls.USER_ROUTE).matcher(uri);
        if (matcherUser.find() && isLong(matcherUser.group(1))) {
            activity.startActivity(ProfileActivity.newInstance(
                    activity,
                    Long.parseLong(matcherUser.group(1)),
                    "rank",
                    "rank"));
            return;
        }
        // This route and the two room routes after it share one gate: the current user must not be
        // hosting (`isLiver`), and no voice chat or party game fragment may be active. Otherwise a
        // toast explains why and nothing opens.
        Matcher matcherRoom = Pattern.compile(RouteUrls.ROOMS_ROUTE).matcher(uri);
        if (matcherRoom.find() && isLong(matcherRoom.group(1))) {
            if (AppLike.isLiver()) {
                ToastUtils.show(R.string.quit_current_room_first);
            } else {
                if (VoiceChatFragment.current() != null || PartyGameFragment.current() != null) {
                    ToastUtils.show(R.string.live_voice_room_tips);
                } else {
                    if (liveApi != null) {
                        enterRoomById(Long.parseLong(matcherRoom.group(1)), activity);
                    } else {
                        // Without `liveApi` the viewer starts straight from the id with
                        // "charm_score" as source. `setFlags` replaces any flags `newInstance`
                        // already put on the intent rather than adding to them.
                        activity.startActivity(LiveViewerActivity.newInstance(activity,
                                Long.parseLong(matcherRoom.group(1)), "charm_score")
                                .setFlags(FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
            }
            return;
        }
        // The promotion route captures only a source label, not a room id; the room is chosen by
        // `randomRoomInfo` inside `enterRoomFromPromotion`.
        Matcher matcherRoomFromWhichDoorWithPromotion = Pattern.compile(RouteUrls.PROMOTION_DOOR_ROUTE).matcher(uri);
        if (matcherRoomFromWhichDoorWithPromotion.find()) {
            if (AppLike.isLiver()) {
                ToastUtils.show(R.string.quit_current_room_first);
            } else {
                if (VoiceChatFragment.current() != null || PartyGameFragment.current() != null) {
                    ToastUtils.show(R.string.live_voice_room_tips);
                } else {
                    if (liveApi != null) {
                        // With `liveApi` null this route has no fallback and silently does
                        // nothing.
                        enterRoomFromPromotion(activity, matcherRoomFromWhichDoorWithPromotion.group(1));
                    }
                }
            }
            return;
        }
        Matcher matcherRoomFromWhichDoor = Pattern.compile(RouteUrls.ROOM_WHICH_DOOR_ROUTE).matcher(uri);
        if (matcherRoomFromWhichDoor.find() && isLong(matcherRoomFromWhichDoor.group(1))) {
            if (AppLike.isLiver()) {
                ToastUtils.show(R.string.quit_current_room_first);
            } else {
                if (VoiceChatFragment.current() != null || PartyGameFragment.current() != null) {
                    ToastUtils.show(R.string.live_voice_room_tips);
                } else {
                    if (liveApi != null) {
                        enterLiveRoom(activity, Long.parseLong(matcherRoomFromWhichDoor.group(1)), matcherRoomFromWhichDoor.group(2));
                    } else {
                        activity.startActivity(LiveViewerActivity.newInstance(activity,
                                Long.parseLong(matcherRoomFromWhichDoor.group(1)), matcherRoomFromWhichDoor.group(2))
                                .setFlags(FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
            }
            return;
        }
        // Group and family introduction links open the same activity with the same "share" source;
        // only the pattern text differs.
        Matcher matcherGroup = Pattern.compile(RouteUrls.GROUP_INTRODUCTION_ROUTE).matcher(uri);
        if (matcherGroup.find() && isLong(matcherGroup.group(1))) {
            activity.startActivity(GroupIntroductionActivity.getInstanse(activity, Long.parseLong(matcherGroup.group(1)), "share"));
            return;
        }
        Matcher matcherFamily = Pattern.compile(RouteUrls.FAMILY_INTRODUCTION_ROUTE).matcher(uri);
        if (matcherFamily.find() && isLong(matcherFamily.group(1))) {
            activity.startActivity(GroupIntroductionActivity.getInstanse(activity, Long.parseLong(matcherFamily.group(1)), "share"));
            return;
        }
        // Joining is asynchronous: the group is refreshed from the server first, then the user is
        // either taken to the existing chat or added as a member.
        Matcher matcherEnterGroup = Pattern.compile(RouteUrls.GROUP_ROUTE).matcher(uri);
        if (matcherEnterGroup.find() && isLong(matcherEnterGroup.group(1))) {
            joinGroupFromLink(activity, matcherEnterGroup.group(1));
            return;
        }
        Matcher matcherGroupList = Pattern.compile(RouteUrls.GROUP_LIST_ROUTE).matcher(uri);
        if (matcherGroupList.find()) {
            activity.startActivity(GroupListActivity.getInstanse(activity, AppLike.selfUid()));
            return;
        }
        Matcher mathcerGameStart = Pattern.compile(RouteUrls.GAME_START_ROUTE).matcher(uri);
        if (mathcerGameStart.find() && activity instanceof Activity) {
            fetchGameInfo(mathcerGameStart.group(1), gameInfo -> {
                GameLauncher.with(activity)
                        .setGame(gameInfo, gameTypeOf(gameInfo), 0L)
                        .launch();
            });
            return;
        }
        Matcher mathcerGamejoin = Pattern.compile(RouteUrls.GAME_START_WITH_ROOM_ROUTE).matcher(uri);
        if (mathcerGamejoin.find() && activity instanceof Activity) {
            fetchGameInfo(mathcerGamejoin.group(1), gameInfo ->
                    GameLauncher.with(activity)
                            .setGame(gameInfo.mapRunGameInfo(mathcerGamejoin.group(2)), gameTypeOf(gameInfo), 0L)
                            .launch());
            return;
        }
        // Opens a one-to-one conversation only after the other user's profile loads, because the
        // conversation screen needs the name and avatar.
        Matcher matcherUserIm = Pattern.compile(RouteUrls.USER_IM_ROUTE).matcher(uri);
        if (matcherUserIm.find() && isLong(matcherUserIm.group(1))) {
            openUserIm(activity, matcherUserIm.group(1));
            return;
        }
        Matcher matcherVoiceFeedPublishById = Pattern.compile(RouteUrls.VOICE_FEED_PUBLISH_BY_ID_ROUTE).matcher(uri);
        if (matcherVoiceFeedPublishById.find()) {
            openVoiceFeedPublish(activity, matcherVoiceFeedPublishById.group(1));
            return;
        }
        // The captured key is used as is, with no numeric check, so letters and an empty key are
        // passed on.
        Matcher matcherFeed = Pattern.compile(RouteUrls.FEED_ROUTE).matcher(uri);
        if (matcherFeed.find()) {
            openFeedListByKey(activity, matcherFeed.group(1));
            return;
        }
        Matcher matcherDiscussionGroupPost = Pattern.compile(RouteUrls.DISCUSSIONGROUPPOST_ROUTE).matcher(uri);
        if (matcherDiscussionGroupPost.find() && isLong(matcherDiscussionGroupPost.group(1))) {
            openDiscussionGroupPost(activity, matcherDiscussionGroupPost.group(1));
            return;
        }
        // Post links from either scheme go through the same `openDiscussionGroupPost`.
        Matcher matcherPost = Pattern.compile(RouteUrls.POST_ROUTE).matcher(uri);
        if (matcherPost.find() && isLong(matcherPost.group(1))) {
            openDiscussionGroupPost(activity, matcherPost.group(1));
            return;
        }
        Matcher matcherDiscussionGroup = Pattern.compile(RouteUrls.DISCUSSION_GROUP_ROUTE).matcher(uri);
        if (matcherDiscussionGroup.find() && isLong(matcherDiscussionGroup.group(1))) {
            openDiscussionGroup(activity, matcherDiscussionGroup.group(1));
            return;
        }
        // Unlike the numeric routes there is no `isLong` check here; the group goes straight to
        // `Integer.parseInt` inside `openWithdrawal`.
        Matcher matcherWithdrawal = Pattern.compile(RouteUrls.WITHDRAWAL_ROUTE).matcher(uri);
        if (matcherWithdrawal.find()) {
            openWithdrawal(activity, matcherWithdrawal.group(1));
            return;
        }
        Matcher matcherFeedNotice = Pattern.compile(RouteUrls.FEED_NOTICE_ROUTE).matcher(uri);
        if (matcherFeedNotice.find()) {
            activity.startActivity(FeedNoticeActivity.getInstanse(activity, false));
            return;
        }
        // Tag ids are parsed as long, and non-numeric tags fall through to the later patterns.
        Matcher matcherTagFeed = Pattern.compile(RouteUrls.TAG_FEED_ROUTE).matcher(uri);
        if (matcherTagFeed.find() && isLong(matcherTagFeed.group(1))) {
            openFeedList(activity, Long.parseLong(matcherTagFeed.group(1)));
            return;
        }
        Matcher matcherMovie = Pattern.compile(RouteUrls.MOVIE_ROUTE).matcher(uri);
        if (matcherMovie.find() && isLong(matcherMovie.group(1))) {
            openMovie(activity, Long.parseLong(matcherMovie.group(1)));
            return;
        }

        // A link carrying the current user's own uid does not match this branch and continues to
        // the later checks.
        Matcher userInvite = Pattern.compile(RouteUrls.USER_INVITE_ROUTE).matcher(uri);
        if (userInvite.find() && isLong(userInvite.group(1)) && !AppLike.isMyself(Long.parseLong(userInvite.group(1)))) {
            openUserInvite(activity, Long.parseLong(userInvite.group(1)));
            return;
        }

        // Runs only when room id group(2) is numeric and `liveApi` is set. `zip` emits once both
        // the game info and the room info have arrived, so a failure in either one sends the error
        // to `IgnoreErrorProcessor` and no screen opens.
        Matcher gameRooms = Pattern.compile(RouteUrls.GAME_ROOMS_ROUTE).matcher(uri);
        if (gameRooms.find() && isLong(gameRooms.group(2)) && liveApi != null) {
            Observable
                    .zip(gameInfoRepo.getGameInfoById("homepage", gameRooms.group(1)),
                            liveApi.undercoverRoomInfo(Long.parseLong(gameRooms.group(2))),
                            Pair::create)
                    .compose(rxSchedulerHelper())
                    .subscribe(it -> {
                        // `stepDown` runs before the party game screen starts; `enterLiveRoom`
                        // does the same before switching into another room.
                        LiveRoomManager.getInstance().stepDown();
                        activity.startActivity(PartyGameActivity.getInstanse(
                                activity,
                                "game_list",
                                it.second.room_info(),
                                it.first,
                                it.second.game_start()));
                    }, RxUtils.IgnoreErrorProcessor);
        }
        // The captured value is passed to `IntimacyActivity` without any numeric check.
        Matcher userRelationInvite = Pattern.compile(RouteUrls.USER_RELATION_INVITE_ROUTE).matcher(uri);
        if (userRelationInvite.find()) {
            activity.startActivity(IntimacyActivity.getInstance(activity, userRelationInvite.group(1)));
            return;
        }
        // The AI profile and AI purchase routes both accept any `\w*` id and pass it on as a
        // string.
        Matcher ai = Pattern.compile(RouteUrls.AI_ROUTE).matcher(uri);
        if (ai.find()) {
            activity.startActivity(AIProfileActivity.getInstanse(activity, ai.group(1)));
            return;
        }
        Matcher buyAI = Pattern.compile(RouteUrls.BUY_AI_ROUTE).matcher(uri);
        if (buyAI.find()) {
            activity.startActivity(AIBuyActivity.getInstanse(activity, buyAI.group(1)));
            // Passing 0, 0 right after `startActivity` turns off the enter and exit transition
            // animation for this purchase screen only.
            activity.overridePendingTransition(0, 0);
            return;
        }
        switch (uri) {
            case RouteUrls.VIP_ROUTE:
                // The tracking event is sent before the page starts, so it is recorded even if the
                // web page later fails to load.
                AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(10));
                activity.startActivity(DynamicActActivity.newDecorationIntent(activity, WebUrls.myVipPageUrl()));
                break;
            case RouteUrls.COINS_ROUTE:
                AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(6));
                activity.startActivity(TopUpActivity.newIntent(activity));
                break;
            case RouteUrls.POINTS_ROUTE:
                activity.startActivity(DynamicActActivity.newDecorationIntent(activity, WebUrls.withdrawalsUrl()));
                AppLike.getTrackManager().trackEvent("point_page");
                break;
            case RouteUrls.POINTS_DETAIL_ROUTE:
                activity.startActivity(WithdrawalActivity.newIntent(activity, null, 0));
                break;
            // The two events are posted before `HomeActivity` is restarted with `CLEAR_TOP`;
            // whichever home screen receives them is switched to state 0 and tab 0.
            case RouteUrls.LIVE_LIST_ROUTE:
                eventBus.post(new StateHolder(0));
                eventBus.post(new CurrentTabEvent(0));
                Intent intent = HomeActivity.newInstance(activity, 0);
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            // `NO_ANIMATION` is set with `setFlags`, so it is the only flag on the match intent.
            case RouteUrls.START_MATCH_ROUTE:
                Intent matchIntent = MatchActivity.newIntent(activity);
                matchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(matchIntent);
                // no break: continues into MATCH_USER_ROUTE
            case RouteUrls.MATCH_USER_ROUTE:
                eventBus.post(new StateHolder(0));
                break;
            // Posts events only; no activity is started, so the change is seen only by whatever is
            // subscribed on the bus at that moment.
            case RouteUrls.DISCUSSION_GROUPS_ROUTE:
                eventBus.post(new StateHolder(0));
                eventBus.post(new CurrentTabEvent(1));
                break;
            case RouteUrls.VOICE_FEED_PUBLISH_ROUTE:
                activity.startActivity(FeedVoiceRecordActivity.newIntent(activity, true));
                break;
            case RouteUrls.GAME_ACTIVITY_ROUTE:
                activity.startActivity(DynamicActActivity.newDynamicGameIntent(activity, WebUrls.gameActivityUrl()));
                break;
            // Single and battle routes differ only in the `RoomTabType` value: 1 for single, 0 for
            // battle. Both post `StateHolder(1)` and then restart `HomeActivity` on page 0.
            case RouteUrls.SINGLE_GAME_ROUTE:
                eventBus.post(new StateHolder(1));
                eventBus.post(new RoomTabType(1));
                Intent intentSingle = HomeActivity.newInstance(activity, 0);
                intentSingle.addFlags(FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intentSingle);
                break;
            case RouteUrls.BATTLE_GAME_ROUTE:
                eventBus.post(new StateHolder(1));
                eventBus.post(new RoomTabType(0));
                Intent intentBattle = HomeActivity.newInstance(activity, 0);
                intentBattle.addFlags(FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intentBattle);
                break;
            case RouteUrls.COINS_DETAIL_ROUTE:
                activity.startActivity(new Intent(activity, BalanceDetailActivity.class));
                break;
            case RouteUrls.SUPER_FEED_PUBLISH_ROUTE:
                activity.startActivity(FeedPublishActivity.getIntent(activity));
                break;
            case RouteUrls.MOVIES_ROUTE:
                activity.startActivity(MovieListActivity.newIntent(activity));
                break;
            case RouteUrls.STREET_STORE_ROUTE:
                openStreetStore(activity);
                break;
            case RouteUrls.ACHIEVEMENT_ROUTE:
                activity.startActivity(AchievementsActivity.getInstanse(activity, AppLike.selfUid(), "my", false));
                break;
            // `CLEAR_TOP` brings an existing help screen to the front rather than stacking another
            // one.
            case RouteUrls.HELP_ROUTE:
                activity.startActivity(new Intent(activity, AdminAccountActivity.class).addFlags(FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case RouteUrls.FAMILY_LIST_ROUTE:
                activity.startActivity(new Intent(activity, FamilyListActivity.class));
                break;
            case RouteUrls.GAME_LIST_ROUTE:
                activity.startActivity(AllGameVersion8Activity.getIntent(activity, true));
                break;
            default:
                break;
        }
    }

    /**
     * `isMulti` is tested first. For example, a game with `isMulti()` true and `type()` "single"
     * yields "multi"; a non-multi game of any type other than "single" yields "double_match".
     */
    private String gameTypeOf(GameInfo gameInfo) {
        if (gameInfo.isMulti()) {
            return "multi";
        } else if (TextUtils.equals("single", gameInfo.type())) {
            return "single";
        } else {
            return "double_match";
        }
    }

    /**
     * Decides between the game page and the rank page for the Doudizhu and Doll routes, which
     * share this flag.
     */
    private void openGameByMode(Activity activity, boolean isGame, GameData gameData) {
        if (isGame) {
            openGame(activity, gameData);
        } else {
            openGameRank(activity, gameData);
        }
    }

    /**
     * The uid string has already passed `isLong` in `routeUri`, so `parseLong` here does not
     * throw. The conversation id is rebuilt from the returned `uid()`, not from the link text.
     */
    private void openUserIm(Activity activity, String uid) {
        userRepo
                .otherUserInfo(Long.parseLong(uid), false)
                .compose(rxSchedulerHelper())
                .subscribe(userInfoModel -> {
                    activity.startActivity(IMConversationMessagesActivity
                            .getInstanse(activity,
                                    String.valueOf(userInfoModel.uid()),
                                    userInfoModel.username(),
                                    userInfoModel.avatar_url(),
                                    false));
                }, IgnoreErrorProcessor);
    }

    /**
     * The rank screen is keyed by the name, type and id from the `GameData`.
     */
    private void openGameRank(Activity activity, GameData gameData) {
        activity.startActivity(GameRankActivity.getInstanse(
                activity, gameData.name(), gameData.type(), gameData.id()));
    }

    /**
     * Only status 1 opens a screen; any other status shows the closed-room toast.
     */
    private void enterRoomById(long roomId, Activity activity) {
        liveApi.getRoomInfo(String.valueOf(roomId))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(roomInfo -> {
                    if (1 == roomInfo.status()) {
                        // If the room belongs to the current user, the app is marked as hosting
                        // this room id before `ScreenLiveActivity` opens with the full `roomInfo`
                        // extra. Other users go to the viewer with the "default" source.
                        if (AppLike.isMyself(roomInfo.uid())) {
                            AppLike.setLiver(true, roomInfo.id());
                            Intent intent = new Intent(activity, ScreenLiveActivity.class);
                            intent.putExtra("roomInfo", roomInfo);
                            intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        } else
                            activity.startActivity(LiveViewerActivity.newInstance(activity, roomId, "default")
                                    .setFlags(FLAG_ACTIVITY_CLEAR_TOP));
                    } else {
                        ToastUtils.show(R.string.live_room_close);
                    }
                }, error -> {
                    // Every error is passed to `IgnoreErrorProcessor` first. Only code 22407 also
                    // shows the fixed text message; any other code shows nothing more.
                    IgnoreErrorProcessor.call(error);
                    int code = RetrofitUtils.getErrorCode(error);
                    if (22407 == code) {
                        ToastUtils.show("仅房主的好友可进入");
                    }
                });
    }

    /**
     * `from` is the label captured from the promotion link and ends up as the viewer's entry
     * source.
     */
    private void enterRoomFromPromotion(Context context, String from) {
        // Lat and lon are passed as null here, unlike `enterLiveRoom`. `zip` waits for both the
        // room summary list and a random room; the list is copied into an `ArrayList` before being
        // handed to the viewer.
        Observable.zip(liveApi.getRoomSummaryList(null, null),
                liveApi.randomRoomInfo(),
                (recommendedRoomsResponse, roomInfo) ->
                        new Pair<>(new ArrayList<>(recommendedRoomsResponse), roomInfo))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(pair -> {
                    // Status 2 ends the flow with the live-end toast before any ownership check.
                    if (2 == pair.second.status()) {
                        ToastUtils.show(R.string.live_end_toast);
                        return;
                    }
                    // Only the owner path calls `stepDown` and uses the application context for
                    // the intent. The viewer path sets `CLEAR_TOP` instead.
                    if (AppLike.isMyself(pair.second.uid())) {
                        LiveRoomManager.getInstance().stepDown();
                        AppLike.setLiver(true, pair.second.id());
                        Intent intent = new Intent(context.getApplicationContext(), ScreenLiveActivity.class);
                        intent.putExtra("roomInfo", pair.second);
                        context.startActivity(intent);
                    } else {
                        // The room id comes from the fetched room itself, because the link held no
                        // id.
                        context.startActivity(LiveViewerActivity.getInstanse(context, pair.second, pair.second.id(),
                                from, pair.first)
                                .setFlags(FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }, error -> {
                    IgnoreErrorProcessor.call(error);
                    ToastUtils.show(R.string.live_end_toast);
                });
    }

    /**
     * Unlike the promotion flow, the recommendation list is requested with the user's last known
     * position when one exists.
     */
    private void enterLiveRoom(Context context, long roomId, String from) {
        // When the user has no stored location, both coordinates stay null and are sent that way.
        DbLocation location = AppLike.selfInfo().latest_location();
        Float lat = null, lon = null;
        if (location != null) {
            lat = AppLike.selfInfo().latest_location().lat();
            lon = AppLike.selfInfo().latest_location().lon();
        }

        // Both requests must succeed for anything to open. If either fails, the error branch below
        // runs and shows a toast.
        Observable.zip(liveApi.getRoomSummaryList(lat, lon),
                liveApi.getRoomInfo(String.valueOf(roomId)),
                (recommendedRoomsResponse, roomInfo) ->
                        new Pair<>(new ArrayList<>(recommendedRoomsResponse), roomInfo))
                .compose(rxSchedulerHelper())
                .subscribe(pair -> {
                    if (2 == pair.second.status()) {
                        ToastUtils.show(R.string.live_end_toast);
                        return;
                    }
                    // `stepDown` runs for every room that has not ended, before the owner or
                    // viewer screen starts.
                    LiveRoomManager.getInstance().stepDown();
                    if (AppLike.isMyself(pair.second.uid())) {
                        LiveRoomManager.getInstance().stepDown();
                        AppLike.setLiver(true, pair.second.id());
                        Intent intent = new Intent(context.getApplicationContext(), ScreenLiveActivity.class);
                        intent.putExtra("roomInfo", pair.second);
                        context.startActivity(intent);
                    } else {
                        // Here the viewer receives the room id parsed from the link, not the id
                        // from the fetched room.
                        context.startActivity(LiveViewerActivity.getInstanse(context, pair.second, roomId, from, pair.first)
                                .setFlags(FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }, error -> {
                    // Code 22407 gets its own fixed text message; every other error falls back to
                    // the live-end toast, so the user always sees some message.
                    IgnoreErrorProcessor.call(error);
                    int code = RetrofitUtils.getErrorCode(error);
                    if (22407 == code) {
                        ToastUtils.show("仅房主的好友可进入");
                    } else ToastUtils.show(R.string.live_end_toast);
                });
    }

    /**
     * The tag route passes a long id here, while `openFeedListByKey` below passes a string key to
     * a different factory of the same activity.
     */
    private void openFeedList(Activity activity, long tagId) {
        activity.startActivity(FeedListActivity.getInstanse(activity, tagId));
    }

    private void openFeedListByKey(Context context, String key) {
        context.startActivity(FeedListActivity.getInstanse(context, key));
    }

    /**
     * The group and post routes share one screen: a group link sends (groupId, 0) and a post link
     * sends (0, postId).
     */
    private void openDiscussionGroup(Activity activity, String groupId) {
        activity.startActivity(DiscussionGroupDetailActivity.getInstanse(activity, Long.parseLong(groupId), 0L));
    }

    private void openDiscussionGroupPost(Activity activity, String postId) {
        activity.startActivity(DiscussionGroupDetailActivity.getInstanse(activity, 0, Long.parseLong(postId)));
    }

    /**
     * A second gate after the own-uid check in `routeUri`: the invite screen is skipped while the
     * user is hosting or a voice chat fragment exists, and no toast is shown.
     */
    private void openUserInvite(Activity activity, long uid) {
        if (!AppLike.isLiver() && VoiceChatFragment.current() == null) {
            activity.startActivity(UserInviteActivity.getInstance(activity, uid));
        }
    }

    /**
     * Only the id comes from the link; the `MovieListData` passed to the player is built from that
     * id alone by `MovieListData.fake`.
     */
    private void openMovie(Activity activity, long movieId) {
        activity.startActivity(MoviePlayActivity.newIntent(activity, MovieListData.fake(movieId)));
    }

    /**
     * The amount must parse as an int, and it is sent with "withdrawal" as the source.
     */
    private void openWithdrawal(Activity activity, String amount) {
        activity.startActivity(WithdrawalActivity.newIntent(
                activity, "withdrawal", Integer.parseInt(amount)));
    }

    /**
     * When both `HomeConfig.isTipsShown()` and `DatePeriodChecker.isInPromotionWindow()` are true,
     * the game is blocked with a toast and a tracking event. Otherwise the challenge info is
     * fetched before the screen opens.
     */
    private void openChallenge(Activity activity) {
        // 青少年模式判断
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.show(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        // A failed request is replaced by `OtherGameData.fake()`, and that value still has to pass
        // `isValid`, so the screen opens only for data that passes the check. Errors raised after
        // `onErrorReturn` still reach `IgnoreErrorProcessor`.
        thirdPartyGameRepo
                .getChallengeInfo(true)
                .compose(rxSchedulerHelper())
                .onErrorReturn(error -> OtherGameData.fake())
                .filter(OtherGameData::isValid)
                .subscribe(data -> activity.startActivity(GameChallengeActivity.getInstance(activity)), IgnoreErrorProcessor);
    }

    /**
     * The same guard and fetch-then-open sequence as `openChallenge`, using the single-player
     * challenge info and screen.
     */
    private void openChallengeSingle(Activity activity) {
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.show(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        thirdPartyGameRepo.getChallengeInfoSingle(true)
                .compose(rxSchedulerHelper())
                .onErrorReturn(error -> OtherGameData.fake())
                .filter(OtherGameData::isValid)
                .subscribe(data -> activity.startActivity(GameChallengeSingleActivity.getInstance(activity)), IgnoreErrorProcessor);
    }

    /**
     * There is no teenager-mode guard here; the only gate is the account restriction check in
     * `routeUri`. `isBingCoin` is passed through unchanged to the battle screen.
     */
    private void openBloodyBattle(Activity activity, boolean isBingCoin) {
        thirdPartyGameRepo.getKnockoutInfo(true)
                .compose(rxSchedulerHelper())
                .onErrorReturn(error -> OtherGameData.fake())
                .filter(OtherGameData::isValid)
                .subscribe(bloodyBattleInfo -> activity.startActivity(BloodyBattleActivity.getInstanse(activity, isBingCoin)), IgnoreErrorProcessor);
    }

    /**
     * The fetched info is converted with `createFromDouDiZhu`, then `openGameByMode` picks the
     * game page or the rank page.
     */
    private void openDouDiZhu(Activity activity, boolean isGame) {
        thirdPartyGameRepo.getDouDiZhuInfo(true)
                .compose(rxSchedulerHelper())
                .onErrorReturn(error -> OtherGameData.fake())
                .filter(OtherGameData::isValid)
                .subscribe(data -> openGameByMode(activity, isGame, GameData.createFromDouDiZhu(data)), IgnoreErrorProcessor);
    }

    /**
     * This fetch passes `false` to `getDollInfo`, while the other third-party fetches pass `true`.
     */
    private void openDoll(Activity activity, boolean isGame) {
        thirdPartyGameRepo.getDollInfo(false)
                .compose(rxSchedulerHelper())
                .onErrorReturn(error -> OtherGameData.fake())
                .filter(OtherGameData::isValid)
                .subscribe(data -> {
                    // Game mode reaches `openGame`, which sends the "Doll"/"doll" data to
                    // `PlayClawDollActivity`. Rank mode opens that same activity with data from
                    // `createFromDollToRank`.
                    if (isGame) {
                        openGameByMode(activity, true, GameData.createFromDoll(data));
                    } else {
                        activity.startActivity(PlayClawDollActivity.newIntent(activity, GameData.createFromDollToRank(data)));
                    }
                }, IgnoreErrorProcessor);
    }

    /**
     * Both the id and the type must match exactly and in case. A game whose id is "Doll" but whose
     * type is anything else still goes to `GameDetailActivity`.
     */
    private void openGame(Activity activity, GameData gameData) {
        if ("Doll".equals(gameData.id()) && "doll".equals(gameData.type())) {
            activity.startActivity(PlayClawDollActivity.newIntent(activity, gameData));
        } else {
            activity.startActivity(GameDetailActivity.newIntent(activity, gameData.mapInfo()));
        }
    }

    /**
     * "im_gameroom" is the source label for every lookup routed here, including plain game links.
     * Null results are filtered out, and errors go to `IgnoreErrorProcessor`, so the callback runs
     * at most once, and only with a real `GameInfo`.
     */
    private void fetchGameInfo(String gameId, final GameInfoCallback callback) {
        gameInfoRepo.getGameInfoById("im_gameroom", gameId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameInfo -> null != gameInfo)
                .subscribe(gameInfo -> callback.accept(gameInfo), IgnoreErrorProcessor);
    }

    /**
     * The click event is tracked before the request, so it is counted even when the meet info is
     * null or the fetch fails.
     */
    private void openStreetStore(Activity activity) {
        // The store URL is the returned `game_url` plus the current user's id, nickname and token
        // and `store=1`, added through `UrlBuilder`.
        AppLike.getTrackManager().trackEvent("dress_msg_click");
        gameInfoRepo.getMeetInfo()
                .compose(rxSchedulerHelper())
                .filter(meetInfo -> null != meetInfo)
                .subscribe(meetInfo ->
                        activity.startActivity(
                                DynamicActActivity.newIntent(activity, new UrlBuilder.Builder(meetInfo.game_url())
                                        .addParam("userId", AppLike.selfUid())
                                        .addParam("nickname", AppLike.selfName())
                                        .addParam("token", AppLike.token())
                                        .addParam("store", 1)
                                        .build().build())), IgnoreErrorProcessor);
    }


    /**
     * `refreshGroupInfo` returns one group, which is wrapped in a single-item list, so the size
     * check below guards only against a null or empty result.
     */
    private void joinGroupFromLink(Activity activity, String groupId) {
        groupRepo
                .refreshGroupInfo(Long.parseLong(groupId))
                .map(tzChatGroup -> Collections.singletonList(tzChatGroup))
                .compose(rxSchedulerHelper())
                .subscribe(tzChatGroups -> {
                    // Only the first group is used, which is the only one the singleton list can
                    // hold.
                    if (null != tzChatGroups && tzChatGroups.size() > 0) {
                        openGroupChat(activity, tzChatGroups.get(0));
                    }
                }, error -> {
                    // Error 22601 shows the group-missing message; every other error goes to
                    // `NetErrorProcessor`.
                    if (RetrofitUtils.getErrorCode(error) == 22601) {
                        ToastUtils.showMessage(R.string.group_join_inexistence_toast);
                    } else
                        RxUtils.NetErrorProcessor.call(error);
                });
    }

    /**
     * `false` is passed to `fetchGroup`, and the decision below rests only on whether a group
     * object comes back.
     */
    private void openGroupChat(Activity context, GroupInfo groupInfo) {
        // 查看自己是否在组中
        chatClient.fetchGroup(groupInfo.im_group_id(), false).compose(RxUtils.rxSchedulerHelper()).subscribe(chatGroup -> {
            // A null result leads to the server-side join; a non-null one reopens the existing
            // conversation with `CLEAR_TOP`.
            if (null == chatGroup) {
                joinGroup(context, groupInfo);
            } else {
                context.startActivity(IMConversationMessagesActivity.getInstanse(context, groupInfo.im_group_id(),
                        groupInfo.name(), groupInfo.icon_url(), true).addFlags(FLAG_ACTIVITY_CLEAR_TOP));
            }
        }, RxUtils.NetErrorProcessor);
    }

    /**
     * The membership request uses the "share" source. The local chat is set up inside `doOnNext`
     * before the subscriber opens the chat screen. In RxJava 1, an exception thrown inside
     * `doOnNext` (including from the blocking calls) becomes an `onError`, so those failures reach
     * the error-code branch below.
     */
    private void joinGroup(Activity context, GroupInfo groupInfo) {
        groupRepo
                .addGroupMembers(groupInfo.group_id(), "share", AppLike.selfUid())
                .doOnNext(it -> {
                    // The side effects run only when `isSuccess()` is true, but the subscriber
                    // below opens the chat screen for every emitted response.
                    if (it.isSuccess()) {
                        List<EaseUser> easeUser = new ArrayList<>();
                        easeUser.add(EaseUser.create(AppLike.selfUid(),
                                AppLike.selfName(), AppLike.selfAvatar()));
                        // `toBlocking().first()` waits for the member list on whatever thread runs
                        // this `doOnNext`.
                        GroupMembersInfo endpointsResponse = groupRepo.getGroupMembers(groupInfo.group_id())
                                .toBlocking().first();
                        List<Long> uids = new ArrayList<>();
                        // Keeps at most the first 4 members for the group card. For a group of 10
                        // members, `uids` holds 4 entries while the notice below still reports 10.
                        for (int i = 0; i < endpointsResponse.uids().size() && i < 4; i++) {
                            uids.add(endpointsResponse.uids().get(i).uid());
                        }
                        // `batchUserInfo` takes a primitive `long[]`, so the boxed list is copied
                        // element by element.
                        long[] uidsLong = new long[uids.size()];
                        for (int i = 0; i < uidsLong.length; i++) {
                            uidsLong[i] = uids.get(i);
                        }
                        // A second blocking fetch loads the names and avatars for the up-to-4
                        // members shown on the card.
                        List<UserInfoModel> userInfoModels = userRepo
                                .batchUserInfo(uidsLong)
                                .toBlocking()
                                .first();
                        // Only the current user is announced as a new member, using the local name
                        // and avatar from `AppLike`.
                        chatClient.notifyGroupNewMembers(groupInfo.im_group_id(), "share", easeUser, groupInfo);

                        // 将群名片改为群人数
                        String mess = context.getResources().getString(R.string.chat_group_self_join_notice, endpointsResponse.uids().size());
                        // The notice text includes the full member count from `endpointsResponse`,
                        // not the capped list.
                        chatClient.addUnreadGroupNoticeMessage(groupInfo.im_group_id(), mess);
                        List<EaseUser> newMembers = new ArrayList<>();
                        for (UserInfoModel userInfoModel : userInfoModels) {
                            newMembers.add(EaseUser.create(userInfoModel.uid(), userInfoModel.username(), userInfoModel.avatar_url()));
                        }
                        // The saved card is built from the fetched profiles, so its member order
                        // follows what `batchUserInfo` returned.
                        chatClient.saveGroupCardMessage(groupInfo.im_group_id(), GroupSnapshot.create("share", newMembers, groupInfo));
                        // 更新所有模块信息
                        eventBus.post(TurnState.startState());
                        // These run only after the local messages are written: mute is cleared for
                        // the new group, and the join is tracked with inviter 0 and type 3.
                        notifyGroupJoined(groupInfo);
                        AppLike.getTrackManager().trackEvent("join_group", StatisticJsonBuilder.idTypeInviterJson(groupInfo.id(), 0L, 3));
                    }
                })
                .compose(rxSchedulerHelper())
                .subscribe(response -> {
                    // 打开群聊面板
                    context.startActivity(IMConversationMessagesActivity.getInstanse(context, groupInfo.im_group_id(),
                            groupInfo.name(), groupInfo.icon_url(), true).addFlags(FLAG_ACTIVITY_CLEAR_TOP));
                }, throwable -> {
                    // Codes 22601, 22608 and 22607 each map to their own message resource; any
                    // other failure, including one from the blocking calls above, goes to
                    // `NetErrorProcessor`.
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 22601) {
                        ToastUtils.showMessage(R.string.group_join_inexistence_toast);
                    } else if (errorCode == 22608) {
                        ToastUtils.showMessage(R.string.chat_group_create_limit);
                    } else if (errorCode == 22607) {
                        ToastUtils.showMessage(R.string.chat_group_remove_limit);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                });
    }

    /**
     * The id captured from the link is passed as the room id for the recording screen, and it may
     * be empty.
     */
    private void openVoiceFeedPublish(Activity activity, String roomId) {
        activity.startActivity(FeedVoiceRecordActivity.newIntent(activity, roomId));
    }

    /**
     * `setMembersMuted` takes a list, so the single IM group id is wrapped in a one-item list.
     */
    private void notifyGroupJoined(GroupInfo group) {
        List<String> imGroupIds = new ArrayList<>(1);
        imGroupIds.add(group.im_group_id());
        // `GroupSettingModule` is posted only after the mute call emits; failures go to
        // `IgnoreErrorProcessor` and post nothing.
        chatClient
                .setMembersMuted(imGroupIds, false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aBoolean -> eventBus.post(new GroupSettingModule()), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Two kinds of constant live here: patterns with `(\w*)` groups, used with `Matcher.find()` in
     * `routeUri`, and plain strings that must equal the whole uri in the final `switch`. `\w`
     * matches only letters, digits and underscore, so a captured segment never spans "/" or "-".
     */
    public interface RouteUrls {
        /**
         * No leading "^", so `find()` also matches this text when it appears after other
         * characters in the uri.
         */
        String DISCUSSION_GROUP_ROUTE = "dalvebex://discussion_group/(\\w*)$";
        String DISCUSSION_GROUPS_ROUTE = "dalvebex://discussion_groups";
        String SUPER_FEED_PUBLISH_ROUTE = "dalvebex://super_feed_publish";
        String START_MATCH_ROUTE = "dalvebex://start_match";
        /**
         * Has no trailing "$", unlike `GAME_START_ROUTE`, which is why extra path text after the
         * room id is accepted.
         */
        String GAME_START_WITH_ROOM_ROUTE = "^tongzhuo://games/(\\w*)/start/(\\w*)";
        String GROUP_INTRODUCTION_ROUTE = "^dalvebex://group_introduction/(\\w*)$";
        String FEED_NOTICE_ROUTE = "dalvebex://feed_notice";
        String POINTS_DETAIL_ROUTE = "dalvebex://points_detail";
        String WITHDRAWAL_ROUTE = "dalvebex://withdrawal/(\\w*)";
        String TAG_FEED_ROUTE = "tongzhuo://tag_feed/(\\w*)$";
        String MOVIE_ROUTE = "tongzhuo://movie/(\\w*)$";
        String MOVIES_ROUTE = "dalvebex://movies";
        String USER_INVITE_ROUTE = "tongzhuo://user_invite/(\\w*)$";
        String STREET_STORE_ROUTE = "dalvebex://street_store";
        String GAME_ROOMS_ROUTE = "tongzhuo://games/(\\w*)/rooms/(\\w*)$";
        String ACHIEVEMENT_ROUTE = "dalvebex://achievement";
        String HELP_ROUTE = "dalvebex://help";
        String HOME_STREET_ROUTE = "dalvebex://home_street";
        String FAMILY_LIST_ROUTE = "dalvebex://family_list";
        String FAMILY_INTRODUCTION_ROUTE = "^dalvebex://family_introduction/(\\w*)$";
        String USER_RELATION_INVITE_ROUTE = "dalvebex://user_relation_invite/(\\w*)$";
        String PROMOTION_DOOR_ROUTE = "dalvebex://rooms/promotion/which_door/(\\w*)$";
        String GAME_LIST_ROUTE = "dalvebex://game_list";
        String AI_ROUTE = "tongzhuo://ai/(\\w*)$";
        String BUY_AI_ROUTE = "tongzhuo://buy_ai/(\\w*)$";
        /**
         * Compared with `startsWith`, so any link beginning with "http" (including "https") is
         * handled as a web page before any pattern is tried.
         */
        String HTTP_PREFIX = "http";
        String VIP_ROUTE = "dalvebex://vip";
        String COINS_ROUTE = "dalvebex://coins";
        String POINTS_ROUTE = "dalvebex://points";
        /**
         * Anchored at both ends, so only a bare game id matches; the "/start" and "/rank" forms
         * are left to their own patterns.
         */
        String GAME_ROUTE = "^tongzhuo://games/(\\w*)$";
        String GAME_START_ROUTE = "^tongzhuo://games/(\\w*)/start$";
        String GAME_RANK_ROUTE = "^tongzhuo://games/(\\w*)/rank$";
        String USER_ROUTE = "tongzhuo://users/(\\w*)$";
        String USER_IM_ROUTE = "tongzhuo://users/(\\w*)/im$";
        /**
         * `(\w*)$` stops this from matching the "which_door" form, which has further path segments
         * after the id.
         */
        String ROOMS_ROUTE = "tongzhuo://rooms/(\\w*)$";
        String ROOM_WHICH_DOOR_ROUTE = "tongzhuo://rooms/(\\w*)/which_door/(\\w*)$";
        String HOME_ROUTE = "dalvebex://home";
        String GROUP_ROUTE = "tongzhuo://groups/(\\w*)$";
        String GROUP_LIST_ROUTE = "dalvebex://group_list";
        String LIVE_LIST_ROUTE = "dalvebex://live_list";
        String COINS_DETAIL_ROUTE = "dalvebex://coins_detail";
        String NEARBY_FEED_ROUTE = "dalvebex://nearby_feed";
        String MATCH_USER_ROUTE = "dalvebex://match_user";
        String GAME_ACTIVITY_ROUTE = "dalvebex://game_activity";
        String VOICE_FEED_PUBLISH_ROUTE = "dalvebex://voice_feed_publish";
        String VOICE_FEED_PUBLISH_BY_ID_ROUTE = "dalvebex://voice_feed_publish/(\\w*)$";
        String BATTLE_GAME_ROUTE = "dalvebex://battle_game";
        String SINGLE_GAME_ROUTE = "dalvebex://single_game";
        String FEED_ROUTE = "tongzhuo://feeds/(\\w*)$";
        String DISCUSSIONGROUPPOST_ROUTE = "dalvebex://discussion_group_post/(\\w*)$";
        String POST_ROUTE = "tongzhuo://post/(\\w*)$";
    }

}
