/*
 * Looks up a descendant by id under a root view, then clicks it or reads its enabled state, text
 * or visibility. A null root or a missing descendant gives a neutral result instead of throwing.
 */
package com.dalvebex.common.utils.view;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.TextView;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void performClick(View v, @IdRes int viewId) {
        if (v != null && v.findViewById(viewId) != null) {
            v.findViewById(viewId).performClick();
        }
    }

    public static boolean isViewEnabled(View v, @IdRes int viewId) {
        return v != null && v.findViewById(viewId) != null && v.findViewById(viewId).isEnabled();
    }

    public static String getTextOfView(View v, @IdRes int viewId) {
        if (v != null && v.findViewById(viewId) != null && (v.findViewById(viewId) instanceof TextView)) {
            // A view that is not a TextView gives the same empty string as a missing one.
            return "" + ((TextView) v.findViewById(viewId)).getText().toString();
        }

        return "";
    }

    public static int getVisibilityOfView(View v, @IdRes int viewId) {
        if (v != null && v.findViewById(viewId) != null) {
            return v.findViewById(viewId).getVisibility();
        }

        // -1 matches none of View's visibility constants, so it marks a missing root or view.
        return -1;
    }
}
