package com.dalvebex.common.utils.image;

public final class ImageUrls {

    private ImageUrls() {
    }

    public static String avatar(String url) {
        return ImageUtils.get200Url(url);
    }

    public static String resize(String url, int size) {
        return ImageUtils.getSquareWebpUrl(url, size);
    }
}
