/*
 * Shows the single games in a three-column grid with pull-to-refresh and passes a game chosen
 * through the adapter's click callback to the hosting activity. bindViews fills the list with 12
 * placeholders, attaches an empty view, and asks the presenter for the cached list and then the
 * network list. The presenter answers through showGames and showEmptyView, which both work on the
 * games list backing the adapter. Selections go to a ScreenLiveActivityCallback captured in
 * onAttach and are sent at most once per resume.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.all_games.adapter.BaseGameAdapter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.SoloGameListView;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivityCallback;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveSoloGameFragment extends BaseFragment<SoloGameListView, AllGamesFooterHost>
        implements SoloGameListView, BaseGameAdapter.OnGameClickListener {

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    EmptyView emptyView;

    private BaseGameAdapter gameAdapter;
    /**
     * Backs the adapter directly because it is handed to BaseGameAdapter. It is therefore changed
     * in place and followed by notifyDataSetChanged, never replaced.
     */
    private List<GameData> games = new ArrayList<>();
    /**
     * Set after a selection is sent and cleared in onResume, so later selections are ignored until
     * the fragment resumes again.
     */
    private boolean hasNotifiedSelection;

    private ScreenLiveActivityCallback gameSelectListener;

    /**
     * Also stores the view in the emptyView field, which the refresh listener and showEmptyView
     * use. A retry from the error state calls loadGames(true), while a pull-to-refresh calls
     * loadGames(false).
     */
    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorRetryCallback(() -> presenter.loadGames(true));
        return emptyView;
    }

    /**
     * The 12 placeholders from GameData.fake() keep the grid filled before the first list arrives.
     * They stay until showGames receives a non-empty list.
     */
    private void loadFakeGames() {
        List<GameData> gameList = new ArrayList<>();
        for (int index = 0; index < 12; index++) {
            gameList.add(GameData.fake());
        }
        games.addAll(gameList);
        gameAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindViews(View view) {
        super.bindViews(view);
        // The listener reads emptyView, which createEmptyView assigns further down in this method.
        // This works because a pull can only happen after bindViews has returned.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            emptyView.showLoading();
            presenter.loadGames(false);
        });
        TzRefreshHeader tzRefreshHeader = new TzRefreshHeader(getContext());
        mRefreshLayout.setRefreshHeader(tzRefreshHeader, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        gameAdapter = new BaseGameAdapter(R.layout.game_item, games, this);
        gameAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The presenter gets the click for its timestamp check, and the click also goes to the
            // adapter at once without waiting for that check.
            presenter.onItemClick(gameAdapter.getItem(position), adapter, view1, position);
            onItemChildClick(adapter, view1, position);
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils
                .dpToPx(3.5f), DisplayUtils.dpToPx(4.5f)));
        mRecyclerView.setHasFixedSize(true);
        gameAdapter.openLoadAnimation();
        // The count matches the 12 placeholders added by loadFakeGames.
        gameAdapter.setNotDoAnimationCount(12);
        gameAdapter.bindToRecyclerView(mRecyclerView);
        // Placeholders are added after the adapter is bound and before the empty view is set.
        // refreshGames runs last, so the cached and network lists replace the placeholders in
        // turn.
        loadFakeGames();
        gameAdapter.setEmptyView(createEmptyView());
        presenter.refreshGames();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showGames(List<GameData> gameList) {
        // An empty list leaves the current items, placeholders included, on screen. The refresh is
        // still finished as successful and the parent's solo badge is still refreshed.
        if (gameList.size() > 0) {
            games.clear();
            games.addAll(gameList);
        }
        gameAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
        if (getParentFragment() instanceof LiveGameFragment) {
            ((LiveGameFragment) getParentFragment()).refreshSoloBadge();
        }
    }

    @Override
    protected void initView() {
        // Injection fills resources and eventBus before the presenter is taken from the same
        // component.
        LiveViewerComponent component = getComponent(LiveViewerComponent.class);
        component.inject(this);
        presenter = component.getRoomProvider();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solo_game;
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ScreenLiveActivityCallback; any other activity makes
        // this cast throw ClassCastException.
        this.gameSelectListener = (ScreenLiveActivityCallback) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        hasNotifiedSelection = false;
    }

    @Override
    public void showEmptyView() {
        mRefreshLayout.finishRefresh(false);
        // With no items the error state is shown. With items, the list is cleared and the error
        // shown only if the first item is not valid, so a valid list stays visible after a failed
        // refresh.
        if (games.size() == 0) {
            emptyView.showError();
        } else {
            if (!games.get(0).isValid()) {
                games.clear();
                gameAdapter.notifyDataSetChanged();
                emptyView.showError();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        gameAdapter.onItemClick(adapter, view, position);
    }

    @Override
    public void onGameClick(GameData gameData, int isIMGame) {
        // The selection is dropped if one was already sent since the last resume. It is also
        // dropped if this fragment is detached, has no context or is not visible to the user, or
        // if the parent fragment is detached, not resumed or not visible.
        if (hasNotifiedSelection || isDetached() || getContext() == null || !getUserVisibleHint()
                || getParentFragment().isDetached() || !getParentFragment().isResumed() || !getParentFragment().isVisible()) {
            return;
        }
        gameSelectListener.onGameSelected(gameData);
        hasNotifiedSelection = true;
    }

}
