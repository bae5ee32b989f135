// Plain stand-in for ExoPlayer's upstream.DataSource (com.google.android.exoplayer:exoplayer, not served):
// reads media data, made by its Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
