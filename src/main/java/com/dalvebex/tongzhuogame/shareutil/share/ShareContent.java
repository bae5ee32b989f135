package com.dalvebex.tongzhuogame.shareutil.share;

import android.graphics.Bitmap;

/**
 * The image of a share: a bitmap, or the url or path of a picture.
 */
public class ShareContent {

    private final Bitmap bitmap;
    private final String imageUrl;

    public ShareContent(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.imageUrl = null;
    }

    public ShareContent(String imageUrl) {
        this.bitmap = null;
        this.imageUrl = imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
