package com.dalvebex.common.utils;

import android.app.Activity;
import android.content.Context;

/**
 * The activities the app has open, as ActivityMonitor follows them.
 */
public final class ActivityTracker {

    private final ActivityMonitor monitor;

    private ActivityTracker(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    public static ActivityTracker from(Context context) {
        return new ActivityTracker(ActivityMonitor.getInstance(context));
    }

    public static ActivityTracker instance() {
        return new ActivityTracker(ActivityMonitor.getInstance());
    }

    public boolean isRunning(Class<? extends Activity> activityClass) {
        return monitor.isActivityOpen(activityClass);
    }

    public boolean isBackground() {
        return monitor.isBackground();
    }
}
