/*
 * Holds one enabled flag, false until setEnabled sets it, which getEnabled reads back.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event;

public class DouDiZhuResultEvent {
    private boolean enabled;

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
