// Plain stand-in for ExoPlayer's trackselection.AdaptiveTrackSelection (com.google.android.exoplayer:exoplayer, not served):
// its Factory, which adapts to bandwidth.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection implements TrackSelection {

    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {

        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
