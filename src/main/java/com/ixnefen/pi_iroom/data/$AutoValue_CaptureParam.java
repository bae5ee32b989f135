package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_CaptureParam extends CaptureParam {

  private final int videoCaptureType;
  private final int videoCaptureMode;
  private final int videoCaptureFps;
  private final int videoCaptureLpc;
  private final int videoCaptureWidth;
  private final int videoCaptureHeight;
  private final String ext;
  private final int cameraCapturePreset;
  private final int cameraCaptureFormat;
  private final int audioSampleRate;
  private final int audioChannelNum;
  private final float fixedGain;
  private final int cameraCaptureExternalProcess;
  private final boolean enableAudioAmplitude;

  $AutoValue_CaptureParam(
      int videoCaptureType,
      int videoCaptureMode,
      int videoCaptureFps,
      int videoCaptureLpc,
      int videoCaptureWidth,
      int videoCaptureHeight,
      @Nullable String ext,
      int cameraCapturePreset,
      int cameraCaptureFormat,
      int audioSampleRate,
      int audioChannelNum,
      float fixedGain,
      int cameraCaptureExternalProcess,
      boolean enableAudioAmplitude) {
    this.videoCaptureType = videoCaptureType;
    this.videoCaptureMode = videoCaptureMode;
    this.videoCaptureFps = videoCaptureFps;
    this.videoCaptureLpc = videoCaptureLpc;
    this.videoCaptureWidth = videoCaptureWidth;
    this.videoCaptureHeight = videoCaptureHeight;
    this.ext = ext;
    this.cameraCapturePreset = cameraCapturePreset;
    this.cameraCaptureFormat = cameraCaptureFormat;
    this.audioSampleRate = audioSampleRate;
    this.audioChannelNum = audioChannelNum;
    this.fixedGain = fixedGain;
    this.cameraCaptureExternalProcess = cameraCaptureExternalProcess;
    this.enableAudioAmplitude = enableAudioAmplitude;
  }

  @com.google.gson.annotations.SerializedName("video_capture_type")
  @Override
  public int videoCaptureType() {
    return videoCaptureType;
  }

  @com.google.gson.annotations.SerializedName("video_capture_mode")
  @Override
  public int videoCaptureMode() {
    return videoCaptureMode;
  }

  @com.google.gson.annotations.SerializedName("video_capture_fps")
  @Override
  public int videoCaptureFps() {
    return videoCaptureFps;
  }

  @com.google.gson.annotations.SerializedName("video_capture_lpc")
  @Override
  public int videoCaptureLpc() {
    return videoCaptureLpc;
  }

  @com.google.gson.annotations.SerializedName("video_capture_width")
  @Override
  public int videoCaptureWidth() {
    return videoCaptureWidth;
  }

  @com.google.gson.annotations.SerializedName("video_capture_height")
  @Override
  public int videoCaptureHeight() {
    return videoCaptureHeight;
  }

  @com.google.gson.annotations.SerializedName("ext")
  @Nullable
  @Override
  public String ext() {
    return ext;
  }

  @com.google.gson.annotations.SerializedName("camera_capture_preset")
  @Override
  public int cameraCapturePreset() {
    return cameraCapturePreset;
  }

  @com.google.gson.annotations.SerializedName("camera_capture_format")
  @Override
  public int cameraCaptureFormat() {
    return cameraCaptureFormat;
  }

  @com.google.gson.annotations.SerializedName("audio_sample_rate")
  @Override
  public int audioSampleRate() {
    return audioSampleRate;
  }

  @com.google.gson.annotations.SerializedName("audio_channel_num")
  @Override
  public int audioChannelNum() {
    return audioChannelNum;
  }

  @com.google.gson.annotations.SerializedName("fixed_gain")
  @Override
  public float fixedGain() {
    return fixedGain;
  }

  @com.google.gson.annotations.SerializedName("camera_capture_external_process")
  @Override
  public int cameraCaptureExternalProcess() {
    return cameraCaptureExternalProcess;
  }

  @com.google.gson.annotations.SerializedName("enable_audio_amplitude")
  @Override
  public boolean enableAudioAmplitude() {
    return enableAudioAmplitude;
  }

  @Override
  public String toString() {
    return "CaptureParam{"
        + "videoCaptureType=" + videoCaptureType + ", "
        + "videoCaptureMode=" + videoCaptureMode + ", "
        + "videoCaptureFps=" + videoCaptureFps + ", "
        + "videoCaptureLpc=" + videoCaptureLpc + ", "
        + "videoCaptureWidth=" + videoCaptureWidth + ", "
        + "videoCaptureHeight=" + videoCaptureHeight + ", "
        + "ext=" + ext + ", "
        + "cameraCapturePreset=" + cameraCapturePreset + ", "
        + "cameraCaptureFormat=" + cameraCaptureFormat + ", "
        + "audioSampleRate=" + audioSampleRate + ", "
        + "audioChannelNum=" + audioChannelNum + ", "
        + "fixedGain=" + fixedGain + ", "
        + "cameraCaptureExternalProcess=" + cameraCaptureExternalProcess + ", "
        + "enableAudioAmplitude=" + enableAudioAmplitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CaptureParam) {
      CaptureParam that = (CaptureParam) o;
      return this.videoCaptureType == that.videoCaptureType()
          && this.videoCaptureMode == that.videoCaptureMode()
          && this.videoCaptureFps == that.videoCaptureFps()
          && this.videoCaptureLpc == that.videoCaptureLpc()
          && this.videoCaptureWidth == that.videoCaptureWidth()
          && this.videoCaptureHeight == that.videoCaptureHeight()
          && (this.ext == null ? that.ext() == null : this.ext.equals(that.ext()))
          && this.cameraCapturePreset == that.cameraCapturePreset()
          && this.cameraCaptureFormat == that.cameraCaptureFormat()
          && this.audioSampleRate == that.audioSampleRate()
          && this.audioChannelNum == that.audioChannelNum()
          && Float.floatToIntBits(this.fixedGain) == Float.floatToIntBits(that.fixedGain())
          && this.cameraCaptureExternalProcess == that.cameraCaptureExternalProcess()
          && this.enableAudioAmplitude == that.enableAudioAmplitude();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= videoCaptureType;
    h$ *= 1000003;
    h$ ^= videoCaptureMode;
    h$ *= 1000003;
    h$ ^= videoCaptureFps;
    h$ *= 1000003;
    h$ ^= videoCaptureLpc;
    h$ *= 1000003;
    h$ ^= videoCaptureWidth;
    h$ *= 1000003;
    h$ ^= videoCaptureHeight;
    h$ *= 1000003;
    h$ ^= (ext == null) ? 0 : ext.hashCode();
    h$ *= 1000003;
    h$ ^= cameraCapturePreset;
    h$ *= 1000003;
    h$ ^= cameraCaptureFormat;
    h$ *= 1000003;
    h$ ^= audioSampleRate;
    h$ *= 1000003;
    h$ ^= audioChannelNum;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(fixedGain);
    h$ *= 1000003;
    h$ ^= cameraCaptureExternalProcess;
    h$ *= 1000003;
    h$ ^= enableAudioAmplitude ? 1231 : 1237;
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends CaptureParam.Builder {
    private Integer videoCaptureType;
    private Integer videoCaptureMode;
    private Integer videoCaptureFps;
    private Integer videoCaptureLpc;
    private Integer videoCaptureWidth;
    private Integer videoCaptureHeight;
    private String ext;
    private Integer cameraCapturePreset;
    private Integer cameraCaptureFormat;
    private Integer audioSampleRate;
    private Integer audioChannelNum;
    private Float fixedGain;
    private Integer cameraCaptureExternalProcess;
    private Boolean enableAudioAmplitude;
    Builder() {
    }
    private Builder(CaptureParam source) {
      this.videoCaptureType = source.videoCaptureType();
      this.videoCaptureMode = source.videoCaptureMode();
      this.videoCaptureFps = source.videoCaptureFps();
      this.videoCaptureLpc = source.videoCaptureLpc();
      this.videoCaptureWidth = source.videoCaptureWidth();
      this.videoCaptureHeight = source.videoCaptureHeight();
      this.ext = source.ext();
      this.cameraCapturePreset = source.cameraCapturePreset();
      this.cameraCaptureFormat = source.cameraCaptureFormat();
      this.audioSampleRate = source.audioSampleRate();
      this.audioChannelNum = source.audioChannelNum();
      this.fixedGain = source.fixedGain();
      this.cameraCaptureExternalProcess = source.cameraCaptureExternalProcess();
      this.enableAudioAmplitude = source.enableAudioAmplitude();
    }
    @Override
    public CaptureParam.Builder videoCaptureType(int videoCaptureType) {
      this.videoCaptureType = videoCaptureType;
      return this;
    }
    @Override
    public CaptureParam.Builder videoCaptureMode(int videoCaptureMode) {
      this.videoCaptureMode = videoCaptureMode;
      return this;
    }
    @Override
    public CaptureParam.Builder videoCaptureFps(int videoCaptureFps) {
      this.videoCaptureFps = videoCaptureFps;
      return this;
    }
    @Override
    public CaptureParam.Builder videoCaptureLpc(int videoCaptureLpc) {
      this.videoCaptureLpc = videoCaptureLpc;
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
    public CaptureParam.Builder ext(@Nullable String ext) {
      this.ext = ext;
      return this;
    }
    @Override
    public CaptureParam.Builder cameraCapturePreset(int cameraCapturePreset) {
      this.cameraCapturePreset = cameraCapturePreset;
      return this;
    }
    @Override
    public CaptureParam.Builder cameraCaptureFormat(int cameraCaptureFormat) {
      this.cameraCaptureFormat = cameraCaptureFormat;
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
    public CaptureParam.Builder fixedGain(float fixedGain) {
      this.fixedGain = fixedGain;
      return this;
    }
    @Override
    public CaptureParam.Builder cameraCaptureExternalProcess(int cameraCaptureExternalProcess) {
      this.cameraCaptureExternalProcess = cameraCaptureExternalProcess;
      return this;
    }
    @Override
    public CaptureParam.Builder enableAudioAmplitude(boolean enableAudioAmplitude) {
      this.enableAudioAmplitude = enableAudioAmplitude;
      return this;
    }
    @Override
    public CaptureParam build() {
      String missing = "";
      if (this.videoCaptureType == null) {
        missing += " videoCaptureType";
      }
      if (this.videoCaptureMode == null) {
        missing += " videoCaptureMode";
      }
      if (this.videoCaptureFps == null) {
        missing += " videoCaptureFps";
      }
      if (this.videoCaptureLpc == null) {
        missing += " videoCaptureLpc";
      }
      if (this.videoCaptureWidth == null) {
        missing += " videoCaptureWidth";
      }
      if (this.videoCaptureHeight == null) {
        missing += " videoCaptureHeight";
      }
      if (this.cameraCapturePreset == null) {
        missing += " cameraCapturePreset";
      }
      if (this.cameraCaptureFormat == null) {
        missing += " cameraCaptureFormat";
      }
      if (this.audioSampleRate == null) {
        missing += " audioSampleRate";
      }
      if (this.audioChannelNum == null) {
        missing += " audioChannelNum";
      }
      if (this.fixedGain == null) {
        missing += " fixedGain";
      }
      if (this.cameraCaptureExternalProcess == null) {
        missing += " cameraCaptureExternalProcess";
      }
      if (this.enableAudioAmplitude == null) {
        missing += " enableAudioAmplitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CaptureParam(
          this.videoCaptureType,
          this.videoCaptureMode,
          this.videoCaptureFps,
          this.videoCaptureLpc,
          this.videoCaptureWidth,
          this.videoCaptureHeight,
          this.ext,
          this.cameraCapturePreset,
          this.cameraCaptureFormat,
          this.audioSampleRate,
          this.audioChannelNum,
          this.fixedGain,
          this.cameraCaptureExternalProcess,
          this.enableAudioAmplitude);
    }
  }
}
