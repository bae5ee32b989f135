// Plain stand-in for the echo canceller's Android audio side (native library
// PIAudioProcessing, not to be had here): there is no native audio path to set up, so both calls
// do nothing.
package com.ixnefen.libaec;

import android.content.Context;

public final class LibAecAndroid {

    private LibAecAndroid() {}

    public static void initialize(Context context) {
    }

    public static void changeStandalonePlayer(boolean enable, boolean stereo, int sampleRate,
            int channels) {
    }
}
