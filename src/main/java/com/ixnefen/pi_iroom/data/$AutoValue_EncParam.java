package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_EncParam extends EncParam {

  private final int dataSource;
  private final int format;
  private final int width;
  private final int height;
  private final int bitrate;
  private final int fps;
  private final int keyIntervalSec;
  private final int encProfile;
  private final int adjustBrMinRatio;
  private final int adjustBrMaxRatio;
  private final int adjustFpsMinRatio;
  private final int encBitrateMode;
  private final int encInputYuvFormat;

  $AutoValue_EncParam(
      int dataSource,
      int format,
      int width,
      int height,
      int bitrate,
      int fps,
      int keyIntervalSec,
      int encProfile,
      int adjustBrMinRatio,
      int adjustBrMaxRatio,
      int adjustFpsMinRatio,
      int encBitrateMode,
      int encInputYuvFormat) {
    this.dataSource = dataSource;
    this.format = format;
    this.width = width;
    this.height = height;
    this.bitrate = bitrate;
    this.fps = fps;
    this.keyIntervalSec = keyIntervalSec;
    this.encProfile = encProfile;
    this.adjustBrMinRatio = adjustBrMinRatio;
    this.adjustBrMaxRatio = adjustBrMaxRatio;
    this.adjustFpsMinRatio = adjustFpsMinRatio;
    this.encBitrateMode = encBitrateMode;
    this.encInputYuvFormat = encInputYuvFormat;
  }

  @com.google.gson.annotations.SerializedName("data_source")
  @Override
  public int dataSource() {
    return dataSource;
  }

  @Override
  public int format() {
    return format;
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

  @Override
  public int fps() {
    return fps;
  }

  @com.google.gson.annotations.SerializedName("key_interval_sec")
  @Override
  public int keyIntervalSec() {
    return keyIntervalSec;
  }

  @com.google.gson.annotations.SerializedName("enc_profile")
  @Override
  public int encProfile() {
    return encProfile;
  }

  @com.google.gson.annotations.SerializedName("adjust_br_min_ratio")
  @Override
  public int adjustBrMinRatio() {
    return adjustBrMinRatio;
  }

  @com.google.gson.annotations.SerializedName("adjust_br_max_ratio")
  @Override
  public int adjustBrMaxRatio() {
    return adjustBrMaxRatio;
  }

  @com.google.gson.annotations.SerializedName("adjust_fps_min_ratio")
  @Override
  public int adjustFpsMinRatio() {
    return adjustFpsMinRatio;
  }

  @com.google.gson.annotations.SerializedName("enc_bitrate_mode")
  @Override
  public int encBitrateMode() {
    return encBitrateMode;
  }

  @com.google.gson.annotations.SerializedName("enc_input_yuv_format")
  @Override
  public int encInputYuvFormat() {
    return encInputYuvFormat;
  }

  @Override
  public String toString() {
    return "EncParam{"
        + "dataSource=" + dataSource + ", "
        + "format=" + format + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "bitrate=" + bitrate + ", "
        + "fps=" + fps + ", "
        + "keyIntervalSec=" + keyIntervalSec + ", "
        + "encProfile=" + encProfile + ", "
        + "adjustBrMinRatio=" + adjustBrMinRatio + ", "
        + "adjustBrMaxRatio=" + adjustBrMaxRatio + ", "
        + "adjustFpsMinRatio=" + adjustFpsMinRatio + ", "
        + "encBitrateMode=" + encBitrateMode + ", "
        + "encInputYuvFormat=" + encInputYuvFormat
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EncParam) {
      EncParam that = (EncParam) o;
      return this.dataSource == that.dataSource()
          && this.format == that.format()
          && this.width == that.width()
          && this.height == that.height()
          && this.bitrate == that.bitrate()
          && this.fps == that.fps()
          && this.keyIntervalSec == that.keyIntervalSec()
          && this.encProfile == that.encProfile()
          && this.adjustBrMinRatio == that.adjustBrMinRatio()
          && this.adjustBrMaxRatio == that.adjustBrMaxRatio()
          && this.adjustFpsMinRatio == that.adjustFpsMinRatio()
          && this.encBitrateMode == that.encBitrateMode()
          && this.encInputYuvFormat == that.encInputYuvFormat();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= dataSource;
    h$ *= 1000003;
    h$ ^= format;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= bitrate;
    h$ *= 1000003;
    h$ ^= fps;
    h$ *= 1000003;
    h$ ^= keyIntervalSec;
    h$ *= 1000003;
    h$ ^= encProfile;
    h$ *= 1000003;
    h$ ^= adjustBrMinRatio;
    h$ *= 1000003;
    h$ ^= adjustBrMaxRatio;
    h$ *= 1000003;
    h$ ^= adjustFpsMinRatio;
    h$ *= 1000003;
    h$ ^= encBitrateMode;
    h$ *= 1000003;
    h$ ^= encInputYuvFormat;
    return h$;
  }

  static class Builder extends EncParam.Builder {
    private Integer dataSource;
    private Integer format;
    private Integer width;
    private Integer height;
    private Integer bitrate;
    private Integer fps;
    private Integer keyIntervalSec;
    private Integer encProfile;
    private Integer adjustBrMinRatio;
    private Integer adjustBrMaxRatio;
    private Integer adjustFpsMinRatio;
    private Integer encBitrateMode;
    private Integer encInputYuvFormat;
    Builder() {
    }
    @Override
    public EncParam.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public EncParam.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public EncParam.Builder fps(int fps) {
      this.fps = fps;
      return this;
    }
    @Override
    public EncParam.Builder format(int format) {
      this.format = format;
      return this;
    }
    @Override
    public EncParam.Builder bitrate(int bitrate) {
      this.bitrate = bitrate;
      return this;
    }
    @Override
    public EncParam.Builder encProfile(int encProfile) {
      this.encProfile = encProfile;
      return this;
    }
    @Override
    public EncParam.Builder encBitrateMode(int encBitrateMode) {
      this.encBitrateMode = encBitrateMode;
      return this;
    }
    @Override
    public EncParam.Builder keyIntervalSec(int keyIntervalSec) {
      this.keyIntervalSec = keyIntervalSec;
      return this;
    }
    @Override
    public EncParam.Builder encInputYuvFormat(int encInputYuvFormat) {
      this.encInputYuvFormat = encInputYuvFormat;
      return this;
    }
    @Override
    public EncParam.Builder dataSource(int dataSource) {
      this.dataSource = dataSource;
      return this;
    }
    @Override
    public EncParam.Builder adjustFpsMinRatio(int adjustFpsMinRatio) {
      this.adjustFpsMinRatio = adjustFpsMinRatio;
      return this;
    }
    @Override
    public EncParam.Builder adjustBrMinRatio(int adjustBrMinRatio) {
      this.adjustBrMinRatio = adjustBrMinRatio;
      return this;
    }
    @Override
    public EncParam.Builder adjustBrMaxRatio(int adjustBrMaxRatio) {
      this.adjustBrMaxRatio = adjustBrMaxRatio;
      return this;
    }
    @Override
    public EncParam build() {
      String missing = "";
      if (this.dataSource == null) {
        missing += " dataSource";
      }
      if (this.format == null) {
        missing += " format";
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
      if (this.fps == null) {
        missing += " fps";
      }
      if (this.keyIntervalSec == null) {
        missing += " keyIntervalSec";
      }
      if (this.encProfile == null) {
        missing += " encProfile";
      }
      if (this.adjustBrMinRatio == null) {
        missing += " adjustBrMinRatio";
      }
      if (this.adjustBrMaxRatio == null) {
        missing += " adjustBrMaxRatio";
      }
      if (this.adjustFpsMinRatio == null) {
        missing += " adjustFpsMinRatio";
      }
      if (this.encBitrateMode == null) {
        missing += " encBitrateMode";
      }
      if (this.encInputYuvFormat == null) {
        missing += " encInputYuvFormat";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EncParam(
          this.dataSource,
          this.format,
          this.width,
          this.height,
          this.bitrate,
          this.fps,
          this.keyIntervalSec,
          this.encProfile,
          this.adjustBrMinRatio,
          this.adjustBrMaxRatio,
          this.adjustFpsMinRatio,
          this.encBitrateMode,
          this.encInputYuvFormat);
    }
  }
}
