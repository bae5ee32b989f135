// Plain stand-in for ExoPlayer's VideoListener (com.google.android.exoplayer:exoplayer, not served):
// video size and first-frame events.
package com.google.android.exoplayer2.video;

public interface VideoListener {

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame();
}
