/*
 * Builds a fixed table that tells EventBus, for each listed subscriber class, which handler
 * methods it has, which event type each takes, and the thread mode, priority and stickiness for
 * each. A static initializer fills a class-keyed map once through putIndex, and getSubscriberInfo
 * answers EventBus's per-class queries from that map. When EventBus needs the handlers, it
 * resolves each recorded method name against the class by name plus exact parameter type. Every
 * entry therefore has to match a method declared in that very class. Classes without an entry get
 * null back, which leaves EventBus to find their handlers by its own reflective scan.
 */
package com.dalvebex.tongzhuogame;



import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Subscriber index that lets EventBus find subscriber methods without reflection. */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the subscriber's Class object, so lookups match one exact class and not its
     * subclasses. Only putIndex writes to it, and it is only called during static initialization.
     * getSubscriberInfo only reads it. HashMap.put replaces on an existing key, so a class listed
     * twice keeps only its later entry, and none of the earlier methods are merged in. JVM class
     * initialization makes the filled map visible to every thread that later reads it.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // This has to run before the first putIndex call below. Otherwise putIndex dereferences a
        // null map, class initialization fails with ExceptionInInitializerError, and every later
        // use of this class throws NoClassDefFoundError.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument is SimpleSubscriberInfo's shouldCheckSuperclass flag, and every entry
        // in this table passes it. SubscriberMethodInfo has three forms here. With two arguments
        // it means ThreadMode.POSTING, priority 0 and not sticky. With three it sets the thread
        // mode and keeps priority 0, not sticky. With five, all values are spelled out. Here
        // onTopUpSuc, onVoiceChatEvent, onRefreshUnreadEvent and onRefreshUnreadCount take the
        // two-argument form, so they run on whichever thread posted. The entries with
        // ThreadMode.MAIN run on the Android main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.NewHomeCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSystemMsgEvent", com.dalvebex.tongzhuogame.ui.home.holders.SystemMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScoketConnectSuccessEvent", com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTopUpSuc", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class),
            new SubscriberMethodInfo("onVoiceChatEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord.class),
            new SubscriberMethodInfo("refreshGold", com.dalvebex.tongzhuogame.ui.dynamic.RefreshGoldEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBackgroundEvent", com.dalvebex.tongzhuogame.ui.home.HomePlaceholder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMuyuSkinRefresh", com.dalvebex.tongzhuogame.ui.dynamic.DynamicMuyuSkinEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshUnreadEvent", com.dalvebex.tongzhuogame.ui.home.holders.NameHolder.class),
            new SubscriberMethodInfo("onRefreshUnreadCount", String.class),
        }));

        // EndCallEvent is also handled by IMConversationMessagesFragment.onEndCallEvent. One
        // posted EndCallEvent therefore reaches each registered instance of both classes, on the
        // main thread. The method name string has to equal the Java method name exactly, because
        // EventBus looks it up by name together with the parameter type.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCallIncomingEvent", com.dalvebex.tongzhuogame.ui.call_incoming.event.CallIncomingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEndCallEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.EndCallEvent.class, ThreadMode.MAIN),
        }));

        // GroupMessage is delivered to onUpdateGroupEvent in eight classes of this table, all on
        // the main thread. One post refreshes every registered instance among them. If the event
        // class is renamed or moved, every one of these literals has to follow, or the lookup no
        // longer finds the method.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage.class, ThreadMode.MAIN),
        }));

        // EventBus resolves these names with getDeclaredMethod, which searches only the named
        // class. All five methods therefore have to be declared in BaseMvpActivity itself, not
        // inherited into it. A registered subclass reaches them because EventBus's finder moves up
        // the superclass chain and queries this index for each class. onNewBrowserAction uses the
        // two-argument form, so it runs on the posting thread, while the other four run on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.base.BaseMvpActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNoNetworkEvent", com.dalvebex.common.utils.net.NoNetworkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveTokenErrorEvent", com.dalvebex.common.utils.net.TokenErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNotifyEvent", com.dalvebex.tongzhuogame.ui.notify.InnerAppNotifyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNewBrowserAction", com.dalvebex.tongzhuogame.ui.splash.SplashActivity.Injector.class),
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.MAIN),
        }));

        // Priority 2 with POSTING. EventBus inserts each new subscription before the first
        // existing one with strictly lower priority. Four classes in this table take
        // ScreenLiveEvent at priority 2 and four at the default 0, all in POSTING mode. So on any
        // post the priority-2 handlers run first, on the posting thread. Among equal priorities,
        // the order is the order in which instances registered.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("screenLiveEvent", com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent.class, ThreadMode.POSTING, 2, false),
        }));

        // receiveFollowingState takes String. EventBus matches by the posted object's type, so any
        // String posted on the bus reaches it, along with every other String handler in this
        // table. snatchRedenvelop has no thread mode, so it runs on the posting thread. The other
        // three run on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.live_viewer.BasicViewerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("snatchRedenvelop", com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.RedEnvelopeSnatchEvent.class),
            new SubscriberMethodInfo("onScoketConnectSuccessEvent", com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveFollowingState", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBackpackGiftEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.BackpackGiftEvent.class, ThreadMode.MAIN),
        }));

        // onCurrentTab here takes CurrentTabEvent, while HomeFragment's onCurrentTab takes
        // StateHolder. Delivery is chosen by parameter type, not by name, so the two never receive
        // the same post unless one event type is a subtype of the other.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.LiveTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCurrentTab", com.dalvebex.tongzhuogame.ui.home.CurrentTabEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSystemMsgEvent", com.dalvebex.tongzhuogame.ui.home.holders.SystemMsgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabClick", com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent.class, ThreadMode.MAIN),
        }));

        // onSystemMsgEvent here takes EmptyHolderD, not the SystemMsgEvent that
        // NewHomeCenterFragment and LiveTabFragment use. A post reaches this method only when the
        // posted object is an EmptyHolderD. The matching of the event type to the method
        // parameter, not the shared name, decides what arrives.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.GameTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListenerOtherClick", com.dalvebex.tongzhuogame.ui.home.holders.CounterHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSystemMsgEvent", com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderD.class, ThreadMode.MAIN),
        }));

        // This onGameResult uses the three-argument form, so it has priority 0 on the main thread.
        // Three other classes register GameResultEvent at priority 1 in POSTING mode. Those sit
        // ahead of this one in EventBus's subscription list and run synchronously, before this
        // handler is invoked or queued.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.MAIN),
        }));

        // RoomTabType serves as the event type itself. Any object of that type posted on the bus
        // reaches onGameTabEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.GameTabForNewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGameTabEvent", com.dalvebex.tongzhuogame.ui.home.RoomTabType.class, ThreadMode.MAIN),
        }));

        // BattleSyncEvent is handled only here among the classes in this table. Dropping this
        // entry leaves the class to EventBus's reflective fallback, if that is enabled.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.bloody_battle.OnBattleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onKnockoutSyncEvent", com.dalvebex.tongzhuogame.ui.bloody_battle.knockout.BattleSyncEvent.class, ThreadMode.MAIN),
        }));

        // This is the second of the four priority-2 ScreenLiveEvent handlers. It runs on the
        // posting thread, ahead of the priority-0 ScreenLiveEvent handlers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("screenLiveEvent", com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent.class, ThreadMode.POSTING, 2, false),
        }));


        // LoginSuccessEvent has ten subscriber classes in this table, all on the main thread. A
        // single post from a background thread queues one main-thread call for each registered
        // instance among them.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.all_games.BattleGameFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
        }));

        // A presenter, not a view, is the subscriber here. EventBus registers instances, so each
        // registered FollowingPresenter object gets its own call. FollowChangeEvent also reaches
        // FriendPresenter, FollowerPresenter and three fragments.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.relationship.FollowingPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteFollower", com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent.class, ThreadMode.MAIN),
        }));

        // Both handlers use the two-argument form, so they run on the posting thread. If the
        // poster is a background thread, any UI work inside them happens off the main thread.
        // ProfileFragment lists the same two name and type pairs.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.profile.AIProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRelationshipUpdate", com.dalvebex.tongzhuogame.ui.intimacy.RelationChangedEvent.class),
            new SubscriberMethodInfo("onImpressionUpdate", com.dalvebex.tongzhuogame.ui.profile.UserIdWrapper.class),
        }));

        // This is the only sticky entry in this table. When a HomeActivity instance registers,
        // EventBus immediately delivers the most recent FlagHolder stored with postSticky, if one
        // exists. It is delivered on the main thread and at priority 0. Handlers that are not
        // sticky never see events posted before they registered.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.HomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewUserFirstEnterEvent", com.dalvebex.tongzhuogame.ui.home.holders.FlagHolder.class, ThreadMode.MAIN, 0, true),
        }));

        // SendMessageEvent is also taken by onSendMsg in WebSocketService, LiveViewerActivity,
        // ScreenLiveWolfFragment and ScreenLiveActivity. All use the two-argument form, so every
        // one of them runs synchronously on the thread that posted.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendMsg", com.dalvebex.tongzhuogame.ws.events.SendMessageEvent.class),
            new SubscriberMethodInfo("onFinishEvent", com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent.class),
        }));

        // A view holder subscribes here, so each registered holder instance receives
        // UsersSpeakEvent on the main thread. Seven classes take this event type, and only the
        // ScreenLiveWolfFragment entry runs on the posting thread instead.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.viewholder.LiveViewerOpponentHeadViewHolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUsersSpeakEvent", com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent.class, ThreadMode.MAIN),
        }));

        // onRefreshUnreadCount appears twice here, with String and TurnState.
        // These are two overloads, and the parameter type decides which one is meant. Renaming one
        // without the other breaks only that entry.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCurrentTab", com.dalvebex.tongzhuogame.ui.home.holders.StateHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenMyLocationEvent", com.dalvebex.tongzhuogame.ui.home.holders.OpenMyLocationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUploadLocationEvent", com.dalvebex.tongzhuogame.utils.location.UploadLocationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLocationErrorEvent", com.dalvebex.tongzhuogame.utils.location.LocationErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshUnreadCount", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateFeedNoticeCount", com.dalvebex.model.feed_notice.RefreshFeedNoticeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateFeedNewCount", com.dalvebex.tongzhuogame.ui.feed.tag.TagTextHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshUnreadCount", com.dalvebex.tongzhuogame.ui.home.holders.TurnState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollaborationEvent", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshUnreadEvent", com.dalvebex.tongzhuogame.ui.home.holders.NameHolder.class),
            new SubscriberMethodInfo("onDiscussionEvent", com.dalvebex.tongzhuogame.ui.discussion_group_detail.event.DiscussionGroupEvent.class),
            new SubscriberMethodInfo("onListenerTabChanged", com.dalvebex.tongzhuogame.ui.home.holders.CounterHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDissmissEvent", com.dalvebex.tongzhuogame.ui.home.holders.DismissRedEnvelopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabClick", com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onExitEvent", com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneExitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScreenShot", com.dalvebex.tongzhuogame.utils.ScreenshotEvent.class, ThreadMode.MAIN),
        }));

        // StrangerFragment handles only LoginSuccessEvent, on the main thread at priority 0.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.challenge.StrangerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
        }));

        // GameFinishEvent goes to onFinishEvent in six classes. PlayGameActivity's is the only one
        // in MAIN mode, and the other five, including this one, run on the posting thread. The
        // screenLiveEvent entry here is one of the priority-2 ScreenLiveEvent handlers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("screenLiveEvent", com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent.class, ThreadMode.POSTING, 2, false),
            new SubscriberMethodInfo("onFinishEvent", com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent.class),
        }));

        // NewFriendsEvent goes to onNewFriend in five classes, all in two-argument form, so each
        // handler runs on whichever thread posted. ReviveCardEvent has no other subscriber in this
        // table.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTransitionsEvent", com.dalvebex.tongzhuogame.ui.bloody_battle.knockout.TransitionsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNewFriend", com.dalvebex.tongzhuogame.push.NewFriendsEvent.class),
            new SubscriberMethodInfo("onReviveCard", com.dalvebex.tongzhuogame.ui.start_battle.ReviveCardEvent.class),
        }));

        // The order of entries within an array has no effect on delivery order. That is set by
        // priority and then by registration order. Here five handlers run on the main thread and
        // two, onVoiceChatEvent and snatchRedenvelop, on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveFollowingState", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScoketConnectSuccessEvent", com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLiveViewerEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecommendRoomEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.EmptyIaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUsersSpeakEvent", com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVoiceChatEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord.class),
            new SubscriberMethodInfo("snatchRedenvelop", com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.RedEnvelopeSnatchEvent.class),
        }));

        // UserSettingEvent goes to onUpdateUserSettingEvent in three presenter classes: this one,
        // ConversationPresenter and ChatImPresenter. Each runs on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.im_conversation_messages.ImConversationPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateUserSettingEvent", com.dalvebex.tongzhuogame.ui.im_conversation_setting.model.UserSettingEvent.class, ThreadMode.MAIN),
        }));

        // UserInfoHolder is the parameter type that has to match the declared method, so
        // onGroupMemberSelect receives any posted UserInfoHolder on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGroupMemberSelect", com.dalvebex.tongzhuogame.ui.group_setting.model.UserInfoHolder.class, ThreadMode.MAIN),
        }));

        // Two handlers here take TopUpUtils. One post is therefore delivered twice to the same
        // instance: onTopEvent runs at once on the posting thread, and onTopUpSucEvent on the main
        // thread. When posted from the main thread, both run in subscription order.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed.FeedPublishFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTopEvent", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class),
            new SubscriberMethodInfo("onNearPublishEvent", com.dalvebex.tongzhuogame.ui.feed.NearPublishEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAtEvent", com.dalvebex.tongzhuogame.ui.feed.mention.AtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTopUpSucEvent", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChooseTagEvent", com.dalvebex.tongzhuogame.ui.feed.tag.TagInfoHolder.class, ThreadMode.MAIN),
        }));

        // Unlike the other onFinishEvent entries, this one is in MAIN mode, so a GameFinishEvent
        // posted off the main thread is queued here rather than run at once.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFinishEvent", com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent.class, ThreadMode.MAIN),
        }));

        // RefreshGroupListEvent also reaches ShareInnerGroupFragment and FriendFragment, each on
        // the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.group_list.GroupListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshGroupListEvent", com.dalvebex.tongzhuogame.ui.group_list.event.RefreshGroupListEvent.class, ThreadMode.MAIN),
        }));

        // EmptyHolderC also reaches SuperFeedsFragment.onSuperFeedEvent. NearbyFeedsFragment's
        // onSuperFeedEvent takes SuperFeedRefreshEvent instead, so it gets different posts despite
        // the same name.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSuperFeedEvent", com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderC.class, ThreadMode.MAIN),
        }));

        // Both handlers run on the posting thread. This class shares onSendMsg with the other
        // SendMessageEvent subscribers and onFinishEvent with the other GameFinishEvent
        // subscribers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendMsg", com.dalvebex.tongzhuogame.ws.events.SendMessageEvent.class),
            new SubscriberMethodInfo("onFinishEvent", com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent.class),
        }));

        // EmptyIaEvent also reaches onRecommendRoomEvent in PartyGameFragment and
        // VoiceChatFragment, all on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUsersSpeakEvent", com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecommendRoomEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.EmptyIaEvent.class, ThreadMode.MAIN),
        }));

        // All three entries are in two-argument form. screenLiveEvent here has priority 0, so it
        // runs after the priority-2 ScreenLiveEvent handlers. onUsersSpeakEvent runs on the
        // posting thread, unlike the other UsersSpeakEvent handlers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveWolfFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("screenLiveEvent", com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent.class),
            new SubscriberMethodInfo("onSendMsg", com.dalvebex.tongzhuogame.ws.events.SendMessageEvent.class),
            new SubscriberMethodInfo("onUsersSpeakEvent", com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent.class),
        }));

        // The method name differs from the presenters' onDeleteFollower, but the FollowChangeEvent
        // type is the same, so one post reaches both kinds of subscriber.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed_list.StarUserListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshFollowing", com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent.class, ThreadMode.MAIN),
        }));

        // ImageRecallEvent also reaches IMConversationMessagesFragment,
        // AIConversationMessagesFragment and ChatIMConversationFragment, each on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImageRecall", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.ImageRecallEvent.class, ThreadMode.MAIN),
        }));

        // TagTextMatcher is the event type here, so only posts of that type reach onTagClickEvent.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed.VoiceCardListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTagClickEvent", com.dalvebex.tongzhuogame.ui.feed.tag.TagTextMatcher.class, ThreadMode.MAIN),
        }));

        // Priority 1 in MAIN mode. BaseMvpActivity also handles InnerAppNotifyEvent, at priority
        // 0. That puts this handler ahead of BaseMvpActivity's in the subscription list, so it is
        // invoked or queued first for each post.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNotifyEvent", com.dalvebex.tongzhuogame.ui.notify.InnerAppNotifyEvent.class, ThreadMode.MAIN, 1, false),
        }));

        // CloseIMConversationEvent goes to six classes in this table, all on the main thread. One
        // post closes or refreshes each registered instance among them.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCloseIMConversationEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent.class, ThreadMode.MAIN),
        }));

        // FeedInfoHolder also reaches DynamicActFragment and NearbyFeedsFragment, and IntHolder
        // also reaches FollowingFeedsFragment. ChallengeFragment's onFeedNoticeUpdate takes
        // RefreshFeedNoticeEvent instead, so it is fed by different posts.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCurrentTabEvent", com.dalvebex.tongzhuogame.ui.home.FeedInfoHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedNoticeUpdate", com.dalvebex.tongzhuogame.ui.home.IntHolder.class, ThreadMode.MAIN),
        }));

        // This is another view holder subscriber for UsersSpeakEvent, in MAIN mode like most of
        // the others.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceWeatViewHolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUsersSpeakEvent", com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent.class, ThreadMode.MAIN),
        }));

        // SystemMsgEvent reaches onSystemMsgEvent here and in NewHomeCenterFragment and
        // LiveTabFragment. Other classes in this table use the same method name with other event
        // types.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeContainerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSystemMsgEvent", com.dalvebex.tongzhuogame.ui.home.holders.SystemMsgEvent.class, ThreadMode.MAIN),
        }));

        // onFeedEvent runs on the main thread. The two relation and impression handlers are in
        // two-argument form and run on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.profile.ProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeedEvent", com.dalvebex.tongzhuogame.ui.feed_list.model.FeedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRelationshipUpdate", com.dalvebex.tongzhuogame.ui.intimacy.RelationChangedEvent.class),
            new SubscriberMethodInfo("onImpressionUpdate", com.dalvebex.tongzhuogame.ui.profile.UserIdWrapper.class),
        }));

        // MarriageInfo, a model type, is used directly as an event. Any MarriageInfo object posted
        // on the bus reaches onEditMarriageResult.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEditMarriageResult", com.dalvebex.model.user_info.types.MarriageInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSubscribeSelfUpdateParam", com.dalvebex.tongzhuogame.ui.edit_profile.entity.SelfUpdateParamEvent.class, ThreadMode.MAIN),
        }));

        // onShowToGameTipEvent takes String in POSTING mode. Every String posted, whatever its
        // source, reaches it synchronously, along with the other String handlers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveVoiceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("screenLiveEvent", com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent.class),
            new SubscriberMethodInfo("onShowToGameTipEvent", String.class),
        }));

        // TagTextHolder also reaches HomeFragment.updateFeedNewCount. Both run on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.FeedTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSystemMsgEvent", com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderD.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabClick", com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshFeedNew", com.dalvebex.tongzhuogame.ui.feed.tag.TagTextHolder.class, ThreadMode.MAIN),
        }));

        // RefreshGoldEvent also reaches refreshGold in NewHomeCenterFragment and HomeGameFragment.
        // DynamicActFragment's refreshGold takes String instead and never receives a
        // RefreshGoldEvent.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.DanmuStyleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshEvent", com.dalvebex.tongzhuogame.ui.dynamic.RefreshGoldEvent.class, ThreadMode.MAIN),
        }));

        // TurnState goes to five classes. VoiceChatFragment's handler runs on the posting thread,
        // and the rest run on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshConversations", com.dalvebex.tongzhuogame.ui.home.holders.TurnState.class, ThreadMode.MAIN),
        }));

        // onTopUpSuc runs on the posting thread and onLoginSuccessEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTopUpSuc", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class),
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
        }));

        // BloodyBattleNoticeFragment handles only NewFriendsEvent, in POSTING mode.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleNoticeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewFriend", com.dalvebex.tongzhuogame.push.NewFriendsEvent.class),
        }));

        // FriendPresenter carries the same name and type as FollowingPresenter and
        // FollowerPresenter, so each registered presenter instance receives the same
        // FollowChangeEvent post.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.relationship.FriendPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteFollower", com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent.class, ThreadMode.MAIN),
        }));

        // FamilySettingFragment is one of the eight onUpdateGroupEvent subscribers for
        // GroupMessage.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.group_setting.FamilySettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage.class, ThreadMode.MAIN),
        }));

        // ShareInnerGroupFragment shares its RefreshGroupListEvent handler with GroupListFragment
        // and FriendFragment.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshGroupListEvent", com.dalvebex.tongzhuogame.ui.group_list.event.RefreshGroupListEvent.class, ThreadMode.MAIN),
        }));

        // DiscussionGroupFragment handles only LoginSuccessEvent, on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.discussion_group.hot.DiscussionGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
        }));

        // A dialog widget subscribes here. BindPhoneMarker posts reach onYzhEvent on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.utils.widget.YzhDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onYzhEvent", com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneMarker.class),
        }));

        // TopUpUtils reaches this class only through onTopEvent, which runs on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed.FeedFrameListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTopEvent", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class),
        }));

        // FamilyMemberActivity is one of the six onCloseIMConversationEvent subscribers, all in
        // MAIN mode.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCloseIMConversationEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent.class, ThreadMode.MAIN),
        }));

        // CountHolder also reaches onRefreshData in ShareInnerFriendFragment, FriendFragment and
        // SelectFriendFragment, all on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_detail.SelectCPFriendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshData", com.dalvebex.tongzhuogame.ui.home.holders.CountHolder.class, ThreadMode.MAIN),
        }));

        // LocationChangedEvent also reaches LocationOpsHolder. LocationErrorEvent also reaches
        // HomeFragment.onLocationErrorEvent, all on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.setting.SettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationChanged", com.dalvebex.tongzhuogame.utils.location.LocationChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLocationError", com.dalvebex.tongzhuogame.utils.location.LocationErrorEvent.class, ThreadMode.MAIN),
        }));

        // LiveMessageEvent goes to onMessageEvent in five classes of this table: two widget views
        // and three gift dialogs. All run on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.utils.widget.live.BatterItemView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent.class, ThreadMode.MAIN),
        }));

        // StartBattleFragment's onGameResult has priority 0 in MAIN mode, behind the priority-1
        // GameResultEvent handlers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.start_battle.StartBattleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.MAIN),
        }));

        // GameChatGiftDialog is one of the five onMessageEvent subscribers for LiveMessageEvent.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.party_game.dialog.GameChatGiftDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent.class, ThreadMode.MAIN),
        }));

        // Both entries use the two-argument form, so filter and match-count events run on
        // whichever thread posted them.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.match_game.MatchFirstFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterEvent", com.dalvebex.tongzhuogame.ui.home.dialog.MatchFilterEvent.class),
            new SubscriberMethodInfo("onMatchTimesEvent", com.dalvebex.tongzhuogame.ui.match_game.mode.MatchEvent.class),
        }));

        // refreshGold here takes String, so any posted String reaches it on the main thread.
        // onTopUpSuc and onWithDrawalSuc run on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCurrentTabEvent", com.dalvebex.tongzhuogame.ui.home.FeedInfoHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTopUpSuc", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class),
            new SubscriberMethodInfo("onWithDrawalSuc", com.dalvebex.tongzhuogame.ui.withdrawal.event.WithdrawalSuccessEvent.class),
            new SubscriberMethodInfo("refreshGold", String.class, ThreadMode.MAIN),
        }));

        // PlayDouDiZhuActivity's onFinishEvent runs on the posting thread, like most
        // GameFinishEvent handlers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFinishEvent", com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent.class),
        }));

        // Six of these eight name and type pairs also appear in NewHomeCenterFragment.
        // onSystemMsgEvent is an exception: here it takes EmptyHolderD rather than SystemMsgEvent,
        // so it receives different posts. Three entries, onTopUpSuc, onVoiceChatEvent and
        // onGameSelectEvent, run on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.HomeGameFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSystemMsgEvent", com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderD.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScoketConnectSuccessEvent", com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTopUpSuc", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class),
            new SubscriberMethodInfo("onVoiceChatEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord.class),
            new SubscriberMethodInfo("refreshGold", com.dalvebex.tongzhuogame.ui.dynamic.RefreshGoldEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGameSelectEvent", com.dalvebex.tongzhuogame.ui.home.TextHolder.class),
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabChangeTips", com.dalvebex.tongzhuogame.ui.home.IntBox.class, ThreadMode.MAIN),
        }));

        // onReceiveTokenErrorEvent is in MAIN mode like BaseMvpActivity's. The other three run on
        // the posting thread, and screenLiveEvent at priority 0 comes after the priority-2
        // handlers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveTokenErrorEvent", com.dalvebex.common.utils.net.TokenErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("screenLiveEvent", com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent.class),
            new SubscriberMethodInfo("snatchRedenvelop", com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.RedEnvelopeSnatchEvent.class),
            new SubscriberMethodInfo("onSendMsg", com.dalvebex.tongzhuogame.ws.events.SendMessageEvent.class),
        }));

        // VoiceRecognizeEvent is handled only by this view holder among the classes in this table.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.viewholder.GuessWordViewHolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVoiceRecognizeEvent", com.dalvebex.tongzhuogame.ui.live.VoiceRecognizeEvent.class, ThreadMode.MAIN),
        }));

        // UpdateRemarkEvent also reaches OtherProfileFragment and ChallengeFragment, each on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.im_conversation_setting.IMSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateRemarkEvent", com.dalvebex.tongzhuogame.ui.profile_setting.event.UpdateRemarkEvent.class, ThreadMode.MAIN),
        }));

        // Three handlers here run on the posting thread and two on the main thread.
        // onRelationEvent takes the same FollowChangeEvent the relationship presenters use.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.profile.OtherProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRelationUpdateEvent", com.dalvebex.tongzhuogame.ui.profile.UserIdHolder.class),
            new SubscriberMethodInfo("onRelationEvent", com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent.class),
            new SubscriberMethodInfo("onNewFriend", com.dalvebex.tongzhuogame.push.NewFriendsEvent.class),
            new SubscriberMethodInfo("onUpdateRemarkEvent", com.dalvebex.tongzhuogame.ui.profile_setting.event.UpdateRemarkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("friendStatusUpdate", com.dalvebex.tongzhuogame.ui.profile.model.FriendStatus.class, ThreadMode.MAIN),
        }));

        // The subscriber class lives in another package. The map is keyed by Class object, so
        // package does not matter. This handler runs on the posting thread, while the
        // GroupSettingModule handlers in IMConversationMessagesFragment and
        // ChatIMConversationFragment run on the main thread.
        putIndex(new SimpleSubscriberInfo(app.chat.call.IMNotifier.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNoPushGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule.class),
        }));

        // GroupSettingFragment handles GroupMessage posts on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage.class, ThreadMode.MAIN),
        }));

        // BatterMenuView is another view among the LiveMessageEvent subscribers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.utils.widget.live.BatterMenuView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent.class, ThreadMode.MAIN),
        }));

        // ShareInnerFriendFragment is one of the four onRefreshData handlers for CountHolder.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFriendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshData", com.dalvebex.tongzhuogame.ui.home.holders.CountHolder.class, ThreadMode.MAIN),
        }));

        // EventStub also reaches MyInfoFragment.onDecorationUpdate, both on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.profile.MyProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDecorationUpdate", com.dalvebex.tongzhuogame.ui.dynamic.event.EventStub.class, ThreadMode.MAIN),
        }));

        // GroupSettingActivity is one of the six CloseIMConversationEvent subscribers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCloseIMConversationEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent.class, ThreadMode.MAIN),
        }));

        // RecommendGameEvent also reaches BaseGameResultFragment, both on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_detail.SingleGameResultFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRecommendGameEvent", com.dalvebex.tongzhuogame.ui.game_detail.lobby.RecommendGameEvent.class),
        }));

        // onGameResult has priority 1 in POSTING mode. It runs synchronously on the posting thread
        // before any priority-0 GameResultEvent handler is invoked or queued. onDouDiZhuResult and
        // onNeedFinished stay on the main thread at priority 0.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailControllerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.POSTING, 1, false),
            new SubscriberMethodInfo("onDouDiZhuResult", com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event.DouDiZhuResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNeedFinished", com.dalvebex.tongzhuogame.ui.game_detail.lobby.NeedFinishedEvent.class, ThreadMode.MAIN),
        }));

        // SuperFeedsFragment takes EmptyHolderC and TabClickEvent, both on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSuperFeedEvent", com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderC.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabClick", com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent.class, ThreadMode.MAIN),
        }));

        // WebSocketConnectSuccessEvent reaches five classes in this table, all on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.video.MoviePlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScoketConnectSuccessEvent", com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent.class, ThreadMode.MAIN),
        }));

        // onFeedNoticeUpdate here takes RefreshFeedNoticeEvent. TagFeedsFragment and
        // FollowingFeedsFragment use the same name with IntHolder, so the posts that reach each
        // differ.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeedNoticeUpdate", com.dalvebex.model.feed_notice.RefreshFeedNoticeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("listenGreetEvent", com.dalvebex.tongzhuogame.ui.home.holders.ChallengeSelection.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateRemarkEvent", com.dalvebex.tongzhuogame.ui.profile_setting.event.UpdateRemarkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshConversations", com.dalvebex.tongzhuogame.ui.home.holders.TurnState.class, ThreadMode.MAIN),
        }));

        // This is the third class with priority-1 POSTING onGameResult. Among the priority-1
        // entries, registration order decides which runs first.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleShowGameFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.POSTING, 1, false),
        }));

        // CircleOfFriendsFragment shares FeedEvent with ProfileFragment.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed_list.CircleOfFriendsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeedEvent", com.dalvebex.tongzhuogame.ui.feed_list.model.FeedEvent.class, ThreadMode.MAIN),
        }));

        // onGameResult runs on the main thread at priority 0. screenLiveEvent runs on the posting
        // thread at priority 0.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveStartFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("screenLiveEvent", com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent.class),
        }));

        // onStartGame has no thread mode, so GameLaunchedEvent is handled on the posting thread.
        // onGameResult, at priority 1 and POSTING, runs ahead of the priority-0 subscribers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGameCancel", com.dalvebex.tongzhuogame.ui.play_game.event.GameCancelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartGame", com.dalvebex.tongzhuogame.ui.play_game.launch.GameLaunchedEvent.class),
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.POSTING, 1, false),
            new SubscriberMethodInfo("onDouDiZhuResult", com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event.DouDiZhuResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNeedFinished", com.dalvebex.tongzhuogame.ui.game_detail.lobby.NeedFinishedEvent.class, ThreadMode.MAIN),
        }));

        // DiscussionGroupEvent runs here on the main thread, but HomeFragment's onDiscussionEvent
        // runs it on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDiscussionGroupEvent", com.dalvebex.tongzhuogame.ui.discussion_group_detail.event.DiscussionGroupEvent.class, ThreadMode.MAIN),
        }));

        // onSuperFeedEvent here takes SuperFeedRefreshEvent, not the EmptyHolderC used by
        // SuperFeedsFragment and SuperFeedsListFragment.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed_list.NearbyFeedsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTabClick", com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSuperFeedEvent", com.dalvebex.tongzhuogame.ui.home.holders.SuperFeedRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCurrentTabEvent", com.dalvebex.tongzhuogame.ui.home.FeedInfoHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
        }));

        // NewChatGiftDialog is one of the five onMessageEvent subscribers for LiveMessageEvent.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.NewChatGiftDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent.class, ThreadMode.MAIN),
        }));

        // GroupMembersFragment is one of the eight onUpdateGroupEvent subscribers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage.class, ThreadMode.MAIN),
        }));

        // GameDetailActivity's onFinishEvent runs on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFinishEvent", com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent.class),
        }));


        // ChatGiftDialog is the last of the five LiveMessageEvent subscribers in this table.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent.class, ThreadMode.MAIN),
        }));

        // Fourteen handlers. Only onStartGame runs on the posting thread. onFriednStart takes
        // String, so every posted String reaches it. CallerHolder and RelationshipEndEvent are
        // nested classes, and the parameter of the declared method must be exactly that nested
        // type for the lookup to succeed.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGameCancel", com.dalvebex.tongzhuogame.ui.play_game.event.GameCancelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartGame", com.dalvebex.tongzhuogame.ui.play_game.launch.GameLaunchedEvent.class),
            new SubscriberMethodInfo("onFriednStart", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveImInComing", app.chat.call.IncomingCallManager.CallerHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEndCallEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.EndCallEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRelationshiEnd", com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent.RelationshipEndEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNoPushGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCloseIMConversationEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDouDiZhuResult", com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event.DouDiZhuResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBackpackGiftEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.BackpackGiftEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageRecall", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.ImageRecallEvent.class, ThreadMode.MAIN),
        }));

        // FollowingFeedsFragment shares IntHolder with TagFeedsFragment and FollowChangeEvent with
        // StarUserListFragment.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed_list.FollowingFeedsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeedNoticeUpdate", com.dalvebex.tongzhuogame.ui.home.IntHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabClick", com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshFollowing", com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccessEvent", com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Both handlers run on the posting thread. FlagState reaches only shareDone among the
        // classes in this table.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.play_game.PlayGameFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("shareDone", com.dalvebex.tongzhuogame.ui.share_inner.FlagState.class),
            new SubscriberMethodInfo("onTopUpSuc", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class),
        }));

        // This list repeats nine of IMConversationMessagesFragment's name and type pairs. It omits
        // onGameCancel, onEndCallEvent, onNoPushGroupEvent, onBackpackGiftEvent and
        // onImageRecall's neighbours aside from onImageRecall itself. Each pair must still match a
        // method declared in this class.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGameResult", com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartGame", com.dalvebex.tongzhuogame.ui.play_game.launch.GameLaunchedEvent.class),
            new SubscriberMethodInfo("onFriednStart", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveImInComing", app.chat.call.IncomingCallManager.CallerHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRelationshiEnd", com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent.RelationshipEndEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCloseIMConversationEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDouDiZhuResult", com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event.DouDiZhuResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageRecall", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.ImageRecallEvent.class, ThreadMode.MAIN),
        }));

        // onRefreshUnreadCount here takes TurnState in POSTING mode, while HomeFragment's
        // TurnState overload is in MAIN mode. The same post runs here on the poster's thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVoiceChatEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord.class),
            new SubscriberMethodInfo("onLiveViewerEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecommendRoomEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.EmptyIaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUsersSpeakEvent", com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshUnreadCount", com.dalvebex.tongzhuogame.ui.home.holders.TurnState.class),
        }));

        // ConversationPresenter is one of three presenter subscribers for UserSettingEvent.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateUserSettingEvent", com.dalvebex.tongzhuogame.ui.im_conversation_setting.model.UserSettingEvent.class, ThreadMode.MAIN),
        }));

        // AIConversationFragment handles TurnState on the main thread, the same as
        // GreetConversationFragment and ChallengeFragment.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshConversations", com.dalvebex.tongzhuogame.ui.home.holders.TurnState.class, ThreadMode.MAIN),
        }));

        // ChatImPresenter is the third UserSettingEvent presenter.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.chat_im.ChatImPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateUserSettingEvent", com.dalvebex.tongzhuogame.ui.im_conversation_setting.model.UserSettingEvent.class, ThreadMode.MAIN),
        }));

        // onRecommendGameEvent and onNewFriend run on the posting thread. onRematch runs on the
        // main thread. LiveBaseGameResultFragment lists onNewFriend and onRematch too, but not
        // onRecommendGameEvent.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_detail.BaseGameResultFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRecommendGameEvent", com.dalvebex.tongzhuogame.ui.game_detail.lobby.RecommendGameEvent.class),
            new SubscriberMethodInfo("onNewFriend", com.dalvebex.tongzhuogame.push.NewFriendsEvent.class),
            new SubscriberMethodInfo("onRematch", com.dalvebex.tongzhuogame.ui.game_detail.lobby.RematchEvent.class, ThreadMode.MAIN),
        }));

        // TouchHolder reaches only onVoiceInputEvent among the classes in this table, on the main
        // thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.home.dialog.SendVoiceDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVoiceInputEvent", com.dalvebex.tongzhuogame.ui.home.holders.TouchHolder.class, ThreadMode.MAIN),
        }));

        // FollowerPresenter is the third presenter taking FollowChangeEvent through
        // onDeleteFollower.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.relationship.FollowerPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteFollower", com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent.class, ThreadMode.MAIN),
        }));

        // A service subscribes here. onSendMsg and onStopEvent run on the posting thread.
        // onCheckDanmuServer is the only one in MAIN mode.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ws.WebSocketService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendMsg", com.dalvebex.tongzhuogame.ws.events.SendMessageEvent.class),
            new SubscriberMethodInfo("onCheckDanmuServer", com.dalvebex.tongzhuogame.ws.events.CheckDanmuServerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStopEvent", com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent.class),
        }));

        // FriendFragment takes both CountHolder and RefreshGroupListEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.relationship.FriendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshData", com.dalvebex.tongzhuogame.ui.home.holders.CountHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshGroupListEvent", com.dalvebex.tongzhuogame.ui.group_list.event.RefreshGroupListEvent.class, ThreadMode.MAIN),
        }));

        // onSystemMsgEvent here takes UnreadMessageEvent, a third event type used under that
        // method name in this table.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.my_info.MyInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTeenagerModeEvent", com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSystemMsgEvent", com.dalvebex.tongzhuogame.ui.home.holders.UnreadMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDecorationUpdate", com.dalvebex.tongzhuogame.ui.dynamic.event.EventStub.class, ThreadMode.MAIN),
        }));

        // This is the last of the four priority-2 ScreenLiveEvent handlers, run synchronously on
        // the posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.LiveHolderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("screenLiveEvent", com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent.class, ThreadMode.POSTING, 2, false),
        }));

        // onTopUpSuc runs on the posting thread, like the other TopUpUtils handlers without a
        // thread mode.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTopUpSuc", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class),
        }));

        // RenameCardDialog takes TopUpUtils through onTopEvent, in POSTING mode.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.edit_profile.RenameCardDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTopEvent", com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils.class),
        }));

        // WithdrawalSuccessEvent also reaches DynamicActFragment.onWithDrawalSuc, both on the
        // posting thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshPoints", com.dalvebex.tongzhuogame.ui.withdrawal.event.WithdrawalSuccessEvent.class),
        }));

        // LocationOpsHolder shares LocationChangedEvent with SettingFragment.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.im_conversation_messages.LocationOpsHolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationChanged", com.dalvebex.tongzhuogame.utils.location.LocationChangedEvent.class, ThreadMode.MAIN),
        }));

        // Six of IMConversationMessagesFragment's pairs reappear here, all in MAIN mode, including
        // the String onFriednStart handler.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMConversationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFriednStart", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRelationshiEnd", com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent.RelationshipEndEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNoPushGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCloseIMConversationEvent", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageRecall", com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.ImageRecallEvent.class, ThreadMode.MAIN),
        }));

        // LivePartyThemeInfo, a model type, is the event here, delivered on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveCreateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onThemeSelected", com.dalvebex.model.game_live.LivePartyThemeInfo.class, ThreadMode.MAIN),
        }));

        // Both handlers are shared with BaseGameResultFragment, but recommendation events are not
        // listed for this class.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.game_detail.live.LiveBaseGameResultFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNewFriend", com.dalvebex.tongzhuogame.push.NewFriendsEvent.class),
            new SubscriberMethodInfo("onRematch", com.dalvebex.tongzhuogame.ui.game_detail.lobby.RematchEvent.class, ThreadMode.MAIN),
        }));

        // SelectFriendFragment is the fourth onRefreshData handler for CountHolder.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshData", com.dalvebex.tongzhuogame.ui.home.holders.CountHolder.class, ThreadMode.MAIN),
        }));

        // onVoiceChatEvent runs on the posting thread, and the other two on the main thread.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLiveViewerEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUsersSpeakEvent", com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVoiceChatEvent", com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord.class),
        }));

        // GroupIntroctionMembersFragment is the last of the eight GroupMessage subscribers.
        putIndex(new SimpleSubscriberInfo(com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroctionMembersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateGroupEvent", com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Takes the map key from the info object itself, so the key always matches the class that info
     * describes. It is private and called only from the static initializer above.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this with a subscriber's class and, while walking superclasses, with each
     * superclass in turn. Only an exact Class match finds an entry.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class missing from the map, including any subclass not listed itself, yields null
        // here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the lookup result unchanged. Null tells EventBus that this index
        // has nothing for the class.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
