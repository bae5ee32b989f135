// Stand-in for DanMuView (com.anbetter:danmuku, JitPack only): a View that scrolls the added
// DanMuModels across horizontal channels (avatar, background, text), system-priority items
// first, and reports taps on touch-enabled items.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.anbetter.danmuku.control.speed.SpeedController;
import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DanMuView extends View {

    private static final float DEFAULT_SPEED_DP = 2f;
    private static final int DEFAULT_CHANNEL_HEIGHT_DP = 40;

    /** An item on screen, with where it is. */
    private static final class Running {
        final DanMuModel model;
        final StaticLayout layout;
        final int width;
        final int height;
        float x;
        float y;

        Running(DanMuModel model, StaticLayout layout, int width, int height) {
            this.model = model;
            this.layout = layout;
            this.width = width;
            this.height = height;
        }
    }

    private final LinkedList<DanMuModel> waiting = new LinkedList<>();
    private final List<Running> running = new ArrayList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint avatarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private SpeedController speedController;
    private int channelHeight;
    private boolean prepared;

    public DanMuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        channelHeight = dp(DEFAULT_CHANNEL_HEIGHT_DP);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void prepare() {
        prepare(null);
    }

    public void prepare(SpeedController speedController) {
        this.speedController = speedController;
        prepared = true;
        postInvalidateOnAnimation();
    }

    /** Height of one channel, in dp. */
    public void setChannelHeight(int channelHeight) {
        this.channelHeight = dp(channelHeight);
    }

    public void add(DanMuModel danMuModel) {
        if (danMuModel == null) {
            return;
        }
        if (danMuModel.getPriority() == DanMuModel.SYSTEM) {
            waiting.addFirst(danMuModel);
        } else {
            waiting.addLast(danMuModel);
        }
        postInvalidateOnAnimation();
    }

    public void release() {
        prepared = false;
        waiting.clear();
        running.clear();
        speedController = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (speedController != null) {
            speedController.setWidth(w);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || getWidth() == 0) {
            return;
        }
        startWaiting();
        float speed = speedController != null ? speedController.getSpeed() : dp(DEFAULT_SPEED_DP);
        Iterator<Running> it = running.iterator();
        while (it.hasNext()) {
            Running item = it.next();
            item.x += item.model.getDisplayType() == DanMuModel.LEFT_TO_RIGHT ? speed : -speed;
            if (item.x + item.width < 0 || item.x > getWidth()) {
                it.remove();
                continue;
            }
            draw(canvas, item);
        }
        if (!running.isEmpty() || !waiting.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    /** Puts waiting items into channels whose last item has moved clear of the entry edge. */
    private void startWaiting() {
        int channels = Math.max(1, getHeight() / Math.max(1, channelHeight));
        for (int channel = 0; channel < channels && !waiting.isEmpty(); channel++) {
            if (channelFree(channel)) {
                DanMuModel model = waiting.removeFirst();
                Running item = measure(model);
                item.x = model.getDisplayType() == DanMuModel.LEFT_TO_RIGHT ? -item.width : getWidth();
                item.y = channel * channelHeight + Math.max(0, (channelHeight - item.height) / 2f);
                running.add(item);
            }
        }
    }

    private boolean channelFree(int channel) {
        float top = channel * channelHeight;
        for (Running item : running) {
            if (item.y >= top && item.y < top + channelHeight) {
                boolean rtl = item.model.getDisplayType() != DanMuModel.LEFT_TO_RIGHT;
                if (rtl ? item.x + item.width > getWidth() : item.x < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private Running measure(DanMuModel model) {
        textPaint.setTextSize(model.textSize);
        textPaint.setColor(model.textColor);
        CharSequence text = model.text == null ? "" : model.text;
        int textWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(text, textPaint));
        StaticLayout layout = new StaticLayout(text, textPaint, Math.max(1, textWidth),
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        int width = model.marginLeft + (model.avatar != null ? model.avatarWidth : 0)
                + model.textBackgroundMarginLeft + model.textBackgroundPaddingLeft
                + model.textMarginLeft + layout.getWidth() + model.textBackgroundPaddingRight;
        int textHeight = layout.getHeight() + model.textBackgroundPaddingTop
                + model.textBackgroundPaddingBottom;
        int height = Math.max(textHeight, model.avatar != null ? model.avatarHeight : 0);
        return new Running(model, layout, width, height);
    }

    private void draw(Canvas canvas, Running item) {
        DanMuModel model = item.model;
        float left = item.x + model.marginLeft;
        float centerY = item.y + item.height / 2f;
        float backgroundLeft = left + model.textBackgroundMarginLeft;
        if (model.avatar != null) {
            backgroundLeft += model.avatarWidth;
        }
        int textHeight = item.layout.getHeight() + model.textBackgroundPaddingTop
                + model.textBackgroundPaddingBottom;
        if (model.textBackground != null) {
            model.textBackground.setBounds((int) backgroundLeft, (int) (centerY - textHeight / 2f),
                    (int) (item.x + item.width), (int) (centerY + textHeight / 2f));
            model.textBackground.draw(canvas);
        }
        if (model.avatar != null) {
            drawAvatar(canvas, model, left, centerY - model.avatarHeight / 2f);
        }
        canvas.save();
        canvas.translate(backgroundLeft + model.textBackgroundPaddingLeft + model.textMarginLeft,
                centerY - item.layout.getHeight() / 2f);
        textPaint.setTextSize(model.textSize);
        textPaint.setColor(model.textColor);
        item.layout.draw(canvas);
        canvas.restore();
    }

    private void drawAvatar(Canvas canvas, DanMuModel model, float left, float top) {
        Bitmap avatar = model.avatar;
        BitmapShader shader = new BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        matrix.setScale((float) model.avatarWidth / avatar.getWidth(),
                (float) model.avatarHeight / avatar.getHeight());
        matrix.postTranslate(left, top);
        shader.setLocalMatrix(matrix);
        avatarPaint.setShader(shader);
        float radius = Math.min(model.avatarWidth, model.avatarHeight) / 2f;
        float cx = left + model.avatarWidth / 2f;
        float cy = top + model.avatarHeight / 2f;
        canvas.drawCircle(cx, cy, radius, avatarPaint);
        if (model.avatarStrokesWidth > 0) {
            strokePaint.setColor(model.avatarStrokesColor);
            strokePaint.setStrokeWidth(model.avatarStrokesWidth);
            canvas.drawCircle(cx, cy, radius - model.avatarStrokesWidth / 2f, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return hasTouchableItems();
        }
        for (int i = running.size() - 1; i >= 0; i--) {
            Running item = running.get(i);
            if (item.model.enableTouch() && item.model.getOnTouchCallBackListener() != null
                    && event.getX() >= item.x && event.getX() <= item.x + item.width
                    && event.getY() >= item.y && event.getY() <= item.y + item.height) {
                item.model.getOnTouchCallBackListener().callBack(item.model);
                return true;
            }
        }
        return hasTouchableItems();
    }

    private boolean hasTouchableItems() {
        for (Running item : running) {
            if (item.model.enableTouch()) {
                return true;
            }
        }
        return false;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
