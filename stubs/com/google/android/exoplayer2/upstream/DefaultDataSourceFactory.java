// Plain stand-in for ExoPlayer's upstream.DefaultDataSourceFactory (com.google.android.exoplayer:exoplayer, not served):
// data sources for files, assets and http with a user agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
