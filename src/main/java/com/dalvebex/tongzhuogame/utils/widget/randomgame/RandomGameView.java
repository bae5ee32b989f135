package com.dalvebex.tongzhuogame.utils.widget.randomgame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridLayout;

import com.dalvebex.model.game.GameInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * A grid of game icons over which a light runs, slowing down, and stops on the second to last
 * game (where the caller puts the chosen one); then the end callback runs.
 */
public class RandomGameView extends GridLayout {

    private static final int COLUMNS = 6;
    private static final float DIMMED = 0.3f;

    private ValueAnimator lightAnimator;

    public RandomGameView(Context context) {
        this(context, null);
    }

    public RandomGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    public void showGames(List<GameInfo> games, Runnable onEnd) {
        stopLightAnimation();
        removeAllViews();
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        int margin = size / 8;
        for (GameInfo game : games) {
            SimpleDraweeView icon = new SimpleDraweeView(getContext());
            icon.setImageURI(Uri.parse(game.icon_url()));
            icon.setAlpha(DIMMED);
            LayoutParams lp = new LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            addView(icon, lp);
        }
        int target = games.size() - 2;
        if (target < 0) {
            return;
        }
        // Two full rounds before stopping on the target.
        int steps = games.size() * 2 + target;
        lightAnimator = ValueAnimator.ofInt(0, steps);
        lightAnimator.setDuration(3000);
        lightAnimator.setInterpolator(new DecelerateInterpolator());
        lightAnimator.addUpdateListener(animation -> light((int) animation.getAnimatedValue() % games.size()));
        lightAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    onEnd.run();
                }
            }
        });
        lightAnimator.start();
    }

    public void stopLightAnimation() {
        if (lightAnimator != null) {
            lightAnimator.cancel();
            lightAnimator = null;
        }
    }

    private void light(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(i == index ? 1f : DIMMED);
        }
    }
}
