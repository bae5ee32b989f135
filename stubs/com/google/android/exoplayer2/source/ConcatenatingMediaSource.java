// Plain stand-in for ExoPlayer's source.ConcatenatingMediaSource (com.google.android.exoplayer:exoplayer, not served):
// sources played one after another.
package com.google.android.exoplayer2.source;

public final class ConcatenatingMediaSource implements MediaSource {

    public final MediaSource[] mediaSources;

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
    }
}
