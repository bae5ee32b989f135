// Plain stand-in for the native encoder runtime's capability probe (the probe runs in the native
// streaming library, not to be had here): sizes are aligned as the encoders need, and no extra
// encoder type, capability or format (H.265, VP9) is reported.
package com.ixnefen.transcoder.encoder;

public final class EncoderRuntime {

    /**
     * What an encoder is told by the frames' producer and by its codec.
     */
    public interface FrameListener {
        void onFrame(byte[] data, int outSize, int width, int height, int rotation, int format,
                long timeUs);

        void onFloatParam(int key, float value, int msgId);

        void onEncodedFrame(byte[] encodedData, int encodedLength, boolean isKeyFrame,
                long presentationTime, long swPts, long swDts);

        void onEos();
    }

    private EncoderRuntime() {}

    public static void init() {
    }

    public static int align(int value, int alignment) {
        return (value + alignment - 1) / alignment * alignment;
    }

    public static boolean isEncoderType(int type) {
        return false;
    }

    public static boolean hasEncoderCapability(int capability) {
        return false;
    }

    public static boolean isFormatSupported(int format) {
        return false;
    }
}
