package com.ixnefen.pi_iroom.data;

import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_PushTargetConfigSpec extends PushTargetConfigSpec {

  private final int previewWidth;
  private final int previewHeight;
  private final int fps;
  private final int minFps;
  private final int width;
  private final int height;
  private final int bitrate;
  private final int maxBr;
  private final int minBr;
  private final int videoCodec;
  private final int delayMs;
  private final int fpsReportInterval;
  private final List<EncParam> audioEncParam;
  private final List<EncParam> videoEncParam;

  $AutoValue_PushTargetConfigSpec(
      int previewWidth,
      int previewHeight,
      int fps,
      int minFps,
      int width,
      int height,
      int bitrate,
      int maxBr,
      int minBr,
      int videoCodec,
      int delayMs,
      int fpsReportInterval,
      @Nullable List<EncParam> audioEncParam,
      @Nullable List<EncParam> videoEncParam) {
    this.previewWidth = previewWidth;
    this.previewHeight = previewHeight;
    this.fps = fps;
    this.minFps = minFps;
    this.width = width;
    this.height = height;
    this.bitrate = bitrate;
    this.maxBr = maxBr;
    this.minBr = minBr;
    this.videoCodec = videoCodec;
    this.delayMs = delayMs;
    this.fpsReportInterval = fpsReportInterval;
    this.audioEncParam = audioEncParam;
    this.videoEncParam = videoEncParam;
  }

  @com.google.gson.annotations.SerializedName("preview_width")
  @Override
  public int previewWidth() {
    return previewWidth;
  }

  @com.google.gson.annotations.SerializedName("preview_height")
  @Override
  public int previewHeight() {
    return previewHeight;
  }

  @Override
  public int fps() {
    return fps;
  }

  @com.google.gson.annotations.SerializedName("min_fps")
  @Override
  public int minFps() {
    return minFps;
  }

  @Override
  public int width() {
    return width;
  }

  @Override
  public int height() {
    return height;
  }

  @Override
  public int bitrate() {
    return bitrate;
  }

  @com.google.gson.annotations.SerializedName("max_br")
  @Override
  public int maxBr() {
    return maxBr;
  }

  @com.google.gson.annotations.SerializedName("min_br")
  @Override
  public int minBr() {
    return minBr;
  }

  @com.google.gson.annotations.SerializedName("video_codec")
  @Override
  public int videoCodec() {
    return videoCodec;
  }

  @com.google.gson.annotations.SerializedName("delay_ms")
  @Override
  public int delayMs() {
    return delayMs;
  }

  @com.google.gson.annotations.SerializedName("fps_report_interval")
  @Override
  public int fpsReportInterval() {
    return fpsReportInterval;
  }

  @com.google.gson.annotations.SerializedName("audio_enc_param")
  @Nullable
  @Override
  public List<EncParam> audioEncParam() {
    return audioEncParam;
  }

  @com.google.gson.annotations.SerializedName("video_enc_param")
  @Nullable
  @Override
  public List<EncParam> videoEncParam() {
    return videoEncParam;
  }

  @Override
  public String toString() {
    return "PushTargetConfigSpec{"
        + "previewWidth=" + previewWidth + ", "
        + "previewHeight=" + previewHeight + ", "
        + "fps=" + fps + ", "
        + "minFps=" + minFps + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "bitrate=" + bitrate + ", "
        + "maxBr=" + maxBr + ", "
        + "minBr=" + minBr + ", "
        + "videoCodec=" + videoCodec + ", "
        + "delayMs=" + delayMs + ", "
        + "fpsReportInterval=" + fpsReportInterval + ", "
        + "audioEncParam=" + audioEncParam + ", "
        + "videoEncParam=" + videoEncParam
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PushTargetConfigSpec) {
      PushTargetConfigSpec that = (PushTargetConfigSpec) o;
      return this.previewWidth == that.previewWidth()
          && this.previewHeight == that.previewHeight()
          && this.fps == that.fps()
          && this.minFps == that.minFps()
          && this.width == that.width()
          && this.height == that.height()
          && this.bitrate == that.bitrate()
          && this.maxBr == that.maxBr()
          && this.minBr == that.minBr()
          && this.videoCodec == that.videoCodec()
          && this.delayMs == that.delayMs()
          && this.fpsReportInterval == that.fpsReportInterval()
          && (this.audioEncParam == null ? that.audioEncParam() == null : this.audioEncParam.equals(that.audioEncParam()))
          && (this.videoEncParam == null ? that.videoEncParam() == null : this.videoEncParam.equals(that.videoEncParam()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= previewWidth;
    h$ *= 1000003;
    h$ ^= previewHeight;
    h$ *= 1000003;
    h$ ^= fps;
    h$ *= 1000003;
    h$ ^= minFps;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= bitrate;
    h$ *= 1000003;
    h$ ^= maxBr;
    h$ *= 1000003;
    h$ ^= minBr;
    h$ *= 1000003;
    h$ ^= videoCodec;
    h$ *= 1000003;
    h$ ^= delayMs;
    h$ *= 1000003;
    h$ ^= fpsReportInterval;
    h$ *= 1000003;
    h$ ^= (audioEncParam == null) ? 0 : audioEncParam.hashCode();
    h$ *= 1000003;
    h$ ^= (videoEncParam == null) ? 0 : videoEncParam.hashCode();
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends PushTargetConfigSpec.Builder {
    private Integer previewWidth;
    private Integer previewHeight;
    private Integer fps;
    private Integer minFps;
    private Integer width;
    private Integer height;
    private Integer bitrate;
    private Integer maxBr;
    private Integer minBr;
    private Integer videoCodec;
    private Integer delayMs;
    private Integer fpsReportInterval;
    private List<EncParam> audioEncParam;
    private List<EncParam> videoEncParam;
    Builder() {
    }
    private Builder(PushTargetConfigSpec source) {
      this.previewWidth = source.previewWidth();
      this.previewHeight = source.previewHeight();
      this.fps = source.fps();
      this.minFps = source.minFps();
      this.width = source.width();
      this.height = source.height();
      this.bitrate = source.bitrate();
      this.maxBr = source.maxBr();
      this.minBr = source.minBr();
      this.videoCodec = source.videoCodec();
      this.delayMs = source.delayMs();
      this.fpsReportInterval = source.fpsReportInterval();
      this.audioEncParam = source.audioEncParam();
      this.videoEncParam = source.videoEncParam();
    }
    @Override
    public PushTargetConfigSpec.Builder videoEncParam(@Nullable List<EncParam> videoEncParam) {
      this.videoEncParam = videoEncParam;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder audioEncParam(@Nullable List<EncParam> audioEncParam) {
      this.audioEncParam = audioEncParam;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder previewWidth(int previewWidth) {
      this.previewWidth = previewWidth;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder previewHeight(int previewHeight) {
      this.previewHeight = previewHeight;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder fps(int fps) {
      this.fps = fps;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder minFps(int minFps) {
      this.minFps = minFps;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder bitrate(int bitrate) {
      this.bitrate = bitrate;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder maxBr(int maxBr) {
      this.maxBr = maxBr;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder minBr(int minBr) {
      this.minBr = minBr;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder videoCodec(int videoCodec) {
      this.videoCodec = videoCodec;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder delayMs(int delayMs) {
      this.delayMs = delayMs;
      return this;
    }
    @Override
    public PushTargetConfigSpec.Builder fpsReportInterval(int fpsReportInterval) {
      this.fpsReportInterval = fpsReportInterval;
      return this;
    }
    @Override
    public PushTargetConfigSpec build() {
      String missing = "";
      if (this.previewWidth == null) {
        missing += " previewWidth";
      }
      if (this.previewHeight == null) {
        missing += " previewHeight";
      }
      if (this.fps == null) {
        missing += " fps";
      }
      if (this.minFps == null) {
        missing += " minFps";
      }
      if (this.width == null) {
        missing += " width";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (this.bitrate == null) {
        missing += " bitrate";
      }
      if (this.maxBr == null) {
        missing += " maxBr";
      }
      if (this.minBr == null) {
        missing += " minBr";
      }
      if (this.videoCodec == null) {
        missing += " videoCodec";
      }
      if (this.delayMs == null) {
        missing += " delayMs";
      }
      if (this.fpsReportInterval == null) {
        missing += " fpsReportInterval";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PushTargetConfigSpec(
          this.previewWidth,
          this.previewHeight,
          this.fps,
          this.minFps,
          this.width,
          this.height,
          this.bitrate,
          this.maxBr,
          this.minBr,
          this.videoCodec,
          this.delayMs,
          this.fpsReportInterval,
          this.audioEncParam,
          this.videoEncParam);
    }
  }
}
