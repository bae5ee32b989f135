// Plain stand-in for the EGL renderer of the video pipeline (WebRTC-style EglRenderer, GL side
// in the native video libraries, not to be had here): only the frame listener type the callers
// name.
package com.ixnefen.third_party;

import android.graphics.Bitmap;

public class EglRenderer {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
