/*
 * Keeps process-wide live settings in static fields: the last LiveConfig passed in and a separate
 * enabled flag, which starts false.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.dalvebex.model.common.LiveConfig;

public final class LiveConfigHolder {

    private static LiveConfig liveConfig;
    private static boolean enabled;

    private LiveConfigHolder() {
    }

    public static void setLiveConfig(LiveConfig config) {
        liveConfig = config;
    }

    public static boolean hasLiveConfig() {
        // Returns false until setLiveConfig gets a non-null config, and false again after null is
        // set.
        return liveConfig != null;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static LiveConfig getLiveConfig() {
        return liveConfig;
    }

    public static void setEnabled(boolean enabled) {
        LiveConfigHolder.enabled = enabled;
    }
}
