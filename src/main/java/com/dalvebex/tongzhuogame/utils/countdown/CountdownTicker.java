package com.dalvebex.tongzhuogame.utils.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One shared one-second ticker on the main thread. Each listener is told, on every tick, the
 * whole seconds passed since it was added; the ticker runs only while it has listeners.
 */
public class CountdownTicker {

    private static final long TICK_MS = 1000;

    private static CountdownTicker instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<CountdownListener, Long> listeners = new LinkedHashMap<>();
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            // A copy, since listeners remove themselves from inside onTick.
            for (Map.Entry<CountdownListener, Long> e : new ArrayList<>(listeners.entrySet())) {
                if (listeners.containsKey(e.getKey())) {
                    e.getKey().onTick((now - e.getValue()) / TICK_MS);
                }
            }
            if (listeners.isEmpty()) {
                running = false;
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public static synchronized CountdownTicker getInstance() {
        if (instance == null) {
            instance = new CountdownTicker();
        }
        return instance;
    }

    public void addListener(CountdownListener listener) {
        listeners.put(listener, SystemClock.elapsedRealtime());
        if (!running) {
            running = true;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void removeListener(CountdownListener listener) {
        listeners.remove(listener);
    }

    public void register(CountdownListener listener) {
        addListener(listener);
    }

    public void unregister(CountdownListener listener) {
        removeListener(listener);
    }

    /**
     * Drops every listener and stops ticking.
     */
    public void reset() {
        listeners.clear();
        handler.removeCallbacks(tick);
        running = false;
    }
}
