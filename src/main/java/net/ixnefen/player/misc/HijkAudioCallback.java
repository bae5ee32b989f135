/*
 * Callback interface for audio frames, plus the AudioFrame holder passed to it. A frame bundles a
 * ByteBuffer with format, length, sample rate, channel and timestamp, and its getters return the
 * stored values unchanged.
 */
package net.ixnefen.player.misc;

import java.nio.ByteBuffer;

public interface HijkAudioCallback {

    class AudioFrame {
        /**
         * Fields are package-private and not final, so code in this package can change them after
         * construction, and the buffer reference is stored as given.
         */
        ByteBuffer data;
        int format;
        int len;
        int sampleRate;
        int channel;
        long timestamp;

        public AudioFrame(ByteBuffer byteBuffer, int format, int len, int sampleRate, int channel, long timestamp) {
            this.data = byteBuffer;
            this.format = format;
            this.len = len;
            this.sampleRate = sampleRate;
            this.channel = channel;
            this.timestamp = timestamp;
        }

        public int getChannel() {
            return channel;
        }

        public ByteBuffer getData() {
            return data;
        }

        public int getFormat() {
            return format;
        }

        public int getLen() {
            return len;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Takes one frame per call, and RemoteAudioCallbackImpl builds each frame from the separate
     * values it receives.
     */
    void onAudioFrameReceive(AudioFrame frame);
}
