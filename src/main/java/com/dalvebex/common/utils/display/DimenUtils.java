package com.dalvebex.common.utils.display;

import com.dalvebex.common.utils.dimen.DisplayUtils;

public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dp2px(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static int getScreenWidth() {
        return DisplayUtils.getDeviceWidth();
    }
}
