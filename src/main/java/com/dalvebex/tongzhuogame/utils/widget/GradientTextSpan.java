/*
 * Character style that colors text with a horizontal three-color linear gradient, rebuilt each
 * time the paint's draw state is updated.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import java.util.List;

public class GradientTextSpan extends CharacterStyle implements UpdateAppearance {

    private List<String> colorStrings;
    private float startX;
    private float gradientWidth;

    public GradientTextSpan(List<String> colorStrings, float startX, float gradientWidth) {
        this.colorStrings = colorStrings;
        this.startX = startX;
        this.gradientWidth = gradientWidth;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Only the first three entries are read, so the list needs at least three, and
        // Color.parseColor throws on a malformed string.
        int[] colors = new int[]{
                Color.parseColor(colorStrings.get(0)),
                Color.parseColor(colorStrings.get(1)),
                Color.parseColor(colorStrings.get(2))
        };
        float[] pos = new float[]{0.0f, 0.5f, 1.0f};
        // The gradient spans startX to startX + gradientWidth, e.g. 10 and 100 give 10..110. With
        // CLAMP, text outside that band takes the end colors.
        paint.setShader(new LinearGradient(startX, 0, startX + gradientWidth, 0, colors, pos, Shader.TileMode.CLAMP));
    }
}
