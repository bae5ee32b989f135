/*
 * Builds or starts simple view animations: a self-relative rotation, bottom-left scale-out and
 * scale-in with a visibility change at the end, property fades, and view-animation dimming that
 * changes only how the view is drawn.
 */
package com.dalvebex.tongzhuogame.utils;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Shared helper to build common view animations.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    /**
     * pivotX and pivotY are fractions of the view's own size, so 0.5 and 0.5 rotate around the
     * centre. The view snaps back to its original angle after the last repeat.
     */
    public static Animation createRotateAnimation(float start, float end, int durationMillis, float pivotX, float pivotY, int repeatCount) {
        RotateAnimation rotation = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        rotation.setDuration(durationMillis);
        rotation.setRepeatCount(repeatCount);
        rotation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotation.setFillAfter(false);
        return rotation;
    }

    public static void scaleOutAndHide(View target, int durationMillis) {
        // Scale is reset to full size first, so the shrink always starts from 1 even if an earlier
        // animation left the view smaller.
        target.setScaleX(1.f);
        target.setScaleY(1.f);
        // The pivot is the bottom-left corner. If the view has not been laid out, its height is 0
        // and it shrinks towards the top-left instead.
        target.setPivotX(0);
        target.setPivotY(target.getHeight());
        // The view becomes GONE only when the shrink finishes.
        target.animate()
                .scaleX(0)
                .scaleY(0)
                .setDuration(durationMillis)
                .withEndAction(() -> target.setVisibility(View.GONE))
                .start();
    }

    public static void fadeInView(View muteLayout, int durationMillis) {
        // The alpha jumps to 0.3 before fading up, whatever it was before.
        muteLayout.setAlpha(0.3f);
        muteLayout.animate()
                .alpha(1)
                .setDuration(durationMillis)
                .start();
    }

    public static void fadeOutView(View muteLayout, int durationMillis) {
        // Fades from the current alpha and leaves visibility as is, so the view still takes layout
        // space and receives touches.
        muteLayout.animate()
                .alpha(0)
                .setDuration(durationMillis)
                .start();
    }

    public static void scaleInAndShow(View target, int durationMillis) {
        // VISIBLE is set only when the grow ends, so a view that starts GONE or INVISIBLE stays
        // hidden for the whole animation.
        target.setScaleX(0.f);
        target.setScaleY(0.f);
        target.setPivotX(0);
        target.setPivotY(target.getHeight());
        target.animate()
                .scaleX(1.f)
                .scaleY(1.f)
                .setDuration(durationMillis)
                .withEndAction(() -> target.setVisibility(View.VISIBLE))
                .start();
    }

    public static void dimView(View view, int durationMillis) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.f, 0.3f);
        alphaAnimation.setDuration(durationMillis);
        // fillAfter keeps the view drawn at 0.3 after the end, while its alpha property stays
        // unchanged.
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    public static void undimView(View view, int durationMillis) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(durationMillis);
        // Without fillAfter the view returns to its real alpha at the end. Starting this animation
        // replaces any dim animation still attached.
        view.startAnimation(alphaAnimation);
    }
}
