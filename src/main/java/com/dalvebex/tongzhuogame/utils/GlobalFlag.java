/*
 * Holds one process-wide boolean switch, false until enable is called, shared by every caller
 * through static methods.
 */
package com.dalvebex.tongzhuogame.utils;

public final class GlobalFlag {

    private static boolean flag;

    private GlobalFlag() {
    }

    public static void enable() {
        flag = true;
    }

    public static boolean isEnabled() {
        return flag;
    }

    public static void disable() {
        flag = false;
    }
}
