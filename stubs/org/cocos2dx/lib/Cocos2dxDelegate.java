// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxDelegate (not served by any registry;
// its native engine libcocos2djs can't be had). No game runs: the activity opens with an empty surface.
package org.cocos2dx.lib;

public interface Cocos2dxDelegate {
    Cocos2dxGLSurfaceView getGLSurfaceView();

    void setKeepScreenOn(boolean keepScreenOn);

    void hideVirtualButton();

    String jsCallNative(String type, String json);
}
