package jb.activity.mbook.utils.log;

import android.util.Log;

/** The reader's log: written to logcat under one tag. */
public class AppLog {

    private static final String TAG = "mbook";

    public static void d(String msg) {
        debug(msg);
    }

    public static void debug(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void print(String msg) {
        debug(msg);
    }
}
