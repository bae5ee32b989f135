package com.ixnefen.third_party;

/**
 * Takes the frames of a video stream.
 */
public interface VideoSink {
  void onFrame(VideoFrame frame);
}
