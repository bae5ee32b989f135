package com.ixnefen.transcoder;

import android.content.Intent;
import android.support.annotation.Nullable;

final class AutoValue_TranscoderConfigV2_SourceFormat extends TranscoderConfigV2.SourceFormat {

  private final int videoType;
  private final boolean forceLandscape;
  private final int defaultCamera;
  private final int previewWidth;
  private final int previewHeight;
  private final Integer orientation;
  private final int activityRotation;
  private final boolean pzvtAsStamp;
  private final int audioSampleRate;
  private final int audioChannelNum;
  private final int audioElementSize;
  private final boolean enableAudioAmplitude;
  private final float fixedGain;
  private final boolean useTextureView;
  private final boolean useSurfaceTextureHelper;
  private final Intent mediaProjectionPermissionResultData;
  private final Integer fps;
  private final Integer iFrameInterval;
  private final Integer fpsMinPercent;
  private final TranscoderConfigV2.SourceFormat screencastWithCameraPreviewFormat;

  AutoValue_TranscoderConfigV2_SourceFormat(
      int videoType,
      boolean forceLandscape,
      int defaultCamera,
      int previewWidth,
      int previewHeight,
      @Nullable Integer orientation,
      int activityRotation,
      boolean pzvtAsStamp,
      int audioSampleRate,
      int audioChannelNum,
      int audioElementSize,
      boolean enableAudioAmplitude,
      float fixedGain,
      boolean useTextureView,
      boolean useSurfaceTextureHelper,
      @Nullable Intent mediaProjectionPermissionResultData,
      @Nullable Integer fps,
      @Nullable Integer iFrameInterval,
      @Nullable Integer fpsMinPercent,
      @Nullable TranscoderConfigV2.SourceFormat screencastWithCameraPreviewFormat) {
    this.videoType = videoType;
    this.forceLandscape = forceLandscape;
    this.defaultCamera = defaultCamera;
    this.previewWidth = previewWidth;
    this.previewHeight = previewHeight;
    this.orientation = orientation;
    this.activityRotation = activityRotation;
    this.pzvtAsStamp = pzvtAsStamp;
    this.audioSampleRate = audioSampleRate;
    this.audioChannelNum = audioChannelNum;
    this.audioElementSize = audioElementSize;
    this.enableAudioAmplitude = enableAudioAmplitude;
    this.fixedGain = fixedGain;
    this.useTextureView = useTextureView;
    this.useSurfaceTextureHelper = useSurfaceTextureHelper;
    this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
    this.fps = fps;
    this.iFrameInterval = iFrameInterval;
    this.fpsMinPercent = fpsMinPercent;
    this.screencastWithCameraPreviewFormat = screencastWithCameraPreviewFormat;
  }

  @Override
  public int videoType() {
    return videoType;
  }

  @Override
  public boolean forceLandscape() {
    return forceLandscape;
  }

  @Override
  public int defaultCamera() {
    return defaultCamera;
  }

  @Override
  public int previewWidth() {
    return previewWidth;
  }

  @Override
  public int previewHeight() {
    return previewHeight;
  }

  @Nullable
  @Override
  public Integer orientation() {
    return orientation;
  }

  @Override
  public int activityRotation() {
    return activityRotation;
  }

