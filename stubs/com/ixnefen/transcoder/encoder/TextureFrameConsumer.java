// Plain stand-in for the texture-input MediaCodec consumer (see ReusableFrameConsumer).
package com.ixnefen.transcoder.encoder;

import com.ixnefen.third_party.EglBase14;
import com.ixnefen.transcoder.utils.RenderContext;

public class TextureFrameConsumer extends ReusableFrameConsumer {
    public TextureFrameConsumer(RenderContext renderContext, EncoderConfig config,
            EglBase14.Context eglContext, EncoderRuntime.FrameListener listener, boolean useTexture,
            boolean directRender, boolean useSecondaryCodec) {
        super(config, listener);
    }
}
