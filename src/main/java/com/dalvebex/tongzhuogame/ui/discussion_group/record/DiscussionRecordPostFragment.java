/*
 * Lists discussions in a pull-to-refresh view fed by RecordPresenter's post calls, loading further
 * pages at the bottom and falling back to an empty or error view. bindViews configures the list
 * and asks for the first refresh. Results come back through showDiscussions for a fresh first
 * page, appendDiscussions for later pages and showLoadError on failure. Tapping a row opens the
 * detail screen for that discussion.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupListView;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscussionRecordPostFragment extends BaseFragment<DiscussionGroupListView, RecordPresenter> implements DiscussionGroupListView{

    @Inject
    EventBus eventBus;
    private DiscussionGroupRecordlAdapter adapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Assigned in createEmptyView while the list is built in bindViews; showDiscussions and
     * showLoadError call it and depend on that having happened.
     */
    private EmptyView emptyView;

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorText(R.string.load_more_load_failed);
        // Retrying from the error view asks for a fresh first page, as a pull would.
        emptyView.setErrorRetryCallback(this::requestRefresh);
        return emptyView;
    }

    public static DiscussionRecordPostFragment newInstance() {
        Bundle args = new Bundle();
        DiscussionRecordPostFragment fragment = new DiscussionRecordPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestRefresh() {
        presenter.refreshPosts();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        mRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> {
            requestRefresh();
        });

        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // No setSortByUpdated call follows, so row times come from created_at.
        adapter = new DiscussionGroupRecordlAdapter(R.layout.item_discussion_group_record, null);
        adapter.openLoadAnimation();
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(createEmptyView());
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(()->{
            // Turning pull-to-refresh off stops a refresh from starting while a page is still
            // loading; both result callbacks re-enable it.
            mRefreshLayout.setEnableRefresh(false);
            requestLoadMore();
        }, mRecyclerView);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            DiscussionInfo DiscussionInfo = (DiscussionInfo)adapter.getData().get(position);
            // Passes 0L and the id of the tapped discussion to build the detail screen's intent.
            startActivity(DiscussionGroupDetailActivity.getInstanse(getContext(), 0L, DiscussionInfo.id()));
        });
        // Requests the first page once the list is wired.
        requestRefresh();
    }

    @Override
    public void appendDiscussions(List<DiscussionInfo> list, boolean empty) {
        mRefreshLayout.setEnableRefresh(true);
        // When empty is true the adapter stops asking for more pages; otherwise it readies the
        // footer for the next one. The page is added either way.
        if (empty) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);

    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showDiscussions(List<DiscussionInfo> list, boolean empty) {
        adapter.setNewData(list);
        // With empty set, loadMoreEnd(true) ends paging and hides the footer; an empty list flips
        // the empty view to its empty state.
        if (empty) {
            adapter.loadMoreEnd(true);
        }
        if (list.isEmpty()) {
            emptyView.showEmpty();
        }
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter.setEnableLoadMore(true);
    }

    @Override
    protected void initView() {
        DiscussionGroupComponent mComponent = getComponent(DiscussionGroupComponent.class);
        mComponent.inject(this);
        // Injection fills the EventBus, while the presenter is read from the component;
        // requestRefresh and requestLoadMore both depend on it.
        presenter = mComponent.recordPresenter();
    }

    @Override
    public void showLoadError() {
        mRefreshLayout.finishRefresh(false);

        // The adapter hands back its own backing list, so clearing it and notifying empties the
        // screen and leaves only the error view visible.
        List<DiscussionInfo> list = adapter.getData();
        if (list.size() == 0) {
            emptyView.showError();
        } else {
            list.clear();
            adapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    public void requestLoadMore() {
        presenter.loadMorePosts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discussion_record;
    }
}
