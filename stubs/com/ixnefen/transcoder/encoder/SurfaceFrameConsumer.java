// Plain stand-in for the surface-input MediaCodec consumer (see ReusableFrameConsumer).
package com.ixnefen.transcoder.encoder;

import com.ixnefen.third_party.EglBase14;
import com.ixnefen.transcoder.utils.RenderContext;

public class SurfaceFrameConsumer extends ReusableFrameConsumer {
    public SurfaceFrameConsumer(RenderContext renderContext, EncoderConfig config,
            EglBase14.Context eglContext, EncoderRuntime.FrameListener listener, boolean useTexture,
            boolean directRender, boolean useSecondaryCodec, int format) {
        super(config, listener);
    }
}
