/*
 * Shows a two-column staggered grid of AI users and opens a profile when one is tapped. initView
 * pulls the presenter from the hosting activity's AIListComponent. bindViews then sets up the grid
 * and the empty view and calls presenter.getAiList, and the presenter answers through showAiList.
 * The empty view holds loading, error and empty panels, and showState switches their visibility
 * together.
 */
package com.dalvebex.tongzhuogame.ui.ai_list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.ai_list.adapter.AIListAdapter;
import com.dalvebex.tongzhuogame.ui.ai_list.di.AIListComponent;
import com.dalvebex.tongzhuogame.ui.ai_list.mvp.AIListPresenter;
import com.dalvebex.tongzhuogame.ui.ai_list.mvp.AIListView;
import com.dalvebex.tongzhuogame.ui.home.LiveFragment;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AIListFragment extends BaseFragment<AIListView, AIListPresenter> implements AIListView {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    AIListAdapter adapter;
    View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_list;
    }

    @Override
    protected void initView() {
        AIListComponent liveListComponent = getComponent(AIListComponent.class);
        liveListComponent.inject(this);
        // bindViews calls presenter.getAiList, so this assignment has to happen first or that call
        // throws NullPointerException.
        presenter = liveListComponent.getPresenter();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Arguments are View visibility constants for the loading, error and empty panels, in that
     * order, and the empty image is set only when the empty panel becomes VISIBLE. For example,
     * showEmptyState passes INVISIBLE, INVISIBLE, VISIBLE, while retry passes VISIBLE, GONE, GONE
     * so that only the loading panel shows. emptyView is created in bindViews, so calling this
     * earlier throws.
     */
    private void showState(int loadingVisibility, int errorVisibility, int emptyVisibility) {
        emptyView.findViewById(R.id.mLoadLayout).setVisibility(loadingVisibility);
        emptyView.findViewById(R.id.mErrorLayout).setVisibility(errorVisibility);
        if (emptyVisibility == View.VISIBLE) {
            ((ImageView) emptyView.findViewById(R.id.mIvEmpty)).setImageResource(R.drawable.ic_empty_live);
        }
        emptyView.findViewById(R.id.mCompleteEmpty).setVisibility(emptyVisibility);
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mTitleBar.setLeftButtonClickListener(view -> getActivity().finish());
        adapter = new AIListAdapter(R.layout.ai_list_item);
        adapter.setHeaderAndEmpty(true);
        adapter.openLoadAnimation();
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps.
        linearLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter.bindToRecyclerView(mRecyclerView);

        // Inflated with a null parent, so layout_ attributes on the layout's root are ignored.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.load_live_empty_view, null);
        addClickListener(emptyView.findViewById(R.id.mBtRetry), view -> {
            // Load-more is switched off and only the loading panel is shown before refetching.
            adapter.setEnableLoadMore(false);
            showState(View.VISIBLE, View.GONE, View.GONE);
            presenter.getAiList();
        });
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new LiveFragment.ThrottledItemClickListener(1500L) {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                // AIListFragment.this.adapter is written out because the callback's own adapter
                // parameter shadows the field; the tapped item's ai_id goes to AIProfileActivity.
                startActivity(AIProfileActivity.getInstanse(getContext(), AIListFragment.this.adapter.getItem(position).ai_id()));
            }
        });

        presenter.getAiList();
    }

    @Override
    public void showEmptyState() {
        showState(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
    }

    @Override
    public void showAiList(List<AiUserInfo> data) {
        showState(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        adapter.setNewData(data);
    }
}
