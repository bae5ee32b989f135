/*
 * Lets an object expose and replace a SurfaceTexture and be given the ISurfaceTextureHost it
 * reports to.
 */
package net.ixnefen.player;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHolder {
    public SurfaceTexture getSurfaceTexture();

    public void setSurfaceTextureHost(ISurfaceTextureHost surfaceTextureHost);

    public void setSurfaceTexture(SurfaceTexture surfaceTexture);
}
