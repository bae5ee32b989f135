/*
 * Fragment listing the members who rewarded a discussion, in a pull-to-refresh list with load-more
 * paging. The list requests go through the presenter, which answers through showRewardPage,
 * showMoreRewards or showEmptyRewards. Refresh and load-more each switch the other off while their
 * request runs, and these callbacks switch them back on. The host activity must implement
 * DiscussionGroupController, which handles back navigation, and tapping a row opens that user's
 * profile.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.discussion_group.DiscussionRewardMemberInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter.DiscussionRewardMemberAdapter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.RewardPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.RewardView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscussionRewardMemberFragment extends BaseFragment<RewardView, RewardPresenter> implements RewardView {

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private DiscussionRewardMemberAdapter memberAdapter;
    /**
     * Created once in bindViews and set as the adapter's empty view; showError and showEmpty
     * switch what it displays.
     */
    private EmptyView emptyView;

    /**
     * Set in onAttach; the toolbar's back button uses it.
     */
    DiscussionGroupController controller;

    long discussionId;

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorText(R.string.load_more_load_failed);
        // Retry repeats the same presenter call that the first load and pull-to-refresh make.
        emptyView.setErrorRetryCallback(() -> presenter.loadMoreRewardMembers(discussionId));
        return emptyView;
    }

    public static DiscussionRewardMemberFragment newInstance(long discussionId) {

        Bundle args = new Bundle();
        args.putLong("discussionId", discussionId);
        DiscussionRewardMemberFragment fragment = new DiscussionRewardMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showEmptyRewards() {
        // Ends the refresh as failed before switching to the error state.
        mRefreshLayout.finishRefresh(false);

        List<DiscussionRewardMemberInfo> data = memberAdapter.getData();

        if (data.size() == 0) {
            emptyView.showError();
        } else {
            // Clearing the old rows makes the list empty, so the empty view and its error text can
            // show.
            data.clear();
            memberAdapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mTitleBar.setLeftButtonClickListener(v -> controller.popBackStack());
        // Load-more is switched off during a refresh so the two requests cannot overlap;
        // showRewardPage switches it back on.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            memberAdapter.setEnableLoadMore(false);
            presenter.loadMoreRewardMembers(discussionId);
        });
        // The header is 65 dp tall, and it can be dragged 1.5 times that height.
        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created without data; rows arrive through setNewData and addData.
        memberAdapter = new DiscussionRewardMemberAdapter(null);
        memberAdapter.bindToRecyclerView(mRecyclerView);
        memberAdapter.openLoadAnimation();
        memberAdapter.setEmptyView(createEmptyView());
        memberAdapter.setOnLoadMoreListener(() -> {
            // Refresh is switched off while a page loads; showMoreRewards and showRewardPage
            // switch it back on.
            mRefreshLayout.setEnableRefresh(false);
            presenter.loadRewardMembers(discussionId);
        }, mRecyclerView);
        memberAdapter.setOnItemClickListener((adapter, view1, position) -> {
            List<DiscussionRewardMemberInfo> data = memberAdapter.getData();
            // The position indexes the adapter's current data, and the profile is opened with
            // "forum" as its source.
            startActivity(ProfileActivity.newInstance(getContext(), data.get(position).user().uid(), null,  "forum"));
        });

        // First load, plus a page-view event for this discussion each time the views are bound.
        presenter.loadMoreRewardMembers(discussionId);
        AppLike.getTrackManager().trackEvent("forum_members_page_view", StatisticJsonBuilder.idJson(discussionId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discussion_group_member;
    }


    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }


    @Override
    protected void initView() {
        // Injection fills eventBus and resources, and the presenter comes from the same component.
        DiscussionGroupComponent component = getComponent(DiscussionGroupComponent.class);
        component.injectRewardMemberFragment(this);
        presenter = component.router();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast so controller is never null once attached.
        if (activity instanceof DiscussionGroupController) {
            controller = (DiscussionGroupController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement DiscussionGroupController.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The id comes from newInstance; a fragment built otherwise has no arguments and throws
        // here.
        discussionId = args.getLong("discussionId");
    }

    @Override
    public void showRewardPage(List<DiscussionRewardMemberInfo> rewards, boolean noMore, int count) {
        // The title shows count, passed separately from the list, so it can exceed the number of
        // rows received.
        mTitleBar.setToolBarTitle(getString(R.string.reward_count_title, count));
        // Replaces any rows already shown.
        memberAdapter.setNewData(rewards);

        if (noMore) {
            // The true flag hides the end-of-list footer when everything fits on the first page.
            memberAdapter.loadMoreEnd(true);
        }

        if (rewards.isEmpty()) {
            // An empty result shows the empty state instead of the error state used by
            // showEmptyRewards.
            emptyView.showEmpty();
        }

        // Ends the refresh as successful and turns refresh and load-more back on.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.setEnableRefresh(true);

        memberAdapter.setEnableLoadMore(true);
    }


    @Override
    public void showMoreRewards(List<DiscussionRewardMemberInfo> rewards, boolean noMore) {
        // Appends to the existing rows.
        memberAdapter.addData(rewards);

        if (noMore) {
            // loadMoreEnd stops further paging; loadMoreComplete lets the next scroll to the
            // bottom request another page.
            memberAdapter.loadMoreEnd();
        } else {
            memberAdapter.loadMoreComplete();
        }

        // Turns refresh back on after the load-more listener switched it off.
        mRefreshLayout.setEnableRefresh(true);
    }
}
