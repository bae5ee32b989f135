/*
 * Shows the game grid loaded by the presenter in three columns, with pull-to-refresh and an empty
 * view that offers a retry. Item clicks send promotion and ad tiles to web pages and all other
 * games to presenter.onGameClick. The adapter's onGameSelected callback launches a screen by game
 * type, guarded by visibility checks and a one-shot flag that onResume resets. Exposure data is
 * sent every five minutes, and a login event forces a reload.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticHelper;
import com.dalvebex.tongzhuogame.ui.call_incoming.util.CallIncomingGuard;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.adapter.BaseGameAdapter;
import com.dalvebex.tongzhuogame.ui.home.contract.BattleGamePresenter;
import com.dalvebex.tongzhuogame.ui.home.contract.BattleGameView;
import com.dalvebex.tongzhuogame.ui.login.event.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollActivity;
import com.dalvebex.tongzhuogame.ui.play_game.helper.DoubleMatchLauncher;
import com.dalvebex.tongzhuogame.utils.UrlNavigator;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class BattleGameFragment extends BaseFragment<BattleGameView, BattleGamePresenter> implements BaseGameAdapter.GameSelectListener, BattleGameView {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    /**
     * Created by createEmptyView during initView; the refresh listener resets it and load errors
     * switch it to the error state.
     */
    EmptyView emptyView;

    /**
     * The same list instance is handed to the adapter, so updates are made in place and followed
     * by notifyDataSetChanged.
     */
    private List<GameData> gameList = new ArrayList<>();
    private BaseGameAdapter adapter;

    /**
     * Set after a selection is dispatched and cleared in onResume, so further selections are
     * ignored until the fragment resumes again.
     */
    private boolean isShowingCallDialog;

    /**
     * Set only when the host implements SafeActionHost, and cleared in releaseActionHost.
     */
    private SafeActionHost actionHost;

    @Inject
    UrlNavigator urlNavigator;
    @Inject
    StatisticRepo statisticRepo;

    @Inject
    Gson gson;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SafeActionHost) {
            actionHost = (SafeActionHost) activity;
        }
    }

    @Override
    protected void initPresenter() {
        FeedComponent component = getComponent(FeedComponent.class);
        component.inject(this);
        presenter = component.battleGamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_battle_game;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Manual refresh resets the empty view and passes false to reloadGames, while error retry
        // and login reload pass true.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
                    emptyView.reset();
                    presenter.reloadGames(false);
                }
        );
        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DensityUtils.dp2px(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        adapter = new BaseGameAdapter(R.layout.game_item, gameList, this);
        // Each item click is wrapped in the host's safeAction.
        adapter.setOnItemClickListener((adapter1, view1, position) -> actionHost.safeAction(() -> {

                    GameData data = adapter.getGame(position);
                    // Promotion and tab-ad tiles leave the normal flow: send_params true opens the
                    // URL through urlNavigator, while null or false opens the full-screen web
                    // activity.
                    if (data.isPromotionPageGame()|| data.isTabAd()) {
                        // 跳转页面
                        if (data.send_params() != null && data.send_params()) {
                            urlNavigator.navigate(getActivity(), data.html_url());
                        } else {
                            getContext().startActivity(DynamicActFullScreenActivity.newIntent(getContext(), data.html_url()));
                        }
                        AppLike.getTrackManager().trackEvent("game_page_ad_click", StatisticHelper.gamePositionParams(data.id(), position));

                        // The click-report URL is sent only when non-empty; the return then keeps
                        // these tiles away from onGameClick.
                        if (!TextUtils.isEmpty(data.clc())) {
                            presenter.reportUrl(data.clc());
                        }
                        return;
                    }

                    presenter.onGameClick(adapter.getGame(position), adapter1, view1, position);

                }
        ));

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);
        // Grid spacing of 3.5dp and 4.5dp, converted to pixels.
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(
                DensityUtils.dp2px(3.5f),
                DensityUtils.dp2px(4.5f)));
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(12);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(createEmptyView());

        reportExposure();
    }

    private void reportExposure() {
        // The first tick comes after 1 minute and the rest every 5 minutes (at 1, 6, 11 minutes);
        // the subscription is registered with addSubscription and errors go to
        // RxUtils.NetErrorProcessor.
        addSubscription(Observable.interval(1L, 5L, TimeUnit.MINUTES)
                .subscribe(aLong -> {
                    Map<String, GameExposeInfo> exposeInfoMap = adapter.takeExposeInfos();
                    // A null or empty map sends nothing. Otherwise one tracking event covers the
                    // whole map, and each entry with a non-empty exp URL is reported separately.
                    if (exposeInfoMap != null && exposeInfoMap.size() > 0) {
                        AppLike.getTrackManager().trackEvent("game_entry_expose", StatisticHelper.exposeParams(exposeInfoMap, gson));
                        for (Map.Entry<String, GameExposeInfo> info : exposeInfoMap.entrySet()) {
                            if (!TextUtils.isEmpty(info.getValue().exp()))
                                presenter.reportUrl(info.getValue().exp());
                        }
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    protected void loadData() {
        presenter.loadGames();
    }

    @Override
    protected void releaseActionHost() {
        super.releaseActionHost();
        actionHost = null;
    }

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorRetryCallback(() -> presenter.reloadGames(true));
        return emptyView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowingCallDialog = false;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * An empty result keeps the previous games. For example, 9 games on screen and 0 returned
     * leaves all 9, yet the refresh still finishes as successful.
     */
    @Override
    public void onGameListLoaded(List<GameData> gameList) {
        if (gameList.size() > 0) {
            this.gameList.clear();
            this.gameList.addAll(gameList);
        }
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onLoadError() {
        mRefreshLayout.finishRefresh(false);
        // With nothing loaded, the error view shows. When the list exists but its first game fails
        // isValid, the list is cleared and the error shows. Otherwise the old games stay visible.
        if (gameList.size() == 0) {
            emptyView.showError();
            return;
        }
        if (!gameList.get(0).isValid()) {
            gameList.clear();
            adapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the callback's adapter argument on to this fragment's own adapter.
        this.adapter.onItemClick(adapter, view, position);
    }

    @Override
    public void onGameSelected(GameData gameData, int index) {

        // Ignores the selection while the flag is set or when the fragment has no context.
        if (isShowingCallDialog || isDetached() || getContext() == null) {
            return;
        }
        // Launches only when this fragment is user-visible and its parent fragment is attached,
        // resumed and visible.
        if (getUserVisibleHint() && !getParentFragment().isDetached() && getParentFragment().isResumed() && getParentFragment().isVisible()) {
            CallIncomingGuard.runIfIdle(eventBus, () -> {
                // Branches are checked in order, so a game matching several tests takes the first
                // one. A null open_directly counts as false and falls through to the detail page.
                if (gameData.isDoll()) {
                    startActivity(PlayClawDollActivity.newIntent(getContext(), gameData));
                } else if (gameData.isHydzz()) {
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), gameData.html_url()));
                } else if (gameData.isChallenge()) {//闯关
                    startActivity(GameChallengeActivity.getInstance(getContext()));
                } else if (gameData.open_directly() != null && gameData.open_directly()) {
                    statisticRepo.gameRecords(gameData.id(), "game_match", null, "game", AppLike.selfUid(), getContext().getApplicationContext());
                    //直接开启匹配
                    DoubleMatchLauncher.with(this)
                            .match(gameData.mapInfo(), "double_match", 0L)
                            .start();

                    AppLike.getTrackManager().trackEvent("game_click_in_list", StatisticHelper.gamePositionParams(gameData.id(), index));
                } else {//游戏准备页
                    AppLike.getTrackManager().trackEvent("game_ready_page_view", StatisticHelper.gameSourceParams(gameData.id(), 1));
                    startActivity(GameDetailActivity.newIntent(getContext(), gameData.mapInfo(), gameList));
                }
            });
            // Set right after handing the action to CallIncomingGuard.runIfIdle, blocking repeat
            // taps until onResume.
            isShowingCallDialog = true;
        }
    }


    /**
     * Delivered on the main thread; passes true to reloadGames after login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        presenter.reloadGames(true);
    }

}
