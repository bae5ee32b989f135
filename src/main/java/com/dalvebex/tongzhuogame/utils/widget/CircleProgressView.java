/*
 * Draws a ring made of a full track circle in one color and a clockwise arc in another, whose
 * sweep grows as a ValueAnimator moves the progress field toward the configured duration. Styled
 * attributes supply the duration, both colors and the stroke width, and the constructor builds the
 * Paint and the animator from them. startProgress switches to the drawing state and starts the
 * animator, each update redraws, and only a normal finish runs the supplied callback. Nothing is
 * drawn while the state is Idle.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalvebex.tongzhuogame.R;

import rx.functions.Action0;

public class CircleProgressView extends View {

    private Paint paint;
    private RectF arcBounds;
    private ValueAnimator animator;
    private Action0 completionCallback;
    /**
     * Animation length in milliseconds; it is also the animator's end value and the divisor in
     * onDraw, so one progress unit is one millisecond.
     */
    private long duration = 5000;
    /**
     * Latest animated value, drawn as progress * 360 / duration degrees.
     */
    private int progress;
    // config
    private int progressColor;
    private int trackColor;
    private int strokeWidth;
    private ProgressState state;

    public enum ProgressState {
        Idle, Progress
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        // The instance initializer runs after the super constructor and before each constructor
        // body, so paint already exists when initPaint is called.
        state = ProgressState.Idle;
        paint = new Paint();
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so every instance reads these attributes; missing
        // ones give 5000 ms, a blue arc, a gray track and a 4 px stroke.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0);
        try {
            duration = ta.getInteger(R.styleable.CircleProgressView_cpv_duration, 5 * 1000);
            progressColor = ta.getColor(R.styleable.CircleProgressView_cpv_progressColor, Color.BLUE);
            trackColor = ta.getColor(R.styleable.CircleProgressView_cpv_trackColor, Color.GRAY);
            strokeWidth = ta.getDimensionPixelSize(R.styleable.CircleProgressView_cpv_strokeWidth, 4);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
        initPaint();
    }

    private void initPaint() {
        paint.setColor(trackColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The animator is built only after duration has been read, so its length matches the
        // attribute.
        setupAnimator(duration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the view is kept square, using the width for both dimensions
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Replaces the animator with one that counts an int up to the given duration in linear time,
     * and stores that duration so onDraw's degree mapping follows the new length.
     */
    public void setupAnimator(long duration) {
        this.duration = (int) duration;
        animator = ValueAnimator.ofInt((int) duration);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new Animator.AnimatorListener() {
            private boolean cancelled;

            @Override public void onAnimationStart(Animator animation) {
                // Reset on every start so a run that follows a cancelled one can still report
                // completion.
                cancelled = false;
            }

            // cancel() on a running animator also ends it, so stopProgress() and detaching while
            // running reach this callback too; the cancelled flag keeps the completion callback
            // from firing then.
            @Override public void onAnimationEnd(Animator animation) {
                if (!cancelled && completionCallback != null) {
                    completionCallback.call();
                }
            }

            @Override public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void startProgress(Action0 callback) {
        if (animator != null) {
            completionCallback = callback;
            state = ProgressState.Progress;
            animator.start();
        }
    }

    public void stopProgress() {
        if (animator != null) {
            // Idle is set before invalidate so the next draw clears the ring, and cancel marks the
            // run as cancelled so the completion callback is skipped.
            state = ProgressState.Idle;
            animator.cancel();
            invalidate();
        }
    }

    public void showComplete() {
        // With the default 5000 ms duration this gives 5000 * 360 / 5000 = 360 degrees, a full
        // ring.
        progress = 5000;
        state = ProgressState.Progress;
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            // Dropping the animator makes later startProgress and stopProgress calls do nothing.
            animator.removeAllUpdateListeners();
            animator = null;
            completionCallback = null;
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == ProgressState.Progress) {
            int cx = getWidth() / 2;
            // Half the stroke is subtracted so the stroke stays inside the view: width 100 and
            // stroke 4 give cx 50 and radius 48.
            int radius = cx - strokeWidth / 2;
            // cy reuses the width because onMeasure keeps the view square.
            int cy = cx;
            paint.setColor(trackColor);
            canvas.drawCircle(cx, cy, radius, paint);
            canvas.translate(cx, cy);
            paint.setColor(progressColor);
            // Integer arithmetic truncated to whole degrees: progress 2500 of 5000 gives 2500 *
            // 360 / 5000 = 180.
            float showingProgress = progress * 360 / duration;
            // The bounds object is reused across frames instead of being allocated on every draw.
            if (arcBounds == null) {
                arcBounds = new RectF(-radius, -radius, radius, radius);
            } else {
                arcBounds.set(-radius, -radius, radius, radius);
            }
            // A start angle of -90 puts the arc's start at twelve o'clock, and a positive sweep
            // grows clockwise.
            canvas.drawArc(arcBounds, -90, showingProgress, false, paint);
        }
    }
}
