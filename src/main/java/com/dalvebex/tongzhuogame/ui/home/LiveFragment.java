/*
 * Shows the home page's live room list in a two-column staggered grid, with pull-to-refresh, paged
 * load-more and optional header views: a row of activity icons, a paging banner, and either a grid
 * of promoted rooms or a list of party rooms. User actions call the presenter, and the presenter's
 * results come back through the HomeRoomListView callbacks. Those callbacks fill the adapters,
 * switch the loading, error and empty layouts held inside emptyView, and open room screens with
 * startActivityForResult. lastRefreshTime is set when list results or failures arrive and drives a
 * 30-second staleness check on resume and when the tab becomes visible. Banner auto-scroll runs on
 * an Rx interval held in carouselSubscription, which releaseHolders cancels.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.common.YesterdayStarUser;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.statistic.LiveExposeInfo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveListAdapter;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveListHeaderAdapter;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveListPartyAdapter;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.views.HomeRoomPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeRoomListView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayActivity;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Function:首页-房间列表页
 */
public class LiveFragment extends BaseFragment<HomeRoomListView, HomeRoomPresenter> implements HomeRoomListView {

    /**
     * Request code for both room launch paths (own room and viewer); onActivityResult acts only on
     * results carrying this code.
     */
    public static final int REQUEST_LIVE_ROOM = 11;

    /**
     * Named component but holds the EventBus; getEventBus returns it, and the transfer button
     * posts through it. The local variable of the same name in initView is the injection
     * component, not this field.
     */
    @Inject
    EventBus component;
    @Inject
    Gson gson;
    @Inject
    Resources resources;
    @Inject
    NetUtils netUtils;
    @Inject
    ImConversationApi imConversationApi;
    @Inject
    DeepLinkRouter urlNavigator;
    @Inject
    UserInfoApi userInfoApi;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Main list adapter, created in bindViews; every view callback assumes bindViews has already
     * run.
     */
    private LiveListAdapter adapter;
    /**
     * Only read in appendRoomList, and guarded there by a null check.
     */
    private LiveListHeaderAdapter headerAdapter;
    /**
     * Empty view of the main adapter; its loading, error and empty sub-layouts are switched by
     * showStatusViews.
     */
    View emptyView;
    /**
     * SystemClock.elapsedRealtime() of the last list response or failure; 0 means nothing has
     * arrived yet, and isDataStale treats that as fresh.
     */
    private long lastRefreshTime;
    /**
     * The attached activity, cast in onAttach and cleared in releaseHolders; the banner and
     * transfer button clicks route through its safeAction.
     */
    private SafeActionHandler host;
    /**
     * Filled by BannerAdapter.setActivities when it keeps a gift_rank entry, and read later by
     * instantiateItem for that entry's avatar and name.
     */
    private YesterdayStarUser yesterdayStarUser;

    private View headerView;

    private BannerAdapter bannerAdapter;

    /**
     * Current banner page, written by the page-change listener and advanced by the carousel so
     * manual swipes and auto-scroll share one position.
     */
    private int bannerIndex = 0;

    private Subscription carouselSubscription;

    /**
     * The fragment's own resume flag, set in onResume and cleared in onPause; the carousel checks
     * it together with the visibility hint.
     */
    private boolean resumed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    /**
     * Injection must run before anything touches the injected fields, and the presenter is taken
     * from the same component so it shares the injected graph.
     */
    @Override
    protected void initView() {
        FeedComponent component = getComponent(FeedComponent.class);
        component.inject(this);
        presenter = component.getHomeMeetPresenter();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return component;
    }

