/*
 * Callback interface that receives a MediaCodec together with a buffer index.
 */
package net.ixnefen.player.misc;

import android.media.MediaCodec;

public interface AmcBufferCallback {
    public void onBuffer(MediaCodec codec, int index);
}
