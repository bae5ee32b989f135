package com.ixnefen.pi_iroom.impl;

import com.ixnefen.transcoder.CaptureParam;
import com.ixnefen.transcoder.StreamingParam;
import com.ixnefen.transcoder.TranscoderCallbacks;
import com.ixnefen.transcoder.preprocessor.FramePreprocessor;
import com.ixnefen.transcoder.source.ExternalVideoSource;

/**
 * What a room peer's transcoder is built with: capture mode and params, the default push, the
 * preview callback and an optional external video source and frame preprocessor.
 */
public final class TranscoderConfig {
  private final TranscoderCallbacks.PreviewCallback previewCallback;
  private final int tcsMode;
  private final CaptureParam captureParam;
  private final StreamingParam streamingParam;
  private final ExternalVideoSource externalVideoSource;
  private final FramePreprocessor framePreprocessor;

  private TranscoderConfig(Builder builder) {
    previewCallback = builder.previewCallback;
    tcsMode = builder.tcsMode;
    captureParam = builder.captureParam;
    streamingParam = builder.streamingParam;
    externalVideoSource = builder.externalVideoSource;
    framePreprocessor = builder.framePreprocessor;
  }

  public static Builder builder() {
    return new Builder();
  }

  public TranscoderCallbacks.PreviewCallback previewCallback() {
    return previewCallback;
  }

  public int tcsMode() {
    return tcsMode;
  }

  public CaptureParam captureParam() {
    return captureParam;
  }

  public StreamingParam streamingParam() {
    return streamingParam;
  }

  public ExternalVideoSource externalVideoSource() {
    return externalVideoSource;
  }

  public FramePreprocessor framePreprocessor() {
    return framePreprocessor;
  }

  public static final class Builder {
    private TranscoderCallbacks.PreviewCallback previewCallback;
    private int tcsMode;
    private CaptureParam captureParam;
    private StreamingParam streamingParam;
    private ExternalVideoSource externalVideoSource;
    private FramePreprocessor framePreprocessor;

    public Builder previewCallback(TranscoderCallbacks.PreviewCallback previewCallback) {
      this.previewCallback = previewCallback;
      return this;
    }

    public Builder tcsMode(int tcsMode) {
      this.tcsMode = tcsMode;
      return this;
    }

    public Builder captureParam(CaptureParam captureParam) {
      this.captureParam = captureParam;
      return this;
    }

    public Builder streamingParam(StreamingParam streamingParam) {
      this.streamingParam = streamingParam;
      return this;
    }

    public Builder externalVideoSource(ExternalVideoSource externalVideoSource) {
      this.externalVideoSource = externalVideoSource;
      return this;
    }

    public Builder framePreprocessor(FramePreprocessor framePreprocessor) {
      this.framePreprocessor = framePreprocessor;
      return this;
    }

    public TranscoderConfig build() {
      return new TranscoderConfig(this);
    }
  }
}
