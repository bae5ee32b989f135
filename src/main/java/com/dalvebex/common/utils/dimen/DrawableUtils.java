/*
 * Builds a solid rounded rectangle whose radius is given in dp and converted through DisplayUtils,
 * so DisplayUtils.setContext must run first, and builds a two-state selector; createRoundRect is
 * an alias.
 */
package com.dalvebex.common.utils.dimen;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static GradientDrawable createRoundRectDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DisplayUtils.dpToPx(radius));
        return drawable;
    }

    public static StateListDrawable createSelector(Drawable normal, Drawable selected) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Order matters: the empty state set matches every state, so the selected entry must be
        // added before it or it would never be chosen.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selected);
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
    }

    public static GradientDrawable createRoundRect(int color, int radius) {
        return createRoundRectDrawable(color, radius);
    }
}
