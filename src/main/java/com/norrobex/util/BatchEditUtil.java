package com.norrobex.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** The slide and fade of the reader's bars and panels as they show and hide. */
public class BatchEditUtil {

    private static void run(View view, Animation a) {
        a.setDuration(200);
        view.startAnimation(a);
    }

    public static void animateTopIn(View view) {
        run(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0));
    }

    public static void animateBottomIn(View view) {
        run(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
    }

    public static void animateProgressIn(View view) {
        run(view, new AlphaAnimation(0f, 1f));
    }

    public static void animateIn(View view) {
        run(view, new AlphaAnimation(0f, 1f));
    }

    public static void animateOut(View view) {
        run(view, new AlphaAnimation(1f, 0f));
    }
}
