/*
 * Shows the outcome of one fight and the player's level progress on a results screen. bindViews
 * asks the presenter for the fight result. showFightResult then styles the grade panel, result
 * icon and avatar border for a draw, a win or a loss, and on a win starts a falling-ribbon
 * animation. When level info is present, bindGameLevel or showLevelInfo gives the rank view the
 * earlier level, registers a level-up callback and then gives it the new level. stepPoint is set
 * from that level info and read later by showPlayers to choose its tip. A rewarded-video button
 * appears when the result carries a reminder text.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameLevelInfo;
import com.dalvebex.model.user_info.types.GameLevel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.f.AdConfig;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementRuleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementUpgradeDialog;
import com.dalvebex.tongzhuogame.ui.play_game.ad.GameAdPresenter;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.utils.widget.GameDanDetailView;
import com.dalvebex.tongzhuogame.utils.widget.GameDanRotateBg;

import timber.log.Timber;

public class GameResultFragment extends BaseGameResultFragment {
    /**
     * Created on the first click of the video button and reused on later clicks; null until then.
     */
    private GameAdPresenter rewardVideoAd;
    @BindView(R.id.mGradeContainer)
    LinearLayout mGradeLl;

    @BindView(R.id.mResultIv)
    ImageView mResultIv;

    @BindView(R.id.mCrownIv)
    ImageView mCrownIv;

    @BindView(R.id.mFvRibbon)
    ViewStub mRibbon;

    @BindView(R.id.mGameDanView)
    GameDanDetailView mGameDanView;

    @BindView(R.id.mGameDanBg)
    GameDanRotateBg mGameDanBg;

    @BindView(R.id.mExpTv)
    TextView mExpTv;

    @BindView(R.id.mTipsTv)
    TextView mTipsTv;

    @BindView(R.id.mStupidView)
    View mStupidView; // just for show dialog pop tip

    @BindView(R.id.mExperienceOverTv)
    TextView mExperienceOverTv;

    @BindView(R.id.mVideoBt)
    View mVideoBt;

    @BindView(R.id.mAdDescTv)
    TextView mAdDescTv;

    @BindView(R.id.mGiftAnimLayer2)
    SimpleDraweeView mGiftAnimLayer2;

    /**
     * Set only on a win, when the ribbon stub is inflated; it stays null otherwise, which is why
     * onPause checks it.
     */
    FallingView fallingView;
    /**
     * Step value from GameLevel.computeStep on the latest level info; stays 0 until level info is
     * bound, and showPlayers then skips the step tip.
     */
    private int stepPoint;

    /**
     * Stores the game under "data" and the result event under "event" in the arguments, so Android
     * restores them when it recreates the fragment.
     */
    public static GameResultFragment newInstance(GameData gameData, GameResultEvent event) {
        GameResultFragment fragment = new GameResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", gameData);
        args.putParcelable("event", event);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing once the fragment has no activity, because starting the dialog activity needs
     * an attached context.
     */
    private void showUpgradeDialog(String level) {
        if (getActivity() != null) {
            startActivity(AchievementUpgradeDialog.getInstanse(getContext(), level));
        }
    }

    /**
     * Shows the button with the reminder text and logs an exposure event on every call; each click
     * logs a click event for the same game id.
     */
    private void showVideoReward(String remind) {
        mAdDescTv.setText(remind + " ");
        mVideoBt.setVisibility(View.VISIBLE);
        mVideoBt.setOnClickListener(v -> {
            if (rewardVideoAd == null) {
                // The callback hides the button and asks the presenter to update experience for
                // this fight's id only when rewarded is true.
                rewardVideoAd = new GameAdPresenter(getActivity(), GameResultFragment.this, getView(), rewarded -> {
                    boolean finish = (rewarded);
                    if (finish) {
                        mVideoBt.setVisibility(View.GONE);
                        presenter.updateGameExperience(String.valueOf(gameResultEvent.fightId()));
                    }
                }, gameData.mapInfo());
            }
            // While the ad SDK is not initialized, a click still builds the presenter and logs the
            // click but shows no ad.
            if (AdConfig.isInitialized()) {
                rewardVideoAd.showRewardAd(getContext().getResources().getString(R.string.toutiao_ad_game_result), "fight_result");
            }
            AppLike.getTrackManager().trackEvent("rewards_video_popup_click", StatisticJsonBuilder.idJson(gameId));
        });
        AppLike.getTrackManager().trackEvent("rewards_video_popup_expose", StatisticJsonBuilder.idJson(gameId));
    }

    /**
     * Takes one of two paths. If experience can no longer grow, it shows the experience-over text,
     * hides the gift animation, greys the video button and removes its click listener. Otherwise
     * it shows the gained points, computes stepPoint, hooks the level-up callback and shows or
     * hides the video button. Both paths then load the user's talent and give the rank view the
     * new level.
     */
    private void bindGameLevel(final FightResult fightResult) {
        // The level before this fight is set first and the new level last, with the level-up
        // listener registered in between.
        mGameDanView.setLevel(GameLevel.createPre(fightResult.game_level()));
        if (!fightResult.game_level().can_incr_game_experience_point()) {
            mExperienceOverTv.setText(R.string.game_result_experience_over);
            mExperienceOverTv.setTextColor(getContext().getResources().getColor(R.color.white_transparent_50));
            mGiftAnimLayer2.setVisibility(View.INVISIBLE);
            mVideoBt.setBackgroundResource(R.drawable.bt_color_black_tran20_50);
            // Only clicks are disabled here; the button's visibility is left as it was.
            mVideoBt.setOnClickListener(null);
        } else {
            // The gain line appears only for a positive increase; for 0, mExpTv keeps its earlier
            // visibility.
            if (fightResult.game_level().incr_experience_point() > 0) {
                mExpTv.setText(getString(R.string.game_challenge_increase_ex, fightResult.game_level()
                        .incr_experience_point()));
                mExpTv.setVisibility(View.VISIBLE);
            }
            stepPoint = GameLevel.computeStep(fightResult.game_level());

            mGameDanView.setLevelUpListener(() -> {
                // The callback may run after the fragment detaches, hence the context check. It
                // rotates the background and opens the upgrade dialog only when GameLevel.overDan
                // reports a dan change.
                if (getContext() != null && GameLevel.overDan(fightResult.game_level())) {
                    mGameDanBg.startRotation();
                    showUpgradeDialog(String.valueOf(fightResult.game_level().level()));
                }
            });
            AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getUriForResourceId(R.drawable.game_result_video_icon))
                    .setAutoPlayAnimations(true)
                    .build();
            mGiftAnimLayer2.setController(mDraweeController);
            // TextUtils.isEmpty is true for null and for "", so either value hides the video
            // button.
            if (TextUtils.isEmpty(fightResult.watch_video_remind())) {
                mVideoBt.setVisibility(View.GONE);
            } else {
                showVideoReward(fightResult.watch_video_remind());
            }
        }
        presenter.loadUserTalent(gameId);
        mGameDanView.setLevel(GameLevel.create(fightResult.game_level()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_result;
    }

    /**
     * After the base binding, requests the fight result with the event's fight id, details, map
     * info and resultId. It then styles the rank view and opens the rule popup, anchored on
     * mStupidView, when the level is tapped.
     */
    @Override
    protected void bindViews(final View view) {
        super.bindViews(view);

        // 提交结算数据 埋点
        presenter.fetchFightResult(gameResultEvent.fightId(), gameResultEvent.eventDetail(), gameData.mapInfo(), resultId);

        mGameDanView.setTextColor(Color.WHITE);
        mGameDanView.setProgressBg(R.drawable.shape_game_result_progress_bg);

        mGameDanView.setOnLevelClickListener(v -> {
            AchievementRuleDialog familyUpgradePop = new AchievementRuleDialog();

            familyUpgradePop.setArguments(BaseDialogFragment.createAnchorArgs(mStupidView, 4,
                    DisplayUtils.dpToPx(23), DisplayUtils.dpToPx(100)));
            familyUpgradePop.show(getChildFragmentManager(), AchievementRuleDialog.class.getSimpleName());
        });
    }

    /**
     * Drops the level-up listener so the rank view no longer holds the lambda that captures this
     * fragment.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mGameDanView.setLevelUpListener(null);
    }

    /**
     * Stops the ribbon animation on pause; nothing in this class restarts it on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (fallingView != null) {
            fallingView.stopFalling();
        }
    }

    /**
     * A positive rank wins over the step tip and makes the tip open the game's rank screen. With
     * rank 0 and stepPoint 30, the step tip shows 30. With both at 0, mTipsTv is left untouched.
     */
    @Override
    public void showPlayers(int rank) {
        if (rank > 0) {
            mTipsTv.setText(getString(R.string.game_success_tip_rank, rank));
            mTipsTv.setOnClickListener(v -> startActivity(GameRankActivity.getInstanse(getContext(), gameData.name(),
                    gameData.type(), gameData.id())));
            mTipsTv.setVisibility(View.VISIBLE);
        } else if (stepPoint > 0) {
            mTipsTv.setText(getString(R.string.game_success_tip, stepPoint));
            mTipsTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks for a draw before the winner uid, so a draw is shown even if a winner uid is set.
     * Otherwise, the current user's uid means a win and any other uid means a loss.
     */
    @Override
    public void showFightResult(FightResult fightResult) {
        super.showFightResult(fightResult);
        Timber.i("FightResult = " + fightResult.toString());

        if (TextUtils.equals(fightResult.result_type(), "draw")) { // 不分胜负
            mGradeLl.setBackgroundResource(R.drawable.bg_game_result_grade_green);
            mResultIv.setImageResource(R.drawable.ic_game_result_draw);
            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorder(-14564215, DisplayUtils.dpToPx(3));
            mAvatarBig.getHierarchy().setRoundingParams(roundingParams);
        } else if (AppLike.isMyself(fightResult.result_winner_uid())) { // 胜者
            mGradeLl.setBackgroundResource(R.drawable.bg_game_result_grade_orange);
            mResultIv.setImageResource(R.drawable.ic_game_result_win);
            mCrownIv.setVisibility(View.VISIBLE);
            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorder(-276444, DisplayUtils.dpToPx(3));
            mAvatarBig.getHierarchy().setRoundingParams(roundingParams);

            // A ViewStub inflates only once; inflate swaps the stub for the FallingView that the
            // builder then fills with the five ribbon bitmaps.
            fallingView = new FallingView.Builder((FallingView) mRibbon.inflate())
                    .addBitmapRes(R.drawable.ic_ribbon_1)
                    .addBitmapRes(R.drawable.ic_ribbon_2)
                    .addBitmapRes(R.drawable.ic_ribbon_3)
                    .addBitmapRes(R.drawable.ic_ribbon_4)
                    .addBitmapRes(R.drawable.ic_ribbon_5)
                    .build();
            fallingView.startFalling();
        } else { // 负者
            mGradeLl.setBackgroundResource(R.drawable.bg_game_result_grade_gray);
            mResultIv.setImageResource(R.drawable.ic_game_result_lose);
            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorder(-6645092, DisplayUtils.dpToPx(3));
            mAvatarBig.getHierarchy().setRoundingParams(roundingParams);
        }

        // Without level info, none of the level widgets are bound, and stepPoint keeps its
        // previous value.
        if (fightResult.game_level() != null) {
            bindGameLevel(fightResult);
        }
    }

    /**
     * Uses the same previous-level, listener, new-level order as bindGameLevel's growing path, but
     * shows no video button and loads no talent.
     */
    @Override
    public void showLevelInfo(GameLevelInfo levelInfo) {
        mGameDanView.setLevel(GameLevel.createPre(levelInfo));
        if (levelInfo.incr_experience_point() > 0) {
            mExpTv.setText(getString(R.string.game_challenge_increase_ex, levelInfo.incr_experience_point()));
            mExpTv.setVisibility(View.VISIBLE);
        }
        stepPoint = GameLevel.computeStep(levelInfo);

        mGameDanView.setLevelUpListener(() -> {
            if (getContext() != null && GameLevel.overDan(levelInfo)) {
                mGameDanBg.startRotation();
                showUpgradeDialog(String.valueOf(levelInfo.level()));
            }
        });
        mGameDanView.setLevel(GameLevel.create(levelInfo));
    }
}
