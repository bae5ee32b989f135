package jb.activity.mbook.utils.log;

/** Shorter name the shelf screens log through; same output as AppLog. */
public class LogUtils {

    public static void debug(String msg) {
        AppLog.debug(msg);
    }
}
