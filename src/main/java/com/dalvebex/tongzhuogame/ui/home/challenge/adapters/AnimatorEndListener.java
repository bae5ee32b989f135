package com.dalvebex.tongzhuogame.ui.home.challenge.adapters;

import android.animation.Animator;

/**
 * An {@link Animator.AnimatorListener} with empty callbacks: callers override only the ones they
 * need, most often onAnimationEnd.
 */
public class AnimatorEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
