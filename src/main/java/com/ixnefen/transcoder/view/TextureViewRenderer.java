/*
 * Adapts a TextureView into a video sink that hands incoming frames, its layout size and display
 * settings to a TextureEglRenderer. The surface callbacks drive the renderer: a new SurfaceTexture
 * gets an EGL surface created on it, and a destroyed one blocks the calling thread until the
 * renderer confirms its EGL surface is released or 8 seconds pass. init, the scaling setters,
 * onLayout and the available and destroyed callbacks assert they run on the main thread. Frames
 * and the other setters pass straight through with no thread check.
 */
package com.ixnefen.transcoder.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.ixnefen.third_party.EglBase;
import com.ixnefen.third_party.EglRenderer;
import com.ixnefen.third_party.GlRectDrawer;
import com.ixnefen.third_party.RendererCommon;
import com.ixnefen.third_party.ThreadUtils;
import com.ixnefen.third_party.VideoFrame;
import com.ixnefen.third_party.VideoSink;
import com.ixnefen.third_party.TextureEglRenderer;
import com.ixnefen.transcoder.PSLog;

import java.util.concurrent.CountDownLatch;

/**
 * TextureView that forwards frames and layout to a TextureEglRenderer and relays every surface callback
 * to an optional external listener; the surface lifecycle drives the renderer, so this view
 * registers itself as its own listener.
 */
