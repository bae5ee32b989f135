package com.dalvebex.common.utils.image;

public final class ImageUrlHelper {

    private ImageUrlHelper() {
    }

    /**
     * The image as the host serves it in WebP.
     */
    public static String formatUrl(String url) {
        return ImageUtils.toWebpUrl(url);
    }
}
