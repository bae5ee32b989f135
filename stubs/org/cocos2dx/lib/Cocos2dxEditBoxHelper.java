// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxEditBoxHelper (not served by any registry;
// its native engine libcocos2djs can't be had). No script asks for edit boxes.
package org.cocos2dx.lib;

public class Cocos2dxEditBoxHelper {
    public Cocos2dxEditBoxHelper(ResizeLayout layout) {
    }
}
