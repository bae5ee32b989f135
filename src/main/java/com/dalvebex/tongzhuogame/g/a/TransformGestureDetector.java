/*
 * Turns the two-pointer state of a MultiTouchTracker into a transform: center translation, scale
 * and rotation between each slot's start and current positions. The constructor registers itself
 * as the tracker's listener and forwards onBegin, onMove and onEnd to its own TransformListener.
 * Callers feed MotionEvents through onTouchEvent and read the values inside those callbacks. The
 * tracker resets the start positions whenever a pointer goes down or up, or when commitPositions
 * is called, so every value is relative to that latest start.
 */
package com.dalvebex.tongzhuogame.g.a;

import android.view.MotionEvent;

public class TransformGestureDetector implements MultiTouchTracker.TouchTrackerListener {

    public interface TransformListener {

        void onMove(TransformGestureDetector detector);

        void onBegin(TransformGestureDetector detector);

        void onEnd(TransformGestureDetector detector);
    }

    private final MultiTouchTracker tracker;

    private TransformListener listener = null;

    /**
     * Replaces any listener already set on the tracker, which holds only one.
     */
    public TransformGestureDetector(MultiTouchTracker touchTracker) {
        this.tracker = touchTracker;
        this.tracker.setListener(this);
    }


    public static TransformGestureDetector create() {
        return new TransformGestureDetector(MultiTouchTracker.create());
    }

    public void setListener(TransformListener listener) {
        this.listener = listener;
    }


    public float getStartCenterX() {
        return average(tracker.getStartX(), tracker.getPointerCount());
    }


    public float getStartCenterY() {
        return average(tracker.getStartY(), tracker.getPointerCount());
    }


    /**
     * Mean of the first count entries; returns 0 when count is 0 instead of dividing by zero.
     */
    private float average(float[] values, int count) {
        float total = 0;
        for (int i = 0; i < count; i++) {
            total += values[i];
        }
        return count > 0 ? total / count : 0;
    }


    public int getPointerCount() {
        return tracker.getPointerCount();
    }

    /**
     * Angle in radians of the line from pointer 0 to pointer 1, now minus at start. Example: a
     * start of (0,0) to (10,0) has angle 0 and a current (0,0) to (0,10) has angle π/2, giving
     * about 1.571. The difference is not wrapped into a range.
     */
    public float getRotation() {
        if (tracker.getPointerCount() < 2) {
            return 0;
        }

        float startDx = tracker.getStartX()[1] - tracker.getStartX()[0];
        float startDy = tracker.getStartY()[1] - tracker.getStartY()[0];

        float endDx = tracker.getCurrentX()[1] - tracker.getCurrentX()[0];
        float endDy = tracker.getCurrentY()[1] - tracker.getCurrentY()[0];

        float startAngle = (float) Math.atan2(startDy, startDx);
        float endAngle = (float) Math.atan2(endDy, endDx);
        return endAngle - startAngle;
    }


    /**
     * Ratio of the current finger distance to the start distance, or 1 with fewer than two
     * pointers. Example: fingers 100 apart at start and 150 apart now give 1.5.
     */
    public float getScale() {
        if (tracker.getPointerCount() < 2) {
            return 1f;
        }
        float startDx = tracker.getStartX()[1] - tracker.getStartX()[0];
        float startDy = tracker.getStartY()[1] - tracker.getStartY()[0];

        float currentDx = tracker.getCurrentX()[1] - tracker.getCurrentX()[0];
        float currentDy = tracker.getCurrentY()[1] - tracker.getCurrentY()[0];

        float startLength = (float) Math.hypot(startDx, startDy);
        float currentLength = (float) Math.hypot(currentDx, currentDy);
        return currentLength / startLength;
    }

    /**
     * Example: one pointer moving from x 10 to x 40 gives 30; with two pointers, the mean of both
     * moves is used.
     */
    public float getCenterDeltaX() {
        return average(tracker.getCurrentX(), tracker.getPointerCount()) -
                average(tracker.getStartX(), tracker.getPointerCount());
    }

    public float getCenterDeltaY() {
        return average(tracker.getCurrentY(), tracker.getPointerCount()) -
                average(tracker.getStartY(), tracker.getPointerCount());
    }

    public boolean isTracking() {
        return tracker.isTracking();
    }

    /**
     * Resetting through the tracker sends no onEnd.
     */
    public void reset() {
        tracker.reset();
    }

    public void commitPositions() {
        tracker.commitPositions();
    }

    public int getChangedPointerCount() {
        return tracker.getChangedPointerCount();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return tracker.onTouchEvent(event);
    }

    @Override
    public void onMove(MultiTouchTracker tracker) {
        if (this.listener != null) {
            listener.onMove(this);
        }
    }

    @Override
    public void onBegin(MultiTouchTracker tracker) {
        if (this.listener != null) {
            listener.onBegin(this);
        }
    }

    @Override
    public void onEnd(MultiTouchTracker tracker) {
        if (listener != null) {
            listener.onEnd(this);
        }
    }
}
