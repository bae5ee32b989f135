package com.dalvebex.common.utils.image;

/**
 * Avatar addresses as the image host serves them small: 200 px square.
 */
public final class ImageUrlUtil {

    private ImageUrlUtil() {
    }

    public static String formatAvatarUrl(String url) {
        return ImageUtils.get200Url(url);
    }

    public static String formatSelfAvatarUrl(String url) {
        return ImageUtils.get200Url(url);
    }
}
