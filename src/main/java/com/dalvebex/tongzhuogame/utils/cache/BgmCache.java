package com.dalvebex.tongzhuogame.utils.cache;

import android.support.annotation.VisibleForTesting;

import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.app.AppLike;

import d.f.a.a_2;
import d.f.a.q_2;
import d.f.a.v;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BgmCache {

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

    private void cancelAll() {
        v downloader = v.m();
        for (Map.Entry<String, Integer> entry : tasks.entrySet()) {
            downloader.d(entry.getValue());
        }
    }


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
        r.a.c_2.a("download bgm start, download_url " + bgm + ", savePath = " + savePath, new Object[0]);
        v.b(AppLike.getContext());
        putTask(bgm, v.m().a(bgm).c(savePath).d(priority).e(0).a(new q_2() {

            @Override
            protected void a(a_2 task, Throwable e, int retryingTimes, int soFarBytes) {
                super.a(task, e, retryingTimes, soFarBytes);
                r.a.c_2.a(e, "retry download, times = " + retryingTimes, new Object[0]);
            }

            @Override
            protected void b(a_2 task) {
                r.a.c_2.a("download bgm completed", new Object[0]);
                removeTask(bgm);
                if (listener != null) {
                    listener.onSuccess(bgm, savePath);
                }
            }

            @Override
            protected void a(a_2 task, Throwable e) {
                r.a.c_2.b(e, "download game error : " + bgm);
                removeTask(bgm);
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }).start());
    }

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

    private static final class InstanceHolder {
        private static final BgmCache instance = new BgmCache();
    }
}
