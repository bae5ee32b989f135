// Plain stand-in for the software (native) video encoder consumer (see ReusableFrameConsumer):
// it keeps the encoder controls it is given.
package com.ixnefen.transcoder.encoder;

import com.ixnefen.transcoder.TranscoderCallbacks;

public class SoftwareFrameConsumer extends ReusableFrameConsumer {
    private TranscoderCallbacks.EncoderControl callbacks;

    public SoftwareFrameConsumer(EncoderConfig config) {
        super(config, null);
    }

    public void setCallbacks(TranscoderCallbacks.EncoderControl callbacks) {
        this.callbacks = callbacks;
    }
}
