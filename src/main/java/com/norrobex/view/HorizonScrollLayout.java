package com.norrobex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Screens side by side, each the layout's full size, one in view at a time: snapToScreen slides
 * to a screen, setToScreen jumps; with touch scrolling on, a drag moves between them. A shadow is
 * drawn at the edge of the screen being slid over.
 */
public class HorizonScrollLayout extends ViewGroup {

    public interface OnScrollListener {
        void onScrollStateChanged(int nStartIndex, int nCount, int nNewState, int nLastState, int nCurScreen, int nCurPageXOff);
    }

    public interface OnScrollPositionListener {
        void onScrollPosition(int pageXOff, int slop);
    }

    public interface ScrollListener {
        boolean onScroll(float startX, float translationX, int newScreen, int index);
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_SCROLLING = 1;

    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private int curScreen;
    private int state = STATE_IDLE;
    private float lastX;
    private float downX;
    private boolean touchScroll = true;
    private boolean bounceScroll = true;
    private boolean doubleTouchForceScroll;
    private boolean shadowRight = true;
    private Drawable shadow;
    private int shadowWidth;
    private OnScrollListener scrollListener;
    private OnScrollPositionListener positionListener;

    public HorizonScrollLayout(Context context) {
        this(context, null);
    }

    public HorizonScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setShadow(Drawable shadow) {
        this.shadow = shadow;
    }

    public void setShadowWidth(int width) {
        this.shadowWidth = width;
    }

    public void setIsShadowRight(boolean right) {
        this.shadowRight = right;
    }

    public void setBounceScroll(boolean bounce) {
        this.bounceScroll = bounce;
    }

    public void setTouchScroll(boolean touchScroll) {
        this.touchScroll = touchScroll;
    }

    /** With two fingers down a drag moves the screens even when touch scrolling is off. */
    public void setDoubleTouchForse2Scroll(boolean force) {
        this.doubleTouchForceScroll = force;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnScrollPositionListenser(OnScrollPositionListener listener) {
        this.positionListener = listener;
    }

    public int getCurScreen() {
        return curScreen;
    }

    /** The screen to show first, before the layout has a size. */
    public void setCurScreen(int screen) {
        curScreen = clamp(screen);
        scrollTo(curScreen * getWidth(), 0);
    }

    public void setToScreen(int screen) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        curScreen = clamp(screen);
        scrollTo(curScreen * getWidth(), 0);
        reportPosition();
    }

    public void snapToScreen(int screen) {
        screen = clamp(screen);
        int startX = getScrollX();
        int dx = screen * getWidth() - startX;
        setState(STATE_SCROLLING, screen);
        curScreen = screen;
        scroller.startScroll(startX, 0, dx, 0, Math.max(200, Math.abs(dx) / 2));
        invalidate();
    }

    private int clamp(int screen) {
        return Math.max(0, Math.min(screen, Math.max(getChildCount() - 1, 0)));
    }

    private void setState(int newState, int screen) {
        if (newState != state) {
            int last = state;
            state = newState;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(0, getChildCount(), newState, last, screen, getScrollX());
            }
        }
    }

    private void reportPosition() {
        if (positionListener != null) {
            positionListener.onScrollPosition(getScrollX(), touchSlop);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * w, 0, (i + 1) * w, b - t);
        }
        if (scroller.isFinished()) {
            scrollTo(curScreen * w, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            reportPosition();
            postInvalidate();
        } else if (state == STATE_SCROLLING) {
            reportPosition();
            setState(STATE_IDLE, curScreen);
        }
    }

    private boolean canDrag(MotionEvent ev) {
        return touchScroll || (doubleTouchForceScroll && ev.getPointerCount() > 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
                return canDrag(ev) && Math.abs(ev.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!canDrag(ev)) {
                    lastX = ev.getX();
                    return true;
                }
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                int target = getScrollX() + dx;
                int max = (getChildCount() - 1) * getWidth();
                if (!bounceScroll) {
                    target = Math.max(0, Math.min(target, max));
                }
                setState(STATE_SCROLLING, curScreen);
                scrollTo(target, 0);
                reportPosition();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                int screen = (getScrollX() + getWidth() / 2) / Math.max(getWidth(), 1);
                if (state == STATE_SCROLLING && vx > 600 && screen >= curScreen) {
                    screen = curScreen - 1;
                } else if (state == STATE_SCROLLING && vx < -600 && screen <= curScreen) {
                    screen = curScreen + 1;
                }
                velocityTracker.recycle();
                velocityTracker = null;
                snapToScreen(screen);
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && shadowWidth > 0 && getChildCount() > 1) {
            int w = getWidth();
            int left = shadowRight ? w : w - shadowWidth;
            shadow.setBounds(left, 0, left + shadowWidth, getHeight());
            shadow.draw(canvas);
        }
    }
}
