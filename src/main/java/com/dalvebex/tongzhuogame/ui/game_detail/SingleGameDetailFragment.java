/*
 * Shows one game's detail page inside a parent fragment: the title, the signed-in user's score and
 * rank for that game, a tip linking to the VIP page, and buttons to start the game, open the rank
 * list or open screen live. The game arrives as a parcelable argument from newInstance and is read
 * in bindViews, which also fetches the score through the parent's safeOperate and passes it to
 * showResult. The host activity is cast to GameDetailControllerView in onAttach and cleared in
 * onDetach; the layout choice and the click handlers read it, so they need the fragment attached.
 * Starting a game checks the resource cache, may begin a download, then goes through launchGame,
 * which records a statistic and, for voice games, requests microphone permission first.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.util.NetUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameResultInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.DatePeriodChecker;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class SingleGameDetailFragment extends BaseTZFragment {

    @BindView(R.id.titleIcon)
    SimpleDraweeView mTitleIcon;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mLevelTv)
    TextView mBestTv;
    @BindView(R.id.mUserTalant)
    View mUserTalantContainer;

    @BindView(R.id.mRankView)
    View mRankView;
    @BindView(R.id.mWinCount)
    TextView mWinCountView;
    @BindView(R.id.rank)
    TextView mRantTV;
    @Nullable
    @BindView(R.id.double_rank)
    TextView mDoubleRank;
    @BindView(R.id.mDivider)
    View mDivider;

    @BindView(R.id.mBtStart)
    View mBtStartMatch;

    @BindView(R.id.mProgress)
    AVLoadingIndicatorView mProgressBar;

    @BindView(R.id.mVipTips)
    TextView mVipTips;

    @Inject
    GameApi gameApi;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;

    /**
     * Parent fragment, cast in bindViews and set to null in releaseHolders; rank navigation and
     * the score fetch are routed through it.
     */
    GameDetailView parentCallback;
    /**
     * Host activity, set in onAttach and cleared in onDetach; read by getLayoutId, bindViews and
     * every click handler except onCreateLiveClick.
     */
    GameDetailControllerView hostCallback;
    /**
     * Read from the arguments in bindViews; onStartGameClick may replace it with a
     * downloading-mapped copy before launching.
     */
    private GameInfo gameInfo;

    /**
     * The GAME_DATA_KEY key must match the one read back in bindViews.
     */
    public static SingleGameDetailFragment newInstance(GameInfo gameInfo) {
        SingleGameDetailFragment fragment = new SingleGameDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("GAME_DATA_KEY", gameInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void hideVipTipsIfVip() {
        // Hides the tip once the subject reports VIP; a non-VIP emission leaves it unchanged, and
        // the isAdded filter drops emissions that arrive after the fragment has left its activity.
        addSubscription(AppLike.getVipManager().getVipInfoSubject()
                .compose(RxUtils.<VipInfo>rxSchedulerHelper())
                .filter(vipInfo -> isAdded())
                .subscribe(vipInfo -> {
                    if (vipInfo != null && vipInfo.is_vip()) {
                        if (mVipTips != null) {
                            mVipTips.setVisibility(View.INVISIBLE);
                        }
                    }
                }, RxUtils.NetErrorProcessor));
    }

    private void launchGame() {
        Activity activity = getActivity();
        // Skips the launch unless the fragment is resumed, visible and its activity is alive, so a
        // late callback such as the permission result cannot launch from a hidden or closing
        // screen.
        if (isDetached() || !isResumed() || !getUserVisibleHint() || activity == null || activity.isFinishing()) {
            return;
        }

        // The game record is made only for signed-in users; getRecordId below is read in either
        // case.
        if (AppLike.isLogin()) {
            statisticRepo.gameRecords(gameInfo.id(), "game_single", null, "game",
                    AppLike.selfUid(), getContext().getApplicationContext());
        }
        if (gameInfo.isVoiceGame()) {
            if (!isAdded()) {
                return;
            }

            // The launch happens in the emission on the main thread; if the permission request
            // errors, the error is ignored and no launch happens.
            addSubscription(
                    new RxPermissions(activity)
                            .request("android.permission.RECORD_AUDIO")
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(granted -> {
                                GameLauncher.with(this).setGame(gameInfo, "single", statisticRepo.getRecordId()).launch();
                            }, RxUtils.IgnoreErrorProcessor));
        } else {
            GameLauncher.with(this).setGame(gameInfo, "single", statisticRepo.getRecordId()).launch();
        }
    }

    private void fetchUserScoreAndShow() {

        // Guests and users whose profile still needs completing get GameResultInfo.fake() instead
        // of a network request.
        if (!AppLike.isLogin() || AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            showResult(GameResultInfo.fake());
        } else {
            addSubscription(
                    gameApi.getUserScore(gameInfo.id())
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribe(this::showResult, RxUtils.IgnoreErrorProcessor));
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        parentCallback = (GameDetailView) getParentFragment();
        gameInfo = getArguments().getParcelable("GAME_DATA_KEY");
        // Without a game there is nothing to show, so the host activity is closed and the rest of
        // setup is skipped.
        if (gameInfo == null) {
            getActivity().finish();
            return;
        }
        parentCallback.safeOperate(this::fetchUserScoreAndShow);

        // With a network connection the title image is loaded from its URL; offline, the plain
        // name goes into the title text instead.
        if (NetUtils.hasNetwork(getContext())) {
            mTitleIcon.setImageURI(gameInfo.icon_title_url());
        } else {
            mTitleTv.setText(gameInfo.name());
        }

        // mDoubleRank is marked nullable, so it is checked before the recommend variant relabels
        // it.
        if (hostCallback.isSingleRandom() && mDoubleRank != null) {
            mDoubleRank.setText(R.string.game_detail_enter_main);
        }

        // show vip tips
        if (!AppLike.isVip() && !AppLike.getInstance().isNewUser()) {
            mVipTips.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.vip_no_ad));
            // Characters 0 to 5 of the tip become an underlined, clickable span that opens the VIP
            // page; the movement method set below is what lets the span receive taps.
            spannableStringBuilder.setSpan(new ColorClickableSpan(Color.parseColor("#FFFF4DA1")) {
                        @Override
                        public void onClick(View widget) {
                            getContext().startActivity(DynamicActActivity.newToHomeIntent(getContext(), WebUrls.myVipPageUrl(), true, false));

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#FFFF4DA1"));
                            ds.setUnderlineText(true);
                        }
                    },
                    0,
                    5,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mVipTips.setMovementMethod(LinkMovementMethod.getInstance());
            mVipTips.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            // The tip is made visible first and then hidden if VIP status later reports true.
            hideVipTipsIfVip();
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        // Reads hostCallback, so this depends on onAttach having already run.
        return hostCallback.isSingleRandom() ? R.layout.fragment_game_detail_single_recommend
                : R.layout.fragment_game_detail_single;
    }

    @Override
    protected void initView() {
        // Fills the @Inject fields; gameApi, statisticRepo, resources and eventBus stay null until
        // this runs.
        getComponent(GameDetailComponent.class).injectSingleGameDetailFragment(this);
    }


    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        parentCallback = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostCallback = (GameDetailControllerView) getActivity();
    }

    @OnClick(R.id.mBtCreate)
    public void onCreateLiveClick() {
        // Tracks the event, opens screen live and closes this detail activity.
        AppLike.getTrackManager().trackEvent("create_game_live", StatisticJsonBuilder.referJson("game_detail"));
        startActivity(ScreenLiveActivity.getGameTabInstance());
        getActivity().finish();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostCallback = null;
    }

    @OnClick(R.id.double_rank)
    public void onEnterClick() {
        hostCallback.operate();

        // In random single mode the button returns to the main screen by closing the activity;
        // otherwise it opens this game's rank list.
        if (hostCallback.isSingleRandom()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }

        } else {
            parentCallback.safeAction(() -> startActivity(GameRankActivity.getInstanse(getContext(),
                    gameInfo.name(),
                    "single",
                    gameInfo.id())));
        }
    }

    @OnClick(R.id.mRankLayout)
    @Optional
    public void onRankClick() {
        hostCallback.operate();

        parentCallback.safeAction(() -> startActivity(GameRankActivity.getInstanse(getContext(),
                gameInfo.name(),
                "single",
                gameInfo.id())));
    }

    @OnClick(R.id.mBtStart)
    public void onStartGameClick() {
        // When both checks hold, a warning toast is shown, the interception is tracked, and
        // nothing is launched.
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.showWarningToast(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager()
                    .trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        hostCallback.operate();

        // Debug builds and games without a zip URL bypass the resource cache entirely.
        if (AppConfigModule.IS_DEBUG || TextUtils.isEmpty(gameInfo.zip_url())) {
            launchGame();

        } else {
            // A download already in progress for the same zip still allows a launch, using the
            // downloading-mapped game info.
            if (GameResourceCache.getInstance().isDownloading(gameInfo.zip_url())) {
                gameInfo = GameData.createFrom(gameInfo).mapDownloadingInfo();
                launchGame();

            } else if (GameResourceCache.getInstance().isCached(gameInfo, gameInfo.id(), gameInfo.isJSBGame())) {
                launchGame();

            } else {
                // Starts the download and launches immediately with the downloading-mapped info
                // instead of waiting for onComplete; only errors are logged.
                GameResourceCache.getInstance().download(gameInfo, gameInfo.id(),
                        3,
                        new GameResourceCache.GameDownloadListener() {

                            @Override
                            public void onProgress(int percent) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e, "download error");
                            }

                            @Override
                            public void onComplete() {
                            }
                        }, 0, gameInfo.isJSBGame());
                gameInfo = GameData.createFrom(gameInfo).mapDownloadingInfo();
                launchGame();
            }
        }
    }

    public void showResult(GameResultInfo gameResultInfo) {
        // A whole-number score drops its fractional part: 12.0 is shown as 12, while 12.5 stays
        // 12.5.
        String score = String.valueOf(gameResultInfo.score());
        if (gameResultInfo.score() == (int) gameResultInfo.score()) {
            score = String.valueOf((int) gameResultInfo.score());
        }

        // A zero score hides the score panel and moves the best-score text down 80 dp into the
        // freed space.
        if (gameResultInfo.score() == 0) {
            mUserTalantContainer.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBestTv.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(80);
            mBestTv.setLayoutParams(params);
        } else if (gameResultInfo.rank() == 0) {
            mUserTalantContainer.setVisibility(View.VISIBLE);
            mRankView.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mWinCountView.setText(score + gameResultInfo.unit());
            // Length is measured on the raw value, so 1234.0 (six characters) already shrinks the
            // text to size 20 even though 1234 is displayed.
            if (String.valueOf(gameResultInfo.score()).toCharArray().length >= 6) {
                mWinCountView.setTextSize(20);
            }

        } else {
            mRantTV.setText(String.valueOf(gameResultInfo.rank()));
            mWinCountView.setText(score + gameResultInfo.unit());
            mRankView.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mUserTalantContainer.setVisibility(View.VISIBLE);
        }


        // The best score is shown only when it is positive, formatted the same way as the score;
        // otherwise the layout's own text remains.
        if (gameResultInfo.best_score() > 0) {
            String bestScore = String.valueOf(gameResultInfo.best_score());
            if (gameResultInfo.best_score() == (int) gameResultInfo.best_score()) {
                bestScore = String.valueOf((int) gameResultInfo.best_score());
            }
            mBestTv.setText(getString(R.string.single_game_best) + bestScore + gameResultInfo.unit());
        }
    }
}
