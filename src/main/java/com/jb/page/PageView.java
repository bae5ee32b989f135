package com.jb.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.jb.ad.BannerAdManager;
import com.jb.controller.BookReadController;
import com.jb.reader.settings.SettingConstants;
import com.norrobex.AppSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The page being read: the text of one chapter (a segment) laid out in pages of the view's size
 * at the chosen font size, one page drawn at a time with the chapter title and a status line
 * (page, battery, time). A tap on the left third turns back, on the right third forward, in the
 * middle it opens the menu; past a chapter's end the controller loads the next.
 */
public class PageView extends View {

    /** One chapter of the book. */
    public static class Segment {
        private final int index;
        final String title;
        final String text;

        public Segment(int index, String title, String text) {
            this.index = index;
            this.title = title;
            this.text = text;
        }

        public int getIndex() {
            return index;
        }
    }

    private static PageView instance;

    private final BookReadController controller;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint statusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Segment segment;
    private StaticLayout layout;
    private final List<Integer> pageStarts = new ArrayList<>();
    private int page;
    /** Character offset to show once laid out, or -1. */
    private int pendingOffset = -1;
    private boolean pendingLastPage;

    public PageView(Context context, BookReadController controller) {
        super(context);
        this.controller = controller;
        instance = this;
    }

    /** The page being read, or null when no book is open. */
    public static PageView getInstance() {
        return instance;
    }

    public void release() {
        if (instance == this) {
            instance = null;
        }
    }

    /** Shows a chapter at a character offset; lastPage opens it at its end instead. */
    public void setSegment(Segment segment, int offset, boolean lastPage) {
        this.segment = segment;
        this.layout = null;
        this.pendingOffset = offset;
        this.pendingLastPage = lastPage;
        requestLayout();
        invalidate();
    }

    public Segment getCurSegment() {
        return segment;
    }

    public boolean isReady() {
        return layout != null;
    }

    public int getCurPage() {
        return page;
    }

    public int getPageCount() {
        return pageStarts.size();
    }

    /** Character offset of the page in view. */
    public int getOffset() {
        return pageStarts.isEmpty() ? 0 : pageStarts.get(page);
    }

    /** How far into the chapter the page is, 0 to 1. */
    public float getCurPagePercent() {
        return pageStarts.size() <= 1 ? 1f : page / (float) (pageStarts.size() - 1);
    }

    /** Shows the page at percent of the chapter, in hundredths of a percent. */
    public void gotoPercent(int value) {
        if (!pageStarts.isEmpty()) {
            page = Math.round(value / 10000f * (pageStarts.size() - 1));
            invalidate();
        }
    }

    /** Lays the chapter out again, e.g. for a new font size, keeping the place. */
    public void notifyLayout() {
        if (segment != null) {
            pendingOffset = getOffset();
            layout = null;
            invalidate();
        }
    }

    public void relayout() {
        notifyLayout();
    }

    public void redraw() {
        invalidate();
    }

    public void refresh() {
        notifyLayout();
    }

    public void refresh(Context context, Object unused) {
        notifyLayout();
    }

    public void saveProgress() {
        controller.saveProgress();
    }

    private int contentTop() {
        return (int) (textPaint.getTextSize() * 2.5f);
    }

    private int contentBottom() {
        float density = getResources().getDisplayMetrics().density;
        return getHeight() - (int) (BannerAdManager.getInstance().getMargin() * density) - (int) (textPaint.getTextSize() * 2);
    }

    private void layoutPages() {
        float density = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(AppSettings.fontSize * density);
        Typeface tf = BannerAdManager.getInstance().getTypeface();
        textPaint.setTypeface(tf == null ? Typeface.DEFAULT : tf);
        statusPaint.setTextSize(12 * density);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        int width = Math.max(getWidth() - 2 * pad, 1);
        layout = new StaticLayout(segment.text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0f, false);
        int pageHeight = Math.max(contentBottom() - contentTop(), 1);
        pageStarts.clear();
        int line = 0;
        while (line < layout.getLineCount()) {
            pageStarts.add(layout.getLineStart(line));
            int top = layout.getLineTop(line);
            int next = layout.getLineForVertical(top + pageHeight);
            if (layout.getLineBottom(next) > top + pageHeight) {
                next--;
            }
            line = Math.max(next + 1, line + 1);
        }
        if (pageStarts.isEmpty()) {
            pageStarts.add(0);
        }
        if (pendingLastPage) {
            page = pageStarts.size() - 1;
        } else {
            page = 0;
            for (int i = 0; i < pageStarts.size(); i++) {
                if (pageStarts.get(i) <= Math.max(pendingOffset, 0)) {
                    page = i;
                }
            }
        }
        pendingOffset = -1;
        pendingLastPage = false;
        controller.onPageLaidOut();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (segment != null && layout != null) {
            pendingOffset = getOffset();
            layout = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bg = ThemeManager.getTheme((android.app.Activity) getContext()).getBackgroundColor();
        canvas.drawColor(bg);
        if (segment == null || getWidth() == 0) {
            return;
        }
        if (layout == null) {
            layoutPages();
        }
        int fg = ThemeManager.getTheme((android.app.Activity) getContext()).textColor;
        textPaint.setColor(fg);
        statusPaint.setColor(fg == 0 ? Color.GRAY : fg);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        canvas.drawText(segment.title == null ? "" : segment.title, pad, statusPaint.getTextSize() * 1.8f, statusPaint);

        int startLine = layout.getLineForOffset(pageStarts.get(page));
        int endLine = page + 1 < pageStarts.size() ? layout.getLineForOffset(pageStarts.get(page + 1)) : layout.getLineCount();
        canvas.save();
        canvas.translate(pad, contentTop() - layout.getLineTop(startLine));
        canvas.clipRect(0, layout.getLineTop(startLine), getWidth(), layout.getLineTop(endLine));
        layout.draw(canvas);
        canvas.restore();

        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        String status = (page + 1) + "/" + pageStarts.size() + "   " + SettingConstants.batteryLevel + "%   " + time;
        canvas.drawText(status, pad, getHeight() - statusPaint.getTextSize(), statusPaint);
    }

    /** Turns to the next page, or asks for the next chapter at the end. */
    public void nextPage() {
        if (layout != null && page + 1 < pageStarts.size()) {
            page++;
            invalidate();
            controller.onPageTurned();
        } else if (segment != null) {
            controller.openSegment(segment.getIndex() + 1, 0, false);
        }
    }

    public void prevPage() {
        if (layout != null && page > 0) {
            page--;
            invalidate();
            controller.onPageTurned();
        } else if (segment != null && segment.getIndex() > 1) {
            controller.openSegment(segment.getIndex() - 1, 0, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            if (x < getWidth() / 3f) {
                prevPage();
            } else if (x > getWidth() * 2 / 3f) {
                nextPage();
            } else {
                controller.onMenuTap();
            }
        }
        return true;
    }
}
