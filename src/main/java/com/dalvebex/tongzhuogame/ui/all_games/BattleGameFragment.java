/*
 * Shows the two-player game list as a three-column grid with pull-to-refresh and turns a tap on a
 * game into the right screen. Its injected fields and presenter come from whichever component the
 * host activity offers. The presenter is asked to refresh on lazy load and answers through
 * showGames or showEmptyView. Taps pass two layers: the adapter item click checks login, account
 * restrictions and two configuration gates, then onGameClick picks the destination from the game's
 * type, guarded by a clickLocked flag that onResume clears.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameModelUtils;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.all_games.adapter.BaseGameAdapter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.DoubleGameListView;
import com.dalvebex.tongzhuogame.ui.all_games.x0.AllGamesComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.call_incoming.util.CallIncomingHelper;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.AllGameVersion8Activity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollActivity;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DatePeriodChecker;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BattleGameFragment extends BaseFragment<DoubleGameListView, AllGamesHeaderHost>
        implements DoubleGameListView, BaseGameAdapter.OnGameClickListener {

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private BaseGameAdapter gameAdapter;
    private List<GameData> gameList = new ArrayList<>();
    /**
     * Set when a launch starts and cleared in onResume or on onGameClick's early-exit paths, so a
     * second tap cannot start a second screen.
     */
    private boolean clickLocked;
    @Inject
    DeepLinkRouter webLauncher;

    @Inject
    StatisticRepo statisticRepo;
    @Inject
    ScreenLiveApi screenLiveApi;

    /**
     * Created in createEmptyView at the end of bindViews. The refresh listener and showEmptyView
     * both use it, so neither may run before bindViews finishes.
     */
    EmptyView emptyView;

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        // An error retry calls loadGames(true), while pull-to-refresh calls loadGames(false).
        emptyView.setErrorRetryCallback(() -> presenter.loadGames(true));
        return emptyView;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Switches the empty view to loading before the request, so an empty list does not keep
        // showing the previous error while the refresh runs.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            emptyView.showLoading();
            presenter.loadGames(false);
        });
        // Maximum drag and the refresh trigger are both 1.5 times the 65 dp header, so a refresh
        // starts only once the header is pulled to about 97.5 dp.
        mRefreshLayout.setRefreshHeader((RefreshHeader) new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        gameAdapter = new BaseGameAdapter(R.layout.game_item, gameList, this);
        gameAdapter.setOnItemClickListener((adapter, view1, i) -> {
            // Every item tap goes through safeAction first, so a logged-out user or one with an
            // unfinished profile is sent to login instead.
            safeAction(() -> {
                // With this flag on, a tap only opens the auth dialog. With the tips flag on
                // inside the promotion window, a tap only shows the blocked-game toast and records
                // the interception.
                if (HomeConfig.isDoubleGameEnabled()) {
                    AuthDialogFragment.newInstance("game").show(getChildFragmentManager(), "AuthDialogFragment");
                } else if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
                    ToastUtils.showWarningToast(R.string.teenager_fobbiden_game);
                    AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
                } else {
                    final GameData item = gameAdapter.getItem(i);
                    // Promotion entries open a web page instead of a game. send_params is a
                    // Boolean, so it is checked for null before unboxing, and a null value takes
                    // the full-screen page route.
                    if (item.isPromotionPageGame()) {
                        if (item.send_params() != null && item.send_params()) {
                            webLauncher.routeUri(getActivity(), item.html_url());
                        } else {
                            getContext().startActivity(DynamicActFullScreenActivity.newIntent(getContext(), item.html_url()));
                        }
                        AppLike.getTrackManager().trackEvent("game_page_ad_click", StatisticJsonBuilder.idOptionalReferJson(item.id(), i));
                        // Third-party tracking is sent only when clc holds text.
                        if (!TextUtils.isEmpty(item.clc())) {
                            presenter.trackThirdPartyGame(item.clc());
                        }
                    } else {
                        presenter.onItemClick(gameAdapter.getItem(i), adapter, view1, i);
                    }
                }
            });
        });
        // Three columns, with 3.5 dp and 4.5 dp spacing converted to pixels. The first 12 items
        // skip the load animation.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPxFloat(3.5f), DisplayUtils.dpToPxFloat(4.5f)));
        gameAdapter.openLoadAnimation();
        gameAdapter.setNotDoAnimationCount(12);
        gameAdapter.bindToRecyclerView(mRecyclerView);
        gameAdapter.setEmptyView(createEmptyView());
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_battle_game;
    }

    @Override
    public void showGames(List<GameData> games) {
        // An empty reply keeps the current items. For example, with two games shown, an empty list
        // leaves both on screen, yet the refresh still finishes as a success.
        if (games.size() > 0) {
            gameList.clear();
            gameList.addAll(games);
        }
        gameAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void initView() {
        // AllGamesActivity supplies the battle-game presenter, while HomeActivity or
        // AllGameVersion8Activity supply the feed component's getAllGamesTabs presenter. Any other
        // host leaves injection and presenter undone.
        if (getActivity() instanceof AllGamesActivity) {
            AllGamesComponent allGamesComponent = getComponent(AllGamesComponent.class);
            allGamesComponent.inject(this);
            presenter = allGamesComponent.getBattleGamePresenter();
        } else if (getActivity() instanceof HomeActivity || getActivity() instanceof AllGameVersion8Activity) {
            FeedComponent feedComponent = getComponent(FeedComponent.class);
            feedComponent.inject(this);
            presenter = feedComponent.getAllGamesTabs();
        }
    }

    @Override
    protected void onLazyLoad() {
        // The list is requested only when the base fragment fires its lazy-load callback.
        presenter.refreshGames();
    }

    /**
     * Delivered on the main thread, a login success reloads the list with the same flag as an
     * error retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        presenter.loadGames(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen releases the tap lock that a launched screen left set.
        clickLocked = false;
    }

    @Override
    public void showEmptyView() {
        mRefreshLayout.finishRefresh(false);
        // The refresh always ends as failed, then one of three cases applies. No items shows the
        // error. A first item that is not valid clears the list and shows the error. Valid items
        // stay on screen with no error.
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

    /**
     * Runs the action only for a logged-in user with a complete profile who passes
     * AccountRestrictions. Otherwise the login screen opens, with false when not logged in and
     * true when the profile needs completing, and the action is dropped.
     */
    public void safeAction(Action0 action) {
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(getContext(), false));
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        } else {
            AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), action);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        gameAdapter.onItemClick(adapter, view, position);
    }

    @Override
    public void onGameClick(GameData data, int i) {
        // Ignores the tap while a launch is pending, when the fragment is detached or has no
        // context, when it is not the visible page, or when the parent fragment is detached,
        // paused or hidden.
        if (clickLocked ||
                isDetached() ||
                getContext() == null ||
                !getUserVisibleHint() ||
                getParentFragment().isDetached() ||
                !getParentFragment().isResumed() ||
                !getParentFragment().isVisible()) {
            return;
        }
        // The lock is set before the call-end dispatch. Only the voice-room, fetch-failure and
        // teenager-gate paths unlock early, and every other branch waits for onResume.
        clickLocked = true;
        CallIncomingHelper.dispatchCallEnd(eventBus, () -> {
            if (data.isDoll()) {
                startActivity(PlayClawDollActivity.newIntent(getContext(), data));
            } else if (data.isHydzz()) {
                startActivity(DynamicActActivity.newDecorationIntent(getContext(), data.html_url()));
            } else if (data.isChallenge()) {
                startActivity(GameChallengeActivity.getInstance(getContext()));
            } else if (data.isUndercover()) {
                //判断是否在语音房 阻止进入谁是卧底
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    clickLocked = false;
                    return;
                }
                // Steps down from the live room before the fetch, and a failed fetch does not undo
                // this.
                LiveRoomManager.getInstance().stepDown();
                // Errors clear the lock and are then passed to IgnoreErrorProcessor, so on failure
                // nothing opens but later taps still work.
                addSubscription(screenLiveApi.undercoverRoomInfo()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(undercoverRoomInfo -> {
                            AppLike.getTrackManager().trackEvent("game_undercover_click");
                            // The success path leaves the lock set until onResume.
                            startActivity(PartyGameActivity.getInstanse(getContext(),
                                    "game_list",
                                    undercoverRoomInfo.room_info(),
                                    data.mapInfo(),
                                    undercoverRoomInfo.game_start()));
                            // 记录该游戏玩过
                            GameModelUtils.plusGamePlayTimes(AppLike.selfUid(), data.id());
                        }, throwable -> {
                            clickLocked = false;
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                        }));

            } else if (data.open_directly() != null && data.open_directly()) {
                // Uses the same gate as the item click: it shows the toast, clears the lock and
                // records the interception before returning.
                if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
                    ToastUtils.showWarningToast(R.string.teenager_fobbiden_game);
                    clickLocked = false;
                    AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
                    return;
                }
                // Records the match under game_match, then GameLauncher starts the game in
                // double_match mode with 0L as the last argument.
                statisticRepo.gameRecords(data.id(), "game_match", null, "game", AppLike.selfUid(), getContext().getApplicationContext());
                GameLauncher.with(BattleGameFragment.this).setGame(data.mapInfo(), "double_match", 0L).launch();
                AppLike.getTrackManager().trackEvent("game_click_in_list", StatisticJsonBuilder.idOptionalReferJson(data.id(), i));
            } else {
                AppLike.getTrackManager().trackEvent("game_ready_page_view", StatisticJsonBuilder.idReferJson(data.id(), 1));
                // The detail page gets the whole current list along with the chosen game's map
                // info.
                startActivity(GameDetailActivity.newIntent(getContext(), data.mapInfo(), gameList));
            }
        });
    }
}
