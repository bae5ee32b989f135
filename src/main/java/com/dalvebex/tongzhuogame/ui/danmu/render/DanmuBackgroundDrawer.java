package com.dalvebex.tongzhuogame.ui.danmu.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * Draws a round white pill behind each danmu, the size the stuffer measured for it.
 */
public class DanmuBackgroundDrawer extends SpannedCacheStuffer {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DanmuBackgroundDrawer() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        rect.set(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
        float radius = danmaku.paintHeight / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
