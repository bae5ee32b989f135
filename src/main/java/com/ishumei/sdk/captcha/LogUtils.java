/*
 * Gates Android logcat output behind a global on/off switch and a minimum priority. Both are
 * static fields shared by every caller and changed only through the two setters. Each level method
 * checks the switch, then compares the threshold with its own priority before calling
 * android.util.Log. The format overloads also build the message through logFormat, which prefixes
 * the current thread id.
 */
package com.ishumei.sdk.captcha;

import android.util.Log;

public class LogUtils {

    private static boolean enableLog;
    /**
     * This runs at class initialisation, while enableLog still holds its default false, so the
     * threshold starts at Log.ERROR until setLogLevel changes it.
     */
    private static int level = enableLog ? Log.INFO : Log.ERROR;

    public static void d(String tag, String msg) {
        // A message passes when the threshold is at or below the method's priority; with level set
        // to Log.INFO (4), i, w and e log while d (3) and v (2) do not.
        if (enableLog && level <= Log.DEBUG)
            android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (enableLog && level <= Log.ERROR)
            android.util.Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (enableLog && level <= Log.INFO)
            android.util.Log.i(tag, msg);
    }

    /**
     * String[] arguments are replaced in place inside the varargs array before String.format, so
     * they print as lists rather than array identities.
     */
    private static String logFormat(String format, Object... args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String[])
                args[i] = prettyArray((String[]) args[i]);
        }
        final String msg = String.format(format, args);
        final String threadInfo = "[" + Thread.currentThread().getId() + "] ";
        return threadInfo + msg;
    }

    /**
     * For {"a", "b"} the loop appends "a, " and the last element closes the list, giving "[a, b]".
     */
    private static String prettyArray(String[] m) {
        if (m.length == 0)
            return "[]";
        StringBuilder sb = new StringBuilder("[");
        int last = m.length - 1;
        for (int i = 0; i < last; i++) {
            sb.append(m[i]).append(", ");
        }
        sb.append(m[last]).append("]");
        return sb.toString();
    }

    public static void setLogEnable(boolean enable) {
        LogUtils.enableLog = enable;
    }

    public static void setLogLevel(int level) {
        LogUtils.level = level;
    }

    public static void v(String tag, String msg) {
        if (enableLog && level <= Log.VERBOSE) android.util.Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (enableLog && level <= Log.WARN) android.util.Log.w(tag, msg);
    }

    /**
     * This ignores the switch but still honours the threshold, so a level above Log.ERROR silences
     * it.
     */
    public static void wtf(String tag, String msg) {
        /* logged even when logging is disabled */
        if (level <= Log.ERROR) android.util.Log.e(tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        if (enableLog && level <= Log.DEBUG)
            android.util.Log.d(tag, logFormat(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        if (enableLog && level <= Log.ERROR)
            android.util.Log.e(tag, logFormat(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        if (enableLog && level <= Log.INFO)
            android.util.Log.i(tag, logFormat(format, args));
    }

    public static void v(String tag, String format, Object... args) {
        if (enableLog && level <= Log.VERBOSE)
            android.util.Log.v(tag, logFormat(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        if (enableLog && level <= Log.WARN)
            android.util.Log.w(tag, logFormat(format, args));
    }

    public static void wtf(String tag, String format, Object... args) {
        /* logged even when logging is disabled */
        if (level <= Log.ERROR)
            android.util.Log.e(tag, logFormat(format, args));
    }

    /**
     * This writes to the standard error stream and ignores the threshold.
     */
    public static void e(Throwable t) {
        if (enableLog) t.printStackTrace();
    }

}
