package com.ixnefen.transcoder;

import android.content.Intent;
import android.support.annotation.Nullable;

final class AutoValue_CaptureParam extends CaptureParam {

  private final int videoCaptureFps;
  private final int videoCaptureWidth;
  private final int videoCaptureHeight;
  private final int audioSampleRate;
  private final int audioChannelNum;
  private final boolean enableAudioAmplitude;
  private final String ext;
  private final int cameraDirection;
  private final int videoCaptureType;
  private final boolean useTextureViewForPreview;
  private final boolean forceLandscape;
  private final float fixedGain;
  private final int forceVideoRotation;
  private final int forceVideoFlip;
  private final boolean useSurfaceTextureHelperForScreenShare;
  private final Intent mediaProjectionPermissionResultData;
  private final CaptureParam screenShareWithCameraPreviewParam;

  AutoValue_CaptureParam(
      int videoCaptureFps,
      int videoCaptureWidth,
      int videoCaptureHeight,
      int audioSampleRate,
      int audioChannelNum,
      boolean enableAudioAmplitude,
      @Nullable String ext,
      int cameraDirection,
      int videoCaptureType,
      boolean useTextureViewForPreview,
      boolean forceLandscape,
      float fixedGain,
      int forceVideoRotation,
      int forceVideoFlip,
      boolean useSurfaceTextureHelperForScreenShare,
      @Nullable Intent mediaProjectionPermissionResultData,
      @Nullable CaptureParam screenShareWithCameraPreviewParam) {
    this.videoCaptureFps = videoCaptureFps;
    this.videoCaptureWidth = videoCaptureWidth;
    this.videoCaptureHeight = videoCaptureHeight;
    this.audioSampleRate = audioSampleRate;
    this.audioChannelNum = audioChannelNum;
    this.enableAudioAmplitude = enableAudioAmplitude;
    this.ext = ext;
    this.cameraDirection = cameraDirection;
    this.videoCaptureType = videoCaptureType;
    this.useTextureViewForPreview = useTextureViewForPreview;
    this.forceLandscape = forceLandscape;
    this.fixedGain = fixedGain;
    this.forceVideoRotation = forceVideoRotation;
    this.forceVideoFlip = forceVideoFlip;
    this.useSurfaceTextureHelperForScreenShare = useSurfaceTextureHelperForScreenShare;
    this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
    this.screenShareWithCameraPreviewParam = screenShareWithCameraPreviewParam;
  }

  @Override
  public int videoCaptureFps() {
    return videoCaptureFps;
  }

  @Override
  public int videoCaptureWidth() {
    return videoCaptureWidth;
  }

  @Override
  public int videoCaptureHeight() {
    return videoCaptureHeight;
  }

  @Override
  public int audioSampleRate() {
    return audioSampleRate;
  }

  @Override
  public int audioChannelNum() {
    return audioChannelNum;
  }

  @Override
  public boolean enableAudioAmplitude() {
    return enableAudioAmplitude;
  }

  @Nullable
  @Override
  public String ext() {
    return ext;
  }

  @Override
  public int cameraDirection() {
    return cameraDirection;
  }

  @Override
  public int videoCaptureType() {
    return videoCaptureType;
  }

  @Override
  public boolean useTextureViewForPreview() {
    return useTextureViewForPreview;
  }

  @Override
  public boolean forceLandscape() {
    return forceLandscape;
  }

  @Override
  public float fixedGain() {
    return fixedGain;
  }

  @Override
  public int forceVideoRotation() {
    return forceVideoRotation;
  }

  @Override
  public int forceVideoFlip() {
    return forceVideoFlip;
  }

  @Override
  public boolean useSurfaceTextureHelperForScreenShare() {
    return useSurfaceTextureHelperForScreenShare;
  }

  @Nullable
  @Override
  public Intent mediaProjectionPermissionResultData() {
    return mediaProjectionPermissionResultData;
  }

  @Nullable
  @Override
  public CaptureParam screenShareWithCameraPreviewParam() {
    return screenShareWithCameraPreviewParam;
  }

