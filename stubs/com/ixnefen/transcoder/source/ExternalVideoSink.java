// Plain stand-in for the external-frame input of the native encoder (frames handed in by the
// app go straight to the native streaming library, not to be had here): it keeps the GL capture
// context it is given and counts the frames handed in; nothing is encoded.
package com.ixnefen.transcoder.source;

import com.ixnefen.transcoder.CaptureParam;
import com.ixnefen.transcoder.utils.GlCaptureContext;

public class ExternalVideoSink extends MediaSource {
    private GlCaptureContext glCaptureContext;
    private long frameCount;

    public ExternalVideoSink(int mode, int id, CaptureParam param) {
        super(mode, 1, id, param);
    }

    public void setGlCaptureContext(GlCaptureContext context) {
        this.glCaptureContext = context;
    }

    public synchronized void encodeFrame(byte[] y, int yStride, int uvStride, int width, int height,
            long ptsNs) {
        frameCount++;
    }

    public synchronized void encodeFrame(int textureId, int width, int height, long ptsNs) {
        frameCount++;
    }

    @Override
    public int start() {
        return 0;
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        glCaptureContext = null;
    }
}
