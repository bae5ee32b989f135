/*
 * Wraps an Android MotionEvent given at construction, and getEvent returns that same reference.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

import android.view.MotionEvent;

public class TouchHolder {

    private MotionEvent event;

    public TouchHolder(MotionEvent e) {
        this.event = e;
    }

    public MotionEvent getEvent() {
        return this.event;
    }
}
