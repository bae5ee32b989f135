package com.dalvebex.common.utils.image;

public final class ImgUtils {

    private ImgUtils() {
    }

    /**
     * A 300 px thumbnail of the image; null for no address.
     */
    public static String thumbUrl(String url) {
        return ImageUtils.getThumbUrl300(url);
    }
}
