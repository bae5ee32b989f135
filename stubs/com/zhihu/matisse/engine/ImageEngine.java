// Stand-in for Matisse's ImageEngine (com.zhihu.android:matisse, not served): how the picker's
// thumbnails and previews are loaded. The system picker that stands in shows its own, so the
// engine is kept for the caller's implementation.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    boolean supportAnimatedGif();

    /** Frees the images the engine holds in memory. */
    void clearMemory(Context context);
}
