package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.util.Pair;

import com.airbnb.lottie.f_2;
import com.airbnb.lottie.g_2;
import com.airbnb.lottie.l_2;
import com.airbnb.lottie.u.a_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import logging.core.Logger;

/**
 * Looks up animations stored as zip files in the app's cache directory.
 */
public class LottieDiskCache {
    private final Context context;

    public LottieDiskCache(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Opens the cached file and guesses its format from its extension. cachedZipFile always names
     * files with .zip, so the Json branch is never taken here.
     */
    @Nullable
    @WorkerThread
    private Pair<a_2, InputStream> openCachedStream(String cacheKey) {
        try {
            File cacheFile = cachedZipFile(cacheKey);
            if (cacheFile == null) {
                return null;
            }
            InputStream inputStream = new FileInputStream(cacheFile);
            a_2 format = cacheFile.getAbsolutePath().endsWith(".zip") ? a_2.Zip : a_2.Json;
            Logger.log("Cache hit for " + cacheKey + " at " + cacheFile.getAbsolutePath(), new Object[0]);
            return new Pair<>(format, inputStream);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Nullable
    @WorkerThread
    private f_2 loadCachedAnimation(String cacheKey) {
        Pair<a_2, InputStream> cacheResult = openCachedStream(cacheKey);
        if (cacheResult == null) {
            return null;
        }
        a_2 format = cacheResult.first;
        InputStream inputStream = cacheResult.second;
        l_2<f_2> result;
        if (format == a_2.Zip) {
            result = g_2.b(new ZipInputStream(inputStream), cacheKey);
        } else {
            result = g_2.b(inputStream, cacheKey);
        }
        // The parse result is used only when it holds an animation, and any parse failure is
        // treated as a cache miss.
        if (result.b() != null) {
            return result.b();
        }
        return null;
    }

    @Nullable
    private File cachedZipFile(String cacheKey) throws FileNotFoundException {
        File cacheDir = context.getCacheDir();
        File cachedFile = new File(cacheDir, cacheFileName(cacheKey, ".zip"));
        if (cachedFile.exists()) {
            return cachedFile;
        }
        return null;
    }

    @WorkerThread
    public l_2<f_2> fetchAnimation(String cacheKey) {
        f_2 cachedAnimation = loadCachedAnimation(cacheKey);
        if (cachedAnimation != null) {
            return new l_2<>(cachedAnimation);
        }
        Logger.log("Animation for " + cacheKey + " not found in cache. Fetching from network.", new Object[0]);
        return null;
    }

    private static String cacheFileName(String cacheKey, String extension) {
        // All non-word characters are stripped from the key. For example, "a/b-c.json" becomes
        // "abcjson", so different keys can collide on one file.
        String safeKey = cacheKey.replaceAll("\\W+", "");
        return "lottie_cache_" + safeKey + extension;
    }
}
