package com.dalvebex.common.utils.rom;

import android.os.Build;

/**
 * Which maker's Android flavour the device runs.
 */
public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isVivo() {
        return maker().contains("vivo");
    }

    /** ColorOS: OPPO's, also on OnePlus and realme. */
    public static boolean isColorOs() {
        String maker = maker();
        return maker.contains("oppo") || maker.contains("oneplus") || maker.contains("realme");
    }

    private static String maker() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }
}
