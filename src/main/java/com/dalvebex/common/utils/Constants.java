package com.dalvebex.common.utils;

import java.util.concurrent.TimeUnit;

public final class Constants {

    /** How long a checked token counts as checked (UserDataManager.saveTokenCheckTime). */
    public static final long TOKEN_CHECK_INTERVAL = TimeUnit.DAYS.toMillis(1);

    private Constants() {
    }
}
