/*
 * Downloads the party-room game archive named in the party config, unpacks it and records the
 * config's update timestamp. needsUpdate uses that timestamp to tell when a different archive is
 * published or when the game directory has gone. download first clears the party game directory,
 * saves the zip next to the party resource directory, and unpacks it from blockComplete. The
 * listener hears success only after a successful unzip, and hears an error for a failed download
 * or unzip. The PARTY_GAME_DOWNLOAD preference holds the outcome of the last attempt.
 */
package com.dalvebex.tongzhuogame.utils.cache;

import android.content.Context;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.resource.ZipUtils;
import com.dalvebex.model.common.LiveConfig;
import com.dalvebex.model.common.PartyConfig;
import com.dalvebex.tongzhuogame.app.AppLike;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import rx.Observable;

import timber.log.Timber;

public final class PartyGameDownloader {

    public static PartyGameDownloader getInstance() {
        return PartyGameDownloader.InstanceHolder.instance;
    }

    private PartyGameDownloader() {
    }

    public boolean needsUpdate(Context context, LiveConfig config) {
        PartyConfig party = config.party_room_config();
        File gameDir = new File(StoragePaths.partyGameDir(context));
        // Any difference in timestamp counts, not only a newer one. The stored default of 0
        // differs from any non-zero config timestamp.
        return PreferenceHelper.getLong("PARTY_GAME_TIMESTAMP", 0L) != party.update_timestamp()
                || !gameDir.exists();
    }


    public void download(Context context, final PartyConfig party, final PartyDownloadListener listener) {
        String gameDir = StoragePaths.partyGameDir(context);
        File gameDirF = new File(gameDir);
        // Wipes and recreates the game directory before each download. mkdir creates only the last
        // level, so its parent must already exist.
        if (gameDirF.exists()) {
            CacheCleaner.deleteFiles(gameDirF);
        }
        gameDirF.mkdir();

        String gameResDir = StoragePaths.partyDir(context);
        // The archive is stored as the party resource path plus .zip and is unpacked into that
        // path itself.
        final String zipPath = gameResDir + ".zip";
        final String unzipDir = gameResDir;

        FileDownloader.setup(AppLike.getContext());
        BaseDownloadTask task = FileDownloader.getImpl().create(party.game_zip_url()).setPath(zipPath).setAutoRetryTimes(3).setCallbackProgressTimes(100).setListener(new FileDownloadSampleListener() {

            @Override
            protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                super.retry(task, e, retryingTimes, soFarBytes);
                Timber.d(e, "retry download, times = " + retryingTimes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            // Only logs here, because success is reported from blockComplete once unzipping has
            // finished.
            @Override
            protected void completed(BaseDownloadTask task) {
                Timber.d("download game completed");
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                super.blockComplete(task);
                Timber.d("blockComplete : " + party.game_zip_url());
                // Runs synchronously in this callback. On success the timestamp and flag are
                // stored and the zip is deleted. On failure the flag is cleared and the zip is
                // kept, and the thrown exception goes to the error handler, which calls
                // listener.onError.
                Observable.just(zipPath).doOnNext(path -> {
                    final File gameZipFile = new File(zipPath);
                    boolean result = ZipUtils.unzipSafely(gameZipFile, new File(unzipDir));
                    if (result) {
                        PreferenceHelper.putLong("PARTY_GAME_TIMESTAMP", party.update_timestamp());
                        PreferenceHelper.putBoolean("PARTY_GAME_DOWNLOAD", true);
                        gameZipFile.delete();
                    } else {
                        PreferenceHelper.putBoolean("PARTY_GAME_DOWNLOAD", false);
                        throw new IllegalStateException("unzip game failed : " + zipPath);
                    }
                }).subscribe(path -> {
                    if (listener != null) {
                        listener.onSuccess(party.game_zip_url(), unzipDir);
                    }
                }, e -> {
                    Timber.e(e, "unzip game error : " + party.game_zip_url());
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Timber.e(e, "download game error : " + party.game_zip_url());
                // Marks the attempt as failed but leaves the stored timestamp unchanged, so
                // needsUpdate still reports an update if the timestamps differed.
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
