/*
 * Shows, hides and measures the soft keyboard. The static context set through setContext supplies
 * the InputMethodManager for every show or hide call, so it must be set first. Keyboard height is
 * derived as screen height minus the visible frame's top and height, and getKeyboardHeight falls
 * back to, and writes back, the value in KeyboardHeightStore.
 */
package com.dalvebex.common.utils.dimen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public final class SoftKeyboardUtils {

    private SoftKeyboardUtils() {
    }

    private static Context context;

    public static void setContext(Context context) {
        SoftKeyboardUtils.context = context;
    }

    public static void showKeyboard(final View view) {
        view.requestFocus();
        // Focus is requested at once, but the input method call is posted to the view's queue so
        // it runs on the UI thread after the current pass.
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        });
    }

    public static void toggleKeyboard(final View view) {
        view.setFocusable(true);
        view.requestFocus();
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the current keyboard state rather than forcing it open, so
            // calling this while the keyboard shows hides it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    /**
     * Uses the top of the window's visible display frame, unlike the resource lookup in
     * DisplayUtils.getStatusBarHeight.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * make sure some view is focus
     */
    public static void hideKeyboardForActivity(Activity activity) {

        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Does nothing unless the input method is accepting text and the activity's window has a
        // focused view, whose window token is needed to hide.
        if (imm.isAcceptingText()) {
            if (activity != null
                    && activity.getWindow() != null
                    && activity.getWindow().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public static boolean isKeyboardShowing(Activity activity) {
        if (activity == null) return false;

        int screenHeight = getScreenHeight(activity);
        int statusBarHeight = getStatusBarHeight(activity);
        int visibleFrameHeight = getVisibleFrameHeight(activity);
        // Example: screen 2220, frame top 66 and visible height 1300 give 2220 - 66 - 1300 = 854;
        // any nonzero difference counts as showing.
        int keyboardHeight = screenHeight - statusBarHeight - visibleFrameHeight;

        return keyboardHeight != 0;
    }

    public static void saveKeyboardHeight(Activity activity) {
        if (activity == null) return;
        int screenHeight = getScreenHeight(activity);
        int statusBarHeight = getStatusBarHeight(activity);
        int visibleFrameHeight = getVisibleFrameHeight(activity);
        int keyboardHeight = screenHeight - statusBarHeight - visibleFrameHeight;
        KeyboardHeightStore.saveKeyboardHeight(keyboardHeight);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Uses getMetrics rather than getRealMetrics, so the reported height may exclude system
        // decoration areas.
        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static void showKeyboardAdjustResize(Activity activity, View view) {
        // Sets the window to resize for the keyboard, then asks for the keyboard directly without
        // posting, unlike showKeyboard.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void hideKeyboardAdjustPan(Activity activity, View view) {
        // Switches to pan mode before hiding, so later keyboards pan the window instead of
        // resizing it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getKeyboardHeight(Activity activity) {
        int screenHeight = getScreenHeight(activity);
        int statusBarHeight = getStatusBarHeight(activity);
        int visibleFrameHeight = getVisibleFrameHeight(activity);
        int keyboardHeight = screenHeight - statusBarHeight - visibleFrameHeight;
        // A zero measurement, meaning the keyboard is not up, is replaced by the stored height;
        // the value is saved either way, so a fresh measurement overwrites the store.
        if (keyboardHeight == 0) {
            keyboardHeight = KeyboardHeightStore.getKeyboardHeight();
        }
        KeyboardHeightStore.saveKeyboardHeight(keyboardHeight);
        return keyboardHeight;
    }

    public static int getVisibleFrameHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }
}
