// Plain stand-in for ExoPlayer's source.MediaSource (com.google.android.exoplayer:exoplayer, not served):
// what a player plays.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
