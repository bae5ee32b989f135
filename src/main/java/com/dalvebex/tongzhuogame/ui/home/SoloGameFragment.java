/*
 * Shows a three-column, pull-to-refresh grid of games fed by the injected GameListPresenter, and
 * opens a game screen when one is picked. The presenter reports back through onGamesLoaded and
 * onLoadError. Both update the shared gameList that BaseGameAdapter renders and that is later
 * passed to the detail screen. Item clicks go to the presenter and then to the adapter, which
 * calls onGameSelected when it decides the game can be opened; hasNavigated lets only one
 * navigation through until the next onResume. A repeating subscription drains the adapter's
 * exposure counts and sends them as a tracking event.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.display.DensityUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.GridSpacingDecoration;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.statistic.GameExposeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticHelper;
import com.dalvebex.tongzhuogame.ui.call_incoming.helper.CallIncomingGuard;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.adapter.BaseGameAdapter;
import com.dalvebex.tongzhuogame.ui.home.mvp.GameListPresenter;
import com.dalvebex.tongzhuogame.ui.home.mvp.GameListView;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class SoloGameFragment extends BaseFragment<GameListView, GameListPresenter> implements GameListView, BaseGameAdapter.GameSelectListener {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;

    /**
     * Created in createEmptyView during onViewReady and null before that; the refresh and load
     * callbacks use it to switch between the loading and error states.
     */
    EmptyView emptyView;
    @Inject
    Resources resources;

    /**
     * The adapter is given this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<GameData> gameList = new ArrayList<>();
    private BaseGameAdapter gameAdapter;

    private boolean hasNavigated;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solo_game;
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields (eventBus, gson, resources) and takes the presenter from the
        // same FeedComponent, so both share one object graph.
        FeedComponent component = getComponent(FeedComponent.class);
        component.inject(this);
        presenter = component.getPresenter();
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // A pull-down shows the loading state and asks for a fresh load with false.
            emptyView.showLoading();
            presenter.loadGames(false);
        });
        mRefreshLayout.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new TzRefreshHeader(getContext()), -1, DensityUtils.dp(65));

        // With a 65 dp header and both rates at 1.5, the header can be dragged to 97.5 dp and a
        // refresh triggers at that same 1.5 times its height.
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        gameAdapter = new BaseGameAdapter(R.layout.game_item, gameList, this);
        // Each click first reaches the presenter with the game at that position, then the
        // adapter's own click handling, which may start a download before onGameSelected is
        // called.
        gameAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ((GameListPresenter) presenter).onGameClicked(gameAdapter.getGame(position), adapter, view1, position);
            onGameItemClick(adapter, view1, position);
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp(3.5f), DensityUtils.dp(4.5f)));
        mRecyclerView.setHasFixedSize(true);
        gameAdapter.openLoadAnimation();
        // Items at positions below 12, the first four full rows of the three-column grid, are
        // bound without the load animation.
        gameAdapter.setNotDoAnimationCount(12);
        gameAdapter.bindToRecyclerView(mRecyclerView);
        gameAdapter.setEmptyView(createEmptyView());
        startExposeReport();

        // The first load's result arrives later in onGamesLoaded or onLoadError.
        presenter.loadInitial();
    }

    // reports the collected game exposures after one minute, then every five minutes
    private void startExposeReport() {

        addSubscription(Observable.interval(1L, 5L, TimeUnit.MINUTES)
                .subscribe(tick -> {
                    // takeExposeInfos returns a copy and empties the adapter's map, so each event
                    // carries only items bound since the previous tick, and an empty map sends
                    // nothing. The interval ticks off the main thread, and the adapter keeps that
                    // map in a ConcurrentHashMap.
                    Map<String, GameExposeInfo> exposeInfos = gameAdapter.takeExposeInfos();
                    if (exposeInfos != null && exposeInfos.size() > 0) {
                        AppLike.getTrackManager().trackEvent("game_entry_expose", StatisticHelper.exposeParams(exposeInfos, gson));
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        // Retrying from the error view passes true to loadGames, while a pull-down passes false.
        emptyView.setErrorRetryCallback(() -> presenter.loadGames(true));
        return emptyView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag each time the fragment returns to the foreground lets the next
        // selection navigate again.
        hasNavigated = false;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onGamesLoaded(List<GameData> gameDatas) {
        // An empty result leaves the previous games on screen. The adapter is still notified, and
        // the refresh finishes as successful either way.
        if (gameDatas.size() > 0) {
            gameList.clear();
            gameList.addAll(gameDatas);
        }
        gameAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);

        // Only a GameTabFragment parent is told that this child has loaded.
        if (getParentFragment() instanceof GameTabFragment) {
            ((GameTabFragment) getParentFragment()).onChildLoaded();
        }
    }

    @Override
    public void onLoadError() {
        mRefreshLayout.finishRefresh(false);
        // The error view is shown only when no games are listed, or when the first listed game is
        // invalid, in which case the list is cleared first. Otherwise the valid games already
        // shown stay visible.
        if (gameList.size() == 0) {
            emptyView.showError();
        } else if (!gameList.get(0).isValid()) {
            gameList.clear();
            gameAdapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    @Override
    public void onGameItemClick(BaseQuickAdapter adapter, View view, int position) {
        gameAdapter.onItemClick(adapter, view, position);
    }

    @Override
    public void onGameSelected(GameData game, int position) {

        // Navigation needs no earlier navigation since the last resume, this fragment attached
        // with a context and a visible hint, and the parent attached, resumed and visible;
        // otherwise the selection is dropped.
        if (!hasNavigated && !isDetached() && getContext() != null && getUserVisibleHint() && !getParentFragment().isDetached() && getParentFragment().isResumed() && getParentFragment().isVisible()) {
            // CallIncomingGuard decides when the block runs, but hasNavigated is set right away,
            // so a second selection is ignored even before the block has run.
            CallIncomingGuard.runWhenIdle(eventBus, () -> {
                // Challenge-single games open their own activity; every other game logs a page
                // view and opens the detail screen with the whole gameList.
                if (game.isChallengeSingle()) {
                    startActivity(GameChallengeSingleActivity.getInstance(getContext()));
                } else {
                    AppLike.getTrackManager().trackEvent("game_ready_page_view", StatisticHelper.pageViewParams(game.id(), 1));
                    startActivity(GameDetailActivity.newIntent(getContext(), game.mapInfo(), gameList));
                }
            });
            hasNavigated = true;
        }
    }
}
