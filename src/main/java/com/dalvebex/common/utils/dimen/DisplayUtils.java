/*
 * Converts between dp, sp and pixels, reads screen, status bar, navigation bar and action bar
 * sizes, and answers a few system-state questions such as whether the app's task is on top or the
 * screen is on. Most dp and screen-size methods read the static appContext, so setContext must run
 * before any of them, including getStatusBarHeight, whose fallback goes through dpToPx. The
 * navigation-bar path runs getNavigationBarHeight, then hasNavigationBar, then a reflective query
 * of the window manager. getScreencastWidth combines that height with the real display size and
 * the top inset to derive a width. Text ellipsizing and view snapshots use only the objects passed
 * in.
 */
package com.dalvebex.common.utils.dimen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.PowerManager;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvebex.common.utils.system.DeviceUtil;
import com.dalvebex.common.utils.system.ProcessUtils;

import java.lang.reflect.Method;
import java.util.List;

import timber.log.Timber;

public final class DisplayUtils {
    /**
     * Fallback status bar height in dp, used only when the platform dimen resource cannot be
     * found.
     */
    public static final int DEFAULT_STATUS_BAR_DP = 25; // 25dp

    private DisplayUtils() {
    }

    /**
     * Shared application context set through setContext; while it is null, every method that reads
     * it throws NullPointerException.
     */
    protected static Context appContext;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: with density 2.75, 10dp gives
     * 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dpToPx(int dp) {
        float density = appContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }

    public static int dpToPx(float dp) {
        float density = appContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }

    /**
     * dp2px, dp, dpToPxFloat and module all delegate to dpToPx(float), so each rounds to an int
     * the same way.
     */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxFloat(float dp) {
        return dpToPx(dp);
    }

    public static int module(float dp) {
        return dpToPx(dp);
    }

    /**
     * Unrounded, for animations.
     */
    public static float dp2pxFloat(float dp) {
        // No 0.5 offset or truncation is applied, so 1.5dp at density 3 stays 4.5.
        return dp * appContext.getResources().getDisplayMetrics().density;
    }

    public static float dpFloat(float dp) {
        return dp2pxFloat(dp);
    }

    public static int getOrientation(){
        return appContext.getResources().getConfiguration().orientation;
    }

    public static float spToPx(int sp) {
        // Goes through TypedValue, so the result also scales with the user's font size setting and
        // is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, appContext.getResources().getDisplayMetrics());
    }

