package jb.activity.mbook.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The dimming view laid over a screen in night mode. */
public class ViewMaskUtil {

    public static boolean isNightMode(Context context) {
        return PrefUtils.isNightMode(context);
    }

    /** Lays the mask over the screen's content, once; it shows when show is set in night mode. */
    public static void setMask(Activity activity, View mask, boolean show) {
        if (mask == null) {
            return;
        }
        if (mask.getParent() == null) {
            activity.addContentView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mask.setVisibility(show && isNightMode(activity) ? View.VISIBLE : View.GONE);
    }

    public static void updateNightMask(Activity activity, View mask, boolean show) {
        setMask(activity, mask, show);
    }
}
