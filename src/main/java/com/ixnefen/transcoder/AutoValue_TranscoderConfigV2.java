package com.ixnefen.transcoder;

import android.support.annotation.Nullable;
import java.util.List;

final class AutoValue_TranscoderConfigV2 extends TranscoderConfigV2 {

  private final int mode;
  private final TranscoderConfigV2.SourceFormat sourceFormat;
  private final List<TranscoderConfigV2.SinkFormat> sinkFormats;

  AutoValue_TranscoderConfigV2(
      int mode,
      TranscoderConfigV2.SourceFormat sourceFormat,
      List<TranscoderConfigV2.SinkFormat> sinkFormats) {
    this.mode = mode;
    if (sourceFormat == null) {
      throw new NullPointerException("Null sourceFormat");
    }
    this.sourceFormat = sourceFormat;
    if (sinkFormats == null) {
      throw new NullPointerException("Null sinkFormats");
    }
    this.sinkFormats = sinkFormats;
  }

  @Override
  public int mode() {
    return mode;
  }

  @Override
  public TranscoderConfigV2.SourceFormat sourceFormat() {
    return sourceFormat;
  }

  @Override
  public List<TranscoderConfigV2.SinkFormat> sinkFormats() {
    return sinkFormats;
  }

  @Override
  public String toString() {
    return "TranscoderConfigV2{"
        + "mode=" + mode + ", "
        + "sourceFormat=" + sourceFormat + ", "
        + "sinkFormats=" + sinkFormats
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TranscoderConfigV2) {
      TranscoderConfigV2 that = (TranscoderConfigV2) o;
      return this.mode == that.mode()
          && this.sourceFormat.equals(that.sourceFormat())
          && this.sinkFormats.equals(that.sinkFormats());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mode;
    h$ *= 1000003;
    h$ ^= sourceFormat.hashCode();
    h$ *= 1000003;
    h$ ^= sinkFormats.hashCode();
    return h$;
  }

  static final class Builder extends TranscoderConfigV2.Builder {
    private Integer mode;
    private TranscoderConfigV2.SourceFormat sourceFormat;
    private List<TranscoderConfigV2.SinkFormat> sinkFormats;
    Builder() {
    }
    @Override
    public TranscoderConfigV2.Builder mode(int mode) {
      this.mode = mode;
      return this;
    }
    @Override
    public TranscoderConfigV2.Builder sourceFormat(TranscoderConfigV2.SourceFormat sourceFormat) {
      if (sourceFormat == null) {
        throw new NullPointerException("Null sourceFormat");
      }
      this.sourceFormat = sourceFormat;
      return this;
    }
    @Override
    public TranscoderConfigV2.Builder sinkFormats(List<TranscoderConfigV2.SinkFormat> sinkFormats) {
      if (sinkFormats == null) {
        throw new NullPointerException("Null sinkFormats");
      }
      this.sinkFormats = sinkFormats;
      return this;
    }
    @Override
    public TranscoderConfigV2 build() {
      String missing = "";
      if (this.mode == null) {
        missing += " mode";
      }
      if (this.sourceFormat == null) {
        missing += " sourceFormat";
      }
      if (this.sinkFormats == null) {
        missing += " sinkFormats";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TranscoderConfigV2(
          this.mode,
          this.sourceFormat,
          this.sinkFormats);
    }
  }
}
