package com.ixnefen.transcoder;

import javax.annotation.Nullable;

final class AutoValue_StreamingParam_VideoEncParam extends StreamingParam.VideoEncParam {

  private final int dataSource;
  private final int format;
  private final int width;
  private final int height;
  private final int encProfile;
  private final int fps;
  private final int bitrate;
  private final float keyIntervalSec;
  private final int encInputYuvFormat;
  private final int encBitrateMode;
  private final int adjustBrMinRatio;
  private final int adjustBrMaxRatio;
  private final int adjustFpsMinRatio;

  AutoValue_StreamingParam_VideoEncParam(
      int dataSource,
      int format,
      int width,
      int height,
      int encProfile,
      int fps,
      int bitrate,
      float keyIntervalSec,
      int encInputYuvFormat,
      int encBitrateMode,
      int adjustBrMinRatio,
      int adjustBrMaxRatio,
      int adjustFpsMinRatio) {
    this.dataSource = dataSource;
    this.format = format;
    this.width = width;
    this.height = height;
    this.encProfile = encProfile;
    this.fps = fps;
    this.bitrate = bitrate;
    this.keyIntervalSec = keyIntervalSec;
    this.encInputYuvFormat = encInputYuvFormat;
    this.encBitrateMode = encBitrateMode;
    this.adjustBrMinRatio = adjustBrMinRatio;
    this.adjustBrMaxRatio = adjustBrMaxRatio;
    this.adjustFpsMinRatio = adjustFpsMinRatio;
  }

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
  public int encProfile() {
    return encProfile;
  }

  @Override
  public int fps() {
    return fps;
  }

  @Override
  public int bitrate() {
    return bitrate;
  }

  @Override
  public float keyIntervalSec() {
    return keyIntervalSec;
  }

  @Override
  public int encInputYuvFormat() {
    return encInputYuvFormat;
  }

  @Override
  public int encBitrateMode() {
    return encBitrateMode;
  }

  @Override
  public int adjustBrMinRatio() {
    return adjustBrMinRatio;
  }

  @Override
  public int adjustBrMaxRatio() {
    return adjustBrMaxRatio;
  }

  @Override
  public int adjustFpsMinRatio() {
    return adjustFpsMinRatio;
  }

  @Override
  public String toString() {
    return "VideoEncParam{"
        + "dataSource=" + dataSource + ", "
        + "format=" + format + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "encProfile=" + encProfile + ", "
        + "fps=" + fps + ", "
        + "bitrate=" + bitrate + ", "
        + "keyIntervalSec=" + keyIntervalSec + ", "
        + "encInputYuvFormat=" + encInputYuvFormat + ", "
        + "encBitrateMode=" + encBitrateMode + ", "
        + "adjustBrMinRatio=" + adjustBrMinRatio + ", "
        + "adjustBrMaxRatio=" + adjustBrMaxRatio + ", "
        + "adjustFpsMinRatio=" + adjustFpsMinRatio
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamingParam.VideoEncParam) {
      StreamingParam.VideoEncParam that = (StreamingParam.VideoEncParam) o;
      return this.dataSource == that.dataSource()
          && this.format == that.format()
          && this.width == that.width()
          && this.height == that.height()
          && this.encProfile == that.encProfile()
          && this.fps == that.fps()
          && this.bitrate == that.bitrate()
          && Float.floatToIntBits(this.keyIntervalSec) == Float.floatToIntBits(that.keyIntervalSec())
          && this.encInputYuvFormat == that.encInputYuvFormat()
          && this.encBitrateMode == that.encBitrateMode()
          && this.adjustBrMinRatio == that.adjustBrMinRatio()
          && this.adjustBrMaxRatio == that.adjustBrMaxRatio()
          && this.adjustFpsMinRatio == that.adjustFpsMinRatio();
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
    h$ ^= encProfile;
    h$ *= 1000003;
    h$ ^= fps;
    h$ *= 1000003;
    h$ ^= bitrate;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(keyIntervalSec);
    h$ *= 1000003;
    h$ ^= encInputYuvFormat;
    h$ *= 1000003;
    h$ ^= encBitrateMode;
    h$ *= 1000003;
    h$ ^= adjustBrMinRatio;
    h$ *= 1000003;
    h$ ^= adjustBrMaxRatio;
    h$ *= 1000003;
    h$ ^= adjustFpsMinRatio;
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends StreamingParam.VideoEncParam.Builder {
    private Integer dataSource;
    private Integer format;
    private Integer width;
    private Integer height;
    private Integer encProfile;
    private Integer fps;
    private Integer bitrate;
    private Float keyIntervalSec;
    private Integer encInputYuvFormat;
    private Integer encBitrateMode;
    private Integer adjustBrMinRatio;
    private Integer adjustBrMaxRatio;
    private Integer adjustFpsMinRatio;
    Builder() {
    }
    private Builder(StreamingParam.VideoEncParam source) {
      this.dataSource = source.dataSource();
      this.format = source.format();
      this.width = source.width();
      this.height = source.height();
      this.encProfile = source.encProfile();
      this.fps = source.fps();
      this.bitrate = source.bitrate();
      this.keyIntervalSec = source.keyIntervalSec();
      this.encInputYuvFormat = source.encInputYuvFormat();
      this.encBitrateMode = source.encBitrateMode();
      this.adjustBrMinRatio = source.adjustBrMinRatio();
      this.adjustBrMaxRatio = source.adjustBrMaxRatio();
      this.adjustFpsMinRatio = source.adjustFpsMinRatio();
    }
    @Override
    public StreamingParam.VideoEncParam.Builder dataSource(int dataSource) {
      this.dataSource = dataSource;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder format(int format) {
      this.format = format;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder encProfile(int encProfile) {
      this.encProfile = encProfile;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder fps(int fps) {
      this.fps = fps;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder bitrate(int bitrate) {
      this.bitrate = bitrate;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder keyIntervalSec(float keyIntervalSec) {
      this.keyIntervalSec = keyIntervalSec;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder encInputYuvFormat(int encInputYuvFormat) {
      this.encInputYuvFormat = encInputYuvFormat;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder encBitrateMode(int encBitrateMode) {
      this.encBitrateMode = encBitrateMode;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder adjustBrMinRatio(int adjustBrMinRatio) {
      this.adjustBrMinRatio = adjustBrMinRatio;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder adjustBrMaxRatio(int adjustBrMaxRatio) {
      this.adjustBrMaxRatio = adjustBrMaxRatio;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam.Builder adjustFpsMinRatio(int adjustFpsMinRatio) {
      this.adjustFpsMinRatio = adjustFpsMinRatio;
      return this;
    }
    @Override
    public StreamingParam.VideoEncParam build() {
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
      if (this.encProfile == null) {
        missing += " encProfile";
      }
      if (this.fps == null) {
        missing += " fps";
      }
      if (this.bitrate == null) {
        missing += " bitrate";
      }
      if (this.keyIntervalSec == null) {
        missing += " keyIntervalSec";
      }
      if (this.encInputYuvFormat == null) {
        missing += " encInputYuvFormat";
      }
      if (this.encBitrateMode == null) {
        missing += " encBitrateMode";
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
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StreamingParam_VideoEncParam(
          this.dataSource,
          this.format,
          this.width,
          this.height,
          this.encProfile,
          this.fps,
          this.bitrate,
          this.keyIntervalSec,
          this.encInputYuvFormat,
          this.encBitrateMode,
          this.adjustBrMinRatio,
          this.adjustBrMaxRatio,
          this.adjustFpsMinRatio);
    }
  }
}
