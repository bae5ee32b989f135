/*
 * Unpacks the native metadata buffer, trims the YUV buffer to three planes, wraps both in a
 * VideoFrame and hands it to the wrapped HijkVideoCallback. The limit is stride0 times height plus
 * half the height times each chroma stride, so strides 1920, 960 and 960 at height 1080 give
 * 3110400 bytes.
 */
package cn.com.ixnefen.misc;

import cn.com.ixnefen.HijkLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class RemoteVideoCallbackImpl implements RemoteVideoCallback {
    private final HijkVideoCallback callback;
    private int callback_cnt;

    public RemoteVideoCallbackImpl(HijkVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoFrameReceive(ByteBuffer yuv, ByteBuffer info) {
        // The ints are read in a fixed order: width, height, format, then three strides.
        IntBuffer buffer = info.order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();

        int width = buffer.get();
        int height = buffer.get();
        int codec = buffer.get();
        int[] stride = new int[3];

        for (int i = 0; i < 3; i++) {
            stride[i] = buffer.get();
        }

        ((Buffer) yuv).flip();
        ((Buffer) yuv).limit(stride[0] * height + (height / 2) * stride[1] + (height / 2) * stride[2]);

        HijkVideoCallback.VideoFrame f = new HijkVideoCallback.VideoFrame(
            yuv, width, height, codec, stride
        );

        callback_cnt++;
        // Logs the callback class and the frame size once every 31 frames, then restarts the
        // count.
        if (callback_cnt > 30) {
            HijkLog.log(HijkLog.Level.PSLOG, callback.getClass().getCanonicalName() + "w" + String.valueOf(width) + "h" + String.valueOf(height));
            callback_cnt = 0;
        }

        callback.onVideoFrame(f);
    }
}
