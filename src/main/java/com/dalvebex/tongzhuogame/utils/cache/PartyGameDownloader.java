package com.dalvebex.tongzhuogame.utils.cache;

import android.content.Context;

import com.dalvebex.common.utils.data.PreferenceHelper;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.resource.ZipUtils;
import com.dalvebex.model.common.LiveConfig;
import com.dalvebex.model.common.PartyConfig;
import com.dalvebex.tongzhuogame.app.AppLike;

import d.f.a.a_2;
import d.f.a.q_2;
import d.f.a.v;

import java.io.File;

public final class PartyGameDownloader {

    public static PartyGameDownloader getInstance() {
        return PartyGameDownloader.InstanceHolder.instance;
    }

    private PartyGameDownloader() {
    }

    public boolean needsUpdate(Context context, LiveConfig config) {
        PartyConfig party = config.party_room_config();
        File gameDir = new File(StoragePaths.partyGameDir(context));
        return PreferenceHelper.getLong("PARTY_GAME_TIMESTAMP", 0L) != party.update_timestamp()
                || !gameDir.exists();
    }


    public void download(Context context, final PartyConfig party, final PartyDownloadListener listener) {
        String gameDir = StoragePaths.partyGameDir(context);
        File gameDirF = new File(gameDir);
        if (gameDirF.exists()) {
            CacheCleaner.deleteRecursively(gameDirF);
        }
        gameDirF.mkdir();

        String gameResDir = StoragePaths.partyDir(context);
        final String zipPath = gameResDir + ".zip";
        final String unzipDir = gameResDir;

        v.b(AppLike.getContext());
        a_2 task = v.m().a(party.game_zip_url()).c(zipPath).d(3).e(100).a(new q_2() {

            @Override
            protected void a(a_2 task, Throwable e, int retryingTimes, int soFarBytes) {
                super.a(task, e, retryingTimes, soFarBytes);
                r.a.c_2.a(e, "retry download, times = " + retryingTimes, new Object[0]);
            }

            @Override
            protected void c(a_2 task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void b(a_2 task) {
                r.a.c_2.a("download game completed", new Object[0]);
            }

            @Override
            protected void a(a_2 task) {
                super.a(task);
                r.a.c_2.a("blockComplete : " + party.game_zip_url(), new Object[0]);
                q.g_2.i(zipPath).c(path -> {
                    final File gameZipFile = new File(zipPath);
                    boolean result = ZipUtils.unzipSafely(gameZipFile, new File(unzipDir));
                    if (result) {
                        PreferenceHelper.putLong("PARTY_GAME_TIMESTAMP", party.update_timestamp());
                        PreferenceHelper.putBoolean("PARTY_GAME_DOWNLOAD", true);
                        gameZipFile.delete();
                    }
                }).b(path -> {
                    if (listener != null) {
                        listener.onSuccess(party.game_zip_url(), unzipDir);
                    }
                }, RxUtils.IgnoreErrorProcessor);
            }

            @Override
            protected void a(a_2 task, Throwable e) {
                r.a.c_2.b(e, "download game error : " + party.game_zip_url());
                PreferenceHelper.putBoolean("PARTY_GAME_DOWNLOAD", false);
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
        task.start();
    }

    public interface PartyDownloadListener {
        void onSuccess(String gameUrl, String gameResPath);

        void onError(Throwable e);
    }

    private static final class InstanceHolder {
        private static final PartyGameDownloader instance = new PartyGameDownloader();
    }
}