public class TextureViewRenderer extends TextureView
        implements TextureView.SurfaceTextureListener, VideoSink {

    private static final String TAG = "TextureViewRenderer";

    private final TextureView.SurfaceTextureListener surfaceTextureListener;
    /**
     * Evaluated once while the view is constructed, so a later setId does not change it; every
     * debug log line and the renderer's name use this value.
     */
    private final String resourceName = getResourceName();
    private final RendererCommon.VideoLayoutMeasure videoLayoutMeasure = new RendererCommon.VideoLayoutMeasure();
    private final TextureEglRenderer eglRenderer;

    public TextureViewRenderer(Context context, TextureView.SurfaceTextureListener surfaceTextureListener,
                               int mode, boolean option, boolean secondOption) {
        super(context);
        this.surfaceTextureListener = surfaceTextureListener;

        // The renderer is named after the view's resource entry, so its output can be matched to
        // this view's log lines.
        eglRenderer = new TextureEglRenderer(resourceName, mode, option, secondOption);
        // Without this registration the renderer would never receive an EGL surface, because only
        // the callbacks below create and release it.
        setSurfaceTextureListener(this);
    }

    /**
     * Looks up the entry name of the view's id; when the id has no resource entry the
     * NotFoundException is swallowed and an empty name is used.
     */
    private String getResourceName() {
        try {
            return getResources().getResourceEntryName(getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private void logD(String string) {
        PSLog.s(TAG, resourceName + ": " + string);
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale, RendererCommon.GlDrawer drawerParam) {
        this.eglRenderer.addFrameListener(listener, scale, drawerParam);
    }

    /**
     * Limit render framerate.
     */
    public void setFpsReduction(float fps) {
        this.eglRenderer.setFpsReduction(fps);
    }

    /**
     * Disable render framerate limitation.
     */
    public void disableFpsReduction() {
        this.eglRenderer.disableFpsReduction();
    }

    /**
     * Pause rendering.
     */
    public void pauseVideo() {
        this.eglRenderer.pauseVideo();
    }

    public void clearImage() {
        this.eglRenderer.clearImage();
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        this.eglRenderer.removeFrameListener(listener);
    }

    public void release() {
        this.eglRenderer.release();
    }

    public void updateOrientation(int orientation) {
        this.eglRenderer.updateOrientation(orientation);
    }

    public void updateVideoForceParam(int crop_width, int crop_height) {
        this.eglRenderer.updateVideoForceParam(crop_width, crop_height);
    }

    /**
     * Convenience overload that uses a plain EGL configuration and a rectangle drawer for output.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.init(sharedContext, rendererEvents, EglBase.CONFIG_PLAIN, new GlRectDrawer());
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
                     int[] configAttributes, RendererCommon.GlDrawer drawer) {
        // Renderer setup has to start on the main thread; the check enforces that before anything
        // is handed to the renderer.
        ThreadUtils.checkIsOnMainThread();
        this.eglRenderer.init(sharedContext, rendererEvents, configAttributes, drawer);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        this.eglRenderer.onFrame(frame);
    }

    /**
     * Set if the video stream should be mirrored or not.
     */
    public void setMirror(boolean mirror) {
        this.eglRenderer.setMirror(mirror);
    }

    /**
     * Set how the video will fill the allowed layout area.
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        ThreadUtils.checkIsOnMainThread();
        this.videoLayoutMeasure.setScalingType(scalingType);
        // Only the stored scaling type changes here; requestLayout asks the framework for a fresh
        // measure and layout pass.
        this.requestLayout();
    }

    public void setScalingType(RendererCommon.ScalingType scalingTypeMatchOrientation,
                               RendererCommon.ScalingType scalingTypeMismatchOrientation) {
        ThreadUtils.checkIsOnMainThread();
        this.videoLayoutMeasure.setScalingType(scalingTypeMatchOrientation, scalingTypeMismatchOrientation);
        this.requestLayout();
    }

    /**
     * The renderer receives only the view's size, derived from its bounds; for example left 0,
     * right 1280, top 0, bottom 720 gives 1280x720.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ThreadUtils.checkIsOnMainThread();
        this.eglRenderer.setLayoutSize(right - left, bottom - top);
    }

    /**
     * Update scale_type in this view
     */
    public void setScaleType(int scale_type) {
        this.eglRenderer.setScaleType(scale_type);
    }

    /**
     * Set use black frame or not.
     */
    public void setBlackFrame(boolean use_black) {
        this.eglRenderer.setBlackFrame(use_black);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        logD("onSurfaceTextureAvailable: " + surfaceTexture + " size: " + width + "x" + height);
        ThreadUtils.checkIsOnMainThread();
        // The EGL surface is created before the external listener is notified, so that listener
        // already sees a renderer bound to the new surface.
        this.eglRenderer.createEglSurface(surfaceTexture);
        if (this.surfaceTextureListener != null) {
            this.surfaceTextureListener.onSurfaceTextureAvailable(surfaceTexture, width, height);
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        logD("onSurfaceTextureSizeChanged: " + surfaceTexture + " size: " + width + "x" + height);
        if (this.surfaceTextureListener != null) {
            this.surfaceTextureListener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        logD("onSurfaceTextureDestroyed: " + surfaceTexture);
        ThreadUtils.checkIsOnMainThread();
        // The external listener is told first, while the renderer still holds its EGL surface; its
        // return value is ignored.
        if (surfaceTextureListener != null) {
            surfaceTextureListener.onSurfaceTextureDestroyed(surfaceTexture);
        }
        // The renderer counts this latch down once its EGL surface is released, and the main
        // thread waits on it for at most 8000 ms.
        CountDownLatch completionLatch = new CountDownLatch(1);
        this.eglRenderer.releaseEglSurface(completionLatch::countDown);
        long DETACH_BEFORE_RELEASE_MS = 8000L;
        boolean ret = ThreadUtils.awaitUninterruptibly(completionLatch, DETACH_BEFORE_RELEASE_MS);
        // On timeout the wait gives up, logs an error and still returns, so the surface may be
        // handed back while the renderer is still using it.
        if (!ret) {
            PSLog.e(TAG, "onSurfaceTextureDestroyed timeout");
        }
        // Returning true tells TextureView that it may release the SurfaceTexture itself once this
        // callback returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (this.surfaceTextureListener != null) {
            this.surfaceTextureListener.onSurfaceTextureUpdated(surfaceTexture);
        }

    }

    /**
     * Overload that leaves the choice of drawer to the renderer.
     */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        this.eglRenderer.addFrameListener(listener, scale);
    }
}
