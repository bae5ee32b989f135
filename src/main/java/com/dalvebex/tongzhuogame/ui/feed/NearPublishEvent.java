/*
 * An event object that carries a single flag, which is set once at construction and read through
 * isEnabled.
 */
package com.dalvebex.tongzhuogame.ui.feed;

public class NearPublishEvent {

    private boolean enabled;

    public NearPublishEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