    /**
     * Runs once the views are bound; it creates the adapter that every later callback uses, so no
     * callback may run before it.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // A pull refresh disables load-more so the two requests don't overlap, shows the loading
        // layout only when there is nothing on screen, and reloads both the rooms and the activity
        // banners.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            adapter.setEnableLoadMore(false);
            if (adapter.getData().isEmpty()) {
                showStatusViews(View.VISIBLE, View.GONE, View.GONE);
            }
            presenter.refreshRoomList();
            presenter.loadRoomActivities();
        });
        // Height -1 leaves the header's height unset so the 65 dp passed here and to
        // setHeaderHeight applies.
        mRefreshLayout.setRefreshHeader((RefreshHeader) new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        adapter = new LiveListAdapter(R.layout.ui_live_room_item);
        // Keeps headers visible while the empty view shows, so banners stay on screen even when no
        // rooms are listed.
        adapter.setHeaderAndEmpty(true);
        adapter.openLoadAnimation();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items are not re-laid out to fill column gaps after removals.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(mRecyclerView);
        // Inflated without a parent; showStatusViews later looks its child layouts up by id.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.load_live_empty_view, null);
        // Retry reloads only the room list, not the activity banners, and shows the loading layout
        // first.
        addClickListener(emptyView.findViewById(R.id.mBtRetry), view1 -> {
            adapter.setEnableLoadMore(false);
            showStatusViews(View.VISIBLE, View.GONE, View.GONE);
            presenter.refreshRoomList();
        });
        // Posts StateHolder(1) on the event bus through the host's safeAction.
        addClickListener(emptyView.findViewById(R.id.mBtTransfer), view1 -> {
            host.safeAction(() -> component.post(new StateHolder(1)));
        });
        adapter.setEmptyView(emptyView);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        // Until the first page fills the screen, load-more stays off, so a short list does not
        // keep requesting pages.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(4);
        // Pull refresh is disabled while a page loads; showRoomItems, hideRoomListLoading and
        // showRoomEmpty turn it back on.
        adapter.setOnLoadMoreListener(() -> {
            mRefreshLayout.setEnableRefresh(false);
            presenter.loadMoreRooms();
        }, mRecyclerView);
        // Clicks closer together than 1500 ms are dropped by ThrottledItemClickListener.
        adapter.setOnItemClickListener(new ThrottledItemClickListener(1500) {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter1, View view, int position) {
                // While VoiceChatFragment reports seat info, no room opens and a warning toast
                // shows instead.
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    return;
                }
                // Opening a different room than the one LiveRoomManager currently holds makes that
                // manager step down first; the same room keeps it.
                if (adapter.getItem(position).id() != LiveRoomManager.getInstance().getRoomId()) {
                    LiveRoomManager.getInstance().stepDown();
                }
                // Rows with uid -1 never load a room; among those, mode 100 opens the movie player
                // built from the item id, and any other mode does nothing.
                if (position >= 0 && position < adapter.getData().size() && adapter.getItem(position).uid() != -1) {
                    presenter.loadRoomInfo(String.valueOf(adapter.getItem(position).id()));
                    AppLike.getTrackManager().trackEvent("live_room_click", StatisticJsonBuilder.referJson(position));
                } else if (adapter.getItem(position).mode() == 100) {// 跳转看电影
                    startActivity(MoviePlayActivity.newIntent(getContext(),
                            MovieListData.fake(adapter.getItem(position).id()), true));
                    AppLike.getTrackManager().trackEvent("live_list_movie_entry",
                            StatisticJsonBuilder.idJson(adapter.getItem(position).id()));
                }
            }
        });
    }

    /**
     * First load when the tab is shown: pull and load-more are both disabled until the response
     * arrives, and a page event for tab 0 is tracked.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        mRefreshLayout.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);
        presenter.refreshRoomList();
        AppLike.getTrackManager().trackEvent(StatisticJsonBuilder.tabPageEventName(0));
    }

    /**
     * Stops the banner carousel and drops the host, so no click or tick reaches a released
     * activity. The carousel is held here rather than through addSubscription.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        host = null;
        if (carouselSubscription != null && !carouselSubscription.isUnsubscribed()) {
            carouselSubscription.unsubscribe();
            carouselSubscription = null;
        }
    }

    /**
     * The hosting activity must implement SafeActionHandler, or this cast throws a
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = ((SafeActionHandler) activity);
    }

    /**
     * Opens a room returned by the presenter. A live room (status 1) owned by the current user
     * marks the app as the liver and opens the broadcaster screen. Anyone else's live room opens
     * the viewer. Any other status shows a toast and removes the room from the main list.
     */
    @Override
    public void showRoomList(RoomInfo roomInfo, ArrayList<RoomSummary> roomSummary) {
        if (1 == roomInfo.status()) {
            if (AppLike.isMyself(roomInfo.uid())) {//主播自己，进入编辑直播间
                AppLike.setLiver(true, roomInfo.id());
                Intent intent = new Intent(getContext().getApplicationContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                startActivityForResult(intent, REQUEST_LIVE_ROOM);
            } else {
                startActivityForResult(LiveViewerActivity.getInstanse(getContext(), roomInfo, "default", roomSummary), REQUEST_LIVE_ROOM);
            }
        } else {
            ToastUtils.showWarningToast(R.string.live_room_close);
            removeRoom(roomInfo);
        }
    }

    /**
     * Same routing as showRoomList, except that the own room slides in from the bottom and does
     * not set the liver flag. The voice-seat check applies only to other users' rooms. A closed
     * room is removed from the header list rather than the main list.
     */
    @Override
    public void appendRoomList(RoomInfo roomInfo, ArrayList<RoomSummary> roomSummary) {
        if (1 == roomInfo.status()) {
            if (AppLike.isMyself(roomInfo.uid())) {
                Intent intent = new Intent(getContext().getApplicationContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                startActivityForResult(intent, REQUEST_LIVE_ROOM);
                getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.base_hold);
            } else if (VoiceChatFragment.getSeatInfo() != null) {
                ToastUtils.showWarningToast(R.string.live_voice_room_tips);
            } else {
                startActivityForResult(LiveViewerActivity.getInstanse(getContext(), roomInfo, "default", roomSummary), REQUEST_LIVE_ROOM);
            }
        } else {
            ToastUtils.showWarningToast(R.string.live_room_close);
            // Finds the room by building a RoomItem from the room info and relying on RoomItem
            // equality; -1 means there is no header adapter or no match.
            int pos = headerAdapter == null ? -1 : headerAdapter.getData().indexOf(RoomItem.create(GameInfo.fake(), false, false, null, roomInfo));
            if (pos >= 0) {
                headerAdapter.remove(pos);
                // Once the header list is empty, its whole header view is dropped, so no empty
                // block stays above the grid.
                if (headerAdapter.getData().isEmpty()) {
                    adapter.removeHeaderView(headerView);
                }
            }
        }
    }

    /**
     * Appends a load-more page. The items are added to the current data, not replaced.
     */
    @Override
    public void showRoomItems(List<RoomItem> items) {
        lastRefreshTime = SystemClock.elapsedRealtime();

        mRefreshLayout.setEnableRefresh(true);
        adapter.loadMoreComplete();
        adapter.addData(items);
    }

    /**
     * Result of a full refresh. All headers are rebuilt from scratch, then the list data is
     * replaced.
     */
    @Override
    public void showRoomGroups(List<RoomItem> rooms, boolean noMorePage, List<OperationalActivities> roomActivities, List<RoomItem> partyRooms) {
        lastRefreshTime = SystemClock.elapsedRealtime();

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh(true);
        // Clears the headers from the previous refresh so banners and room headers are not stacked
        // twice.
        adapter.removeAllHeaderView();

        // The icon row goes first, so it stays above the room header that follows.
        if (roomActivities != null && roomActivities.size() > 0) {
            adapter.addHeaderView(createActivityBanner(roomActivities));
        }

        List<RoomItem> headerRooms = null;
        // Room headers appear only when cached operational activities carry room activities;
        // BannerAdapter's constructor reads that cache without a null check.
        if (HomeFragment.getOperationalActivities() != null && HomeFragment.getOperationalActivities().room_activity() != null) {
            // With no party rooms and at least five rooms, the first four move into a two-column
            // header grid. For example, ten rooms leave six for the main list. With four or fewer
            // rooms only the banner is shown. Party rooms, when present, replace the grid with a
            // list header.
            if (partyRooms.size() == 0) {
                if (rooms.size() >= 5) {
                    headerRooms = new ArrayList<>(rooms.subList(0, 4));
                    // removeAll matches by equality, so any list entry equal to one of the four
                    // header rooms also leaves the main list.
                    rooms.removeAll(headerRooms);
                    adapter.addHeaderView(createGridRoomHeader(headerRooms));
                } else {
                    adapter.addHeaderView(createBannerHeader());
                }
            } else {
                adapter.addHeaderView(createListRoomHeader(partyRooms));
            }
        }

        adapter.replaceData(rooms);
        // Load-more is re-enabled after every full refresh; noMorePage then marks the end at once.
        adapter.setEnableLoadMore(true);

        if (noMorePage) {
            adapter.loadMoreEnd();
        }

        // Empty with no header rooms shows the empty layout. Empty after rooms moved into the
        // header hides all status layouts, so the header grid is not covered.
        if (adapter.getData().isEmpty()) {
            if (headerRooms == null) {
                showStatusViews(View.GONE, View.GONE, View.VISIBLE);
            } else {
                showStatusViews(View.GONE, View.GONE, View.GONE);
            }
        }
    }

    /**
     * The activities are cached on HomeFragment first, so banner headers built later read the new
     * data. A banner already on screen is refiltered and redrawn in place.
     */
    @Override
    public void showRoomActivities(OperationalActivities operationalActivities) {
        HomeFragment.saveOperationalActivities(operationalActivities);

        if (bannerAdapter != null && operationalActivities != null && operationalActivities.room_activity() != null) {
            bannerAdapter.setActivities(operationalActivities.room_activity());
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A load-more page failed: pull refresh comes back, and the adapter shows its failed-load
     * footer.
     */
    @Override
    public void hideRoomListLoading() {
        lastRefreshTime = SystemClock.elapsedRealtime();

        mRefreshLayout.setEnableRefresh(true);
        adapter.loadMoreFail();
    }

    /**
     * A full refresh failed. If the list starts with a uid -1 row or the network is off, the list
     * is emptied. The error layout then shows only when nothing is left. For example, a list of
     * real rooms with the network on stays visible, and only the refresh animation ends as failed.
     */
    @Override
    public void hideRoomListContent() {
        lastRefreshTime = SystemClock.elapsedRealtime();
        adapter.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh(false);
        if ((adapter.getData().size() > 0 && adapter.getItem(0).uid() == -1) || !netUtils.isNetworkOn()) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        if (adapter.getData().isEmpty()) {
            showStatusViews(View.GONE, View.VISIBLE, View.GONE);
        }
    }

    /**
     * The last page was reached; the adapter shows its end footer and stops asking for more.
     */
    @Override
    public void showRoomEmpty() {
        lastRefreshTime = SystemClock.elapsedRealtime();

        mRefreshLayout.setEnableRefresh(true);
        adapter.loadMoreEnd();
    }

    /**
     * Android delivers this result before onResume, so a stale list is refreshed there, and only a
     * fresh list is patched here by removing the ended room.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LIVE_ROOM && data != null) {
            RoomInfo roomInfo = data.getParcelableExtra("end_room_info");
            if (roomInfo != null && !isDataStale()) {
                removeRoom(roomInfo);
            }

            // The "refresh" extra forces a reload whether or not the data is stale.
            if (data.getBooleanExtra("refresh", false)) {
                forceRefresh();
            }
        }
    }

    /**
     * Only the visible tab refreshes stale data and restarts item animations, since tabs that are
     * resumed but hidden also pass through here.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        if (getUserVisibleHint()) {
            refreshIfStale();
        }
        if (adapter != null && getUserVisibleHint()) {

            resumeAdapter();
        }

    }

    private void resumeAdapter() {
        if (adapter != null) {
            adapter.startAnimations();
        }
    }

    /**
     * Item animations stop whenever the fragment pauses, whether or not it is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        pauseAdapter();
    }

    private void pauseAdapter() {
        if (adapter != null) {
            adapter.stopAnimations();
        }
    }

    /**
     * Same reload steps as a pull refresh, taken only when isDataStale holds; nothing is reloaded
     * before the first response.
     */
    private void refreshIfStale() {
        if (isDataStale()) {
            Timber.d("auto refresh, lastRefreshTime = " + lastRefreshTime, new Object[0]);
            adapter.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(false);
            if (adapter.getData().isEmpty()) {
                showStatusViews(View.VISIBLE, View.GONE, View.GONE);
            }

            presenter.refreshRoomList();
            presenter.loadRoomActivities();
        }
    }

    /**
     * Can be called before the view or presenter exists, so the refresh is guarded. Animations
     * follow visibility alone, and both animation helpers skip a null adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Timber.d("livelist:" + isVisibleToUser, new Object[0]);

        if (presenter != null && isViewBound && isVisibleToUser) {
            refreshIfStale();
        }

        if (isVisibleToUser) {
            resumeAdapter();
        } else {
            pauseAdapter();
        }
    }

    /**
     * Stale means at least one response has arrived and more than 30 s have passed since it. For
     * example, a last refresh at 10,000 ms and a current time of 45,000 ms differ by 35,000, which
     * is stale; a lastRefreshTime of 0 is never stale.
     */
    private boolean isDataStale() {
        return lastRefreshTime != 0 &&
                SystemClock.elapsedRealtime() - lastRefreshTime > 30000L;
    }

    /**
     * Reloads unconditionally, with the same state changes as refreshIfStale.
     */
    private void forceRefresh() {
        Timber.d("force refresh", new Object[0]);
        adapter.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        if (adapter.getData().isEmpty()) {
            showStatusViews(View.VISIBLE, View.GONE, View.GONE);
        }
        presenter.refreshRoomList();
        presenter.loadRoomActivities();
    }

    /**
     * The lookup works the same way as in appendRoomList. Removing the last room shows the empty
     * state.
     */
    private void removeRoom(RoomInfo roomInfo) {
        int pos = adapter.getData().indexOf(RoomItem.create(GameInfo.fake(), false, false, null, roomInfo));
        if (pos >= 0) {
            adapter.remove(pos);
            if (adapter.getData().isEmpty()) {
                showStatusViews(View.GONE, View.GONE, View.VISIBLE);
            }
        }
    }

    /**
     * Each argument is a View visibility constant for one sub-layout of emptyView. The empty image
     * is set only when the empty layout is made visible.
     */
    private void showStatusViews(int loadVisible, int errorVisible, int emptyVisible) {
        emptyView.findViewById(R.id.mLoadLayout).setVisibility(loadVisible);
        emptyView.findViewById(R.id.mErrorLayout).setVisibility(errorVisible);
        if (emptyVisible == View.VISIBLE) {
            ((ImageView) emptyView.findViewById(R.id.mIvEmpty)).setImageResource(R.drawable.ic_empty_live);
        }

        emptyView.findViewById(R.id.mCompleteEmpty).setVisibility(emptyVisible);
    }

    /**
     * Adds six RoomItem.fake() rows to the current data.
     */
    private void addPlaceholderRooms() {
        List<RoomItem> items = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            items.add(RoomItem.fake());
        }
        adapter.addData(items);
    }

    /**
     * Builds the banner pager with a fresh BannerAdapter, which replaces the field read by
     * showRoomActivities, and resets the page index. The indicator, page listener and carousel are
     * set up only with two or more pages; a single page stays static.
     */
    private View createBannerHeader() {

        View bannerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_header_charm_view_pager, null);

        ViewPager viewPager = bannerView.findViewById(R.id.mViewPager);

        bannerAdapter = new BannerAdapter();
        bannerIndex = 0;
        if (bannerAdapter.getCount() > 1) {
            IndicatorLayout indicator = (IndicatorLayout) bannerView.findViewById(R.id.dialog_gift_indicator_container);
            indicator.setDotRes(R.drawable.bg_live_gift_indicator_selector);
            indicator.updateDots(bannerAdapter.getCount(), 0);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    bannerIndex = position;
                    // Keeps the dots in step with swipes, and stores the page so the next
                    // auto-scroll continues from there.
                    indicator.updateDots(bannerAdapter.getCount(), position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // A new banner replaces any running carousel, so only the most recent pager scrolls.
            if (carouselSubscription != null && !carouselSubscription.isUnsubscribed()) {
                carouselSubscription.unsubscribe();
            }
            // auto-scroll the banner every 3 seconds while the page is visible
            carouselSubscription = Observable.interval(3L, 3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(aLong -> LiveFragment.this.getUserVisibleHint() && LiveFragment.this.isResumed())
                    .subscribe(aLong -> {
                        // Ticks are already filtered on visibility and the framework's isResumed;
                        // this check adds the fragment's own resumed flag. The index wraps: with
                        // three pages, index 2 becomes 3, which resets to 0.
                        if (LiveFragment.this.resumed && LiveFragment.this.getUserVisibleHint()) {
                            bannerIndex++;
                            if (bannerIndex >= bannerAdapter.getCount()) {
                                bannerIndex = 0;
                            }
                            viewPager.setCurrentItem(bannerIndex, true);
                        }
                    }, RxUtils.NetErrorProcessor);
        }

        // The adapter is attached after the listener and carousel are set up, so the first page
        // selected is page 0.
        viewPager.setAdapter(bannerAdapter);

        return bannerView;
    }

    /**
     * Builds a horizontal row of activity tiles, each 65 dp wide, showing an icon that does not
     * autoplay animations and a title. A tap routes the activity URL and tracks a 1-based
     * position: the first tile reports 1.
     */
    private View createActivityBanner(List<OperationalActivities> operationalActivities) {
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout ll = new LinearLayout(getContext());
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setPadding(DisplayUtils.dpToPx(3), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(3), DisplayUtils.dpToPx(5));

        for (int i = 0; i < operationalActivities.size(); i++) {
            LinearLayout bannerParent = (LinearLayout) View.inflate(getContext(), R.layout.live_header_banner_item, null);
            SimpleDraweeView image = bannerParent.findViewById(R.id.mImage);
            TextView title = bannerParent.findViewById(R.id.mTitle);
            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(65), ViewGroup.LayoutParams.MATCH_PARENT);
            OperationalActivities activity = operationalActivities.get(i);

            image.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(activity.icon_big())
                    .setAutoPlayAnimations(false)
                    .build());

            final int position = i;
            image.setOnClickListener(v -> {
                urlNavigator.handleLink(getActivity(), activity.url());
                AppLike.getTrackManager().trackEvent("live_top_banner_click", StatisticJsonBuilder.referJson(position + 1));
            });
            title.setText(activity.title());

            bannerParent.setLayoutParams(imgLp);
            ll.addView(bannerParent, imgLp);
        }

        scrollView.addView(ll);

        return scrollView;
    }

    /**
     * Puts the banner above a two-column grid of the header rooms, backed by its own
     * LiveListAdapter.
     */
    private View createGridRoomHeader(List<RoomItem> headerRooms) {
        View bannerView = createBannerHeader();
        LinearLayout gridView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_live_header, null);
        gridView.addView(bannerView);

        LiveListAdapter gridAdapter = new LiveListAdapter(R.layout.ui_live_room_item);
        gridAdapter.replaceData(headerRooms);

        RecyclerView gridRecyclerView = gridView.findViewById(R.id.mRecyclerView);
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gridAdapter.bindToRecyclerView(gridRecyclerView);
        gridAdapter.setOnItemClickListener(new ThrottledItemClickListener(1500) {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter1, View view, int position) {
                // Checks bounds and skips uid -1 rows before the voice-seat check, then steps down
                // any other current room and asks the presenter for the room's info.
                if (position >= 0 && position < gridAdapter.getData().size() && gridAdapter.getItem(position).uid() != -1L) {
                    if (VoiceChatFragment.getSeatInfo() != null) {
                        ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                        return;
                    }
                    if (gridAdapter.getItem(position).id() != LiveRoomManager.getInstance().getRoomId()) {
                        LiveRoomManager.getInstance().stepDown();
                    }
                    presenter.loadRoomInfo(String.valueOf(gridAdapter.getItem(position).id()));
                }
            }
        });
        return gridView;
    }

    /**
     * Like the grid header, but party rooms are shown in a vertical single-column list.
     */
    private View createListRoomHeader(List<RoomItem> headerRooms) {
        View bannerView = createBannerHeader();
        LinearLayout listView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_live_header, null);
        listView.addView(bannerView);

        LiveListPartyAdapter gridAdapter = new LiveListPartyAdapter(R.layout.ui_live_room_party_item);
        gridAdapter.replaceData(headerRooms);

        RecyclerView gridRecyclerView = listView.findViewById(R.id.mRecyclerView);
        gridRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        gridAdapter.bindToRecyclerView(gridRecyclerView);
        gridAdapter.setOnItemClickListener(new ThrottledItemClickListener(1500) {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter1, View view, int position) {
                if (position >= 0 && position < gridAdapter.getData().size() && gridAdapter.getItem(position).uid() != -1L) {
                    // The click is tracked before the voice-seat check, so blocked attempts are
                    // counted too.
                    AppLike.getTrackManager().trackEvent("party_recmd_room_click",
                            StatisticJsonBuilder.idOptionalReferJson(gridAdapter.getItem(position).id(), position));
                    if (VoiceChatFragment.getSeatInfo() != null) {
                        ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                        return;
                    }
                    if (gridAdapter.getItem(position).id() != LiveRoomManager.getInstance().getRoomId()) {
                        LiveRoomManager.getInstance().stepDown();
                    }
                    presenter.loadRoomInfo(String.valueOf(gridAdapter.getItem(position).id()));
                }
            }
        });
        return listView;
    }

    /**
     * Pager over the room activities that setActivities keeps. Each kept activity is drawn by
     * instantiateItem as one page, in a layout chosen by its type.
     */
    class BannerAdapter extends PagerAdapter {

        List<OperationalActivities.RoomActivity> activities = new ArrayList<>();

        public void setActivities(List<OperationalActivities.RoomActivity> activities) {
            // Rebuilds the list in server order. gift_rank entries are dropped when HomeFragment
            // has no yesterday star user with a user, and father_rank entries are dropped when the
            // activity has no user; every other entry is kept.
            this.activities.clear();
            for (OperationalActivities.RoomActivity activity : activities) {
                if ("gift_rank".equals(activity.type())) {
                    yesterdayStarUser = HomeFragment.getYesterdayStarUser();
                    if (yesterdayStarUser == null || yesterdayStarUser.user() == null) {
                        continue;
                    }
                } else if ("father_rank".equals(activity.type()) && activity.user() == null) {
                    continue;
                }

                this.activities.add(activity);
            }
        }

        /**
         * Reads the cached activities directly, so it may only be built once HomeFragment holds
         * activities with room_activity set, as showRoomGroups checks.
         */
        public BannerAdapter() {
            setActivities(HomeFragment.getOperationalActivities().room_activity());
        }

        @Override
        public int getCount() {
            return activities.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(((View) object));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The count equals the list size, so the modulo leaves in-range positions unchanged.
            position = position % activities.size();
            View bannerView;
            final OperationalActivities.RoomActivity activity = activities.get(position);

            // gift_rank shows the cached yesterday star user. Tapping the icon routes url2 and
            // tapping the avatar routes url, each tracked with its own id.
            if ("gift_rank".equals(activity.type())) {
                bannerView = View.inflate(getContext(), R.layout.layout_live_header_charm, null);
                SimpleDraweeView image = bannerView.findViewById(R.id.mGameIcon);
                RoundingParams params = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(4));
                image.getHierarchy().setRoundingParams(params);
                image.setImageURI(activity.icon_big());

                SimpleDraweeView avatarImg = bannerView.findViewById(R.id.mAvatar);
                avatarImg.setImageURI(ImageUtils.getCircle200Url(yesterdayStarUser.user().avatar_url()));
                TextView userName = bannerView.findViewById(R.id.mUserName);
                userName.setText(yesterdayStarUser.user().username());

                image.setOnClickListener(v -> {
                    host.safeAction(() -> {
                        urlNavigator.routeUri(getActivity(), activity.url2());
                        AppLike.getTrackManager().trackEvent("live_room_list_page_mid_banner_click",
                                StatisticJsonBuilder.idJson("gift_rank"));
                    });
                });

                bannerView.findViewById(R.id.mAvatar).setOnClickListener(v -> {
                    host.safeAction(() -> {
                        urlNavigator.routeUri(getActivity(), activity.url());
                        AppLike.getTrackManager().trackEvent("live_room_list_page_mid_banner_click",
                                StatisticJsonBuilder.idJson("gift_rank_yesterday"));
                    });
                });
            } else if ("father_rank".equals(activity.type()) && activity.user() != null) {
                bannerView = View.inflate(getContext(), R.layout.layout_live_header_father, null);
                SimpleDraweeView image = bannerView.findViewById(R.id.mGameIcon);
                RoundingParams params = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(4));
                image.getHierarchy().setRoundingParams(params);
                image.setImageURI(activity.icon_big());

                SimpleDraweeView avatarImg = bannerView.findViewById(R.id.mAvatar);
                avatarImg.setImageURI(ImageUtils.getCircle200Url(activity.user().avatar_url()));
                TextView userName = bannerView.findViewById(R.id.mUserName);
                userName.setText(activity.user().username());

                bannerView.setOnClickListener(v -> {
                    host.safeAction(() -> {
                        urlNavigator.routeUri(getActivity(), activity.url());
                        AppLike.getTrackManager().trackEvent("live_room_list_page_mid_banner_click",
                                StatisticJsonBuilder.idJson(activity.id()));
                    });
                });
            } else if ("ring_cp".equals(activity.type()) && activity.left_user() != null
                    && activity.right_user() != null && activity.ring_info() != null) {
                bannerView = View.inflate(getContext(), R.layout.layout_live_header_cp, null);
                SimpleDraweeView image = bannerView.findViewById(R.id.mGameIcon);
                RoundingParams params = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(4));
                image.getHierarchy().setRoundingParams(params);
                image.setImageURI(activity.icon_big());

                SimpleDraweeView avatarImg = bannerView.findViewById(R.id.mAvatar);
                avatarImg.setImageURI(ImageUtils.getCircle200Url(activity.left_user().avatar_url()));
                TextView userName = bannerView.findViewById(R.id.mUserName);
                userName.setText(activity.left_user().username());
                avatarImg = bannerView.findViewById(R.id.mAvatar1);
                avatarImg.setImageURI(ImageUtils.getCircle200Url(activity.right_user().avatar_url()));
                userName = bannerView.findViewById(R.id.mUserName1);
                userName.setText(activity.right_user().username());

                SimpleDraweeView anim = bannerView.findViewById(R.id.mImage);
                anim.setImageURI(activity.ring_info().icon_url());
                // The decoration icon is shown only when a level icon URL exists and does not
                // contain the substring tested here.
                if (activity.cp_home_decoration() != null && activity.cp_home_decoration().level_icon_url() != null &&
                        !activity.cp_home_decoration().level_icon_url().contains("yuanchu")) {
                    anim = bannerView.findViewById(R.id.mCpHomeIcon);
                    anim.setImageURI(activity.cp_home_decoration().level_icon_url());
                }

                bannerView.setOnClickListener(v -> {
                    host.safeAction(() -> {
                        urlNavigator.routeUri(getActivity(), activity.url());
                        AppLike.getTrackManager().trackEvent("live_room_list_page_mid_banner_click",
                                StatisticJsonBuilder.idJson(activity.id()));
                    });
                });
            } else if ("family_rank".equals(activity.type()) && activity.family_info() != null) {
                bannerView = View.inflate(getContext(), R.layout.layout_live_header_family, null);
                SimpleDraweeView image = bannerView.findViewById(R.id.mGameIcon);
                RoundingParams params = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(4));
                image.getHierarchy().setRoundingParams(params);
                image.setImageURI(activity.icon_big());

                SimpleDraweeView avatarImg = bannerView.findViewById(R.id.mAvatar);
                avatarImg.setImageURI(activity.family_info().icon_url());
                TextView userName = bannerView.findViewById(R.id.mUserName);
                userName.setText(activity.family_info().name());

                bannerView.setOnClickListener(v -> {
                    host.safeAction(() -> {
                        urlNavigator.routeUri(getActivity(), activity.url());
                        AppLike.getTrackManager().trackEvent("live_room_list_page_mid_banner_click",
                                StatisticJsonBuilder.idJson(activity.id()));
                    });
                });
            } else if ("happy_farm".equals(activity.type()) && activity.family_info() != null) {
                bannerView = View.inflate(getContext(), R.layout.layout_live_header_happryfarm, null);
                SimpleDraweeView image = bannerView.findViewById(R.id.mGameIcon);
                RoundingParams params = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(4));
                image.getHierarchy().setRoundingParams(params);
                image.setImageURI(activity.icon_big());

                SimpleDraweeView avatarImg = bannerView.findViewById(R.id.mAvatar);
                avatarImg.setImageURI(activity.family_info().icon_url());
                TextView userName = bannerView.findViewById(R.id.mUserName);
                userName.setText(activity.family_info().name());

                bannerView.setOnClickListener(v -> {
                    host.safeAction(() -> {
                        urlNavigator.routeUri(getActivity(), activity.url());
                        AppLike.getTrackManager().trackEvent("live_room_list_page_mid_banner_click",
                                StatisticJsonBuilder.idJson(activity.id()));
                    });
                });
            } else if ("father_rank".equals(activity.type()) && activity.user() != null) {
                bannerView = View.inflate(getContext(), R.layout.layout_live_header_father, null);
                SimpleDraweeView image = bannerView.findViewById(R.id.mGameIcon);
                RoundingParams params = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(4));
                image.getHierarchy().setRoundingParams(params);
                image.setImageURI(activity.icon_big());

                SimpleDraweeView avatarImg = bannerView.findViewById(R.id.mAvatar);
                avatarImg.setImageURI(ImageUtils.getCircle200Url(activity.user().avatar_url()));
                TextView userName = bannerView.findViewById(R.id.mUserName);
                userName.setText(activity.user().username());

                bannerView.setOnClickListener(v -> {
                    host.safeAction(() -> {
                        urlNavigator.routeUri(getActivity(), activity.url());
                        AppLike.getTrackManager().trackEvent("live_room_list_page_mid_banner_click",
                                StatisticJsonBuilder.idJson(activity.id()));
                    });
                });
            } else if ("sing_rank".equals(activity.type()) && activity.user() != null) {
                bannerView = View.inflate(getContext(), R.layout.layout_live_header_sing, null);
                SimpleDraweeView image = bannerView.findViewById(R.id.mGameIcon);
                RoundingParams params = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(4));
                image.getHierarchy().setRoundingParams(params);
                image.setImageURI(activity.icon_big());

                SimpleDraweeView avatarImg = bannerView.findViewById(R.id.mAvatar);
                avatarImg.setImageURI(ImageUtils.getCircle200Url(activity.user().avatar_url()));
                TextView userName = bannerView.findViewById(R.id.mUserName);
                userName.setText(activity.user().username());

                bannerView.setOnClickListener(v -> {
                    host.safeAction(() -> {
                        urlNavigator.routeUri(getActivity(), activity.url());
                        AppLike.getTrackManager().trackEvent("live_room_list_page_mid_banner_click",
                                StatisticJsonBuilder.idJson(activity.id()));
                    });
                });
            } else {
                SimpleDraweeView image = new SimpleDraweeView(getContext());
                bannerView = image;

                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(100)));
                image.setImageURI(activity.icon_big());

                image.setOnClickListener(v -> {
                    host.safeAction(() -> {
                        urlNavigator.routeUri(getActivity(), activity.url());
                        AppLike.getTrackManager().trackEvent("live_room_list_page_mid_banner_click",
                                StatisticJsonBuilder.idJson(activity.id()));
                    });
                });
                image.setPadding(0, 0, 0, DisplayUtils.dpToPx(5));
                RoundingParams params = RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(4));
                image.getHierarchy().setRoundingParams(params);
            }

            // The created view is both added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(bannerView);

            return bannerView;
        }
    }

    /**
     * First tick after one minute, then every five minutes. Each tick takes the adapter's
     * collected exposure data and sends one event only when the map is non-null and non-empty.
     */
    private void startExposureTracking() {
        addSubscription(Observable.interval(1L, 5L, TimeUnit.MINUTES).subscribe(aLong -> {

            Map<Long, LiveExposeInfo> exposeMap = adapter.takeExposeInfos();

            if (exposeMap != null && exposeMap.size() > 0) {
                AppLike.getTrackManager().trackEvent("live_entry_expose", StatisticJsonBuilder.liveExposeListJson(exposeMap, gson));
            }
        }, RxUtils.NetErrorProcessor));
    }

    /**
     * Drops clicks that follow the previous click within delayMillis. Dropped clicks still move
     * lastClickTime, so steady tapping keeps being suppressed. With a 1500 ms delay, clicks at
     * 1000, 2000 and 3600 ms fire, drop (gap 1000) and fire (gap 1600).
     */
    public abstract static class ThrottledItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        private final long delayMillis;

        private long lastClickTime;

        public ThrottledItemClickListener(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            long previousClickTime = lastClickTime;
            long currentClickTime = System.currentTimeMillis();
            lastClickTime = currentClickTime;
            // A previous time of 0 means no earlier click, so the first click always passes. The
            // wall clock is used, so changing the device time can shift the window.
            if (previousClickTime == 0 || (currentClickTime - previousClickTime) > delayMillis) {
                onItemClicked(adapter, view, position);
            }
        }

        /**
         * Subclasses put their click handling here; it is called only for clicks that pass the
         * throttle.
         */
        public abstract void onItemClicked(BaseQuickAdapter adapter, View view, int position);
    }

}
