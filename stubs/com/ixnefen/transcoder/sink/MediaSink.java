// Plain stand-in for a stream sink of the native streaming library (pslstreaming, not to be had
// here): it keeps the stream id, push config and encoders it is given and counts the frames it
// is sent; nothing goes out on the network.
package com.ixnefen.transcoder.sink;

import com.ixnefen.transcoder.PushConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaSink {
    private static final AtomicInteger NEXT_EID = new AtomicInteger(1);

    /** The video size and frame rate a sink streams with. */
    public static class VideoFormat {
        private final int width;
        private final int height;
        private final int fps;

        public VideoFormat(int width, int height, int fps) {
            this.width = width;
            this.height = height;
            this.fps = fps;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFps() {
            return fps;
        }
    }

    private final int id;
    private final int pslId;
    private PushConfig streamParams;
    private VideoFormat videoFormat;
    private final List<Integer> encoderIds = new ArrayList<>();
    private long sentFrames;

    public MediaSink(int id, int pslId, PushConfig streamParams, VideoFormat videoFormat) {
        this.id = id;
        this.pslId = pslId;
        this.streamParams = streamParams;
        this.videoFormat = videoFormat;
    }

    public static int nextEid() {
        return NEXT_EID.getAndIncrement();
    }

    public int getId() {
        return id;
    }

    public int getPslId() {
        return pslId;
    }

    public PushConfig getStreamParams() {
        return streamParams;
    }

    public void setStreamParams(PushConfig streamParams) {
        this.streamParams = streamParams;
    }

    public VideoFormat getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(VideoFormat videoFormat) {
        this.videoFormat = videoFormat;
    }

    public synchronized List<Integer> getEncoderIds() {
        return new ArrayList<>(encoderIds);
    }

    public synchronized void addEncoderId(int encoderId) {
        encoderIds.add(encoderId);
    }

    public synchronized void release(int encoderId) {
        encoderIds.remove(Integer.valueOf(encoderId));
    }

    public synchronized void onEncodedFrame(byte[] encodedData, int encodedLength,
            boolean isKeyFrame, long presentationTime, long swPts, long swDts) {
        sentFrames++;
    }

    public synchronized void sendVideoFrame(byte[] data, int size, boolean big, long ts,
            long pzvt, long originalTimestamp) {
        sentFrames++;
    }

    public synchronized void sendDataFrame(byte[] data, int size, boolean big, long ts, long pzvt,
            long originalTimestamp) {
        sentFrames++;
    }
}
