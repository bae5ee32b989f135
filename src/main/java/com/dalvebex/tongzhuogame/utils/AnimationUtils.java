package com.dalvebex.tongzhuogame.utils;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Small animation builders.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * A rotation that swings back and forth between the two angles around a pivot given as a
     * fraction of the view's size; a repeat count of -1 swings forever.
     */
    public static RotateAnimation createRotateAnimation(float fromDegrees, float toDegrees, int duration,
                                                        float pivotX, float pivotY, int repeatCount) {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        animation.setDuration(duration);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }
}
