package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.dalvebex.tongzhuogame.app.AppLike;
import com.zhihu.matisse.e.a_2;

import d.a.a.c_2;
import d.a.a.g_2;
import d.a.a.h_2;
import d.a.a.q.f_2;

public class MatisseGlideEngine implements a_2 {

    public MatisseGlideEngine() {
    }

    public MatisseGlideEngine(g_2 options) {
        // This overload applies the given options to the global instance bound to the application
        // context, not to one request.
        c_2.b(AppLike.getContext()).a(options);
    }

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // requestOptions is built but never applied to this request.
        f_2 requestOptions = new f_2()
                .a(h_2.HIGH)
                .a(resizeX, resizeY);

        c_2.f(context)
                .e()
                .a(uri)
                .a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        f_2 requestOptions = new f_2()
                .a(h_2.HIGH)
                .g()
                .a(resizeX, resizeY);

        c_2.f(context).b(uri).a(imageView);
    }

    /**
     * Returning true tells the picker that animated images are supported.
     */
    @Override
    public boolean a() {
        return true;
    }

    @Override
    public void a(Context context) {
        c_2.b(context).b();
    }

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        f_2 options = new f_2();
        // The placeholder and square size only take effect here, where the options are passed to
        // the request.
        options.c(placeholder)
                .a(resize, resize)
                .b();

        c_2.f(context)
                .b()
                .a(uri)
                .a(options)
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        f_2 options = new f_2()
                .c(placeholder)
                .a(resize, resize)
                .b();

        c_2.f(context)
                .e()
                .a(uri)
                .a(imageView);
    }
}
