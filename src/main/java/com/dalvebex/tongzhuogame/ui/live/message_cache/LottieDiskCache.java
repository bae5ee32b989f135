/*
 * Loads a Lottie composition from a zip file in the app cache directory. The call chain is
 * fetchAnimation, then loadCachedAnimation, then openCachedStream, then cachedZipFile. The file
 * name is built from the key by cacheFileName. A miss at any step, or a composition that fails to
 * parse, makes fetchAnimation return null. Nothing is downloaded or written here. The methods do
 * blocking file I/O and synchronous parsing, so they belong on a worker thread.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.util.Pair;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

/**
 * Looks up animations stored as zip files in the app's cache directory.
 */
public class LottieDiskCache {
    private final Context context;

    public LottieDiskCache(Context context) {
        // Holding the application context keeps this cache from retaining an Activity.
        this.context = context.getApplicationContext();
    }

    @Nullable
    @WorkerThread
    private Pair<FileExtension, InputStream> openCachedStream(String cacheKey) {
        try {
            File cacheFile = cachedZipFile(cacheKey);
            if (cacheFile == null) {
                return null;
            }
            InputStream inputStream = new FileInputStream(cacheFile);
            // The format is chosen from the file's extension. The zip branch wraps the stream in a
            // ZipInputStream before it is parsed.
            FileExtension format = cacheFile.getAbsolutePath().endsWith(".zip") ? FileExtension.Zip : FileExtension.Json;
            Timber.d("Cache hit for " + cacheKey + " at " + cacheFile.getAbsolutePath());
            return new Pair<>(format, inputStream);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Nullable
    @WorkerThread
    private LottieComposition loadCachedAnimation(String cacheKey) {
        Pair<FileExtension, InputStream> cacheResult = openCachedStream(cacheKey);
        if (cacheResult == null) {
            return null;
        }
        FileExtension format = cacheResult.first;
        InputStream inputStream = cacheResult.second;
        LottieResult<LottieComposition> result;
        if (format == FileExtension.Zip) {
            result = LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(inputStream), cacheKey);
        } else {
            result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, cacheKey);
        }
        // A failed parse leaves the result without a value. That case also returns null rather
        // than a LottieResult carrying the error.
        if (result.getValue() != null) {
            return result.getValue();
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
    public LottieResult<LottieComposition> fetchAnimation(String cacheKey) {
        LottieComposition cachedAnimation = loadCachedAnimation(cacheKey);
        if (cachedAnimation != null) {
            return new LottieResult<>(cachedAnimation);
        }
        Timber.d("Animation for " + cacheKey + " not found in cache. Fetching from network.");
        return null;
    }

    private static String cacheFileName(String cacheKey, String extension) {
        // \W removes every character outside letters, digits and underscore. Example: the key
        // "a/b-c.json" becomes "lottie_cache_abcjson.zip". Keys that differ only in punctuation
        // map to the same file.
        String safeKey = cacheKey.replaceAll("\\W+", "");
        return "lottie_cache_" + safeKey + extension;
    }
}
