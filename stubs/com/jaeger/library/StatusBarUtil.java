// Stand-in for StatusBarUtil (com.jaeger.statusbarutil:library, not served): status bar colour
// and transparency through the Window flags of API 21+.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    private static final int DEFAULT_ALPHA = 112;

    private StatusBarUtil() {
    }

    /** Content is drawn under a fully transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Content is drawn under a half-transparent black status bar. */
    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
        activity.getWindow().setStatusBarColor(Color.argb(DEFAULT_ALPHA, 0, 0, 0));
    }

    /** A solid status bar of the colour, content below it. */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
