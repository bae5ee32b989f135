/*
 * Runs an animated effect in a list item made of a falling-ribbon view and two flag images that
 * swing back and forth. scheduleRibbon waits 300 ms and then calls animateFlags. animateFlags
 * starts the ribbon and the left flags, and posts the right flags' start one FLAG_INTERVAL later.
 * stopAnimations cancels both pending posts and halts every effect. The two Runnables are stored
 * in fields, so the same instances can later be passed to removeCallbacks.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.AnimationUtils;

public class PlayMatchesHolder extends BaseViewHolder2 {

    /**
     * Delay in milliseconds between the left flags starting and the right flags starting.
     */
    private static final int FLAG_INTERVAL = 1000;

    @BindView(R.id.mFvRibbon)
    FallingView mFvRibbon;
    @BindView(R.id.mIvLeftFlags)
    ImageView mIvLeftFlags;
    @BindView(R.id.mIvRightFlags)
    ImageView mIvRightFlags;

    private Animation leftFlagsAnimation;
    private Animation rightFlagsAnimation;
    /**
     * A method reference makes a new object each time it is evaluated, so each Runnable is created
     * once here. removeCallbacks matches only the exact instance that was posted.
     */
    private Runnable rightFlagsRunnable = this::startRightFlagsAnimation;
    private Runnable ribbonRunnable = this::animateFlags;

    protected PlayMatchesHolder(View itemView) {
        super(itemView);
        initAnimations();
    }

    void startRightFlagsAnimation() {
        // The post can fire after the views have been cleared to null, so both references are
        // checked before starting.
        if (mIvRightFlags != null && rightFlagsAnimation != null) {
            mIvRightFlags.startAnimation(rightFlagsAnimation);
        }
    }

    void animateFlags() {
        if (mFvRibbon != null) {
            mFvRibbon.startFalling();
        }
        if (mIvLeftFlags != null && leftFlagsAnimation != null) {
            mIvLeftFlags.startAnimation(leftFlagsAnimation);
        }
        if (mIvRightFlags != null) {
            // The right flags start 1000 ms after the left ones, so the two sides swing out of
            // step.
            mIvRightFlags.postDelayed(rightFlagsRunnable, FLAG_INTERVAL);
        }
    }

    private void initAnimations() {
        new FallingView.FallingViewBuilder(mFvRibbon)
                .addDrawable(R.drawable.ic_ribbon_1)
                .addDrawable(R.drawable.ic_ribbon_2)
                .addDrawable(R.drawable.ic_ribbon_3)
                .addDrawable(R.drawable.ic_ribbon_4)
                .addDrawable(R.drawable.ic_ribbon_5)
                .addDrawable(R.drawable.ic_start)
                .build();
        leftFlagsAnimation = AnimationUtils.createRotateAnimation(-3.0f, 3.0f, 1000, 0.0f, 1.0f, -1);
        rightFlagsAnimation = AnimationUtils.createRotateAnimation(0.0f, -6.0f, 1000, 1.0f, 1.0f, -1);
        // REVERSE makes each repeat play backwards, so the flags swing to and fro instead of
        // snapping back to the start angle.
        leftFlagsAnimation.setRepeatMode(Animation.REVERSE);
        rightFlagsAnimation.setRepeatMode(Animation.REVERSE);
    }

    public void scheduleRibbon() {
        mFvRibbon.postDelayed(ribbonRunnable, 300);
    }

    /**
     * Removes both pending posts before clearing the animations, so neither can restart an effect
     * afterwards. Unlike animateFlags, these calls are not null-checked, so the views must still
     * be bound.
     */
    public void stopAnimations() {
        mFvRibbon.removeCallbacks(ribbonRunnable);
        mIvRightFlags.removeCallbacks(rightFlagsRunnable);
        mIvLeftFlags.clearAnimation();
        mIvRightFlags.clearAnimation();
        mFvRibbon.stopFalling();
    }

    @Override
    public void release() {
        super.release();
    }
}
