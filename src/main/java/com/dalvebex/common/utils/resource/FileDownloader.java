package com.dalvebex.common.utils.resource;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.util.UriUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import timber.log.Timber;

/**
 * Downloads remote files to local paths, reads and writes small files and assets, and builds
 * Fresco URIs for drawables. Reading and writing never throw: a failure is logged, reads then give
 * null and writes false.
 */
public final class FileDownloader {

    private static final String UTF_8 = "utf-8";

    private static Context appContext;

    private FileDownloader() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    // ----- downloads -----

    /**
     * Fetches url with client and saves the body at path, replacing what was there. Throws (as an
     * unchecked error) when the request fails.
     */
    public static File download(OkHttpClient client, String url, String path) {
        Request request = new Request.Builder().url(url).build();
        File target = new File(path);
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code() + " " + url);
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            File partial = new File(path + ".part");
            try (BufferedSink sink = Okio.buffer(Okio.sink(partial))) {
                sink.writeAll(response.body().source());
            }
            if (target.exists()) {
                target.delete();
            }
            if (!partial.renameTo(target)) {
                throw new IOException("cannot move download to " + path);
            }
            return target;
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * For flatMap over urls: each url is downloaded to path and the file emitted.
     */
    public static Func1<String, Observable<File>> download(final OkHttpClient client, final String path) {
        return new Func1<String, Observable<File>>() {
            @Override
            public Observable<File> call(final String url) {
                return Observable.fromCallable(() -> download(client, url, path));
            }
        };
    }

    public static Func1<String, Observable<File>> downloadFunc(OkHttpClient client, String path) {
        return download(client, path);
    }

    public static Func1<String, Observable<File>> downloader(OkHttpClient client, String path) {
        return download(client, path);
    }

    public static Func1<String, Observable<File>> downloadTo(OkHttpClient client, String path) {
        return download(client, path);
    }

    // ----- drawable URIs for Fresco -----

    public static Uri resourceUri(int resId) {
        return UriUtil.getUriForResourceId(resId);
    }

    public static Uri getResourceUri(int resId) {
        return resourceUri(resId);
    }

    public static Uri toResourceUri(int resId) {
        return resourceUri(resId);
    }

    public static Uri toResUri(int resId) {
        return resourceUri(resId);
    }

    public static Uri getResUri(int resId) {
        return resourceUri(resId);
    }

    public static Uri drawableToUri(int resId) {
        return resourceUri(resId);
    }

    public static Uri resourceToUri(int resId) {
        return resourceUri(resId);
    }

    public static String resourceUriString(int resId) {
        return resourceUri(resId).toString();
    }

    // ----- reading -----

    public static String readString(File file, String charset) {
        try (InputStream in = new FileInputStream(file)) {
            return Okio.buffer(Okio.source(in)).readString(Charset.forName(charset));
        } catch (IOException e) {
            Timber.e(e, "read %s", file);
            return null;
        }
    }

    public static String readFile(File file, String charset) {
        return readString(file, charset);
    }

    public static String readText(File file, String charset) {
        return readString(file, charset);
    }

    public static String readText(File file) {
        return readString(file, UTF_8);
    }

    /**
     * Reads a file shipped in the app's assets, as UTF-8.
     */
    public static String readAsset(String assetPath) {
        try (InputStream in = appContext.getAssets().open(assetPath)) {
            return Okio.buffer(Okio.source(in)).readString(Charset.forName(UTF_8));
        } catch (IOException e) {
            Timber.e(e, "read asset %s", assetPath);
            return null;
        }
    }

    public static String readResourceFile(String assetPath) {
        return readAsset(assetPath);
    }

    // ----- writing -----

    public static boolean writeBytes(File file, byte[] data, boolean append) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            Timber.e(e, "write %s", file);
            return false;
        }
    }

    public static boolean writeBytes(File file, byte[] data) {
        return writeBytes(file, data, false);
    }

    public static boolean writeToFile(File file, byte[] data) {
        return writeBytes(file, data, false);
    }

    public static boolean writeString(File file, String content, boolean append) {
        return writeBytes(file, content.getBytes(Charset.forName(UTF_8)), append);
    }

    public static boolean writeFile(File file, String content, boolean append) {
        return writeString(file, content, append);
    }

    public static boolean writeText(File file, String content, boolean append) {
        return writeString(file, content, append);
    }

    public static boolean writeToFile(File file, String content, boolean append) {
        return writeString(file, content, append);
    }

    public static boolean copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from)) {
            return writeBytes(to, Okio.buffer(Okio.source(in)).readByteArray(), false);
        } catch (IOException e) {
            Timber.e(e, "copy %s", from);
            return false;
        }
    }

    /**
     * For flatMap: copies the asset called name to path and emits the file.
     */
    public static Func1<String, Observable<File>> fetch(final String name, final String path) {
        return ignored -> Observable.fromCallable(() -> {
            try (InputStream in = appContext.getAssets().open(name)) {
                File target = new File(path);
                writeBytes(target, Okio.buffer(Okio.source(in)).readByteArray(), false);
                return target;
            }
        });
    }
}
