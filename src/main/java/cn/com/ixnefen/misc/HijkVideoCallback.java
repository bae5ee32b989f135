package cn.com.ixnefen.misc;

import java.nio.ByteBuffer;

/**
 * Interface used to receive VideoFrame from the player.
 */
public interface HijkVideoCallback {
    /**
     * Callback when a VideoFrame is received.
     *
     * @param frame received VideoFrame
     */
    void onVideoFrame(VideoFrame frame);

    /**
     * Container of data we need to use for a VideoFrame.
     */
    class VideoFrame {
        // decoded YUV data
        ByteBuffer data;
        // allocated width
        int width;
        // allocated height
        int height;
        // codec 4CC
        int format;
        // stride for each of yuv data
        int[] linesize;

        /**
         * Constructor.
         *
         * @param data decoded YUV data
         * @param w allocated width
         * @param h allocated height
         * @param codec codec 4CC
         * @param stride stride for each data unit
         */
        public VideoFrame(ByteBuffer data, int w, int h, int codec, int[] stride) {
            // The buffer and the stride array are stored as given, so the caller and this frame
            // share them.
            this.data = data;
            this.width = w;
            this.height = h;
            this.format = codec;
            this.linesize = stride;
        }

        public ByteBuffer getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFormat() {
            return format;
        }

        public int[] getLinesize() {
            return linesize;
        }

        /**
         * Stays null until setId is called, because the constructor does not set it.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        // identifier for the video frame
        String id;
    }
}
