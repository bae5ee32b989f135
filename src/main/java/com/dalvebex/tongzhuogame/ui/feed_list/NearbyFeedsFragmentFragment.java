/*
 * Nearby-feeds screen built on CircleOfFriendsFragment: on view setup it turns off refresh and
 * load-more and asks the presenter for feeds near the current user's uid. The presenter answers
 * through showFeeds, which turns refresh back on and either replaces the list or appends a page.
 * Most feed interactions pass through runIfLoggedIn, which sends the user to LoginActivity instead
 * of acting when they are logged out or their profile needs completing. Two main-thread event bus
 * handlers react to tab clicks and to newly added feeds, and the presenter is told when the
 * fragment becomes hidden.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.view.View;

import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.FeedAddEvent;
import com.dalvebex.tongzhuogame.ui.home.di.FeedListPresenter;
import com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.utils.DoubleClickGuard;

import logging.core.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyFeedsFragmentFragment extends CircleOfFriendsFragment {

    @Override
    protected int getListType() {
        return 0;
    }

    @Override
    public String getSourceName() {
        return "feed_near";
    }

    @Override
    protected void initPresenter() {
        FeedListPresenter feedListPresenter = getComponent(FeedListPresenter.class);
        // inject(this) runs before presenter() is read, so the field is set from the injected
        // component.
        feedListPresenter.inject(this);
        presenter = feedListPresenter.presenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_feeds;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // Pull-to-refresh and paging stay off until the first showFeeds call, so neither can start
        // before the initial load returns.
        mRefreshLayout.setEnableRefresh(false);
        mAdapter.setEnableLoadMore(false);
        loadNearbyFeeds();
    }

    @Override
    void renderFeeds(List<FeedInfo> s) {

    }

    @Override
    protected void onFeedRemoved(int position) {
        runIfLoggedIn(() -> super.onFeedRemoved(position));
    }

    @Override
    void loadNearbyFeeds() {
        presenter.loadNearbyFeeds(AppLike.selfUid());
    }

    @Override
    void refreshFeeds() {
        presenter.refreshFeeds();
    }

    @Override
    public void showFeeds(List<FeedInfo> feedInfos, boolean isRefresh, boolean isLastPage) {
        // feedInfos must not be null, since size() is called on it here.
        Logger.debug("show nearby feeds size:" + feedInfos.size());
        super.showFeeds(feedInfos, isRefresh, isLastPage);
        mRefreshLayout.setEnableRefresh(true);
        // A refresh replaces the whole list and re-enables paging, then turns it off again when
        // the result does not fill a page.
        if (isRefresh) {
            mRefreshLayout.finishRefresh(true);
            mAdapter.setEnableLoadMore(true);
            mAdapter.replaceData(feedInfos);
            mAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // A page result marks paging as finished on the last page, otherwise ready for the
            // next, and then appends the items.
            if (isLastPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            mAdapter.addData(feedInfos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabClick(TabClickEvent event) {
        // When tab 2 is tapped and the list is scrolled down, the tap only scrolls to the top; a
        // tap with the list already at the top, if DoubleClickGuard allows it, starts a refresh
        // with paging off.
        if (event.getTab() == 2) {
            if (mLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                mFeedsRv.scrollToPosition(0);
            } else if (DoubleClickGuard.isClickAllowed()) {
                mAdapter.setEnableLoadMore(false);
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onFeedItemUpdated(FeedInfo feedInfo, int position) {
        runIfLoggedIn(() -> super.onFeedItemUpdated(feedInfo, position));
    }

    @Override
    public void onFeedRewarded(FeedInfo feed, boolean isReward, long amount) {
        runIfLoggedIn(() -> super.onFeedRewarded(feed, isReward, amount));
    }

    @Override
    public void onFeedDeleted(FeedInfo feed) {
        runIfLoggedIn(() -> super.onFeedDeleted(feed));
    }

    @Override
    public void onFeedShared(final FeedInfo feedInfo) {
        runIfLoggedIn(() -> super.onFeedShared(feedInfo));
    }

    @Override
    public void onFeedClicked(final FeedInfo feedInfo) {
        runIfLoggedIn(() -> super.onFeedClicked(feedInfo));
    }

    @Override
    public void onUsersLoaded(List<String> userList, int index) {
        runIfLoggedIn(() -> super.onUsersLoaded(userList, index));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a hide, not a show, reaches the presenter, and only after setup has run and a
        // presenter exists.
        if ((presenter != null) && mInitialized && !isVisibleToUser) {
            presenter.onInvisible();
        }
    }

    /**
     * Checks run in order: a logged-out user opens LoginActivity with false, a logged-in user
     * needing more profile info opens it with true, and otherwise a() is called on the callback. A
     * null callback does nothing.
     */
    public void runIfLoggedIn(rx.c.b_2 callback) {
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(getContext(), false));
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        } else if (callback != null) {
            callback.a();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentTabEvent(FeedAddEvent feedAddEvent) {
        // Feed events with a null feed are ignored; a new feed is inserted at the top and the list
        // scrolls there.
        if (feedAddEvent.feed() != null) {
            mAdapter.addData(0, feedAddEvent.feed());
            mFeedsRv.scrollToPosition(0);
        }
    }
}
