package com.dalvebex.tongzhuogame.utils.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Fresco postprocessor that blurs the image: it is scaled down by sampling, box-blurred with the
 * given radius (three passes, close to a gaussian) and drawn back at full size.
 */
public class BlurPostprocessor extends BasePostprocessor {

    private final int radius;
    private final int sampling;

    public BlurPostprocessor(Context context, int radius) {
        this(context, radius, 1);
    }

    public BlurPostprocessor(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = Math.max(1, sampling);
    }

    @Override
    public void process(Bitmap dest, Bitmap source) {
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            pixels = blurHorizontal(pixels, width, height, radius);
            pixels = transpose(blurHorizontal(transpose(pixels, width, height), height, width, radius), height, width);
        }
        small = small.copy(Bitmap.Config.ARGB_8888, true);
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(Bitmap.createScaledBitmap(small, dest.getWidth(), dest.getHeight(), true), 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    @Override
    public String getName() {
        return "BlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("blur=" + radius + ",sampling=" + sampling);
    }

    private static int[] transpose(int[] in, int width, int height) {
        int[] out = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[x * height + y] = in[y * width + x];
            }
        }
        return out;
    }

    /**
     * Averages each pixel with its neighbours up to r pixels left and right, channel by channel.
     */
    private static int[] blurHorizontal(int[] in, int width, int height, int r) {
        int[] out = new int[in.length];
        if (r < 1) {
            System.arraycopy(in, 0, out, 0, in.length);
            return out;
        }
        for (int y = 0; y < height; y++) {
            int row = y * width;
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            for (int x = -r; x < width; x++) {
                int add = x + r;
                if (add < width) {
                    int c = in[row + add];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    count++;
                }
                int remove = x - r - 1;
                if (remove >= 0) {
                    int c = in[row + remove];
                    a -= c >>> 24;
                    red -= (c >> 16) & 0xFF;
                    green -= (c >> 8) & 0xFF;
                    blue -= c & 0xFF;
                    count--;
                }
                if (x >= 0) {
                    out[row + x] = (int) (a / count) << 24 | (int) (red / count) << 16
                            | (int) (green / count) << 8 | (int) (blue / count);
                }
            }
        }
        return out;
    }
}
