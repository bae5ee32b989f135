package com.dalvebex.common.views.fallingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Pictures (ribbons, confetti) that fall from the top of the view, turning, until stopped. The
 * Builder names the pictures; density says how many fall at once, delay how many ms pass between
 * frames.
 */
public class FallingView extends View {

    private static final int DEFAULT_DENSITY = 20;
    private static final int DEFAULT_DELAY_MS = 16;

    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<Flake> flakes = new ArrayList<>();
    private final Random random = new Random();
    private final Matrix matrix = new Matrix();
    private int density = DEFAULT_DENSITY;
    private int delay = DEFAULT_DELAY_MS;
    private boolean falling;

    public FallingView(Context context) {
        super(context);
    }

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void startFalling() {
        falling = true;
        flakes.clear();
        invalidate();
    }

    public void stopFalling() {
        falling = false;
        flakes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!falling || bitmaps.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        while (flakes.size() < density) {
            flakes.add(newFlake(true));
        }
        for (int i = 0; i < flakes.size(); i++) {
            Flake flake = flakes.get(i);
            flake.y += flake.speed;
            flake.x += flake.drift;
            flake.angle += flake.spin;
            if (flake.y > getHeight()) {
                flakes.set(i, newFlake(false));
                continue;
            }
            matrix.setTranslate(-flake.bitmap.getWidth() / 2f, -flake.bitmap.getHeight() / 2f);
            matrix.postRotate(flake.angle);
            matrix.postTranslate(flake.x, flake.y);
            canvas.drawBitmap(flake.bitmap, matrix, null);
        }
        postInvalidateDelayed(delay);
    }

    private Flake newFlake(boolean anywhere) {
        Flake flake = new Flake();
        flake.bitmap = bitmaps.get(random.nextInt(bitmaps.size()));
        flake.x = random.nextInt(getWidth());
        flake.y = anywhere ? -random.nextInt(getHeight()) : -flake.bitmap.getHeight();
        flake.speed = 4 + random.nextFloat() * 6;
        flake.drift = random.nextFloat() * 2 - 1;
        flake.angle = random.nextInt(360);
        flake.spin = random.nextFloat() * 6 - 3;
        return flake;
    }

    private static final class Flake {
        Bitmap bitmap;
        float x;
        float y;
        float speed;
        float drift;
        float angle;
        float spin;
    }

    public static class Builder {

        private final FallingView view;

        public Builder(FallingView view) {
            this.view = view;
        }

        public Builder addBitmapRes(int drawableRes) {
            Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), drawableRes);
            if (bitmap != null) {
                view.bitmaps.add(bitmap);
            }
            return this;
        }

        public Builder setImageRes(int drawableRes) {
            view.bitmaps.clear();
            return addBitmapRes(drawableRes);
        }

        public FallingView build() {
            return view;
        }
    }

    public static class FallingViewBuilder {

        private final Builder builder;

        public FallingViewBuilder(FallingView view) {
            builder = new Builder(view);
        }

        public FallingViewBuilder addDrawable(int drawableRes) {
            builder.addBitmapRes(drawableRes);
            return this;
        }

        public FallingView build() {
            return builder.build();
        }
    }
}
