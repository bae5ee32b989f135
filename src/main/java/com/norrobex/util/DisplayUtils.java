package com.norrobex.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen sizes and the reader's font size bounds. */
public class DisplayUtils {

    public static final int minFontSize = 12;
    public static final int maxFontSize = 40;
    public static float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        return dm;
    }

    public static int getStatusBarHeight() {
        Resources r = Resources.getSystem();
        int id = r.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? r.getDimensionPixelSize(id) : 0;
    }

    /** The screen leaving may have been turned; the width is read again on return. */
    public static void onActivityPause(Activity activity) {
        getDisplayMetrics(activity);
    }
}
