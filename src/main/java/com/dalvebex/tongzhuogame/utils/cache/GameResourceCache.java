package com.dalvebex.tongzhuogame.utils.cache;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dalvebex.common.utils.data.FileNameHasher;
import com.dalvebex.common.utils.data.PreferenceHelper;
import com.dalvebex.common.utils.data.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.resource.ZipUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

import d.f.a.a_2;
import d.f.a.q_2;
import d.f.a.v;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GameResourceCache {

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

    private String pickUrl(GameInfo game, boolean useJsb) {
        return useJsb && !TextUtils.isEmpty(game.jsb_url()) ? game.jsb_url() : game.zip_url();
    }

    public boolean isCached(GameInfo game, String gameUrl, boolean useJsb) {
        if (AppConfigModule.IS_DEBUG) {
            useJsb = useJsb && PreferenceUtils.getInt("SETTING_JSB", 1) == 1;
        }
        if (useJsb) {
            return isJsbCached(game.jsb_url(), gameUrl);
        } else if (PreferenceHelper.getBoolean(gameUrl + "_has_cache", false)) {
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
        final String downloadUrl = useJsb ? pickUrl(game, useJsb) : game.zip_url();
        String zipName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);

        final String unzipDir = useJsb ? getJsbDir(downloadUrl) + File.separator + zipName.substring(0, zipName.indexOf('.')) :
                getCacheDir(gameUrl) + File.separator + zipName.substring(0, zipName.indexOf('.'));

        File resourceCache = new File(unzipDir);
        if (resourceCache.exists()) {
            CacheCleaner.deleteRecursively(resourceCache);
        }

        final String savePath = useJsb ? getJsbDir(downloadUrl) + File.separator + zipName :
                getCacheDir(gameUrl) + File.separator + zipName;
        r.a.c_2.a("download game start, download_url " + downloadUrl + ", savePath = " + savePath, new Object[0]);
        v.b(AppLike.getContext());
        final boolean jsbDownload = useJsb;
        putTask(downloadUrl, v.m().a(downloadUrl).c(savePath).d(priority).e(threadCount).a(new q_2() {

            @Override
            protected void a(a_2 task, Throwable e, int retryingTimes, int soFarBytes) {
                super.a(task, e, retryingTimes, soFarBytes);
                r.a.c_2.a(e, "retry download, times = " + retryingTimes, new Object[0]);
            }

            @Override
            protected void c(a_2 task, int soFarBytes, int totalBytes) {
                int progress;
                if (totalBytes != 0) {
                    float value = (float) soFarBytes / totalBytes;
                    progress = (int) (value * 100);
                } else {
                    progress = 0;
                }
                r.a.c_2.a("download game progress : " + progress, new Object[0]);
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            protected void b(a_2 task) {
                r.a.c_2.a("download game completed", new Object[0]);
                removeTask(downloadUrl);
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            protected void a(a_2 task) {
                super.a(task);
                r.a.c_2.a("blockComplete : " + downloadUrl, new Object[0]);
                q.g_2.i(savePath).c(path -> {
                    final File gameZipFile = new File(savePath);
                    boolean result = ZipUtils.unzipSafely(gameZipFile, new File(unzipDir));
                    PreferenceHelper.putBoolean(jsbDownload ? gameUrl + "jsb_game_has_cache" : gameUrl + "_has_cache", result);
                    gameZipFile.delete();
                }).b(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
            }

            @Override
            protected void a(a_2 task, Throwable e) {
                r.a.c_2.b(e, "download game error : " + downloadUrl);
                removeTask(downloadUrl);
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }).start());
    }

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
        String folder = FileNameHasher.hash(jsbUrl);
        String path = StoragePaths.filesDir(AppLike.getContext(), "jsb_data") + File.separator + folder;
        File cacheDir = new File(path);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return path;
    }

    public boolean isJsbCached(String jsbUrl, String gameUrl) {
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
