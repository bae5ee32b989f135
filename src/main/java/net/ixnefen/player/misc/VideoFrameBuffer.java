/*
 * Holds one video frame whose width, height, format, timestamp and plane count are fixed at
 * construction. Per-plane ByteBuffers and strides are attached later through package-private
 * setters, so only this package can build and fill a frame. setPixelPlanes and setStrides must run
 * before getPixelPlane and getStride, which read the array lengths. Callers elsewhere read planes
 * and strides by index and may attach their own user data.
 */
package net.ixnefen.player.misc;

import java.nio.ByteBuffer;

public class VideoFrameBuffer {
    private final int width;
    private final int height;
    private final int format;
    private final long pts;
    private final int planes;
    private ByteBuffer[] pixelPlanes;
    private int[] strides;
    /**
     * Opaque slot for callers that this class never reads.
     */
    private Object userData;

    VideoFrameBuffer(int width, int height, int format, long pts, int planes) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.pts = pts;
        this.planes = planes;
    }

    public int getFormat() {
        return format;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Bounds come from the array length, not the planes field, and an out-of-range index returns
     * null; with two planes, index 2 or -1 gives null.
     */
    public ByteBuffer getPixelPlane(int index) {
        if (index < 0 || index >= pixelPlanes.length)
            return null;

        return pixelPlanes[index];
    }

    public int getPlanes() {
        return planes;
    }

    public long getPts(){
        return this.pts;
    }

    /**
     * An out-of-range index returns 0 instead of throwing, in the same way as getPixelPlane.
     */
    public int getStride(int index) {
        if (index < 0 || index >= strides.length)
            return 0;

        return strides[index];
    }

    public Object getUserData() {
        return userData;
    }

    public int getWidth() {
        return width;
    }

    void setPixelPlanes(ByteBuffer[] pixelPlanes) {
        this.pixelPlanes = pixelPlanes;
    }

    void setStrides(int[] strides) {
        this.strides = strides;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
