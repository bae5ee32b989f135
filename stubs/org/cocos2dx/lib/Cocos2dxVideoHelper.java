// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxVideoHelper (not served by any registry;
// its native engine libcocos2djs can't be had). No script asks for video views.
package org.cocos2dx.lib;

import android.app.Activity;
import android.widget.FrameLayout;

public class Cocos2dxVideoHelper {
    public Cocos2dxVideoHelper(Activity activity, FrameLayout layout) {
    }
}
