// Plain stand-in for the YUV-input MediaCodec consumer (see ReusableFrameConsumer): YUV frames
// are counted, not encoded.
package com.ixnefen.transcoder.encoder;

import com.ixnefen.transcoder.utils.RenderContext;

public class YuvFrameConsumer extends ReusableFrameConsumer {
    public YuvFrameConsumer(RenderContext renderContext, EncoderConfig config, int yuvFormat,
            int format, EncoderRuntime.FrameListener listener) {
        super(config, listener);
    }

    public void encodeFrame(byte[] data, int width, int height, int rotation, int format,
            long timeUs) {
        frameCounter++;
    }
}
