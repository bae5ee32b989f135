/*
 * Plays a looping call tone on the ring stream, preferring a cached mp3 on local storage and
 * downloading it to that path when absent. startDownload resolves the file on the io scheduler and
 * hands it to playFile, which starts playback on a private single-thread executor. stopPlayback
 * cancels both subscriptions, while stop halts the shared RxAudioPlayer instance directly.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.media.AudioManager;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * 单聊呼叫播放器
 */
public class CallMusicPlayer {
    private final static String musicFileName = "tz_call_music.mp3";

    private final Context context;
    private final Executor executor;

    private Subscription playSub, downloadSub;

    public CallMusicPlayer(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
    }

    public void startDownload() {
        String localPath = StoragePaths.voiceMp3Path(context, musicFileName);
        // concat subscribes to the download only after the local-file source completes empty, so
        // an existing file skips the network; first() then takes whichever File arrives and errors
        // if neither source emits.
        downloadSub = Observable.concat(Observable.fromCallable((Callable<File>) () -> new File(localPath)).filter(File::exists)
                        , Observable.just(musicFileName).flatMap(FileDownloader.downloadFunc(AppLike.getInstance().appComponent().okHttpClient(), localPath))
        ).first()
                .subscribeOn(Schedulers.io())
                .subscribe(this::playFile, RxUtils.NetErrorProcessor);
    }

    public void stopPlayback() {
        if (downloadSub != null && !downloadSub.isUnsubscribed()) {
            downloadSub.unsubscribe();
        }
        if (playSub != null && !playSub.isUnsubscribed()) {
            playSub.unsubscribe();
        }
    }

    /**
     * Goes straight to the RxAudioPlayer singleton rather than through playSub.
     */
    public void stop() {
        RxAudioPlayer.getInstance().stopPlay();
    }

    private void playFile(File file) {
        // Called on the io thread that delivered the file. The play call is moved onto the
        // single-thread executor and its result back to the main thread, where the emitted item is
        // ignored and errors go to the ignore handler.
        playSub = RxAudioPlayer.getInstance()
                .play(PlayConfig.file(file)
                        .looping(true)
                        .streamType(AudioManager.STREAM_RING)
                        .build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(empty -> {

                }, RxUtils.IgnoreErrorProcessor);
    }
}
