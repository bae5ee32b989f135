/*
 * Shows a game tab page made of a ViewPager of tab fragments with an indicator, a danmu overlay,
 * and views the presenter fills through HomeBannerView callbacks. initView injects the
 * dependencies and takes the presenter from the FeedComponent. bindViews uses deepLinkRouter and
 * presenter, so both must be set before it runs. bindViews then builds the pager, creates the
 * danmu holder and asks the presenter to load banner data. RoomTabType events from the EventBus
 * switch pages. The presenter's results come back through showActivities, showAchievements,
 * showLevel and showDanmu.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.BannerInfo;
import com.dalvebex.model.common.GamePageEntryConfig;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.user_info.types.GameLevel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.adapter.GameTabAdapter;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.home.adapter.BannerPagerAdapter;
import com.dalvebex.tongzhuogame.ui.home.dialog.NewAchievementDialog;
import com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeBannerView;
import com.dalvebex.tongzhuogame.ui.home.viewholder.DanmuViewHolder;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import app.chat.call.ImConversationApi;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class GameTabForNewFragment extends BaseFragment<HomeBannerView, HomeBannerPresenter>
        implements HomeBannerView {

    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.mDanMuView)
    FrameLayout mDanMuView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Inject
    ImConversationApi unreadMessageManager;
    @Inject
    DeepLinkRouter deepLinkRouter;
    @Inject
    Gson gson;
    @Inject
    EventBus eventBus;
    private GameTabAdapter gameTabAdapter;

    private BannerPagerAdapter bannerAdapter;
    private int pageIndex = 0;
    /**
     * Index of the last selected page; it is read when scrolling settles so that tracking names
     * the page the user ended on.
     */
    private int currentPage;
    /**
     * Null unless the host activity implements SafeActionHandler, as checked in onAttach.
     */
    private SafeActionHandler safeActionHost;
    private Animation fadeAnimation;
    private Subscription roomSubscription;
    private boolean active;
    /**
     * Created in bindViews; onPause, onResume and showDanmu all depend on it existing by then.
     */
    private DanmuViewHolder danmuController;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_tab_for_new;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Runs after super.bindViews and relies on mViewPager and mTabIndicator already being
        // available.
        newInstance();
        AppLike.getTrackManager().trackEvent("game_tab_view");
        danmuController = new DanmuViewHolder(mDanMuView, getChildFragmentManager(), deepLinkRouter);
        addHolder(danmuController);
        presenter.onBannerInit();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        FeedComponent homeComponent = getComponent(FeedComponent.class);
        homeComponent.inject(this);
        presenter = homeComponent.getHomeNavPresenter();
    }

    private void newInstance() {
        // The child fragment manager nests the tab fragments inside this fragment rather than the
        // activity.
        gameTabAdapter = new GameTabAdapter(getChildFragmentManager());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Fires one tracking event each time a scroll comes to rest. For example, a swipe
                // from page 1 to page 2 records page 2 once the pager goes idle.
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    AppLike.getTrackManager().trackEvent(StatisticJsonBuilder.gameTabEventName(currentPage));
                }
            }
        });
        mViewPager.setAdapter(gameTabAdapter);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        // The adapter is set before this call, so the indicator can read the tabs from the pager.
        mTabIndicator.setViewPager(mViewPager);
        // The pager opens on the second tab, index 1, rather than the first.
        mViewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameTabEvent(RoomTabType roomTabType) {
        // Tab values outside the adapter's range are ignored. For example, with 3 tabs a value of
        // 3 leaves the current page unchanged.
        if (roomTabType.getValue() < gameTabAdapter.getCount()) {
            mViewPager.setCurrentItem(roomTabType.getValue());
        }
    }

    @OnClick(R.id.mCreateRoom)
    public void onCreateClick() {
        AppLike.getTrackManager().trackEvent("create_game_live", StatisticJsonBuilder.referJson("game_tab"));
        startActivity(ScreenLiveActivity.getGameTabInstance());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Danmus are cleared while the page is hidden, and resume starts them again.
        danmuController.clearDanmus();
    }

    @Override
    public void onResume() {
        super.onResume();
        danmuController.resume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SafeActionHandler) {
            safeActionHost = (SafeActionHandler) activity;
        }
    }

    @Override
    public void showActivities(OperationalActivities activities) {
        // A null holder, a null list or an empty list all return before anything is built.
        if (activities == null || activities.game_activity_list() == null
                || activities.game_activity_list().size() <= 0) {
            return;
        }
        for (OperationalActivities.GameActivity gameActivity : activities.game_activity_list()) {
            // Each activity gets its own drawee view, loading its icon with animations set to
            // autoplay.
            SimpleDraweeView gameAcivity = new SimpleDraweeView(getContext());
            gameAcivity.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(gameActivity.icon()))
                    .setOldController(gameAcivity.getController())
                    .setAutoPlayAnimations(true)
                    .build());
            // The click work runs inside the host's safeAction, so it depends on safeActionHost
            // having been set in onAttach.
            gameAcivity.setOnClickListener(view -> safeActionHost.safeAction(() -> {
                // The sign mask URL opens DynamicActActivity as a decoration page, and every other
                // URL goes through the deep link router.
                if (gameActivity.url().equals(WebUrls.signMaskUrl())) {
                    getActivity().startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.signMaskUrl()));
                } else {
                    deepLinkRouter.routeUri(getActivity(), gameActivity.url());
                }
                // The click is tracked with the activity id after navigation is started.
                AppLike.getTrackManager().trackEvent("top_right_banner_click", StatisticJsonBuilder.idJson(gameActivity.id()));
            }));
        }
    }

    @Override
    public void showEntries(List<GamePageEntryConfig> list) {

    }

    @Override
    public void showBanners(List<BannerInfo> list) {

    }

    @Override
    public void showAchievements(List<AchievementInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Appending the index gives each dialog its own tag. For example, two achievements are
            // shown as NewAchievementDialog0 and NewAchievementDialog1.
            NewAchievementDialog.newInstance(list.get(i)).show(getChildFragmentManager(), "NewAchievementDialog" + i);
        }
    }

    @Override
    public void showLevel(GameLevel gameLevel) {
        // Only the numeric level is passed to the application object.
        AppLike.getInstance().updateLevel(gameLevel.level());
    }

    @Override
    public void showDanmu(MatchGameDanmuData matchGameDanmuData) {
        danmuController.addDanmu(matchGameDanmuData);
    }
}
