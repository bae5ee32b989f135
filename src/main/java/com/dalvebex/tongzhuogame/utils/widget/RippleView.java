/*
 * Spawns a small image at every touch-down and drag point, picked at random from two drawables,
 * then fades and grows it until it is removed. onTouchEvent passes each touch position to
 * spawnRipple, which adds a child ImageView centered there, attaches the set built by
 * createRippleAnimation and removes the child when that set ends. An optional Action0 set through
 * setTouchCallback runs once per touch-down, before that touch's ripple is spawned.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

import java.util.Random;

import rx.functions.Action0;

public class RippleView extends RelativeLayout {

    /**
     * Pixel size of every ripple image, 40dp converted once in the constructor; spawnRipple also
     * uses half of it to center the image on the touch point.
     */
    private int rippleWidth;

    private int rippleHeight;

    private Random random = new Random();

    /**
     * Two drawable ids; spawnRipple picks index 0 or 1 at random for each ripple.
     */
    private int[] rippleIcons = new int[2];

    private Action0 touchCallback;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rippleIcons[0] = R.drawable.ic_like_me_pink;
        rippleIcons[1] = R.drawable.ic_like_me_yellow;

        rippleWidth = DisplayUtils.dpToPx(40);
        rippleHeight = DisplayUtils.dpToPx(40);
    }

    private void spawnRipple(float x, float y) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(rippleIcons[random.nextInt(2)]);
        LayoutParams params = new LayoutParams(rippleWidth, rippleHeight);
        view.setLayoutParams(params);
        // Top-left margins center the image on the touch: with rippleWidth 120 px, a touch at x
        // 200 gives a left margin of 200 - 60 = 140. Coordinates are truncated to int before
        // subtracting.
        params.setMargins((int) x - rippleWidth / 2, (int) y - rippleHeight / 2, 0, 0);
        view.setLayoutParams(params);
        addView(view);

        // animation
        AnimationSet set = createRippleAnimation(view);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImageView tempView = view;
                // Removal is posted rather than done inside the animation callback, so the child
                // leaves the layout after the callback returns; without this step every ripple
                // would stay in the view.
                tempView.post(() -> removeView(tempView));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        set.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch-down runs the callback, while both down and move add a ripple, so a drag adds
        // one child per move event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchCallback != null) touchCallback.call();
            spawnRipple(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            spawnRipple(event.getX(), event.getY());
        }

        // Consuming every event keeps the move events that follow a touch-down coming to this
        // view.
        return true;
    }

    private AnimationSet createRippleAnimation(ImageView view) {
        // Passing true makes both children share the set's linear interpolator. Both parts run
        // 1000 ms together: alpha 1 to 0 and scale 1x to 2x about the image center, so a 40dp
        // image ends at 80dp and fully transparent.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new LinearInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        view.setAnimation(set);
        return set;
    }

    public void setTouchCallback(Action0 action) {
        touchCallback = action;
    }
}
