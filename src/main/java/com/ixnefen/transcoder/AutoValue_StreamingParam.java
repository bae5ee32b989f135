package com.ixnefen.transcoder;

import java.util.List;
import javax.annotation.Nullable;

final class AutoValue_StreamingParam extends StreamingParam {

  private final int type;
  private final String url;
  private final List<StreamingParam.AudioEncParam> audioEncParams;
  private final List<StreamingParam.VideoEncParam> videoEncParams;
  private final List<StreamingParam.DataEncParam> dataEncParams;
  private final int delayMs;
  private final String localRecordPath;
  private final int localRecordResetSize;
  private final long fpsReportInterval;

  AutoValue_StreamingParam(
      int type,
      String url,
      List<StreamingParam.AudioEncParam> audioEncParams,
      List<StreamingParam.VideoEncParam> videoEncParams,
      List<StreamingParam.DataEncParam> dataEncParams,
      int delayMs,
      String localRecordPath,
      int localRecordResetSize,
      long fpsReportInterval) {
    this.type = type;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (audioEncParams == null) {
      throw new NullPointerException("Null audioEncParams");
    }
    this.audioEncParams = audioEncParams;
    if (videoEncParams == null) {
      throw new NullPointerException("Null videoEncParams");
    }
    this.videoEncParams = videoEncParams;
    if (dataEncParams == null) {
      throw new NullPointerException("Null dataEncParams");
    }
    this.dataEncParams = dataEncParams;
    this.delayMs = delayMs;
    if (localRecordPath == null) {
      throw new NullPointerException("Null localRecordPath");
    }
    this.localRecordPath = localRecordPath;
    this.localRecordResetSize = localRecordResetSize;
    this.fpsReportInterval = fpsReportInterval;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public List<StreamingParam.AudioEncParam> audioEncParams() {
    return audioEncParams;
  }

  @Override
  public List<StreamingParam.VideoEncParam> videoEncParams() {
    return videoEncParams;
  }

  @Override
  public List<StreamingParam.DataEncParam> dataEncParams() {
    return dataEncParams;
  }

  @Override
  public int delayMs() {
    return delayMs;
  }

  @Override
  public String localRecordPath() {
    return localRecordPath;
  }

  @Override
  public int localRecordResetSize() {
    return localRecordResetSize;
  }

  @Override
  public long fpsReportInterval() {
    return fpsReportInterval;
  }

  @Override
  public String toString() {
    return "StreamingParam{"
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "audioEncParams=" + audioEncParams + ", "
        + "videoEncParams=" + videoEncParams + ", "
        + "dataEncParams=" + dataEncParams + ", "
        + "delayMs=" + delayMs + ", "
        + "localRecordPath=" + localRecordPath + ", "
        + "localRecordResetSize=" + localRecordResetSize + ", "
        + "fpsReportInterval=" + fpsReportInterval
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamingParam) {
      StreamingParam that = (StreamingParam) o;
      return this.type == that.type()
          && this.url.equals(that.url())
          && this.audioEncParams.equals(that.audioEncParams())
          && this.videoEncParams.equals(that.videoEncParams())
          && this.dataEncParams.equals(that.dataEncParams())
          && this.delayMs == that.delayMs()
          && this.localRecordPath.equals(that.localRecordPath())
          && this.localRecordResetSize == that.localRecordResetSize()
          && this.fpsReportInterval == that.fpsReportInterval();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= audioEncParams.hashCode();
    h$ *= 1000003;
    h$ ^= videoEncParams.hashCode();
    h$ *= 1000003;
    h$ ^= dataEncParams.hashCode();
    h$ *= 1000003;
    h$ ^= delayMs;
    h$ *= 1000003;
    h$ ^= localRecordPath.hashCode();
    h$ *= 1000003;
    h$ ^= localRecordResetSize;
    h$ *= 1000003;
    h$ ^= (int) ((fpsReportInterval >>> 32) ^ fpsReportInterval);
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends StreamingParam.Builder {
    private Integer type;
    private String url;
    private List<StreamingParam.AudioEncParam> audioEncParams;
    private List<StreamingParam.VideoEncParam> videoEncParams;
    private List<StreamingParam.DataEncParam> dataEncParams;
    private Integer delayMs;
    private String localRecordPath;
    private Integer localRecordResetSize;
    private Long fpsReportInterval;
    Builder() {
    }
    private Builder(StreamingParam source) {
      this.type = source.type();
      this.url = source.url();
      this.audioEncParams = source.audioEncParams();
      this.videoEncParams = source.videoEncParams();
      this.dataEncParams = source.dataEncParams();
      this.delayMs = source.delayMs();
      this.localRecordPath = source.localRecordPath();
      this.localRecordResetSize = source.localRecordResetSize();
      this.fpsReportInterval = source.fpsReportInterval();
    }
    @Override
    public StreamingParam.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public StreamingParam.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public StreamingParam.Builder audioEncParams(List<StreamingParam.AudioEncParam> audioEncParams) {
      if (audioEncParams == null) {
        throw new NullPointerException("Null audioEncParams");
      }
      this.audioEncParams = audioEncParams;
      return this;
    }
    @Override
    public StreamingParam.Builder videoEncParams(List<StreamingParam.VideoEncParam> videoEncParams) {
      if (videoEncParams == null) {
        throw new NullPointerException("Null videoEncParams");
      }
      this.videoEncParams = videoEncParams;
      return this;
    }
    @Override
    public StreamingParam.Builder dataEncParams(List<StreamingParam.DataEncParam> dataEncParams) {
      if (dataEncParams == null) {
        throw new NullPointerException("Null dataEncParams");
      }
      this.dataEncParams = dataEncParams;
      return this;
    }
    @Override
    public StreamingParam.Builder delayMs(int delayMs) {
      this.delayMs = delayMs;
      return this;
    }
    @Override
    public StreamingParam.Builder localRecordPath(String localRecordPath) {
      if (localRecordPath == null) {
        throw new NullPointerException("Null localRecordPath");
      }
      this.localRecordPath = localRecordPath;
      return this;
    }
    @Override
    public StreamingParam.Builder localRecordResetSize(int localRecordResetSize) {
      this.localRecordResetSize = localRecordResetSize;
      return this;
    }
    @Override
    public StreamingParam.Builder fpsReportInterval(long fpsReportInterval) {
      this.fpsReportInterval = fpsReportInterval;
      return this;
    }
    @Override
    public StreamingParam build() {
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.audioEncParams == null) {
        missing += " audioEncParams";
      }
      if (this.videoEncParams == null) {
        missing += " videoEncParams";
      }
      if (this.dataEncParams == null) {
        missing += " dataEncParams";
      }
      if (this.delayMs == null) {
        missing += " delayMs";
      }
      if (this.localRecordPath == null) {
        missing += " localRecordPath";
      }
      if (this.localRecordResetSize == null) {
        missing += " localRecordResetSize";
      }
      if (this.fpsReportInterval == null) {
        missing += " fpsReportInterval";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StreamingParam(
          this.type,
          this.url,
          this.audioEncParams,
          this.videoEncParams,
          this.dataEncParams,
          this.delayMs,
          this.localRecordPath,
          this.localRecordResetSize,
          this.fpsReportInterval);
    }
  }
}
