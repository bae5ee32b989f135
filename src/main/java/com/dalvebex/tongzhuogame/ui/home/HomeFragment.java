/*
 * Runs the app's home screen: a fragment that owns the bottom-bar holder and its pager, and acts
 * as the view half of a presenter pair. During bindViews it builds the holder, picks the first tab
 * from the arguments, starts the presenter's startup loads through the host activity's
 * SafeActionHandler, and starts a repeating timer that asks the presenter for tip bubbles.
 * Presenter results come back through the HomeMainView callbacks, which open screens, set badges
 * or save settings. EventBus handlers on the main thread change tabs, unread counts and the tip
 * bubble, and static fields keep activity and star data shared by all instances.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daasuu.bl.BubbleLayout;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.system.DeviceUtil;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.HomeDialogData;
import com.dalvebex.model.common.LiveConfig;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.common.RedenvelopTipInfo;
import com.dalvebex.model.common.TabFindingInfo;
import com.dalvebex.model.common.YesterdayStarUser;
import com.dalvebex.model.feed_notice.RefreshFeedNoticeEvent;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.types.MyselfSetting;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.push.launcherbadgenumber.LauncherBadgeManager;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneActivity;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneExitEvent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.event.DiscussionGroupEvent;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.feed.tag.TagTextHolder;
import com.dalvebex.tongzhuogame.ui.home.dialog.ActWindowDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.CaptchaActivity;
import com.dalvebex.tongzhuogame.ui.home.holders.CounterHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.DismissRedEnvelopEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.NameHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.OpenMyLocationEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.views.HomeMainPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeMainView;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.ui.notify.InnerAppNotifyEvent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModeTipsDialog;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.ScreenshotEvent;
import com.dalvebex.tongzhuogame.utils.cache.PartyGameDownloader;
import com.dalvebex.tongzhuogame.utils.location.LocationErrorEvent;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.location.UploadLocationEvent;

import com.tbruyelle.rxpermissions.RxPermissions;

import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

/**
 * The presenter is not created by the base class here: initView pulls it from the injected
 * FeedComponent, so it exists only after initView has run.
 */
public class HomeFragment extends BaseFragment<HomeMainView, HomeMainPresenter> implements HomeMainView {
    /**
     * Built in bindViews and then used by almost every event handler, callback and lifecycle
     * method below.
     */
    private BottomBarHolder bottomBarHolder;

