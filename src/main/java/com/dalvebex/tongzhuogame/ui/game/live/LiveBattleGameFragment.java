/*
 * Shows a three-column grid of games inside the live screen and reports the picked game to the
 * hosting activity. initView takes the presenter from LiveViewerComponent. bindViews then sets up
 * pull-to-refresh, the adapter and an empty view before asking the presenter to refresh. Results
 * come back through showGames or showEmptyView, which edit the games list the adapter shares, and
 * onGameClick forwards at most one pick per resume through ScreenLiveActivityCallback.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.all_games.adapter.BaseGameAdapter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.DoubleGameListView;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivityCallback;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveBattleGameFragment extends BaseFragment<DoubleGameListView, AllGamesHeaderHost>
        implements DoubleGameListView, BaseGameAdapter.OnGameClickListener {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    private BaseGameAdapter adapter;
    /**
     * This list is handed to the adapter and only changed in place, then followed by
     * notifyDataSetChanged, so the adapter always sees the same list object.
     */
    private List<GameData> games = new ArrayList<>();
    private ScreenLiveActivityCallback gameHost;
    /**
     * Set after the first forwarded pick and reset in onResume, so repeated taps send only one
     * selection.
     */
    private boolean hasSelectedGame;
    EmptyView emptyView;

    /**
     * Stores the view in emptyView so the refresh listener and showEmptyView can switch it between
     * loading and error.
     */
    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        // The error retry calls loadGames(true), whereas pull-to-refresh calls
        // loadGames(false).
        emptyView.setErrorRetryCallback(() -> presenter.loadGames(true));
        return emptyView;
    }

    /**
     * Appends twelve GameData.fake entries to whatever games already holds, without clearing
     * first, and redraws.
     */
    private void addPlaceholderGames() {
        List<GameData> fake = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            fake.add(GameData.fake());
        }
        games.addAll(fake);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_battle_game;
    }


    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Shows loading in the empty view, then loads with false; showGames or showEmptyView ends
        // the refresh with success or failure.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            emptyView.showLoading();
            presenter.loadGames(false);
        });

        TzRefreshHeader refreshHeader = new TzRefreshHeader(getContext());
        // The header is 65 dp tall, and the drag and trigger rates are relative to that height, so
        // 1.5 works out to about 97.5 dp.
        mRefreshLayout.setRefreshHeader((RefreshHeader) refreshHeader, -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        adapter = new BaseGameAdapter(R.layout.game_item, games, this);
        // Clicks are routed through the presenter with the item at that position, not straight to
        // onGameClick.
        adapter.setOnItemClickListener((adapter1, view1, position) ->
                presenter.onItemClick(adapter.getItem(position), adapter1, view1, position));

        // Three columns, spaced by 3.5 dp and 4.5 dp through SpacingItemDecoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPxFloat(3.5f),
                DisplayUtils.dpToPxFloat(4.5f)));
        adapter.openLoadAnimation();
        // The first 12 items skip the load animation.
        adapter.setNotDoAnimationCount(12);
        adapter.bindToRecyclerView(mRecyclerView);
        // The empty view is created here, before refreshGames, so emptyView is set by the time
        // results or refreshes arrive.
        adapter.setEmptyView(createEmptyView());

        presenter.refreshGames();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showGames(List<GameData> gameList) {
        if (gameList.size() > 0) {
            games.clear();
            games.addAll(gameList);
        }
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void initView() {
        LiveViewerComponent liveViewerComponent = getComponent(LiveViewerComponent.class);
        liveViewerComponent.inject(this);
        presenter = liveViewerComponent.getGameProvider();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement
        // ScreenLiveActivityCallback.
        gameHost = (ScreenLiveActivityCallback) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Allows one new selection each time the fragment comes back to the front.
        hasSelectedGame = false;
    }


    @Override
    public void showEmptyView() {
        mRefreshLayout.finishRefresh(false);
        if (games.size() == 0) {
            emptyView.showError();
        } else {
            if (!games.get(0).isValid()) {
                games.clear();
                adapter.notifyDataSetChanged();
                emptyView.showError();
            }
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.onItemClick(adapter, view, position);
    }

    @Override
    public void onGameClick(GameData game, int code) {
        // Forward only the first pick, and only while this page and its parent are showing.
        if (!hasSelectedGame && !isDetached()
                && getContext() != null && getUserVisibleHint()
                && !getParentFragment().isDetached()
                && getParentFragment().isResumed()
                && getParentFragment().isVisible()) {
            // The condition reads getParentFragment without a null check, so this fragment has to
            // sit inside a parent fragment.
            gameHost.onGameSelected(game);
            hasSelectedGame = true;
        }
    }
}
