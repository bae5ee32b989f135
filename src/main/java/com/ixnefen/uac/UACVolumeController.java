/*
 * Holds a volume level from 0 to 10 that starts at 5, and sends every change to native code
 * through adjustVolume(int); volume-key events arriving through dispatchKeyEvent step the level by
 * one.
 */
package com.ixnefen.uac;

import android.view.KeyEvent;

import com.ixnefen.libaec.Logging;

public class UACVolumeController {

    private static final String TAG = "UACVolumeController";
    public static final int START_VOLUME = 5;

    public static final int MAX_VOLUME = 10;

    private int mVolume = START_VOLUME;

    public static native void adjustVolume(int volume);

    public UACVolumeController() {
        // Sends the starting level straight away, so the native side matches mVolume from the
        // start.
        adjustVolume(mVolume);
        Logging.d(TAG, "new UACVolumeController current volume " + mVolume);
    }

    private void adjustVolume(boolean increase) {
        mVolume += increase ? 1 : -1;
        // Clamps to 0..MAX_VOLUME: at 10, pressing up gives 11, which is cut back to 10; at 0,
        // pressing down gives -1, which becomes 0; native code is called even when nothing
        // changed.
        mVolume = Math.max(0, mVolume);
        mVolume = Math.min(mVolume, MAX_VOLUME);
        Logging.d(TAG, "adjustVolume " + (increase ? "up" : "down") + ", current volume " + mVolume);
        adjustVolume(mVolume);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Both volume keys are consumed on press and release, but only ACTION_DOWN changes
                // the level, including repeated downs while a key is held; other keys return
                // false.
                consumed = true;
                if (action == KeyEvent.ACTION_DOWN) {
                    adjustVolume(false);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                consumed = true;
                if (action == KeyEvent.ACTION_DOWN) {
                    adjustVolume(true);
                }
                break;
        }
        return consumed;
    }

    public int getVolume() {
        return mVolume;
    }
}
