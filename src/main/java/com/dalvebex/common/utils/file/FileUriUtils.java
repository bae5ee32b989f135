package com.dalvebex.common.utils.file;

import android.net.Uri;

import java.io.File;

public final class FileUriUtils {

    private FileUriUtils() {
    }

    public static Uri fromFile(String path) {
        return Uri.fromFile(new File(path));
    }
}
