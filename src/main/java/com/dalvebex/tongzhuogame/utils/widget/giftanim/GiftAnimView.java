/*
 * Animates two copies of one gift image, left and right, each along a quadratic Bezier arc from
 * its laid-out spot to a point just up and left of the screen center. onLayout stores each view's
 * position, and both the curve's start and the reset target read it, so the view must be laid out
 * before animateLeft or animateRight runs. Each animation lasts one second, fading the gift in
 * from transparent and doubling its scale. It then holds for a second before the matching reset
 * hides the gift and puts it back. The two sides run independently and share only the center point
 * and offset.
 */
package com.dalvebex.tongzhuogame.utils.widget.giftanim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class GiftAnimView extends FrameLayout {

    private SimpleDraweeView leftGift;
    private SimpleDraweeView rightGift;

    /**
     * Start and reset positions of each gift, captured in onLayout; they stay 0 until the first
     * layout pass, so animating before layout starts the curve at the parent's top-left corner.
     */
    private float leftX;
    private float leftY;

    private float rightX;
    private float rightY;

    /**
     * Half the screen width and half the device height in pixels; the curve ends offset pixels up
     * and to the left of this point.
     */
    private int centerX;
    private int centerY;

    private int offset;

    public GiftAnimView(Context context) {
        this(context, null);
    }

    public GiftAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gift_anim_view, this, true);
        leftGift = (SimpleDraweeView) findViewById(R.id.mLeftGift);
        rightGift = (SimpleDraweeView) findViewById(R.id.mRightGift);
        centerX = DisplayUtils.getScreenWidth(context) / 2;
        centerY = DisplayUtils.getDeviceHeight(context) / 2;
        offset = DisplayUtils.dpToPx(50);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Captured again on every layout pass, and the reset methods move the views back to
        // whatever was recorded here.
        leftX = leftGift.getX();
        leftY = leftGift.getY();

        rightX = rightGift.getX();
        rightY = rightGift.getY();
    }

    /**
     * Both gifts load the same image, so the left and right animations always show the same gift.
     */
    public void setGiftUrl(String url) {
        leftGift.setImageURI(Uri.parse(url));
        rightGift.setImageURI(Uri.parse(url));
    }

    // Point at t on the quadratic Bezier curve p0 -> p1 -> p2
    private PointF bezierPoint(float t, PointF p0, PointF p1, PointF p2) {
        PointF point = new PointF();
        float temp = 1 - t;
        // The weights (1-t)^2, 2t(1-t) and t^2 sum to 1; at t = 0.5 with x values 0, 400 and 490
        // this gives 0.25*0 + 0.5*400 + 0.25*490 = 322.5.
        point.x = temp * temp * p0.x + 2 * t * temp * p1.x + t * t * p2.x;
        point.y = temp * temp * p0.y + 2 * t * temp * p1.y + t * t * p2.y;
        return point;
    }

    public void animateLeft() {
        // The animated value v, from 0 to 1, drives position, opacity and scale together over one
        // second.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            leftGift.setAlpha(v);
            // The control point is a fixed pixel coordinate that does not depend on screen size,
            // while the end point comes from the screen center and is shared with the right gift.
            PointF pointF = bezierPoint(v, new PointF(leftX, leftY),
                    new PointF(400.0f, 150.0f),
                    new PointF(centerX - offset, centerY - offset));

            leftGift.setX(pointF.x);
            leftGift.setY(pointF.y);
            leftGift.setScaleType(ImageView.ScaleType.CENTER);
            // Scale grows linearly from 1 to 2, e.g. 1.5 at v = 0.5.
            leftGift.setScaleX(1 + v * 1f);
            leftGift.setScaleY(1 + v * 1f);
        });

        valueAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Holds the final pose for one second, then resets on the main thread; errors go
                // to RxUtils.IgnoreErrorProcessor.
                Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> resetLeft(), RxUtils.IgnoreErrorProcessor);
            }
        });
        valueAnimator.start();
    }

    /**
     * Hides the gift at alpha 0 and returns it to its laid-out position and normal scale, ready
     * for the next animateLeft, which fades it in from 0.
     */
    private void resetLeft() {
        leftGift.setAlpha(0f);
        leftGift.setScaleType(ImageView.ScaleType.CENTER);
        leftGift.setScaleX(1f);
        leftGift.setScaleY(1f);
        leftGift.setX(leftX);
        leftGift.setY(leftY);

    }

    private void resetRight() {
        rightGift.setAlpha(0f);
        rightGift.setScaleType(ImageView.ScaleType.CENTER);
        rightGift.setScaleX(1f);
        rightGift.setScaleY(1f);
        rightGift.setX(rightX);
        rightGift.setY(rightY);
    }

    public void animateRight() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            rightGift.setAlpha(v);
            // Mirrors animateLeft with its own control point, so the two arcs differ, but both end
            // at the same point.
            PointF pointF = bezierPoint(v, new PointF(rightX, rightY),
                    new PointF(600.0f, 150.0f),
                    new PointF(centerX - offset, centerY - offset));

            rightGift.setX(pointF.x);
            rightGift.setY(pointF.y);
            rightGift.setScaleType(ImageView.ScaleType.CENTER);
            rightGift.setScaleX(1 + v * 1f);
            rightGift.setScaleY(1 + v * 1f);
        });

        valueAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> resetRight(), RxUtils.IgnoreErrorProcessor);
            }
        });
        valueAnimator.start();
    }
}
