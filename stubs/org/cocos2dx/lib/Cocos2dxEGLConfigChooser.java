// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxEGLConfigChooser (not served by any registry;
// its native engine libcocos2djs can't be had). Keeps the requested attributes; no GL config is chosen.
package org.cocos2dx.lib;

public class Cocos2dxEGLConfigChooser {
    private final int[] configAttributes;

    public Cocos2dxEGLConfigChooser(int[] attributes) {
        this.configAttributes = attributes;
    }
}
