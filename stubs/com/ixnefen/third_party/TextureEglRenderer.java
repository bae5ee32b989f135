// Plain stand-in for the TextureView EGL renderer of the video pipeline (a WebRTC-style
// EglRenderer for TextureViews, GL side in the native video libraries, not to be had here): keeps
// the settings and listeners it is given and draws nothing; a released surface is reported done
// at once.
package com.ixnefen.third_party;

import android.graphics.SurfaceTexture;

import java.util.ArrayList;
import java.util.List;

public class TextureEglRenderer implements VideoSink {
    private final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();
    private SurfaceTexture surfaceTexture;

    public TextureEglRenderer(String name, int mode, boolean option, boolean secondOption) {
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
            int[] configAttributes, RendererCommon.GlDrawer drawer) {
    }

    public synchronized void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.add(listener);
    }

    public synchronized void addFrameListener(EglRenderer.FrameListener listener, float scale,
            RendererCommon.GlDrawer drawer) {
        frameListeners.add(listener);
    }

    public synchronized void removeFrameListener(EglRenderer.FrameListener listener) {
        frameListeners.remove(listener);
    }

    public void setFpsReduction(float fps) {
    }

    public void disableFpsReduction() {
    }

    public void pauseVideo() {
    }

    public void clearImage() {
    }

    public void release() {
        surfaceTexture = null;
    }

    public void updateOrientation(int orientation) {
    }

    public void updateVideoForceParam(int cropWidth, int cropHeight) {
    }

    public void setMirror(boolean mirror) {
    }

    public void setLayoutSize(int width, int height) {
    }

    public void setScaleType(int scaleType) {
    }

    public void setBlackFrame(boolean useBlack) {
    }

    public void createEglSurface(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public void releaseEglSurface(Runnable completionCallback) {
        surfaceTexture = null;
        completionCallback.run();
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
