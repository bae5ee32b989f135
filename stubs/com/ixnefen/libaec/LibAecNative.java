// Plain stand-in for the echo canceller's JNI binding (native library PIAudioProcessing, not to
// be had here): no ALSA path, and toggling echo cancellation changes nothing.
package com.ixnefen.libaec;

public final class LibAecNative {

    private LibAecNative() {}

    public static boolean supportAlsa() {
        return false;
    }

    public static void APMToggleAec(boolean software, boolean hardware, int adaptiveMode) {
    }
}
