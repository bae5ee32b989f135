// Stand-in for LoadToast (net.steamcrafted:load-toast, not served): a pill with a spinner and a
// message shown at the top of the activity's window; success()/error() show a tick or a cross,
// then it fades away.
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadToast {

    private static final long OUTCOME_SHOWN_MS = 600;

    private final Context context;
    private final LinearLayout view;
    private final ProgressBar spinner;
    private final TextView outcome;
    private final TextView message;
    private final GradientDrawable background = new GradientDrawable();
    private int translationY;

    public LoadToast(Context context) {
        this.context = context;
        int pad = dp(12);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(24));
        view.setBackground(background);
        view.setElevation(dp(4));
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        view.addView(spinner, new LinearLayout.LayoutParams(dp(24), dp(24)));
        outcome = new TextView(context);
        outcome.setVisibility(View.GONE);
        view.addView(outcome);
        message = new TextView(context);
        message.setPadding(pad / 2, 0, 0, 0);
        view.addView(message);
    }

    public LoadToast setText(String text) {
        message.setText(text);
        return this;
    }

    public LoadToast setTextColor(int color) {
        message.setTextColor(color);
        return this;
    }

    public LoadToast setBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    /** Distance from the top of the window, in px. */
    public LoadToast setTranslationY(int pixels) {
        translationY = pixels;
        view.setTranslationY(pixels);
        return this;
    }

    public LoadToast show() {
        if (view.getParent() == null && context instanceof Activity) {
            ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationY(translationY);
        spinner.setVisibility(View.VISIBLE);
        outcome.setVisibility(View.GONE);
        return this;
    }

    public void success() {
        finish("\u2714", Color.rgb(0x4C, 0xAF, 0x50));
    }

    public void error() {
        finish("\u2716", Color.rgb(0xF4, 0x43, 0x36));
    }

    private void finish(String mark, int color) {
        spinner.setVisibility(View.GONE);
        outcome.setText(mark);
        outcome.setTextColor(color);
        outcome.setVisibility(View.VISIBLE);
        view.animate().alpha(0f).setStartDelay(OUTCOME_SHOWN_MS).withEndAction(() -> {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
