package com.jb.autoread;

import android.content.Context;
import android.content.SharedPreferences;

import jb.activity.mbook.NorroBexApplicationLike;

/**
 * Auto reading: seconds between page turns (2 to 60), whether its tip shows and where; kept in
 * the "mbook_autoread" preferences.
 */
public class AutoReadManager {

    public enum Mode {NATURE, SCROLL}

    private static AutoReadManager instance;

    public Mode mode = Mode.NATURE;

    public static synchronized AutoReadManager getInstance() {
        if (instance == null) {
            instance = new AutoReadManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return NorroBexApplicationLike.getAppContext().getSharedPreferences("mbook_autoread", Context.MODE_PRIVATE);
    }

    public int getInterval() {
        return prefs().getInt("interval", 10);
    }

    /** Faster: a shorter interval. */
    public void increaseSpeed() {
        prefs().edit().putInt("interval", Math.max(getInterval() - 1, 2)).apply();
    }

    public void decreaseSpeed() {
        prefs().edit().putInt("interval", Math.min(getInterval() + 1, 60)).apply();
    }

    public boolean isTipEnabled() {
        return prefs().getBoolean("tip", true);
    }

    public void toggleTip() {
        prefs().edit().putBoolean("tip", !isTipEnabled()).apply();
    }

    public AutoReadBar.Position getPosition() {
        return AutoReadBar.Position.valueOf(prefs().getString("position", AutoReadBar.Position.bottom_center.name()));
    }

    public void setPosition(AutoReadBar.Position position) {
        prefs().edit().putString("position", position.name()).apply();
    }
}
