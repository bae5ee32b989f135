package com.dalvebex.tongzhuogame.utils.location;

/**
 * Posted by {@link LocationProvider} when a location request has ended, telling whether it got a
 * position.
 */
public class UploadLocationEvent {

    private final boolean success;

    public UploadLocationEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
