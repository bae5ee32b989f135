/*
 * Paints a mask bitmap, taken from the gv_maskRes attribute, in a single tint color, with an
 * optional gv_label text below it. onDraw fills the mask's bounds with the tint inside an
 * offscreen layer, then draws the bitmap with DST_IN so the tint stays only where the mask is
 * opaque. The measured size is the bitmap's size plus 15dp when a label exists; with no mask the
 * view measures normally and draws nothing.
 */
package com.dalvebex.tongzhuogame.utils.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class GradientView extends View {
    private Paint paint;
    private int tintColor;
    private Rect bitmapBounds;
    private Bitmap maskBitmap;
    private String label;
    private PorterDuffXfermode xfermode;

    public GradientView(Context context) {
        this(context, null);
    }

    /**
     * Redraws only when the color actually changes.
     */
    public void setTintColor(int tintColor) {
        if (tintColor != this.tintColor) {
            this.tintColor = tintColor;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap != null) {
            // The offscreen layer confines DST_IN to the tint drawn here, so the mask cuts only
            // that fill and not whatever lies behind the view.
            int count = canvas.saveLayer(null, null, Canvas.MATRIX_SAVE_FLAG |
                    Canvas.CLIP_SAVE_FLAG |
                    Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                    Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                    Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            paint.setColor(tintColor);
            // The bounds rectangle is created once and then reused, avoiding an allocation on
            // every draw.
            if (bitmapBounds == null) {
                bitmapBounds = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            } else {
                bitmapBounds.set(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            }
            canvas.drawRect(bitmapBounds, paint);
            paint.setXfermode(xfermode);
            canvas.drawBitmap(maskBitmap, 0, 0, paint);
            // The xfermode is cleared before the layer is merged and before the label is drawn, so
            // the label is drawn normally in the tint color.
            paint.setXfermode(null);
            canvas.restoreToCount(count);

            if (!TextUtils.isEmpty(label)) {
                // The baseline sits 10dp below the bitmap, inside the extra 15dp added by
                // onMeasure.
                canvas.drawText(label, getWidth() / 2, maskBitmap.getHeight() + DisplayUtils.dpToPx(10), paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maskBitmap != null) {
            // Ignores the parent's measure specs whenever a mask is loaded.
            setMeasuredDimension(maskBitmap.getWidth(),
                    TextUtils.isEmpty(label) ? maskBitmap.getHeight() : maskBitmap.getHeight() + DisplayUtils.dpToPx(15));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public GradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.GradientView,
                0, 0);

        // Zero means no mask resource was given, so no bitmap is decoded and the view draws
        // nothing.
        int maskRes = 0;
        try {
            maskRes = a.getResourceId(R.styleable.GradientView_gv_maskRes, 0);
            label = a.getString(R.styleable.GradientView_gv_label);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            a.recycle();
        }
        if (maskRes != 0) {
            maskBitmap = BitmapFactory.decodeResource(getResources(), maskRes);
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF36E0"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DisplayUtils.spToPx(11));

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }
}
