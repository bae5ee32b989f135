/*
 * Turns incoming chat messages into system notifications or in-app notice events, and reacts to
 * call, connection and group-membership changes. init() has to run first. It creates the shared
 * subscription set and routes every received message through notifyForMessage. That method drops
 * ignored private messages and muted groups, builds a title from the push extension, then hands
 * private messages to notifyPrivateMessage and all others to notifyGroupMessage. The muted-group
 * list is reloaded at init, after each successful connection and on GroupSettingModule events.
 * release() drops the subscription set, and the guarded loaders then do nothing until init runs
 * again.
 */
package app.chat.call;

import timber.log.Timber;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.push.entity.PushLocalEvent;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.call_incoming.empty.CallDismissEvent;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;
import com.dalvebex.tongzhuogame.ui.notify.InnerAppNotifyEvent;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.utils.ActivityStateChecker;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;

import app.chat.ext.ExtensionField;
import app.chat.ext.GroupChangeLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import rx.schedulers.Schedulers;

@Singleton
public class IMNotifier {

    /**
     * Message, conversation, connection and push-setting streams all come from this client, and
     * buildTitle also blocks on it to read the unread count.
     */
    private final ImConversationApi chatClient;
    private final EventBus eventBus;
    private final Context context;
    /**
     * Id of the conversation the user has open, set through setActiveChat. The group-removal
     * listener compares it with group ids, so a group id stored here keeps that group's
     * conversation from being deleted.
     */
    private String activeChatUserId;
    /**
     * Null until init and again after release. loadNoPushGroups and onHuanxinConnected check it
     * and skip their work when it is null or unsubscribed.
     */
    private CompositeSubscription subscriptions;
    private UserRepo userRepo;
    private Resources resources;
    private final Gson gson;
    private final SelfInfoApi selfInfoApi;
    private final GroupRepo groupRepo;
    /**
     * Ids of groups whose push is switched off. Each load clears and refills it, so a null result
     * leaves it empty rather than holding the old ids.
     */
    private List<String> noPushGroupIds = new ArrayList<>();

    @Inject
    IMNotifier(Context context, ImConversationApi chatClient, EventBus eventBus, UserRepo userRepo,
               Resources resources, Gson gson, SelfInfoApi selfInfoApi, GroupRepo groupRepo) {
        this.context = context;
        this.chatClient = chatClient;
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.resources = resources;
        this.gson = gson;
        this.selfInfoApi = selfInfoApi;
        this.groupRepo = groupRepo;
    }

    private void notifyForMessage(EMMessage message) {

        if (message.getChatType() == EMMessage.ChatType.Chat) {
            // A private message whose em_ignore_notification attribute is true is dropped before
            // any title is built.
            if (message.getBooleanAttribute("em_ignore_notification", false)) {
                return;
            }
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            // 此处判断推送是否会被屏蔽
            boolean isGroupNotice = false;
            // Only text messages can be group notices. tz_type defaults to text, so a text message
            // without that attribute counts as an ordinary one.
            if (message.getType() == EMMessage.Type.TXT) {
                isGroupNotice = TextUtils.equals("group_notice", message.getStringAttribute("tz_type", "text"));
            }
            // A muted group still notifies for its group notices. A text with tz_type group_notice
            // sent to a group in noPushGroupIds passes, while any other message to that group
            // returns here.
            if (noPushGroupIds.contains(message.getTo()) && !isGroupNotice) {
                return;
            }
        }

        String title = buildTitle(message);
        // An empty title means no notification at all, from either path.
        if (!TextUtils.isEmpty(title)) {

            if (message.getChatType() == EMMessage.ChatType.Chat) {
                notifyPrivateMessage(message, title);

            } else {
                // Any chat type other than Chat takes the group path.
                notifyGroupMessage(message, title);
            }
        }
    }

    private boolean isCallActivityVisible() {
        return ActivityMonitor.with(context).isOnTop(CallIncomingActivity.class);
    }

