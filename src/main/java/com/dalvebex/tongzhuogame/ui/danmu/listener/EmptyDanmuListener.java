package com.dalvebex.tongzhuogame.ui.danmu.listener;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * A DrawHandler.Callback that does nothing; callers override what they need.
 */
public class EmptyDanmuListener implements DrawHandler.Callback {

    @Override
    public void prepared() {
    }

    @Override
    public void updateTimer(DanmakuTimer timer) {
    }

    @Override
    public void danmakuShown(BaseDanmaku danmaku) {
    }

    @Override
    public void drawingFinished() {
    }
}
