package com.norrobex.util;

import android.util.Log;

/** Tagged log lines of the reader screens. */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
