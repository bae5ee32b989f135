// Stand-in for RxAndroidAudio's AudioRecorder (com.github.piasy:rxandroidaudio, not served):
// a singleton around android.media.MediaRecorder that records to a file and reports seconds.
package com.github.piasy.rxandroidaudio;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    private static final int DEFAULT_SAMPLE_RATE = 8000;
    private static final int DEFAULT_BIT_RATE = 16000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_RECORDING = 2;

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private MediaRecorder recorder;
    private int state = STATE_IDLE;
    private long startMillis;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder,
            File outputFile) {
        return prepareRecord(audioSource, outputFormat, audioEncoder, DEFAULT_SAMPLE_RATE,
                DEFAULT_BIT_RATE, outputFile);
    }

    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder,
            int sampleRate, int bitRate, File outputFile) {
        return prepareRecord(audioSource, outputFormat, audioEncoder, sampleRate, bitRate, 1,
                outputFile);
    }

    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder,
            int sampleRate, int bitRate, int channels, File outputFile) {
        stopRecord();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioSamplingRate(sampleRate);
            recorder.setAudioEncodingBitRate(bitRate);
            recorder.setAudioChannels(channels);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "prepareRecord failed: " + e.getMessage());
            releaseRecorder();
            return false;
        }
        state = STATE_PREPARED;
        return true;
    }

    public synchronized boolean startRecord() {
        if (recorder == null || state != STATE_PREPARED) {
            return false;
        }
        try {
            recorder.start();
        } catch (RuntimeException e) {
            Log.w(TAG, "startRecord failed: " + e.getMessage());
            releaseRecorder();
            return false;
        }
        startMillis = System.currentTimeMillis();
        state = STATE_RECORDING;
        return true;
    }

    /** Stops and saves the take; returns its length in seconds, or -1 when nothing was recorded. */
    public synchronized int stopRecord() {
        if (recorder == null) {
            state = STATE_IDLE;
            return -1;
        }
        int seconds = -1;
        if (state == STATE_RECORDING) {
            try {
                recorder.stop();
                seconds = (int) ((System.currentTimeMillis() - startMillis) / 1000);
            } catch (RuntimeException e) {
                Log.w(TAG, "stopRecord failed: " + e.getMessage());
            }
        }
        releaseRecorder();
        return seconds;
    }

    /** Seconds since recording started, 0 when not recording. */
    public synchronized int progress() {
        if (state == STATE_RECORDING) {
            return (int) ((System.currentTimeMillis() - startMillis) / 1000);
        }
        return 0;
    }

    public synchronized int getMaxAmplitude() {
        if (state != STATE_RECORDING) {
            return 0;
        }
        return recorder.getMaxAmplitude();
    }

    private void releaseRecorder() {
        try {
            recorder.reset();
        } catch (RuntimeException e) {
            Log.w(TAG, "reset failed: " + e.getMessage());
        }
        recorder.release();
        recorder = null;
        state = STATE_IDLE;
    }
}
