package com.ixnefen.transcoder;

/**
 * One request to stream or record: the sink id the caller gave, the capture it streams from and
 * the stream's parameters.
 */
final class StreamRequest {
  final int sinkId;
  final CaptureParam captureParam;
  final StreamingParam streamingParam;

  StreamRequest(int sinkId, CaptureParam captureParam, StreamingParam streamingParam) {
    this.sinkId = sinkId;
    this.captureParam = captureParam;
    this.streamingParam = streamingParam;
  }

  @Override
  public String toString() {
    return "StreamRequest{sinkId=" + sinkId + ", captureParam=" + captureParam
        + ", streamingParam=" + streamingParam + "}";
  }
}
