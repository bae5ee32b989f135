/*
 * Measures the soft keyboard from the window's visible frame and derives the heights a bottom
 * panel should use. The measured height drives the visibility and size checks.
 * getSavedKeyboardHeight stores the last positive height in preferences, so a height is still
 * known when no keyboard is open.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.keyboard;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;

public final class KeyboardUtils {

    private static final String TAG = KeyboardUtils.class.getSimpleName();

    private KeyboardUtils() {
    }

    /**
     * Besides the floor for saved heights, this is the bound for a small keyboard, the base of
     * getPanelHeight and the default when nothing is stored.
     */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 279; // minimum keyboard height in dp

    /**
     * navigation bar height: real display height minus usable display height
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int getNavigationBarHeight(Context context) {
        //获取屏幕高度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int sceenHeight = dm.heightPixels;

        //获取真实屏幕高度
        DisplayMetrics foneDm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(foneDm);
        int realHeight = foneDm.heightPixels;
        // Zero when the two heights match, i.e. no navigation bar takes space. For example, real
        // 2340 and usable 2208 give 132.
        int usableHeight = realHeight > sceenHeight ? realHeight - sceenHeight : 0;
        return usableHeight;
    }

    public static int getPanelHeight(final Activity activity) {
        // The extra height the panel has over the keyboard. It is negative for keyboards at or
        // above the floor; ChatInputHelper uses it only after isKeyboardSmall is true.
        return DisplayUtils.dp2px(MIN_KEYBOARD_HEIGHT_DP) - getKeyboardHeight(activity);
    }

    public static int getSavedKeyboardHeight(final Activity activity) {
        int keyboardHeight = getKeyboardHeight(activity);
        // A positive measurement is raised to the floor and stored. A zero measurement, meaning no
        // keyboard, falls back to the stored value or the floor. A negative one is returned
        // unchanged and not stored.
        if (keyboardHeight > 0) {
            if (keyboardHeight < DisplayUtils.dp2px(MIN_KEYBOARD_HEIGHT_DP)) {
                keyboardHeight = DisplayUtils.dp2px(MIN_KEYBOARD_HEIGHT_DP);
            }
            PreferenceUtils.putInt("KEY_PREF_SOFT_KEYBOARD_HEIGHT", keyboardHeight);
        }
        if (keyboardHeight == 0) {
            keyboardHeight = PreferenceUtils.getInt("KEY_PREF_SOFT_KEYBOARD_HEIGHT", DisplayUtils.dp2px(MIN_KEYBOARD_HEIGHT_DP));
        }
        return keyboardHeight;
    }

    /**
     * decide a screen is long screen or not
     */
    public static boolean isLongScreen(Activity activity) {
        // The float casts avoid integer division. A 2340 x 1080 root gives about 2.17, which is
        // above 16/9, about 1.78.
        return (float) activity.getWindow().getDecorView().getRootView().getHeight() / activity.getWindow().getDecorView().getRootView().getWidth() > (float) 16 / 9;
    }

    public static boolean isKeyboardVisible(Activity activity) {
        // Any nonzero height counts as visible, including negative values.
        return getKeyboardHeight(activity) != 0;
    }

    public static boolean isKeyboardSmall(Activity activity) {
        return getKeyboardHeight(activity) != 0 && getKeyboardHeight(activity) < DisplayUtils.dp2px(MIN_KEYBOARD_HEIGHT_DP);
    }


    public static int getKeyboardHeight(Activity activity) {
        Rect r = new Rect();

        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);


        // The space below the visible frame, which holds the keyboard and, when present, the
        // navigation bar.
        int keyboardHeight = activity.getWindow().getDecorView().getRootView().getHeight() - (r.bottom);
        // On Lollipop and later, non-long screens have the navigation bar subtracted; long screens
        // keep it in the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isLongScreen(activity)) {
            keyboardHeight = keyboardHeight - getNavigationBarHeight(activity);
        }
        if (keyboardHeight < 0) {
            Log.e(TAG, "excuse me，键盘高度小于0？");
        }
        // A negative height is logged but still returned, so isKeyboardVisible treats it as a
        // visible keyboard.
        return keyboardHeight;
    }
}
