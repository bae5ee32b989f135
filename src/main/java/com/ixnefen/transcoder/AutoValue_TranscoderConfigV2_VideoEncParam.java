package com.ixnefen.transcoder;

import android.support.annotation.Nullable;

final class AutoValue_TranscoderConfigV2_VideoEncParam extends TranscoderConfigV2.VideoEncParam {

  private final int data_source;
  private final int width;
  private final int height;
  private final int bitrate;
  private final int fps;
  private final int adjust_fps_min_ratio;
  private final int format;
  private final int enc_profile;
  private final float keyinterval_sec;
  private final int enc_bitrate_mode;
  private final int enc_input_yuv_format;
  private final int adjust_br_min_ratio;
  private final int adjust_br_max_ratio;
  private final boolean autoTransformation;

  AutoValue_TranscoderConfigV2_VideoEncParam(
      int data_source,
      int width,
      int height,
      int bitrate,
      int fps,
      int adjust_fps_min_ratio,
      int format,
      int enc_profile,
      float keyinterval_sec,
      int enc_bitrate_mode,
      int enc_input_yuv_format,
      int adjust_br_min_ratio,
      int adjust_br_max_ratio,
      boolean autoTransformation) {
    this.data_source = data_source;
    this.width = width;
    this.height = height;
    this.bitrate = bitrate;
    this.fps = fps;
    this.adjust_fps_min_ratio = adjust_fps_min_ratio;
    this.format = format;
    this.enc_profile = enc_profile;
    this.keyinterval_sec = keyinterval_sec;
    this.enc_bitrate_mode = enc_bitrate_mode;
    this.enc_input_yuv_format = enc_input_yuv_format;
    this.adjust_br_min_ratio = adjust_br_min_ratio;
    this.adjust_br_max_ratio = adjust_br_max_ratio;
    this.autoTransformation = autoTransformation;
  }

