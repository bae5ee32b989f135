package com.dalvebex.common.utils.screen;

import com.dalvebex.common.utils.dimen.DisplayUtils;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static float dpToPxFloat(float dp) {
        return DisplayUtils.dp2pxFloat(dp);
    }

    public static int getDeviceWidth() {
        return DisplayUtils.getDeviceWidth();
    }

    public static int getScreenWidth() {
        return DisplayUtils.getDeviceWidth();
    }

    public static int getScreenHeight() {
        return DisplayUtils.getScreenHeight();
    }
}
