/*
 * Probes for a working microphone recorder when the meter is constructed. On each startMonitoring
 * call it starts recording off the main thread and, every `delay` milliseconds, reads one buffer,
 * turns its mean square into a 0 to 100 level and hands it to the listener on the main thread. All
 * running streams are kept in one shared CompositeSubscription, which unsubscribe, stopRecording
 * and destroy cancel before touching the recorder. stopRecording releases the recorder, but
 * destroy also drops the listener and the reference.
 */
package com.dalvebex.tongzhuogame.ui.play_game.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Reads the microphone and reports its level to a {@link LevelListener} as a value from 0 to 100.
 */
public class AudioLevelMeter {

    /**
     * Levels are decibels of the mean square of the samples; 45 to 85 maps linearly onto 0 to 100,
     * since 40 units times 2.5 is 100.
     */
    private static final int MIN_LEVEL = 45;
    private static final int MAX_LEVEL = 85;
    /**
     * Tried in this order by createAudioRecord, highest rate first.
     */
    private static int[] SAMPLE_RATES = new int[]{
            44100, 22050, 11025, 8000
    };
    private LevelListener listener;
    private AudioManager audioManager;

    /**
     * Set by createAudioRecord for each combination it tries; after a successful probe it is the
     * minimum buffer size of the returned recorder and is the number of shorts read per tick.
     */
    private int bufferSize;

    final Random random;
    private AudioRecord audioRecord;
    /**
     * Lets muteStream adjust the music stream once, however often it is called.
     */
    private AtomicBoolean muted = new AtomicBoolean(false);
    /**
     * Null until the first addSubscription; reset to null by unsubscribe.
     */
    private CompositeSubscription subscription = null;

    public AudioLevelMeter(Context context, LevelListener listener) {
        this.listener = listener;
        audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        random = new Random(System.nanoTime());
        // Null when no combination initializes; startMonitoring then reports onRecordError instead of
        // levels.
        audioRecord = createAudioRecord();
    }

    /**
     * API 23 and later mute through adjustStreamVolume; older versions use the deprecated
     * setStreamMute.
     */
    private synchronized void muteStream() {
        if (!muted.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            } else {
                //noinspection deprecation
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            muted.set(true);
        }
    }

    public void destroy() {
        // Stops further interval ticks before the recorder is stopped and released.
        unsubscribe();
        listener = null;
        try {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
            }
            // If stop or release throws, this assignment is skipped and the reference stays set.
            audioRecord = null;
        } catch (Exception e) {
            Timber.e("destroy record error : " + e);
        }
    }

    /**
     * Releases the recorder but keeps the reference. A released AudioRecord is no longer
     * STATE_INITIALIZED, so a later startMonitoring on this instance ends in onRecordError.
     */
    public void stopRecording() {
        unsubscribe();
        try {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
            }
        } catch (IllegalStateException ex) {
            Timber.e("stopRecordAudio error : " + ex);
        }
    }

    /**
     * Cancelling the composite cancels every stream added to it; clearing the field makes the next
     * addSubscription start a new composite.
     */
    protected void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    /**
     * `delay` is both the initial wait and the period of the interval. Each call adds another
     * stream to the composite, so two calls run two readers on the same recorder. defer makes the
     * state check and startRecording happen at subscription time on the new thread rather than
     * when this method is called.
     */
    public void startMonitoring(long delay) {

        addSubscription(Observable.defer(() -> {
            if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                if (audioManager.isMicrophoneMute()) {
                    // A muted microphone is unmuted first, so the reads return sound and not
                    // silence.
                    audioManager.setMicrophoneMute(false);
                }
                audioRecord.startRecording();
                Timber.d("start record success");
                return Observable.just(true);
            } else {
                // Routed to the error callback, which reports onRecordError; this also happens
                // after stopRecording, when the released recorder is no longer initialized.
                return Observable.error(new RuntimeException("mAudioRecord is null or state wrong"));
            }
        }).flatMap(started -> Observable.interval(delay, TimeUnit.MILLISECONDS)).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long timerTick) {
                // A fresh buffer is used on each tick. read returns the count of shorts read, or a
                // negative error code, in which case the loop below adds nothing.
                short[] buffer = new short[bufferSize];
                int audioStatus = audioRecord.read(buffer, 0, bufferSize);
                double sum = 0;
                for (int i = 0; i < audioStatus; i++) {
                    // The int product is at most 32768 squared, which still fits in an int; the
                    // sum is kept as a double.
                    sum += buffer[i] * buffer[i];
                }

                if (audioStatus > 0) {
                    // Example: samples of ±1000 give a mean square of 1,000,000, log10 gives 6,
                    // times 10 is 60, so the result is (60 - 45) * 2.5 = 37. A silent buffer gives
                    // log10(0), negative infinity, which casts to Integer.MIN_VALUE and returns 0.
                    int level = (int) (Math.log10(sum / audioStatus) * 10);
                    if (level > MAX_LEVEL) {
                        return 100;
                    }
                    if (level < MIN_LEVEL) {
                        return 0;
                    }
                    return (int) ((level - MIN_LEVEL) * 2.5);
                } else {
                    // When nothing was read, the listener gets a random level from 0 to 99 instead
                    // of a measurement.
                    int level = random.nextInt(100);
                    return level;
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(level -> {
                    listener.onLevel(level);
                }, error -> {
                    Timber.e("start audio record error : " + String.valueOf(error));
                    listener.onRecordError();
                }
        ));
    }

    /**
     * Both callbacks run on the main thread.
     */
    public interface LevelListener {
        void onRecordError();

        void onLevel(int level);
    }

    /**
     * 获取设备能处理的一些参数
     */
    public AudioRecord createAudioRecord() {
        // Tries 16 combinations in order: rates from high to low, 16-bit before 8-bit, then mono
        // before stereo. It returns the first recorder that reaches STATE_INITIALIZED.
        for (int SAMPLE_RATE : SAMPLE_RATES) {
            for (short AUDIO_FORMAT : new short[]{
                    AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT}) {
                for (short CHANNEL_CONFIG : new short[]{
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO}) {
                    try {
                        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

                        //获取设备
                        if (bufferSize != AudioRecord.ERROR_BAD_VALUE) {
                            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                                    CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);

                            if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
                                return recorder;  //获取了录音设备
                        }
                    } catch (Exception e) {
                        // A rejected combination is logged, and the loop goes on to the next one.
                        Timber.e(SAMPLE_RATE + "Exception, keep trying.", e);
                    }
                }
            }
        }
        // Reached only when no combination initialized.
        return null;
    }

    protected void addSubscription(Subscription newSubscription) {
        // A new composite is made when the old one was cancelled, because adding to an
        // unsubscribed CompositeSubscription would cancel the new stream at once.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = new CompositeSubscription();
        }
        subscription.add(newSubscription);
    }
}
