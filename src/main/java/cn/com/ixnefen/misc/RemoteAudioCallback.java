package cn.com.ixnefen.misc;

import android.support.annotation.Keep;

import java.nio.ByteBuffer;

/**
 * Interface used to do RemoteAudio callback over jni.
 */
@Keep
public interface RemoteAudioCallback {

    /**
     * Callback function when Java code receive AudioData from jni.
     *
     * @param buf audio data
     * @param format format of the audio data
     * @param len the length of audio data
     * @param sampleRate sample rate of the audio data
     * @param channel channel count of the audio data
     * @param timestamp timestamp of the audio data
     */
    void onAudioDataReceive(ByteBuffer buf, int format, int len,
                            int sampleRate, int channel, long timestamp);
}
