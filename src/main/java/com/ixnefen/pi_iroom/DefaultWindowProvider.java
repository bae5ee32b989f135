package com.ixnefen.pi_iroom;

import com.ixnefen.pi_iroom.api.IWindowProvider;
import com.ixnefen.pi_iroom.window.UserWindow;

/**
 * Windows beyond the caller's: small tiles stacked down the right side of the layout, above the
 * fullscreen window.
 */
public class DefaultWindowProvider implements IWindowProvider {
    private static final int TILE_WIDTH = 240;
    private static final int TILE_HEIGHT = 320;
    private static final int TILE_MARGIN = 16;

    @Override
    public UserWindow createWindow(int index) {
        int row = Math.max(index - 1, 0);
        return new UserWindow(TILE_MARGIN + row * (TILE_HEIGHT + TILE_MARGIN), TILE_MARGIN,
                TILE_WIDTH, TILE_HEIGHT, index);
    }

    @Override
    public boolean isFullscreen(UserWindow window) {
        return window.getWidth() == UserWindow.MATCH_PARENT && window.getHeight() == UserWindow.MATCH_PARENT;
    }
}
