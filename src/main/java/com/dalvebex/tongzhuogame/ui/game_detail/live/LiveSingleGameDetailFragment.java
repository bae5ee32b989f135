/*
 * Shows one single-player game's detail page inside a parent game detail fragment: the user's
 * score, rank and best score, plus a start button that launches the game. bindViews reads the
 * GameInfo stored by newInstance and asks the parent to run loadUserScore. That method fetches the
 * score from the API, or uses a fake result when the user is logged out or must complete their
 * profile, and showResult lays the result out. A start click first makes sure the game's zip
 * resources are cached, already downloading, or downloaded now, and then launchGame records a
 * statistic and starts the game, asking for microphone permission first for voice games.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.util.NetUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameResultInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerView;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailView;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveSingleGameDetailFragment extends BaseTZFragment {

    @BindView(R.id.titleIcon)
    SimpleDraweeView mTitleIcon;

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;             // 游戏名称

    @BindView(R.id.mLevelTv)
    TextView mBestTv;                // 最好成绩描述

    @BindView(R.id.mUserTalant)
    View mUserTalantContainer;

    @BindView(R.id.mWinCount)
    TextView mWinCountView;

    @BindView(R.id.rank)
    TextView mRantTV;

    @BindView(R.id.mDivider)
    View mDivider;

    // 开始游戏
    @BindView(R.id.mBtStart)
    View mBtStartMatch;

    @BindView(R.id.mProgress)
    AVLoadingIndicatorView mProgressBar;

    @Inject
    EventBus eventBus;

    @Inject
    GameApi gameApi;

    @Inject
    StatisticRepo statisticRepo;

    @Inject
    Resources resources;

    GameDetailView parentFragment;

    GameDetailControllerView host;

    private GameInfo gameInfo;

    /**
     * GameInfo travels in the arguments bundle so it survives fragment recreation, and bindViews
     * reads it back under the same "GAME_DATA_KEY".
     */
    public static LiveSingleGameDetailFragment newInstance(GameInfo gameInfo) {
        LiveSingleGameDetailFragment fragment = new LiveSingleGameDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("GAME_DATA_KEY", gameInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // The injected fields (eventBus, gameApi, statisticRepo, resources) stay null until this
        // injection runs.
        getComponent(GameDetailComponent.class).injectLiveSingleGameDetailFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_game_detail_single;
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Only the parent reference is dropped here, and host is left as set in onAttach.
        parentFragment = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement GameDetailControllerView, or this cast throws
        // ClassCastException at attach.
        host = (GameDetailControllerView) getActivity();
    }

    @OnClick(R.id.mBtStart)
    public void onStartGameClick() {
        // The host is told about the click before any resource check or download starts.
        host.operate();
        // In debug builds, or when the game has no zip url, the game launches at once with no
        // resource check.
        if (AppConfigModule.IS_DEBUG || TextUtils.isEmpty(gameInfo.zip_url())) {
            launchGame();
        } else if (GameResourceCache.getInstance().isDownloading(gameInfo.zip_url())) {
            // If the same zip is already downloading, the game launches with the GameInfo mapped
            // by mapDownloadingInfo instead of waiting.
            gameInfo = GameData.createFrom(gameInfo).mapDownloadingInfo();
            launchGame();
        } else if (GameResourceCache.getInstance().isCached(gameInfo, gameInfo.id(), false)) {
            launchGame();
        } else {
            // The start button is hidden and the spinner shown until one of the download callbacks
            // restores them.
            mBtStartMatch.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            GameResourceCache.getInstance().download(gameInfo, gameInfo.id(), 3, new GameResourceCache.GameDownloadListener() {
                @Override
                public void onComplete() {
                    mProgressBar.setVisibility(View.GONE);
                    mBtStartMatch.setVisibility(View.VISIBLE);
                    launchGame();
                }

                @Override
                public void onError(Throwable e) {
                    // After a failed download the error is logged and the game is still launched.
                    mProgressBar.setVisibility(View.GONE);
                    mBtStartMatch.setVisibility(View.VISIBLE);
                    timber.log.Timber.i(e, "download error");
                    launchGame();
                }

                @Override
                public void onProgress(int progress) {

                }
            }, 0, false);
        }
    }

    private void launchGame() {
        Activity activity = getActivity();
        // Download callbacks can arrive after the user has left, so launching is skipped unless
        // the fragment is attached, resumed and visible and the activity is still running.
        if (isDetached() || !isResumed() || !getUserVisibleHint() || activity == null || activity.isFinishing()) {
            return;
        }
        // statistic game launch
        statisticRepo.gameRecords(gameInfo.id(), "game_single", null, "live", AppLike.selfUid(), getContext().getApplicationContext());
        if (gameInfo.isVoiceGame()) {
            // Voice games request RECORD_AUDIO first, and the launch runs when the request emits.
            // Errors go to IgnoreErrorProcessor, and the subscription is kept with the fragment's
            // other subscriptions.
            addSubscription(new RxPermissions(activity).request("android.permission.RECORD_AUDIO")
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(granted -> GameLauncher.with(this).setGame(gameInfo, "single", statisticRepo.getRecordId()).setMuted(true).launch(), RxUtils.IgnoreErrorProcessor));
        } else {
            GameLauncher.with(this).setGame(gameInfo, "single", statisticRepo.getRecordId()).setMuted(true).launch();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The parent fragment must implement GameDetailView, and it is cast here.
        parentFragment = (GameDetailView) getParentFragment();
        gameInfo = getArguments().getParcelable("GAME_DATA_KEY");
        // Without game data nothing can be shown, so the whole activity is finished, not just this
        // fragment.
        if (gameInfo == null) {
            getActivity().finish();
            return;
        }
        // Score loading goes through the parent's safeOperate instead of being called directly.
        parentFragment.safeOperate(this::loadUserScore);
        // With a network connection the title is shown as an image from icon_title_url, and
        // offline it falls back to the game's text name.
        if (NetUtils.hasNetwork(getContext())) {
            mTitleIcon.setImageURI(gameInfo.icon_title_url());
        } else {
            mTitleTv.setText(gameInfo.name());
        }
    }

    private void loadUserScore() {
        // Only logged-in users whose profile needs no completing get a real score request, and
        // everyone else sees GameResultInfo.fake().
        if (AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            addSubscription(gameApi.getUserScore(gameInfo.id())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(this::showResult, RxUtils.IgnoreErrorProcessor));
        } else {
            showResult(GameResultInfo.fake());
        }
    }

    public void showResult(GameResultInfo gameResultInfo) {
        // Whole scores print without decimals, so 12.0 shows as "12" while 12.5 stays "12.5".
        String userScoreString = String.valueOf(gameResultInfo.score());
        if (gameResultInfo.score() == (int) gameResultInfo.score()) {
            userScoreString = String.valueOf((int) gameResultInfo.score());
        }
        // A zero score hides the score block but keeps its space (INVISIBLE), and moves the
        // best-score text down with an 80dp top margin.
        if (gameResultInfo.score() == 0f) {
            mUserTalantContainer.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBestTv.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dpToPx(80);
            mBestTv.setLayoutParams(layoutParams);
        } else if (gameResultInfo.rank() == 0) {//排位未知
            mUserTalantContainer.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.GONE);
            mWinCountView.setText(userScoreString + gameResultInfo.unit());
            // The length check uses the untrimmed float string, so a score of 1234.0 ("1234.0", 6
            // chars) shrinks the text even though "1234" is what is shown.
            if (String.valueOf(gameResultInfo.score()).toCharArray().length >= 6) {
                mWinCountView.setTextSize(20);
            }
        } else {
            mRantTV.setText(String.valueOf(gameResultInfo.rank()));
            mWinCountView.setText(userScoreString + gameResultInfo.unit());
            mDivider.setVisibility(View.VISIBLE);
            mUserTalantContainer.setVisibility(View.VISIBLE);
        }
        // The best-score line is set only when the best score is positive, with whole values
        // trimmed the same way as the score.
        if (gameResultInfo.best_score() > 0) {
            String bestScoreString = String.valueOf(gameResultInfo.best_score());
            if (gameResultInfo.best_score() == (int) gameResultInfo.best_score()) {
                bestScoreString = String.valueOf((int) gameResultInfo.best_score());
            }
            mBestTv.setText(getString(R.string.single_game_best) + bestScoreString + gameResultInfo.unit());
        }
    }
}
