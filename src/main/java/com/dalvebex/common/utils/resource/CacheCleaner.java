/*
 * Clears and measures the app's cache data on disk. clearAppCache removes sub-directories of the
 * personal image dir, top-level png files in the internal cache dir, the Fresco small image dir,
 * Glide's disk cache and the external cache dir. getTotalCacheSize sums the same places, except
 * the personal image dir. Paths come from StoragePaths, whose dir getters create missing dirs, so
 * measuring or clearing can leave empty dirs behind.
 */
package com.dalvebex.common.utils.resource;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;

import java.io.File;

public final class CacheCleaner {
    private CacheCleaner() {
    }

    /**
     * Glide requires clearDiskCache to run off the main thread, so call this from a background
     * thread. It returns true whatever the single deletes report.
     */
    public static boolean clearAppCache(Context context) {
        // Only the sub-directories of the personal image dir are removed, its files stay
        File personalImageDir = new File(StoragePaths.personalImageDir(context));
        if (personalImageDir.isDirectory()) {
            for (String name : personalImageDir.list()) {
                File child = new File(personalImageDir, name);
                if (child.isDirectory()) {
                    deleteFiles(child);
                }
            }
        }
        File cacheDir = new File(StoragePaths.cacheDir(context, ""));
        if (cacheDir.isDirectory()) {
            for (String name : cacheDir.list()) {
                File file = new File(cacheDir, name);
                // endsWith("png") matches any name ending in those letters, such as a.png or apng,
                // not only a .png extension.
                if (!file.isDirectory() && !TextUtils.isEmpty(name) && name.endsWith("png")) {
                    file.delete();
                }
            }
        }

        final File freScoCacheDir = new File(StoragePaths.cacheDir(context, CacheCleaner.FRESCO_SMALL_CACHE_DIR));
        if (freScoCacheDir.exists()) {
            deleteFiles(freScoCacheDir);
        }
        // Glide's disk cache is cleared between the local cache dirs and the external cache dir.
        Glide.get(context).clearDiskCache();
        if (StoragePaths.isExternalStorageMounted()) {
            // When there is no external cache dir, StoragePaths.externalCacheDir falls back to the
            // internal cache dir, so that whole dir, itself included, is deleted here.
            deleteFiles(new File(StoragePaths.externalCacheDir(context, "")));
        }

        return true;
    }

    /**
     * Sums file lengths recursively, e.g. a dir holding a 100-byte file and a subdir with a
     * 50-byte file gives 150. For a plain file or an unlistable dir, listFiles gives null, the
     * exception is caught and the total so far is returned.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static long getTotalCacheSize(Context context) {
        long cacheSize = 0;
        if (StoragePaths.isExternalStorageMounted()) {
            cacheSize = getFolderSize(new File(StoragePaths.externalCacheDir(context, "")));
        }
        cacheSize += getImageCacheSize(context);
        return cacheSize;

    }

    private static long getImageCacheSize(Context context) {
        long size = 0;
        try {
            File cacheDir = new File(StoragePaths.cacheDir(context, ""));
            if (cacheDir.isDirectory()) {
                for (File cache : cacheDir.listFiles()) {
                    if (!cache.isDirectory() && cache.getName().endsWith("png")) {
                        size += cache.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Glide.getPhotoCacheDir(context) != null) {
            size += getFolderSize(Glide.getPhotoCacheDir(context));
        }

        File freScoCacheDir = new File(StoragePaths.cacheDir(context, FRESCO_SMALL_CACHE_DIR));
        if (freScoCacheDir.exists() && freScoCacheDir.isDirectory()) {
            size += getFolderSize(freScoCacheDir);
        }

        return size;
    }

    public static void clearGameData(Context context) {
        // filesDir creates these dirs if missing, and deleteFiles then removes them, dirs
        // included. A failed delete in the first does not stop the second.
        File gameDataFile = new File(StoragePaths.filesDir(context, StoragePaths.GAME_DATA_CACHE_DIR));
        File jsbDataFile = new File(StoragePaths.filesDir(context, StoragePaths.JSB_DATA_DIR));
        deleteFiles(gameDataFile);
        deleteFiles(jsbDataFile);
    }

    public static String formatSize(Context context, long size) {
        // Zero gets the fixed text 0M; any other size is formatted by the platform Formatter for
        // the current locale.
        if (size == 0) {
            return "0M";
        }
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false and leaving
     * later siblings and all ancestors in place. A path that does not exist gives false.
     */
    public static boolean deleteFiles(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteFiles(new File(file, aChildren));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    public static final String FRESCO_SMALL_CACHE_DIR = "fresco_small_image_cache";
    public static final String IMAGE_CACHE_DIR = "image_cache";

    public static boolean deleteRecursively(File file) {
        return deleteFiles(file);
    }

    public static boolean clearAllCache(Context context) {
        return clearAppCache(context);
    }
}
