package com.dalvebex.common.utils.image;

/**
 * Image address helpers under the names part of the app calls them; each asks the image host for
 * the same variant as its ImageUtils counterpart.
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    public static String toWebpUrl(String url) {
        return ImageUtils.toWebpUrl(url);
    }

    public static String thumbnailUrl(String url, int size) {
        return ImageUtils.getSquareWebpUrl(url, size);
    }

    public static String resize(String url, int size) {
        return ImageUtils.getSquareWebpUrl(url, size);
    }

    public static String getCircleThumbUrl(String url, int size) {
        return ImageUtils.getCircleThumbUrl(url, size);
    }

    public static String circleThumbUrl(String url, int size) {
        return ImageUtils.getCircleThumbUrl(url, size);
    }

    public static String getAvatarUrl(String url) {
        return ImageUtils.get200Url(url);
    }

    public static String avatarUrl(String url) {
        return ImageUtils.get200Url(url);
    }

    public static String avatarUrl(String url, int size) {
        return ImageUtils.getCircleThumbUrl(url, size);
    }
}
