/*
 * Paints a TextView's text with a three-colour left-to-right gradient, and removes it again by
 * clearing the paint's shader.
 */
package com.dalvebex.tongzhuogame.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import java.util.List;

public final class GradientTextUtils {

    private GradientTextUtils() {
    }

    public static void applyGradient(TextView tv, List<String> colors) {
        // Fewer than three colours leave the view as it is; colours after the third are ignored.
        if (colors == null || colors.size() < 3) {
            return;
        }

        // Runs 50 ms later and uses the width measured at that time. Stops at 0, 0.5 and 1 put the
        // colours at the left edge, the middle and the right. A string parseColor can't read
        // throws then, not in this call.
        tv.postDelayed(() -> {
            int[] c = new int[3];
            c[0] = Color.parseColor(colors.get(0));
            c[1] = Color.parseColor(colors.get(1));
            c[2] = Color.parseColor(colors.get(2));
            float[] illu = {0, 0.5F, 1};

            LinearGradient shader = new LinearGradient(0,
                    0, tv.getMeasuredWidth(), 0, c, illu, Shader.TileMode.CLAMP);
            tv.getPaint().setShader(shader);
            tv.invalidate();
        }, 50);
    }

    public static void clearGradient(TextView tv) {
        tv.getPaint().setShader(null);
        tv.invalidate();
    }
}
