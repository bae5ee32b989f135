package com.dalvebex.tongzhuogame.ui.home;

import timber.log.Timber;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.BannerInfo;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.statistic.BubbleExposeInfo;
import com.dalvebex.model.user_info.types.BubbleBasicUser;
import com.dalvebex.model.user_info.types.GameLevel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.adapter.AllGamePagerAdapter;
import com.dalvebex.tongzhuogame.ui.home.adapter.BubbleAdapter;
import com.dalvebex.tongzhuogame.ui.home.adapter.OnGameSelectedListener;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementRuleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.BubbleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.NewAchievementDialog;
import com.dalvebex.tongzhuogame.ui.home.holders.CounterHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderD;
import com.dalvebex.tongzhuogame.ui.home.views.HomeGamePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeGameView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.widget.GameDanDetailView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import app.chat.call.ImConversationApi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The home tab shows the user's avatar, unread hint, game level, activity banner, a location tip
 * and a two-column bubble list. The game list, page and selection callbacks are empty here.
 */
public class GameTabFragment extends BaseFragment<HomeGameView, HomeGamePresenter>
        implements HomeGameView, AllGamePagerAdapter.PageExposeListener, OnGameSelectedListener {

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mSysHint)
    TextView mSysHint;
    @BindView(R.id.mBadge)
    View mBadge;
    @BindView(R.id.mGameDanView)
    GameDanDetailView mGameDanView;
    @BindView(R.id.mViewActivity)
    SimpleDraweeView mViewActivity;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRvBubble)
    RecyclerView mRvBubble;
    @BindView(R.id.mRvLocation)
    ViewStub mNotifyContainerStub;

    @Inject
    EventBus eventBus;
    @Inject
    DeepLinkRouter urlOpener;
    @Inject
    ImConversationApi messageCounter;
    @Inject
    Gson gson;
    @Inject
    LocationProvider locationHelper;

    View notifyView;

    private SafeActionHandler activityCallback;
    private BubbleAdapter bubbleAdapter;
    private boolean shouldCheckLocation;

    @Override
    public void showGameList(List<GameData> gameList) {
    }

    @Override
    public void showGameData(GameData gameData) {
    }

    @Override
    public void onPageExposed(int gameId, int position) {
    }

    @Override
    public void onGameSelected(GameData game) {
    }

    @Override
    public void showGameEmpty() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void hideGameLoading() {
        stopProgress(true);
        // Marks location as set, so bindViews skips the location tip on later visits.
        PreferenceUtils.putBoolean("SETTING_LOCATION", true);
        locationHelper.requestLocation();
        notifyView.setVisibility(View.GONE);
    }

    @Override
    public void hideGameEmpty() {
        // After a publish, the list scrolls to the top before the refresh, so the new bubble comes
        // into view.
        BubbleDialog bubbleDialog = new BubbleDialog();
        bubbleDialog.setPublishCallback(() -> {
            mRvBubble.scrollToPosition(0);
            presenter.loadBubbleUsers();
        });
        bubbleDialog.show(getChildFragmentManager(), "BubbleDialog");
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        updateSysHintBadge();
        initRefreshLayout();
        initBubbleList();

        AppLike.getTrackManager().trackEvent("homepage_view");
        trackBubbleExpose();

        long lastRequestTime = PreferenceHelper.getLong("last_bubble_location_tips", 0L);
        // Debug builds wait 120000 ms (2 minutes) and release builds 86400000 ms (24 hours). The
        // default of 0 makes the first check always pass. Example: a tip shown 23 hours ago is not
        // due again in release.
        shouldCheckLocation = System.currentTimeMillis() - lastRequestTime >=
                (AppConfigModule.IS_DEBUG ? 120000 : 86400000);
        if (shouldCheckLocation && !PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            showLocationTips();
        }
    }

    private void hideGameDanDetail() {
        // Null check, because this can run from onPause or an event after unbinding has cleared
        // the view.
        if (mGameDanView != null) {
            mGameDanView.stopPulseAnimation();
        }
    }

    private void trackBubbleExpose() {
        // Passes 1 and 5 minutes. Exposure data is drained from the adapter each time and sent
        // only when there is data.
        addSubscription(Observable.interval(1L, 5L, TimeUnit.MINUTES)
                .subscribe(i -> {
                    Map<Long, BubbleExposeInfo> mapInfo = bubbleAdapter.drainExposeInfos();
                    // An empty or null drain sends no event.
                    if (mapInfo == null || mapInfo.size() <= 0) {
                        return;
                    }
                    AppLike.getTrackManager().trackEvent("user_bubble_card_expose",
                            StatisticJsonBuilder.bubbleExposeListJson(mapInfo, gson));
                }, RxUtils.NetErrorProcessor));
    }

    private void initBubbleList() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Stops the grid from moving items to fill gaps, so cards don't shift while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvBubble.setLayoutManager(layoutManager);
        // Starts with no data. Rows arrive through showBubbleUsers.
        bubbleAdapter = new BubbleAdapter(null);
        bubbleAdapter.setOnItemClickListener((adapter, view, p) -> {

            // A positive room_live_id opens that live room. Otherwise the user's profile opens.
            BubbleBasicUser user = bubbleAdapter.getData().get(p);
            if (user.room_live_id() > 0) {
                // 说明当前正在语音聊天，不能进房间
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                } else {
                    startActivity(LiveViewerActivity.newInstance(getContext(), user.room_live_id(), "bubble"));
                }
            } else {
                // activityCallback is set only when the host activity implements
                // SafeActionHandler, and releaseHolders clears it.
                activityCallback.safeAction(() -> {
                    startActivity(ProfileActivity.newInstance(getActivity(), user.uid(), "bubble", "bubble"));
                });
            }
            // The click is tracked in every branch, even when the toast blocks entry.
            AppLike.getTrackManager().trackEvent("user_bubble_card_click", StatisticJsonBuilder.idTypeReferHotJson(user.uid(),
                    p, user.bubble(), user.room_live_id() > 0));
        });
        mRvBubble.setAdapter(bubbleAdapter);
        bubbleAdapter.setOnLoadMoreListener(() -> {
            mRefreshLayout.setEnableRefresh(false);
            presenter.onGameWait();
        }, mRvBubble);
    }

    private void showLocationTips() {
        if (null == notifyView) {
            // A ViewStub can be inflated only once. The inflated view is kept and later shown
            // again instead.
            notifyView = mNotifyContainerStub.inflate();

            notifyView.findViewById(R.id.mGoToNotify).setOnClickListener(v -> {
                showProgress();
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // Granted permission uploads the location. A denial opens the settings dialog,
                // which also stops the progress shown above. Errors are ignored.
                Observable.just(0)
                        .compose(rxPermissions.ensure(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION))
                        .subscribe(granted -> {
                            if (granted) {
                                presenter.updateVoiceSetting();
                            } else {
                                showLocationSettingDialog();
                            }
                        }, RxUtils.IgnoreErrorProcessor);

                AppLike.getTrackManager().trackEvent("open_location_tips");
            });

            notifyView.findViewById(R.id.mBtRemove).setOnClickListener(v -> {
                // Guards repeat taps after the tip has been removed.
                if (null == notifyView) {
                    return;
                }

                notifyView.setVisibility(View.GONE);
                shouldCheckLocation = false;
                notifyView = null;

                AppLike.getTrackManager().trackEvent("close_location_tips");
            });

            // The timestamp is written only on first inflation, so showing the kept view again
            // does not reset the interval.
            PreferenceHelper.putLong("last_bubble_location_tips", System.currentTimeMillis());
        } else {
            notifyView.setVisibility(View.VISIBLE);
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) dtf -> {
            // Load-more is off during a pull refresh. showBubbleUsers turns it back on when
            // refreshed data arrives.
            bubbleAdapter.setEnableLoadMore(false);
            refreshHomeData();
        });
        TzRefreshHeader header = new TzRefreshHeader(getContext());
        mRefreshLayout.setRefreshHeader(header, -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_tab;
    }

    @Override
    protected void initView() {
        FeedComponent feedComponent = getComponent(FeedComponent.class);
        feedComponent.inject(this);
        // Injection runs before the presenter is taken from the same component.
        presenter = feedComponent.getHomeTabs();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load fetches the same data as a pull refresh: games, then bubbles.
        refreshHomeData();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        activityCallback = null;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SafeActionHandler) {
            activityCallback = (SafeActionHandler) activity;
        }
    }

    private void observeSelfAvatar() {
        addSubscription(AppLike.getInstance()
                .observeSelfInfo()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> mAvatar.setImageURI(Uri.parse(AppLike.selfAvatar())), RxUtils.IgnoreErrorProcessor));
    }

    private void refreshHomeData() {
        presenter.onGameShow();
        presenter.loadBubbleUsers();
    }


    private void updateSysHintBadge() {
        // The badge shows until EventTracker holds HOME_BADGE_ME.
        if (!EventTracker.isFlagSet("HOME_BADGE_ME")) {
            mBadge.setVisibility(View.VISIBLE);
        } else {
            mBadge.setVisibility(View.GONE);
        }

        int unreadCount = messageCounter.getConversationUnreadCount("7750016114");
        // Zero or less hides the hint. 1 to 99 shows the number. 100 or more shows "99+". While
        // the hint shows, the badge is hidden, so only one indicator is visible.
        if (unreadCount <= 0) {
            mSysHint.setVisibility(View.GONE);
        } else {
            mSysHint.setVisibility(View.VISIBLE);
            if (unreadCount < 100) {
                mSysHint.setText(String.valueOf(unreadCount));
            } else {
                mSysHint.setText("99+");
            }
            if (mBadge.getVisibility() == View.VISIBLE) {
                mBadge.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMsgEvent(EmptyHolderD emptyHolderD) {
        updateSysHintBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListenerOtherClick(CounterHolder counterHolder) {
        // Any CounterHolder event stops the level pulse.
        hideGameDanDetail();
    }

    @OnClick(R.id.mAvatar)
    public void onAvatarClick() {
        activityCallback.safeAction(() -> {
            startActivity(MyInfoActivity.newIntent(getContext()));
            // Called after startActivity, so the slide-in animation applies to that launch.
            getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_stay);
        });
    }

    @OnClick(R.id.mIvBubble)
    public void onBubbleClick() {
        // Publishing a bubble needs a signed-in action and an unrestricted account. Only then is
        // the click tracked and the dialog opened.
        activityCallback.safeAction(() -> AccountRestrictions.runIfNotRestricted(getContext(),
                getChildFragmentManager(), AppLike.selfInfo(), () -> {
                    AppLike.getTrackManager().trackEvent("bubble_click");
                    hideGameEmpty();
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
    }

    @OnClick(R.id.mGameDanView)
    public void onGameLevelClick() {
        hideGameDanDetail();
        // The pulse stops before the rule dialog opens.
        activityCallback.safeAction(this::showAchievementRuleDialog);
    }

    private void showAchievementRuleDialog() {
        AchievementRuleDialog dialog = new AchievementRuleDialog();
        dialog.setArguments(BaseDialogFragment.anchorArguments(mGameDanView, 4, 0, 0));
        dialog.show(getChildFragmentManager(), "AchievementRuleDialog");
    }

    @Override
    public void onPause() {
        super.onPause();
        hideGameDanDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showGameBanners(List<BannerInfo> bannerInfos) {
    }

    public void showLocationSettingDialog() {
        // Ends the progress started when the location tip was tapped.
        stopProgress(false);
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.location_permission_setting_dialog_content)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_go_setting)
                .setRightListener(v2 -> {
                    // A "package:" URI opens this app's details page in system settings, where
                    // location permission can be granted.
                    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                    startActivity(intent);
                }).show(getChildFragmentManager());
    }

    @Override
    public void showGameAchievements(List<AchievementInfo> info) {
        // A null or empty list shows nothing. Each achievement gets its own dialog.
        if (info != null && !info.isEmpty()) {
            for (int i = 0; i < info.size(); i++) {
                AchievementInfo achievementInfo = info.get(i);
                NewAchievementDialog dialog = NewAchievementDialog.newInstance(achievementInfo);
                // The index keeps the tags distinct, e.g. "NewAchievementDialog0" and
                // "NewAchievementDialog1".
                dialog.show(getChildFragmentManager(), "NewAchievementDialog" + i);
            }
        }
    }

    @Override
    public void showBubbleUsers(List<BubbleBasicUser> info, boolean refresh, boolean noMoreData) {
        mRefreshLayout.setEnableRefresh(true);
        // A refresh replaces the list and turns load-more back on. A page load first settles the
        // load-more state (end when noMoreData, else complete), then appends.
        if (refresh) {
            mRefreshLayout.finishRefresh(true);
            bubbleAdapter.setEnableLoadMore(true);
            bubbleAdapter.replaceData(info);
        } else {
            if (noMoreData) {
                bubbleAdapter.loadMoreEnd();
            } else {
                bubbleAdapter.loadMoreComplete();
            }
            bubbleAdapter.addData(info);
        }
    }

    @Override
    public void showGameActivities(OperationalActivities activities) {
        // The banner needs a non-empty icon and url. Without them it returns early and leaves the
        // view as it was.
        if (activities == null
                || activities.game_activity_new() == null
                || activities.game_activity_new().icon() == null
                || TextUtils.isEmpty(activities.game_activity_new().icon())
                || activities.game_activity_new().url() == null
                || TextUtils.isEmpty(activities.game_activity_new().url())) {
            return;
        }

        Timber.e(activities.toString());

        mViewActivity.setVisibility(View.VISIBLE);

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(activities.game_activity_new().icon()))
                .setOldController(mViewActivity.getController()).setAutoPlayAnimations(true).build();
        mViewActivity.setController(controller);

        mViewActivity.setOnClickListener(v ->
                activityCallback.safeAction(() -> {
                    hideGameDanDetail();
                    // The url is read from the captured activities at tap time.
                    urlOpener.routeUri(getActivity(), activities.game_activity_new().url());
                    AppLike.getTrackManager().trackEvent("top_right_banner_click",
                            StatisticJsonBuilder.idJson(activities.game_activity_new().id()));
                }));
    }

    @Override
    public void showGameLevel(GameLevel gameLevel) {
        mGameDanView.setLevel(gameLevel);
        // Whether to pulse is decided per user id. onPause, the level click and CounterHolder
        // events stop the pulse.
        if (GameDanDetailView.markAndCheckFirstShow(AppLike.selfUid())) {
            mGameDanView.startPulseAnimation();
        }
        // The app-wide level is updated whether or not the pulse starts.
        AppLike.getInstance().updateLevel(gameLevel.level());
    }
}
