/*
 * Shows a game rank badge, level text and an experience bar whose fill comes from two weighted
 * halves. The first setLevel call shows a level directly, and later calls animate from the stored
 * level to the new one. The bar moves through animateProgress and animateProgressStep, which share
 * the progress fields. On a level rise, the old bar fills first, then the level-up callback fires,
 * the badge pulses, and the new level's bar fills from zero. A static helper records in
 * preferences which users have already seen the first-time animation.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.user_info.types.GameLevel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.IconResources;

import java.util.ArrayList;

import rx.functions.Action0;

/**
 * 段位详情：等级与经验进度
 */
public class GameDanDetailView extends RelativeLayout {

    /**
     * Preference key for the list of user ids recorded by markAndCheckFirstShow.
     */
    private static final String SHOW_GAME_DAN_ANIM_FIRST = "SHOW_GAME_DAN_ANIM_FIRST";

    private TextView danTextView;
    private TextView levelTextView;
    private TextView levelPerTextView;
    private View progressLeft;
    private View progressRight;
    private View progressBg;

    private Resources resources;

    /**
     * Animation state shared by animateProgress and animateProgressStep: target value, step size,
     * current value, and the line used as the bar's maximum. Each new animateProgress call
     * overwrites all of them.
     */
    private float progressMax = 0.0f;
    private float progressStep = 0.0f;
    private float progressCurrent = 0.0f;
    protected float levelExpLine = 0.0f;

    private GameLevel gameLevel;
    /**
     * Holds only the repeating pulse from startPulseAnimation, which stopPulseAnimation cancels;
     * the short level-up pulse is not stored here.
     */
    private AnimatorSet animatorSet;
    private Action0 levelUpListener;

    public GameDanDetailView(Context context) {
        this(context, null);
    }

