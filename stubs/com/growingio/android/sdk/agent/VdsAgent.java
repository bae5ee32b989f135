// Stand-in for GrowingIO's com.growingio.android.sdk.agent.VdsAgent (not served by any registry).
// The hooks its build plugin put after clicks, toasts, dialogs and page loads are accepted and
// nothing is recorded or sent.
package com.growingio.android.sdk.agent;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.PopupWindow;
import android.widget.Toast;

public class VdsAgent {
    /** No agent runs, so no class is one it tracks. */
    public static boolean isRightClass(String className, String methodName, String methodDesc, String ownerClass) {
        return false;
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void setWebChromeClient(Object webView, WebChromeClient client) {
    }

    public static void showDialogFragment(android.app.DialogFragment fragment, android.app.FragmentManager manager, String tag) {
    }

    public static void showDialogFragment(android.support.v4.app.DialogFragment fragment,
                                          android.support.v4.app.FragmentManager manager, String tag) {
    }
}
