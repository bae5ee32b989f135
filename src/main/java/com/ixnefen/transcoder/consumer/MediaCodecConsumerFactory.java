/*
 * Fulfils the SecondaryConsumerFactory contract without building anything: the constructor keeps
 * no reference to its context, and create ignores every argument and returns null.
 */
package com.ixnefen.transcoder.consumer;

import android.content.Context;

import com.ixnefen.transcoder.encoder.SecondaryFrameConsumer;
import com.ixnefen.transcoder.utils.FrameStamper;

@Deprecated
public final class MediaCodecConsumerFactory implements SecondaryConsumerFactory {

    public MediaCodecConsumerFactory(Context context) {

    }

    @Override
    public SecondaryFrameConsumer create(
            Object textureLock, SecondaryFrameConsumer.EncoderConfig encoderConfig, FrameStamper frameStamper, boolean needRotateDisplay) {
        return null;
    }


}
