/*
 * No-op implementation of both the video and audio callbacks that discards every frame it
 * receives.
 */
package net.ixnefen.player.misc;

public class EmptyAVCallback implements HijkVideoCallback, HijkAudioCallback{

    @Override
    public void onVideoFrameBuffer(VideoFrameBuffer buffer) {

    }

    @Override
    public void onAudioFrameReceive(AudioFrame frame) {

    }
}