    @Inject
    Resources resources;
    @Inject
    LocationProvider locationManager;
    @Inject
    DeepLinkRouter linkRouter;
    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    CommonApi commonApi;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mAvatarContainer)
    RelativeLayout mAvatarContainer;

    @BindView(R.id.mTitle)
    TextView mTitle;

    @BindView(R.id.mRedEnvelopes)
    BubbleLayout mRedEnvelopes;


    private boolean loaded;
    /**
     * Set only when location permission is granted in onOpenMyLocationEvent. The location error
     * and upload handlers check it, so only the flow that showed the progress indicator stops it.
     */
    private boolean locating;

    /**
     * Restored from the FOLLOWING_FEED_UNREAD preference in bindViews, raised by TagTextHolder
     * events and reset to 0 when tab 4 is clicked. showTabFinding also skips feed tips while it is
     * 0.
     */
    private int newFeedCount; // 新 Feed 的数量

    /**
     * Read from the arguments in onCreate. runStartupTasks passes it to presenter.scheduleCheck
     * unless it equals -1.
     */
    long collaborationUid;//需要协同打开的uid
    boolean checkClawDollInvitation;
    /**
     * Set in onAttach only when the host activity implements SafeActionHandler, and set back to
     * null in releaseHolders. Startup tasks, unread reloads and dialog link clicks all go through
     * it.
     */
    private SafeActionHandler activityCallback;//强制运行对象
    String gotoType;
    /**
     * Static, so the value outlives this instance and a recreated fragment. Other classes read it
     * through the static getter, and saveOperationalActivities can replace it.
     */
    private static OperationalActivities operationalActivities;//临时存储运营活动数据
    private static YesterdayStarUser yesterdayStarUser;
    int defaultPage;
    String scheme;

    /**
     * Puts only the uid in the arguments. onCreate then reads the other keys as their defaults:
     * false, null and 0.
     */
    public static HomeFragment newInstanceWithCollaborationUid(long collaborationUid) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("checkCollaborationUid", collaborationUid);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Only the goto type is set. bindViews maps two known values of it to a starting tab, and
     * runStartupTasks passes any non-empty value to updateBotStyle.
     */
    public static HomeFragment newInstanceWithGotoType(String gotoType) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mGotoType", gotoType);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * The scheme is either the special live-list value, which forces tab 0, or a deep link that
     * bindViews routes through skipToUrl.
     */
    public static HomeFragment newInstanceWithScheme(int defaultPage, String scheme) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mScheme", scheme);
        bundle.putInt("mDefaultPage", defaultPage);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement SafeActionHandler leaves the field null.
        if (activity instanceof SafeActionHandler) {
            this.activityCallback = (SafeActionHandler) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments every field keeps its Java default: uid 0, flag false, strings null
        // and page 0.
        if (arguments == null) {
            return;
        }
        // Bundle.getLong returns 0 when the key is absent, so the factories that skip this key
        // produce a uid of 0, not -1.
        collaborationUid = arguments.getLong("checkCollaborationUid");
        checkClawDollInvitation = arguments.getBoolean("checkClawDollInvitation");
        gotoType = arguments.getString("mGotoType");
        scheme = arguments.getString("mScheme");
        defaultPage = arguments.getInt("mDefaultPage");
    }

    /**
     * Packs all five startup values under the same keys that onCreate reads back.
     */
    public static HomeFragment newInstance(long collaborationUid, boolean checkClawDollInvitation, String gotoType, int defaultPage, String scheme) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putLong("checkCollaborationUid", collaborationUid);
        args.putBoolean("checkClawDollInvitation", checkClawDollInvitation);
        args.putString("mGotoType", gotoType);
        args.putString("mScheme", scheme);
        args.putInt("mDefaultPage", defaultPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentTab(final StateHolder stateHolder) {
        if (isResumed()) {
            bottomBarHolder.setCurrentTab(stateHolder.getState());
        } else {
            addSubscription(lifecycle().takeFirst(event -> FragmentEvent.RESUME == event)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> bottomBarHolder.setCurrentTab(stateHolder.getState()), RxUtils.IgnoreErrorProcessor));
        }

    }

    @Subscribe
    public void onRefreshUnreadEvent(NameHolder nameHolder) {
        presenter.loadUnreadCount();
    }

    @Subscribe
    public void onDiscussionEvent(DiscussionGroupEvent event) {
        // Only events whose isThird() is true set the badge value of 8 on the bottom bar.
        if (event.isThird()) {
            bottomBarHolder.setTabBadge(8);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFeedNewCount(TagTextHolder tagTextHolder) {
        if (bottomBarHolder.isFeedTabAtTop()) {
            newFeedCount++;
        } else {
            if (!TextUtils.isEmpty(tagTextHolder.getText())) {
                newFeedCount++;
                bottomBarHolder.onBottomTabChanged(newFeedCount);
            } else {
                bottomBarHolder.onBottomTabChanged(newFeedCount);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFeedNoticeCount(RefreshFeedNoticeEvent event) {
        presenter.loadUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListenerTabChanged(CounterHolder counterHolder) {
        // Counter values 0 and 2 hide the tip bubble. INVISIBLE keeps its layout space, so the
        // bubble can be shown again without a relayout.
        if ((counterHolder.getCounter() == 0 || counterHolder.getCounter() == 2)
                && mRedEnvelopes.getVisibility() == View.VISIBLE) {
            mRedEnvelopes.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDissmissEvent(DismissRedEnvelopEvent dissmissEvent) {
        if (mRedEnvelopes.getVisibility() == View.VISIBLE) {
            mRedEnvelopes.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabClick(TabClickEvent event) {
        // Clicking tab 4 clears the new-feed count and its badge.
        if (event.getTab() == 4) {
            newFeedCount = 0;
            bottomBarHolder.onBottomTabChanged(newFeedCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUnreadCount(String msg) {
        if ("REFRESH_HOME_UNREAD_COUNT".equals(msg)) {
            presenter.loadUnreadCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollaborationEvent(String action) {
        if (action.equals("big_top_notify_collaboration_uid")) {
            // The stored uid is reset to 0 before the check is scheduled, so a repeated event for
            // the same value does nothing.
            long collaborationUid = PreferenceUtils.getLong("big_top_notify_collaboration_uid", 0L);
            if (collaborationUid > 0) {
                PreferenceUtils.putLong("big_top_notify_collaboration_uid", 0L);
                presenter.scheduleCheck(collaborationUid);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUnreadCount(TurnState turnState) {
        // Only the start state of a TurnState reloads the unread count.
        if (TurnState.isStart(turnState)) {
            presenter.loadUnreadCount();
        }
    }

    @Override
    protected void initView() {
        FeedComponent feedComponent = getComponent(FeedComponent.class);
        feedComponent.inject(this);
        presenter = feedComponent.getHomeLivePresenter();
    }


    @Override
    protected void releaseHolders() {
        // The callback is dropped together with the holders, so the host activity is not kept past
        // this point.
        super.releaseHolders();
        this.activityCallback = null;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        // On API levels above P, when a navigation bar is shown and has a positive height, the
        // root gets a bottom margin of that height. This only happens if its layout params support
        // margins.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!DeviceUtil.isNavigationBarHidden(getContext())) {
                int h = DisplayUtils.getNavigationBarHeight(getContext());
                if (h > 0) {
                    ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, h);
                    }
                }
            }
        }

        bottomBarHolder = new BottomBarHolder(rootView, getChildFragmentManager(), getActivity(), eventBus);
        addHolder(bottomBarHolder);
        // A known gotoType overrides the argument page: feed square becomes 2 and game list
        // becomes 1. A page of 0 leaves the holder's own initial tab unchanged.
        if ("big_top_notify_feed_square".equals(gotoType)) {
            defaultPage = 2;
        } else if ("big_top_notify_game_list".equals(gotoType)) {
            defaultPage = 1;
        }
        if (defaultPage > 0) {
            bottomBarHolder.setCurrentTab(defaultPage);
        }
        // Startup work runs through the host's safeOperate and not directly. onLoginSuccessEvent
        // runs the same tasks again later.
        activityCallback.safeOperate(() -> runStartupTasks());
        presenter.loadLiveConfig();
        presenter.loadTabActivities();
        presenter.loadYesterdayStar();
        presenter.loadTabFinding();
        presenter.loadSplash();
        // Starts the periodic tip polling. Its subscription is added to the fragment's
        // subscriptions alongside the other Rx work here.
        startRedEnvelopTipTimer();
        presenter.checkPermission(getActivity());
        cleanLivePictureCache();//清理之前的壁纸地址
        linkRouter.setLiveApi(screenLiveApi);
        // The live-list scheme forces tab 0. Any other scheme is routed as a deep link, and
        // skipToUrl ignores empty values and logged-out users.
        if ("dalvebex://live_list".equals(scheme)) {
            defaultPage = 0;
            bottomBarHolder.setCurrentTab(defaultPage);
        } else {
            skipToUrl(scheme);
        }
        // Restores the saved following-feed unread count so the badge shows at once, before any
        // TagTextHolder event arrives.
        newFeedCount = PreferenceUtils.getInt("FOLLOWING_FEED_UNREAD", 0);
        bottomBarHolder.onBottomTabChanged(newFeedCount);
        AppLike.setRootView(mViewPager);
    }

    /**
     * Keeps only wallpaper entries that start with "http" in both the list and the single saved
     * value. Example: a list holding a local file path and an http entry keeps only the http
     * entry.
     */
    private void cleanLivePictureCache() {
        List<String> imgList = PreferenceHelper.getStringList("live_select_picture_last");
        // 过滤本地壁纸
        for (Iterator<String> it = imgList.iterator(); it.hasNext(); ) {
            if (!it.next().startsWith("http")) {
                it.remove();
            }
        }
        PreferenceHelper.putStringList("live_select_picture_last", imgList);

        // 过滤单个壁纸
        String s = PreferenceHelper.getString("live_select_picture", "");
        // A single saved value that does not start with "http" is replaced with an empty string.
        if (!s.startsWith("http")) {
            PreferenceHelper.putString("live_select_picture", "");
        }
    }

    /**
     * 定时拉取红包提示
     */
    private void startRedEnvelopTipTimer() {
        // The first tick comes after 5 seconds and then one every 10 seconds. A tick asks for tips
        // only when the pager shows item 1, the user is not live-streaming and no bubble is
        // visible.
        addSubscription(Observable.interval(5L, 10L, TimeUnit.SECONDS).doOnNext(aLong -> {
            if (bottomBarHolder.mViewPager.getCurrentItem() != 1)
                return;

            if (AppLike.isLiver() || mRedEnvelopes.getVisibility() == View.VISIBLE)
                return;

            presenter.getRedenvelopTips();
        }).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    public void checkVersionUpdate() {
        // Asks the server for the latest Android version. An upgrade screen opens only when the
        // returned version_code is greater than the built-in constant 257.
        addSubscription(commonApi.latestVersion("android", "9.0.0.6", "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(info -> {
                    if (257 < info.info().version_code()) {
                        Intent intent = new Intent(getContext(), UpgradeDialogActivity.class);
                        // The whole response is passed to UpgradeDialogActivity. The base_hold
                        // animation is used for both enter and exit of the transition.
                        intent.putExtra("info", info);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.base_hold, R.anim.base_hold);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Public entry point for the host activity. It simply forwards to the bottom-bar holder.
     */
    public void switchTab(int index) {
        bottomBarHolder.setCurrentTab(index);
    }

    @Override
    public void showMySetting(MyselfSetting setting) {
        PreferenceUtils.putInt("SETTING_VOICE", setting.game_voice());
        PreferenceUtils.putBoolean("SETTING_TEENAGER_MODE", setting.user_teenager_mode_open());
        saveLocationSetting(setting);
        presenter.uploadLocation();
    }

    @Override
    public void hideMainEmpty() {

    }

    @Override
    public void hideMainContent() {
        // This view callback shows the teenager-mode tips dialog on the child fragment manager.
        new TeenagerModeTipsDialog().show(getChildFragmentManager(), "TeenagerModeTipsDialog");
    }

    @Override
    public void hideMainLoading() {
        // Opens phone binding only when the user has no phone number and HomeConfig has no token.
        if (TextUtils.isEmpty(AppLike.selfInfo().phone()) && TextUtils.isEmpty(HomeConfig.getToken())) {
            startActivity(new Intent(getContext(), BindPhoneActivity.class));
        }

    }

    @Override
    public void showMainTip() {
    }

    @Override
    public void hideMainTip() {
    }

    @Override
    public void showMainUrl(String url) {
        // The raw url is placed into the open_game_url_formatter string before routing, so the
        // router gets a full game link.
        linkRouter.routeUri(getActivity(), getString(R.string.open_game_url_formatter, url));
    }

    @Override
    public void showMainCount(int count) {
        LauncherBadgeManager.setLauncherBadgeCount(getContext(), count);
        bottomBarHolder.setChatUnreadCount(count);
    }

    @Override
    public void showUserInfo(UserInfoModel model) {
        // Opens a conversation with the returned user. The uid is passed as a string and the final
        // argument is false.
        startActivity(IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf(model.uid()), model.username(), model.avatar_url(), false));
    }

    @Override
    public void showMainTime(long uid) {
        startActivity(ProfileActivity.getInstanse(getContext(), uid, null));
    }

    @Override
    public void showMainText(String text) {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), text));
    }

    @Override
    public void setMainEnabled(boolean isMyRoom) {
        // Accounts flagged by AccountRestrictions are ignored without any message.
        if (!AccountRestrictions.isRestricted(AppLike.selfInfo())) {
            startActivity(BloodyBattleActivity.getInstanse(getContext(), isMyRoom));
        }
    }

    @Override
    public void showMainRoom(RoomInfo roomInfo) {
        // The recommended room is tracked before it is opened, with "default" as the viewer's
        // source.
        AppLike.getTrackManager().trackEvent("dy_recommend_room", StatisticJsonBuilder.idJson(roomInfo.id()));
        startActivity(LiveViewerActivity.newInstance(getContext(), roomInfo.id(), "default"));
    }

    @Override
    public void hideMainRoom(RoomInfo roomInfo) {
        // Status 1 counts as an open room. For the user's own room, the app marks the user as the
        // live streamer and opens the streaming screen with the room info. Other rooms open the
        // viewer with a null source, and any other status shows a toast.
        if (1 == roomInfo.status()) {

            if (AppLike.isMyself(roomInfo.uid())) {
                AppLike.setLiver(true, roomInfo.id());
                Intent intent = new Intent(getContext().getApplicationContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                startActivity(intent);
            } else {
                startActivity(LiveViewerActivity.newInstance(getContext(), roomInfo.id(), null));
            }

        } else {
            ToastUtils.showWarningToast(R.string.live_room_close);
        }
    }

    @Override
    public void showLiveConfig(LiveConfig config) {
        // The party-room game package is downloaded only when PartyGameDownloader reports that
        // this config needs an update.
        if (PartyGameDownloader.getInstance().needsUpdate(getContext(), config)) {
            PartyGameDownloader.getInstance().download(getContext(), config.party_room_config(), null);
        }
    }

    @Override
    public void showMainActivities(OperationalActivities activities) {
        // Writes the shared static field, so every HomeFragment instance and the static getter see
        // the latest activities.
        operationalActivities = activities;
    }

    private void showActWindowDialog(HomeDialogData homeDialogData) {
        ActWindowDialog actWindowDialog = ActWindowDialog.newInstance(homeDialogData);
        // Link clicks in the dialog are routed through safeAction on the host callback, not called
        // directly.
        actWindowDialog.setOnClickCallback(url -> activityCallback.safeAction(() -> linkRouter.routeUri(getActivity(), url)));
        actWindowDialog.show(getChildFragmentManager(), "ActWindowDialog");
    }

    public static OperationalActivities getOperationalActivities() {
        return operationalActivities;
    }

    public static void saveOperationalActivities(OperationalActivities act) {
        operationalActivities = act;
    }

    @Override
    public void showYesterdayStar(YesterdayStarUser yesterdayStarUser) {
        // Stored statically, like the operational activities, for other screens to read through
        // getYesterdayStarUser.
        HomeFragment.yesterdayStarUser = yesterdayStarUser;
    }

    public static YesterdayStarUser getYesterdayStarUser() {
        return yesterdayStarUser;
    }

    private void gotoSetting() {
        PermissionDialogs.openPermissionManager(getContext());
    }

    /**
     * A share_location of 0 turns location off. Any other value turns it on and starts locating
     * only if both fine and coarse permissions are granted. Otherwise it stays off and the
     * presenter switches to tab 0.
     */
    private void saveLocationSetting(MyselfSetting myselfSetting) {
        if (myselfSetting.share_location() == 0) {
            PreferenceUtils.putBoolean("SETTING_LOCATION", false);
        } else {
            if (PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
                PreferenceUtils.putBoolean("SETTING_LOCATION", true);
                locationManager.startLocation();
            } else {
                PreferenceUtils.putBoolean("SETTING_LOCATION", false);
                presenter.switchTab(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        runStartupTasks();
        bottomBarHolder.resetHomeTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationErrorEvent(LocationErrorEvent event) {
        // Reacts only while a location request started here is pending. It stops the progress
        // indicator and sends the user to permission settings.
        if (locating) {
            stopProgress(false);
            locating = false;
            gotoSetting();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadLocationEvent(UploadLocationEvent event) {
        if (locating) {
            // Progress stops with the upload result. The flag is cleared so later upload events
            // from other sources are ignored.
            stopProgress(event.isSuccess());
            locating = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMyLocationEvent(OpenMyLocationEvent event) {
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> {
                    if (isSuccess) {
                        locating = true;
                        showProgress();
                        presenter.switchTab(1);
                    } else {
                        gotoSetting();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenShot(ScreenshotEvent event) {
        presenter.checkPermission(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(BindPhoneExitEvent exitEvent) {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        activityCallback.safeOperate(() -> presenter.loadUnreadCount());
        bottomBarHolder.showRedDot();
        try {
            ActivityLauncher.cancelAllNotifications(getContext());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Hides the red dot that onResume shows, so it is visible only while the fragment is
        // resumed.
        super.onPause();
        bottomBarHolder.hideRedDot();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        // Returns the injected bus. handleBigTopNotify posts its rebuilt notification through this
        // method.
        return eventBus;
    }

    public void skipToUrl(String url) {
        // Does nothing for logged-out users or empty urls. Otherwise the router handles the link
        // with the host activity.
        Timber.d("skipToUrl : " + url);
        if (!AppLike.isLogin()) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            linkRouter.routeUri(getActivity(), url);
        }
    }

    private SimpleDraweeView createAvatarView(String avatarUrl) {
        // Builds a circular avatar 27 dp wide and tall with a 1 dp white border (colour -1) and a
        // 200 ms fade-in. Callers add margins through the returned RelativeLayout params.
        int sizeUrl = DisplayUtils.dpToPx(27);
        SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(sizeUrl, sizeUrl);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(200).build();
        RoundingParams params = new RoundingParams();
        params.setRoundAsCircle(true);
        params.setBorder(-1, DisplayUtils.dpToPx(1));
        hierarchy.setRoundingParams(params);
        draweeView.setHierarchy(hierarchy);
        draweeView.setLayoutParams(lp);
        draweeView.setImageURI(avatarUrl);
        return draweeView;
    }

    @Override
    public void showTabFinding(TabFindingInfo findingInfo) {
        RedenvelopTipInfo redenvelopTipInfo = findingInfo.message();

        if (bottomBarHolder.mViewPager.getCurrentItem() == 0)
            return;

        if (redenvelopTipInfo == null)
            return;
        if ("feed".equals(findingInfo.type()) && newFeedCount == 0) {
            return;

        }
        if (HomeConfig.isFightEnabled()) {
            return;
        }

        AppLike.getTrackManager().trackEvent("red_envelop_tip_show",
                StatisticJsonBuilder.idOptionalReferJson(redenvelopTipInfo.room_id(), findingInfo.type()));

        // Clears the avatars of the previous tip before adding new ones.
        mAvatarContainer.removeAllViews();

        // Exactly three urls are drawn as overlapping avatars. Any other count falls back to the
        // single avatar_url, if it has one.
        if (redenvelopTipInfo.avatar_urls() != null && redenvelopTipInfo.avatar_urls().size() == 3) {

            for (int i = 0; i < redenvelopTipInfo.avatar_urls().size(); i++) {
                SimpleDraweeView avatar = createAvatarView(redenvelopTipInfo.avatar_urls().get(i));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
                // Each avatar is shifted 20 dp to the right of the one before it. For i = 0, 1 and
                // 2 the left margins are 0, 20 and 40 dp, so the 27 dp avatars overlap by 7 dp.
                params.setMargins(DisplayUtils.dpToPx(20) * i, 0, 0, 0);
                mAvatarContainer.addView(avatar);
            }

        } else if (!TextUtils.isEmpty(redenvelopTipInfo.avatar_url())) {
            SimpleDraweeView avatar = createAvatarView(redenvelopTipInfo.avatar_url());
            mAvatarContainer.addView(avatar);
        }


        if (!TextUtils.isEmpty(redenvelopTipInfo.background_color())) {
            try {
                mRedEnvelopes.setBubbleColor(Color.parseColor(redenvelopTipInfo.background_color()));
            } catch (Exception ex) {
            }
        }

        mTitle.setText(redenvelopTipInfo.desc());

        // Tapping hides the bubble. Room-type tips open the room unless a voice chat is running,
        // which shows a toast instead, then go to tab 0 and post CurrentTabEvent(0, 0). Feed tips
        // go to tab 0 and post CurrentTabEvent(1, 2). Each click is tracked.
        mRedEnvelopes.setOnClickListener(view -> {
            mRedEnvelopes.setVisibility(View.INVISIBLE);
            if ("red_envelop".equals(findingInfo.type()) || "room_guide".equals(findingInfo.type()) || "lucky_bag".equals(findingInfo.type())) {
                if (VoiceChatFragment.current() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                } else {
                    startActivity(LiveViewerActivity.newInstance(getContext(), redenvelopTipInfo.room_id(), "default"));
                }

                bottomBarHolder.setCurrentTab(0);
                eventBus.post(new CurrentTabEvent(0, 0));
            } else if ("feed".equals(findingInfo.type())) {
                bottomBarHolder.setCurrentTab(0);
                eventBus.post(new CurrentTabEvent(1, 2));
            }

            AppLike.getTrackManager().trackEvent("red_envelop_tip_click",
                    StatisticJsonBuilder.idOptionalReferJson(redenvelopTipInfo.room_id(), findingInfo.type()));
        });

        // Auto-hide delay: 5 seconds by default, 5 minutes for red_envelop (only the unit changes)
        // and 20 seconds for lucky_bag. Each branch also sets its own bubble and text colours.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        int showDelay = 5;
        if ("red_envelop".equals(findingInfo.type())) {
            timeUnit = TimeUnit.MINUTES;
            mRedEnvelopes.setBubbleColor(Color.parseColor("#FFFF1A6E"));
            mTitle.setTextColor(Color.parseColor("#FFE675"));
        } else if ("lucky_bag".equals(findingInfo.type())) {
            showDelay = 20;
            mRedEnvelopes.setBubbleColor(Color.parseColor("#9a4cff"));
            mTitle.setTextColor(Color.WHITE);
        } else {
            mRedEnvelopes.setBubbleColor(Color.parseColor("#FF66E8"));
            mTitle.setTextColor(Color.WHITE);
        }

        // Schedules the auto-hide. Each call adds its own timer to the fragment's subscriptions.
        addSubscription(Observable.timer(showDelay, timeUnit)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aLong -> {
                    mRedEnvelopes.setVisibility(View.INVISIBLE);
                }, RxUtils.IgnoreErrorProcessor));

        // The bubble is made visible only after its content, listener and timer are all set.
        mRedEnvelopes.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once after the view is bound (through safeOperate) and again on each login event. It
     * starts IM, user, settings, push, token, contacts, live-room, balance, dialog, gift and
     * update loads in this fixed order.
     */
    private void runStartupTasks() {
        // A uid of -1 skips the check. onCreate's default of 0 does not.
        if (collaborationUid != -1) {
            presenter.scheduleCheck(collaborationUid);
        }

        // The invitation flag replays a saved big-top notification, if one exists.
        if (checkClawDollInvitation) {
            handleBigTopNotify();
        }
        if (!TextUtils.isEmpty(gotoType)) {
            presenter.updateBotStyle(gotoType);
        }
        presenter.initIm();
        presenter.loginIm();
        presenter.loadUserInfo();
        presenter.loadMyselfSetting();
        presenter.registerPush();
        presenter.refreshToken();
        presenter.reportActive();
        AppLike.initVip();

        // Contacts are synced only while the refresh_user_remark preference is false.
        if (!PreferenceUtils.getBoolean("refresh_user_remark", false)) {
            presenter.syncContacts();
        }

        presenter.checkLiveRoom();

        presenter.loadCoinBalance();

        // Users flagged by AccountRestrictions.needsVerify are sent to the captcha screen before
        // the home dialog loads.
        if (AccountRestrictions.needsVerify(AppLike.selfInfo())) {
            startActivity(new Intent(getContext(), CaptchaActivity.class));
        }
        presenter.loadHomeDialog();
        presenter.appStart();

        // 下载礼物资源
        presenter.downloadGiftAudio();
        presenter.checkUpdate();
        presenter.loadRoomInfo();
    }

    private boolean isTopActivity() {
        ActivityManager am = (ActivityManager) getContext().getSystemService("activity");
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            if (getActivity().getClass().getName().equals(componentName.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重新发出保存的通知事件，倒计时按剩余秒数计算
     */
    protected void handleBigTopNotify() {
        // Both preference keys are cleared as soon as they are read, so a saved notification is
        // replayed at most once. A time below 1 or an empty event ends the method.
        long eventTime = PreferenceUtils.getLong("big_top_notify_event_time", 0L);
        PreferenceUtils.putLong("big_top_notify_event_time", 0L);
        if (eventTime < 1) {
            return;
        }

        String event = PreferenceUtils.getString("big_top_notify_event", "");
        PreferenceUtils.putString("big_top_notify_event", "");
        if (TextUtils.isEmpty(event)) {
            return;
        }

        // Remaining seconds of a 60-second window. Example: an event saved 20,000 ms ago gives 60
        // - 20000 / 1000 = 40, so the event is posted again with a 40-second countdown. After 60
        // seconds or more nothing is posted.
        int last_second = 60 - (int) (System.currentTimeMillis() - eventTime) / 1000;
        if (last_second > 0) {
            InnerAppNotifyEvent data = gson.fromJson(event, InnerAppNotifyEvent.class);
            InnerAppNotifyEvent item = new InnerAppNotifyEvent(data.content(),
                    data.userId(), data.nickname(), data.avatarUrl(), data.type(),
                    data.roomCode(), data.extraInfo(),
                    60 - (int) (System.currentTimeMillis() - eventTime) / 1000,
                    data.isVip(), data.age(), data.gender(), data.distance());
            getEventBus().post(item);
        }
    }

    @Override
    public void showHomeDialog(HomeDialogData homeDialogData) {
        // Remembers the id of the last dialog shown, so each home dialog id appears once. A new id
        // shows the dialog and replaces the stored one.
        String lastId = PreferenceUtils.getString("ACTIVITY_WINDOW_ID", "");
        if (!TextUtils.equals(homeDialogData.id(), lastId)) {
            showActWindowDialog(homeDialogData);
            PreferenceUtils.putString("ACTIVITY_WINDOW_ID", homeDialogData.id());
        }
    }

    public void setPendingVisibleHint(boolean isVisible) {
        // Forwards the visibility flag to the holder, which turns red-dot dragging on or off.
        bottomBarHolder.setRedDotDragEnabled(isVisible);
    }

}
