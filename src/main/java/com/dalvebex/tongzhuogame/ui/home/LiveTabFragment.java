/*
 * Hosts a two-page home tab, with page 0 handling the user's own live room and page 1 handling
 * feed publishing. Its header shows the user's avatar, a badge, an unread count for one IM
 * conversation and a right button whose label and action follow the selected page. The presenter
 * answers through the HomeLiveCardView callbacks, while EventBus events switch pages, refresh
 * badges and react to tab clicks. currentTab, myRoom and publishTextRes are shared by every path
 * that repaints the button, so it stays consistent. A room-guide countdown loads a guide user only
 * when it fires while the fragment is both resumed and visible; onPause and hiding the fragment
 * cancel it.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.resource.ResourceUris;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.RoomGuideUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishEntryDialog;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveTabAdapter;
import com.dalvebex.tongzhuogame.ui.home.dialog.RoomGuideUserDialog;
import com.dalvebex.tongzhuogame.ui.home.holders.SystemMsgEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.views.HomeLiveCardPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeLiveCardView;
import com.dalvebex.tongzhuogame.ui.live.LiveConfigHolder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModeTipsDialog;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.trello.rxlifecycle.android.FragmentEvent;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class LiveTabFragment extends BaseFragment<HomeLiveCardView, HomeLiveCardPresenter> implements HomeLiveCardView {

    /**
     * Matched in onActivityResult so that image paths picked in Matisse are routed into feed
     * publishing.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mSysHint)
    TextView mSysHint;
    @BindView(R.id.mBadge)
    View mBadge;
    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mRightButton)
    TextView mRightButton;
    @BindView(R.id.mRewardStub)
    ViewStub mRewardStub;

    @Inject
    EventBus eventBus;
    @Inject
    ImConversationApi unreadRepository;
    @Inject
    Gson gson;
    @Inject
    DeepLinkRouter deepLinkRouter;

    private View rewardView;
    private TextView rewardDurationView;
    private SimpleDraweeView rewardIconView;
    private LiveTabAdapter pageAdapter;

    /**
     * Index of the selected pager page, updated in onPageSelected. A value of 0 makes the right
     * button a room action, and any other value makes it a feed-publish action.
     */
    private int currentTab = 0;
    /**
     * Label for the right button on non-zero pages. onTabClick switches it between the two feed
     * strings, and the button background is chosen by comparing it with the super-feed string.
     */
    private int publishTextRes = R.string.super_feed_publish_text;
    /**
     * Room reported by showLiveRoomDetail. When null, the button offers to start a party;
     * otherwise it offers a return to this room.
     */
    private RoomInfo myRoom;
    /**
     * userVisible and resumed must both be true when the guide countdown fires, or no guide user
     * is loaded.
     */
    private boolean userVisible;
    private boolean resumed;
    /**
     * Guards onLazyLoad so the decoration page opens at most once per fragment instance.
     */
    private boolean dynamicShown;

    /**
     * Non-null while a countdown is pending. startRoomGuideTimer checks it, so repeated calls from
     * onResume, bindViews and setUserVisibleHint never stack timers.
     */
    private Subscription countdownSubscription;
    /**
     * Set in onAttach by casting the activity, so the hosting activity must implement
     * SafeActionHandler or attaching throws ClassCastException.
     */
    private SafeActionHandler host;

    /**
     * Handed to both publish-entry dialogs. Choosing an entry there runs the storage check and
     * then the image picker.
     */
    private Action0 publishAction = this::checkStoragePermission;

    /**
     * Always refreshes the my-room state first. Then, unless the app already flags the room guide
     * or a countdown is pending, it schedules one guide load after the configured display
     * duration, or after 20 seconds when no guide config exists.
     */
    private void startRoomGuideTimer() {
        presenter.checkMyLive();
        if (!AppLike.getInstance().isRoomGuide() && countdownSubscription == null) {
            countdownSubscription = Observable.timer(HomeConfig.getRoomGuide() == null ? 20L : HomeConfig.getRoomGuide()
                    .display_duration(), TimeUnit.SECONDS).subscribe(time -> {
                // State is checked again at fire time because the fragment may have been hidden or
                // paused during the delay.
                if (userVisible && resumed) {
                    presenter.loadRoomGuideUser();
                }
            }, RxUtils.IgnoreErrorProcessor);
            addSubscription(countdownSubscription);
        }
    }

    /**
     * Swings the reward icon from +15 to -15 degrees around its centre over 400 ms, accelerating
     * as it goes.
     */
    private void startRewardAnimation() {
        RotateAnimation rotation = new RotateAnimation(15f, -15f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotation.setDuration(400);
        rewardIconView.setAnimation(rotation);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting the same animation 400 ms after each end makes the wobble repeat with
                // a pause between swings instead of looping continuously.
                rewardIconView.postDelayed(() -> rewardIconView.startAnimation(rotation), 400);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rewardIconView.startAnimation(rotation);

    }

    /**
     * Clearing the field even after unsubscribing lets the next startRoomGuideTimer schedule a
     * fresh countdown.
     */
    private void cancelRoomGuideTimer() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        countdownSubscription = null;
    }

    /**
     * Requests write-storage permission through RxPermissions, then opens Matisse for up to nine
     * portrait-locked images in a three-column grid with selection counters. The result comes back
     * to onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    private void pickImagesWithPermission() {
        addSubscription(Observable.just(0)
                .compose(new RxPermissions(getActivity()).ensure(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(9)
                                .spanCount(3)
                                .countable(true)
                                .thumbnailScale(0.85f)
                                .showSingleMediaType(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .capture(false)
                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_CODE_PICK_IMAGE);
                    } else {
                        // When permission is denied, a dialog pointing to system settings is shown
                        // instead of the picker.
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.edit_avatar_request_permission_fail, getChildFragmentManager());
                    }
                }, throwable ->
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(9)
                                .spanCount(3)
                                .countable(true)
                                .thumbnailScale(0.85f)
                                .showSingleMediaType(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .capture(false)
                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_CODE_PICK_IMAGE)));
    }

    /**
     * Logs the entry click with the refer value "follow" and shows the entry dialog in its default
     * mode.
     */
    private void showFollowPublishDialog() {
        AppLike.getTrackManager().trackEvent("feed_post_entry_click", StatisticJsonBuilder.referJson("follow"));
        FeedPublishEntryDialog fragment = new FeedPublishEntryDialog(publishAction);
        fragment.show(getChildFragmentManager(), "FeedPublishEntryDialog");
    }

    /**
     * Same as the follow variant, except that it logs the refer value "nearby" and passes true as
     * the dialog's extra flag.
     */
    private void showNearbyPublishDialog() {
        AppLike.getTrackManager().trackEvent("feed_post_entry_click", StatisticJsonBuilder.referJson("nearby"));
        new FeedPublishEntryDialog(publishAction, true)
                .show(getChildFragmentManager(), "FeedPublishEntryDialog");
    }

    private void openFeedPublish() {
        startActivity(FeedPublishActivity.getIntent(getContext()));
    }

    /**
     * Opens the screen-live activity with a slide-up transition. The cast requires the fragment's
     * context to be an Activity.
     */
    final void setPendingVisibleHint(boolean isNewRoom) {
        Context context = getContext();
        context.startActivity(ScreenLiveActivity.getInstance(isNewRoom));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.base_hold);
    }

    /**
     * Selecting a page stores currentTab, repaints the right button and logs an event for that
     * tab. Only one page on each side of the current one is kept offscreen, and the indicator
     * follows the pager.
     */
    private void initViewPager() {

        pageAdapter = new LiveTabAdapter(getChildFragmentManager());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Page 0 mirrors showLiveRoomDetail's two states. Other pages use publishTextRes;
                // for example, after onTabClick stored feed_publish_text, selecting page 1 shows
                // that text on the pink background.
                if (position == 0) {
                    if (myRoom == null) {
                        mRightButton.setText(R.string.start_party);
                        mRightButton.setBackgroundResource(R.drawable.bt_pink_corner_24_selector);
                    } else {
                        mRightButton.setText(R.string.return_my_room);
                        mRightButton.setBackgroundResource(R.drawable.shape_ff1a6e);
                    }
                } else {
                    mRightButton.setText(publishTextRes);
                    if (publishTextRes == R.string.super_feed_publish_text) {
                        mRightButton.setBackgroundResource(R.drawable.theme_corner_button_selector);
                    } else {
                        mRightButton.setBackgroundResource(R.drawable.bt_pink_corner_24_selector);
                    }
                }

                AppLike.getTrackManager().trackEvent(StatisticJsonBuilder.feedTabEventName(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setAdapter(pageAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mTabIndicator.setViewPager(mViewPager);
    }

    /**
     * Returns false when the feed page is not attached or is not a FeedTabFragment.
     * Sub-position 1 is nearby and 0 is follow.
     */
    private boolean isNearbyTabSelected() {
        // Tag of the feed page created by the pager adapter
        Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:2131363508:1");
        return fragment != null && fragment instanceof FeedTabFragment &&
                ((FeedTabFragment) fragment).newInstance() == 1;
    }

    /**
     * Same lookup as isNearbyTabSelected, but it checks for sub-position 0.
     */
    private boolean isFollowTabSelected() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:2131363508:1");
        return fragment != null && fragment instanceof FeedTabFragment &&
                ((FeedTabFragment) fragment).newInstance() == 0;
    }

    /**
     * Every emission of self info reloads the avatar from AppLike.selfAvatar. Errors are ignored,
     * so a failed stream leaves the previous image in place.
     */
    private void loadSelfAvatar() {
        addSubscription(AppLike.getInstance().observeSelfInfo()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> mAvatar.setImageURI(Uri.parse(AppLike.selfAvatar())), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The "me" badge shows until its tracker flag is set, but a positive unread count shows the
     * hint and hides the badge. Counts are capped: 7 shows "7", 120 shows "99+", and zero or a
     * negative count hides the hint.
     */
    private void refreshBadges() {
        if (!EventTracker.isFlagSet("HOME_BADGE_ME")) {
            mBadge.setVisibility(View.VISIBLE);
        } else {
            mBadge.setVisibility(View.GONE);
        }
        int systemMsgCount = unreadRepository.getConversationUnreadCount("7750016114");
        if (systemMsgCount <= 0) {
            mSysHint.setVisibility(View.GONE);
        } else {
            mSysHint.setVisibility(View.VISIBLE);
            if (systemMsgCount < 100) {
                mSysHint.setText(String.valueOf(systemMsgCount));
            } else {
                mSysHint.setText("99+");
            }
            if (mBadge.getVisibility() == View.VISIBLE) {
                mBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the presenter after checkMyLive. The button changes now only while page 0 is
     * showing; otherwise onPageSelected applies myRoom when page 0 is next selected.
     */
    @Override
    public void showLiveRoomDetail(RoomInfo roomInfo) {
        myRoom = roomInfo;
        if (currentTab == 0) {
            if (myRoom == null) {
                mRightButton.setText(R.string.start_party);
                mRightButton.setBackgroundResource(R.drawable.bt_pink_corner_24_selector);
            } else {
                mRightButton.setText(R.string.return_my_room);
                mRightButton.setBackgroundResource(R.drawable.shape_ff1a6e);
            }
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Injection and the presenter assignment happen here, from the feed component, before any
     * presenter call elsewhere in the fragment.
     */
    @Override
    protected void initView() {
        FeedComponent component = getComponent(FeedComponent.class);
        component.inject(this);
        presenter = component.getHomeMessagePresenter();
    }

    /**
     * On a lazy load, the decoration page opens without a transition when gifts are disabled, at
     * most once per instance. The presenter is asked about teenager-mode tips only if chat is
     * enabled, tips are not flagged as shown and the user has not opted out in preferences.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (!dynamicShown && !HomeConfig.isGiftEnabled()) {
            dynamicShown = true;
            getActivity().startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.signMaskUrl()));
            getActivity().overridePendingTransition(0, 0);

        }

        if (HomeConfig.isChatEnabled() && !HomeConfig.isTipsShown() && !PreferenceUtils.getBoolean("not_show_teenager_tips", false)) {
            presenter.checkTeenagerModeTips();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null or empty selection does nothing, and the ArrayList cast
        // requires the returned list to be one.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null && !list.isEmpty()) {
                // The nearby sub-tab opens the publisher with its extra flag set to true; any
                // other state opens the default publisher.
                if (isNearbyTabSelected()) {
                    startActivity(FeedPublishActivity.newIntent(getContext(), (ArrayList<String>) list, true));
                } else {
                    startActivity(FeedPublishActivity.newIntent(getContext(), (ArrayList<String>) list));
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (SafeActionHandler) activity;
    }

    @OnClick(R.id.mAvatar)
    public void onAvatarClick() {
        startActivity(MyInfoActivity.newIntent(getContext()));
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_stay);
    }

    /**
     * Switches to the page given by the event type. If the fragment is not resumed, the switch is
     * deferred until the first RESUME lifecycle event after the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentTab(CurrentTabEvent currentTabEvent) {
        if (this.isResumed()) {
            mViewPager.setCurrentItem(currentTabEvent.getType());
        } else {
            addSubscription(lifecycle().takeFirst(lifecycleEvent -> FragmentEvent.RESUME == lifecycleEvent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(em -> mViewPager.setCurrentItem(currentTabEvent.getType()), RxUtils.IgnoreErrorProcessor));
        }

    }

    /**
     * Pausing stops the guide countdown; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        cancelRoomGuideTimer();
    }

    /**
     * On page 0 with a room, re-enters that room as host unless the user holds a voice-chat or
     * party-game seat. Without a room, it leaves any current room and then runs gate checks before
     * room creation. Other pages route publishing through the host's safeAction and the account
     * restrictions.
     */
    @OnClick(R.id.mRightButton)
    public void onPostFeedClick() {

        if (currentTab == 0) {
            if (myRoom != null) {
                // A seat in either voice chat or a party game blocks re-entering as host and shows
                // a warning instead.
                if (VoiceChatFragment.getSeatInfo() == null && PartyGameFragment.getCurrentSeat() == null) {
                    LiveRoomManager.getInstance().stepDown();
                    AppLike.setLiver(true, myRoom.id());
                    Intent intent = new Intent(getContext(), ScreenLiveActivity.class);
                    intent.putExtra("roomInfo", myRoom);
                    startActivity(intent);
                } else {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                }


            } else {
                LiveRoomManager.getInstance().stepDown();


                // The first matching check wins, in this order: teenager block, login, profile
                // completion, Lollipop minimum, auth dialog, account restrictions. For example, a
                // logged-out user in teenager mode sees the teenager warning, not the login
                // screen.
                if (HomeConfig.isTipsShown()) {
                    ToastUtils.showWarningToast(R.string.teenager_forbbiden_live);
                    AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("live"));
                } else if (!AppLike.isLogin()) {
                    startActivity(LoginActivity.newIntent(getContext(), false));
                } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
                    startActivity(LoginActivity.newIntent(getContext(), true));
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    new TipsFragment.Builder(getContext())
                            .setMessageRes(R.string.live_version_not_surpport)
                            .setConfirmTextRes(R.string.text_i_know)
                            .show(getChildFragmentManager());
                } else if (HomeConfig.canAutoPlay()) {
                    AuthDialogFragment.newInstance("live").show(getChildFragmentManager(), "AuthDialogFragment");
                } else {
                    AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(),
                            AppLike.selfInfo(), () -> {
                                // With live config enabled, the user picks the room in
                                // StarRoomCreatDialog; otherwise screen live opens directly with
                                // isNewRoom set to false.
                                if (LiveConfigHolder.isEnabled()) {
                                    StarRoomCreatDialog dialog = new StarRoomCreatDialog();
                                    dialog.setListener(new LiveTabCreateListener(LiveTabFragment.this));
                                    dialog.show(getChildFragmentManager(), "StarRoomCreatDialog");
                                } else {
                                    setPendingVisibleHint(false);
                                }
                            });


                }
            }

        } else {
            host.safeAction(() -> AccountRestrictions.runIfNotRestricted(
                    getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
                        // The follow sub-tab publishes directly. The nearby sub-tab, and the
                        // fallback when the feed page is not attached, go through an entry dialog.
                        if (isFollowTabSelected()) {
                            openFeedPublish();
                        } else if (isNearbyTabSelected()) {
                            showNearbyPublishDialog();
                        } else {
                            showFollowPublishDialog();
                        }
                    }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        startRoomGuideTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMsgEvent(SystemMsgEvent systemMsgEvent) {
        refreshBadges();
    }

    /**
     * For tab 6, sub-tab 0 picks the super-feed label and any other sub-tab picks the plain label.
     * The button is repainted only while page 1 is showing; otherwise the label waits for
     * onPageSelected. Tab 1 acts as a click on the right button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabClick(TabClickEvent event) {

        if (event.getTab() == 6) {
            if (currentTab == 1) {
                if (event.getSubTab() == 0) {
                    publishTextRes = R.string.super_feed_publish_text;
                    mRightButton.setBackgroundResource(R.drawable.theme_corner_button_selector);
                } else {
                    publishTextRes = R.string.feed_publish_text;
                    mRightButton.setBackgroundResource(R.drawable.bt_pink_corner_24_selector);
                }

                mRightButton.setText(publishTextRes);

            } else {
                if (event.getSubTab() == 0) {
                    publishTextRes = R.string.super_feed_publish_text;
                } else {
                    publishTextRes = R.string.feed_publish_text;
                }
            }
        } else if (event.getTab() == 1) {
            onPostFeedClick();
        }
    }

    /**
     * If permission is already granted, goes straight to the picker. Otherwise it explains first
     * and requests permission only when the user confirms.
     */
    public void checkStoragePermission() {
        if (PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            pickImagesWithPermission();
        } else {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> pickImagesWithPermission())
                    .show(getChildFragmentManager());
        }
    }

    /**
     * Becoming visible restarts the guide countdown and rechecks my room; becoming hidden cancels
     * the countdown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            startRoomGuideTimer();
            presenter.checkMyLive();
        } else {
            cancelRoomGuideTimer();
        }
    }

    @Override
    public void hideLiveContent() {
        new TeenagerModeTipsDialog().show(getChildFragmentManager(), "TeenagerModeTipsDialog");
    }

    /**
     * Inflates the reward stub only on the first call, hiding its duration text and background,
     * and binds the click listener with that call's activities. Every call then shows the view,
     * resets the icon and restarts the wobble.
     */
    private void showOnlineRewardView(OperationalActivities operationalActivities) {
        if (rewardView == null) {
            rewardView = mRewardStub.inflate();
            rewardDurationView = (TextView) rewardView.findViewById(R.id.mRewardDuration);
            rewardIconView = (SimpleDraweeView) rewardView.findViewById(R.id.mRewardIcon);
            rewardDurationView.setVisibility(View.INVISIBLE);
            rewardView.findViewById(R.id.mBackground).setBackground(null);
            rewardIconView.setOnClickListener(v -> {
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    return;
                }
                rewardView.setVisibility(View.GONE);
                // The entry is hidden first, then a warning is shown if no reward room id is
                // known.
                if (operationalActivities == null || operationalActivities.online_reward_room_id() == null) {
                    ToastUtils.showWarningToast(R.string.live_end_title);
                    return;
                }

                // Leaves the current room only when the reward room differs from it, then loads
                // the reward room; showLiveRoom then decides between hosting and watching.
                if (operationalActivities.online_reward_room_id().longValue() != LiveRoomManager.getInstance().getRoomId()) {
                    LiveRoomManager.getInstance().stepDown();
                }
                presenter.loadRoomInfo(operationalActivities.online_reward_room_id());
                // Stores the current day of month, or the current minute in debug builds, so
                // showLiveActivities hides the entry until that value changes. For example, an
                // entry clicked on day 14 returns on day 15.
                PreferenceUtils.putInt("ONLINE_REWARD_TIPS", AppConfigModule.IS_DEBUG ? ZonedDateTime.now().getMinute() :
                        ZonedDateTime.now().getDayOfMonth());
                AppLike.getTrackManager().trackEvent("online_reward_guide", StatisticJsonBuilder.referJson(Integer.valueOf(0)));
            });
        }
        rewardView.setVisibility(View.VISIBLE);
        rewardIconView.setImageURI(ResourceUris.fromRes(R.drawable.diamend_icon_live));
        startRewardAnimation();
    }

    /**
     * Runs once views are bound. It fills the header, builds the pager, starts the countdown and
     * requests the operational activities that showLiveActivities receives.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        refreshBadges();
        loadSelfAvatar();
        initViewPager();
        startRoomGuideTimer();
        presenter.loadOperationalActivities();
    }

    @Override
    public void showLiveRoom(RoomInfo roomInfo) {
        // Status 1 is treated as live; any other status shows the room-closed toast.
        if (1 == roomInfo.status()) {

            // The owner re-enters as host through ScreenLiveActivity with the full room info;
            // anyone else opens the viewer by room id.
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
    public void showLiveGuide(RoomGuideUser guideUser) {
        RoomGuideUserDialog.create(guideUser).show(getChildFragmentManager(), "LiveRcmdDialog");
    }

    /**
     * Null activities change nothing. A null or zero reward room id hides any entry already shown.
     */
    @Override
    public void showLiveActivities(OperationalActivities operationalActivities) {
        if (operationalActivities == null) {
            return;
        }
        if (operationalActivities.online_reward_room_id() == null || operationalActivities.online_reward_room_id() == 0L) {
            if (rewardView != null) {
                rewardView.setVisibility(View.GONE);
            }
            return;
        }
        // Compared with the value saved on the last reward click. The default of 0 never equals a
        // day of month, so an entry that has never been clicked is shown.
        int nowDay = AppConfigModule.IS_DEBUG ? ZonedDateTime.now().getMinute() : ZonedDateTime.now().getDayOfMonth();

        if (nowDay != PreferenceUtils.getInt("ONLINE_REWARD_TIPS", 0)) {
            showOnlineRewardView(operationalActivities);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_tab;
    }
}
