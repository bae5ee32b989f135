/*
 * Shows the home game list in a pull-to-refresh RecyclerView with a danmu overlay, driven by a
 * GameCardsPresenter. initView injects dependencies from FeedComponent and takes the presenter
 * from it. bindViews then sets up the refresh header, adapter and empty view, asks the presenter
 * to load games and to subscribe to danmu, and creates the DanmuViewHolder. The presenter answers
 * through showGames, showError, showAchievements and showDanmu. The adapter gets this fragment as
 * its OnGameClickListener, and onGameClick opens the challenge screen or the detail screen.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.all_games.adapter.BaseGameAdapter;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.call_incoming.util.CallIncomingHelper;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.dialog.NewAchievementDialog;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.injection.GameCardsPresenter;
import com.dalvebex.tongzhuogame.ui.home.injection.GameCardsView;
import com.dalvebex.tongzhuogame.ui.home.viewholder.DanmuViewHolder;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PartGameVersion8Fragment extends BaseFragment<GameCardsView, GameCardsPresenter>
        implements GameCardsView, BaseGameAdapter.OnGameClickListener {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mDanMuView)
    FrameLayout mDanMuView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    Gson gson;

    @Inject
    EventBus eventBus;

    @Inject
    DeepLinkRouter userSession;

    @Inject
    Resources resources;

    /**
     * Set only by createEmptyView during bindViews. The refresh listener and showError use it
     * without a null check, so they rely on bindViews having run.
     */
    EmptyView emptyView;

    private BaseGameAdapter gameAdapter;
    /**
     * Backing list shared with gameAdapter and changed in place before each notifyDataSetChanged.
     * Assigning a new list would leave the adapter on the old one.
     */
    private List<GameData> gameList = new ArrayList<>();
    private boolean challengeStarted;
    private DanmuViewHolder danmuHolder;

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        // Retry from the error state passes true to the presenter, whereas pull-to-refresh in
        // bindViews passes false.
        emptyView.setErrorRetryCallback(() -> {
            presenter.setRefreshing(true);
        });
        return emptyView;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_part_game;
    }

    /**
     * bindViews uses presenter, so this injection must finish first. The presenter comes from the
     * component's getUserInfoRouter.
     */
    @Override
    protected void initView() {
        // 注入presenter
        FeedComponent feedComponent = getComponent(FeedComponent.class);
        feedComponent.inject(this);
        presenter = feedComponent.getUserInfoRouter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            emptyView.showLoading();
            presenter.setRefreshing(false);
        });
        // The header is -1 (the MATCH_PARENT value) wide and 65 dp tall, converted to pixels.
        // SmartRefreshLayout's setHeaderHeight below takes the same 65 in dp.
        mRefreshLayout.setRefreshHeader((RefreshHeader) new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        // Both rates are multiples of the 65 dp header. A pull can reach 65 × 1.5 = 97.5 dp, and
        // refresh triggers at that same 97.5 dp, so it fires only at full drag.
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        gameAdapter = new BaseGameAdapter(R.layout.game_list_item, gameList, this);
        gameAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // With double-game mode off, the tap goes to both the presenter and the adapter's own
            // click handling. With it on, only an AuthDialogFragment is shown.
            if (!HomeConfig.isDoubleGameEnabled()) {
                presenter.onCardClicked(gameAdapter.getItem(position), adapter, view1, position);
                onItemAction(adapter, view1, position);
            } else {
                AuthDialogFragment.newInstance("game").show(getChildFragmentManager(), "AuthDialogFragment");
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        gameAdapter.openLoadAnimation();
        // The first 12 items skip the load animation that openLoadAnimation turned on.
        gameAdapter.setNotDoAnimationCount(12);
        gameAdapter.bindToRecyclerView(mRecyclerView);
        // Installed before loadGames, so an error reported during loading already finds emptyView
        // set.
        gameAdapter.setEmptyView(createEmptyView());
        presenter.loadGames();
        // Created before subscribeDanmu, so showDanmu has a holder once danmu arrive.
        danmuHolder = new DanmuViewHolder(mDanMuView, getChildFragmentManager(), userSession);
        addHolder(danmuHolder);

        presenter.subscribeDanmu();
    }


    @Override
    protected void releaseHolders() {
        super.releaseHolders();
    }

    @Override
    public void onPause() {
        super.onPause();
        danmuHolder.clearDanmus();
    }

    @Override
    public void onResume() {
        super.onResume();
        challengeStarted = false;
        danmuHolder.resume();
    }

    @Override
    public void showGames(List<GameData> data) {
        // An empty result keeps the old list. For example, with 5 games shown and an empty
        // response, all 5 stay, yet the adapter is refreshed and the pull still finishes as a
        // success.
        if (data.size() > 0) {
            gameList.clear();
            gameList.addAll(data);
        }
        gameAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void showAchievements(List<AchievementInfo> data) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // The index gives each dialog a distinct tag, such as NewAchievementDialog0 and
                // NewAchievementDialog1 for two results. Null or empty input shows nothing.
                NewAchievementDialog.newInstance(data.get(i)).show(getChildFragmentManager(), "NewAchievementDialog" + i);
            }
        }
    }

    @Override
    public void showError() {
        mRefreshLayout.finishRefresh(false);
        // With no games, the error state is shown. With games loaded, the list is cleared only if
        // its first item is not valid; otherwise the cards stay and only the refresh is marked as
        // failed.
        if (gameList.size() == 0) {
            emptyView.showError();
        } else {
            if (!gameList.get(0).isValid()) {
                gameList.clear();
                gameAdapter.notifyDataSetChanged();
                emptyView.showError();
            }
        }
    }

    @Override
    public void showDanmu(MatchGameDanmuData data) {
        danmuHolder.addDanmu(data);
    }

    @Override
    public void onItemAction(BaseQuickAdapter adapter, View view, int position) {
        gameAdapter.onItemClick(adapter, view, position);
    }

    @Override
    public void onGameClick(GameData game, int position) {
        // Navigation waits for the callback from CallIncomingHelper.dispatchCallEnd.
        // challengeStarted is set right after that call, without waiting for the callback.
        AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
            CallIncomingHelper.dispatchCallEnd(eventBus, () -> {
                if (game.isChallengeSingle()) {
                    startActivity(GameChallengeSingleActivity.getInstance(getContext()));
                } else {
                    // Logs the page view with the game id and 1. The detail screen then receives
                    // the whole gameList, not just the tapped game.
                    AppLike.getTrackManager()
                            .trackEvent("game_ready_page_view", StatisticJsonBuilder.idReferJson(game.id(), 1));
                    startActivity(GameDetailActivity.newIntent(getContext(), game.mapInfo(), gameList));
                }
            });
            challengeStarted = true;
        });
    }

}
