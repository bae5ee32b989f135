/*
 * Downloads background-music files into one cache directory and finds them there by the last
 * segment of their URL. Only one music download is tracked at a time. download pauses and forgets
 * every tracked task before it starts a new one. The completed and error callbacks remove the
 * entry again, so isDownloading reflects URLs whose download is still running. The instance is a
 * lazily created singleton that all callers share.
 */
package com.dalvebex.tongzhuogame.utils.cache;

import android.support.annotation.VisibleForTesting;

import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.app.AppLike;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

import timber.log.Timber;

public final class BgmCache {

    /**
     * Maps a music URL to the FileDownloader task id returned by start(). Because it is a
     * ConcurrentHashMap, cancelAll can remove entries while it iterates over them.
     */
    private Map<String, Integer> tasks = new ConcurrentHashMap<>();


    public static BgmCache getInstance() {
        return BgmCache.InstanceHolder.instance;
    }

    @VisibleForTesting
    protected void putTask(String task, int taskId) {
        tasks.put(task, taskId);
    }


    @VisibleForTesting
    protected void removeTask(String task) {
        tasks.remove(task);
    }

    private BgmCache() {
    }

    /**
     * Pauses each tracked task by its id and then drops it from the map.
     */
    private void cancelAll() {
        FileDownloader downloader = FileDownloader.getImpl();
        for (Map.Entry<String, Integer> entry : tasks.entrySet()) {
            downloader.pause(entry.getValue());
            removeTask(entry.getKey());
        }
    }


    /**
     * The file name is everything after the last '/', so .../music/theme.mp3 maps to
     * <cacheDir>/theme.mp3. Returns null when that file does not exist yet.
     */
    public String findLocalFile(String bgmUrl) {
        String urlName = bgmUrl.substring(bgmUrl.lastIndexOf('/') + 1);
        String localPath = getCacheDir() + File.separator + urlName;
        if (new File(localPath).exists()) {
            return localPath;
        }
        return null;
    }

    public boolean isDownloading(String bgm) {
        return tasks.containsKey(bgm);
    }

    public void download(final String bgm, int priority, final BgmDownloadListener listener) {
        if (tasks.size() > 0) {
            cancelAll();
        }
        String urlName = bgm.substring(bgm.lastIndexOf('/') + 1);
        final String savePath = getCacheDir() + File.separator + urlName;
        Timber.d("download bgm start, download_url " + bgm + ", savePath = " + savePath);
        FileDownloader.setup(AppLike.getContext());
        // The priority argument is used as the automatic retry count. Zero progress callbacks are
        // requested because only completion or failure is reported. The task id from start() is
        // stored under the URL.
        putTask(bgm, FileDownloader.getImpl().create(bgm).setPath(savePath).setAutoRetryTimes(priority).setCallbackProgressTimes(0).setListener(new FileDownloadSampleListener() {

            @Override
            protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                super.retry(task, e, retryingTimes, soFarBytes);
                Timber.d(e, "retry download, times = " + retryingTimes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Timber.d("download bgm completed");
                removeTask(bgm);
                if (listener != null) {
                    listener.onSuccess(bgm, savePath);
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Timber.e(e, "download game error : " + bgm);
                removeTask(bgm);
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }).start());
    }

    /**
     * Creates the directory on first use so the downloader has somewhere to write. The returned
     * string is the same path whether or not mkdirs succeeded.
     */
    public String getCacheDir() {
        String filesDir = StoragePaths.filesDir(AppLike.getContext(), "game_data_cache");
        File cacheDir = new File(filesDir + File.separator + "game_bgm_production");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return filesDir + File.separator + "game_bgm_production";
    }

    public interface BgmDownloadListener {
        void onSuccess(String bgm, String savePath);

        void onError(Throwable e);
    }

    /**
     * The instance is built when getInstance first touches this holder, and JVM class
     * initialisation runs that creation only once.
     */
    private static final class InstanceHolder {
        private static final BgmCache instance = new BgmCache();
    }
}