    public GameDanDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDanDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.ui_game_dan_detail, this);
        danTextView = (TextView) view.findViewById(R.id.mGameDanTV);
        levelTextView = (TextView) view.findViewById(R.id.mLevelTV);
        levelPerTextView = (TextView) view.findViewById(R.id.mLevelPerTV);
        progressLeft = view.findViewById(R.id.mProgressLeft);
        progressRight = view.findViewById(R.id.mProgressRight);
        progressBg = view.findViewById(R.id.mProgressBg);

        resources = getResources();
    }

    public void setProgressBg(int resId) {
        progressBg.setBackgroundResource(resId);
    }

    public void setTextColor(int color) {
        levelTextView.setTextColor(color);
        levelPerTextView.setTextColor(color);
    }

    public void startPulseAnimation() {
        animatorSet = createPulseAnimator(true);
        animatorSet.start();
    }

    public void stopPulseAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public void hideDanText() {
        danTextView.setVisibility(View.GONE);
    }

    public void setOnLevelClickListener(OnClickListener listener) {
        danTextView.setOnClickListener(listener);
    }

    public void setLevelUpListener(Action0 action) {
        this.levelUpListener = action;
    }

    public void setLevel(GameLevel gameLevel) {
        // The first level received is shown without animation and becomes the baseline for later
        // calls.
        if (this.gameLevel == null) {
            this.gameLevel = gameLevel;
            setLevel(gameLevel.level());
            updateExpText(gameLevel.experience_point(), gameLevel.level_experience_point_line());
        } else {
            animateLevelUp(gameLevel);
        }
    }

    private void animateLevelUp(GameLevel gameLevel) {
        // A level lower than the stored one matches neither branch, so it is neither animated nor
        // stored.
        if (gameLevel.level() == this.gameLevel.level()) {

            // Same level: the bar moves from the stored experience to the new value, and the new
            // level is stored only when the animation ends.
            animateProgress(this.gameLevel.experience_point(),
                    this.gameLevel.level_experience_point_line(),
                    gameLevel.experience_point(),
                    () -> {
                        this.gameLevel = gameLevel;
                        updateExpText(gameLevel.experience_point(), gameLevel.level_experience_point_line());
                    });

        } else if (gameLevel.level() > this.gameLevel.level()) {

            // Level rise: the old level's bar fills to its line first, and the callback then
            // switches to the new level.
            animateProgress(this.gameLevel.experience_point(),
                    this.gameLevel.level_experience_point_line(),
                    this.gameLevel.level_experience_point_line(),
                    () -> {
                        if (levelUpListener != null) {
                            levelUpListener.call();
                        }
                        this.gameLevel = gameLevel;
                        setLevel(gameLevel.level());
                        // A one-off pulse that plays three times marks the change while the new
                        // bar fills from zero.
                        createPulseAnimator(false).start();
                        animateProgress(0, gameLevel.level_experience_point_line(),
                                gameLevel.experience_point(),
                                () -> updateExpText(gameLevel.experience_point(), gameLevel.level_experience_point_line()));
                    });

        }
    }

    private void setLevel(int level) {
        // The level number appears both in the level text and on the badge, whose background
        // IconResources chooses for that level.
        levelTextView.setText(resources.getString(R.string.game_level_first, level));
        danTextView.setText(String.valueOf(level));
        danTextView.setBackgroundResource(IconResources.getDanIconIdByScore(getContext(), level));
    }

    private void updateExpText(float cur, float max) {
        // The bar is split with cur on the left and max minus cur on the right, so 30 of 100 gives
        // weights 30 and 70.
        levelPerTextView.setText(resources.getString(R.string.game_level_per, cur, max));
        updateProgressWidth(cur, max - cur);
    }

    private LinearLayout.LayoutParams createProgressParams(float weight) {
        // Zero width plus a weight lets the parent LinearLayout divide the width by weight.
        return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
    }

    private void updateProgressWidth(float leftWeight, float rightWeight) {
        progressLeft.setLayoutParams(createProgressParams(leftWeight));
        progressRight.setLayoutParams(createProgressParams(rightWeight));
    }

    private AnimatorSet createPulseAnimator(boolean repeat) {
        // When repeat is true the pulse loops until cancelled; when false it repeats twice, so the
        // badge scales three times.
        int repeatCount = repeat ? Integer.MAX_VALUE : 2;
        ObjectAnimator scaleDanX = ObjectAnimator.ofFloat(danTextView, "scaleX", 0.8f, 1.1f, 1f);
        scaleDanX.setRepeatCount(repeatCount);

        ObjectAnimator scaleDanY = ObjectAnimator.ofFloat(danTextView, "scaleY", 0.8f, 1.1f, 1f);
        scaleDanY.setRepeatCount(repeatCount);

        AnimatorSet animatorSet = new AnimatorSet();
        // Each scale cycle from 0.8 to 1.1 to 1 lasts 500 ms, and the set's duration applies to
        // both animators.
        animatorSet.setDuration(500);
        animatorSet.playTogether(scaleDanX, scaleDanY);
        return animatorSet;
    }

    // Advances the progress in 20 steps, one every 50 ms, then runs finishAction
    private void animateProgress(float currentValue, float maxValue, float endValue, Action0 finishAction) {
        float delta = endValue - currentValue;
        // A change of zero or less skips the animation and runs finishAction at once, for example
        // when the old bar already sits at its line.
        if (delta > 0) {
            progressMax = endValue;
            // Example: going from 40 to 80 gives a step of 2, so the bar shows 42, 44 and so on
            // until the value reaches 80.
            progressStep = delta / 20f;
            progressCurrent = currentValue;
            levelExpLine = maxValue;
            animateProgressStep(finishAction);
        } else {
            finishAction.call();
        }
    }

    private void animateProgressStep(Action0 finishAction) {
        // The step is added before the delayed check. So the last drawn value stays below
        // progressMax, and finishAction, not this loop, shows the final numbers.
        progressCurrent = progressCurrent + progressStep;
        // Posting on progressLeft runs each step on the UI thread 50 ms later.
        progressLeft.postDelayed(() -> {
            if (progressCurrent < progressMax) {
                updateExpText(progressCurrent, levelExpLine);
                animateProgressStep(finishAction);
            } else {
                finishAction.call();
            }
        }, 50);
    }

    /**
     * Returns true only the first time a given uid is seen. It records the uid through
     * PreferenceHelper, so later calls for that uid return false.
     */
    public static boolean markAndCheckFirstShow(long uid) {
        ArrayList<Long> uids = PreferenceHelper.getLongList(SHOW_GAME_DAN_ANIM_FIRST);
        if (uids.contains(uid)) {
            return false;
        } else {
            uids.add(uid);
            PreferenceHelper.putLongList(SHOW_GAME_DAN_ANIM_FIRST, uids);
            return true;
        }
    }

}
