// Stand-in for AToast (com.felix.atoast.library, not served): shows a short Android Toast whose
// background has the configured colour of its kind (error, info, normal, success, warning).
package com.felix.atoast.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.felix.atoast.library.config.AToastConfig;

public class AToast {

    private static Context context;
    private static AToastConfig config;

    public static void init(Context context, AToastConfig config) {
        AToast.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AToast.config = config;
    }

    public static void error(int resId) {
        error(context.getString(resId));
    }

    public static void error(CharSequence text) {
        show(text, config.errorColor);
    }

    public static void info(int resId) {
        info(context.getString(resId));
    }

    public static void info(CharSequence text) {
        show(text, config.infoColor);
    }

    public static void normal(int resId) {
        normal(context.getString(resId));
    }

    public static void normal(CharSequence text) {
        show(text, config.normalColor);
    }

    public static void success(int resId) {
        success(context.getString(resId));
    }

    public static void success(CharSequence text) {
        show(text, config.successColor);
    }

    public static void warning(int resId) {
        warning(context.getString(resId));
    }

    public static void warning(CharSequence text) {
        show(text, config.warningColor);
    }

    private static void show(CharSequence text, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
