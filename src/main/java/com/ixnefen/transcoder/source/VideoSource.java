package com.ixnefen.transcoder.source;

import android.view.TextureView;
import android.widget.FrameLayout;

import com.ixnefen.transcoder.CaptureParam;

/**
 * A source of video frames with its input size. The camera controls answer for a source without
 * a camera (no zoom, exposure or torch); a camera source overrides them.
 */
public class VideoSource extends MediaSource {
  protected int mVideoInputWidth;
  protected int mVideoInputHeight;
  protected FrameLayout mPreviewParentView;

  public VideoSource(int mode, int type, int id, CaptureParam param) {
    super(mode, type, id, param);
  }

  public int getVideoInputWidth() {
    return mVideoInputWidth;
  }

  public int getVideoInputHeight() {
    return mVideoInputHeight;
  }

  public void setPreviewParentView(FrameLayout parent) {
    mPreviewParentView = parent;
  }

  public TextureView getPreview() {
    return null;
  }

  public int getCameraFace() {
    return 2;
  }

  public void switchCamera(int cameraFace) {
  }

  public boolean toggleTorch(boolean torch) {
    return false;
  }

  public void setExposure(int exposure) {
  }

  public float getExposureStep() {
    return 0.0F;
  }

  public int getMaxExposure() {
    return 0;
  }

  public int getMinExposure() {
    return 0;
  }

  public void setFocus(float x, float y) {
  }

  public int getMaxZoom() {
    return 0;
  }

  public float getMaxZoomRatio() {
    return 1.0F;
  }

  public void setZoom(int value) {
  }

  public void setZoomRatio(float ratio) {
  }

  /**
   * How long a screen capture may go without a real frame before it reports an error; sources
   * that are not screen captures have no such error.
   */
  public void setNoRealCapErrThreshold(long thresholdMs) {
  }

  @Override
  public int start() {
    return 0;
  }

  @Override
  public void stop() {
  }

  @Override
  public void destroy() {
  }
}