    public static int pxToDp(int px) {
        // Inverse of dpToPx with the same add-0.5-and-truncate rounding: 100px at density 3 gives
        // 33.33 + 0.5, so 33.
        float density = appContext.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5);
    }

    public static int getScreenHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Get top inset, height of status bar generally.
     */
    public static int getTopInset(Context context) {
        // Status bar height when ProcessUtils.isForeground reports true, otherwise 0.
        return ProcessUtils.isForeground(context) ? getStatusBarHeight(context) : 0;
    }

    /**
     * Width over height, with the status bar taken off the height first: 1080 wide, 2340 high and
     * a 66px status bar give 1080 / 2274, about 0.475.
     */
    private static float getScreenRatio(Context context) {
        int screenWidth = getScreenWidth(context);
        int screenHeight = getDeviceHeight(context) - getStatusBarHeight(context); // exclude status bar
        return (screenWidth * 1.0f) / screenHeight;
    }

    /**
     * Asks the window manager service, reached through reflection on WindowManagerGlobal, whether
     * a navigation bar exists; any exception along the way is printed and the result stays false.
     */
    public static boolean hasNavigationBarSystem() {
        boolean exist = false;
        try {
            Class serviceManagerClass = Class.forName("android.view.WindowManagerGlobal");
            Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getWindowManagerService");
            getServiceMethod.setAccessible(true);
            Object wm = getServiceMethod.invoke(null);
            Method getPhoneWindowManager = wm.getClass().getDeclaredMethod("hasNavigationBar");
            getPhoneWindowManager.setAccessible(true);
            exist = (boolean) getPhoneWindowManager.invoke(wm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return exist;
    }

    public static int getDeviceWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * screenWidth and getScreenWidth() delegate to getDeviceWidth and screenHeight to
     * getScreenHeight, all reading appContext; the overloads taking a Context read that context's
     * resources instead.
     */
    public static int screenWidth() {
        return getDeviceWidth();
    }

    public static int getScreenWidth() {
        return getDeviceWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks only at the first running task and matches by suffix, so className matches any top
     * activity name that ends with it; an empty task list gives false.
     */
    public static boolean isTopActivity(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        if (runningTaskInfo.size() > 0) {
            Timber.d("getClassName: " + runningTaskInfo.get(0).topActivity.getClassName(), new Object[0]);
            if (runningTaskInfo.get(0).topActivity.getClassName().endsWith(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels; a theme that does not resolve it
     * yields 0.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return TypedValue.complexToDimensionPixelSize(tv.data, dm);
        }
        return 0;
    }

    public static int getCenteredOffset(Activity activity) {
        int delta = 2;
        // Half of the height left after removing action bar and status bar, using integer
        // division: 2340 - 147 - 66 = 2127, so 1063.
        return (getDeviceHeight(activity) - getActionBarHeight(activity) - DisplayUtils.getStatusBarHeight(activity)) / delta;
    }

    public static String ellipsizeText(TextView textView, String content, int maxEms, String end) {

        TextPaint textPaint = textView.getPaint();
        DisplayMetrics metrics = textView.getResources().getDisplayMetrics();
        return ellipsizePaintText(textPaint, metrics, content, maxEms, end);
    }

    public static String ellipsizePaintText(Paint textPaint, DisplayMetrics metrics, String content, int maxEms, String end) {

        // The measured width is converted to dp and compared with maxEms, so the limit is a width
        // in dp rather than a character count; text that fits is returned unchanged.
        float density = metrics.density;
        float textWidth = textPaint.measureText(content);
        int textWidthInt = (int) (textWidth / density + 0.5f);
        if (textWidthInt <= maxEms) {
            return content;
        }

        // The first cut scales the length by the allowed share of width: 30 characters measuring
        // 150dp against a 100dp limit keep 30 * 100 / 150 = 20 characters, and the loop then drops
        // one character at a time until the measurement fits.
        double roughEms = (double) content.length() * maxEms / textWidthInt;
        String trimmedContent = content.substring(0, (int) roughEms);
        float remainingTextWidth = textPaint.measureText(trimmedContent);

        while ((int) (remainingTextWidth / density + 0.5f) > maxEms) {
            trimmedContent = trimmedContent.substring(0, trimmedContent.length() - 1);
            remainingTextWidth = textPaint.measureText(trimmedContent);
        }

        // The end suffix is appended after trimming and is not counted against the limit.
        return trimmedContent + end;
    }

    public static int resizeByHeight(int targetHeight, Context context) {
        // resize width according to height and screen ratio
        if (targetHeight > 0) {
            float screenRatio = getScreenRatio(context);
            return (int) (targetHeight * screenRatio);
        } else {
            throw new IllegalArgumentException("resizeByHeight, height must be positive");
        }
    }

    @SuppressLint("NewApi")
    public static int getScreencastWidth(Context context, int targetHeight) {
        int navigationBarHeight = getNavigationBarHeight(context);
        DisplayMetrics p = new DisplayMetrics();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        // getRealMetrics covers the whole display including system decoration areas, which is why
        // the navigation bar and top inset are subtracted next.
        d.getRealMetrics(p);

        int screenWidth = p.widthPixels;
        int realScreenHeight = p.heightPixels - navigationBarHeight - getTopInset(context);

        // Multiplying before dividing keeps integer division from losing the fraction early: 720 *
        // 1080 / 2340 = 332.
        int targetWidth = targetHeight * screenWidth / realScreenHeight;

        // get a width that divided by 16
        if (targetWidth % 16 != 0) {
            int floor = targetWidth / 16 * 16;
            int ceil = floor + 16;
            targetWidth = (navigationBarHeight != 0 || (targetWidth - floor) >= (ceil - targetWidth))
                    ? ceil : floor;
        }

        Timber.d("Screencast getScreencastWidth " + p.widthPixels + "x" + p.heightPixels + " => " +
                screenWidth + "x" + realScreenHeight + " => " + targetHeight + "x" + targetWidth, new Object[0]);

        return targetWidth;
    }

    public static int getStatusBarHeight(Context context) {

        // Starts from 25dp converted through appContext, then replaces it with the platform
        // status_bar_height dimen when the lookup returns an id.
        int result = dpToPx(DEFAULT_STATUS_BAR_DP);

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Returns the platform navigation_bar_height dimen only when hasNavigationBar is true and the
     * resource exists, else 0.
     */
    public static int getNavigationBarHeight(Context context) {
        if (DisplayUtils.hasNavigationBar(context)) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }

        return 0;
    }

    public static boolean hasNavigationBar(Context context) {
        // On devices where DeviceUtil.canHideNavigationBar is true, a bar that DeviceUtil reports
        // as hidden counts as absent.
        if (DeviceUtil.canHideNavigationBar()) {
            return hasNavigationBarSystem() && !DeviceUtil.isNavigationBarHidden(context);
        } else {
            return hasNavigationBarSystem();
        }
    }

    /**
     * Compares the package of the top activity in the first running task with this app's package;
     * an empty task list gives false.
     */
    public static boolean isAppInForeground(Context context) {
        String pkgName = context.getPackageName();
        @SuppressWarnings("deprecation")
        ActivityManager manager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            return pkgName.equals(topActivity.getPackageName());
        }

        return false;
    }

    public static boolean isScreenOn(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn();
    }

    public static void setContext(Context context) {
        DisplayUtils.appContext = context;
    }

    public static Bitmap takeScreenshot(View v) {
        // Draws the view into a new ARGB_8888 bitmap of its current size; an unmeasured view has
        // zero width or height, which Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting the canvas by the negative scroll offsets puts the scrolled-to content at the
        // bitmap's origin.
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(canvas);
        return bitmap;
    }
}
