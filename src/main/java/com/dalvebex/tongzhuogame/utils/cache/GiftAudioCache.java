/*
 * Keeps gift sound files in a cache directory, named by the last segment of their URL, and fetches
 * missing ones in the background. ensureDownloaded starts a fire-and-forget download when the file
 * is absent. getFile returns the file only once it exists, so callers must handle null while a
 * download is still running.
 */
package com.dalvebex.tongzhuogame.utils.cache;

import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.app.AppLike;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import rx.Observable;

import timber.log.Timber;

public final class GiftAudioCache {

    public static GiftAudioCache getInstance() {
        return GiftAudioCache.InstanceHolder.instance;
    }

    private GiftAudioCache() {
    }

    // 未命中缓存时，异步下载到缓存
    public void ensureDownloaded(String audioUrl) {
        String urlName = audioUrl.substring(audioUrl.lastIndexOf('/') + 1);
        String cachePath = getCacheDir() + File.separator + urlName;
        File cacheFile = new File(cachePath);
        if (cacheFile.exists()) {
            // 已在缓存，直接使用
            return;
        }
        // 未在缓存，下载到缓存
        startDownload(audioUrl);
    }

    /**
     * 从网络下载并放置到缓存
     * 注意：下载是异步的，函数调用完毕后只是发起了下载请求，并没有下载完成
     */
    private void startDownload(String audioUrl) {
        String urlName = audioUrl.substring(audioUrl.lastIndexOf('/') + 1);
        String cachePath = getCacheDir() + File.separator + urlName;
        FileDownloader.setup(AppLike.getContext());
        // Three automatic retries and no listener are set, so the outcome shows only through
        // getFile finding the file.
        FileDownloader.getImpl().create(audioUrl).setPath(cachePath).setAutoRetryTimes(3).setCallbackProgressTimes(100).start();
    }


    // 从缓存返回，若无，返回null
    public File getFile(String audioUrl) {
        String urlName = audioUrl.substring(audioUrl.lastIndexOf('/') + 1);
        String cacheFilePath = getCacheDir() + File.separator + urlName;
        File cacheFile = new File(cacheFilePath);
        if (cacheFile.exists()) {
            return cacheFile;
        } else {
            return null;
        }
    }


    /**
     * Uses the same files directory as the music cache but its own gift_audio_production folder,
     * created on first use.
     */
    private String getCacheDir() {
        String filesDir = StoragePaths.filesDir(AppLike.getContext(), "game_data_cache");
        File cacheDir = new File(filesDir + File.separator + "gift_audio_production");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return filesDir + File.separator + "gift_audio_production";
    }


    private static final class InstanceHolder {
        private static final GiftAudioCache instance = new GiftAudioCache();
    }
}
