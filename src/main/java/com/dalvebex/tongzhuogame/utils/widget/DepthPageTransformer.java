/*
 * Fades and shrinks ViewPager pages as they move away from the centre, and fully hides any page
 * more than one page width away.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.5f;

    /**
     * Blends linearly from 1 at position 0 to start at position ±1. With MIN_SCALE at position 0.5
     * this gives 0.9 + 0.1 × 0.5 = 0.95, and with MIN_ALPHA it gives 0.75.
     */
    private float interpolate(float start, float position) {
        return start + (1 - start) * (1 - Math.abs(position));
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(interpolate(MIN_ALPHA, position));
            float scaleFactor = interpolate(MIN_SCALE, position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position <= 1) {
            view.setAlpha(interpolate(MIN_ALPHA, position));
            float scaleFactor = interpolate(MIN_SCALE, position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0);
        }
    }
}
