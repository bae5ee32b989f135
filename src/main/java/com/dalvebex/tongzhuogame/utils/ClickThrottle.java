/*
 * Tells whether a call came within 500 ms of the previous one. Every call, fast or not, stores its
 * own time as the new reference, and all of this runs under the class lock.
 */
package com.dalvebex.tongzhuogame.utils;

public final class ClickThrottle {

    private static final int CLICK_INTERVAL_MS = 500;

    private static long lastClickTime = 0;

    private ClickThrottle() {
    }

    public static synchronized boolean isFastClick() {

        long now = System.currentTimeMillis();

        boolean isFastClick = (now - lastClickTime) <= CLICK_INTERVAL_MS;

        lastClickTime = now;

        return isFastClick;
    }
}
