/*
 * Shows a feed list of type 2 with a recharge-hint header whose tap opens the top-up screen.
 * bindViews turns off pull-to-refresh and load-more, adds the header and calls refreshFeeds. That
 * asks the presenter for super feeds with the argument 200, and later pages come from
 * refreshRecommend. Each presenter delivery to showFeedList turns refresh back on and either
 * replaces or appends the data. EventBus events on the main thread scroll to the top or refresh
 * the list.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderC;
import com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperFeedsFragment extends CircleOfFriendsFragment {

    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.mPublisTv)
    public void onPublishClick() {
        startActivity(FeedPublishActivity.getIntent(getContext()));
    }

    @Override
    protected int getListType() {
        // The base CircleOfFriendsFragment reads this value; 2 is the type this screen reports.
        return 2;
    }

    @Override
    protected String getTrackTag() {
        // Returns null, so this screen reports no track tag to the base class.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_feeds;
    }

    @Override
    protected void initView() {
        FeedComponent feedComponent = getComponent(FeedComponent.class);
        feedComponent.inject(this);
        presenter = feedComponent.getSuperFeedPresenter();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // Both stay off until the first showFeedList, so no gesture can start a second request
        // while the first load is still running.
        mRefreshLayout.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);
        adapter.setHeaderView(createChargeHintView());
        refreshFeeds();
    }

    private View createChargeHintView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_super_feed_null, null);
        TextView tvContent = (TextView) view.findViewById(R.id.mContent);
        tvContent.setText(R.string.super_feed_charge_hint);
        view.setOnClickListener(l -> {
            startActivity(TopUpActivity.newIntent(getContext()));
            // Each tap on the header both opens the top-up screen and records one
            // recharge_page_view event.
            AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(9));
        });
        return view;
    }

    @Override
    public void showFeedList(List<FeedInfo> feedInfoList, boolean refresh, boolean noMore) {
        super.showFeedList(feedInfoList, refresh, noMore);
        // Called on every delivery, whether it is a refresh or a later page, so pull-to-refresh is
        // available from the first result onward.
        mRefreshLayout.setEnableRefresh(true);
        if (refresh) {
            mRefreshLayout.finishRefresh(true);
            // Load-more is turned back on before the data is swapped. disableLoadMoreIfNotFullPage
            // then turns it off again if the new list does not fill the screen, for example when
            // only 2 items come back.
            adapter.setEnableLoadMore(true);
            adapter.replaceData(feedInfoList);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            // When noMore is true, the adapter shows its end state and stops firing loadMoreFeeds.
            if (noMore) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.addData(feedInfoList);
        }
    }

    @Override
    void refreshFeeds() {
        // The argument 200 is passed to the presenter unchanged.
        presenter.getSuperFeeds(200);
    }

    @Override
    void loadMoreFeeds() {
        presenter.refreshRecommend();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabClick(TabClickEvent event) {
        // Reacts only to tab 5. If the first item is not fully visible, it scrolls back to the
        // top. Otherwise it turns off load-more and starts a refresh, but only when
        // ClickThrottle.isFastClick() returns true.
        if (event.getTab() == 5) {
            if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                mFeedsRv.scrollToPosition(0);
            } else {
                if (ClickThrottle.isFastClick()) {
                    adapter.setEnableLoadMore(false);
                    mRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperFeedEvent(EmptyHolderC event) {
        // Any EmptyHolderC event reloads the list from the start.
        refreshFeeds();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    void bindFeeds(List<FeedInfo> list) {
    }
}