  @Override
  public int data_source() {
    return data_source;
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

  @Override
  public int adjust_fps_min_ratio() {
    return adjust_fps_min_ratio;
  }

  @Override
  public int format() {
    return format;
  }

  @Override
  public int enc_profile() {
    return enc_profile;
  }

  @Override
  public float keyinterval_sec() {
    return keyinterval_sec;
  }

  @Override
  public int enc_bitrate_mode() {
    return enc_bitrate_mode;
  }

  @Override
  public int enc_input_yuv_format() {
    return enc_input_yuv_format;
  }

  @Override
  public int adjust_br_min_ratio() {
    return adjust_br_min_ratio;
  }

  @Override
  public int adjust_br_max_ratio() {
    return adjust_br_max_ratio;
  }

  @Override
  public boolean autoTransformation() {
    return autoTransformation;
  }

  @Override
  public String toString() {
    return "VideoEncParam{"
        + "data_source=" + data_source + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "bitrate=" + bitrate + ", "
        + "fps=" + fps + ", "
        + "adjust_fps_min_ratio=" + adjust_fps_min_ratio + ", "
        + "format=" + format + ", "
        + "enc_profile=" + enc_profile + ", "
        + "keyinterval_sec=" + keyinterval_sec + ", "
        + "enc_bitrate_mode=" + enc_bitrate_mode + ", "
        + "enc_input_yuv_format=" + enc_input_yuv_format + ", "
        + "adjust_br_min_ratio=" + adjust_br_min_ratio + ", "
        + "adjust_br_max_ratio=" + adjust_br_max_ratio + ", "
        + "autoTransformation=" + autoTransformation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TranscoderConfigV2.VideoEncParam) {
      TranscoderConfigV2.VideoEncParam that = (TranscoderConfigV2.VideoEncParam) o;
      return this.data_source == that.data_source()
          && this.width == that.width()
          && this.height == that.height()
          && this.bitrate == that.bitrate()
          && this.fps == that.fps()
          && this.adjust_fps_min_ratio == that.adjust_fps_min_ratio()
          && this.format == that.format()
          && this.enc_profile == that.enc_profile()
          && Float.floatToIntBits(this.keyinterval_sec) == Float.floatToIntBits(that.keyinterval_sec())
          && this.enc_bitrate_mode == that.enc_bitrate_mode()
          && this.enc_input_yuv_format == that.enc_input_yuv_format()
          && this.adjust_br_min_ratio == that.adjust_br_min_ratio()
          && this.adjust_br_max_ratio == that.adjust_br_max_ratio()
          && this.autoTransformation == that.autoTransformation();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data_source;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= bitrate;
    h$ *= 1000003;
    h$ ^= fps;
    h$ *= 1000003;
    h$ ^= adjust_fps_min_ratio;
    h$ *= 1000003;
    h$ ^= format;
    h$ *= 1000003;
    h$ ^= enc_profile;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(keyinterval_sec);
    h$ *= 1000003;
    h$ ^= enc_bitrate_mode;
    h$ *= 1000003;
    h$ ^= enc_input_yuv_format;
    h$ *= 1000003;
    h$ ^= adjust_br_min_ratio;
    h$ *= 1000003;
    h$ ^= adjust_br_max_ratio;
    h$ *= 1000003;
    h$ ^= autoTransformation ? 1231 : 1237;
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TranscoderConfigV2.VideoEncParam.Builder {
    private Integer data_source;
    private Integer width;
    private Integer height;
    private Integer bitrate;
    private Integer fps;
    private Integer adjust_fps_min_ratio;
    private Integer format;
    private Integer enc_profile;
    private Float keyinterval_sec;
    private Integer enc_bitrate_mode;
    private Integer enc_input_yuv_format;
    private Integer adjust_br_min_ratio;
    private Integer adjust_br_max_ratio;
    private Boolean autoTransformation;
    Builder() {
    }
    private Builder(TranscoderConfigV2.VideoEncParam source) {
      this.data_source = source.data_source();
      this.width = source.width();
      this.height = source.height();
      this.bitrate = source.bitrate();
      this.fps = source.fps();
      this.adjust_fps_min_ratio = source.adjust_fps_min_ratio();
      this.format = source.format();
      this.enc_profile = source.enc_profile();
      this.keyinterval_sec = source.keyinterval_sec();
      this.enc_bitrate_mode = source.enc_bitrate_mode();
      this.enc_input_yuv_format = source.enc_input_yuv_format();
      this.adjust_br_min_ratio = source.adjust_br_min_ratio();
      this.adjust_br_max_ratio = source.adjust_br_max_ratio();
      this.autoTransformation = source.autoTransformation();
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder data_source(int data_source) {
      this.data_source = data_source;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder bitrate(int bitrate) {
      this.bitrate = bitrate;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder fps(int fps) {
      this.fps = fps;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder adjust_fps_min_ratio(int adjust_fps_min_ratio) {
      this.adjust_fps_min_ratio = adjust_fps_min_ratio;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder format(int format) {
      this.format = format;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder enc_profile(int enc_profile) {
      this.enc_profile = enc_profile;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder keyinterval_sec(float keyinterval_sec) {
      this.keyinterval_sec = keyinterval_sec;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder enc_bitrate_mode(int enc_bitrate_mode) {
      this.enc_bitrate_mode = enc_bitrate_mode;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder enc_input_yuv_format(int enc_input_yuv_format) {
      this.enc_input_yuv_format = enc_input_yuv_format;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder adjust_br_min_ratio(int adjust_br_min_ratio) {
      this.adjust_br_min_ratio = adjust_br_min_ratio;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder adjust_br_max_ratio(int adjust_br_max_ratio) {
      this.adjust_br_max_ratio = adjust_br_max_ratio;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam.Builder autoTransformation(boolean autoTransformation) {
      this.autoTransformation = autoTransformation;
      return this;
    }
    @Override
    public TranscoderConfigV2.VideoEncParam build() {
      String missing = "";
      if (this.data_source == null) {
        missing += " data_source";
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
      if (this.adjust_fps_min_ratio == null) {
        missing += " adjust_fps_min_ratio";
      }
      if (this.format == null) {
        missing += " format";
      }
      if (this.enc_profile == null) {
        missing += " enc_profile";
      }
      if (this.keyinterval_sec == null) {
        missing += " keyinterval_sec";
      }
      if (this.enc_bitrate_mode == null) {
        missing += " enc_bitrate_mode";
      }
      if (this.enc_input_yuv_format == null) {
        missing += " enc_input_yuv_format";
      }
      if (this.adjust_br_min_ratio == null) {
        missing += " adjust_br_min_ratio";
      }
      if (this.adjust_br_max_ratio == null) {
        missing += " adjust_br_max_ratio";
      }
      if (this.autoTransformation == null) {
        missing += " autoTransformation";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TranscoderConfigV2_VideoEncParam(
          this.data_source,
          this.width,
          this.height,
          this.bitrate,
          this.fps,
          this.adjust_fps_min_ratio,
          this.format,
          this.enc_profile,
          this.keyinterval_sec,
          this.enc_bitrate_mode,
          this.enc_input_yuv_format,
          this.adjust_br_min_ratio,
          this.adjust_br_max_ratio,
          this.autoTransformation);
    }
  }
}
