package com.ixnefen.transcoder;

import javax.annotation.Nullable;

final class AutoValue_StreamingParam_AudioEncParam extends StreamingParam.AudioEncParam {

  private final int dataSource;
  private final int format;
  private final int bitrate;

  AutoValue_StreamingParam_AudioEncParam(
      int dataSource,
      int format,
      int bitrate) {
    this.dataSource = dataSource;
    this.format = format;
    this.bitrate = bitrate;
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
  public int bitrate() {
    return bitrate;
  }

  @Override
  public String toString() {
    return "AudioEncParam{"
        + "dataSource=" + dataSource + ", "
        + "format=" + format + ", "
        + "bitrate=" + bitrate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamingParam.AudioEncParam) {
      StreamingParam.AudioEncParam that = (StreamingParam.AudioEncParam) o;
      return this.dataSource == that.dataSource()
          && this.format == that.format()
          && this.bitrate == that.bitrate();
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
    h$ ^= bitrate;
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends StreamingParam.AudioEncParam.Builder {
    private Integer dataSource;
    private Integer format;
    private Integer bitrate;
    Builder() {
    }
    private Builder(StreamingParam.AudioEncParam source) {
      this.dataSource = source.dataSource();
      this.format = source.format();
      this.bitrate = source.bitrate();
    }
    @Override
    public StreamingParam.AudioEncParam.Builder dataSource(int dataSource) {
      this.dataSource = dataSource;
      return this;
    }
    @Override
    public StreamingParam.AudioEncParam.Builder format(int format) {
      this.format = format;
      return this;
    }
    @Override
    public StreamingParam.AudioEncParam.Builder bitrate(int bitrate) {
      this.bitrate = bitrate;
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
    StreamingParam.AudioEncParam autoBuild() {
      String missing = "";
      if (this.dataSource == null) {
        missing += " dataSource";
      }
      if (this.format == null) {
        missing += " format";
      }
      if (this.bitrate == null) {
        missing += " bitrate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StreamingParam_AudioEncParam(
          this.dataSource,
          this.format,
          this.bitrate);
    }
  }
}