  @Override
  public String toString() {
    return "CaptureParam{"
        + "videoCaptureFps=" + videoCaptureFps + ", "
        + "videoCaptureWidth=" + videoCaptureWidth + ", "
        + "videoCaptureHeight=" + videoCaptureHeight + ", "
        + "audioSampleRate=" + audioSampleRate + ", "
        + "audioChannelNum=" + audioChannelNum + ", "
        + "enableAudioAmplitude=" + enableAudioAmplitude + ", "
        + "ext=" + ext + ", "
        + "cameraDirection=" + cameraDirection + ", "
        + "videoCaptureType=" + videoCaptureType + ", "
        + "useTextureViewForPreview=" + useTextureViewForPreview + ", "
        + "forceLandscape=" + forceLandscape + ", "
        + "fixedGain=" + fixedGain + ", "
        + "forceVideoRotation=" + forceVideoRotation + ", "
        + "forceVideoFlip=" + forceVideoFlip + ", "
        + "useSurfaceTextureHelperForScreenShare=" + useSurfaceTextureHelperForScreenShare + ", "
        + "mediaProjectionPermissionResultData=" + mediaProjectionPermissionResultData + ", "
        + "screenShareWithCameraPreviewParam=" + screenShareWithCameraPreviewParam
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CaptureParam) {
      CaptureParam that = (CaptureParam) o;
      return this.videoCaptureFps == that.videoCaptureFps()
          && this.videoCaptureWidth == that.videoCaptureWidth()
          && this.videoCaptureHeight == that.videoCaptureHeight()
          && this.audioSampleRate == that.audioSampleRate()
          && this.audioChannelNum == that.audioChannelNum()
          && this.enableAudioAmplitude == that.enableAudioAmplitude()
          && (this.ext == null ? that.ext() == null : this.ext.equals(that.ext()))
          && this.cameraDirection == that.cameraDirection()
          && this.videoCaptureType == that.videoCaptureType()
          && this.useTextureViewForPreview == that.useTextureViewForPreview()
          && this.forceLandscape == that.forceLandscape()
          && Float.floatToIntBits(this.fixedGain) == Float.floatToIntBits(that.fixedGain())
          && this.forceVideoRotation == that.forceVideoRotation()
          && this.forceVideoFlip == that.forceVideoFlip()
          && this.useSurfaceTextureHelperForScreenShare == that.useSurfaceTextureHelperForScreenShare()
          && (this.mediaProjectionPermissionResultData == null ? that.mediaProjectionPermissionResultData() == null : this.mediaProjectionPermissionResultData.equals(that.mediaProjectionPermissionResultData()))
          && (this.screenShareWithCameraPreviewParam == null ? that.screenShareWithCameraPreviewParam() == null : this.screenShareWithCameraPreviewParam.equals(that.screenShareWithCameraPreviewParam()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= videoCaptureFps;
    h$ *= 1000003;
    h$ ^= videoCaptureWidth;
    h$ *= 1000003;
    h$ ^= videoCaptureHeight;
    h$ *= 1000003;
    h$ ^= audioSampleRate;
    h$ *= 1000003;
    h$ ^= audioChannelNum;
    h$ *= 1000003;
    h$ ^= enableAudioAmplitude ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (ext == null) ? 0 : ext.hashCode();
    h$ *= 1000003;
    h$ ^= cameraDirection;
    h$ *= 1000003;
    h$ ^= videoCaptureType;
    h$ *= 1000003;
    h$ ^= useTextureViewForPreview ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= forceLandscape ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(fixedGain);
    h$ *= 1000003;
    h$ ^= forceVideoRotation;
    h$ *= 1000003;
    h$ ^= forceVideoFlip;
    h$ *= 1000003;
    h$ ^= useSurfaceTextureHelperForScreenShare ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (mediaProjectionPermissionResultData == null) ? 0 : mediaProjectionPermissionResultData.hashCode();
    h$ *= 1000003;
    h$ ^= (screenShareWithCameraPreviewParam == null) ? 0 : screenShareWithCameraPreviewParam.hashCode();
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends CaptureParam.Builder {
    private Integer videoCaptureFps;
    private Integer videoCaptureWidth;
    private Integer videoCaptureHeight;
    private Integer audioSampleRate;
    private Integer audioChannelNum;
    private Boolean enableAudioAmplitude;
    private String ext;
    private Integer cameraDirection;
    private Integer videoCaptureType;
    private Boolean useTextureViewForPreview;
    private Boolean forceLandscape;
    private Float fixedGain;
    private Integer forceVideoRotation;
    private Integer forceVideoFlip;
    private Boolean useSurfaceTextureHelperForScreenShare;
    private Intent mediaProjectionPermissionResultData;
    private CaptureParam screenShareWithCameraPreviewParam;
    Builder() {
    }
    private Builder(CaptureParam source) {
      this.videoCaptureFps = source.videoCaptureFps();
      this.videoCaptureWidth = source.videoCaptureWidth();
      this.videoCaptureHeight = source.videoCaptureHeight();
      this.audioSampleRate = source.audioSampleRate();
      this.audioChannelNum = source.audioChannelNum();
      this.enableAudioAmplitude = source.enableAudioAmplitude();
      this.ext = source.ext();
      this.cameraDirection = source.cameraDirection();
      this.videoCaptureType = source.videoCaptureType();
      this.useTextureViewForPreview = source.useTextureViewForPreview();
      this.forceLandscape = source.forceLandscape();
      this.fixedGain = source.fixedGain();
      this.forceVideoRotation = source.forceVideoRotation();
      this.forceVideoFlip = source.forceVideoFlip();
      this.useSurfaceTextureHelperForScreenShare = source.useSurfaceTextureHelperForScreenShare();
      this.mediaProjectionPermissionResultData = source.mediaProjectionPermissionResultData();
      this.screenShareWithCameraPreviewParam = source.screenShareWithCameraPreviewParam();
    }
    @Override
    public CaptureParam.Builder videoCaptureFps(int videoCaptureFps) {
      this.videoCaptureFps = videoCaptureFps;
      return this;
    }
    @Override
    public CaptureParam.Builder videoCaptureWidth(int videoCaptureWidth) {
      this.videoCaptureWidth = videoCaptureWidth;
      return this;
    }
    @Override
    public CaptureParam.Builder videoCaptureHeight(int videoCaptureHeight) {
      this.videoCaptureHeight = videoCaptureHeight;
      return this;
    }
    @Override
    public CaptureParam.Builder audioSampleRate(int audioSampleRate) {
      this.audioSampleRate = audioSampleRate;
      return this;
    }
    @Override
    public CaptureParam.Builder audioChannelNum(int audioChannelNum) {
      this.audioChannelNum = audioChannelNum;
      return this;
    }
    @Override
    public CaptureParam.Builder enableAudioAmplitude(boolean enableAudioAmplitude) {
      this.enableAudioAmplitude = enableAudioAmplitude;
      return this;
    }
    @Override
    public CaptureParam.Builder ext(@Nullable String ext) {
      this.ext = ext;
      return this;
    }
    @Override
    public CaptureParam.Builder cameraDirection(int cameraDirection) {
      this.cameraDirection = cameraDirection;
      return this;
    }
    @Override
    public CaptureParam.Builder videoCaptureType(int videoCaptureType) {
      this.videoCaptureType = videoCaptureType;
      return this;
    }
    @Override
    public CaptureParam.Builder useTextureViewForPreview(boolean useTextureViewForPreview) {
      this.useTextureViewForPreview = useTextureViewForPreview;
      return this;
    }
    @Override
    public CaptureParam.Builder forceLandscape(boolean forceLandscape) {
      this.forceLandscape = forceLandscape;
      return this;
    }
    @Override
    public CaptureParam.Builder fixedGain(float fixedGain) {
      this.fixedGain = fixedGain;
      return this;
    }
    @Override
    public CaptureParam.Builder forceVideoRotation(int forceVideoRotation) {
      this.forceVideoRotation = forceVideoRotation;
      return this;
    }
    @Override
    public CaptureParam.Builder forceVideoFlip(int forceVideoFlip) {
      this.forceVideoFlip = forceVideoFlip;
      return this;
    }
    @Override
    public CaptureParam.Builder mediaProjectionPermissionResultData(@Nullable Intent mediaProjectionPermissionResultData) {
      this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
      return this;
    }
    @Override
    public CaptureParam.Builder useSurfaceTextureHelperForScreenShare(boolean useSurfaceTextureHelperForScreenShare) {
      this.useSurfaceTextureHelperForScreenShare = useSurfaceTextureHelperForScreenShare;
      return this;
    }
    @Override
    public CaptureParam.Builder screenShareWithCameraPreviewParam(@Nullable CaptureParam screenShareWithCameraPreviewParam) {
      this.screenShareWithCameraPreviewParam = screenShareWithCameraPreviewParam;
      return this;
    }
    @Override
    int videoCaptureWidth() {
      if (videoCaptureWidth == null) {
        throw new IllegalStateException("Property \"videoCaptureWidth\" has not been set");
      }
      return videoCaptureWidth;
    }
    @Override
    int videoCaptureHeight() {
      if (videoCaptureHeight == null) {
        throw new IllegalStateException("Property \"videoCaptureHeight\" has not been set");
      }
      return videoCaptureHeight;
    }
    @Override
    CaptureParam autoBuild() {
      String missing = "";
      if (this.videoCaptureFps == null) {
        missing += " videoCaptureFps";
      }
      if (this.videoCaptureWidth == null) {
        missing += " videoCaptureWidth";
      }
      if (this.videoCaptureHeight == null) {
        missing += " videoCaptureHeight";
      }
      if (this.audioSampleRate == null) {
        missing += " audioSampleRate";
      }
      if (this.audioChannelNum == null) {
        missing += " audioChannelNum";
      }
      if (this.enableAudioAmplitude == null) {
        missing += " enableAudioAmplitude";
      }
      if (this.cameraDirection == null) {
        missing += " cameraDirection";
      }
      if (this.videoCaptureType == null) {
        missing += " videoCaptureType";
      }
      if (this.useTextureViewForPreview == null) {
        missing += " useTextureViewForPreview";
      }
      if (this.forceLandscape == null) {
        missing += " forceLandscape";
      }
      if (this.fixedGain == null) {
        missing += " fixedGain";
      }
      if (this.forceVideoRotation == null) {
        missing += " forceVideoRotation";
      }
      if (this.forceVideoFlip == null) {
        missing += " forceVideoFlip";
      }
      if (this.useSurfaceTextureHelperForScreenShare == null) {
        missing += " useSurfaceTextureHelperForScreenShare";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CaptureParam(
          this.videoCaptureFps,
          this.videoCaptureWidth,
          this.videoCaptureHeight,
          this.audioSampleRate,
          this.audioChannelNum,
          this.enableAudioAmplitude,
          this.ext,
          this.cameraDirection,
          this.videoCaptureType,
          this.useTextureViewForPreview,
          this.forceLandscape,
          this.fixedGain,
          this.forceVideoRotation,
          this.forceVideoFlip,
          this.useSurfaceTextureHelperForScreenShare,
          this.mediaProjectionPermissionResultData,
          this.screenShareWithCameraPreviewParam);
    }
  }
}
