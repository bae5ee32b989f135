package com.dalvebex.common.utils.file;

import com.dalvebex.common.utils.resource.FileDownloader;

import java.io.File;

import okhttp3.OkHttpClient;
import rx.Observable;
import rx.functions.Func1;

/**
 * File reading, writing and downloading, as FileDownloader does them.
 */
public final class FileIoUtils {

    private FileIoUtils() {
    }

    public static String readString(File file, String charset) {
        return FileDownloader.readString(file, charset);
    }

    public static boolean writeString(File file, String content, boolean append) {
        return FileDownloader.writeString(file, content, append);
    }

    public static Func1<String, Observable<File>> download(OkHttpClient client, String path) {
        return FileDownloader.download(client, path);
    }
}
