// Stand-in for DanmakuFlameMaster's DanmakuView (com.github.ctiao:DanmakuFlameMaster, not
// served): a View with its own clock that scrolls the added danmakus right to left in lines,
// drawn by the context's cache stuffer, and reports clicks on them.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    /** How long a scrolling danmaku takes to cross the view at speed factor 1. */
    private static final long SCROLL_DURATION_MS = 3800;

    private final List<BaseDanmaku> pending = new ArrayList<>();
    private final List<BaseDanmaku> showing = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long startUptime;
    private long pausedAt;
    private long pausedTotal;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus initial = parser.getDanmakus();
        if (initial instanceof Danmakus) {
            pending.addAll(((Danmakus) initial).getCollection());
        }
        post(() -> {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void start() {
        startUptime = SystemClock.uptimeMillis();
        pausedTotal = 0;
        started = true;
        paused = false;
        postInvalidateOnAnimation();
    }

    @Override
    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void resume() {
        if (paused) {
            pausedTotal += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void release() {
        started = false;
        prepared = false;
        if (config != null && config.getCacheStufferProxy() != null) {
            for (BaseDanmaku danmaku : showing) {
                config.getCacheStufferProxy().releaseResource(danmaku);
            }
        }
        showing.clear();
        pending.clear();
        lines.clear();
        callback = null;
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        long now = paused ? pausedAt : SystemClock.uptimeMillis();
        return now - startUptime - pausedTotal;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        pending.add(item);
        postInvalidateOnAnimation();
    }

    @Override
    public void showFPS(boolean show) {
        // no frame counter is drawn
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.clickListener = listener;
    }

    private long duration() {
        return (long) (SCROLL_DURATION_MS * (config == null ? 1f : config.getScrollSpeedFactor()));
    }

    /** Left edge of the danmaku at time t. */
    private float left(BaseDanmaku danmaku, long t) {
        float progress = (float) (t - danmaku.time) / duration();
        return getWidth() - progress * (getWidth() + danmaku.paintWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || config == null || getWidth() == 0) {
            return;
        }
        long t = getCurrentTime();
        timer.update(t);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        bringOnScreen(t);
        Iterator<BaseDanmaku> it = showing.iterator();
        while (it.hasNext()) {
            BaseDanmaku danmaku = it.next();
            float x = left(danmaku, t);
            if (x + danmaku.paintWidth < 0) {
                it.remove();
                lines.remove(danmaku);
                if (config.getCacheStufferProxy() != null) {
                    config.getCacheStufferProxy().releaseResource(danmaku);
                }
                continue;
            }
            applyStyle(danmaku);
            config.getCacheStuffer().drawDanmaku(danmaku, canvas, x, top(danmaku), paint);
        }
        if (!paused && (!showing.isEmpty() || !pending.isEmpty())) {
            postInvalidateOnAnimation();
        } else if (showing.isEmpty() && pending.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
    }

    /** Moves due danmakus into the first line whose last danmaku has fully entered. */
    private void bringOnScreen(long t) {
        Iterator<BaseDanmaku> it = pending.iterator();
        while (it.hasNext()) {
            BaseDanmaku danmaku = it.next();
            if (danmaku.time > t) {
                continue;
            }
            if (config.isDuplicateMergingEnabled() && isDuplicate(danmaku)) {
                it.remove();
                continue;
            }
            if (config.getCacheStufferProxy() != null) {
                config.getCacheStufferProxy().prepareDrawing(danmaku, false);
            }
            applyStyle(danmaku);
            config.getCacheStuffer().measure(danmaku, paint, false);
            int line = freeLine(danmaku, t);
            if (line < 0) {
                continue;
            }
            danmaku.time = t;
            lines.put(danmaku, line);
            showing.add(danmaku);
            it.remove();
            if (callback != null) {
                callback.danmakuShown(danmaku);
            }
        }
    }

    private boolean isDuplicate(BaseDanmaku danmaku) {
        for (BaseDanmaku other : showing) {
            if (other.text != null && danmaku.text != null
                    && other.text.toString().equals(danmaku.text.toString())) {
                return true;
            }
        }
        return false;
    }

    private int freeLine(BaseDanmaku danmaku, long t) {
        int lineHeight = (int) danmaku.paintHeight + config.getDanmakuMargin();
        int maxLines = Math.min(config.getMaximumLines(danmaku.getType()),
                Math.max(1, getHeight() / Math.max(1, lineHeight)));
        boolean prevent = config.isPreventOverlapping(danmaku.getType());
        for (int line = 0; line < maxLines; line++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> entry : lines.entrySet()) {
                if (entry.getValue() == line
                        && left(entry.getKey(), t) + entry.getKey().paintWidth > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
        }
        return prevent ? -1 : 0;
    }

    private float top(BaseDanmaku danmaku) {
        Integer line = lines.get(danmaku);
        return (line == null ? 0 : line) * (danmaku.paintHeight + config.getDanmakuMargin());
    }

    private void applyStyle(BaseDanmaku danmaku) {
        paint.setTextSize(danmaku.textSize > 0 ? danmaku.textSize : paint.getTextSize());
        paint.setColor(danmaku.textColor);
        paint.setTypeface(config.isDanmakuBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || clickListener == null) {
            return clickListener != null;
        }
        long t = getCurrentTime();
        Danmakus hits = new Danmakus();
        for (BaseDanmaku danmaku : showing) {
            float x = left(danmaku, t);
            float y = top(danmaku);
            if (event.getX() >= x && event.getX() <= x + danmaku.paintWidth
                    && event.getY() >= y && event.getY() <= y + danmaku.paintHeight) {
                hits.addItem(danmaku);
            }
        }
        if (!hits.isEmpty() && clickListener.onDanmakuClick(hits)) {
            return true;
        }
        return clickListener.onViewClick(this);
    }
}
