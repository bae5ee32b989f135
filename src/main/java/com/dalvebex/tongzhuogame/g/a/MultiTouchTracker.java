/*
 * Follows up to two touch pointers from a stream of MotionEvents. For each of two slots it keeps a
 * pointer id, the position where the current gesture segment started, and the latest position.
 * onTouchEvent drives it: whenever a pointer goes down or up, it ends the current segment,
 * re-captures the remaining pointers into slots 0 and 1, and begins a new segment if any remain.
 * Move events update the current positions and report onMove. The tracking flag makes onBegin and
 * onEnd alternate, and commitPositions lets a caller move the start positions up to the current
 * ones mid-gesture.
 */
package com.dalvebex.tongzhuogame.g.a;

import android.view.MotionEvent;

public class MultiTouchTracker {

    public interface TouchTrackerListener {

        void onMove(MultiTouchTracker tracker);

        void onBegin(MultiTouchTracker tracker);

        void onEnd(MultiTouchTracker tracker);
    }

    /**
     * Only the first two valid pointers of an event are followed; further fingers are ignored.
     */
    private static final int MAX_POINTERS = 2;

    private final int[] pointerIds = new int[MAX_POINTERS];

    private final float[] startX = new float[MAX_POINTERS];

    private final float[] startY = new float[MAX_POINTERS];

    private final float[] currentX = new float[MAX_POINTERS];

    private final float[] currentY = new float[MAX_POINTERS];

    private boolean tracking;

    /**
     * Number of filled slots after the last capture, from 0 to MAX_POINTERS.
     */
    private int pointerCount;

    /**
     * Pointers still down after the last down, up or cancel event, counted over all pointers and
     * not capped at two.
     */
    private int changedPointerCount;

    private TouchTrackerListener listener = null;

    public MultiTouchTracker() {
        reset();
    }

    /**
     * On an up event the lifting pointer is still in getPointerCount, so it is subtracted; for
     * example, three fingers with one lifting gives 2.
     */
    private static int countActivePointers(MotionEvent event) {
        int count = event.getPointerCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                return count - 1;

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            default:
                return count;
        }
    }

    /**
     * Finds each slot's id in this event; a slot whose pointer is not found keeps its old
     * position.
     */
    private void updateCurrentPositions(MotionEvent event) {
        for (int i = 0; i < pointerIds.length; i++) {
            int pointerIndex = event.findPointerIndex(pointerIds[i]);
            if (pointerIndex != -1) {
                currentX[i] = event.getX(pointerIndex);
                currentY[i] = event.getY(pointerIndex);
            }
        }
    }

    /**
     * Refills the slots in order, skipping the pointer being lifted on an up event. Empty slots
     * get id -1 but keep stale positions, so readers must stop at pointerCount.
     */
    private void capturePointers(MotionEvent event) {
        pointerCount = 0;
        for (int i = 0; i < pointerIds.length; i++) {
            int pointerIndex = getValidPointerIndex(event, i);
            if (pointerIndex == -1) {
                pointerIds[i] = -1;
            } else {
                pointerIds[i] = event.getPointerId(pointerIndex);
                currentX[i] = startX[i] = event.getX(pointerIndex);
                currentY[i] = startY[i] = event.getY(pointerIndex);
                pointerCount++;
            }
        }
    }


    /**
     * Maps a slot to a pointer index, stepping past the pointer being lifted. Example: with three
     * pointers and ACTION_POINTER_UP at index 0, slot 0 maps to 1 and slot 1 maps to 2. With two
     * pointers and the lift at index 1, slot 1 maps to 2, which is not below the count, so it gets
     * -1.
     */
    private int getValidPointerIndex(MotionEvent event, int desiredPointerIndex) {
        int count = event.getPointerCount();
        int action = event.getActionMasked();
        int removedPointerIndex = event.getActionIndex();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
                && (desiredPointerIndex >= removedPointerIndex)) {
            desiredPointerIndex++;
        }
        return desiredPointerIndex >= count ? -1 : desiredPointerIndex;
    }


    public static MultiTouchTracker create() {
        return new MultiTouchTracker();
    }

    /**
     * Fires only on a change from not tracking to tracking, so repeated calls send one onBegin.
     */
    private void notifyBegin() {
        if (!tracking) {
            if (listener != null) {
                listener.onBegin(this);
            }
            tracking = true;
        }
    }

    private void notifyEnd() {
        if (tracking) {
            // Cleared before the listener runs, so isTracking reads false inside onEnd.
            tracking = false;
            if (listener != null) {
                listener.onEnd(this);
            }
        }
    }

    public void setListener(TouchTrackerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live field array, which later events overwrite.
     */
    public float[] getStartX() {
        return startX;
    }

    public float[] getStartY() {
        return startY;
    }


    public boolean isTracking() {
        return tracking;
    }


    /**
     * Clears ids and counts but leaves positions; with pointerCount at 0, later move events
     * neither begin nor report.
     */
    public void reset() {
        tracking = false;
        pointerCount = 0;

        for (int i = 0; i < pointerIds.length; i++) {
            pointerIds[i] = -1;
        }
    }

    /**
     * Re-bases the gesture on the present positions: onEnd is sent, current positions become start
     * positions, then onBegin is sent, so deltas measured from the start restart at zero. Does
     * nothing when not tracking.
     */
    public void commitPositions() {
        if (!tracking) {
            return;
        }
        notifyEnd();
        for (int i = 0; i < MAX_POINTERS; i++) {
            startX[i] = currentX[i];
            startY[i] = currentY[i];
        }
        notifyBegin();
    }


    public float[] getCurrentY() {
        return currentY;
    }

    public int getChangedPointerCount() {
        return changedPointerCount;
    }


    /**
     * Hook for subclasses to block a segment from starting; while it returns false, moves still
     * update positions but send no callbacks.
     */
    protected boolean canStartGesture() {
        return true;
    }

    /**
     * Always returns true, consuming every event.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                changedPointerCount = countActivePointers(event);
                // The segment ends before the re-capture, so listeners read the old segment's
                // positions in onEnd.
                notifyEnd();
                capturePointers(event);
                if (pointerCount > 0 && canStartGesture()) {
                    notifyBegin();
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                changedPointerCount = countActivePointers(event);
                notifyEnd();
                capturePointers(event);
                if (pointerCount > 0 && canStartGesture()) {
                    notifyBegin();
                }
                break;
            }

            // Cancel ends the segment and forgets every pointer.
            case MotionEvent.ACTION_CANCEL: {
                changedPointerCount = 0;
                notifyEnd();
                reset();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                updateCurrentPositions(event);
                // A move can begin tracking here when canStartGesture refused at the last down or
                // up.
                if (!tracking && pointerCount > 0) {
                    if (canStartGesture()) {
                        notifyBegin();
                    }
                }
                if (tracking && listener != null) {
                    listener.onMove(this);
                }
                break;
            }
            default:
        }
        return true;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public float[] getCurrentX() {
        return currentX;
    }
}
