/*
 * Shows a feed list of type 2 using fragment_super_feeds, with a recharge-hint header that opens
 * the top-up screen when tapped. Its presenter comes from FeedListComponent.getDefaultPresenter.
 * bindViews turns off refresh and load-more and calls refreshFeeds, which asks the presenter for
 * super feeds with 200. Results reach showFeedList, which turns refresh back on and replaces or
 * appends the data. An EmptyHolderC event reloads the list.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderC;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperFeedsListFragment extends CircleOfFriendsFragment {
    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        getActivity().finish();
    }

    @Override
    protected int getListType() {
        return 2;
    }

    @Override
    protected void initView() {
        FeedListComponent component = getComponent(FeedListComponent.class);
        // The injection must happen before the presenter is read from the same component.
        component.injectSuperFeedsListFragment(this);
        presenter = component.getDefaultPresenter();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        // Both stay off until the first showFeedList, so the user cannot start a second load while
        // the first is still running.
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
            // Each tap opens the top-up screen and records a recharge_page_view event.
            AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(9));
        });
        return view;
    }

    @Override
    public void showFeedList(List<FeedInfo> feedInfoList, boolean refresh, boolean noMore) {
        super.showFeedList(feedInfoList, refresh, noMore);
        mRefreshLayout.setEnableRefresh(true);
        // A refresh turns load-more back on and replaces the list, then turns load-more off again
        // if the items do not fill the screen. A later page instead marks the end or completion
        // and then appends the items.
        if (refresh) {
            mRefreshLayout.finishRefresh(true);
            adapter.setEnableLoadMore(true);
            adapter.replaceData(feedInfoList);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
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
        presenter.getSuperFeeds(200);
    }

    @Override
    void loadMoreFeeds() {
        // Later pages come from refreshRecommend rather than another getSuperFeeds call.
        presenter.refreshRecommend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_super_feeds;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperFeedEvent(EmptyHolderC event) {
        refreshFeeds();
    }

    @Override
    protected String getTrackTag() {
        // Returns null, so this screen reports no track tag to the base class.
        return null;
    }

    @Override
    void bindFeeds(List<FeedInfo> list) {
    }
}
