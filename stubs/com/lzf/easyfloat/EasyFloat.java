// Stand-in for EasyFloat (io.github.princekin-f:EasyFloat, not served): one floating window,
// added to the WindowManager as an application overlay at a gravity and offset, draggable, with
// the caller's callbacks.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public final class EasyFloat {

    private static View floatView;
    private static WindowManager windowManager;
    private static OnFloatCallbacks floatCallbacks;

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Removes the float, if one is showing. */
    public static void dismiss() {
        if (floatView == null) {
            return;
        }
        View view = floatView;
        floatView = null;
        windowManager.removeView(view);
        OnFloatCallbacks callbacks = floatCallbacks;
        floatCallbacks = null;
        if (callbacks != null) {
            callbacks.dismiss();
        }
    }

    public static boolean isShow() {
        return floatView != null && floatView.getVisibility() == View.VISIBLE;
    }

    public static final class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private boolean dragEnable = true;
        private OnFloatCallbacks callbacks;

        Builder(Activity activity) {
            this.context = activity.getApplicationContext();
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            return this;
        }

        /** Offsets move the float from its gravity position, right and down for positive values. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            if (floatView != null) {
                if (callbacks != null) {
                    callbacks.createdResult(false, "float already showing", null);
                }
                return;
            }
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            params.gravity = gravity;
            int horizontal = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR)
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            params.x = horizontal == Gravity.RIGHT ? -offsetX : offsetX;
            params.y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -offsetY : offsetY;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            try {
                windowManager.addView(view, params);
            } catch (RuntimeException e) {
                if (callbacks != null) {
                    callbacks.createdResult(false, e.getMessage(), null);
                }
                return;
            }
            floatView = view;
            floatCallbacks = callbacks;
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            view.setOnTouchListener(new DragListener(params, horizontal == Gravity.RIGHT,
                    (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM));
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
                callbacks.show(view);
            }
        }

        private final class DragListener implements View.OnTouchListener {
            private final WindowManager.LayoutParams params;
            private final int xSign;
            private final int ySign;
            private float lastX;
            private float lastY;
            private boolean dragged;

            DragListener(WindowManager.LayoutParams params, boolean fromRight, boolean fromBottom) {
                this.params = params;
                this.xSign = fromRight ? -1 : 1;
                this.ySign = fromBottom ? -1 : 1;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (callbacks != null) {
                    callbacks.touchEvent(v, event);
                }
                if (!dragEnable) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        dragged = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        params.x += xSign * (int) (event.getRawX() - lastX);
                        params.y += ySign * (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        dragged = true;
                        windowManager.updateViewLayout(v, params);
                        if (callbacks != null) {
                            callbacks.drag(v, event);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (dragged && callbacks != null) {
                            callbacks.dragEnd(v);
                        }
                        return dragged;
                    default:
                        return false;
                }
            }
        }
    }
}
