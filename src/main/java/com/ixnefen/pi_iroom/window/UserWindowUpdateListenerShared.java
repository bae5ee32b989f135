package com.ixnefen.pi_iroom.window;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Platform-neutral callbacks for a window being added, moved or removed; a move passes the window
 * as it was before and after the change.
 */
public interface UserWindowUpdateListenerShared {
    @ObjectiveCName("onWindowAdded:")
    void onWindowAdded(UserWindow window);

    @ObjectiveCName("onWindowMoved:After:")
    void onWindowMoved(UserWindow windowBefore, UserWindow windowAfter);

    @ObjectiveCName("onWindowRemoved:")
    void onWindowRemoved(UserWindow window);
}
