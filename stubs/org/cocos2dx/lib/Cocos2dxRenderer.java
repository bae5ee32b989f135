// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxRenderer (not served by any registry;
// its native engine libcocos2djs can't be had). Draws nothing.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
}
