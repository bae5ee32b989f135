/*
 * Counts calls, and log() returns true on the first and then every interval-th call; interval 10
 * gives true on calls 1, 11 and 21. An interval of zero makes log() throw ArithmeticException.
 */
package com.ixnefen.pi_iroom.utils;

public class ThrottleLogger {
    private final int mInterval;
    private int mOccurs;

    public ThrottleLogger(int interval) {
        mInterval = interval;
        mOccurs = 0;
    }

    public boolean log() {
        ++mOccurs;
        return mOccurs % mInterval == 1;
    }

    public int occurs() {
        return mOccurs;
    }

    public void reset() {
        mOccurs = 0;
    }
}
