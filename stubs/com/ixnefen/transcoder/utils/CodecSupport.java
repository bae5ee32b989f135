// Plain stand-in for the native encoder runtime's codec choice per transcoder mode (the probe
// runs in the native streaming library, not to be had here): every mode uses the hardware codec
// and none takes texture input.
package com.ixnefen.transcoder.utils;

public final class CodecSupport {

    private CodecSupport() {}

    public static boolean isHardwareCodec(int transcoderId) {
        return true;
    }

    public static boolean supportsTexture(int transcoderId) {
        return false;
    }
}
