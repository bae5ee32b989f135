/*
 * Shows the result screen after a single-player game in the live game detail flow, and lets the
 * player play again or switch to a recommended game. newInstance packs the game and the result
 * event into arguments, and onCreate reads them back. bindViews then either submits the score, for
 * a logged-in user with a complete profile, leading to showResult, or only looks up the level for
 * the value, leading to showLevelResult. showResult formats score, rank and best, plays a ribbon
 * on a new record, and drives the dan progress through bindGameLevel when level data is present.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GamePatchInfo;
import com.dalvebex.model.game.GameResultInfo;
import com.dalvebex.model.game.types.LevelResult;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.types.GameLevel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerView;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailView;
import com.dalvebex.tongzhuogame.ui.game_detail.SingleGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementRuleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementUpgradeDialog;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.GameDanDetailView;
import com.dalvebex.tongzhuogame.utils.widget.GameDanRotateBg;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class LiveSingleGameResultFragment extends BaseTZFragment {

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mResultTV)
    TextView mResultTV;    // 分数
    @BindView(R.id.mLevelTv)
    TextView mLevelTv;      // 难度名称
    @BindView(R.id.mBestTv)
    TextView mBestTv;       // 历史最高

    @BindView(R.id.mWinCount)
    TextView mWinCountView;
    @BindView(R.id.mNoneRankView)
    View mNoneRankView;
    @BindView(R.id.rank)
    TextView mRankTV;
    @BindView(R.id.mNewIv)
    View mNewrecord;
    /**
     * A ViewStub can be inflated only once; showResult inflates it only when the result is a new
     * best.
     */
    @BindView(R.id.mFvRibbon)
    ViewStub mRibbon;

    @BindView(R.id.mGameDanView)
    GameDanDetailView mGameDanView;     // 段位进度
    @BindView(R.id.mStupidView)
    View mStupidView;
    @BindView(R.id.mGameDanBg)
    GameDanRotateBg mGameDanBg;         // 旋转背景
    @BindView(R.id.mExpTv)
    TextView mExpTv;
    @BindView(R.id.mTipsTv)
    TextView mTipsTv;
    @BindView(R.id.mRecommendFl)
    FrameLayout mRecommendFl;
    @BindView(R.id.mRecommendThumb)
    SimpleDraweeView mRecommendThumb;
    @BindView(R.id.mExperienceOverTv)
    TextView mExperienceOverTv;

    @Inject
    GameInfoRepo gameInfoRepo;

    @Inject
    GameApi gameApi;

    @Inject
    StatisticRepo statisticRepo;

    @Inject
    EventBus eventBus;

    @Inject
    DeepLinkRouter deepLinkRouter;

    /**
     * Parent fragment cast in onAttach; switchToRecommendedGame hands the chosen game to it.
     * Cleared in releaseHolders.
     */
    private GameDetailView gameSwitcher;
    private FallingView ribbonView;
    /**
     * Stays null until loadRecommendGame succeeds, and switchToRecommendedGame does nothing while
     * it is null.
     */
    private GameData recommendedGame;
    private GameDetailControllerView gameDetailHost;

    /**
     * Set from the fragment arguments in onCreate. The network calls and the game launch read
     * both, so the fragment must be created through newInstance.
     */
    GameData gameData;
    GameResultEvent resultEvent;
    GameResultInfo resultInfo;

    /**
     * Maps a server level key such as "begin" or "king" to its display names; initLevelData fills
     * it before any result is shown.
     */
    private Map<String, LevelData> levels = new HashMap<>();

    /**
     * Does nothing when the fragment has no activity, since the dialog intent is built from the
     * context.
     */
    private void showUpgradeDialog(String level) {
        if (getActivity() != null) {
            startActivity(AchievementUpgradeDialog.getInstanse(getContext(), level));
        }
    }

    public static LiveSingleGameResultFragment newInstance(GameData gameData, GameResultEvent resultEvent) {
        LiveSingleGameResultFragment fragment = new LiveSingleGameResultFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("mGameData", gameData);
        bundle.putParcelable("mResultEvent", resultEvent);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Display data for one level: its name resource, the next level's name resource (0 for the top
     * level), and optional name and tip strings.
     */
    public static class LevelData implements Parcelable {

        private String levelName;
        private int nameRes;
        private int nextNameRes;
        private String levelTip;

        LevelData(int nameRes, int nextNameRes) {
            this.nameRes = nameRes;
            this.nextNameRes = nextNameRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getNextNameRes() {
            return nextNameRes;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLevelTip() {
            return levelTip;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in the order levelName, nameRes, nextNameRes, levelTip, and the
         * Parcel constructor reads them back in that same order. Changing one side without the
         * other scrambles the values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.levelName);
            dest.writeInt(this.nameRes);
            dest.writeInt(this.nextNameRes);
            dest.writeString(this.levelTip);
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelTip(String levelTip) {
            this.levelTip = levelTip;
        }

        protected LevelData(Parcel in) {
            this.levelName = in.readString();
            this.nameRes = in.readInt();
            this.nextNameRes = in.readInt();
            this.levelTip = in.readString();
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

    private void bindGameLevel(@NonNull GameResultInfo info) {
        // The progress view is set twice: first from GameLevel.createPre, and at the end from
        // GameLevel.create, after the level-up listener is installed, so the listener is in place
        // when the final state is applied.
        mGameDanView.setLevel(GameLevel.createPre(info.game_level()));

        // The gained-experience text shows only when points were gained and the level still
        // accepts experience.
        if (info.game_level().incr_experience_point() > 0 && info.game_level().can_incr_game_experience_point()) {
            mExpTv.setText(getString(R.string.game_challenge_increase_ex, info.game_level().incr_experience_point()));
            mExpTv.setVisibility(View.VISIBLE);
        }

        // A king-level result shows one of two texts. If experience can no longer be gained, it
        // shows the experience-over text. Otherwise it shows a tip with computeStep's value, but
        // only when that value is above zero. Example: king, experience allowed, computeStep gives
        // 30, so the tip shows 30. Experience capped shows the over text whatever needScore is.
        int needScore = GameLevel.computeStep(info.game_level());
        boolean isSuccess = !TextUtils.isEmpty(info.level()) && SingleGameResultFragment.LevelData.isKingLevel(info.level());

        if (isSuccess && !info.game_level().can_incr_game_experience_point()) {
            mExperienceOverTv.setVisibility(View.VISIBLE);
        } else if (isSuccess && needScore > 0) {
            mTipsTv.setText(getString(R.string.single_game_success_tip, needScore));
            mTipsTv.setVisibility(View.VISIBLE);
        }

        // Starts the background rotation and the upgrade dialog only while attached to a context,
        // and only when GameLevel.overDan holds for the level; releaseHolders removes this
        // listener.
        mGameDanView.setLevelUpListener(() -> {
            if (getContext() != null && GameLevel.overDan(info.game_level())) {
                mGameDanBg.startRotation();
                showUpgradeDialog(String.valueOf(info.game_level().level()));
            }
        });
        mGameDanView.setLevel(GameLevel.create(info.game_level()));
    }

    private void showResult(GameResultInfo resultInfo) {
        this.resultInfo = resultInfo;
        Timber.d("showSingleTalent:" + this.resultInfo.score());

        // whole-number scores are shown without a decimal part
        String value = String.valueOf(resultInfo.current_score());
        // Example: 12.0 casts to 12, which is equal, so the text becomes "12"; 12.5 casts to 12,
        // which differs, so it stays "12.5". The same rule is applied to score and best below.
        if (resultInfo.current_score() == (int) resultInfo.current_score()) {
            value = String.valueOf((int) resultInfo.current_score());
        }
        mResultTV.setText(value + resultInfo.unit());
        // The server's level string must be one of the keys put by initLevelData; the label is
        // that level's own name resource.
        mLevelTv.setText(levels.get(resultInfo.level()).getNameRes());

        String score = String.valueOf(resultInfo.score());
        if (resultInfo.score() == (int) resultInfo.score()) {
            score = String.valueOf((int) resultInfo.score());
        }
        // Rank 0 means no rank: the none-rank view is shown and mRankTV is left as it was.
        // Otherwise the rank number is written and that view is hidden. The score text is set in
        // both cases.
        if (resultInfo.rank() == 0) {
            mWinCountView.setText(score + resultInfo.unit());
            mNoneRankView.setVisibility(View.VISIBLE);
        } else {
            mRankTV.setText(String.valueOf(resultInfo.rank()));
            mNoneRankView.setVisibility(View.GONE);
            mWinCountView.setText(score + resultInfo.unit());
        }

        String best = String.valueOf(resultInfo.best_score());
        if (resultInfo.best_score() == (int) resultInfo.best_score()) {
            best = String.valueOf((int) resultInfo.best_score());
        }
        mBestTv.setText(getString(R.string.single_game_best) + best + resultInfo.unit());

        // On a new best, the new-record marker appears and a falling ribbon of five bitmaps is
        // inflated from the stub and started.
        if (resultInfo.is_best()) {
            mNewrecord.setVisibility(View.VISIBLE);
            ribbonView = new FallingView.Builder((FallingView) mRibbon.inflate())
                    .addBitmapRes(R.drawable.ic_ribbon_1)
                    .addBitmapRes(R.drawable.ic_ribbon_2)
                    .addBitmapRes(R.drawable.ic_ribbon_3)
                    .addBitmapRes(R.drawable.ic_ribbon_4)
                    .addBitmapRes(R.drawable.ic_ribbon_5)
                    .build();
            ribbonView.startFalling();
        }
        if (resultInfo.game_level() != null) {
            bindGameLevel(resultInfo);
        }
    }

    private void loadSingleLevel() {
        // Used when the score is not submitted. value() must parse as a float, since
        // Float.parseFloat throws otherwise. The response only fills score and level, through
        // showLevelResult, and network errors go to RxUtils.NetErrorProcessor.
        addSubscription(gameApi.getSingleLevel(gameData.id(), Float.parseFloat(resultEvent.value()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::showLevelResult, RxUtils.NetErrorProcessor));
    }

    private void initLevelData() {
        // Guarded on emptiness, so binding the view again doesn't rebuild the map. Example: a
        // result level "master" shows R.string.master_level with R.string.king_level as the next
        // name, and "king" has 0 as its next name.
        if (levels.size() == 0) {
            levels.put("begin", new LevelData(R.string.begin_level, R.string.high_level));
            levels.put("high", new LevelData(R.string.high_level, R.string.master_level));
            levels.put("master", new LevelData(R.string.master_level, R.string.king_level));
            levels.put("king", new LevelData(R.string.king_level, 0));
        }
    }

    private void patchScore() {
        // Sends the raw value and event detail for the current game; the full GameResultInfo in
        // the response goes to showResult.
        addSubscription(gameApi.patchUserScore(gameData.id(), GamePatchInfo.createPatchInfo(resultEvent.value(), resultEvent.eventDetail()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::showResult, RxUtils.NetErrorProcessor));
    }

    private void requestRecordPermission() {
        // Without the microphone permission, a tips dialog comes first. Only its confirm button
        // starts the system request, which then leads to the same muted launch as startGame. The
        // cancel button sets up no launch.
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.RECORD_AUDIO})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_audio_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener((view) -> addSubscription(
                            new RxPermissions(getActivity())
                                    .request(Manifest.permission.RECORD_AUDIO)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(agreed -> {
                                        GameLauncher.with(this)
                                                .setGame(gameData.mapInfo(), "single", statisticRepo.getRecordId())
                                                .setMuted(true)
                                                .launch();

                                    }, RxUtils.IgnoreErrorProcessor)))
                    .show(getChildFragmentManager());
        } else {
            // With the permission already held, the request path runs straight away and ends in
            // the same muted launch; errors on it are ignored.
            addSubscription(
                    new RxPermissions(getActivity())
                            .request(Manifest.permission.RECORD_AUDIO)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(agreed -> addSubscription(
                                    new RxPermissions(getActivity())
                                            .request(Manifest.permission.RECORD_AUDIO)
                                            .subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(confirmed -> {
                                                GameLauncher.with(this)
                                                        .setGame(gameData.mapInfo(), "single", statisticRepo.getRecordId())
                                                        .setMuted(true)
                                                        .launch();
                                            }, RxUtils.IgnoreErrorProcessor)
                            ), RxUtils.IgnoreErrorProcessor));
        }
    }

    private void loadRecommendGame() {
        // Asks for a random single game for the current user, passing the current game's id. On
        // success the tile shows a 22 dp icon, becomes clickable and keeps the game for
        // switchToRecommendedGame. Failures are ignored and leave the tile without a listener.
        // Inside the callback, gameData is the recommended game, not the field.
        addSubscription(gameInfoRepo.getRandomSingleGameInfo(AppLike.selfUid(), gameData.id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(gameData -> {
                    mRecommendThumb.setImageURI(ImageUtils.getSizedWebpUrl(gameData.icon_url(), DisplayUtils.dpToPx(22), DisplayUtils.dpToPx(22)));
                    addClickListener(mRecommendFl, view -> {
                        switchToRecommendedGame();
                    });
                    recommendedGame = gameData;
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void startGame() {
        Activity activity = getActivity();
        // Bails out when the fragment is detached, or the activity is gone or finishing, since the
        // record call and the launch below need a live host.
        if (isDetached() || activity == null || activity.isFinishing()) {
            return;
        }
        // The play is recorded with source "live"; the launch below reads
        // statisticRepo.getRecordId() after this call.
        statisticRepo.gameRecords(gameData.id(), "game_single", null, "live", AppLike.selfUid(), getContext().getApplicationContext());
        if (gameData.isVoiceGame()) {
            requestRecordPermission();
        } else {
            GameLauncher.with(this)
                    .setGame(gameData.mapInfo(), "single", statisticRepo.getRecordId())
                    .setMuted(true)
                    .launch();
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_game_result;
    }

    @Override
    protected void initView() {
        // Fills the @Inject fields from the GameDetailComponent reachable from this fragment;
        // those fields are null until this runs.
        getComponent(GameDetailComponent.class).injectLiveSingleGameResultFragment(this);
    }

    @Override
    protected void releaseHolders() {
        // Drops the host references and the level-up listener, whose lambda holds this fragment
        // and the last result, so the view no longer keeps them after release.
        super.releaseHolders();
        gameSwitcher = null;
        gameDetailHost = null;
        mGameDanView.setLevelUpListener(null);
    }

    public void switchToRecommendedGame() {
        if (recommendedGame != null) {
            AppLike.getTrackManager().trackEvent("game_change_click",
                    StatisticJsonBuilder.liveStatusJson(recommendedGame.id(), false));
            gameSwitcher.nextGame(recommendedGame);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement GameDetailView, or this cast throws
        // ClassCastException.
        gameSwitcher = (GameDetailView) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance, and then these reads
        // throw.
        Bundle bundle = getArguments();
        gameData = bundle.getParcelable("mGameData");
        resultEvent = bundle.getParcelable("mResultEvent");
    }

    @OnClick(R.id.mRightTv)
    public void onStartGameClick() {
        startGame();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The activity must implement GameDetailControllerView, or this cast throws.
        gameDetailHost = (GameDetailControllerView) getActivity();
        initLevelData();
        // Submitting the score needs a logged-in user whose profile is complete; anyone else only
        // gets the level for the value.
        if (AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            patchScore();
        } else {
            loadSingleLevel();
        }
        mAvatar.setImageURI(AppLike.selfAvatar());
        loadRecommendGame();
        mGameDanView.setTextColor(Color.WHITE);
        mGameDanView.setProgressBg(R.drawable.shape_game_result_progress_bg);
        // Tapping the level opens the rules dialog, built with createAnchorArgs from mStupidView
        // and two dp values.
        mGameDanView.setOnLevelClickListener(view1 -> {
            AchievementRuleDialog achievementRuleDialog = new AchievementRuleDialog();
            achievementRuleDialog.setArguments(BaseDialogFragment.createAnchorArgs(mStupidView, 4, DisplayUtils.dpToPx(23), DisplayUtils.dpToPx(100)));
            achievementRuleDialog.show(getChildFragmentManager(), "AchievementRuleDialog");
        });
    }

    /**
     * Path for users whose score is not submitted. It shows the score and level name from
     * LevelResult and hides the best-score line with INVISIBLE, which keeps its space in the
     * layout.
     */
    private void showLevelResult(LevelResult result) {
        mResultTV.setText(result.score());
        mLevelTv.setText(levels.get(result.level()).getNameRes());
        mBestTv.setVisibility(View.INVISIBLE);
    }
}
