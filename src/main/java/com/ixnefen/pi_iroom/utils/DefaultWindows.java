package com.ixnefen.pi_iroom.utils;

import com.ixnefen.pi_iroom.window.UserWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The windows a layout starts with when the caller names none: one window filling the room's
 * layout, under any window added later.
 */
public final class DefaultWindows {
    private DefaultWindows() {
    }

    public static List<UserWindow> create() {
        List<UserWindow> windows = new ArrayList<>();
        windows.add(new UserWindow(0, 0, UserWindow.MATCH_PARENT, UserWindow.MATCH_PARENT, 0));
        return windows;
    }
}
