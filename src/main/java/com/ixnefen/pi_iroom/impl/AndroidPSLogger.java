/*
 * Singleton Logger that routes error and severe messages to PSLog.e and PSLog.s; the static
 * logError and logSevere let code without an instance log to the same sinks.
 */
package com.ixnefen.pi_iroom.impl;

import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.transcoder.PSLog;

public class AndroidPSLogger implements Logger {
    private static final AndroidPSLogger INSTANCE = new AndroidPSLogger();

    private AndroidPSLogger() {}

    public static AndroidPSLogger getInstance() {
        return INSTANCE;
    }

    public static void logError(String tag, String format) {
        PSLog.e(tag, format);
    }

    public static void logSevere(String tag, String format) {
        PSLog.s(tag, format);
    }

    @Override
    public void e(String tag, String msg) {
        logError(tag, msg);
    }

    @Override
    public void s(String tag, String msg) {
        logSevere(tag, msg);
    }
}
