// Plain stand-in for ExoPlayer's source.TrackGroupArray (com.google.android.exoplayer:exoplayer, not served):
// the tracks of the source (none here).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
