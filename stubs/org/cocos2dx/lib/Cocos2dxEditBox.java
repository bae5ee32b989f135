// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxEditBox (not served by any registry;
// its native engine libcocos2djs can't be had).
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.EditText;

public class Cocos2dxEditBox extends EditText {
    public Cocos2dxEditBox(Context context) {
        super(context);
    }
}
