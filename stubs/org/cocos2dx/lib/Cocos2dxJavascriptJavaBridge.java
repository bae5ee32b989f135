// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge (not served by any registry;
// its native engine libcocos2djs can't be had). There is no script engine: evaluation does nothing.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        return 0;
    }
}
