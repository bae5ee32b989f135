/*
 * Receives a SurfaceTexture that a holder hands back for release.
 */
package net.ixnefen.player;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHost {
    public void releaseSurfaceTexture(SurfaceTexture surfaceTexture);
}
