package com.dalvebex.tongzhuogame.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishEntryDialog;
import com.dalvebex.tongzhuogame.ui.feed.tag.TagTextHolder;
import com.dalvebex.tongzhuogame.ui.home.adapter.FeedListAdapter;
import com.dalvebex.tongzhuogame.ui.home.dialog.RoomGuideUserDialog;
import com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderD;
import com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;

import app.chat.call.ImConversationApi;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class FeedTabFragment extends BaseTZFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.mSysHint)
    TextView mSysHint;
    @BindView(R.id.mBadge)
    View mBadge;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.mContent)
    ViewPager mContent;
    @BindView(R.id.mVipIv)
    SimpleDraweeView mVipIv;
    @BindView(R.id.mViewActivity)
    SimpleDraweeView mViewActivity;

    @Inject
    EventBus eventBus;
    @Inject
    ImConversationApi unreadMessageManager;
    @Inject
    CommonApi commonApi;
    @Inject
    NetUtils netUtils;
    @Inject
    UserInfoApi userInfoApi;
    @Inject
    DeepLinkRouter webLauncher;

    private FeedListAdapter feedAdapter;
    private int unreadCount;
    private int currentTabPosition;
    private boolean selected;

    private boolean resumed;
    private boolean userVisible;
    private static final int REQUEST_PICK_IMAGE = 1001;
    private SafeActionHandler safeActionHost;

    private Subscription roomGuideSubscription;

    /**
     * Cancels the timer if it is still live, and always clears the field so that scheduleRoomGuide
     * can start a new one afterwards.
     */
    private void releaseRoomGuideSubscription() {
        if (roomGuideSubscription != null && !roomGuideSubscription.isUnsubscribed()) {
            roomGuideSubscription.unsubscribe();
        }
        roomGuideSubscription = null;
    }

    /**
     * Results that arrive after the fragment is detached are dropped by the isAdded filter.
     * showFeedActivity only runs for a response that is still wanted.
     */
    private void loadOperationalActivities() {
        addSubscription(commonApi.getOperationalActivities(2, ConnectionTypes.getLocationCity(getContext()), ConnectionTypes.getNetworkName(netUtils.isWifi()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(operationalActivities -> isAdded())
                .subscribe(this::showFeedActivity, RxUtils.NetErrorProcessor));
    }

    private void showFollowPublishEntry() {
        AppLike.getTrackManager().trackEvent("feed_post_entry_click", StatisticJsonBuilder.referJson("follow"));
        new FeedPublishEntryDialog(publishAction)
                .show(getChildFragmentManager(), "FeedPublishEntryDialog");
    }

    private void showNearbyPublishEntry() {
        AppLike.getTrackManager().trackEvent("feed_post_entry_click", StatisticJsonBuilder.referJson("nearby"));
        new FeedPublishEntryDialog(publishAction, true)
                .show(getChildFragmentManager(), "FeedPublishEntryDialog");
    }

    /**
     * Both publish entry dialogs share this action, so either one leads to the same image picker.
     */
    private Action0 publishAction = () -> pickAvatarImage();

    /**
     * Tab 1 is treated as the nearby tab, and any other index counts as following. Before the
     * pager is bound, newInstance reports 0.
     */
    private boolean isNearbyTab() {
        return newInstance() == 1;
    }

    private void showRoomGuideDialog() {
        addSubscription(userInfoApi.getRoomGuideUser()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(roomGuideUser -> isAdded())
                .subscribe(roomGuideUser -> {
                    RoomGuideUserDialog.create(roomGuideUser).show(getChildFragmentManager(), "LiveRcmdDialog");
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Both streams are observed on the main thread because their callbacks touch views directly.
     */
    private void subscribeSelfAndVip() {
        addSubscription(AppLike.getInstance().observeSelfInfo()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> {
                    mAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
                }, RxUtils.IgnoreErrorProcessor));

        addSubscription(AppLike.getVipManager().getVipInfoSubject()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (v != null && v.is_vip()) {
                        mVipIv.setVisibility(View.VISIBLE);
                        // The icon width is 15dp scaled by the server factor. For example, a scale
                        // of 1.2 gives 18dp, converted to pixels. A non-VIP update leaves the
                        // icon's visibility unchanged.
                        int vipIconInt = (int) (DisplayUtils.dpToPx(15) * v.vip_icon_scale());
                        mVipIv.getLayoutParams().width = vipIconInt;
                        mVipIv.setVisibility(View.VISIBLE);
                        mVipIv.setImageURI(v.vip_icon_url());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The red dot shows until "HOME_BADGE_ME" has been tracked. A positive message count replaces
     * it with a number, so only one indicator is visible at a time.
     */
    private void updateBadges() {
        if (!EventTracker.isFlagSet("HOME_BADGE_ME")) {
            mBadge.setVisibility(View.VISIBLE);
        } else {
            mBadge.setVisibility(View.GONE);
        }

        int msgUnread = unreadMessageManager.getConversationUnreadCount("7750016114");
        if (msgUnread <= 0) {
            mSysHint.setVisibility(View.GONE);
        } else {
            mSysHint.setVisibility(View.VISIBLE);
            // Counts from 1 to 99 are shown as they are. A count of 100 or more shows "99+".
            if (msgUnread < 100) {
                mSysHint.setText(msgUnread + "");
            } else {
                mSysHint.setText("99+");
            }
            if (mBadge.getVisibility() == View.VISIBLE) {
                mBadge.setVisibility(View.GONE);
            }
        }
    }

    // Shows the room guide once the configured delay has passed while the tab is visible and resumed
    private void scheduleRoomGuide() {
        if (AppLike.getInstance().isRoomGuide() || roomGuideSubscription != null) {
            return;
        }
        // Without a server config, the delay defaults to 20 seconds.
        long duration = HomeConfig.getRoomGuide() != null ? HomeConfig.getRoomGuide().display_duration() : 20L;
        roomGuideSubscription = Observable.timer(duration, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    // The flags are checked again when the timer fires, so the dialog never opens
                    // on a hidden or paused tab.
                    if (userVisible && resumed && userInfoApi != null) {
                        showRoomGuideDialog();
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(roomGuideSubscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_tab;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        feedAdapter = new FeedListAdapter(getChildFragmentManager(), getContext());
        mContent.setAdapter(feedAdapter);
        mTabIndicator.setViewPager(mContent);
        // Reselecting tab 0 posts TabClickEvent(0), and reselecting tab 1 posts TabClickEvent(2).
        // Other indexes post nothing.
        mTabIndicator.setOnTabReselectedListener(i -> {
            if (i == 0) {
                eventBus.post(new TabClickEvent(0));
            } else if (i == 1) {
                eventBus.post(new TabClickEvent(2));
            }
        });
        mContent.addOnPageChangeListener(this);
        // The pager opens on tab 1, the nearby tab.
        mContent.setCurrentItem(1);

        updateBadges();
        subscribeSelfAndVip();
        // The following-feed unread count is restored from preferences, so the tab 0 badge
        // survives a restart.
        unreadCount = PreferenceUtils.getInt("FOLLOWING_FEED_UNREAD", 0);
        mTabIndicator.setBadgeCount(0, unreadCount, R.drawable.bg_red_hint);
        scheduleRoomGuide();
        loadOperationalActivities();
    }

    @Override
    protected void initView() {
        FeedComponent homeComponent = getComponent(FeedComponent.class);
        homeComponent.inject(this);
    }

    @OnClick(R.id.mRightButton)
    public void onPostFeedClick() {
        // Publishing goes through the host's safe action and the account restriction check. The
        // entry dialog then depends on the tab that is current at click time.
        safeActionHost.safeAction(() -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
            if (isNearbyTab()) {
                showNearbyPublishEntry();
            } else {
                showFollowPublishEntry();
            }
        }));
    }

    @OnClick(R.id.mAvatar)
    public void onAvatarClick() {
        safeActionHost.safeAction(() -> {
            startActivity(MyInfoActivity.newIntent(getContext()));
            getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_stay);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        scheduleRoomGuide();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        releaseRoomGuideSubscription();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabClick(TabClickEvent clickEvent) {
        // Type 1 starts the post flow. Type 4 clears the following-feed badge and saves zero.
        if (clickEvent.getTab() == 1) {
            onPostFeedClick();
        } else if (clickEvent.getTab() == 4) {
            unreadCount = 0;
            mTabIndicator.setBadgeCount(0, unreadCount, R.drawable.bg_red_hint);
            PreferenceUtils.putInt("FOLLOWING_FEED_UNREAD", unreadCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMsgEvent(EmptyHolderD event) {
        updateBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFeedNew(TagTextHolder tagTextHolder) {
        // On the following tab, the count is raised and saved but the badge is not redrawn. On the
        // nearby tab, a non-empty text raises the count and redraws the badge. An empty text only
        // redraws it with the current count.
        if (!isNearbyTab()) {
            unreadCount++;
            PreferenceUtils.putInt("FOLLOWING_FEED_UNREAD", unreadCount);
        } else if (!TextUtils.isEmpty(tagTextHolder.getText())) {
            unreadCount++;
            mTabIndicator.setBadgeCount(0, unreadCount, R.drawable.bg_red_hint);
            PreferenceUtils.putInt("FOLLOWING_FEED_UNREAD", unreadCount);
        } else {
            mTabIndicator.setBadgeCount(0, unreadCount, R.drawable.bg_red_hint);
        }
    }

    /**
     * Begin ViewPager
     */
    public int newInstance() {
        return mContent != null ? mContent.getCurrentItem() : 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The page event is tracked once scrolling settles, using the last position reported by
        // onPageSelected.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            AppLike.getTrackManager().trackEvent(StatisticJsonBuilder.feedPageEventName(currentTabPosition));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentTabPosition = position;
        // Both events are posted only while the following-feed count is positive.
        if (position == 0 && unreadCount > 0) {
            eventBus.post(new TagTextHolder(""));
        }
        if (position == 1 && unreadCount > 0) {
            eventBus.post(new TabClickEvent(3));
        }

    }

    /**
     * End ViewPager
     */
    public void pickAvatarImage() {
        // The picker opens only when storage permission is granted. A denial offers the settings
        // dialog instead. If the permission stream fails, the picker opens anyway with the same
        // options.
        addSubscription(Observable.just(0).compose(new RxPermissions(getActivity()).ensure(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))
                        .subscribe(granted -> {
                            if (granted) {
                                Matisse.from(this).choose(MimeType.ofImage())
                                        .theme(R.style.Matisse_Dalvebex)
                                        .maxSelectable(9)
                                        .spanCount(3)
                                        .countable(true)
                                        .thumbnailScale(0.85f)
                                        .showSingleMediaType(true)
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .capture(false)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                        .imageEngine(new MatisseGlideEngine())
                                        .forResult(REQUEST_PICK_IMAGE);
                            } else {
                                PermissionDialogs.showGoSettingDialog(getContext(), R.string.edit_avatar_request_permission_fail, getChildFragmentManager());
                            }
                        }, throwable -> Matisse.from(this).choose(MimeType.ofImage())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(9)
                                .spanCount(3)
                                .countable(true)
                                .thumbnailScale(0.85f)
                                .showSingleMediaType(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .capture(false)
                                .captureStrategy(
                                        new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_PICK_IMAGE)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for REQUEST_PICK_IMAGE with at least one path opens the publish
        // screen. The nearby flag follows the tab that is current when the result arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            List<String> pathList = Matisse.obtainPathResult(data);
            if (pathList != null && !pathList.isEmpty()) {
                if (isNearbyTab()) {
                    // The cast requires the returned list to be an ArrayList.
                    startActivity(FeedPublishActivity.newIntent(getContext(), (ArrayList<String>) pathList, true));
                } else {
                    startActivity(FeedPublishActivity.newIntent(getContext(), (ArrayList<String>) pathList));
                }
            }
        }
    }

    public void setCurrentItem(int index) {
        // The call is ignored while the fragment is not visible, when the pager is already on that
        // index, or when the index is at or past the adapter count.
        if (isVisible() && mContent != null && mContent.getCurrentItem() != index &&
                feedAdapter != null && index < feedAdapter.getCount()) {
            mContent.setCurrentItem(index, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The room guide timer runs only while the fragment is visible to the user. Hiding it
        // cancels the pending guide.
        userVisible = isVisibleToUser;
        if (userVisible) {
            scheduleRoomGuide();
        } else {
            releaseRoomGuideSubscription();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SafeActionHandler, or this cast throws a
        // ClassCastException.
        safeActionHost = (SafeActionHandler) activity;
    }

    public void showFeedActivity(OperationalActivities operationalActivities) {
        // Without a non-empty icon and url, the method returns and leaves the view untouched.
        if (operationalActivities == null || operationalActivities.feed_activity() == null
                || operationalActivities.feed_activity().icon() == null
                || TextUtils.isEmpty(operationalActivities.feed_activity().icon())
                || operationalActivities.feed_activity().url() == null
                || TextUtils.isEmpty(operationalActivities.feed_activity().url())) {
            return;
        }
        Timber.d(operationalActivities.toString());
        mViewActivity.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(operationalActivities.feed_activity().icon());
        // Passing the old controller lets Fresco reuse it when the icon is replaced.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(mViewActivity.getController())
                .setAutoPlayAnimations(true)
                .build();
        mViewActivity.setController(controller);
        mViewActivity.setOnClickListener(v -> safeActionHost.safeAction(() -> {
            // The url is read again from the response when the view is clicked.
            webLauncher.routeUri(getActivity(), operationalActivities.feed_activity().url());
            AppLike.getTrackManager().trackEvent("feed_tab_wish_click",
                    StatisticJsonBuilder.idJson(operationalActivities.feed_activity().id()));
        }));
    }
}
