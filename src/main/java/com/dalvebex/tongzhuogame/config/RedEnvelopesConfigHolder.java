/*
 * Keeps one shared RedEnvelopesConfig in a static field: setConfig replaces it, getConfig returns
 * it, and hasConfig tests it for null.
 */
package com.dalvebex.tongzhuogame.config;

import com.dalvebex.model.red_envelopes.RedEnvelopesConfig;

public final class RedEnvelopesConfigHolder {
    private static RedEnvelopesConfig config;

    private RedEnvelopesConfigHolder() {
    }

    public static void setConfig(RedEnvelopesConfig config) {
        RedEnvelopesConfigHolder.config = config;
    }

    public static boolean hasConfig() {
        return config != null;
    }

    public static RedEnvelopesConfig getConfig() {
        return config;
    }
}
