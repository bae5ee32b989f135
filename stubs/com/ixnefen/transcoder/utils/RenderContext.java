// Plain stand-in for the GL render thread the encoders draw on (it runs in the native video
// libraries, not to be had here): it only keeps the number of render threads asked for.
package com.ixnefen.transcoder.utils;

public class RenderContext {
    private final int threadCount;

    public RenderContext(int threadCount) {
        this.threadCount = threadCount;
    }
}
