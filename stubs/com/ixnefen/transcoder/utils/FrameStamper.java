// Plain stand-in for the native frame time stamper (it lives in the native streaming library,
// not to be had here): there is no native stamper, so its handle is 0.
package com.ixnefen.transcoder.utils;

public class FrameStamper {
    public int getNativeHandle() {
        return 0;
    }
}
