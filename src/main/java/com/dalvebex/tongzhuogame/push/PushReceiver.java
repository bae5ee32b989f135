/*
 * Handles JPush broadcasts, and the intent action picks one of three paths. Each path first parses
 * the JSON extra into CustomPushContent. On arrival, custom messages are routed by type to
 * handlers that post bus events, write pending-notification preferences or raise system
 * notifications, depending on whether the app is in the foreground. Clicked notifications record a
 * target in preferences and then start the app, on a parsed Intent if there is one. Received
 * notifications lead to further work only for knockout pushes marked for in-app display. Several
 * handlers first fetch the other user's info and an optional distance through a callback, so their
 * work finishes after onReceive returns.
 */
package com.dalvebex.tongzhuogame.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.net.TokenErrorEvent;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.push.di.DaggerPushServiceComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;
import com.dalvebex.tongzhuogame.ui.notify.InnerAppNotifyEvent;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.splash.SplashActivity;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleActivity;
import com.dalvebex.tongzhuogame.utils.ActivityStateChecker;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PushReceiver extends BroadcastReceiver {

    /**
     * Filled by injectOnce; every injected field is null until the first onReceive.
     */
    @Inject
    UserRepo mUserRepo;
    @Inject
    Gson mGson;
    @Inject
    EventBus mBus;
    @Inject
    Resources mResources;
    @Inject
    ImConversationApi mIMProvider;
    @Inject
    GameInfoRepo mGameInfoRepo;
    @Inject
    SelfInfoApi mSelfInfoApi;

    /**
     * Injection runs on the first broadcast because the system creates the receiver itself, and a
     * host may create it before the Application has built its app component.
     */
    private void injectOnce() {
        // mSelfInfoApi serves as the marker for the whole injection: it is null only before inject
        // has run, so later broadcasts to the same instance do not rebuild the component.
        if (mSelfInfoApi == null) {
            DaggerPushServiceComponent.builder()
                    .applicationComponent(AppLike.getInstance().appComponent())
                    .build()
                    .inject(this);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        injectOnce();

        Bundle bundle = intent.getExtras();
        Timber.i("onReceive：" + intent.getAction());

        // Custom message: MESSAGE holds the text that any notification shows, and EXTRA holds the
        // JSON that decides the route.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {             //自定义消息
            final String push_message = bundle.getString("cn.jpush.android.MESSAGE");
            final String push_extra = bundle.getString("cn.jpush.android.EXTRA");
            String push_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");

            Timber.i("receive push message - title : " + push_title + "; message : "
                    + push_message + "; extras : " + push_extra);

            // Without an extra there is no type to route on, so the message is dropped.
            if (TextUtils.isEmpty(push_extra)) {
                return;
            }

            CustomPushContent customPushContent;
            // A parse error returns without logging, and tracking runs only after the parse
            // succeeds.
            try {
                customPushContent = mGson.fromJson(push_extra, CustomPushContent.class);

                //记录接收到通知
                AppLike.getTrackManager().trackEvent("push_message_reach",
                        StatisticJsonBuilder.typeToPageJson(customPushContent.type(), customPushContent.to_page()));
            } catch (Exception e) {
                return;
            }

            if (customPushContent == null) {
                return;
            }

            // The three-argument overload handles arrival; the two-argument overload handles
            // clicks.
            dealWithPushMessage(context, customPushContent, push_message);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction()) ||
                "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION".equals(intent.getAction())) {    //点击通知
            if (bundle == null) {
                return;
            }
            final String push_extra = bundle.getString("cn.jpush.android.EXTRA");
            Timber.i("extras : " + push_extra);

            if (TextUtils.isEmpty(push_extra)) {
                return;
            }

            try {
                final CustomPushContent customPushContent = mGson.fromJson(push_extra, CustomPushContent.class);

                AppLike.getTrackManager().trackEvent("push_entry_app",
                        StatisticJsonBuilder.idJson(customPushContent.type()));

                // A non-null result means the push pointed at a page. Otherwise only preferences
                // may have been written, and the app is brought up without a target.
                Intent intentTarget = dealWithPushMessage(context, customPushContent);
                if (intentTarget != null) {
                    // Required because the start comes from a receiver Context, which has no task
                    // of its own.
                    intentTarget.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    dealStartApp(context, intentTarget);
                } else {
                    dealStartApp(context);
                }

            } catch (Exception e) {
                // Any failure in parsing, tracking or launching is logged, and the click then has
                // no further effect.
                Timber.e(e, e.getMessage());
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {  //收到通知
            String alert = bundle.getString("cn.jpush.android.ALERT");
            String push_extra = bundle.getString("cn.jpush.android.EXTRA");

            // Stays null if parsing fails, which makes both knockout checks below false.
            CustomPushContent customPushContent = null;
            try {
                customPushContent = mGson.fromJson(push_extra, CustomPushContent.class);

                //记录接收到通知
                AppLike.getTrackManager().trackEvent("push_message_reach",
                        StatisticJsonBuilder.idJson(customPushContent.type()));
            } catch (Exception ignore) {

            }

            // 后台推送被动通知 不为null， 应用内显示通知
            if (customPushContent != null && customPushContent.isKnockOut() && customPushContent.in_app_display()) {
                // Here the banner text is alert, the text of the notification already shown, not a
                // custom message body.
                handleKnockOutNotification(context, alert);
            }

            if (customPushContent != null && customPushContent.isKnockOutCoin() && customPushContent.in_app_display()) {
                handleKnockOutCoinNotification(context, alert);
            }
        }
    }

    /**
     * Starts the target. When the app is in the background, the home screen is placed under the
     * target so that Back leads home, unless the target is itself the home screen.
     */
    private void dealStartApp(Context context, Intent intent) {
        if (ActivityMonitor.getInstance(context).isBackground() && !isHomeActivityIntent(intent)) {
            Intent homeIntent = HomeActivity.newInstance(context);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // startActivities stacks the intents in array order, so home sits below the target.
            context.startActivities(new Intent[]{homeIntent, intent});
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Used when the click has no target page. It opens the splash screen in a cleared task, with a
     * fixed action, only while the app is in the background; in the foreground the click does
     * nothing more.
     */
    private void dealStartApp(Context context) {
        if (ActivityMonitor.getInstance(context).isBackground()) {
            Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction("com.dalvebex.NOTIFY");
            context.startActivity(intent);
        }
    }

    /**
     * Compares the component's class name with HomeActivity; an intent with no explicit component
     * counts as not home.
     */
    private boolean isHomeActivityIntent(Intent intent) {
        boolean isEqual = false;
        if (intent.getComponent() != null) {
            String action = intent.getComponent().getClassName();
            isEqual = HomeActivity.class.getName().equals(action);
        }
        return isEqual;
    }

    /**
     * Arrival router. The first matching type wins, and types with no branch here, such as
     * profile, game or im, have no effect on arrival. Knockout types act only when in_app_display
     * is set. Feed and post pushes share one handler.
     */
    private void dealWithPushMessage(Context context, CustomPushContent customPushContent, String push_message) {
        if (customPushContent.isOffline()) {
            showLogoutNotification(context);
        } else if (customPushContent.isMatchSuccess()) {
            dealMatchSuccess(context, push_message, customPushContent.uid());
        } else if (customPushContent.isCollaboration()) {
            dealCollaboration(context, push_message, customPushContent.uid());
        } else if (customPushContent.isClawDollInvitation()) {
            dealClawDollInvitation(context, push_message, customPushContent);
        } else if (customPushContent.isNewAddressBookFriend()) {
            dealNewAddressBookFriend(context, push_message, customPushContent.uid());
        } else if (customPushContent.isNewFriends()) {
            dealNewFriend(context, push_message, customPushContent.uid());
        } else if (customPushContent.isNewFriendRequest()) {
            dealFriendRequest(context, push_message, customPushContent.uid());
        } else if (customPushContent.isRecommendOnlineUser()) {
            dealRecommendOnlineUser(context, push_message, customPushContent.uid());
        } else if (customPushContent.isKnockOut() && customPushContent.in_app_display()) {
            handleKnockOutNotification(context, push_message);
        } else if (customPushContent.isKnockOutCoin() && customPushContent.in_app_display()) {
            handleKnockOutCoinNotification(context, push_message);
        } else if (customPushContent.isNewLiveRoom()) {
            showNotificationNewLiveRoom(context, customPushContent);
        } else if (customPushContent.isFeed()) {
            showNotificationFeed(context, push_message);
        } else if (customPushContent.isPost()) {
            showNotificationFeed(context, push_message);
        } else if (customPushContent.isToPage()) {
            showNotificationToPage(context, push_message, customPushContent.to_page());
        } else if (customPushContent.isNewVoiceRoom()) {
            showNotificationNewVoiceRoom(context, customPushContent);
        }
    }

    /**
     * Click router. Most types only record a pending target in the big_top_notify preferences.
     * Only to_page builds an Intent, so every other type returns null and the app is started
     * without a target.
     */
    private Intent dealWithPushMessage(Context context, CustomPushContent customPushContent) {
        Intent intent = null;
        if (customPushContent.isKnockOut()) {
            dealKnockOut();
        } else if (customPushContent.isKnockOutCoin()) {
            dealKnockOutCoin();
        } else if (customPushContent.isDynamicAct()) {
            dealCommonString("big_top_notify_dynami_activity", customPushContent.open_url());
        } else if (customPushContent.isGame()) {
            dealCommonString("big_top_notify_game", customPushContent.game_id());
        } else if (customPushContent.isProfile()) {
            dealCommonUid("big_top_notify_profile", customPushContent.uid());
        } else if (customPushContent.isIm()) {
            dealCommonUid("big_top_notify_im", customPushContent.uid());
        } else if (customPushContent.isLivePage()) {
            // Types without a payload store an empty content string, which overwrites any content
            // left by an earlier push.
            dealCommonString("big_top_notify_live", "");
        } else if (customPushContent.isFeedSquare()) {
            dealCommonString("big_top_notify_feed_square", "");
        } else if (customPushContent.isGameList()) {
            dealCommonString("big_top_notify_game_list", "");
        } else if (customPushContent.isToPage()) {
            intent = TzShcemeParserUtils.parseUrlToIntent(context, customPushContent.to_page(), mBus);
        }
        return intent;
    }

    private void dealKnockOut() {
        PreferenceUtils.put("big_top_notify_type", "big_top_notify_knock_out");
    }

    private void dealKnockOutCoin() {
        PreferenceUtils.put("big_top_notify_type", "big_top_notify_knock_out_coin");
    }

    /**
     * These keys are shared with the other pending-notification writers, so each call replaces
     * what an earlier push stored.
     */
    private void dealCommonString(String type, String content) {
        PreferenceUtils.put("big_top_notify_type", type);
        PreferenceUtils.put("big_top_notify_content", content);
    }

    /**
     * Profile and IM pushes both store their uid under the collaboration key; only the type value
     * tells them apart.
     */
    private void dealCommonUid(String type, long uid) {
        PreferenceUtils.put("big_top_notify_type", type);
        PreferenceUtils.put("big_top_notify_collaboration_uid", uid);
    }

    /**
     * Pushes about the current user are skipped. The name arrives through a callback, so the
     * refresh event and the notification below can fire before the unread notice is added.
     */
    private void dealNewAddressBookFriend(Context context, String pushMessage, long uid) {
        if (AppLike.isMyself(uid)) return;

        getUserInfoWithDistance(uid, userInfoPair -> {
            String name = userInfoPair.first.username();
            // Names are cut to four characters plus an ellipsis, e.g. "abcdefg" becomes "abcd...";
            // names of four characters or fewer stay as they are.
            if (name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }

            mIMProvider.addUnreadNoticeMessage(String.valueOf(uid),
                    context.getString(R.string.im_notice_ad_come_in, name));

            mBus.post(TurnState.startState());
        });

        //刷新好友列表
        mBus.post(new NewFriendsEvent(false, true, uid));

        // A system notification is shown only when the monitor reports no top page; otherwise the
        // bus event alone informs the UI.
        if (!ActivityMonitor.getInstance(context).hasTopPage()) {
            ActivityLauncher.notifyProfile(context, pushMessage, uid);
        }
    }

    private void dealFriendRequest(Context context, String pushMessage, long uid) {
        //刷新好友列表
        mBus.post(new NewFriendsEvent(false, true, uid));

        if (!ActivityMonitor.getInstance(context).hasTopPage()) {
            ActivityLauncher.notifyAddFriend(context, pushMessage);
        }
    }

    /**
     * Exactly one thing happens: a refresh event when a page is on top, otherwise a system
     * notification. The request handler above, by contrast, always posts its event.
     */
    private void dealNewFriend(Context context, String pushMessage, long uid) {
        if (ActivityMonitor.getInstance(context).hasTopPage()) {
            mBus.post(new NewFriendsEvent(true, false, uid));
        } else {
            ActivityLauncher.notifyAddFriend(context, pushMessage);
        }
    }

    /**
     * Once the other user's info arrives, an empty conversation is seeded with a card. The push
     * then becomes a system notification if the main monitor reports background, or an in-app
     * banner if no conflicting screen is open.
     */
    private void dealMatchSuccess(Context context, String pushMessage, long uid) {
        getUserInfoWithDistance(uid, userInfoPair -> {
            UserInfoModel userInfoModel = userInfoPair.first;

            checkHasConversation(String.valueOf(uid));

            Timber.i(userInfoModel.toString());
            if (ActivityMonitor.getMainInstance().isBackground()) {
                ActivityLauncher.notifyConversation(context, pushMessage, String.valueOf(uid), userInfoModel.username(), userInfoModel.avatar_url());
            } else if (checkShowMatchSuccess(context, uid)) {
                //弹出匹配成功通知
                mBus.post(new InnerAppNotifyEvent(pushMessage, uid, userInfoModel.username(), userInfoModel.avatar_url(),
                        0, ((VipCheck) userInfoModel).is_vip(), DateUtils.daysSince(userInfoModel.birthday()), userInfoModel.gender(), userInfoPair.second));
            }
        });
    }

    /**
     * Adds a mini card message to an empty conversation, or one that does not exist. The filter
     * passes both null and 0 messages.
     */
    private void checkHasConversation(String uid) {
        // The lookup runs on the io scheduler, and its errors go to the ignore processor, so a
        // failed lookup adds no card.
        mIMProvider.getConversation(uid)
                .subscribeOn(Schedulers.io())
                .filter(emConversation -> emConversation == null || emConversation.getAllMsgCount() < 1)
                .subscribe(emConversation -> {
                    mIMProvider.addMiniCardMessage(uid);
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * True only when no game, PlayDouDiZhu or match screen is open, and the chat screen, if open,
     * is for another user. Example: with the chat for uid 42 open, a push for 42 gives false and a
     * push for 7 gives true.
     */
    private boolean checkShowMatchSuccess(Context context, long uid) {
        return !ActivityMonitor.getInstance(context).isActivityOpen(PlayGameActivity.class) &&
                !ActivityMonitor.getInstance(context).isActivityOpen(PlayDouDiZhuActivity.class) &&
                (!ActivityMonitor.getInstance(context).isActivityOpen(IMConversationMessagesActivity.class) || !TextUtils.equals(String.valueOf(uid), IMConversationMessagesActivity.getUid())) &&
                !ActivityMonitor.getInstance(context).isActivityOpen(MatchGameActivity.class);
    }

    /**
     * In the foreground a collaboration push has no effect. In the background the uid is saved as
     * the pending target before the launch notification is shown.
     */
    private void dealCollaboration(Context context, String pushMessage, long uid) {
        if (ActivityMonitor.getInstance(context).isBackground()) {
            PreferenceUtils.put("big_top_notify_type", "big_top_notify_collaboration_uid");
            PreferenceUtils.put("big_top_notify_collaboration_uid", uid);
            ActivityLauncher.notifyLaunch(context, pushMessage, uid);
        }
    }

    private void dealClawDollInvitation(Context context, String pushMessage, CustomPushContent customPushContent) {
        getUserInfoWithDistance(customPushContent.uid(), userInfoPair -> {
            UserInfoModel userInfoModel = userInfoPair.first;
            // The event is built once, so the same object is either saved as JSON for later or
            // posted right away.
            InnerAppNotifyEvent event = new InnerAppNotifyEvent(mResources.getString(R.string.catch_doll_receive_inner, customPushContent.doll_name()),
                    userInfoModel.uid(), userInfoModel.username(), userInfoModel.avatar_url(),
                    4, customPushContent.room_id(), customPushContent.doll_name(), 59, ((VipCheck) userInfoModel).is_vip(), DateUtils.daysSince(userInfoModel.birthday()), userInfoModel.gender(), userInfoPair.second);
            if (ActivityMonitor.getInstance(context).isBackground()) {
                PreferenceUtils.put("big_top_notify_type", "big_top_notify_claw_doll_invitation");
                PreferenceUtils.put("big_top_notify_event", mGson.toJson(event));
                // Stores the save time in milliseconds next to the serialized event.
                PreferenceUtils.put("big_top_notify_event_time", System.currentTimeMillis());
                ActivityLauncher.notifySplash(context, pushMessage);
            } else if (ActivityStateChecker.isNotInActivity(context)) {
                mBus.post(event);
            }
        });
    }

    /**
     * Three outcomes: nothing during battle or live screens, a deferred banner stored in
     * preferences during a game, and otherwise an immediate in-app event. Order matters: an open
     * PlayGameActivity in living mode matches the first branch through isLiveActivity before the
     * game branch is checked.
     */
    private void handleKnockOutNotification(Context context, String pushMessage) {
        if (ActivityMonitor.getInstance(context).isActivityOpen(BloodyBattleActivity.class) ||
                ActivityMonitor.getInstance(context).isActivityOpen(StartBattleActivity.class)
                || isLiveActivity(context)) {
            //do nothing
        } else if (ActivityMonitor.getInstance(context).isActivityOpen(PlayGameActivity.class)
                || ActivityMonitor.getInstance(context).isActivityOpen(PlayDouDiZhuActivity.class)) {
            PreferenceUtils.put("big_top_notify_type", "big_top_notify_knock_out");
            PreferenceUtils.put("big_top_notify_content", pushMessage);
        } else {
            mBus.post(new InnerAppNotifyEvent(pushMessage, 5));
        }
    }

    /**
     * Same decision order as the knockout handler, with its own preference type and event kind.
     */
    private void handleKnockOutCoinNotification(Context context, String pushMessage) {
        if (ActivityMonitor.getInstance(context).isActivityOpen(BloodyBattleActivity.class) ||
                ActivityMonitor.getInstance(context).isActivityOpen(StartBattleActivity.class)
                || isLiveActivity(context)) {
            //do nothing
        } else if (ActivityMonitor.getInstance(context).isActivityOpen(PlayGameActivity.class)
                || ActivityMonitor.getInstance(context).isActivityOpen(PlayDouDiZhuActivity.class)) {
            PreferenceUtils.put("big_top_notify_type", "big_top_notify_knock_out_coin");
            PreferenceUtils.put("big_top_notify_content", pushMessage);
        } else {
            mBus.post(new InnerAppNotifyEvent(pushMessage, 7));
        }
    }

    /**
     * Counts as live when the user is a liver, when any live screen is open, or when the game
     * screen is open in living mode.
     */
    private boolean isLiveActivity(Context context) {
        return AppLike.isLiver()
                || ActivityMonitor.getInstance(context).isActivityOpen(ScreenLiveActivity.class)
                || ActivityMonitor.getInstance(context).isActivityOpen(LiveGameChallengeActivity.class)
                || ActivityMonitor.getInstance(context).isActivityOpen(LiveGameDetailActivity.class)
                || (ActivityMonitor.getInstance(context).isActivityOpen(PlayGameActivity.class) && PlayGameActivity.isLiving())
                || ActivityMonitor.getInstance(context).isActivityOpen(LiveGameChallengeSingleActivity.class);
    }

    /**
     * With a page on top, the token-error event lets the open UI react; otherwise a system
     * notification reports the expired login.
     */
    private void showLogoutNotification(Context context) {
        if (ActivityMonitor.getInstance(context).hasTopPage()) {
            Timber.e("post token error");
            mBus.post(new TokenErrorEvent(20101));
        } else {
            ActivityLauncher.notifyTokenExpired(context);
        }
    }

    /**
     * Notifies only when no page is on top. room_id must parse as a long; a null or non-numeric id
     * makes parseLong throw inside the callback, and RxJava routes that to the error action.
     */
    private void showNotificationNewLiveRoom(Context context, CustomPushContent customPushContent) {
        ActivityMonitor mainInstance = ActivityMonitor.getMainInstance();
        if (mainInstance.hasTopPage()) {
            return;
        }

        mUserRepo.refreshUserInfo(customPushContent.uid())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(userInfo -> {
                    String liverName = UserRepo.usernameOrRemark(userInfo);
                    String noticeContent = mResources.getString(
                            R.string.live_notice_new_live_room, liverName, customPushContent.game_name()
                    );
                    ActivityLauncher.notifyLiveViewer(context, noticeContent, Long.parseLong(customPushContent.room_id()));
                }, RxUtils.IgnoreErrorProcessor);

    }

    /**
     * Feed and post pushes both come here, and a notification is shown only while the main monitor
     * reports background.
     */
    private void showNotificationFeed(Context context, String content) {
        if (ActivityMonitor.getMainInstance().isBackground()) {
            ActivityLauncher.notifyFeed(context, content);
        }
    }

    /**
     * A to_page push that arrives in the foreground is dropped; the URL is resolved only through a
     * notification click.
     */
    private void showNotificationToPage(Context context, String pushMessage, String url) {
        if (ActivityMonitor.getMainInstance().isBackground()) {
            ActivityLauncher.notifyUrl(context, pushMessage, url, mBus);
        }
    }

    /**
     * Unlike most handlers, this one works only in the foreground: a banner is posted when a page
     * is on top and no game or match screen is open, and no system notification is ever raised.
     */
    private void dealRecommendOnlineUser(Context context, String pushMessage, long uid) {
        getUserInfoWithDistance(uid, userInfoPair -> {
            UserInfoModel userInfoModel = userInfoPair.first;
            if (ActivityMonitor.getMainInstance().hasTopPage()
                    && !ActivityMonitor.getInstance(context).isActivityOpen(PlayGameActivity.class)
                    && !ActivityMonitor.getInstance(context).isActivityOpen(PlayDouDiZhuActivity.class)
                    && !ActivityMonitor.getInstance(context).isActivityOpen(MatchGameActivity.class)) {
                mBus.post(new InnerAppNotifyEvent(pushMessage, uid, userInfoModel.username(), userInfoModel.avatar_url(),
                        6, ((VipCheck) userInfoModel).is_vip(), DateUtils.daysSince(userInfoModel.birthday()), userInfoModel.gender(), userInfoPair.second));
            }
        });
    }

    /**
     * Works like the live-room handler but puts the room title in the text instead of the game
     * name, with the same parseLong rule for room_id.
     */
    private void showNotificationNewVoiceRoom(Context context, CustomPushContent customPushContent) {
        ActivityMonitor mainInstance = ActivityMonitor.getMainInstance();
        if (mainInstance.hasTopPage()) {
            return;
        }

        mUserRepo.refreshUserInfo(customPushContent.uid())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(userInfo -> {
                    String liverName = UserRepo.usernameOrRemark(userInfo);
                    String noticeContent = mResources.getString(
                          R.string.live_notice_new_voice_live_room, liverName, customPushContent.room_title()
                    );
                    ActivityLauncher.notifyLiveViewer(context, noticeContent, Long.parseLong(customPushContent.room_id()));
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Shared loader: fetches the other user, attaches a distance string and passes the pair to
     * action. Errors go to NetErrorProcessor, and action is then not called.
     */
    private void getUserInfoWithDistance(long uid, UserInfoAction action) {
        mUserRepo.otherUserInfo(uid, false).flatMap(getOtherLocation())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(action::call, RxUtils.NetErrorProcessor);
    }

    /**
     * Runs inside flatMap and blocks its thread on the location request. The second element of the
     * pair is empty when the location setting is off or the lookup yields null; otherwise it is
     * the formatted distance from this user's latest location.
     */
    Func1<UserInfoModel, Observable<Pair<UserInfoModel, String>>> getOtherLocation() {
        return userInfoModel -> {
            if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
                ResultLocation resultLocation = mSelfInfoApi.getOtherSideLocation(userInfoModel.uid())
                        .onErrorReturn(throwable -> null)
                        .toBlocking().single();
                if (resultLocation != null) {
                    return Observable.just(Pair.create(userInfoModel, LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(),
                            AppLike.selfInfo().latest_location().lat(), resultLocation.lon(), resultLocation.lat())));
                } else {
                    return Observable.just(Pair.create(userInfoModel, ""));
                }
            } else {
                return Observable.just(Pair.create(userInfoModel, ""));
            }
        };
    }

    /**
     * Callback for getUserInfoWithDistance: first is the user, second is the distance text or an
     * empty string.
     */
    interface UserInfoAction {
        void call(Pair<UserInfoModel, String> pair);
    }
}
