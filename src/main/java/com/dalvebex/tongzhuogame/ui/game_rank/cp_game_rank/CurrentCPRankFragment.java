/*
 * Shows a paged CP rank list for one game. init must run before bindViews, which reads gameId, and
 * before any result reaches the listener; bindViews then sets up the adapter with load-more and a
 * retry view and requests the first page. The presenter answers through CollaborationRankView: the
 * first page replaces the list, later pages are appended, and failures switch to the retry state.
 * After each first-page load the fragment tells the parent, through CPRankCallback, whether it has
 * rows.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.game.types.CollaborationTotalItemData;
import com.dalvebex.model.game.types.CollaborationTotalRankInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_rank.RankUpdateListener;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.CurrentCPRandAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationRankView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CurrentCPRankFragment
        extends BaseFragment<CollaborationRankView, CollaborationRankPresenter>
        implements CollaborationRankView, RankUpdateListener {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    CurrentCPRandAdapter adapter;
    private CPRankCallback listener;
    String gameId;
    private int position;
    private EmptyView emptyView;


    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setLoadColor(getResources().getColor(R.color.white));
        // Retry passes isAppend false, which restarts paging at page 1 in
        // CollaborationRankPresenterImpl.
        emptyView.setErrorRetryCallback(() -> presenter.loadCollaborationRank(gameId, false));
        return emptyView;
    }
    public void init(CPRankCallback listener, String gameId) {
        this.listener = listener;
        this.gameId = gameId;
    }

    @Override
    public void showPersonalRank(CollaborationTotalRankInfo info) {
        adapter.setScoreUnit(info.unit());
        List<CollaborationTotalItemData> data = info.rank();
        // An empty first page swaps the retry view for the static empty layout; isUseEmpty below
        // then shows it only when there are no rows.
        if (data.size() == 0) {
            adapter.setEmptyView(R.layout.item_cp_game_rank_empty);
        }
        adapter.setNewData(data);
        boolean showContent = data.size() > 0;
        adapter.isUseEmpty(!showContent);
        listener.onPageLoaded(position, showContent);

        // A first page shorter than 20 rows marks load-more as ended at once: 12 rows are shown,
        // onPageLoaded(position, true) is sent and no further page is asked for, while 20 rows
        // leave load-more on for the next scroll.
        if (data.size() < 20) {
            adapter.loadMoreEnd();
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }


    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showEmpty() {
        // Shows the error state of the retry view attached in bindViews, and fails a running
        // load-more so its footer offers a retry.
        emptyView.showError();
        adapter.loadMoreFail();
    }

    @Override
    protected void initView() {
        GameRankComponent component = getComponent(GameRankComponent.class);
        component.inject(this);
        // The presenter comes from the same component that just injected eventBus and resources.
        presenter = component.rankChallengeHusbandView();
    }

    @Override
    public void onRankChanged(long rankChanged) {
        // Opens the profile screen with the long value the adapter reports, passing "rank" for
        // both string arguments.
        startActivity(ProfileActivity.newInstance(this.getContext(),
                rankChanged, "rank", "rank"));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        adapter = new CurrentCPRandAdapter(R.layout.item_current_cp_game_rank, this, resources);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        adapter.setHeaderAndEmpty(false);
        adapter.setEnableLoadMore(true);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(createEmptyView());
        adapter.openLoadAnimation();
        // Reaching the end asks for the next page with isAppend true;
        // CollaborationRankPresenterImpl advances its page counter and steps it back if the
        // request fails.
        adapter.setOnLoadMoreListener(() -> {
            presenter.loadCollaborationRank(gameId, true);
        }, mRecyclerView);
        // The first load starts as soon as the views are bound, not lazily.
        presenter.loadCollaborationRank(gameId, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_cprank;
    }

    @Override
    public void showTotalRank(CollaborationTotalRankInfo info) {
        List<CollaborationTotalItemData> data = info.rank();
        // Null or empty data ends load-more; otherwise the rows are appended and loadMoreComplete
        // lets the next scroll ask for another page.
        if (data == null || (data != null && data.size() <= 0)) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }
}
