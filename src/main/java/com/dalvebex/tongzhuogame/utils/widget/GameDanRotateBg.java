/*
 * Plain view that becomes visible and spins without stopping once startRotation is called.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class GameDanRotateBg extends View {

    public GameDanRotateBg(Context context) {
        this(context, null);
    }

    public GameDanRotateBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDanRotateBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startRotation() {
        setVisibility(VISIBLE);
        // Rotation runs from 360 to 0 degrees, so the view turns counter-clockwise at constant
        // speed, one full turn every 3.6 s.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 360f, 0f);
        objectAnimator.setDuration(3600);
        objectAnimator.setInterpolator( new LinearInterpolator());
        // Integer.MAX_VALUE repeats keep the view spinning. Each call starts a fresh animator, and
        // no reference to it is kept.
        objectAnimator.setRepeatCount(Integer.MAX_VALUE);
        objectAnimator.start();
    }
}