  @Override
  public boolean pzvtAsStamp() {
    return pzvtAsStamp;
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
  public int audioElementSize() {
    return audioElementSize;
  }

  @Override
  public boolean enableAudioAmplitude() {
    return enableAudioAmplitude;
  }

  @Override
  public float fixedGain() {
    return fixedGain;
  }

  @Override
  public boolean useTextureView() {
    return useTextureView;
  }

  @Override
  public boolean useSurfaceTextureHelper() {
    return useSurfaceTextureHelper;
  }

  @Nullable
  @Override
  public Intent mediaProjectionPermissionResultData() {
    return mediaProjectionPermissionResultData;
  }

  @Nullable
  @Override
  public Integer fps() {
    return fps;
  }

  @Nullable
  @Override
  public Integer iFrameInterval() {
    return iFrameInterval;
  }

  @Nullable
  @Override
  public Integer fpsMinPercent() {
    return fpsMinPercent;
  }

  @Nullable
  @Override
  public TranscoderConfigV2.SourceFormat screencastWithCameraPreviewFormat() {
    return screencastWithCameraPreviewFormat;
  }

  @Override
  public String toString() {
    return "SourceFormat{"
        + "videoType=" + videoType + ", "
        + "forceLandscape=" + forceLandscape + ", "
        + "defaultCamera=" + defaultCamera + ", "
        + "previewWidth=" + previewWidth + ", "
        + "previewHeight=" + previewHeight + ", "
        + "orientation=" + orientation + ", "
        + "activityRotation=" + activityRotation + ", "
        + "pzvtAsStamp=" + pzvtAsStamp + ", "
        + "audioSampleRate=" + audioSampleRate + ", "
        + "audioChannelNum=" + audioChannelNum + ", "
        + "audioElementSize=" + audioElementSize + ", "
        + "enableAudioAmplitude=" + enableAudioAmplitude + ", "
        + "fixedGain=" + fixedGain + ", "
        + "useTextureView=" + useTextureView + ", "
        + "useSurfaceTextureHelper=" + useSurfaceTextureHelper + ", "
        + "mediaProjectionPermissionResultData=" + mediaProjectionPermissionResultData + ", "
        + "fps=" + fps + ", "
        + "iFrameInterval=" + iFrameInterval + ", "
        + "fpsMinPercent=" + fpsMinPercent + ", "
        + "screencastWithCameraPreviewFormat=" + screencastWithCameraPreviewFormat
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TranscoderConfigV2.SourceFormat) {
      TranscoderConfigV2.SourceFormat that = (TranscoderConfigV2.SourceFormat) o;
      return this.videoType == that.videoType()
          && this.forceLandscape == that.forceLandscape()
          && this.defaultCamera == that.defaultCamera()
          && this.previewWidth == that.previewWidth()
          && this.previewHeight == that.previewHeight()
          && (this.orientation == null ? that.orientation() == null : this.orientation.equals(that.orientation()))
          && this.activityRotation == that.activityRotation()
          && this.pzvtAsStamp == that.pzvtAsStamp()
          && this.audioSampleRate == that.audioSampleRate()
          && this.audioChannelNum == that.audioChannelNum()
          && this.audioElementSize == that.audioElementSize()
          && this.enableAudioAmplitude == that.enableAudioAmplitude()
          && Float.floatToIntBits(this.fixedGain) == Float.floatToIntBits(that.fixedGain())
          && this.useTextureView == that.useTextureView()
          && this.useSurfaceTextureHelper == that.useSurfaceTextureHelper()
          && (this.mediaProjectionPermissionResultData == null ? that.mediaProjectionPermissionResultData() == null : this.mediaProjectionPermissionResultData.equals(that.mediaProjectionPermissionResultData()))
          && (this.fps == null ? that.fps() == null : this.fps.equals(that.fps()))
          && (this.iFrameInterval == null ? that.iFrameInterval() == null : this.iFrameInterval.equals(that.iFrameInterval()))
          && (this.fpsMinPercent == null ? that.fpsMinPercent() == null : this.fpsMinPercent.equals(that.fpsMinPercent()))
          && (this.screencastWithCameraPreviewFormat == null ? that.screencastWithCameraPreviewFormat() == null : this.screencastWithCameraPreviewFormat.equals(that.screencastWithCameraPreviewFormat()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= videoType;
    h$ *= 1000003;
    h$ ^= forceLandscape ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= defaultCamera;
    h$ *= 1000003;
    h$ ^= previewWidth;
    h$ *= 1000003;
    h$ ^= previewHeight;
    h$ *= 1000003;
    h$ ^= (orientation == null) ? 0 : orientation.hashCode();
    h$ *= 1000003;
    h$ ^= activityRotation;
    h$ *= 1000003;
    h$ ^= pzvtAsStamp ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= audioSampleRate;
    h$ *= 1000003;
    h$ ^= audioChannelNum;
    h$ *= 1000003;
    h$ ^= audioElementSize;
    h$ *= 1000003;
    h$ ^= enableAudioAmplitude ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(fixedGain);
    h$ *= 1000003;
    h$ ^= useTextureView ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= useSurfaceTextureHelper ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (mediaProjectionPermissionResultData == null) ? 0 : mediaProjectionPermissionResultData.hashCode();
    h$ *= 1000003;
    h$ ^= (fps == null) ? 0 : fps.hashCode();
    h$ *= 1000003;
    h$ ^= (iFrameInterval == null) ? 0 : iFrameInterval.hashCode();
    h$ *= 1000003;
    h$ ^= (fpsMinPercent == null) ? 0 : fpsMinPercent.hashCode();
    h$ *= 1000003;
    h$ ^= (screencastWithCameraPreviewFormat == null) ? 0 : screencastWithCameraPreviewFormat.hashCode();
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TranscoderConfigV2.SourceFormat.Builder {
    private Integer videoType;
    private Boolean forceLandscape;
    private Integer defaultCamera;
    private Integer previewWidth;
    private Integer previewHeight;
    private Integer orientation;
    private Integer activityRotation;
    private Boolean pzvtAsStamp;
    private Integer audioSampleRate;
    private Integer audioChannelNum;
    private Integer audioElementSize;
    private Boolean enableAudioAmplitude;
    private Float fixedGain;
    private Boolean useTextureView;
    private Boolean useSurfaceTextureHelper;
    private Intent mediaProjectionPermissionResultData;
    private Integer fps;
    private Integer iFrameInterval;
    private Integer fpsMinPercent;
    private TranscoderConfigV2.SourceFormat screencastWithCameraPreviewFormat;
    Builder() {
    }
    private Builder(TranscoderConfigV2.SourceFormat source) {
      this.videoType = source.videoType();
      this.forceLandscape = source.forceLandscape();
      this.defaultCamera = source.defaultCamera();
      this.previewWidth = source.previewWidth();
      this.previewHeight = source.previewHeight();
      this.orientation = source.orientation();
      this.activityRotation = source.activityRotation();
      this.pzvtAsStamp = source.pzvtAsStamp();
      this.audioSampleRate = source.audioSampleRate();
      this.audioChannelNum = source.audioChannelNum();
      this.audioElementSize = source.audioElementSize();
      this.enableAudioAmplitude = source.enableAudioAmplitude();
      this.fixedGain = source.fixedGain();
      this.useTextureView = source.useTextureView();
      this.useSurfaceTextureHelper = source.useSurfaceTextureHelper();
      this.mediaProjectionPermissionResultData = source.mediaProjectionPermissionResultData();
      this.fps = source.fps();
      this.iFrameInterval = source.iFrameInterval();
      this.fpsMinPercent = source.fpsMinPercent();
      this.screencastWithCameraPreviewFormat = source.screencastWithCameraPreviewFormat();
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder videoType(int videoType) {
      this.videoType = videoType;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder forceLandscape(boolean forceLandscape) {
      this.forceLandscape = forceLandscape;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder defaultCamera(int defaultCamera) {
      this.defaultCamera = defaultCamera;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder activityRotation(int activityRotation) {
      this.activityRotation = activityRotation;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder pzvtAsStamp(boolean pzvtAsStamp) {
      this.pzvtAsStamp = pzvtAsStamp;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder audioSampleRate(int audioSampleRate) {
      this.audioSampleRate = audioSampleRate;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder audioChannelNum(int audioChannelNum) {
      this.audioChannelNum = audioChannelNum;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder audioElementSize(int audioElementSize) {
      this.audioElementSize = audioElementSize;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder enableAudioAmplitude(boolean enableAudioAmplitude) {
      this.enableAudioAmplitude = enableAudioAmplitude;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder fixedGain(float fixedGain) {
      this.fixedGain = fixedGain;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder useTextureView(boolean useTextureView) {
      this.useTextureView = useTextureView;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder useSurfaceTextureHelper(boolean useSurfaceTextureHelper) {
      this.useSurfaceTextureHelper = useSurfaceTextureHelper;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder fps(@Nullable Integer fps) {
      this.fps = fps;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder iFrameInterval(@Nullable Integer iFrameInterval) {
      this.iFrameInterval = iFrameInterval;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder fpsMinPercent(@Nullable Integer fpsMinPercent) {
      this.fpsMinPercent = fpsMinPercent;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder mediaProjectionPermissionResultData(@Nullable Intent mediaProjectionPermissionResultData) {
      this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder screencastWithCameraPreviewFormat(@Nullable TranscoderConfigV2.SourceFormat screencastWithCameraPreviewFormat) {
      this.screencastWithCameraPreviewFormat = screencastWithCameraPreviewFormat;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder previewWidth(int previewWidth) {
      this.previewWidth = previewWidth;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder previewHeight(int previewHeight) {
      this.previewHeight = previewHeight;
      return this;
    }
    @Override
    public TranscoderConfigV2.SourceFormat.Builder orientation(@Nullable Integer orientation) {
      this.orientation = orientation;
      return this;
    }
    @Override
    int previewWidth() {
      if (previewWidth == null) {
        throw new IllegalStateException("Property \"previewWidth\" has not been set");
      }
      return previewWidth;
    }
    @Override
    int previewHeight() {
      if (previewHeight == null) {
        throw new IllegalStateException("Property \"previewHeight\" has not been set");
      }
      return previewHeight;
    }
    @Override
    Integer orientation() {
      return orientation;
    }
    @Override
    TranscoderConfigV2.SourceFormat autoBuild() {
      String missing = "";
      if (this.videoType == null) {
        missing += " videoType";
      }
      if (this.forceLandscape == null) {
        missing += " forceLandscape";
      }
      if (this.defaultCamera == null) {
        missing += " defaultCamera";
      }
      if (this.previewWidth == null) {
        missing += " previewWidth";
      }
      if (this.previewHeight == null) {
        missing += " previewHeight";
      }
      if (this.activityRotation == null) {
        missing += " activityRotation";
      }
      if (this.pzvtAsStamp == null) {
        missing += " pzvtAsStamp";
      }
      if (this.audioSampleRate == null) {
        missing += " audioSampleRate";
      }
      if (this.audioChannelNum == null) {
        missing += " audioChannelNum";
      }
      if (this.audioElementSize == null) {
        missing += " audioElementSize";
      }
      if (this.enableAudioAmplitude == null) {
        missing += " enableAudioAmplitude";
      }
      if (this.fixedGain == null) {
        missing += " fixedGain";
      }
      if (this.useTextureView == null) {
        missing += " useTextureView";
      }
      if (this.useSurfaceTextureHelper == null) {
        missing += " useSurfaceTextureHelper";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TranscoderConfigV2_SourceFormat(
          this.videoType,
          this.forceLandscape,
          this.defaultCamera,
          this.previewWidth,
          this.previewHeight,
          this.orientation,
          this.activityRotation,
          this.pzvtAsStamp,
          this.audioSampleRate,
          this.audioChannelNum,
          this.audioElementSize,
          this.enableAudioAmplitude,
          this.fixedGain,
          this.useTextureView,
          this.useSurfaceTextureHelper,
          this.mediaProjectionPermissionResultData,
          this.fps,
          this.iFrameInterval,
          this.fpsMinPercent,
          this.screencastWithCameraPreviewFormat);
    }
  }
}
