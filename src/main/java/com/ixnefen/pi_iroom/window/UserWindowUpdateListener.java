/*
 * Android listener that adds click and long-press callbacks, carrying the window view and uid, to
 * the shared window events.
 */
package com.ixnefen.pi_iroom.window;

import android.view.View;

public interface UserWindowUpdateListener extends UserWindowUpdateListenerShared {
    void onWindowClick(View window, String uid);
    void onWindowLongPress(View window, String uid);
}
