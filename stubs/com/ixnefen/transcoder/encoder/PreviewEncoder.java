// Plain stand-in for the local preview renderer (it draws the camera frames with the GL side of
// the native video libraries, not to be had here): it keeps its preview parent, renderer and
// settings, and shows a plain TextureView in the parent.
package com.ixnefen.transcoder.encoder;

import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.ixnefen.third_party.SurfaceViewRenderer;

public class PreviewEncoder extends MediaEncoder {
    private TextureView textureView;
    private SurfaceViewRenderer renderer;
    private int displayRotation;
    private int videoRotation = -1;
    private int videoFlip = -1;
    private int scaleType;

    public PreviewEncoder(int transcoderId, int type, int sourceId, int id) {
        super(transcoderId, type, sourceId, id);
    }

    public void attachPreviewParent(FrameLayout parent, int displayRotation) {
        this.displayRotation = displayRotation;
        if (textureView == null) {
            textureView = new TextureView(parent.getContext());
        }
        if (textureView.getParent() == null) {
            parent.addView(textureView, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    public void setRenderer(SurfaceViewRenderer renderer) {
        this.renderer = renderer;
    }

    public SurfaceView getSurfaceView() {
        return renderer;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setDisplayRotation(int displayRotation) {
        this.displayRotation = displayRotation;
    }

    public void setVideoRotationFlip(int videoRotation, int videoFlip) {
        this.videoRotation = videoRotation;
        this.videoFlip = videoFlip;
    }

    public void setScaleType(int scaleType, int reserved) {
        this.scaleType = scaleType;
    }

    @Override
    public void start(boolean retry) {
    }

    @Override
    public void stop() {
    }
}
