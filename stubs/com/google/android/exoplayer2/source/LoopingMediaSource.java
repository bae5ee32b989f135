// Plain stand-in for ExoPlayer's source.LoopingMediaSource (com.google.android.exoplayer:exoplayer, not served):
// a source repeated without end.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource implements MediaSource {

    public final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }
}
