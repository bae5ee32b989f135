/*
 * Holds one boolean flag that is set at construction; no method changes it afterwards.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

public class FlagState {
    private boolean enabled;

    public FlagState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
