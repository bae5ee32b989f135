// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxWebViewHelper (not served by any registry;
// its native engine libcocos2djs can't be had). No script asks for web views.
package org.cocos2dx.lib;

import android.widget.FrameLayout;

public class Cocos2dxWebViewHelper {
    public Cocos2dxWebViewHelper(FrameLayout layout) {
    }
}
