// Plain stand-in for the camera preview SurfaceView renderer (WebRTC-style SurfaceViewRenderer,
// GL side in the native video libraries, not to be had here): a plain SurfaceView that keeps
// the camera source and display settings it is made with.
package com.ixnefen.third_party;

import android.content.Context;
import android.view.SurfaceView;

import com.ixnefen.transcoder.source.CameraVideoSource;

public class SurfaceViewRenderer extends SurfaceView {
    private final CameraVideoSource source;
    private final int displayRotation;
    private final boolean needRotateDisplay;
    private final boolean forceLandscape;

    public SurfaceViewRenderer(Context context, CameraVideoSource source, int displayRotation,
            boolean needRotateDisplay, boolean forceLandscape) {
        super(context);
        this.source = source;
        this.displayRotation = displayRotation;
        this.needRotateDisplay = needRotateDisplay;
        this.forceLandscape = forceLandscape;
    }
}
