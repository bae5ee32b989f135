// Stand-in for ShapedDraweeView (com.github.piasy, not served): a Fresco SimpleDraweeView whose
// image is shown through the shape of its background drawable (e.g. a chat-bubble nine-patch).
package com.github.piasy.fresco.draweeview.shaped;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShapedDraweeView extends SimpleDraweeView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable shape;

    public ShapedDraweeView(Context context) {
        super(context);
        init();
    }

    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShapedDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The background, when set in the layout, becomes the mask the image is cut to.
        shape = getBackground();
        if (shape != null) {
            setBackground(null);
        }
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        Bitmap content = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas contentCanvas = new Canvas(content);
        super.onDraw(contentCanvas);
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        shape.setBounds(0, 0, getWidth(), getHeight());
        shape.draw(new Canvas(mask));
        contentCanvas.drawBitmap(mask, 0, 0, maskPaint);
        canvas.drawBitmap(content, 0, 0, null);
        content.recycle();
        mask.recycle();
    }
}
