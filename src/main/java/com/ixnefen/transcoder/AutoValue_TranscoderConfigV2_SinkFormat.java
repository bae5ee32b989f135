package com.ixnefen.transcoder;

import android.support.annotation.Nullable;
import java.util.List;

final class AutoValue_TranscoderConfigV2_SinkFormat extends TranscoderConfigV2.SinkFormat {

  private final Integer outputWidth;
  private final Integer outputHeight;
  private final Integer inputYuvFormat;
  private final Boolean autoTransformation;
  private final Boolean enableAvcHighProfile;
  private final Integer videoEncoderType;
  private final Integer bitrateMode;
  private final Integer bitRate;
  private final Integer bitRateMaxPercent;
  private final Integer bitRateMinPercent;
  private final Integer maxDelayThreshold;
  private final Integer audioEncodeBitrate;
  private final Integer audioEncoderType;
  private final Boolean useJavaAudioEncoder;
  private final String pushUrl;
  private final int type;
  private final int delay_ms;
  private final long fpsReportInterval;
  private final List<TranscoderConfigV2.AudioEncParam> audio_param;
  private final List<TranscoderConfigV2.VideoEncParam> video_param;
  private final List<TranscoderConfigV2.DataEncParam> data_param;
  private final String url;
  private final String localRecordPath;
  private final int localRecordResetSize;

  AutoValue_TranscoderConfigV2_SinkFormat(
      @Nullable Integer outputWidth,
      @Nullable Integer outputHeight,
      @Nullable Integer inputYuvFormat,
      @Nullable Boolean autoTransformation,
      @Nullable Boolean enableAvcHighProfile,
      @Nullable Integer videoEncoderType,
      @Nullable Integer bitrateMode,
      @Nullable Integer bitRate,
      @Nullable Integer bitRateMaxPercent,
      @Nullable Integer bitRateMinPercent,
      @Nullable Integer maxDelayThreshold,
      @Nullable Integer audioEncodeBitrate,
      @Nullable Integer audioEncoderType,
      @Nullable Boolean useJavaAudioEncoder,
      @Nullable String pushUrl,
      int type,
      int delay_ms,
      long fpsReportInterval,
      List<TranscoderConfigV2.AudioEncParam> audio_param,
      List<TranscoderConfigV2.VideoEncParam> video_param,
      List<TranscoderConfigV2.DataEncParam> data_param,
      String url,
      String localRecordPath,
      int localRecordResetSize) {
    this.outputWidth = outputWidth;
    this.outputHeight = outputHeight;
    this.inputYuvFormat = inputYuvFormat;
    this.autoTransformation = autoTransformation;
    this.enableAvcHighProfile = enableAvcHighProfile;
    this.videoEncoderType = videoEncoderType;
    this.bitrateMode = bitrateMode;
    this.bitRate = bitRate;
    this.bitRateMaxPercent = bitRateMaxPercent;
    this.bitRateMinPercent = bitRateMinPercent;
    this.maxDelayThreshold = maxDelayThreshold;
    this.audioEncodeBitrate = audioEncodeBitrate;
    this.audioEncoderType = audioEncoderType;
    this.useJavaAudioEncoder = useJavaAudioEncoder;
    this.pushUrl = pushUrl;
    this.type = type;
    this.delay_ms = delay_ms;
    this.fpsReportInterval = fpsReportInterval;
    if (audio_param == null) {
      throw new NullPointerException("Null audio_param");
    }
    this.audio_param = audio_param;
    if (video_param == null) {
      throw new NullPointerException("Null video_param");
    }
    this.video_param = video_param;
    if (data_param == null) {
      throw new NullPointerException("Null data_param");
    }
    this.data_param = data_param;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (localRecordPath == null) {
      throw new NullPointerException("Null localRecordPath");
    }
    this.localRecordPath = localRecordPath;
    this.localRecordResetSize = localRecordResetSize;
  }

  @Nullable
  @Override
  public Integer outputWidth() {
    return outputWidth;
  }

  @Nullable
  @Override
  public Integer outputHeight() {
    return outputHeight;
  }

