// Plain stand-in for ExoPlayer's ExoPlaybackException (com.google.android.exoplayer:exoplayer, not served):
// a playback error and its type.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public final int type;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }
}
