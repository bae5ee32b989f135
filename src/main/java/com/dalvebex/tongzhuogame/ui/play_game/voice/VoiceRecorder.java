package com.dalvebex.tongzhuogame.ui.play_game.voice;

import android.content.Context;
import android.media.MediaRecorder;

import com.dalvebex.common.utils.net.RxUtils;
import com.github.piasy.rxandroidaudio.AudioRecorder;
import com.github.piasy.rxandroidaudio.RxAmplitude;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Records the microphone for a voice-controlled Cocos game and reports its amplitude, which the
 * game reads as input; the recording itself is only a scratch file in the cache.
 */
public class VoiceRecorder {

    public interface Listener {
        void amplitude(int amplitude);

        void recordError();
    }

    private final File cacheDir;
    private final Listener listener;
    private final AudioRecorder audioRecorder = AudioRecorder.getInstance();
    private Subscription amplitudeSubscription;

    public VoiceRecorder(Context context, Listener listener) {
        this.cacheDir = context.getCacheDir();
        this.listener = listener;
    }

    public void startRecord(long recordId) {
        stopRecord();
        File file = new File(cacheDir, "game_voice_" + recordId + ".aac");
        if (!audioRecorder.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.AAC_ADTS,
                MediaRecorder.AudioEncoder.AAC, file) || !audioRecorder.startRecord()) {
            listener.recordError();
            return;
        }
        amplitudeSubscription = RxAmplitude.from(audioRecorder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::amplitude, RxUtils.IgnoreErrorProcessor);
    }

    public void stopRecord() {
        if (amplitudeSubscription != null) {
            amplitudeSubscription.unsubscribe();
            amplitudeSubscription = null;
        }
        audioRecorder.stopRecord();
    }
}
