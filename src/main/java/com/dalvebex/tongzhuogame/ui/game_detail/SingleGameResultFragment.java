/*
 * Shows the result screen after a single-player round, inside a parent fragment that must
 * implement GameDetailView. The creation arguments carry the game and the result event. bindViews
 * then takes one of two paths: it reports the score to the server and renders the returned
 * GameResultInfo, or it only asks for the level that matches the score. It also fills a
 * recommendation slot, either with a promotion or with the parent's recommendation, which arrives
 * as an EventBus RecommendGameEvent. The dan view animates from a previous level to the current
 * one, and a rewarded video can trigger an experience update that repeats this animation.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameLevelInfo;
import com.dalvebex.model.game.GamePatchInfo;
import com.dalvebex.model.game.GameResultInfo;
import com.dalvebex.model.game.PromotionGame;
import com.dalvebex.model.game.types.LevelResult;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.types.GameLevel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.f.AdConfig;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.effects.BounceInterpolator2;
import com.dalvebex.tongzhuogame.ui.game_detail.lobby.RecommendGameEvent;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementRuleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementUpgradeDialog;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;
import com.dalvebex.tongzhuogame.ui.play_game.ad.GameAdPresenter;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.DatePeriodChecker;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;
import com.dalvebex.tongzhuogame.utils.widget.GameDanDetailView;
import com.dalvebex.tongzhuogame.utils.widget.GameDanRotateBg;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SingleGameResultFragment extends BaseTZFragment {

    @Inject
    EventBus eventBus;
    @Inject
    GameApi gameApi;
    @Inject
    GameInfoRepo gameInfoRepo;
    @Inject
    DeepLinkRouter deepLinkRouter;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    NetUtils netUtils;

    @BindView(R.id.rank)
    TextView mRankTV;
    @BindView(R.id.mWinCount)
    TextView mWinCountView;
    @BindView(R.id.mNoneRankView)
    View mNoneRankView;
    @BindView(R.id.mGiftAnimLayer2)
    SimpleDraweeView mGiftAnimLayer2;
    @BindView(R.id.mResultTV)
    TextView mResultTV;
    @BindView(R.id.mLevelTv)
    TextView mLevelTv;
    @BindView(R.id.mBestTv)
    TextView mBestTv;
    @BindView(R.id.mRecommendTv)
    TextView mRecommendTv;
    @BindView(R.id.mRecommendFl)
    FrameLayout mRecommendFl;
    @BindView(R.id.mRecommendThumb)
    SimpleDraweeView mRecommendThumb;
    @BindView(R.id.mRightTv)
    View mBtStart;
    @BindView(R.id.mAdTv)
    View mAdTv;
    @BindView(R.id.mAvatar)
    PendantView mAvatar;
    @BindView(R.id.mExpTv)
    TextView mExpTv;
    @BindView(R.id.mGameDanView)
    GameDanDetailView mGameDanView;
    @BindView(R.id.mGameDanBg)
    GameDanRotateBg mGameDanBg;
    @BindView(R.id.mNewIv)
    View mNewRecord;
    @BindView(R.id.mFvRibbon)
    ViewStub mRibbon;
    @BindView(R.id.mTipsTv)
    TextView mTipsTv;
    @BindView(R.id.mVideoBt)
    View mVideoBt;
    @BindView(R.id.mAdDescTv)
    TextView mAdDescTv;

    @BindView(R.id.mExperienceOverTv)
    TextView mExperienceOverTv;

    @BindView(R.id.mVipTips)
    TextView mVipTips;

    @BindView(R.id.mStupidView)
    View mStupidView;

    /**
     * Parent fragment, cast in onAttach and cleared in releaseHolders; the rank click, game
     * switching and recommendation request all go through it.
     */
    private GameDetailView detailView;
    GameData gameData;
    private FallingView fallingView;
    /**
     * Source of the raw score string and its detail; both are sent by patchUserScore, and
     * loadSingleLevel parses the value as a float.
     */
    GameResultEvent resultEvent;
    private ObjectAnimator recommendAnimator;
    /**
     * Stays null until a RecommendGameEvent arrives, and onChangeGame does nothing while it is
     * null.
     */
    private GameData recommendGame;

    /**
     * Set only in showGameLevel, so updateExperience returns early if the result carried no
     * game_level.
     */
    private GameResultInfo gameResultInfo;

    /**
     * Maps the server level keys "begin", "high", "master" and "king" to display titles;
     * initLevelData fills it.
     */
    private Map<String, LevelData> levelMap = new HashMap<>();

    /**
     * Holds a level's title string resource and the title of the level above it. key and extra are
     * set only through setters or a parcel, and the order of the parcel fields must match between
     * the Parcel constructor and writeToParcel.
     */
    public static class LevelData implements Parcelable {
        private String key;
        private int titleRes;
        private int nextTitleRes;
        private String extra;

        /**
         * key and extra stay null here; the entries built in initLevelData use only the two title
         * resources.
         */
        LevelData(int titleRes, int nextTitleRes) {
            this.titleRes = titleRes;
            this.nextTitleRes = nextTitleRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getNextTitleRes() {
            return nextTitleRes;
        }

        public String getKey() {
            return key;
        }

        public String getExtra() {
            return extra;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        /**
         * Reads the fields in the order writeToParcel writes them: key, titleRes, nextTitleRes,
         * extra. A mismatch would shift every later value.
         */
        protected LevelData(Parcel in) {
            this.key = in.readString();
            this.titleRes = in.readInt();
            this.nextTitleRes = in.readInt();
            this.extra = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeInt(this.titleRes);
            dest.writeInt(this.nextTitleRes);
            dest.writeString(this.extra);
        }

        /**
         * Returns true only for the exact string "king"; null, empty or any other key gives false.
         */
        public static boolean isKingLevel(String level) {
            return !TextUtils.isEmpty(level)
                    && TextUtils.equals("king", level);
        }

        public static final Creator<LevelData> CREATOR = new Creator<LevelData>() {
            @Override
            public LevelData createFromParcel(Parcel source) {
                return new LevelData(source);
            }

            @Override
            public LevelData[] newArray(int size) {
                return new LevelData[size];
            }
        };

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_result;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Fills the @Inject fields from GameDetailComponent; eventBus, gameApi and the other
        // injected fields are null before this call.
        getComponent(GameDetailComponent.class).injectSingleGameResultFragment(this);
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Drops the parent reference and the level-up listener, whose lambdas capture this
        // fragment and its views.
        detailView = null;
        mGameDanView.setLevelUpListener(null);
    }

    public void onChangeGame() {
        if (recommendGame != null) {
            AppLike.getTrackManager().trackEvent("game_change_click",
                    StatisticJsonBuilder.liveStatusJson(recommendGame.id(), false));
            detailView.nextGame(recommendGame);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the parent fragment does not implement
        // GameDetailView.
        detailView = (GameDetailView) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, gameData and resultEvent stay null; newInstance is the path that sets
        // both.
        if (args == null) {
            return;
        }
        gameData = args.getParcelable("mGameData");
        resultEvent = args.getParcelable("mResultEvent");
    }

    @Override
    public void onDestroyView() {
        // recommendAnimator is created only when a promotion was shown, so it can still be null
        // here.
        if (recommendAnimator != null && recommendAnimator.isRunning()) {
            recommendAnimator.cancel();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.bottom, R.id.rank, R.id.mGameRankTv})
    public void onRankClick() {
        // Three views share this handler. The rank screen gets the "single" mode string plus this
        // game's name and id.
        detailView.safeAction(() -> startActivity(GameRankActivity.getInstanse(getContext(), gameData.name(), "single", gameData.id())));
    }

    @Subscribe
    public void onRecommendGameEvent(RecommendGameEvent event) {
        final GameData gameData = event.getGameData();
        mRecommendThumb.setImageURI(ImageUtils.getSizedWebpUrl(gameData.icon_url(), DisplayUtils.dpToPx(22), DisplayUtils.dpToPx(22)));
        addClickListener(mRecommendFl, v -> onChangeGame());
        recommendGame = gameData;
    }

    public void onStartGameClick() {
        // The round is blocked only when both conditions hold; the block shows a toast and logs an
        // intercept event instead of starting.
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.showWarningToast(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
        } else {
            startGame();
        }
    }


    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The check avoids a second registration, which EventBus rejects with an exception if
        // bindViews runs again on the same instance.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Must run before either request below, because showResultInfo and applyLevelResult look
        // up titles in levelMap.
        initLevelData();
        // Only a logged-in user whose profile needs no completion gets the score stored; anyone
        // else gets only the level that matches the score.
        if (AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            patchUserScore();
        } else {
            loadSingleLevel();
        }
        addClickListener(mBtStart, v -> onStartGameClick());

        mAvatar.setUserInfo(AppLike.selfInfo());

        // Logged-in users try a promotion first and fall back to the parent's recommendation;
        // logged-out users go straight to the recommendation.
        if (AppLike.isLogin()) {
            loadPromotionGame();
        } else {
            requestRecommendGame();
        }
        mGameDanView.setTextColor(Color.WHITE);
        mGameDanView.setProgressBg(R.drawable.shape_game_result_progress_bg);

        mGameDanView.setOnLevelClickListener(v -> {
            AchievementRuleDialog achievementRuleDialog = new AchievementRuleDialog();
            // The rule dialog's arguments come from mStupidView, the value 4, and 23dp and 100dp.
            Bundle bundle = BaseDialogFragment.createArguments(this.mStupidView, 4,
                    DisplayUtils.dpToPx(23),
                    DisplayUtils.dpToPx(100));
            achievementRuleDialog.setArguments(bundle);
            achievementRuleDialog.show(getChildFragmentManager(), "AchievementRuleDialog");
        });

        // Shown to users who are neither VIP nor new. checkVipTips hides it again if the VIP info
        // later reports VIP status.
        if (!AppLike.isVip() && !AppLike.getInstance().isNewUser()) {
            mVipTips.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.vip_no_ad));
            // The clickable, underlined span covers characters 0 to 5 of vip_no_ad, and tapping it
            // opens the VIP page. updateDrawState sets the colour again because the default link
            // styling would replace it.
            builder.setSpan(new ColorClickableSpan(Color.parseColor("#FFFF4DA1")) {
                @Override
                public void onClick(View widget) {
                    getContext().startActivity(DynamicActActivity
                            .newToHomeIntent(getContext(), WebUrls.myVipPageUrl(), true, false));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#FFFF4DA1"));
                    ds.setUnderlineText(true);
                }
            }, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not pass taps on to the span's
            // onClick.
            mVipTips.setMovementMethod(LinkMovementMethod.getInstance());
            mVipTips.setText(builder, TextView.BufferType.SPANNABLE);
            checkVipTips();
        }
    }

    /**
     * Replaces the recommendation slot with the promotion's icon and name, starts the pulse, and
     * sends clicks to the promotion's to_url_android page in a full-screen activity.
     */
    private void showPromotionAd(PromotionGame gameInfo) {
        mAdTv.setVisibility(View.VISIBLE);
        mRecommendFl.setBackgroundResource(R.drawable.bg_game_result_left_btn);
        mRecommendThumb.setImageURI(ImageUtils.getSizedWebpUrl(gameInfo.icon_url(), DisplayUtils.dpToPx(22), DisplayUtils.dpToPx(22)));
        mRecommendTv.setText(gameInfo.name());
        startRecommendAlphaAnimation();
        addClickListener(mRecommendFl, v ->
                getContext().startActivity(DynamicActFullScreenActivity.newIntent(getContext(), gameInfo.to_url_android())));
    }

    private void startRecommendAlphaAnimation() {
        // The alpha moves between 0.7 and 1 every 2000 ms, shaped by BounceInterpolator2.
        recommendAnimator = ObjectAnimator.ofFloat(mRecommendFl, "alpha", 0.7f, 1f);
        recommendAnimator.setDuration(2000);
        recommendAnimator.setInterpolator(new BounceInterpolator2());
        // The pulse runs until onDestroyView cancels it.
        recommendAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        recommendAnimator.start();
    }

    private void requestRecommendGame() {
        detailView.getRecommendGame(gameData.id());
    }

    /**
     * Renders the patch response. Each float score drops ".0" when it is whole: 12.0 is shown as
     * "12", while 12.5 stays "12.5". The unit is added after each value.
     */
    private void showResultInfo(GameResultInfo info) {
        timber.log.Timber.d("showSingleTalent:" + info.toString(), new Object[0]);

        // 当前成绩
        String text = String.valueOf(info.current_score());
        if (info.current_score() == (int) info.current_score()) {
            text = String.valueOf((int) info.current_score());
        }
        mResultTV.setText(text + info.unit());

        // 当前段位
        mLevelTv.setText(levelMap.get(info.level()).getTitleRes());

        // 胜场数量
        String value = String.valueOf(info.score());
        if (info.score() == (int) info.score()) {
            value = String.valueOf((int) info.score());
        }
        // A rank of 0 shows mNoneRankView and leaves mRankTV untouched; any other rank writes the
        // number and hides that view.
        if (info.rank() == 0) {
            mWinCountView.setText(value + info.unit());
            mNoneRankView.setVisibility(View.VISIBLE);
        } else {
            mRankTV.setText(String.valueOf(info.rank()));
            mNoneRankView.setVisibility(View.GONE);
            mWinCountView.setText(value + info.unit());
        }

        // 最好成绩
        String best = String.valueOf(info.best_score());
        if (info.best_score() == (int) info.best_score()) {
            best = String.valueOf((int) info.best_score());
        }
        mBestTv.setText(getString(R.string.single_game_best)
                + best + info.unit());


        // ViewStub.inflate works only once per stub, so this branch depends on showResultInfo
        // running once per view.
        if (info.is_best()) {
            mNewRecord.setVisibility(View.VISIBLE);
            fallingView = new FallingView.Builder((FallingView) mRibbon.inflate())
                    .addBitmapRes(R.drawable.ic_ribbon_1)
                    .addBitmapRes(R.drawable.ic_ribbon_2)
                    .addBitmapRes(R.drawable.ic_ribbon_3)
                    .addBitmapRes(R.drawable.ic_ribbon_4)
                    .addBitmapRes(R.drawable.ic_ribbon_5)
                    .build();
            fallingView.startFalling();
        }

        // The dan section and the video reward appear only when the response includes game_level.
        if (info.game_level() != null) {
            showGameLevel(info);
        }
    }

    private void showGameLevel(GameResultInfo info) {

        gameResultInfo = info;

        // createPre sets the starting state. The second setLevel below animates to the current
        // state, so the listener must be in place between the two calls.
        mGameDanView.setLevel(GameLevel.createPre(info.game_level()));

        // The experience gain is shown only when it is positive and the server allows experience
        // to be added.
        if (info.game_level().incr_experience_point() > 0 && info.game_level().can_incr_game_experience_point()) {
            mExpTv.setText(getString(R.string.game_challenge_increase_ex, info.game_level().incr_experience_point()));
            mExpTv.setVisibility(View.VISIBLE);
        }

        mGameDanView.setLevelUpListener(() -> {
            if (getContext() != null) {
                // The rotation and upgrade screen fire only when overDan reports that the change
                // crosses a dan; otherwise a level-up callback does nothing.
                if (GameLevel.overDan(info.game_level())) {
                    mGameDanBg.startRotation();
                    openUpgradeDialog(String.valueOf(info.game_level().level()));
                }
            }
        });
        mGameDanView.setLevel(GameLevel.create(info.game_level()));//after addLevelUpListener

        boolean isKingLevel = !TextUtils.isEmpty(info.level())
                && LevelData.isKingLevel(info.level());
        // computeStep's value is shown only at king level, through single_game_success_tip.
        int reduceScore = GameLevel.computeStep(info.game_level());

        // At king level with no more experience allowed, the video button is dimmed and made
        // unclickable. The early return also skips the tip, the animation controller and
        // setupWatchVideo.
        if (isKingLevel && !info.game_level().can_incr_game_experience_point()) {
            mExperienceOverTv.setText(R.string.game_result_experience_over);
            mExperienceOverTv.setTextColor(getContext().getResources().getColor(R.color.white_transparent_50));
            mGiftAnimLayer2.setVisibility(View.INVISIBLE);
            mVideoBt.setBackgroundResource(R.drawable.bt_color_black_tran20_50);
            mVideoBt.setOnClickListener(null);
            return;
        }

        if (isKingLevel && reduceScore > 0) {
            mTipsTv.setText(getString(R.string.single_game_success_tip, reduceScore));
            mTipsTv.setVisibility(View.VISIBLE);
        }

        // Fresco plays the animated video icon from a local drawable resource and starts the
        // animation automatically.
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder().setUri(
                        UriUtil.getUriForResourceId(R.drawable.game_result_video_icon)
                )
                        .setAutoPlayAnimations(true)
                        .build();
        mGiftAnimLayer2.setController(controller);

        // An empty or null reminder hides the video button, so no reward is offered.
        if (TextUtils.isEmpty(info.watch_video_remind())) {
            mVideoBt.setVisibility(View.GONE);
        } else {
            setupWatchVideo(info.watch_video_remind());
        }

    }

    /**
     * Path without a score update: the server's score string is shown as is, the best score is
     * hidden, and the dan view gets GameLevel.fake instead of real progress.
     */
    private void applyLevelResult(LevelResult result) {

        mResultTV.setText(result.score());

        mLevelTv.setText(levelMap.get(result.level()).getTitleRes());

        mBestTv.setVisibility(View.INVISIBLE);

        mGameDanView.setLevel(GameLevel.fake());

    }

    private GameAdPresenter adPresenter;

    /**
     * The desc text gets a trailing space. The presenter is built on the first tap and reused for
     * later taps. A successful reward hides the button and requests the experience update.
     */
    private void setupWatchVideo(String desc) {
        mAdDescTv.setText(desc + " ");

        mVideoBt.setVisibility(View.VISIBLE);
        mVideoBt.setOnClickListener(v -> {
            if (adPresenter == null) {
                adPresenter = new GameAdPresenter(getActivity(), this, getView(), success -> {
                    if (success) {
                        mVideoBt.setVisibility(View.GONE);
                        updateExperience();
                    }
                }, gameData.mapInfo());
            }

            // If AdConfig is not initialized, the tap only creates the presenter and shows
            // nothing.
            if (AdConfig.isInitialized()) {
                adPresenter.showRewardAd(getContext().getResources().getString(R.string.toutiao_ad_game_result),
                        "single_result");
            }
        });
    }

    /**
     * Sends the level key of the stored result and re-renders the dan view from the reply; errors
     * are ignored, so a failure leaves the screen unchanged.
     */
    private void updateExperience() {
        if (gameResultInfo == null) {
            return;
        }
        addSubscription(gameApi.updateSingleGameExpierence(gameData.id(), gameResultInfo.level())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(levelInfo -> {
                    applyLevelInfo(levelInfo);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Repeats the pre-state, listener, final-state order of showGameLevel for the updated level.
     * It also hides the king tip and shows any positive gain without checking
     * can_incr_game_experience_point.
     */
    private void applyLevelInfo(GameLevelInfo levelInfo) {
        mGameDanView.setLevel(GameLevel.createPre(levelInfo));

        mTipsTv.setVisibility(View.INVISIBLE);

        if (levelInfo.incr_experience_point() > 0) {
            mExpTv.setText(getString(R.string.game_challenge_increase_ex, levelInfo.incr_experience_point()));
            mExpTv.setVisibility(View.VISIBLE);
        }

        mGameDanView.setLevelUpListener(() -> {
            if (getContext() != null) {
                if (GameLevel.overDan(levelInfo)) {
                    mGameDanBg.startRotation();
                    openUpgradeDialog(String.valueOf(levelInfo.level()));
                }
            }
        });
        mGameDanView.setLevel(GameLevel.create(levelInfo));//after addLevelUpListener
    }

    private void patchUserScore() {
        // The result value and detail are sent as the patch body; success goes to showResultInfo.
        addSubscription(gameApi.patchUserScore(gameData.id(), GamePatchInfo.createPatchInfo(resultEvent.value(), resultEvent.eventDetail()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::showResultInfo, e -> {
                    RxUtils.NetErrorProcessor.call(e);
                    // Besides the shared network error handling, this one error code also shows
                    // the game_cheat_toast message.
                    if (RetrofitUtils.getErrorCode(e) == 20805) {
                        ToastUtils.showErrorToast(R.string.game_cheat_toast);
                    }
                }));
    }

    private void loadSingleLevel() {
        // resultEvent.value() must be a numeric string, since Float.parseFloat throws
        // NumberFormatException otherwise.
        addSubscription(gameApi.getSingleLevel(gameData.id(), Float.parseFloat(resultEvent.value()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::applyLevelResult, RxUtils.NetErrorProcessor));
    }

    private void startGame() {
        Activity activity = getActivity();
        // Stops when the fragment or its activity is gone, since the launcher and the permission
        // request both need a live activity.
        if (isDetached() || activity == null || activity.isFinishing()) {
            return;
        }
        if (AppLike.isLogin()) {
            // Logged-in users get a play record written before launch; getRecordId is then passed
            // to the launcher.
            statisticRepo.gameRecords(gameData.id(), "game_single", null, "game", AppLike.selfUid(), getContext().getApplicationContext());
        }
        // Voice games request RECORD_AUDIO first, and the launch runs in the subscriber once the
        // request emits. Other games launch at once.
        if (gameData.isVoiceGame()) {
            addSubscription(new RxPermissions(activity)
                    .request("android.permission.RECORD_AUDIO")
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> GameLauncher.with(this).setGame(gameData.mapInfo(), "single", statisticRepo.getRecordId()).launch(), RxUtils.IgnoreErrorProcessor));
        } else {
            GameLauncher.with(this).setGame(gameData.mapInfo(), "single", statisticRepo.getRecordId()).launch();
        }
    }

    /**
     * The bundle keys must match the ones onCreate reads.
     */
    public static SingleGameResultFragment newInstance(GameData data, GameResultEvent event) {
        SingleGameResultFragment fragment = new SingleGameResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mGameData", data);
        bundle.putParcelable("mResultEvent", event);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initLevelData() {
        // Filled only while empty, so repeated bindViews calls keep the same entries.
        if (this.levelMap.size() == 0) {
            this.levelMap.put("begin", new LevelData(R.string.begin_level, R.string.high_level));
            this.levelMap.put("high", new LevelData(R.string.high_level, R.string.master_level));
            this.levelMap.put("master", new LevelData(R.string.master_level, R.string.king_level));
            // King is the top level, so its next-title resource is 0.
            this.levelMap.put("king", new LevelData(R.string.king_level, 0));
        }
    }

    private void loadPromotionGame() {
        // The request passes 2, the location city and the current network name from netUtils.
        addSubscription(gameApi.getPromotionGame(2, ConnectionTypes.getLocationCity(this.getContext()),
                ConnectionTypes.getNetworkName(this.netUtils.isWifi()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(game -> {
                    // An empty icon URL is treated as no promotion, and a failed request falls
                    // back the same way, so the slot always ends up with one of the two sources.
                    if (TextUtils.isEmpty(game.icon_url())) {
                        requestRecommendGame();
                    } else {
                        showPromotionAd(game);
                    }
                }, e -> {
                    requestRecommendGame();
                }));
    }

    private void openUpgradeDialog(String level) {
        // getActivity is checked first, so a callback that arrives after detach opens nothing.
        if (getActivity() != null) {
            startActivity(AchievementUpgradeDialog.getInstanse(getContext(), level));
        }
    }

    private void checkVipTips() {
        // The filter drops emissions once mVipTips has been unbound. The tip is hidden only for
        // non-null info that reports VIP status, never shown again.
        addSubscription(AppLike.getVipManager().getVipInfoSubject()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(info -> mVipTips != null)
                .subscribe(vipInfo -> {
                    if (vipInfo != null && vipInfo.is_vip()) {
                        mVipTips.setVisibility(View.INVISIBLE);
                    }
                }, RxUtils.NetErrorProcessor));
    }

}
