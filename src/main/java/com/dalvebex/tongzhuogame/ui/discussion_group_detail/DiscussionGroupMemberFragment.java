/*
 * Shows a paged list of a group's members. bindViews sets up the toolbar, pull-to-refresh and
 * adapter, then calls loadMembers for the first page and logs a page-view event with the group id.
 * The presenter replies through showMemberPage, which replaces the rows and sets the title from
 * the member count; through showMoreMembers, which appends a page; or through showEmptyMembers on
 * failure. Refresh and load more switch each other off while one is running, and the two page
 * callbacks turn them back on. Back and item taps go through the host's DiscussionGroupController
 * and the profile screen.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.discussion_group.DiscussionGroupMemberInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter.DiscussionGroupMemberAdapter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.MemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.MemberView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscussionGroupMemberFragment extends BaseFragment<MemberView, MemberPresenter> implements MemberView {
    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private EmptyView emptyView;
    /**
     * Read from the arguments in onCreate; every load and the tracking event use it.
     */
    long groupId;
    /**
     * Set in onAttach; its popBackStack handles the toolbar back button.
     */
    DiscussionGroupController controller;
    private DiscussionGroupMemberAdapter adapter;

    @Override
    public void showMemberPage(List<DiscussionGroupMemberInfo> infos, boolean fromRefresh, int memberCount) {
        // The title comes from the memberCount argument, not from the size of infos.
        mTitleBar.setToolBarTitle(getString(R.string.discussion_group_count, memberCount));
        adapter.setNewData(infos);
        if (fromRefresh) {
            adapter.loadMoreEnd(true);
        }

        // infos must be non-null; an empty page switches the empty view to its empty state.
        if (infos.isEmpty()) {
            emptyView.showEmpty();
        }
        // Ends the refresh as successful and turns refresh and load more back on; the refresh
        // listener disables load more, and the load-more listener disables refresh.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter.setEnableLoadMore(true);
    }

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorText(R.string.load_more_load_failed);
        // Retry reloads the first page without first disabling load more, unlike the refresh
        // listener.
        emptyView.setErrorRetryCallback(() -> {
            presenter.loadMembers(groupId);
        });
        return emptyView;
    }

    @Override
    public void showEmptyMembers() {
        mRefreshLayout.finishRefresh(false);
        List<DiscussionGroupMemberInfo> data = adapter.getData();
        if (data.size() == 0) {
            emptyView.showError();
        } else {
            data.clear();
            adapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that does not implement DiscussionGroupController throws at
        // once.
        if (activity instanceof DiscussionGroupController) {
            controller = (DiscussionGroupController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement DiscussionGroupController.");
        }
    }

    public static DiscussionGroupMemberFragment newInstance(long id) {
        DiscussionGroupMemberFragment fragment = new DiscussionGroupMemberFragment();
        Bundle bundle = new Bundle();
        // This key differs from the detail fragment's key; onCreate must read this same one.
        bundle.putLong("discussionGroupId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Needs the arguments set by newInstance; a missing key gives 0.
        groupId = bundle.getLong("discussionGroupId");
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
        DiscussionGroupComponent component = getComponent(DiscussionGroupComponent.class);
        // Injects the fields, then takes the presenter from the component's view() method.
        component.injectMemberFragment(this);
        presenter = component.view();
    }

    @Override
    public void showMoreMembers(List<DiscussionGroupMemberInfo> infos, boolean fromRefresh) {
        // Appends after the existing rows. fromRefresh true ends the footer and false marks the
        // page complete; refresh is re-enabled either way.
        adapter.addData(infos);
        if (fromRefresh) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Back pops this fragment through the host instead of closing the activity.
        mTitleBar.setLeftButtonClickListener(pos -> controller.popBackStack());

        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Load more is turned off during a pull-to-refresh; showMemberPage turns it back on.
            adapter.setEnableLoadMore(false);
            presenter.loadMembers(groupId);
        });
        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Bound to the list before the empty view is set. There is no header row here, so item
        // positions are data indexes.
        adapter = new DiscussionGroupMemberAdapter(null, 0);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.openLoadAnimation();
        adapter.setEmptyView(createEmptyView());

        adapter.setOnLoadMoreListener(() -> {
            // Refresh is off while a page loads; showMoreMembers turns it back on.
            mRefreshLayout.setEnableRefresh(false);
            presenter.loadMoreMembers(groupId);
        }, mRecyclerView);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            List<DiscussionGroupMemberInfo> memberInfos = adapter.getData();
            // Opens the tapped member's profile by uid, with "forum" as the last argument.
            startActivity(ProfileActivity.newInstance(getContext(),
                    memberInfos.get(position).user().uid(), null, "forum"));
        });
        // Loads the first page, then records a page-view event tagged with the group id.
        presenter.loadMembers(groupId);
        AppLike.getTrackManager().trackEvent("forum_members_page_view", StatisticJsonBuilder.idJson(groupId));
    }
}
