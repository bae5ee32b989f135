// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxAudioFocusManager (not served by any registry;
// its native engine libcocos2djs can't be had). The engine plays no audio, so focus is not requested.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxAudioFocusManager {
    public static void registerAudioFocusListener(Context context) {
    }

    public static void unregisterAudioFocusListener(Context context) {
    }
}
