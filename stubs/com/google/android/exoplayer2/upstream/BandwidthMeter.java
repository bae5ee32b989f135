// Plain stand-in for ExoPlayer's upstream.BandwidthMeter (com.google.android.exoplayer:exoplayer, not served):
// estimates bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
