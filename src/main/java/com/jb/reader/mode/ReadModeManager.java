package com.jb.reader.mode;

import com.jb.page.PageView;

/** Whether the page is between two states (a chapter being laid out), when the menu waits. */
public class ReadModeManager {

    private static final ReadModeManager INSTANCE = new ReadModeManager();

    public static ReadModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isAnimating() {
        PageView page = PageView.getInstance();
        return page != null && page.getCurSegment() != null && !page.isReady();
    }
}
