/*
 * Single-method callback through which video frames are handed over as VideoFrameBuffer objects.
 */
package net.ixnefen.player.misc;

public interface HijkVideoCallback {
    void onVideoFrameBuffer(VideoFrameBuffer buffer);
}
