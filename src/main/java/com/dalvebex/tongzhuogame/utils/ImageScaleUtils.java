/*
 * Fits an image into a square bound so that its longer edge equals the given maximum and the
 * aspect ratio is kept.
 */
package com.dalvebex.tongzhuogame.utils;

public final class ImageScaleUtils {
    private ImageScaleUtils() {
    }

    /**
     * 计算缩放后的尺寸
     */
    public static ScaledSize computeScaledSize(int originalWidth, int originalHeight, final int MAX_EDGE) {
        // The longer edge is always set to MAX_EDGE, so images smaller than the bound are scaled
        // up as well as down.
        float originalAspect = (float) originalWidth / originalHeight;
        if (originalAspect >= 1f) {
            // Landscape or square case. For example, 1920x1080 with MAX_EDGE 720 has aspect
            // 1.777…, giving 720x405 after truncation.
            return new ScaledSize(MAX_EDGE, (int) (MAX_EDGE / originalAspect));
        } else {
            // Portrait case. For example, 1080x1920 with MAX_EDGE 720 has aspect 0.5625, giving
            // 405x720.
            return new ScaledSize((int) (MAX_EDGE * originalAspect), MAX_EDGE);
        }

    }

    public static final class ScaledSize {
        private final int width;
        private final int height;

        ScaledSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
