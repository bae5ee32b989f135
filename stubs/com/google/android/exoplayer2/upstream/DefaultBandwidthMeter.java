// Plain stand-in for ExoPlayer's upstream.DefaultBandwidthMeter (com.google.android.exoplayer:exoplayer, not served):
// the default bandwidth meter.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
}
