/*
 * Turns touches into click callbacks, passing only finger-up events more than 300 ms after the
 * last accepted one.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.keyboard;

import android.view.MotionEvent;
import android.view.View;

public abstract class DebouncedTouchListener implements View.OnTouchListener {

    private static final long DEBOUNCE_MS = 300L;

    /**
     * Starting at zero makes the first finger-up always pass.
     */
    private long lastClickTime = 0L;

    public abstract void onDebouncedClick();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;

        if (event.getAction() == MotionEvent.ACTION_UP && elapsedTime > DEBOUNCE_MS) {
            onDebouncedClick();
            lastClickTime = currentClickTime;
        }
        // Returning false leaves the touch to the view's own handling.
        return false;
    }
}
