/*
 * Shows the single-player game list as a three-column grid with pull-to-refresh and opens the
 * chosen game's screen. The layout setup, refresh handling and empty-state rules match
 * BattleGameFragment. However, the list is requested straight from bindViews rather than on lazy
 * load, and the item click has no login or teenager-mode gate. onGameClick checks only account
 * restrictions, then opens either the single-player challenge or the detail page, with clickLocked
 * blocking repeat taps until onResume.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.all_games.adapter.BaseGameAdapter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.SoloGameListView;
import com.dalvebex.tongzhuogame.ui.all_games.x0.AllGamesComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.call_incoming.util.CallIncomingHelper;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.AllGameVersion8Activity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SoloGameFragment extends BaseFragment<SoloGameListView, AllGamesFooterHost>
        implements SoloGameListView, BaseGameAdapter.OnGameClickListener {

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Inject
    Resources resources;

    private BaseGameAdapter gameAdapter;
    EmptyView emptyView;
    private List<GameData> gameList = new ArrayList<>();
    /**
     * Set only after the account-restriction check lets a launch through, and cleared by onResume.
     */
    private boolean clickLocked;

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        // An error retry reloads with true, while pull-to-refresh below reloads with false.
        emptyView.setErrorRetryCallback(() -> presenter.loadGames(true));
        return emptyView;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Shows loading in the empty view before the request, so an old error does not linger
        // during the refresh.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            emptyView.showLoading();
            presenter.loadGames(false);
        });
        mRefreshLayout.setRefreshHeader((RefreshHeader) new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        gameAdapter = new BaseGameAdapter(R.layout.game_item, gameList, this);
        gameAdapter.setOnItemClickListener((adapter, view1, i) -> {
            // With the flag on, a tap only opens the auth dialog. Otherwise the presenter gets the
            // tap, and the same tap is then passed through onItemChildClick back to the adapter's
            // own item click.
            if (HomeConfig.isDoubleGameEnabled()) {
                AuthDialogFragment.newInstance("game").show(getChildFragmentManager(), "AuthDialogFragment");
            } else {
                presenter.onItemClick(gameAdapter.getItem(i), adapter, view1, i);
                onItemChildClick(adapter, view1, i);
            }
        });
        // Three columns with 3.5 dp and 4.5 dp spacing, and the first 12 items skip the load
        // animation.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPxFloat(3.5f), DisplayUtils.dpToPxFloat(4.5f)));
        mRecyclerView.setHasFixedSize(true);
        gameAdapter.openLoadAnimation();
        gameAdapter.setNotDoAnimationCount(12);
        gameAdapter.bindToRecyclerView(mRecyclerView);
        gameAdapter.setEmptyView(createEmptyView());
        // Requests the list as soon as the views are bound, which relies on initView having
        // already set presenter.
        presenter.refreshGames();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solo_game;
    }

    @Override
    public void showGames(List<GameData> games) {
        // An empty reply keeps the items already shown, though the refresh still ends as a
        // success.
        if (games.size() > 0) {
            gameList.clear();
            gameList.addAll(games);
        }
        gameAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void initView() {
        // AllGamesActivity supplies the solo-game presenter, while HomeActivity or
        // AllGameVersion8Activity supply the feed component's getAllGamesBattle presenter. Any
        // other host leaves injection and presenter undone.
        if (getActivity() instanceof AllGamesActivity) {
            final AllGamesComponent allGamesComponent = getComponent(AllGamesComponent.class);
            allGamesComponent.inject(this);
            presenter = allGamesComponent.getSoloGamePresenter();
        } else if (getActivity() instanceof HomeActivity || getActivity() instanceof AllGameVersion8Activity) {
            FeedComponent feedComponent = getComponent(FeedComponent.class);
            feedComponent.inject(this);
            presenter = feedComponent.getAllGamesBattle();
        }
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
    }

    @Override
    public void onResume() {
        super.onResume();
        clickLocked = false;
    }

    @Override
    public void showEmptyView() {
        // Ends the refresh as failed, then one of three cases applies. No items shows the error. A
        // first item that is not valid clears the list and shows the error. Valid items stay with
        // no error.
        mRefreshLayout.finishRefresh(false);
        if (gameList.size() == 0) {
            emptyView.showError();
            return;
        }
        if (!gameList.get(0).isValid()) {
            gameList.clear();
            gameAdapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        gameAdapter.onItemClick(adapter, view, position);
    }

    @Override
    public void onGameClick(GameData data, int i) {
        // Drops the tap while locked, when the fragment or its parent is detached, when there is
        // no context, or when this page or its parent is not the one in view.
        if (clickLocked ||
                isDetached() ||
                getContext() == null ||
                !getUserVisibleHint() ||
                getParentFragment().isDetached() ||
                !getParentFragment().isResumed() ||
                !getParentFragment().isVisible()) {
            return;
        }
        // There is no login check here, only AccountRestrictions, and if it blocks the action the
        // lock stays clear.
        AccountRestrictions.runIfNotRestricted(
                getContext(),
                getChildFragmentManager(),
                AppLike.selfInfo(),
                () -> {
                    CallIncomingHelper.dispatchCallEnd(eventBus, () -> {
                        // Single-player challenges get their own screen. Any other game records a
                        // ready-page view and opens the detail page with the whole list.
                        if (data.isChallengeSingle()) {
                            startActivity(GameChallengeSingleActivity.getInstance(getContext()));
                        } else {
                            AppLike.getTrackManager().trackEvent("game_ready_page_view", StatisticJsonBuilder.idReferJson(data.id(), 1));
                            startActivity(GameDetailActivity.newIntent(getContext(), data.mapInfo(), gameList));
                        }
                    });
                    // Set only after the launch has been handed to dispatchCallEnd, so it blocks
                    // later taps rather than this one.
                    clickLocked = true;
                }
        );
    }
}
