/*
 * Shows feeds from followed users, with a horizontal strip of recommended users inserted as a
 * header in the feed list. Loading goes through safeAction, which sends users who are not signed
 * in, or whose profile is incomplete, to login and resets the refresh controls. After the first
 * result, bindFeeds decides whether to request recommended users, and whether to request
 * recommended feeds. showRecommendUsers creates the header, its adapter and a periodic exposure
 * report together. Rows leave the strip through the close button, showTagCount or unfollow events,
 * all via notifyItemRemovedAt, which drops the header once the strip is empty. EventBus handlers
 * respond to tab clicks, login and notice updates.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.statistic.RecommendExposeInfo;
import com.dalvebex.model.user_info.RecommendPrefUtil;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.FeedRecommendsAdapter;
import com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent;
import com.dalvebex.tongzhuogame.ui.home.IntHolder;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action0;

public class FollowingFeedsFragment extends CircleOfFriendsFragment {

    @Inject
    DeepLinkRouter linkNavigator;
    /**
     * Drives the horizontal strip, and is kept separate from the inherited layoutManager that
     * onTabClick reads.
     */
    private LinearLayoutManager layoutManager2;
    private FeedRecommendsAdapter recommendsAdapter;
    private View recommendHeaderView;
    /**
     * Limits the recommended-user request to the first bindFeeds call.
     */
    private boolean isFirstLoad = true;

    private void loadFirstPage() {
        // A null cursor asks for the first page. loadMoreFeeds passes the inherited cursor
        // instead.
        presenter.getFollowingFeeds(AppLike.selfUid(), null);
        eventBus.post(new TabClickEvent(4));
        AppLike.getTrackManager().trackEvent("feed_refresh");
    }

    private void scheduleExposureReport() {
        // The first tick comes after 1 minute, then one every 5 minutes. The subscription is
        // registered with addSubscription, and the exposures taken out on each tick are tracked
        // only when the map is non-empty.
        addSubscription(Observable.interval(1L, 5L, TimeUnit.MINUTES).subscribe(tick -> {
            Map<Long, RecommendExposeInfo> infoMap = recommendsAdapter.takeExposeInfos();
            if (infoMap != null && infoMap.size() > 0) {
                AppLike.getTrackManager().trackEvent("featured_pos_expose",
                        StatisticJsonBuilder.recommendExposeListJson(infoMap, gson));
            }
        }, RxUtils.NetErrorProcessor));
    }

    private void notifyItemRemovedAt(int position) {
        // A position of -1 comes from onRefreshFollowing when no row matches, and is ignored here.
        if (position < 0) return;
        recommendsAdapter.getData().remove(position);
        // When the last row goes, the whole header is removed and its reference nulled.
        // showTagCount and onRefreshFollowing check that reference and do nothing afterwards.
        if (recommendsAdapter.getData().isEmpty()) {
            adapter.removeHeaderView(recommendHeaderView);
            recommendHeaderView = null;
        } else {
            recommendsAdapter.notifyItemRemoved(position);
        }
    }

    /**
     * Runs the action only for a user who is signed in and has a complete profile. Both other
     * branches end the refresh, re-enable refresh and load more, show the empty view, and then
     * open login with false when not signed in, or true when the profile needs completing.
     */
    private void safeAction(Action0 action) {
        if (!AppLike.isLogin()) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.setEnableRefresh(true);
            adapter.setEnableLoadMore(true);
            emptyView.showEmpty();
            startActivity(LoginActivity.newIntent(getContext(), false));
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.setEnableRefresh(true);
            adapter.setEnableLoadMore(true);
            emptyView.showEmpty();
            startActivity(LoginActivity.newIntent(getContext(), true));
        } else {
            action.call();
        }
    }

    @Override
    void bindFeeds(List<FeedInfo> infos) {
        // On the first result, recommended users are always requested when the list is empty, and
        // only if RecommendPrefUtil allows when it is not.
        if (isFirstLoad) {
            isFirstLoad = false;
            if (infos.isEmpty()) {
                presenter.loadRecommendUsers();
            } else if (RecommendPrefUtil.canShowRecommends()) {
                presenter.loadRecommendUsers();
            }
        }
        // Applies to every page, not only the first. A page of 3 feeds requests recommended feeds,
        // while a page of 5 does not.
        if (infos != null && infos.size() < 5) {
            presenter.getFollowingRecommendFeeds();
        }
    }

    @Override
    protected void loadMoreFeeds() {
        presenter.getFollowingFeeds(AppLike.selfUid(), cursor);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases the presenter only once the views are bound and the page becomes hidden.
        if (presenter != null && isViewBound && !isVisibleToUser) {
            presenter.release();
        }
    }

    @Override
    protected void refreshFeeds() {
        safeAction(this::loadFirstPage);
    }

    @Override
    public void showRecommendUsers(List<FeedBusinessUser> users) {
        // An empty list adds no header, so recommendHeaderView stays null.
        if (users.isEmpty()) return;

        recommendHeaderView = View.inflate(getContext(), R.layout.layout_feed_recommend, null);
        RecyclerView feedRecommendRv = (RecyclerView) recommendHeaderView.findViewById(R.id.mFeedRecommendRv);
        layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        feedRecommendRv.setLayoutManager(layoutManager2);

        recommendsAdapter = new FeedRecommendsAdapter(R.layout.item_feed_recommend, users);
        recommendsAdapter.setListener(new FeedRecommendsAdapter.RecommendActionListener() {
            @Override
            public void onFollowClick(int position) {
                if (position < 0) return;
                FeedBusinessUser user = recommendsAdapter.getData().get(position);
                // Passes the row index, while onFollowClick for a feed item passes -1.
                presenter.publishFeed(user.uid(), null, user.username(), position);
                AppLike.getTrackManager().trackEvent("featured_pos_click", StatisticJsonBuilder.uidJson(user.uid()));
            }

            @Override
            public void onCloseClick(int position) {
                notifyItemRemovedAt(position);
            }
        });
        recommendsAdapter.bindToRecyclerView(feedRecommendRv);
        recommendsAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Drops clicks whose position is out of range for the current strip data.
            if (position < 0 || position >= recommendsAdapter.getData().size()) return;
            FeedBusinessUser user = recommendsAdapter.getData().get(position);
            startActivity(ProfileActivity.getInstanse(getContext(), user.uid(), null));
        });

        // Inserts the strip at header index 1, then scrolls to the top so it can be seen.
        adapter.addHeaderView(recommendHeaderView, 1);
        mFeedsRv.scrollToPosition(0);
        scheduleExposureReport();
    }

    @Override
    public void showTagCount(int count) {
        // Acts only while the header is shown and count is a valid row. With 3 rows, a count of 3
        // is ignored and a count of 1 removes the second row.
        if (recommendsAdapter == null || recommendHeaderView == null
                || count >= recommendsAdapter.getData().size()) return;
        notifyItemRemovedAt(count);
    }

    @Override
    public void showFeeds(List<FeedInfo> feedInfos) {
        // Appends the feeds, and shows the empty view only when the whole list is still empty
        // after appending.
        adapter.addData(feedInfos);
        if (adapter.getData().isEmpty()) {
            emptyView.showEmpty();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Refresh and load more are turned off before the first page loads. safeAction turns them
        // back on in its branches that do not load.
        safeAction(() -> {
            mRefreshLayout.setEnableRefresh(false);
            adapter.setEnableLoadMore(false);
            loadFirstPage();
        });
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Loads the first page directly, without the login check that safeAction applies.
        loadFirstPage();
    }

    @Override
    public EmptyView newInstance() {
        emptyView = new EmptyView(getContext());
        emptyView.setEmptyIcon(R.drawable.ic_null_feeds);
        emptyView.setEmptyText(R.string.feed_empty_text);
        emptyView.setEmptyButton(R.string.feed_retry);
        // The retry callback goes through refreshFeeds, so the login check applies to it.
        emptyView.setCompleteGoCallback(() -> eventBus.post(new TabClickEvent(1)));
        emptyView.setErrorRetryCallback(this::refreshFeeds);
        return emptyView;
    }

    @Override
    public void showRefreshing() {
        if (adapter.getData().isEmpty()) {
            emptyView.showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedNoticeUpdate(IntHolder holder) {
        if (holder.getValue() == 1) {
            // Refreshes after 100 ms and scrolls smoothly to the top after 300 ms, so the scroll
            // follows the refresh.
            mRefreshLayout.postDelayed(this::refreshFeeds, 100);
            mRefreshLayout.postDelayed(() -> mFeedsRv.smoothScrollToPosition(0), 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Runs the same guarded path as the first lazy load.
        onLazyLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFollowing(FollowChangeEvent event) {
        // Handles only unfollow events while the header is shown. The loop keeps the index of the
        // last matching uid, or -1 when none matches.
        if (event.isUnfollowable() && recommendHeaderView != null && !recommendsAdapter.getData().isEmpty()) {
            int index = -1;
            List<FeedBusinessUser> infos = recommendsAdapter.getData();
            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i).uid() == event.getUserId()) {
                    index = i;
                }
            }
            notifyItemRemovedAt(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabClick(TabClickEvent event) {
        // For tab 0, a list that is not at the top just scrolls up, and a list already at the top
        // refreshes only when ClickThrottle.isFastClick returns true. Tab 3 always refreshes. Load
        // more is turned off before autoRefresh in both cases.
        if (event.getTab() == 0) {
            int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstItem != 0) {
                mFeedsRv.scrollToPosition(0);
            } else {
                if (ClickThrottle.isFastClick()) {
                    adapter.setEnableLoadMore(false);
                    mRefreshLayout.autoRefresh();
                }
            }
        } else if (event.getTab() == 3) {
            adapter.setEnableLoadMore(false);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFollowClick(FeedInfo feedInfo) {
        UserInfoModel userInfo = feedInfo.feed_user();
        presenter.publishFeed(userInfo.uid(), null, userInfo.username(), -1);
    }

    @Override
    public void onPromotionClick(FeedInfo feedInfo) {
        AppLike.getTrackManager().trackEvent("company_feed_tail_click",
                StatisticJsonBuilder.idOptionalReferJson(feedInfo.uniq_id(), "follow"));
        linkNavigator.routeUri(getActivity(), feedInfo.promotion_to_url());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_following_feeds;
    }

    @Override
    protected String getTrackTag() {
        return "follow";
    }

    @Override
    protected void initView() {
        FeedComponent daggerComponent = getComponent(FeedComponent.class);
        daggerComponent.inject(this);
        // The presenter and injected fields come from the host's FeedComponent, so the host must
        // provide that component.
        presenter = daggerComponent.getFollowingFeedPresenter();
    }

    @Override
    protected int getListType() {
        return 1;
    }
}
