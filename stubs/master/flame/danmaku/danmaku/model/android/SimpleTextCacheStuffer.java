// Stand-in for DanmakuFlameMaster's SimpleTextCacheStuffer (com.github.ctiao:DanmakuFlameMaster,
// not served): one line of plain text, after an overridable background.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.paintWidth = paint.measureText(text) + 2 * danmaku.padding;
        danmaku.paintHeight = fm.descent - fm.ascent + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
            TextPaint paint) {
        drawBackground(danmaku, canvas, left, top);
        drawText(danmaku, canvas, left + danmaku.padding,
                top + danmaku.padding - paint.getFontMetrics().ascent, paint);
    }

    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    protected void drawText(BaseDanmaku danmaku, Canvas canvas, float left, float baseline,
            TextPaint paint) {
        canvas.drawText(danmaku.text == null ? "" : danmaku.text.toString(), left, baseline, paint);
    }
}
