package com.ixnefen.pi_iroom.api;

import com.ixnefen.pi_iroom.window.UserWindow;

/**
 * Gives the windows a room layout adds when the caller's windows are all taken, and tells which
 * window shows its user fullscreen.
 */
public interface IWindowProvider {
    /**
     * @param index position of the window in the layout, counting the caller's windows
     */
    UserWindow createWindow(int index);

    boolean isFullscreen(UserWindow window);
}
