package com.dalvebex.common.utils.display;

import com.dalvebex.common.utils.dimen.DisplayUtils;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static int dp(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