  @Nullable
  @Override
  public Integer inputYuvFormat() {
    return inputYuvFormat;
  }

  @Nullable
  @Override
  public Boolean autoTransformation() {
    return autoTransformation;
  }

  @Nullable
  @Override
  public Boolean enableAvcHighProfile() {
    return enableAvcHighProfile;
  }

  @Nullable
  @Override
  public Integer videoEncoderType() {
    return videoEncoderType;
  }

  @Nullable
  @Override
  public Integer bitrateMode() {
    return bitrateMode;
  }

  @Nullable
  @Override
  public Integer bitRate() {
    return bitRate;
  }

  @Nullable
  @Override
  public Integer bitRateMaxPercent() {
    return bitRateMaxPercent;
  }

  @Nullable
  @Override
  public Integer bitRateMinPercent() {
    return bitRateMinPercent;
  }

  @Nullable
  @Override
  public Integer maxDelayThreshold() {
    return maxDelayThreshold;
  }

  @Nullable
  @Override
  public Integer audioEncodeBitrate() {
    return audioEncodeBitrate;
  }

  @Nullable
  @Override
  public Integer audioEncoderType() {
    return audioEncoderType;
  }

  @Nullable
  @Override
  public Boolean useJavaAudioEncoder() {
    return useJavaAudioEncoder;
  }