    private void onHuanxinConnected() {
        // Stops the reload when called before init or after release.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            return;
        }
        // The fetched push configs are not used themselves; the muted-group list is reloaded once
        // they arrive, and errors are ignored.
        subscriptions.add(chatClient
                .getPushConfigs()
                .doOnNext(emPushConfigs -> loadNoPushGroups())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Subscribe
    public void onNoPushGroupEvent(GroupSettingModule event) {
        // Any group setting event reloads the whole muted-group list instead of patching it.
        loadNoPushGroups();
    }

    /**
     * Starts from em_push_title inside the em_apns_ext attribute and decorates it. If the
     * extension is null, or reading it or its title throws, the empty string comes back and
     * notifyForMessage shows nothing.
     */
    private String buildTitle(EMMessage message) {
        String notifyContent = "";
        try {
            // 推送中含有标题
            JSONObject extObject = message.getJSONObjectAttribute("em_apns_ext");
            if (extObject != null) {
                notifyContent = extObject.getString("em_push_title");

                // Group gift messages whose recipient is someone else get the gift formatter. The
                // recipient comes from the tz_data JSON, which defaults to an empty object, so a
                // gift without to_uid keeps the plain title.
                if (message.getChatType() == EMMessage.ChatType.GroupChat
                        && message.getType() == EMMessage.Type.TXT
                        && message.getStringAttribute("tz_type", "text").equals("gift")) {

                    String giftInfoJson = message.getStringAttribute("tz_data", "{}");
                    GiftInfo giftInfo = gson.fromJson(giftInfoJson, new TypeToken<GiftInfo>() {
                    }.getType());
                    if (giftInfo.to_uid() != null && !AppLike.isMyself(giftInfo.to_uid())) {
                        // The last six characters of the push title are cut before formatting, so
                        // a ten-character title keeps its first four.
                        notifyContent = resources.getString(R.string.gift_group_message_notification_formatter, notifyContent.substring(0, notifyContent.length() - 6));
                    }
                }

                // 读取会话未读数
                EMConversation conversation = chatClient.getConversation(message.conversationId()).toBlocking().first();
                int unreadCount = conversation.getUnreadMsgCount();
                // The count is added only when more than one message is unread. With 3 unread and
                // title T, the result is im_notice_formatter filled with 3 and T; with 1 unread, T
                // is returned unchanged.
                if (unreadCount > 1) {
                    notifyContent = resources.getString(R.string.im_notice_formatter, unreadCount, notifyContent);
                }


            }
        } catch (HyphenateException | JSONException e) {
            e.printStackTrace();
        }
        return notifyContent;
    }

    /**
     * Runs asynchronously, so until the new result arrives notifyForMessage checks against the
     * previous list.
     */
    private void loadNoPushGroups() {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            return;
        }
        subscriptions.add(chatClient.getNoPushGroupIds()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(imPushGroups -> {
                    noPushGroupIds.clear();
                    if (imPushGroups != null) {
                        noPushGroupIds.addAll(imPushGroups);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Only stores the id; nothing in this class clears it, so it stays until the next call.
     */
    public void setActiveChat(String userId) {
        activeChatUserId = userId;
    }

    /**
     * Creates a fresh subscription set and then wires every listener. The set has to exist before
     * loadNoPushGroups and the connection listener add to it.
     */
    public void init() {
        subscriptions = new CompositeSubscription();
        // huanxin listen

        subscriptions.add(chatClient
                .observeAllMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyForMessage, RxUtils.IgnoreErrorProcessor));

        // The subscriber only logs each emission, and errors from this stream are ignored.
        subscriptions.add(chatClient
                .observeCmdMessages(true)
                .subscribeOn(Schedulers.io())
                .subscribe(s -> Timber.d("IMNotificationManager::init->listenCmdMessage(true)"), RxUtils.IgnoreErrorProcessor));

        // call invites, answers and hang-ups arrive as command messages
        AppLike.getImCallManager().observeMessages();

        // Call state pairs are handled on the main thread by onCallStateChanged.
        subscriptions.add(CallIncomingManager
                .observeCallState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCallStateChanged, RxUtils.IgnoreErrorProcessor));


        // rxbus listen
        if (!eventBus.isRegistered(this)) {
            // isRegistered is checked first and a duplicate-registration exception is also
            // swallowed, so calling init more than once does not fail here.
            try {
                eventBus.register(this);
                // Ignore duplicated register exception
            } catch (EventBusException ignored) {
            }
        }

        EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);

        // Loads the mute list right away, without waiting for a connection. A connection code of 0
        // triggers another reload through onHuanxinConnected; any other code is only logged.
        loadNoPushGroups();
        subscriptions.add(chatClient
                .observeConnection()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(code -> {
                    Timber.d("huanxin connect listener : " + String.valueOf(code));
                    if (code == 0) {
                        onHuanxinConnected();
                    } else {
                        Timber.e(new Throwable("huanxin connect error"), "error code : " + String.valueOf(code));
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private boolean isNotInGame() {
        return (!isActivityOnTop(PlayGameActivity.class)
                && !isActivityOnTop(SelectCPActivity.class)
                && !isActivityOnTop(PlayDouDiZhuActivity.class));
    }

    /**
     * Only fight and collaboration text messages produce an in-app event. Any other private
     * message reaching this point in the foreground ends here with nothing posted.
     */
    private void dispatchNotify(EMMessage message, UserInfoModel user, String match) {
        if (isFightMessage(message)) {
            notifyFight(message, user, match);

        } else if (isCollaborationMessage(message)) {
            notifyCollaboration(message, user, match);

        }
    }

    /**
     * Loads the sender's profile and the conversation together and joins them into a pair of user
     * and first-message flag. The sender id is parsed as a long, so it has to be numeric. Failures
     * go to the network error handler.
     */
    private void notifyPrivateMessage(EMMessage message, String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }

        Observable
                .zip(userRepo.otherUserInfo(Long.parseLong(message.getFrom()), false),
                        chatClient.getConversation(message.conversationId()),
                        (user, emConversation) -> {
                            String extField = emConversation.getExtField();
                            // An empty ext field falls back to whether the conversation is empty;
                            // otherwise the stored ExtensionField decides through isStateOne.
                            boolean isFirstMessage = TextUtils.isEmpty(extField) ? chatClient.isEmptyConversation(emConversation) :
                                    ExtensionField.isStateOne(gson.fromJson(extField, ExtensionField.class));
                            return Pair.create(user, isFirstMessage);
                        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(pair -> {

                    String name = UserRepo.usernameOrRemark(pair.first);

                    // Background shows a system notification, with a greeting for a first message;
                    // otherwise an in-app event is posted only when the activity is active and
                    // neither a chat with this user nor the fight countdown is showing.
                    if (!isAppForeground()) {
                        // For a first message, a greeting built from the sender's name replaces
                        // the push title as the notification text.
                        if (pair.second) {
                            launchChat(
                                    message.getFrom(),
                                    name,
                                    pair.first.avatar_url(),
                                    false, context.getString(com.wang.avi.R.string.app_name),
                                    resources.getString(R.string.im_greet_notice, name));

                        } else {
                            launchChat(
                                    message.getFrom(),
                                    name,
                                    pair.first.avatar_url(),
                                    false, context.getString(com.wang.avi.R.string.app_name),
                                    title);
                        }

                    } else if (ActivityStateChecker.isNotInActivity(context)) {
                        // Skipped when the open conversation is with this sender, compared as uid
                        // strings, or while the fight countdown dialog is counting.
                        if (!isChattingWith(String.valueOf(pair.first.uid())) && !FightCountDownDialog.isCounting()) {
                            notifyWithDistance(message, pair.first);
                        }
                    }
                }, RxUtils.NetErrorProcessor);
    }

    private boolean shouldNotifyChat(String userId) {
        return !ActivityMonitor.with(context).isOnTop(IMConversationMessagesActivity.class)
                || !isChattingWith(userId);
    }

    /**
     * Reads the shared ActivityMonitor instance, while the other screen checks go through
     * with(context).
     */
    boolean isAppForeground() {
        return ActivityMonitor.getInstance().isForeground();
    }

    /**
     * Group messages are shown only while the app is in the background; in the foreground nothing
     * is posted for them. This adds straight to subscriptions, so init must have run.
     */
    private void notifyGroupMessage(EMMessage message, String title) {
        if (!isAppForeground()) {
            subscriptions.add(groupRepo
                    .groupInfo(message.getTo(), false)
                    .filter(groupInfo -> groupInfo != null)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(groupInfo -> {
                        // The group's IM id opens its conversation with launchNextChat set to
                        // true. The ticker is the group name, shortened by EllipsisUtils with 8 as
                        // its limit.
                        launchChat(groupInfo.im_group_id(), groupInfo.name(), groupInfo.icon_url(), true, EllipsisUtils.ellipsize(groupInfo.name(), 8), title);
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Reads the game from the tz_data JSON. A null is_random counts as false, so the game name is
     * shown, while true swaps in the random-game text. The event carries 1 as its extra value,
     * where collaboration uses 3.
     */
    private void notifyFight(EMMessage message, UserInfoModel user, String from) {
        String giftInfoJson = message.getStringAttribute("tz_data", "{}");
        IMFightInfo fightInfo = gson.fromJson(giftInfoJson, IMFightInfo.class);
        String notifyContent = resources.getString(R.string.challenge_notice_inner,
                (fightInfo.is_random() != null && fightInfo.is_random()) ? resources.getString(R.string.im_notice_random_game) : fightInfo.game_name());

        InnerAppNotifyEvent event = buildNotifyEvent(notifyContent,
                user,
                1,
                from);
        eventBus.post(event);
    }

    boolean isFightMessage(EMMessage message) {
        return message.getType() == EMMessage.Type.TXT
                && message.getStringAttribute("tz_type", "text").equals("fight");
    }

    private void notifyWithDistance(EMMessage imMessage, UserInfoModel userInfoModel) {

        // With the SETTING_LOCATION preference off, which is its default, no lookup is made and
        // the distance stays empty.
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            selfInfoApi
                    .getOtherSideLocation(userInfoModel.uid())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(resultLocation -> {
                        // Distance from this user's latest stored location to the location
                        // returned for the other side.
                        String distanceString = LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(), AppLike.selfInfo().latest_location().lat(), resultLocation.lon(), resultLocation.lat());
                        dispatchNotify(imMessage, userInfoModel, distanceString);
                    }, throwable -> dispatchNotify(imMessage, userInfoModel, ""));
        } else {
            dispatchNotify(imMessage, userInfoModel, "");
        }
    }

    private boolean isChattingWith(String userId) {
        // Compares against the uid held statically by the conversation screen. TextUtils.equals
        // treats two nulls as equal.
        return TextUtils.equals(userId, IMConversationMessagesActivity.getUid());
    }

    /**
     * Parses tz_data the same way notifyFight does, but uses the collaboration string and 3 as the
     * extra value.
     */
    private void notifyCollaboration(EMMessage message, UserInfoModel user, String from) {
        String giftInfoJson = message.getStringAttribute("tz_data", "{}");
        IMCollaborationInfo collaborationInfo = gson.fromJson(giftInfoJson, IMCollaborationInfo.class);
        String notifyContent = resources.getString(R.string.collaboration_notice_inner,
                (collaborationInfo.is_random() != null && collaborationInfo.is_random()) ? resources.getString(R.string.im_notice_random_game) : collaborationInfo.game_name());
        InnerAppNotifyEvent event = buildNotifyEvent(notifyContent,
                user,
                3,
                from);
        eventBus.post(event);
    }

    /**
     * The user object must also implement VipCheck, since it is cast to read the vip flag. The
     * from argument is the formatted distance or an empty string.
     */
    private InnerAppNotifyEvent buildNotifyEvent(String content, UserInfoModel user, int extra, String from) {
        return new InnerAppNotifyEvent(content, user.uid(),
                UserRepo.usernameOrRemark(user),
                user.avatar_url(),
                extra,
                ((VipCheck) user).is_vip(),
                DateUtils.daysSince(user.birthday()),
                user.gender(),
                from);
    }

    boolean isCollaborationMessage(EMMessage message) {
        return message.getType() == EMMessage.Type.TXT
                && message.getStringAttribute("tz_type", "text").equals("collaboration");
    }

    /**
     * User will enter chat window from NOTIFICATION
     */
    private void launchChat(String userId, String username, String pictUrl, boolean launchNextChat, String tickerText, String content) {

        // One fixed id opens AdminAccountActivity instead. For every other id, launchNextChat is
        // passed through as the conversation screen's boolean flag.
        Intent intent;
        if (TextUtils.equals(userId, "7750016114")) {
            intent = new Intent(context, AdminAccountActivity.class);

        } else if (launchNextChat) {
            intent = IMConversationMessagesActivity
                    .getInstanse(context, userId, username, pictUrl, true);

        } else {
            intent = IMConversationMessagesActivity
                    .getInstanse(context, userId, username, pictUrl, false);
        }

        // fromNotify marks where the launch came from. FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // instance of the target forward and closes the activities above it.
        intent
                .putExtra("fromNotify", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ActivityLauncher.showNotification(context,
                intent,
                tickerText, content);
    }

    private void launchCollabChat(String userId, String username, String pictUrl, String tickerText) {

        Intent intent = IMConversationMessagesActivity
                .getInstanse(context, userId, username, pictUrl, 3);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ActivityLauncher.showAppNotification(context, intent, tickerText);
    }


    /**
     * Only STATE_CONNECTED and STATE_ENDED are acted on, and both reset PushLocalEvent with true
     * and empty strings. Ending also cancels the app notification and dismisses the incoming-call
     * screen with CallDismissEvent when it is on top. It then logs the error reason; errors
     * outside the listed ones are not logged.
     */
    public void onCallStateChanged(Pair<Integer, CallIncomingManager.CallError> statePair) {

        Timber.d("state:" + statePair.first + "\n" + "error:" + statePair.second);
        Timber.d("PushLocalEvent isEmpty :" + PushLocalEvent.isEmpty());

        switch (statePair.first) {
            case CallIncomingManager.STATE_CONNECTED:
                PushLocalEvent.init(true, "", "", "");
                break;
            case CallIncomingManager.STATE_ENDED:
                ActivityLauncher.cancelAppNotification(context);
                if (isCallActivityVisible()) {
                    eventBus.post(new CallDismissEvent());
                }
                PushLocalEvent.init(true, "", "", "");

                if (statePair.second == CallIncomingManager.CallError.REJECTED) {
                    Timber.e("The call was refused");

                } else if (statePair.second == CallIncomingManager.CallError.ERROR_TRANSPORT) {
                    Timber.e("Connection failed!");

                } else if (statePair.second == CallIncomingManager.CallError.ERROR_UNAVAILABLE) {
                    Timber.e("The peer is not online now, please try later");

                } else if (statePair.second == CallIncomingManager.CallError.ERROR_BUSY) {
                    Timber.e("The peer is busy now, please try later");

                } else if (statePair.second == CallIncomingManager.CallError.ERROR_NORESPONSE) {
                    Timber.e("The peer did not answer");

                } else if (statePair.second == CallIncomingManager.CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED ||
                        statePair.second == CallIncomingManager.CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
                    Timber.e("Both call version are inconsistent");
                }
                break;
            default:
                break;
        }
    }

    private boolean isActivityOnTop(Class activity) {
        return ActivityMonitor
                .with(context)
                .isOnTop(activity);
    }

    /**
     * A second call, or a call before init, does nothing. Afterwards init has to run again before
     * the mute-list loaders or group notifications can work.
     */
    public void release() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /**
     * When this user is removed from a group other than the open chat, the group's local
     * conversation is deleted. A selected CloseIMConversationEvent for that group is then posted,
     * followed by TurnState.startState(). Removal from the group that is open changes nothing
     * here.
     */
    private GroupChangeLogger groupChangeListener = new GroupChangeLogger() {

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            super.onUserRemoved(groupId, groupName);
            if (!TextUtils.equals(activeChatUserId, groupId)) {
                chatClient.deleteConversation(groupId);

                CloseIMConversationEvent closeIMConversationEvent = new CloseIMConversationEvent(groupId);
                closeIMConversationEvent.setSelected(true);
                eventBus.post(closeIMConversationEvent);
                eventBus.post(TurnState.startState());
            }
        }
    };
}
