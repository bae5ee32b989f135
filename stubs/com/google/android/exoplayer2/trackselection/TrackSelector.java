// Plain stand-in for ExoPlayer's trackselection.TrackSelector (com.google.android.exoplayer:exoplayer, not served):
// picks the tracks a player renders.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
