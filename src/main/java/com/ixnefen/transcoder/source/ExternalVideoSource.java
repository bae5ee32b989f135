/*
 * A VideoSource for frames that arrive from outside rather than from a camera here. It fixes the
 * source type at 1 and starts with the input size taken from CaptureParam, which setInputVideoSize
 * can later replace. The preview hooks and the encoder-restart hooks are empty, and
 * getPreviewWrapper returns null, so any subclass that needs them must override them.
 */
package com.ixnefen.transcoder.source;

import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnefen.transcoder.CaptureParam;
import com.ixnefen.transcoder.TranscoderCallbacks;
import com.ixnefen.transcoder.encoder.VideoEncoder;

public class ExternalVideoSource extends VideoSource {
  protected TranscoderCallbacks.PreviewCallback mPreviewCallback;

  public ExternalVideoSource(int mode, int id, CaptureParam captureParam) {
    // Type is fixed at 1, so callers choose only the mode and the id.
    super(mode, 1, id, captureParam);

    mVideoInputWidth = captureParam.videoCaptureWidth();
    mVideoInputHeight = captureParam.videoCaptureHeight();
  }

  public void setInputVideoSize(int width, int height) {
    mVideoInputWidth = width;
    mVideoInputHeight = height;
  }

  public void setPreviewCallback(TranscoderCallbacks.PreviewCallback previewCallback) {
    this.mPreviewCallback = previewCallback;
  }

  public void preparePreview(ViewGroup previewClipper, FrameLayout previewLayoutWrapper) {}

  public FrameLayout getPreviewWrapper() {
    return null;
  }

  public void onEncoderPreRestart(VideoEncoder oldEncoder, Surface surface) {}

  public void onEncoderPostRestart(VideoEncoder newEncoder, Surface surface) {}
}
