package com.dalvebex.tongzhuogame.ui.home.util;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener that does nothing; callers override the callbacks they need.
 */
public abstract class HomeAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
