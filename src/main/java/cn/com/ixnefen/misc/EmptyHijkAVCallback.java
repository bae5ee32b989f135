/*
 * Implements both the audio and the video frame callback with empty bodies, so any frame handed to
 * it is dropped.
 */
package cn.com.ixnefen.misc;

import net.ixnefen.player.misc.HijkAudioCallback;

public class EmptyHijkAVCallback implements HijkAudioCallback, HijkVideoCallback {

    @Override
    public void onVideoFrame(VideoFrame frame) {

    }

    @Override
    public void onAudioFrameReceive(AudioFrame frame) {

    }
}
