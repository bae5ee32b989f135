/*
 * TimeInterpolator whose output starts at 0, peaks at 1 a third of the way through and returns to
 * 0 at the end, so the animated value goes out and back.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.effects;

import android.animation.TimeInterpolator;

public class BounceInterpolator2 implements TimeInterpolator {

    private static final float INFLEXION = 0.6666666F;
    private static final float SCALE = 6.0F;

    @Override
    public float getInterpolation(float time) {
        // rises along a sine curve over the first third, then falls back along a squared sine curve
        time *= SCALE;

        // Input 0–1 is scaled to 0–6. In this branch, sin(π/2·(t−1)) maps t=0 to 0 and t=2 to 1.
        // Input at or past 1 falls to the else branch and returns 0.
        if (time >= 0 && time < (1 - INFLEXION) * SCALE) {
            float period = SCALE * 0.33333334F;
            return (float) (0.5 * Math.sin(Math.PI / period * (time - period / 2f)) + 0.5);
        } else if (time >= (1 - INFLEXION) * SCALE && time < SCALE) {
            return (float) Math.pow(
                    0.5 * Math.sin(Math.PI / (INFLEXION * SCALE) * (time - 2.6666667F * SCALE / 2f)) + 0.5,
                    2f);
        } else {
            return 0F;
        }
    }
}
