package com.ixnefen.transcoder;

import android.support.annotation.Nullable;

final class AutoValue_TranscoderConfigV2_DataEncParam extends TranscoderConfigV2.DataEncParam {

  private final int data_source;
  private final int format;
  private final int width;
  private final int height;
  private final int fps;
  private final int adjust_fps_min_ratio;
  private final float keyinterval_sec;

  AutoValue_TranscoderConfigV2_DataEncParam(
      int data_source,
      int format,
      int width,
      int height,
      int fps,
      int adjust_fps_min_ratio,
      float keyinterval_sec) {
    this.data_source = data_source;
    this.format = format;
    this.width = width;
    this.height = height;
    this.fps = fps;
    this.adjust_fps_min_ratio = adjust_fps_min_ratio;
    this.keyinterval_sec = keyinterval_sec;
  }

  @Override
  public int data_source() {
    return data_source;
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
  public int adjust_fps_min_ratio() {
    return adjust_fps_min_ratio;
  }

  @Override
  public float keyinterval_sec() {
    return keyinterval_sec;
  }

  @Override
  public String toString() {
    return "DataEncParam{"
        + "data_source=" + data_source + ", "
        + "format=" + format + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "fps=" + fps + ", "
        + "adjust_fps_min_ratio=" + adjust_fps_min_ratio + ", "
        + "keyinterval_sec=" + keyinterval_sec
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TranscoderConfigV2.DataEncParam) {
      TranscoderConfigV2.DataEncParam that = (TranscoderConfigV2.DataEncParam) o;
      return this.data_source == that.data_source()
          && this.format == that.format()
          && this.width == that.width()
          && this.height == that.height()
          && this.fps == that.fps()
          && this.adjust_fps_min_ratio == that.adjust_fps_min_ratio()
          && Float.floatToIntBits(this.keyinterval_sec) == Float.floatToIntBits(that.keyinterval_sec());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data_source;
    h$ *= 1000003;
    h$ ^= format;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= fps;
    h$ *= 1000003;
    h$ ^= adjust_fps_min_ratio;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(keyinterval_sec);
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TranscoderConfigV2.DataEncParam.Builder {
    private Integer data_source;
    private Integer format;
    private Integer width;
    private Integer height;
    private Integer fps;
    private Integer adjust_fps_min_ratio;
    private Float keyinterval_sec;
    Builder() {
    }
    private Builder(TranscoderConfigV2.DataEncParam source) {
      this.data_source = source.data_source();
      this.format = source.format();
      this.width = source.width();
      this.height = source.height();
      this.fps = source.fps();
      this.adjust_fps_min_ratio = source.adjust_fps_min_ratio();
      this.keyinterval_sec = source.keyinterval_sec();
    }
    @Override
    public TranscoderConfigV2.DataEncParam.Builder data_source(int data_source) {
      this.data_source = data_source;
      return this;
    }
    @Override
    public TranscoderConfigV2.DataEncParam.Builder format(int format) {
      this.format = format;
      return this;
    }
    @Override
    public TranscoderConfigV2.DataEncParam.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public TranscoderConfigV2.DataEncParam.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public TranscoderConfigV2.DataEncParam.Builder fps(int fps) {
      this.fps = fps;
      return this;
    }
    @Override
    public TranscoderConfigV2.DataEncParam.Builder adjust_fps_min_ratio(int adjust_fps_min_ratio) {
      this.adjust_fps_min_ratio = adjust_fps_min_ratio;
      return this;
    }
    @Override
    public TranscoderConfigV2.DataEncParam.Builder keyinterval_sec(float keyinterval_sec) {
      this.keyinterval_sec = keyinterval_sec;
      return this;
    }
    @Override
    public TranscoderConfigV2.DataEncParam build() {
      String missing = "";
      if (this.data_source == null) {
        missing += " data_source";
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
      if (this.adjust_fps_min_ratio == null) {
        missing += " adjust_fps_min_ratio";
      }
      if (this.keyinterval_sec == null) {
        missing += " keyinterval_sec";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TranscoderConfigV2_DataEncParam(
          this.data_source,
          this.format,
          this.width,
          this.height,
          this.fps,
          this.adjust_fps_min_ratio,
          this.keyinterval_sec);
    }
  }
}
