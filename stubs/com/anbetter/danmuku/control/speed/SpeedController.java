// Stand-in for DanMuView's SpeedController (com.anbetter:danmuku, JitPack only): how many pixels
// a danmu moves each frame; told the view's width once it is known.
package com.anbetter.danmuku.control.speed;

public interface SpeedController {

    void setWidth(int width);

    float getSpeed();
}
