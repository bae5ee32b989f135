// Plain stand-in for ExoPlayer's trackselection.TrackSelection (com.google.android.exoplayer:exoplayer, not served):
// with its Factory.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
