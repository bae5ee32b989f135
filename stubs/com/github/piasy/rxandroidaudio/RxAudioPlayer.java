// Stand-in for RxAndroidAudio's RxAudioPlayer (com.github.piasy:rxandroidaudio, not served):
// one shared android.media.MediaPlayer; play() emits true once playback starts and completes
// when the sound ends.
package com.github.piasy.rxandroidaudio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

import rx.Emitter;
import rx.Observable;

public final class RxAudioPlayer {

    private static final String TAG = "RxAudioPlayer";
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();

    private MediaPlayer player;

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> play(final PlayConfig config) {
        if (config.audioFile == null && config.context == null) {
            return Observable.error(new IllegalArgumentException("nothing to play"));
        }
        return Observable.create(emitter -> {
            synchronized (this) {
                stopPlay();
                MediaPlayer mp = new MediaPlayer();
                player = mp;
                try {
                    if (config.audioFile != null) {
                        mp.setDataSource(config.audioFile.getAbsolutePath());
                    } else {
                        AssetFileDescriptor afd = config.context.getResources()
                                .openRawResourceFd(config.audioResource);
                        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                                afd.getLength());
                        afd.close();
                    }
                    mp.setAudioStreamType(config.streamType);
                    mp.setLooping(config.looping);
                    mp.setOnCompletionListener(done -> {
                        stopPlay(done);
                        emitter.onCompleted();
                    });
                    mp.setOnErrorListener((failed, what, extra) -> {
                        stopPlay(failed);
                        emitter.onError(new Throwable("Player error: " + what + ", " + extra));
                        return true;
                    });
                    mp.prepare();
                    emitter.onNext(true);
                    mp.start();
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "play failed: " + e.getMessage());
                    stopPlay();
                    emitter.onError(e);
                }
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /** Stops and frees the current sound; false when nothing was playing. */
    public synchronized boolean stopPlay() {
        if (player == null) {
            return false;
        }
        MediaPlayer mp = player;
        player = null;
        mp.setOnCompletionListener(null);
        mp.setOnErrorListener(null);
        try {
            mp.stop();
            mp.reset();
        } catch (IllegalStateException e) {
            Log.w(TAG, "stopPlay: " + e.getMessage());
        }
        mp.release();
        return true;
    }

    private synchronized void stopPlay(MediaPlayer finished) {
        if (player == finished) {
            stopPlay();
        }
    }
}
