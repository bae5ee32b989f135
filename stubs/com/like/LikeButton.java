// Stand-in for LikeButton (com.github.jd-alexander:LikeButton, not served): a heart icon that
// toggles between liked and unliked on click with a bounce animation. Uses the layout's
// like_drawable / unlike_drawable when given, else draws a heart.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LikeButton extends FrameLayout implements View.OnClickListener {

    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final long ANIMATION_MS = 400;

    private final ImageView icon;
    private final Drawable likeDrawable;
    private final Drawable unlikeDrawable;
    private boolean isChecked;
    private OnAnimationEndListener animationEndListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int likeRes = attrs == null ? 0 : attrs.getAttributeResourceValue(NS, "like_drawable", 0);
        int unlikeRes = attrs == null ? 0 : attrs.getAttributeResourceValue(NS, "unlike_drawable", 0);
        likeDrawable = likeRes != 0 ? context.getDrawable(likeRes) : new HeartDrawable(Color.rgb(0xFF, 0x3B, 0x5C));
        unlikeDrawable = unlikeRes != 0 ? context.getDrawable(unlikeRes) : new HeartDrawable(Color.LTGRAY);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        icon.setImageDrawable(unlikeDrawable);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        isChecked = !isChecked;
        icon.setImageDrawable(isChecked ? likeDrawable : unlikeDrawable);
        icon.animate().cancel();
        if (isChecked) {
            icon.setScaleX(0.2f);
            icon.setScaleY(0.2f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MS)
                    .setInterpolator(new OvershootInterpolator(4f))
                    .withEndAction(() -> {
                        if (animationEndListener != null) {
                            animationEndListener.onAnimationEnd(this);
                        }
                    });
        }
    }

    public void setLiked(Boolean status) {
        isChecked = status;
        icon.animate().cancel();
        icon.setScaleX(1f);
        icon.setScaleY(1f);
        icon.setImageDrawable(isChecked ? likeDrawable : unlikeDrawable);
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    /** A filled heart of one colour. */
    private static final class HeartDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        protected void onBoundsChange(Rect b) {
            float w = b.width();
            float h = b.height();
            path.reset();
            path.moveTo(b.left + w / 2, b.top + h * 0.9f);
            path.cubicTo(b.left - w * 0.1f, b.top + h * 0.45f, b.left + w * 0.2f, b.top - h * 0.05f,
                    b.left + w / 2, b.top + h * 0.28f);
            path.cubicTo(b.left + w * 0.8f, b.top - h * 0.05f, b.left + w * 1.1f, b.top + h * 0.45f,
                    b.left + w / 2, b.top + h * 0.9f);
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
