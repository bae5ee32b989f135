/*
 * Downloads a game's resource archive, unpacks it into a per-game directory and records in
 * preferences whether unpacking worked, so isCached can answer without downloading again. A game
 * has two possible archives, each with its own preference flag: a plain zip kept under a folder
 * named after gameUrl, and an optional JSB archive kept under a folder derived from a hash of its
 * URL. download registers the task under its download URL, and blockComplete unzips the archive
 * and writes the flag. completed or error then clears the task and notifies the listener. isCached
 * and isJsbCached must rebuild exactly the directory names that download used.
 */
package com.dalvebex.tongzhuogame.utils.cache;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dalvebex.common.utils.prefs.FileNameHasher;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.resource.ZipUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

import timber.log.Timber;

public final class GameResourceCache {

    /**
     * Keys are the actual download URL (JSB or zip), not the gameUrl identifier, mapped to the
     * FileDownloader task id.
     */
    private Map<String, Integer> tasks = new ConcurrentHashMap<>();


    public static GameResourceCache getInstance() {
        return InstanceHolder.instance;
    }

    @VisibleForTesting
    protected void putTask(String gameUrl, int taskId) {
        tasks.put(gameUrl, taskId);
    }


    @VisibleForTesting
    protected void removeTask(String gameUrl) {
        tasks.remove(gameUrl);
    }

    private GameResourceCache() {
    }

    public boolean isDownloading(String gameUrl) {
        return tasks.containsKey(gameUrl);
    }

    /**
     * Falls back to the zip archive when JSB is requested but the game has no JSB URL.
     */
    private String pickUrl(GameInfo game, boolean useJsb) {
        return useJsb && !TextUtils.isEmpty(game.jsb_url()) ? game.jsb_url() : game.zip_url();
    }

    public boolean isCached(GameInfo game, String gameUrl, boolean useJsb) {
        // In debug builds the SETTING_JSB preference (default 1) can switch JSB off. download
        // applies the same rule, so both agree on which archive to look for.
        if (AppConfigModule.IS_DEBUG) {
            useJsb = useJsb && PreferenceUtils.getInt("SETTING_JSB", 1) == 1;
        }
        if (useJsb) {
            return isJsbCached(pickUrl(game, useJsb), gameUrl);
        } else if (PreferenceHelper.getBoolean(gameUrl + "_has_cache", false)) {
            // The unpack directory is the archive name up to its first dot, so pack.v2.zip yields
            // <cacheDir>/pack. This must match the name built in download.
            String zipName = game.zip_url().substring(game.zip_url().lastIndexOf('/') + 1);
            final String unzipDir = getCacheDir(gameUrl) + File.separator + zipName.substring(0, zipName.indexOf('.'));
            File gameResource = new File(unzipDir);
            return gameResource.exists();
        }
        return false;
    }

    public void download(GameInfo game, String gameUrl, int priority, final GameDownloadListener listener, int threadCount, boolean useJsb) {
        if (AppConfigModule.IS_DEBUG) {
            useJsb = useJsb && PreferenceUtils.getInt("SETTING_JSB", 1) == 1;
        }
        // Even when the JSB choice falls back to the zip URL, the files still go under the JSB
        // directory and flag, because placement follows useJsb rather than which URL was picked.
        final String downloadUrl = useJsb ? pickUrl(game, useJsb) : game.zip_url();
        String zipName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);

        final String unzipDir = useJsb ? getJsbDir(downloadUrl) + File.separator + zipName.substring(0, zipName.indexOf('.')) :
                getCacheDir(gameUrl) + File.separator + zipName.substring(0, zipName.indexOf('.'));

        // Removes any earlier unpacked copy so that files from an older archive cannot mix with
        // the new one.
        File resourceCache = new File(unzipDir);
        if (resourceCache.exists()) {
            CacheCleaner.deleteFiles(resourceCache);
        }

        final String savePath = useJsb ? getJsbDir(downloadUrl) + File.separator + zipName :
                getCacheDir(gameUrl) + File.separator + zipName;
        Timber.d("download game start, download_url " + downloadUrl + ", savePath = " + savePath);
        FileDownloader.setup(AppLike.getContext());
        // A final copy of useJsb is needed because useJsb was reassigned above and so cannot be
        // captured by the listener.
        final boolean jsbDownload = useJsb;
        // priority becomes the auto-retry count and threadCount the number of progress callbacks.
        // Other running downloads are left alone here, unlike in BgmCache.
        putTask(downloadUrl, FileDownloader.getImpl().create(downloadUrl).setPath(savePath).setAutoRetryTimes(priority).setCallbackProgressTimes(threadCount).setListener(new FileDownloadSampleListener() {

            @Override
            protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                super.retry(task, e, retryingTimes, soFarBytes);
                Timber.d(e, "retry download, times = " + retryingTimes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // The percentage is rounded down: 512 of 2048 bytes gives 0.25 and so 25. A total
                // of 0 reports 0 instead of dividing by zero.
                int progress;
                if (totalBytes != 0) {
                    float value = (float) soFarBytes / totalBytes;
                    progress = (int) (value * 100);
                } else {
                    progress = 0;
                }
                Timber.d("download game progress : " + progress);
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Timber.d("download game completed");
                removeTask(downloadUrl);
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                super.blockComplete(task);
                Timber.d("blockComplete : " + downloadUrl);
                // With no scheduler, the chain runs synchronously inside this callback. It unzips,
                // stores the result under the JSB or zip flag key, and then deletes the archive
                // whether or not unzipping worked. A failed unzip leaves the flag false, so
                // isCached returns false.
                Observable.just(savePath).doOnNext(path -> {
                    final File gameZipFile = new File(savePath);
                    boolean result = ZipUtils.unzipSafely(gameZipFile, new File(unzipDir));
                    PreferenceHelper.putBoolean(jsbDownload ? gameUrl + "jsb_game_has_cache" : gameUrl + "_has_cache", result);
                    gameZipFile.delete();
                }).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Timber.e(e, "download game error : " + downloadUrl);
                removeTask(downloadUrl);
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }).start());
    }

    /**
     * The folder is gameUrl with '_' appended, and it is created on first use.
     */
    public String getCacheDir(String gameUrl) {
        String filesDir = StoragePaths.filesDir(AppLike.getContext(), "game_data_cache");
        String folder = gameUrl + "_";
        File cacheDir = new File(filesDir + File.separator + folder);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return filesDir + File.separator + folder;
    }

    public String getJsbDir(String jsbUrl) {
        // Each JSB URL gets its own folder, named by FileNameHasher.hash, under the jsb_data files
        // directory.
        String folder = FileNameHasher.hash(jsbUrl);
        String path = StoragePaths.filesDir(AppLike.getContext(), "jsb_data") + File.separator + folder;
        File cacheDir = new File(path);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return path;
    }

    public boolean isJsbCached(String jsbUrl, String gameUrl) {
        // Both the flag written after unzipping and the unpacked directory, named by the archive
        // up to its first dot, must exist.
        if (PreferenceHelper.getBoolean(gameUrl + "jsb_game_has_cache", false)) {
            String zipName = jsbUrl.substring(jsbUrl.lastIndexOf('/') + 1);
            final String unzipDir = getJsbDir(jsbUrl) + File.separator + zipName.substring(0, zipName.indexOf('.'));
            File gameResource = new File(unzipDir);
            return gameResource.exists();
        }
        return false;
    }

    public interface GameDownloadListener {

        void onProgress(int progress);

        void onComplete();

        void onError(Throwable e);
    }

    private static final class InstanceHolder {
        private static final GameResourceCache instance = new GameResourceCache();
    }
}
