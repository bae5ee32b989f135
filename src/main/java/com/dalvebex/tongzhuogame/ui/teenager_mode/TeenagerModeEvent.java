/*
 * Event-bus message carrying whether teenager mode was just turned on or off.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

public class TeenagerModeEvent {

    private boolean enabled;

    public TeenagerModeEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
