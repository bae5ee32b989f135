package com.dalvebex.common.utils.view;

import android.app.Activity;
import android.view.View;

import com.dalvebex.common.utils.statusbar.StatusBarUtils;

public final class ToolbarHelper {

    private ToolbarHelper() {
    }

    /**
     * Makes room above the title bar for the status bar the content is drawn under.
     */
    public static void setup(Activity activity, View titleBar) {
        StatusBarUtils.fitTitleBar(activity, titleBar);
    }
}
