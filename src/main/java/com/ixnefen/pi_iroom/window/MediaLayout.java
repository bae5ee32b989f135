package com.ixnefen.pi_iroom.window;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layout a room's videos are placed in, each child tagged with its UserWindow. A tap on a
 * window (moved less than touchSlop, let go before longPressTimeout) and a long press reach the
 * controller's listener with the window's user; with consumeClicks the tap goes no further.
 */
public class MediaLayout extends FrameLayout {
    private final UserWindowController controller;
    private final int touchSlop;
    private final int longPressTimeout;
    private final boolean consumeClicks;
    private View touched;
    private float downX;
    private float downY;
    private boolean longPressed;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            UserWindowUpdateListener listener = controller.getListener();
            if (touched != null && listener != null) {
                longPressed = true;
                listener.onWindowLongPress(touched, ((UserWindow) touched.getTag()).getUid());
            }
        }
    };

    public MediaLayout(Context context, UserWindowController controller, int touchSlop,
                       int longPressTimeout, boolean consumeClicks) {
        super(context);
        this.controller = controller;
        this.touchSlop = touchSlop;
        this.longPressTimeout = longPressTimeout;
        this.consumeClicks = consumeClicks;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = windowAt(ev.getX(), ev.getY());
                downX = ev.getX();
                downY = ev.getY();
                longPressed = false;
                if (touched != null) {
                    postDelayed(longPress, longPressTimeout);
                }
                return super.dispatchTouchEvent(ev) || touched != null;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    cancelTouch();
                }
                break;
            case MotionEvent.ACTION_UP:
                View window = touched;
                boolean clicked = window != null && !longPressed;
                cancelTouch();
                UserWindowUpdateListener listener = controller.getListener();
                if (clicked && listener != null) {
                    listener.onWindowClick(window, ((UserWindow) window.getTag()).getUid());
                    if (consumeClicks) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelTouch();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void cancelTouch() {
        removeCallbacks(longPress);
        touched = null;
    }

    /** The topmost child with a UserWindow tag under the point. */
    private View windowAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.getTag() instanceof UserWindow
                    && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
