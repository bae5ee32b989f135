package net.ixnefen.player;

import android.os.Bundle;

/**
 * The stream's metadata as the native player reports it.
 */
public class PIMediaMeta {
    public Bundle mMediaMeta;
}
