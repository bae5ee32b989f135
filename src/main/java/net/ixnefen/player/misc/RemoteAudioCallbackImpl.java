/*
 * Adapts the flat-argument RemoteAudioCallback to a HijkAudioCallback by packing each call's
 * arguments into an AudioFrame and forwarding it.
 */
package net.ixnefen.player.misc;

import java.nio.ByteBuffer;

public class RemoteAudioCallbackImpl implements RemoteAudioCallback {

    private final HijkAudioCallback callback;

    public RemoteAudioCallbackImpl(HijkAudioCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAudioDataReceive(ByteBuffer byteBuffer, int format, int len, int sampleRate, int channel, long timestamp) {
        // A new frame is allocated for every call, and the ByteBuffer is passed by reference, so
        // the receiver sees the caller's buffer.
        HijkAudioCallback.AudioFrame data = new HijkAudioCallback.AudioFrame(byteBuffer, format, len, sampleRate, channel, timestamp);
        callback.onAudioFrameReceive(data);
    }
}
