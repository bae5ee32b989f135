/*
 * Small view helpers: a one-shot global layout callback, applying the theme's selectable item
 * background to several views, and a preset popup window built around a content view.
 */
package com.dalvebex.common.utils.dimen;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.daasuu.bl.R;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Runs the runnable once, at the next global layout of the view's tree; the listener removes
     * itself first so later layouts do not run it again.
     */
    public static void runOnGlobalLayout(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Below Jelly Bean only the older removeGlobalOnLayoutListener name
                        // exists, so the call is chosen by SDK level.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        runnable.run();
                    }
                }
        );
    }

    public static void setSelectableBackground(@NonNull View... views) {
        // The theme comes from the first view's context, so at least one view is required; an
        // empty array throws ArrayIndexOutOfBoundsException.
        TypedArray typedArray = views[0].getContext()
                .getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        for (View view : views) {
            view.setBackground(typedArray.getDrawable(0));
        }
        // Recycled only after the loop because every iteration reads the drawable from it.
        typedArray.recycle();
    }

    public static PopupWindow createPopupWindow(@NonNull Context context, @NonNull View view) {
        // The popup wraps its content size, accepts touches outside its bounds, uses the platform
        // dialog animation, and loads popup_window_transparent with the call suited to the SDK
        // level.
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? context.getDrawable(R.drawable.popup_window_transparent)
                : context.getResources().getDrawable(R.drawable.popup_window_transparent));
        return popupWindow;
    }

}
