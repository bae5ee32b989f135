// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxHelper (not served by any registry;
// its native engine libcocos2djs can't be had). No engine runs: pause and resume have nothing to tell it.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Build;
import android.preference.PreferenceManager.OnActivityResultListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class Cocos2dxHelper {
    // red, green, blue, alpha, depth, stencil, multisampling: the engine's defaults
    private static final int[] GL_CONTEXT_ATTRS = {8, 8, 8, 8, 24, 8, 0};
    private static final Set<OnActivityResultListener> onActivityResultListeners = new LinkedHashSet<>();
    private static Activity activity;

    public interface Cocos2dxHelperListener {
        void showDialog(String title, String message);

        void runOnGLThread(Runnable runnable);
    }

    public static void init(Activity activity) {
        Cocos2dxHelper.activity = activity;
    }

    public static int[] getGLContextAttrs() {
        return GL_CONTEXT_ATTRS.clone();
    }

    public static Set<OnActivityResultListener> getOnActivityResultListeners() {
        return onActivityResultListeners;
    }

    public static boolean isAndroidEmulator() {
        return Build.FINGERPRINT.startsWith("generic");
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
