package cn.com.ixnefen;

import android.support.annotation.Keep;

/**
 * Interface used to write log messages through native code.
 */
@Keep
public class HijkLog {

    /**
     * Helper function, Write level achieved a `Trace` message to the log
     * @param msg - message
     */
    public static void T(String msg) {
        native_hijk_log(Level.TRACE.level, msg);
    }

    /**
     * Helper function Write level achieved a `Debug` message to the log
     * @param msg - message
     */
    public static void D(String msg) {
        native_hijk_log(Level.DEBUG.level, msg);
    }

    /**
     * Helper function Write level achieved a `Info` message to the log
     * @param msg - message
     */
    public static void I(String msg) {
        native_hijk_log(Level.INFO.level, msg);
    }

    /**
     * Helper function Write level achieved a `Warning` message to the log
     * @param msg - message
     */
    public static void W(String msg) {
        native_hijk_log(Level.WARNING.level, msg);
    }

    /**
     * Helper function Write level achieved a `Error` message to the log
     * @param msg - message
     */
    public static void E(String msg) {
        native_hijk_log(Level.ERROR.level, msg);
    }

    /**
     * Helper function Write level achieved a `Fatal` message to the log
     * @param msg - message
     */
    public static void F(String msg) {
        native_hijk_log(Level.FATAL.level, msg);
    }

    /**
     * Helper function Write level achieved a `Silent` message to the log
     * @param msg - message
     */
    public static void S(String msg) {
        native_hijk_log(Level.SILENT.level, msg);
    }

    /**
     * Passes the enum's int code straight to native code, so a null level throws before anything
     * is logged.
     */
    public static void log(Level level, String msg) {
        native_hijk_log(level.level, msg);
    }

    /**
     * Native side of the logging.
     * @param level the level of this message
     * @param msg message
     */
    private static native void native_hijk_log(int level, String msg);

    /**
     * The int codes are what native code receives, so changing or reordering them changes how
     * native code reads every level.
     */
    @Keep
    public enum Level {
        TRACE(0),
        DEBUG(1),
        INFO(2),
        WARNING(3),
        ERROR(4),
        FATAL(5),
        SILENT(6),
        /**
         * PSLOG is the only level with no helper method and is reached only through log();
         * RemoteVideoCallbackImpl uses it.
         */
        PSLOG(7);

        /**
         * Read directly by the outer class through native_hijk_log, so it needs no getter.
         */
        private int level;

        Level(int level) {
            this.level = level;
        }
    }
};
