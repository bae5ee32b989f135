// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.ResizeLayout (not served by any registry;
// its native engine libcocos2djs can't be had).
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class ResizeLayout extends FrameLayout {
    public ResizeLayout(Context context) {
        super(context);
    }
}
