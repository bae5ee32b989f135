// Plain stand-in for ExoPlayer's trackselection.DefaultTrackSelector (com.google.android.exoplayer:exoplayer, not served):
// the track selector made from a selection factory.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
