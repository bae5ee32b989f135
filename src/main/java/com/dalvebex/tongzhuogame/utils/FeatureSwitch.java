/*
 * Holds one static switch whose check, isDisabled, always returns false.
 */
package com.dalvebex.tongzhuogame.utils;

public final class FeatureSwitch {

    private FeatureSwitch() {
    }

    public static boolean isDisabled() {
        return false;
    }
}
