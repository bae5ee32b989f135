// Plain stand-in for ExoPlayer's trackselection.TrackSelectionArray (com.google.android.exoplayer:exoplayer, not served):
// the selected tracks (none here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
