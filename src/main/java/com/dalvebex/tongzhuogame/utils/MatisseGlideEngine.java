/*
 * Matisse image engine backed by Glide. Full images and GIFs load straight from their Uri into the
 * ImageView, thumbnails load as square centre-cropped bitmaps with a placeholder, and clearMemory
 * empties Glide's memory cache. Building the engine with a MemoryCategory changes the category of
 * the app-wide Glide instance, not just this engine's.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.dalvebex.tongzhuogame.app.AppLike;
import com.zhihu.matisse.engine.ImageEngine;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class MatisseGlideEngine implements ImageEngine {

    public MatisseGlideEngine() {
    }

    public MatisseGlideEngine(MemoryCategory options) {
        Glide.get(AppLike.getContext()).setMemoryCategory(options);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .override(resizeX, resizeY);

        // asBitmap decodes a single frame, so an animated source shows as a still image here.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .fitCenter()
                .override(resizeX, resizeY);

        // Without asBitmap, Glide picks the resource type itself, which lets GIFs play; this
        // matches supportAnimatedGif returning true.
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

    @Override
    public void clearMemory(Context context) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory();
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholder)
                .override(resize, resize)
                .centerCrop();

        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop();

        // Decoding as a bitmap makes the GIF thumbnail a still frame, cropped to resize × resize.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
