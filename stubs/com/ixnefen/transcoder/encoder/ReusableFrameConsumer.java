// Plain stand-in for the codec-driving frame consumers (they feed MediaCodec and the native
// encoder of the streaming library, not to be had here): the consumer keeps its state, size and
// settings, encodes nothing and has no input surface.
package com.ixnefen.transcoder.encoder;

import android.view.Surface;

import com.ixnefen.third_party.VideoFrame;

public class ReusableFrameConsumer extends SecondaryFrameConsumer {

    /** The state handed from a consumer to the one that replaces it. */
    public static class FrameState {
        public int state = STATE_STOPPED;
    }

    private FrameState frameState = new FrameState();

    protected ReusableFrameConsumer(EncoderConfig config, EncoderRuntime.FrameListener listener) {
        super(config, listener);
    }

    public FrameState getFrameState() {
        return frameState;
    }

    public void setFrameState(FrameState frameState) {
        this.frameState = frameState;
    }

    @Override
    public void start(boolean retry) {
        frameState.state = STATE_RUNNING;
    }

    @Override
    public void stop() {
        frameState.state = STATE_STOPPED;
    }

    @Override
    public void setBitrate(int bitrate) {
    }

    @Override
    public void encodeFrame(VideoFrame frame) {
        frameCounter++;
    }

    @Override
    public void requestKeyFrame() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void release(int inputOrOutput) {
        frameState.state = STATE_STOPPED;
    }

    @Override
    public void drainEncoder() {
    }

    @Override
    public Surface getEncoderSurface() {
        return null;
    }
}
