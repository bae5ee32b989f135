package cn.com.ixnefen.misc;

import android.support.annotation.Keep;

import java.nio.ByteBuffer;

/**
 * Interface used to do RemoteVideo callback over jni
 */
@Keep
public interface RemoteVideoCallback {
    /**
     * Callback function, called from jni side to handle Video data
     * @param yuv the yuv data of the frame
     * @param info meta info of the data, six little-endian ints:
     *             width, height, format, then the line size
     *             of each of the three planes.
     */
    void onVideoFrameReceive(ByteBuffer yuv, ByteBuffer info);
}