  @Nullable
  @Override
  public String pushUrl() {
    return pushUrl;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public int delay_ms() {
    return delay_ms;
  }

  @Override
  public long fpsReportInterval() {
    return fpsReportInterval;
  }

  @Override
  public List<TranscoderConfigV2.AudioEncParam> audio_param() {
    return audio_param;
  }

  @Override
  public List<TranscoderConfigV2.VideoEncParam> video_param() {
    return video_param;
  }

  @Override
  public List<TranscoderConfigV2.DataEncParam> data_param() {
    return data_param;
  }

  @Override
  public String url() {
    return url;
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
  public String toString() {
    return "SinkFormat{"
        + "outputWidth=" + outputWidth + ", "
        + "outputHeight=" + outputHeight + ", "
        + "inputYuvFormat=" + inputYuvFormat + ", "
        + "autoTransformation=" + autoTransformation + ", "
        + "enableAvcHighProfile=" + enableAvcHighProfile + ", "
        + "videoEncoderType=" + videoEncoderType + ", "
        + "bitrateMode=" + bitrateMode + ", "
        + "bitRate=" + bitRate + ", "
        + "bitRateMaxPercent=" + bitRateMaxPercent + ", "
        + "bitRateMinPercent=" + bitRateMinPercent + ", "
        + "maxDelayThreshold=" + maxDelayThreshold + ", "
        + "audioEncodeBitrate=" + audioEncodeBitrate + ", "
        + "audioEncoderType=" + audioEncoderType + ", "
        + "useJavaAudioEncoder=" + useJavaAudioEncoder + ", "
        + "pushUrl=" + pushUrl + ", "
        + "type=" + type + ", "
        + "delay_ms=" + delay_ms + ", "
        + "fpsReportInterval=" + fpsReportInterval + ", "
        + "audio_param=" + audio_param + ", "
        + "video_param=" + video_param + ", "
        + "data_param=" + data_param + ", "
        + "url=" + url + ", "
        + "localRecordPath=" + localRecordPath + ", "
        + "localRecordResetSize=" + localRecordResetSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TranscoderConfigV2.SinkFormat) {
      TranscoderConfigV2.SinkFormat that = (TranscoderConfigV2.SinkFormat) o;
      return (this.outputWidth == null ? that.outputWidth() == null : this.outputWidth.equals(that.outputWidth()))
          && (this.outputHeight == null ? that.outputHeight() == null : this.outputHeight.equals(that.outputHeight()))
          && (this.inputYuvFormat == null ? that.inputYuvFormat() == null : this.inputYuvFormat.equals(that.inputYuvFormat()))
          && (this.autoTransformation == null ? that.autoTransformation() == null : this.autoTransformation.equals(that.autoTransformation()))
          && (this.enableAvcHighProfile == null ? that.enableAvcHighProfile() == null : this.enableAvcHighProfile.equals(that.enableAvcHighProfile()))
          && (this.videoEncoderType == null ? that.videoEncoderType() == null : this.videoEncoderType.equals(that.videoEncoderType()))
          && (this.bitrateMode == null ? that.bitrateMode() == null : this.bitrateMode.equals(that.bitrateMode()))
          && (this.bitRate == null ? that.bitRate() == null : this.bitRate.equals(that.bitRate()))
          && (this.bitRateMaxPercent == null ? that.bitRateMaxPercent() == null : this.bitRateMaxPercent.equals(that.bitRateMaxPercent()))
          && (this.bitRateMinPercent == null ? that.bitRateMinPercent() == null : this.bitRateMinPercent.equals(that.bitRateMinPercent()))
          && (this.maxDelayThreshold == null ? that.maxDelayThreshold() == null : this.maxDelayThreshold.equals(that.maxDelayThreshold()))
          && (this.audioEncodeBitrate == null ? that.audioEncodeBitrate() == null : this.audioEncodeBitrate.equals(that.audioEncodeBitrate()))
          && (this.audioEncoderType == null ? that.audioEncoderType() == null : this.audioEncoderType.equals(that.audioEncoderType()))
          && (this.useJavaAudioEncoder == null ? that.useJavaAudioEncoder() == null : this.useJavaAudioEncoder.equals(that.useJavaAudioEncoder()))
          && (this.pushUrl == null ? that.pushUrl() == null : this.pushUrl.equals(that.pushUrl()))
          && this.type == that.type()
          && this.delay_ms == that.delay_ms()
          && this.fpsReportInterval == that.fpsReportInterval()
          && this.audio_param.equals(that.audio_param())
          && this.video_param.equals(that.video_param())
          && this.data_param.equals(that.data_param())
          && this.url.equals(that.url())
          && this.localRecordPath.equals(that.localRecordPath())
          && this.localRecordResetSize == that.localRecordResetSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (outputWidth == null) ? 0 : outputWidth.hashCode();
    h$ *= 1000003;
    h$ ^= (outputHeight == null) ? 0 : outputHeight.hashCode();
    h$ *= 1000003;
    h$ ^= (inputYuvFormat == null) ? 0 : inputYuvFormat.hashCode();
    h$ *= 1000003;
    h$ ^= (autoTransformation == null) ? 0 : autoTransformation.hashCode();
    h$ *= 1000003;
    h$ ^= (enableAvcHighProfile == null) ? 0 : enableAvcHighProfile.hashCode();
    h$ *= 1000003;
    h$ ^= (videoEncoderType == null) ? 0 : videoEncoderType.hashCode();
    h$ *= 1000003;
    h$ ^= (bitrateMode == null) ? 0 : bitrateMode.hashCode();
    h$ *= 1000003;
    h$ ^= (bitRate == null) ? 0 : bitRate.hashCode();
    h$ *= 1000003;
    h$ ^= (bitRateMaxPercent == null) ? 0 : bitRateMaxPercent.hashCode();
    h$ *= 1000003;
    h$ ^= (bitRateMinPercent == null) ? 0 : bitRateMinPercent.hashCode();
    h$ *= 1000003;
    h$ ^= (maxDelayThreshold == null) ? 0 : maxDelayThreshold.hashCode();
    h$ *= 1000003;
    h$ ^= (audioEncodeBitrate == null) ? 0 : audioEncodeBitrate.hashCode();
    h$ *= 1000003;
    h$ ^= (audioEncoderType == null) ? 0 : audioEncoderType.hashCode();
    h$ *= 1000003;
    h$ ^= (useJavaAudioEncoder == null) ? 0 : useJavaAudioEncoder.hashCode();
    h$ *= 1000003;
    h$ ^= (pushUrl == null) ? 0 : pushUrl.hashCode();
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    h$ ^= delay_ms;
    h$ *= 1000003;
    h$ ^= (int) ((fpsReportInterval >>> 32) ^ fpsReportInterval);
    h$ *= 1000003;
    h$ ^= audio_param.hashCode();
    h$ *= 1000003;
    h$ ^= video_param.hashCode();
    h$ *= 1000003;
    h$ ^= data_param.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= localRecordPath.hashCode();
    h$ *= 1000003;
    h$ ^= localRecordResetSize;
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TranscoderConfigV2.SinkFormat.Builder {
    private Integer outputWidth;
    private Integer outputHeight;
    private Integer inputYuvFormat;
    private Boolean autoTransformation;
    private Boolean enableAvcHighProfile;
    private Integer videoEncoderType;
    private Integer bitrateMode;
    private Integer bitRate;
    private Integer bitRateMaxPercent;
    private Integer bitRateMinPercent;
    private Integer maxDelayThreshold;
    private Integer audioEncodeBitrate;
    private Integer audioEncoderType;
    private Boolean useJavaAudioEncoder;
    private String pushUrl;
    private Integer type;
    private Integer delay_ms;
    private Long fpsReportInterval;
    private List<TranscoderConfigV2.AudioEncParam> audio_param;
    private List<TranscoderConfigV2.VideoEncParam> video_param;
    private List<TranscoderConfigV2.DataEncParam> data_param;
    private String url;
    private String localRecordPath;
    private Integer localRecordResetSize;
    Builder() {
    }
    private Builder(TranscoderConfigV2.SinkFormat source) {
      this.outputWidth = source.outputWidth();
      this.outputHeight = source.outputHeight();
      this.inputYuvFormat = source.inputYuvFormat();
      this.autoTransformation = source.autoTransformation();
      this.enableAvcHighProfile = source.enableAvcHighProfile();
      this.videoEncoderType = source.videoEncoderType();
      this.bitrateMode = source.bitrateMode();
      this.bitRate = source.bitRate();
      this.bitRateMaxPercent = source.bitRateMaxPercent();
      this.bitRateMinPercent = source.bitRateMinPercent();
      this.maxDelayThreshold = source.maxDelayThreshold();
      this.audioEncodeBitrate = source.audioEncodeBitrate();
      this.audioEncoderType = source.audioEncoderType();
      this.useJavaAudioEncoder = source.useJavaAudioEncoder();
      this.pushUrl = source.pushUrl();
      this.type = source.type();
      this.delay_ms = source.delay_ms();
      this.fpsReportInterval = source.fpsReportInterval();
      this.audio_param = source.audio_param();
      this.video_param = source.video_param();
      this.data_param = source.data_param();
      this.url = source.url();
      this.localRecordPath = source.localRecordPath();
      this.localRecordResetSize = source.localRecordResetSize();
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder outputWidth(@Nullable Integer outputWidth) {
      this.outputWidth = outputWidth;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder outputHeight(@Nullable Integer outputHeight) {
      this.outputHeight = outputHeight;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder inputYuvFormat(@Nullable Integer inputYuvFormat) {
      this.inputYuvFormat = inputYuvFormat;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder autoTransformation(@Nullable Boolean autoTransformation) {
      this.autoTransformation = autoTransformation;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder enableAvcHighProfile(@Nullable Boolean enableAvcHighProfile) {
      this.enableAvcHighProfile = enableAvcHighProfile;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder videoEncoderType(@Nullable Integer videoEncoderType) {
      this.videoEncoderType = videoEncoderType;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder bitrateMode(@Nullable Integer bitrateMode) {
      this.bitrateMode = bitrateMode;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder bitRate(@Nullable Integer bitRate) {
      this.bitRate = bitRate;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder bitRateMaxPercent(@Nullable Integer bitRateMaxPercent) {
      this.bitRateMaxPercent = bitRateMaxPercent;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder bitRateMinPercent(@Nullable Integer bitRateMinPercent) {
      this.bitRateMinPercent = bitRateMinPercent;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder maxDelayThreshold(@Nullable Integer maxDelayThreshold) {
      this.maxDelayThreshold = maxDelayThreshold;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder audioEncodeBitrate(@Nullable Integer audioEncodeBitrate) {
      this.audioEncodeBitrate = audioEncodeBitrate;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder audioEncoderType(@Nullable Integer audioEncoderType) {
      this.audioEncoderType = audioEncoderType;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder useJavaAudioEncoder(@Nullable Boolean useJavaAudioEncoder) {
      this.useJavaAudioEncoder = useJavaAudioEncoder;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder pushUrl(@Nullable String pushUrl) {
      this.pushUrl = pushUrl;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder delay_ms(int delay_ms) {
      this.delay_ms = delay_ms;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder fpsReportInterval(long fpsReportInterval) {
      this.fpsReportInterval = fpsReportInterval;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder audio_param(List<TranscoderConfigV2.AudioEncParam> audio_param) {
      if (audio_param == null) {
        throw new NullPointerException("Null audio_param");
      }
      this.audio_param = audio_param;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder video_param(List<TranscoderConfigV2.VideoEncParam> video_param) {
      if (video_param == null) {
        throw new NullPointerException("Null video_param");
      }
      this.video_param = video_param;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder data_param(List<TranscoderConfigV2.DataEncParam> data_param) {
      if (data_param == null) {
        throw new NullPointerException("Null data_param");
      }
      this.data_param = data_param;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder localRecordPath(String localRecordPath) {
      if (localRecordPath == null) {
        throw new NullPointerException("Null localRecordPath");
      }
      this.localRecordPath = localRecordPath;
      return this;
    }
    @Override
    public TranscoderConfigV2.SinkFormat.Builder localRecordResetSize(int localRecordResetSize) {
      this.localRecordResetSize = localRecordResetSize;
      return this;
    }
    @Override
    Integer outputWidth() {
      return outputWidth;
    }
    @Override
    Integer outputHeight() {
      return outputHeight;
    }
    @Override
    Integer bitRate() {
      return bitRate;
    }
    @Override
    Integer bitRateMaxPercent() {
      return bitRateMaxPercent;
    }
    @Override
    Integer bitRateMinPercent() {
      return bitRateMinPercent;
    }
    @Override
    Integer videoEncoderType() {
      return videoEncoderType;
    }
    @Override
    Integer bitrateMode() {
      return bitrateMode;
    }
    @Override
    Boolean enableAvcHighProfile() {
      return enableAvcHighProfile;
    }
    @Override
    Integer audioEncodeBitrate() {
      return audioEncodeBitrate;
    }
    @Override
    Integer audioEncoderType() {
      return audioEncoderType;
    }
    @Override
    Boolean useJavaAudioEncoder() {
      return useJavaAudioEncoder;
    }
    @Override
    String pushUrl() {
      return pushUrl;
    }
    @Override
    String url() {
      return url;
    }
    @Override
    TranscoderConfigV2.SinkFormat autoBuild() {
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.delay_ms == null) {
        missing += " delay_ms";
      }
      if (this.fpsReportInterval == null) {
        missing += " fpsReportInterval";
      }
      if (this.audio_param == null) {
        missing += " audio_param";
      }
      if (this.video_param == null) {
        missing += " video_param";
      }
      if (this.data_param == null) {
        missing += " data_param";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.localRecordPath == null) {
        missing += " localRecordPath";
      }
      if (this.localRecordResetSize == null) {
        missing += " localRecordResetSize";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TranscoderConfigV2_SinkFormat(
          this.outputWidth,
          this.outputHeight,
          this.inputYuvFormat,
          this.autoTransformation,
          this.enableAvcHighProfile,
          this.videoEncoderType,
          this.bitrateMode,
          this.bitRate,
          this.bitRateMaxPercent,
          this.bitRateMinPercent,
          this.maxDelayThreshold,
          this.audioEncodeBitrate,
          this.audioEncoderType,
          this.useJavaAudioEncoder,
          this.pushUrl,
          this.type,
          this.delay_ms,
          this.fpsReportInterval,
          this.audio_param,
          this.video_param,
          this.data_param,
          this.url,
          this.localRecordPath,
          this.localRecordResetSize);
    }
  }
}
