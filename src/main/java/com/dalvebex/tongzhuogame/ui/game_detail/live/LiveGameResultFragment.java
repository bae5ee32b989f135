/*
 * Shows the outcome of a finished live game. It requests the fight result, then styles the screen
 * for a draw, a win by the current user or a loss, and animates the game level change. bindViews
 * picks a single or a team result request depending on whether LiveStateHolder holds a room. The
 * presenter answers through showFightResult, which calls updateGameLevel when the result has level
 * data. presenter, gameData, gameResultEvent, targetUid, gameId and mAvatarBig are inherited from
 * LiveBaseGameResultFragment.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.generic.RoundingParams;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.user_info.types.GameLevel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementRuleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementUpgradeDialog;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.utils.widget.GameDanDetailView;
import com.dalvebex.tongzhuogame.utils.widget.GameDanRotateBg;

import timber.log.Timber;

public class LiveGameResultFragment extends LiveBaseGameResultFragment {

    /**
     * Stores the game under data and the result event under event.
     */
    public static LiveGameResultFragment newInstance(GameData gameData, GameResultEvent gameResultEvent) {
        LiveGameResultFragment fragment = new LiveGameResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", gameData);
        bundle.putParcelable("event", gameResultEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.mResultIv)
    ImageView mResultIv;

    @BindView(R.id.mCrownIv)
    ImageView mCrownIv;

    @BindView(R.id.mExpTv)
    TextView mExpTv;

    @BindView(R.id.mExperienceOverTv)
    TextView mExperienceOverTv;

    @BindView(R.id.mGradeContainer)
    LinearLayout mGradeLl;

    @BindView(R.id.mFvRibbon)
    ViewStub mRibbon;

    @BindView(R.id.mGameDanBg)
    GameDanRotateBg mGameDanBg;

    @BindView(R.id.mStupidView)
    View mStupidView;

    @BindView(R.id.mGameDanView)
    GameDanDetailView mGameDanView;

    @BindView(R.id.mTipsTv)
    TextView mTipsTv;

    /**
     * Null until a win inflates the ribbon stub; onPause checks for that.
     */
    FallingView fallingView;

    /**
     * Skipped once the fragment has no activity. AchievementUpgradeDialog.getInstanse builds the
     * Intent started here.
     */
    private void startUpgradeDialog(String level) {
        if (getActivity() != null) {
            startActivity(AchievementUpgradeDialog.getInstanse(getContext(), level));
        }
    }

    private void updateGameLevel(FightResult fightResult) {
        // The level from before this game is shown first; the level after it is applied at the end
        // of this method.
        mGameDanView.setLevel(GameLevel.createPre(fightResult.game_level()));
        if (!TextUtils.equals(fightResult.result_type(), "draw")
                && AppLike.isMyself(fightResult.result_winner_uid())) {

            // When experience can no longer grow, only the limit notice is shown, with no gain
            // text, tip or level-up listener.
            if (!fightResult.game_level().can_incr_game_experience_point()) {
                mExperienceOverTv.setVisibility(View.VISIBLE);
            } else {

                if (fightResult.game_level().incr_experience_point() > 0) {
                    mExpTv.setText(getString(R.string.game_challenge_increase_ex, fightResult.game_level().incr_experience_point()));
                    mExpTv.setVisibility(View.VISIBLE);
                }

                // GameLevel.computeStep gives the number shown in the tip; a value of 0 or less
                // keeps the tip hidden.
                int step = GameLevel.computeStep(fightResult.game_level());

                if (step > 0) {
                    mTipsTv.setText(getString(R.string.game_success_tip, step));
                    mTipsTv.setVisibility(View.VISIBLE);
                }

                // Registered before the final setLevel. Rotation and the upgrade dialog run only
                // when overDan holds for this result's level and a context is still present.
                mGameDanView.setLevelUpListener(() -> {
                    if (getContext() != null && GameLevel.overDan(fightResult.game_level())) {
                        mGameDanBg.startRotation();
                        startUpgradeDialog(String.valueOf(fightResult.game_level().level()));
                    }
                });
            }
        }

        // Runs for every result with level data, winner or not.
        presenter.loadUserTalent(gameId);
        mGameDanView.setLevel(GameLevel.create(fightResult.game_level()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_game_result;
    }

    /**
     * A room in LiveStateHolder means a team fight, fetched with the live tag; otherwise the
     * single fight result is fetched.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (LiveStateHolder.getRoomInfo() == null) {
            presenter.fetchFightResult(gameResultEvent.fightId(), gameResultEvent.eventDetail(), gameData.mapInfo(), targetUid);
        } else {
            presenter.fetchTeamFightResult(gameResultEvent.fightId(), gameResultEvent.eventDetail(),
                    "live", gameData.mapInfo(), targetUid);
        }

        mGameDanView.setTextColor(Color.WHITE);
        mGameDanView.setProgressBg(R.drawable.shape_game_result_progress_bg);
        // Tapping the level opens the rule dialog anchored to mStupidView, with createAnchorArgs
        // given 4, 23dp and 100dp.
        mGameDanView.setOnLevelClickListener(levelView -> {
            AchievementRuleDialog achievementRuleDialog = new AchievementRuleDialog();
            Bundle bundle = BaseDialogFragment.createAnchorArgs(mStupidView, 4, DisplayUtils.dpToPx(23), DisplayUtils.dpToPx(100));
            achievementRuleDialog.setArguments(bundle);
            achievementRuleDialog.show(getChildFragmentManager(), "AchievementRuleDialog");
        });
    }

    /**
     * Clears the level-up listener so the view no longer holds the lambda, which refers to this
     * fragment and the result.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mGameDanView.setLevelUpListener(null);
    }

    /**
     * Stops the ribbon animation when the screen pauses, if a win started it.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (fallingView != null) {
            fallingView.stopFalling();
        }
    }

    @Override
    public void showFightResult(FightResult result) {
        super.showFightResult(result);
        Timber.i("FightResult = " + result.toString());

        // The draw is checked first, so a draw never counts as a win even when the winner uid is
        // the current user.
        if (TextUtils.equals(result.result_type(), "draw")) {

            mGradeLl.setBackgroundResource(R.drawable.bg_game_result_grade_green);
            mResultIv.setImageResource(R.drawable.ic_game_result_draw);

            RoundingParams roundingParams = RoundingParams.asCircle();
            // Each branch rings the big avatar with a 3dp border in the color for that outcome.
            roundingParams.setBorder(0xFF21C489, DisplayUtils.dpToPx(3));
            mAvatarBig.getHierarchy().setRoundingParams(roundingParams);

        } else if (AppLike.isMyself(result.result_winner_uid())) {
            mGradeLl.setBackgroundResource(R.drawable.bg_game_result_grade_orange);
            mResultIv.setImageResource(R.drawable.ic_game_result_win);
            mCrownIv.setVisibility(View.VISIBLE);

            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorder(0xFFFBC824, DisplayUtils.dpToPx(3));
            mAvatarBig.getHierarchy().setRoundingParams(roundingParams);

            // Inflating the ViewStub replaces it with the FallingView, which gets five ribbon
            // bitmaps and starts falling at once.
            fallingView = new FallingView.Builder((FallingView) mRibbon.inflate())
                    .addBitmapRes(R.drawable.ic_ribbon_1)
                    .addBitmapRes(R.drawable.ic_ribbon_2)
                    .addBitmapRes(R.drawable.ic_ribbon_3)
                    .addBitmapRes(R.drawable.ic_ribbon_4)
                    .addBitmapRes(R.drawable.ic_ribbon_5)
                    .build();
            fallingView.startFalling();

        } else {
            mGradeLl.setBackgroundResource(R.drawable.bg_game_result_grade_gray);
            mResultIv.setImageResource(R.drawable.ic_game_result_lose);

            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorder(0xFF9A9A9C, DisplayUtils.dpToPx(3));
            mAvatarBig.getHierarchy().setRoundingParams(roundingParams);
        }

        // Results without game_level skip the level display and the talent load.
        if (result.game_level() != null) {
            updateGameLevel(result);
        }
    }
}
