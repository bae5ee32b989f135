package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.media.AudioManager;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.net.RxUtils;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import q.g_2;
import q.o_2;
import q.p.e.a_2;

import rx.schedulers.Schedulers;

/**
 * 单聊呼叫播放器
 */
public class CallMusicPlayer {
    private final static String musicFileName = "tz_call_music.mp3";

    private final Context context;
    private final Executor executor;

    private o_2 playSub, downloadSub;

    /**
     * A single-thread executor serialises playback subscriptions.
     */
    public CallMusicPlayer(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
    }

    public void startDownload() {
        String localPath = StoragePaths.voiceMp3Path(context, musicFileName);
        // Takes the first of two sources in order: the existing local file, filtered by exists(),
        // then a download into localPath. The download source is subscribed only when no cached
        // file is found.
        downloadSub = g_2.b(g_2.a((Callable<File>) () -> new File(localPath)).k(File::exists)
                        , g_2.i(musicFileName).m(FileDownloader.downloadFunc(musicFileName, localPath))
        ).y()
                .d(Schedulers.io())
                .b(this::playFile, RxUtils.NetErrorProcessor);
    }

    /**
     * Unsubscribes only the subscriptions that are still active. This does not stop audio already
     * playing; use stop() for that.
     */
    public void stopPlayback() {
        if (downloadSub != null && downloadSub.c()) {
            downloadSub.o();
        }
        if (playSub != null && playSub.c()) {
            playSub.o();
        }
    }

    public void stop() {
        RxAudioPlayer.getInstance().c();
    }

    private void playFile(File file) {
        playSub = RxAudioPlayer.getInstance()
                .play(PlayConfig.a(file)
                        .a(true)
                        .a(AudioManager.STREAM_RING)
                        .a())
                .b(Schedulers.from(executor))
                .a(a_2.b())
                .a(empty -> {

                }, RxUtils.IgnoreErrorProcessor);
    }
}
