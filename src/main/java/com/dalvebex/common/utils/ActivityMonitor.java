package com.dalvebex.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities (created, started) through the Application's lifecycle callbacks:
 * which are open, which is on top, and whether the app is in the background. It starts following
 * on the first call that passes a Context, which the app makes at start.
 */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Told when the app's last visible activity stops, and when one starts again.
     */
    public interface ForegroundListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static final ActivityMonitor INSTANCE = new ActivityMonitor();

    /** Open activities, the top one last. */
    private final List<Activity> activities = new ArrayList<>();
    private final List<ForegroundListener> listeners = new ArrayList<>();
    private boolean registered;
    private int startedCount;

    private ActivityMonitor() {
    }

    public static ActivityMonitor getInstance(Context context) {
        INSTANCE.register(context);
        return INSTANCE;
    }

    public static ActivityMonitor from(Context context) {
        return getInstance(context);
    }

    public static ActivityMonitor with(Context context) {
        return getInstance(context);
    }

    public static ActivityMonitor getInstance() {
        return INSTANCE;
    }

    public static ActivityMonitor getMainInstance() {
        return INSTANCE;
    }

    public static ActivityMonitor get(Context context) {
        return getInstance(context);
    }

    private synchronized void register(Context context) {
        if (registered || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    public synchronized void addListener(ForegroundListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isActivityOnTop(Class<? extends Activity> activityClass) {
        return !activities.isEmpty() && activities.get(activities.size() - 1).getClass() == activityClass;
    }

    public boolean isOnTop(Class<? extends Activity> activityClass) {
        return isActivityOnTop(activityClass);
    }

    public boolean isTopActivity(Class<? extends Activity> activityClass) {
        return isActivityOnTop(activityClass);
    }

    public synchronized boolean isActivityOpen(Class<? extends Activity> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    public boolean hasActivity(Class<? extends Activity> activityClass) {
        return isActivityOpen(activityClass);
    }

    /**
     * True while any activity of the app is open.
     */
    public synchronized boolean hasTopPage() {
        return !activities.isEmpty();
    }

    public boolean isRunning(Class<? extends Activity> activityClass) {
        return isActivityOpen(activityClass);
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    public boolean isBackground() {
        return !isForeground();
    }

    public boolean isInBackground() {
        return isBackground();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        List<ForegroundListener> toTell;
        synchronized (this) {
            startedCount++;
            toTell = startedCount == 1 ? new ArrayList<>(listeners) : null;
        }
        if (toTell != null) {
            for (ForegroundListener listener : toTell) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // The resumed activity is the top one.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        List<ForegroundListener> toTell;
        synchronized (this) {
            startedCount = Math.max(0, startedCount - 1);
            toTell = startedCount == 0 ? new ArrayList<>(listeners) : null;
        }
        if (toTell != null) {
            for (ForegroundListener listener : toTell) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
