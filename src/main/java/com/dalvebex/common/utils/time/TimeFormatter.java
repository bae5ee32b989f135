package com.dalvebex.common.utils.time;

import com.dalvebex.common.utils.datetime.DateUtils;

public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * seconds as "mm:ss", or "hh:mm:ss" from an hour on.
     */
    public static String formatDuration(int seconds) {
        return DateUtils.formatSecondsDuration(seconds);
    }
}
