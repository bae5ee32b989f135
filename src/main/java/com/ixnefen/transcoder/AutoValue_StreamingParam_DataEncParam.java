package com.ixnefen.transcoder;

import javax.annotation.Nullable;

final class AutoValue_StreamingParam_DataEncParam extends StreamingParam.DataEncParam {

  private final int dataSource;
  private final int format;
  private final int width;
  private final int height;
  private final int fps;
  private final float keyIntervalSec;
  private final int adjustFpsMinRatio;

  AutoValue_StreamingParam_DataEncParam(
      int dataSource,
      int format,
      int width,
      int height,
      int fps,
      float keyIntervalSec,
      int adjustFpsMinRatio) {
    this.dataSource = dataSource;
    this.format = format;
    this.width = width;
    this.height = height;
    this.fps = fps;
    this.keyIntervalSec = keyIntervalSec;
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
  public int fps() {
    return fps;
  }

  @Override
  public float keyIntervalSec() {
    return keyIntervalSec;
  }

  @Override
  public int adjustFpsMinRatio() {
    return adjustFpsMinRatio;
  }

  @Override
  public String toString() {
    return "DataEncParam{"
        + "dataSource=" + dataSource + ", "
        + "format=" + format + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "fps=" + fps + ", "
        + "keyIntervalSec=" + keyIntervalSec + ", "
        + "adjustFpsMinRatio=" + adjustFpsMinRatio
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamingParam.DataEncParam) {
      StreamingParam.DataEncParam that = (StreamingParam.DataEncParam) o;
      return this.dataSource == that.dataSource()
          && this.format == that.format()
          && this.width == that.width()
          && this.height == that.height()
          && this.fps == that.fps()
          && Float.floatToIntBits(this.keyIntervalSec) == Float.floatToIntBits(that.keyIntervalSec())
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
    h$ ^= fps;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(keyIntervalSec);
    h$ *= 1000003;
    h$ ^= adjustFpsMinRatio;
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends StreamingParam.DataEncParam.Builder {
    private Integer dataSource;
    private Integer format;
    private Integer width;
    private Integer height;
    private Integer fps;
    private Float keyIntervalSec;
    private Integer adjustFpsMinRatio;
    Builder() {
    }
    private Builder(StreamingParam.DataEncParam source) {
      this.dataSource = source.dataSource();
      this.format = source.format();
      this.width = source.width();
      this.height = source.height();
      this.fps = source.fps();
      this.keyIntervalSec = source.keyIntervalSec();
      this.adjustFpsMinRatio = source.adjustFpsMinRatio();
    }
    @Override
    public StreamingParam.DataEncParam.Builder dataSource(int dataSource) {
      this.dataSource = dataSource;
      return this;
    }
    @Override
    public StreamingParam.DataEncParam.Builder format(int format) {
      this.format = format;
      return this;
    }
    @Override
    public StreamingParam.DataEncParam.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public StreamingParam.DataEncParam.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public StreamingParam.DataEncParam.Builder fps(int fps) {
      this.fps = fps;
      return this;
    }
    @Override
    public StreamingParam.DataEncParam.Builder keyIntervalSec(float keyIntervalSec) {
      this.keyIntervalSec = keyIntervalSec;
      return this;
    }
    @Override
    public StreamingParam.DataEncParam.Builder adjustFpsMinRatio(int adjustFpsMinRatio) {
      this.adjustFpsMinRatio = adjustFpsMinRatio;
      return this;
    }
    @Override
    public StreamingParam.DataEncParam build() {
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
      if (this.fps == null) {
        missing += " fps";
      }
      if (this.keyIntervalSec == null) {
        missing += " keyIntervalSec";
      }
      if (this.adjustFpsMinRatio == null) {
        missing += " adjustFpsMinRatio";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StreamingParam_DataEncParam(
          this.dataSource,
          this.format,
          this.width,
          this.height,
          this.fps,
          this.keyIntervalSec,
          this.adjustFpsMinRatio);
    }
  }
}
