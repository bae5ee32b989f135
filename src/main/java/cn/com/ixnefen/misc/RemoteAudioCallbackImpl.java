/*
 * Adapts the JNI-facing RemoteAudioCallback to a HijkAudioCallback: each raw buffer, with its
 * format, length, sample rate, channel count and timestamp, is wrapped in an AudioFrame and
 * forwarded to the callback given at construction.
 */
package cn.com.ixnefen.misc;

import java.nio.ByteBuffer;

import net.ixnefen.player.misc.HijkAudioCallback;

public class RemoteAudioCallbackImpl implements RemoteAudioCallback {
    private final HijkAudioCallback callback;

    public RemoteAudioCallbackImpl(HijkAudioCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAudioDataReceive(ByteBuffer buf, int format, int len,
                            int sampleRate, int channel, long timestamp) {

        HijkAudioCallback.AudioFrame frame = new HijkAudioCallback.AudioFrame(
            buf, format, len, sampleRate, channel, timestamp
        );
        callback.onAudioFrameReceive(frame);
    }
}
