/*
 * Audio callback that takes the frame fields as separate arguments, and @Keep stops shrinking
 * tools from removing or renaming it.
 */
package net.ixnefen.player.misc;

import android.support.annotation.Keep;

import java.nio.ByteBuffer;

@Keep
public interface RemoteAudioCallback {
    void onAudioDataReceive(ByteBuffer data, int format, int len, int sampleRate, int channel, long timestamp);
}
