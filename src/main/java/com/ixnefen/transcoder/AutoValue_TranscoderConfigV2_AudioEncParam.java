package com.ixnefen.transcoder;

import android.support.annotation.Nullable;

final class AutoValue_TranscoderConfigV2_AudioEncParam extends TranscoderConfigV2.AudioEncParam {

  private final int data_source;
  private final int format;
  private final int bitrate;
  private final boolean useJavaAudioEncoder;

  AutoValue_TranscoderConfigV2_AudioEncParam(
      int data_source,
      int format,
      int bitrate,
      boolean useJavaAudioEncoder) {
    this.data_source = data_source;
    this.format = format;
    this.bitrate = bitrate;
    this.useJavaAudioEncoder = useJavaAudioEncoder;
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
  public int bitrate() {
    return bitrate;
  }

  @Override
  public boolean useJavaAudioEncoder() {
    return useJavaAudioEncoder;
  }

  @Override
  public String toString() {
    return "AudioEncParam{"
        + "data_source=" + data_source + ", "
        + "format=" + format + ", "
        + "bitrate=" + bitrate + ", "
        + "useJavaAudioEncoder=" + useJavaAudioEncoder
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TranscoderConfigV2.AudioEncParam) {
      TranscoderConfigV2.AudioEncParam that = (TranscoderConfigV2.AudioEncParam) o;
      return this.data_source == that.data_source()
          && this.format == that.format()
          && this.bitrate == that.bitrate()
          && this.useJavaAudioEncoder == that.useJavaAudioEncoder();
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
    h$ ^= bitrate;
    h$ *= 1000003;
    h$ ^= useJavaAudioEncoder ? 1231 : 1237;
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TranscoderConfigV2.AudioEncParam.Builder {
    private Integer data_source;
    private Integer format;
    private Integer bitrate;
    private Boolean useJavaAudioEncoder;
    Builder() {
    }
    private Builder(TranscoderConfigV2.AudioEncParam source) {
      this.data_source = source.data_source();
      this.format = source.format();
      this.bitrate = source.bitrate();
      this.useJavaAudioEncoder = source.useJavaAudioEncoder();
    }
    @Override
    public TranscoderConfigV2.AudioEncParam.Builder data_source(int data_source) {
      this.data_source = data_source;
      return this;
    }
    @Override
    public TranscoderConfigV2.AudioEncParam.Builder format(int format) {
      this.format = format;
      return this;
    }
    @Override
    public TranscoderConfigV2.AudioEncParam.Builder bitrate(int bitrate) {
      this.bitrate = bitrate;
      return this;
    }
    @Override
    public TranscoderConfigV2.AudioEncParam.Builder useJavaAudioEncoder(boolean useJavaAudioEncoder) {
      this.useJavaAudioEncoder = useJavaAudioEncoder;
      return this;
    }
    @Override
    int format() {
      if (format == null) {
        throw new IllegalStateException("Property \"format\" has not been set");
      }
      return format;
    }
    @Override
    public TranscoderConfigV2.AudioEncParam autoBuild() {
      String missing = "";
      if (this.data_source == null) {
        missing += " data_source";
      }
      if (this.format == null) {
        missing += " format";
      }
      if (this.bitrate == null) {
        missing += " bitrate";
      }
      if (this.useJavaAudioEncoder == null) {
        missing += " useJavaAudioEncoder";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TranscoderConfigV2_AudioEncParam(
          this.data_source,
          this.format,
          this.bitrate,
          this.useJavaAudioEncoder);
    }
  }
}
