/*
 * Shows the users who chose the same vote option in a discussion. newInstance stores the
 * discussion id and vote in the arguments and onCreate reads them back. initView injects fields
 * and takes the presenter from DiscussionGroupComponent, and bindViews wires the toolbar,
 * pull-to-refresh and list before asking for the first load. The presenter answers through the
 * BlacklistView callbacks, which fill the adapter, set the header count and re-enable whichever
 * gesture was turned off while loading.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.discussion_group.DiscussionGroupMemberInfo;
import com.dalvebex.model.discussion_group.VoteInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.BlacklistPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.BlacklistView;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter.DiscussionGroupMemberAdapter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SameVoterFragment extends BaseFragment<BlacklistView, BlacklistPresenter> implements
        BlacklistView {

    public static SameVoterFragment newInstance(long mDiscussionId, VoteInfo mVoteInfo) {
        SameVoterFragment fragment = new SameVoterFragment();
        Bundle arguments = new Bundle();
        // These keys must match the ones read back in onCreate.
        arguments.putLong("mDiscussionId", mDiscussionId);
        arguments.putParcelable("mVoteInfo", mVoteInfo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private TextView headerView;
    private EmptyView emptyView;

    @Inject
    EventBus eventBus;

    /**
     * Set in onAttach, which rejects any activity that does not implement
     * DiscussionGroupController.
     */
    DiscussionGroupController controller;

    long discussionId;

    private DiscussionGroupMemberAdapter adapter;

    VoteInfo voteInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_same_voter;
    }

    @Override
    protected void initView() {
        DiscussionGroupComponent component = getComponent(DiscussionGroupComponent.class);
        component.injectSameVoterFragment(this);
        presenter = component.list();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Rebuilt on every full load so the member count and vote text stay current. Padding is 8dp at
     * top and bottom, twice that on the left, and none on the right.
     */
    private View createHeaderView(int memberNum) {
        headerView = new TextView(getContext());
        headerView.setTextSize(14);
        headerView.setTextColor(0xff323232);
        headerView.setText(getString(R.string.discussion_same_vote_list_label, memberNum, voteInfo.content()));
        int padding = DisplayUtils.dpToPx(8);
        headerView.setPadding(padding * 2, padding, 0, padding);
        return headerView;
    }

    /**
     * The retry callback reloads through removeMember, the same call used by refresh and the first
     * load.
     */
    private View createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorText(R.string.load_more_load_failed);
        emptyView.setErrorRetryCallback(() -> {
            presenter.removeMember(discussionId, voteInfo.id());
        });
        return emptyView;
    }

    @Override
    public void showEmptyBlacklist() {
        // Ends the refresh as failed and clears any members shown so the adapter falls back to its
        // empty view; both branches end by putting that view in its error state.
        mRefreshLayout.finishRefresh(false);

        List<DiscussionGroupMemberInfo> list = adapter.getData();
        if (list.size() == 0) {
            emptyView.showError();
        } else {
            list.clear();
            adapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    @Override
    public void showBlacklist(List<DiscussionGroupMemberInfo> memberList, boolean isEnd, int memberNum) {
        // A full load replaces both the header and the data. isEnd closes load-more, and an empty
        // list switches the empty view to its empty state rather than its error state.
        adapter.setHeaderView(createHeaderView(memberNum));
        adapter.setNewData(memberList);
        if (isEnd) {
            adapter.loadMoreEnd(true);
        }
        if (memberList.isEmpty()) {
            emptyView.showEmpty();
        }
        // Refresh and load-more are both turned back on, because each gesture disables the other
        // while it runs.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showMoreBlacklist(List<DiscussionGroupMemberInfo> list, boolean isEnd) {
        // Appends a page, then either closes load-more at the end or marks this page done;
        // refresh, disabled when load-more started, is enabled again.
        adapter.addData(list);
        if (isEnd) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails fast when the host activity cannot provide navigation.
        if (!(activity instanceof DiscussionGroupController)) {
            throw new IllegalStateException("Parent activity must implement DiscussionGroupController.");
        }
        controller = (DiscussionGroupController) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // discussionId and voteInfo must be set here before any load or header build uses them.
        discussionId = bundle.getLong("mDiscussionId");
        voteInfo = bundle.getParcelable("mVoteInfo");
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mTitleBar.setLeftButtonClickListener(v -> controller.popBackStack());

        // Refresh turns load-more off and reloads through removeMember, the same call as the first
        // load.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            adapter.setEnableLoadMore(false);
            presenter.removeMember(discussionId, voteInfo.id());
        });

        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is bound to the RecyclerView before the empty view
        // and the load-more listener are set.
        adapter = new DiscussionGroupMemberAdapter(null, 1);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.openLoadAnimation();
        adapter.setEmptyView(createEmptyView());
        // Load-more turns refresh off and asks the presenter for more members via addMember.
        adapter.setOnLoadMoreListener(() -> {
            mRefreshLayout.setEnableRefresh(false);
            presenter.addMember(discussionId, voteInfo.id());
        }, mRecyclerView);
        // The clicked position indexes the adapter's current data to get the member's uid for
        // ProfileActivity.
        adapter.setOnItemClickListener((dapter, view1, position) -> {
            List<DiscussionGroupMemberInfo> memberList = adapter.getData();
            startActivity(ProfileActivity.newInstance(getContext(), memberList.get(position).user().uid(), null, null));
        });

        // First load, which relies on the presenter set in initView.
        presenter.removeMember(discussionId, voteInfo.id());
    }

}
