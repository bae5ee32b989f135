/*
 * Holds a capture-and-encode setup as AutoValue value types: a SourceFormat for camera or screen
 * capture and audio input, plus a list of SinkFormats, each with per-stream audio, video and data
 * encoder entries and a destination url or local record path. Each nested type converts itself
 * into a newer type. SourceFormat becomes a CaptureParam, each encoder entry becomes its
 * StreamingParam counterpart, and SinkFormat becomes either a StreamingParam or, combined with a
 * SourceFormat, a PushConfig of native encoder lists. Builders set defaults in builder() and apply
 * device-dependent adjustments in build(). SinkFormat also keeps flat v1 fields; toPushConfig and
 * toStreamingParam read only the lists, so those fields reach the output only after
 * handleLegacyUser has copied them into the lists.
 */
package com.ixnefen.transcoder;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.ixnefen.transcoder.utils.FrameSize;
import com.ixnefen.uac.LibUAC;
import com.ixnefen.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
@AutoValue
public abstract class TranscoderConfigV2 {

  /**
   * Values for SinkFormat.type(); SinkFormat.builder() uses the streaming value as its default,
   * and toPushConfig passes type() through unchanged.
   */
  public static final int SINK_TYPE_STREAMING = 0;
  public static final int SINK_TYPE_RECORDING = 1;

  /**
   * Values for SourceFormat.videoType(), which toCaptureParam forwards as the video capture type;
   * SourceFormat.builder() defaults to the camera value.
   */
  public static final int VIDEO_TYPE_CAMERA = 1;
  public static final int VIDEO_TYPE_SCREEN = 2;
  public static final int VIDEO_TYPE_SCREEN_WITH_CAMERA_PREVIEW = 3;
  public static final int VIDEO_TYPE_STB = 4;

  /**
   * VBR is the default for SinkFormat.bitrateMode(), which legacyVideoEncParam copies into
   * enc_bitrate_mode of the generated video entry.
   */
  @Deprecated public static final int BITRATE_MODE_VBR = 1;
  @Deprecated public static final int BITRATE_MODE_CBR = 2;

  /** avc基线 */
  public static final int PROFILE_BASELINE = 1;
  /** avc高规 */
  public static final int PROFILE_HIGH = 2;

  /**
   * Capture-side settings: camera or screen source, preview size, activity rotation and audio
   * input shape. Its audio rate, channel count and element size are also read by
   * SinkFormat.toPushConfig, so every sink's audio encoders share these input values.
   */
  @Deprecated
  @AutoValue
  public abstract static class SourceFormat {
    /**
     * Defaults cover most properties but not activityRotation, which has no default and is
     * non-nullable. autoBuild therefore fails unless the caller sets activityRotation directly or
     * sets orientation so that build() derives it.
     */
    public static Builder builder() {
      return new AutoValue_TranscoderConfigV2_SourceFormat.Builder()
          .forceLandscape(false)
          .videoType(VIDEO_TYPE_CAMERA)
          .defaultCamera(1)
          .previewWidth(1280)
          .previewHeight(720)
          .pzvtAsStamp(false)
          .audioSampleRate(48000)
          .audioChannelNum(1)
          .audioElementSize(2)
          .enableAudioAmplitude(false)
          .fixedGain(0.0f)
          .useTextureView(true)
          .useSurfaceTextureHelper(true)
          .fps(25)
          .fpsMinPercent(40)
          .iFrameInterval(2);
    }

    /**
     * Starts from every value of an existing instance through the AutoValue toBuilder, so callers
     * can change single fields; build() then runs its rotation and size adjustments again.
     */
    public static Builder builder(SourceFormat original) {
      return original.toBuilder();
    }

    /**
     * Maps each capture field onto CaptureParam, renaming where needed, for example defaultCamera
     * to cameraDirection and useTextureView to useTextureViewForPreview.
     */
    public CaptureParam toCaptureParam() {
      CaptureParam.Builder builder = CaptureParam.builder()
          .audioSampleRate(audioSampleRate())
          .audioChannelNum(audioChannelNum())
          .cameraDirection(defaultCamera())
          .videoCaptureType(videoType())
          .videoCaptureWidth(previewWidth())
          .videoCaptureHeight(previewHeight())
          .enableAudioAmplitude(enableAudioAmplitude())
          .useTextureViewForPreview(useTextureView())
          .forceLandscape(forceLandscape())
          .fixedGain(fixedGain())
          .mediaProjectionPermissionResultData(mediaProjectionPermissionResultData())
          .useSurfaceTextureHelperForScreenShare(useSurfaceTextureHelper());
      // The nested preview format is converted recursively with this same method, so its own fps
      // and nested format follow the same rules.
      if (screencastWithCameraPreviewFormat() != null) {
        builder.screenShareWithCameraPreviewParam(
            screencastWithCameraPreviewFormat().toCaptureParam());
      }
      // fps is nullable here but passed as a value to the capture builder, so it is set only when
      // present; otherwise CaptureParam keeps whatever default its builder has.
      if (fps() != null) {
        builder.videoCaptureFps(fps());
      }
      return builder.build();
    }

    public abstract int videoType(); // VIDEO_TYPE_*

    public abstract boolean forceLandscape();

    /**
     * Forwarded unchanged as the CaptureParam camera direction; the default from builder() is 1.
     */
    public abstract int defaultCamera();

    // capture start
    public abstract int previewWidth();

    public abstract int previewHeight();

    /**
     * Only read inside Builder.build(), where a non-null value overwrites activityRotation; it is
     * never forwarded to CaptureParam.
     */
    @Deprecated
    @Nullable
    public abstract Integer orientation();

    /**
     * 0 if portrait, 1 if landscape; derived from {@link #orientation()} when that is set. For
     * setting activity rotation for screencasting
     */
    public abstract int activityRotation();

    public abstract boolean pzvtAsStamp();

    public abstract int audioSampleRate();

    public abstract int audioChannelNum();

    /**
     * Passed by toPushConfig as the per-sample byte count of every audio encoder entry; the
     * default is 2.
     */
    public abstract int audioElementSize();

    public abstract boolean enableAudioAmplitude();
    // capture end

    // audio processing start
    public abstract float fixedGain();
    // audio processing end

    public abstract boolean useTextureView();

    /** Whether screen sharing captures frames through SurfaceTextureHelper */
    public abstract boolean useSurfaceTextureHelper();

    /** videoCaptureType is screencast and need to provide mediaProjectionPermissionResultData */
    @Nullable
    public abstract Intent mediaProjectionPermissionResultData();

    /**
     * Besides feeding toCaptureParam, this value, together with fpsMinPercent and iFrameInterval,
     * supplies fps, fps floor and key interval to the video entry that SinkFormat.handleLegacyUser
     * builds.
     */
    @Deprecated
    @Nullable
    public abstract Integer fps();

    /** key frame interval in seconds */
    @Deprecated
    @Nullable
    public abstract Integer iFrameInterval();

    /** Minimum fps ratio in percent */
    @Deprecated
    @Nullable
    public abstract Integer fpsMinPercent();

    /** used for screen share with camera preview */
    @Nullable
    public abstract SourceFormat screencastWithCameraPreviewFormat();

    /**
     * Copies every current value into a fresh builder. SinkFormat does not call this for
     * SourceFormat; builder(SourceFormat) exposes it.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    @Deprecated
    public abstract static class Builder {
      public abstract Builder videoType(int videoType);

      public abstract Builder forceLandscape(boolean forceLandscape);

      public abstract Builder defaultCamera(int defaultCamera);

      public abstract Builder activityRotation(int activityRotation);

      public abstract Builder pzvtAsStamp(boolean pzvtAsStamp);

      public abstract Builder audioSampleRate(int audioSampleRate);

      public abstract Builder audioChannelNum(int audioChannelNum);

      public abstract Builder audioElementSize(int audioElementSize);

      public abstract Builder enableAudioAmplitude(boolean enableAudioAmplitude);

      public abstract Builder fixedGain(float fixedGain);

      public abstract Builder useTextureView(boolean useTextureView);

      public abstract Builder useSurfaceTextureHelper(boolean useSurfaceTextureHelper);

      @Deprecated
      public abstract Builder fps(@Nullable Integer fps);

      @Deprecated
      public abstract Builder iFrameInterval(@Nullable Integer iFrameInterval);

      @Deprecated
      public abstract Builder fpsMinPercent(@Nullable Integer fpsMinPercent);

      public abstract Builder mediaProjectionPermissionResultData(
          @Nullable Intent mediaProjectionPermissionResultData);

      public abstract Builder screencastWithCameraPreviewFormat(
          @Nullable SourceFormat screencastWithCameraPreviewFormat);

      // internal use start
      public abstract Builder previewWidth(int previewWidth);

      public abstract Builder previewHeight(int previewHeight);

      /** auto set rotation with this method, use {@link #activityRotation()} to get orientation */
      @Deprecated
      public abstract Builder orientation(Integer orientation);

      /**
       * Builder-side getters let build() read the pending preview size and orientation before
       * clamping or deriving values.
       */
      abstract int previewWidth();

      abstract int previewHeight();

      abstract Integer orientation();
      // internal use end

      abstract SourceFormat autoBuild();

      /**
       * Applies two adjustments before autoBuild. First, a set orientation overrides
       * activityRotation. Second, when DeviceUtil.codecApiLevel(null) reports 16, width is capped
       * at 640 and height at 480, each independently, so the 1280x720 default becomes 640x480. On
       * any other level the size passes through unchanged.
       */
      public SourceFormat build() {
        Integer originOrientation = orientation();
        if (originOrientation != null) {
          // Orientation values 1, 7 and -1 map to 0 and any other value maps to 1. For example,
          // orientation 0 yields activityRotation 1, and orientation 7 yields 0.
          activityRotation(
              originOrientation == 1
                      || originOrientation == 7
                      || originOrientation == -1
                  ? 0
                  : 1); // portrait or unspecified orientations give 0
        }
        // codec API level 16 limits the preview size to 640x480
        return previewWidth(
                DeviceUtil.codecApiLevel(null) == 16
                    ? Math.min(640, previewWidth())
                    : previewWidth())
            .previewHeight(
                DeviceUtil.codecApiLevel(null) == 16
                    ? Math.min(480, previewHeight())
                    : previewHeight())
            .autoBuild();
      }
    }
  }

  /**
   * One audio encoder entry of a sink: data source id, format code, bitrate and encoder choice.
   */
  @Deprecated
  @AutoValue
  public abstract static class AudioEncParam {
    /**
     * Each call allocates a fresh data source id through StreamingParam.allocDataSourceId, so two
     * builders never share an id unless one is copied with toBuilder, which keeps the existing id.
     */
    public static Builder builder() {
      return new AutoValue_TranscoderConfigV2_AudioEncParam.Builder()
          .data_source(StreamingParam.allocDataSourceId())
          .format(11)
          .bitrate(48000)
          .useJavaAudioEncoder(true);
    }

    public abstract int data_source();

    public abstract int format();

    public abstract int bitrate();

    public abstract boolean useJavaAudioEncoder();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    @Deprecated
    public abstract static class Builder {
      public abstract Builder data_source(int ds);

      public abstract Builder format(int fmt);

      public abstract Builder bitrate(int bitrate);

      public abstract Builder useJavaAudioEncoder(boolean useJavaAudioEncoder);

      abstract int format();

      public abstract AudioEncParam autoBuild();

      /**
       * Reads the pending format so a requested code can be swapped for the device before the
       * value is frozen. The check runs on every build, including rebuilds from toBuilder.
       */
      public AudioEncParam build() {
        int newFormat = format();
        // fall back to AAC when Opus encoding is unsupported
        if (newFormat == 14 && !DeviceUtil.supportOpusEnc()) {
          // For example, format 14 on a device where DeviceUtil.supportOpusEnc() is false is
          // stored as 11. Any other code, or 14 on a supporting device, is kept as given.
          newFormat = 11;
        }
        return format(newFormat).autoBuild();
      }
    }

    /**
     * Copies id, format and bitrate into the newer type; useJavaAudioEncoder has no counterpart
     * and is dropped.
     */
    public StreamingParam.AudioEncParam toStreamingAudioEncParam() {
      return StreamingParam.AudioEncParam.builder()
          .dataSource(data_source())
          .format(format())
          .bitrate(bitrate())
          .build();
    }
  }

  /**
   * One video encoder entry of a sink: size, bitrate with its min/max percent range, fps with its
   * minimum ratio, key interval, profile and input pixel format.
   */
  @Deprecated
  @AutoValue
  public abstract static class VideoEncParam {

    /**
     * Like the audio builder, each call takes a new data source id. The defaults match the legacy
     * SinkFormat defaults: 800x448, 800 bitrate, 120/50 percent range and baseline profile.
     */
    public static Builder builder() {
      return new AutoValue_TranscoderConfigV2_VideoEncParam.Builder()
          .data_source(StreamingParam.allocDataSourceId())
          .width(800)
          .height(448)
          .fps(25)
          .adjust_fps_min_ratio(40)
          .format(1)
          .enc_profile(PROFILE_BASELINE)
          .keyinterval_sec(2)
          .bitrate(800)
          .enc_bitrate_mode(1)
          .enc_input_yuv_format(1)
          .adjust_br_max_ratio(120)
          .adjust_br_min_ratio(50)
          .autoTransformation(true);
    }

    public abstract int data_source();

    public abstract int width();

    public abstract int height();

    public abstract int bitrate();

    public abstract int fps();

    public abstract int adjust_fps_min_ratio();

    public abstract int format(); // 封装编码格式

    public abstract int enc_profile();

    public abstract float keyinterval_sec(); // 2.0

    public abstract int enc_bitrate_mode(); // 1

    public abstract int enc_input_yuv_format();

    public abstract int adjust_br_min_ratio();

    public abstract int adjust_br_max_ratio();

    public abstract boolean autoTransformation();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    @Deprecated
    public abstract static class Builder {

      public abstract Builder data_source(int ds);

      public abstract Builder width(int width);

      public abstract Builder height(int height);

      public abstract Builder bitrate(int bitrate);

      public abstract Builder fps(int fps);

      public abstract Builder adjust_fps_min_ratio(int r);

      public abstract Builder format(int fmt);

      public abstract Builder enc_profile(int profile);

      public abstract Builder keyinterval_sec(float ki);

      public abstract Builder enc_bitrate_mode(int mode);

      public abstract Builder enc_input_yuv_format(int fmt);

      public abstract Builder adjust_br_min_ratio(int ratio);

      public abstract Builder adjust_br_max_ratio(int ratio);

      public abstract Builder autoTransformation(boolean autoTransformation);

      /**
       * Plain autoBuild with no adjustments, unlike the audio builder, so format and profile are
       * stored exactly as given.
       */
      public abstract VideoEncParam build();
    }

    /**
     * Field-for-field copy into the newer type. autoTransformation is not carried over.
     */
    public StreamingParam.VideoEncParam toStreamingVideoEncParam() {
      return StreamingParam.VideoEncParam.builder()
          .dataSource(data_source())
          .format(format())
          .width(width())
          .height(height())
          .bitrate(bitrate())
          .fps(fps())
          .keyIntervalSec(keyinterval_sec())
          .encProfile(enc_profile())
          .encBitrateMode(enc_bitrate_mode())
          .encInputYuvFormat(enc_input_yuv_format())
          .adjustBrMinRatio(adjust_br_min_ratio())
          .adjustBrMaxRatio(adjust_br_max_ratio())
          .adjustFpsMinRatio(adjust_fps_min_ratio())
          .build();
    }
  }

  /**
   * One data stream entry with its own id, format, size, fps, fps floor and key interval.
   */
  @Deprecated
  @AutoValue
  public abstract static class DataEncParam {

    /**
     * Only the id and format have defaults. width, height, fps, adjust_fps_min_ratio and
     * keyinterval_sec are required, and autoBuild fails if any is unset.
     */
    public static Builder builder() {
      return new AutoValue_TranscoderConfigV2_DataEncParam.Builder()
          .data_source(StreamingParam.allocDataSourceId())
          .format(1);
    }

    public abstract int data_source();

    public abstract int format();

    public abstract int width();

    public abstract int height();

    public abstract int fps();

    public abstract int adjust_fps_min_ratio();

    public abstract float keyinterval_sec();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    @Deprecated
    public abstract static class Builder {

      public abstract Builder data_source(int source);

      public abstract Builder format(int format);

      public abstract Builder width(int width);

      public abstract Builder height(int height);

      public abstract Builder fps(int fps);

      public abstract Builder adjust_fps_min_ratio(int r);

      public abstract Builder keyinterval_sec(float seconds);

      public abstract DataEncParam build();
    }

    /**
     * Copies every field except nothing-extra into StreamingParam.DataEncParam, keeping the same
     * data source id so both forms describe the same stream.
     */
    public StreamingParam.DataEncParam toStreamingDataEncParam() {
      return StreamingParam.DataEncParam.builder()
          .dataSource(data_source())
          .format(format())
          .width(width())
          .height(height())
          .fps(fps())
          .keyIntervalSec(keyinterval_sec())
          .adjustFpsMinRatio(adjust_fps_min_ratio())
          .build();
    }
  }

  /**
   * One output: streaming to url or recording to localRecordPath. It holds lists of audio, video
   * and data encoder entries, plus nullable v1 fields that only handleLegacyUser reads. Its
   * conversions preserve list order.
   */
  @Deprecated
  @AutoValue
  public abstract static class SinkFormat {
    /**
     * Lists default to empty immutable lists, so handleLegacyUser treats a freshly built sink as
     * legacy. url and pushUrl default to the empty string, which lets build() replace an empty url
     * with pushUrl.
     */
    public static Builder builder() {
      return new AutoValue_TranscoderConfigV2_SinkFormat.Builder()
          .type(SINK_TYPE_STREAMING)
          .delay_ms(3000)
          .fpsReportInterval(1000)
          .audio_param(Collections.emptyList())
          .video_param(Collections.emptyList())
          .data_param(Collections.emptyList())
          .url("")
          .localRecordPath("")
          .localRecordResetSize(0)
          // legacy
          .outputWidth(800)
          .outputHeight(448)
          .inputYuvFormat(1)
          .autoTransformation(true)
          .enableAvcHighProfile(false)
          .videoEncoderType(1)
          .bitrateMode(BITRATE_MODE_VBR)
          .bitRate(800)
          .bitRateMaxPercent(120)
          .bitRateMinPercent(50)
          .maxDelayThreshold(3000)
          .audioEncodeBitrate(48000)
          .audioEncoderType(11)
          .useJavaAudioEncoder(true)
          .pushUrl("");
    }

    /**
     * Output width for the legacy video entry; legacyVideoEncParam unboxes it into
     * VideoEncParam.width.
     */
    @Deprecated
    @Nullable
    public abstract Integer outputWidth();

    @Deprecated
    @Nullable
    public abstract Integer outputHeight();

    @Nullable
    @Deprecated
    public abstract Integer inputYuvFormat();

    /** default true if this field is not used */
    @Deprecated
    @Nullable
    public abstract Boolean autoTransformation();

    @Deprecated
    @Nullable
    public abstract Boolean enableAvcHighProfile();

    /** video encoder type */
    @Nullable
    @Deprecated
    public abstract Integer videoEncoderType();

    /** bitrate mode */
    @Deprecated
    @Nullable
    public abstract Integer bitrateMode();

    /** Target bitrate in kbps. */
    @Deprecated
    @Nullable
    public abstract Integer bitRate();

    /** 码率变化最大倍数. percent, default is 120 */
    @Deprecated
    @Nullable
    public abstract Integer bitRateMaxPercent();

    /** 码率变化最小倍数. percent, default is 50 */
    @Deprecated
    @Nullable
    public abstract Integer bitRateMinPercent();

    @Deprecated
    @Nullable
    public abstract Integer maxDelayThreshold();

    /** 音频输出码率(bps) */
    @Deprecated
    @Nullable
    public abstract Integer audioEncodeBitrate();

    /** 音频编码格式 AAC等 */
    @Deprecated
    @Nullable
    public abstract Integer audioEncoderType();

    /** 采用软编码还是硬编码 */
    @Deprecated
    @Nullable
    public abstract Boolean useJavaAudioEncoder();

    @Deprecated
    @Nullable
    public abstract String pushUrl();

    /**
     * Passed straight through as the PushConfig and StreamingParam type; the builder default is
     * streaming.
     */
    public abstract int type(); // SINK_TYPE_STREAMING = 0x0, SINK_TYPE_RECORDING = 0x1

    /**
     * Default 3000 ms; forwarded as delayMs in StreamingParam and as the delay argument of
     * PushConfig.
     */
    public abstract int delay_ms();

    /**
     * Kept as a long and forwarded only by toStreamingParam; the default is 1000.
     */
    public abstract long fpsReportInterval();

    // v1 cfg end

    public abstract List<AudioEncParam> audio_param();

    /**
     * Each entry becomes one native video encoder in toPushConfig, sized from its width and height
     * after StreamingParam.videoStreamingSize adjusts them for orientation.
     */
    public abstract List<VideoEncParam> video_param();

    public abstract List<DataEncParam> data_param();

    /**
     * The push destination used by both conversions; build() fills it from the legacy pushUrl when
     * it is empty.
     */
    public abstract String url();

    public abstract String localRecordPath();

    /**
     * Forwarded only through toStreamingParam; the default is 0.
     */
    public abstract int localRecordResetSize();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    @Deprecated
    public abstract static class Builder {
      // v1 cfg

      @Deprecated
      public abstract Builder outputWidth(Integer outputWidth);

      @Deprecated
      public abstract Builder outputHeight(Integer outputHeight);

      @Deprecated
      public abstract Builder inputYuvFormat(Integer inputYuvFormat);

      @Deprecated
      public abstract Builder autoTransformation(Boolean autoTransformation);

      @Deprecated
      public abstract Builder enableAvcHighProfile(Boolean enableAvcHighProfile);

      @Deprecated
      public abstract Builder videoEncoderType(Integer videoEncoderType);

      @Deprecated
      public abstract Builder bitrateMode(Integer bitrateMode);

      @Deprecated
      public abstract Builder bitRate(Integer bitRate);

      @Deprecated
      public abstract Builder bitRateMaxPercent(Integer bitRateMaxPercent);

      @Deprecated
      public abstract Builder bitRateMinPercent(Integer bitRateMinPercent);

      @Deprecated
      public abstract Builder maxDelayThreshold(Integer maxDelayThreshold);

      @Deprecated
      public abstract Builder audioEncodeBitrate(Integer audioEncodeBitrate);

      @Deprecated
      public abstract Builder audioEncoderType(Integer audioEncoderType);

      @Deprecated
      public abstract Builder useJavaAudioEncoder(Boolean useJavaAudioEncoder);

      @Deprecated
      public abstract Builder pushUrl(String pushUrl);

      public abstract Builder type(int type);

      public abstract Builder delay_ms(int delay_ms);

      public abstract Builder fpsReportInterval(long fpsReportInterval);

      @Deprecated
      abstract Integer outputWidth();

      @Deprecated
      abstract Integer outputHeight();

      @Deprecated
      abstract Integer bitRate();

      @Deprecated
      abstract Integer bitRateMaxPercent();

      @Deprecated
      abstract Integer bitRateMinPercent();

      @Deprecated
      abstract Integer videoEncoderType();

      @Deprecated
      abstract Integer bitrateMode();

      @Deprecated
      abstract Boolean enableAvcHighProfile();

      @Deprecated
      abstract Integer audioEncodeBitrate();

      @Deprecated
      abstract Integer audioEncoderType();

      @Deprecated
      abstract Boolean useJavaAudioEncoder();

      @Deprecated
      @Nullable
      abstract String pushUrl();
      // v1 cfg end

      public abstract Builder audio_param(List<AudioEncParam> audio_param);

      public abstract Builder video_param(List<VideoEncParam> video_param);

      public abstract Builder data_param(List<DataEncParam> data_param);

      public abstract Builder url(String url);

      /**
       * Builder-side getter so build() can see whether a url was supplied.
       */
      abstract String url();

      public abstract Builder localRecordPath(String recordPath);

      public abstract Builder localRecordResetSize(int resetSize);

      abstract SinkFormat autoBuild();

      /**
       * Bridges the v1 pushUrl into url. An empty or null url is replaced by pushUrl, while a
       * non-empty url wins. For example, url "" with pushUrl set yields url equal to pushUrl.
       */
      public SinkFormat build() {
        if (TextUtils.isEmpty(url())) {
          url(pushUrl());
        }
        return autoBuild();
      }
    }

    public SinkFormat handleLegacyUser(SourceFormat src) {
      // compatibility for legacy user
      if (!audio_param().isEmpty() || !video_param().isEmpty()) {
        // Any explicit audio or video entry means the caller uses the list form, so the v1 fields
        // are ignored entirely and no defaults are merged in.
        return this;
      }
      // Builds one audio and one video entry from the v1 fields and source format, leaving
      // data_param as it was. The rebuild goes through build(), so the url fallback applies again.
      return toBuilder()
          .audio_param(Collections.singletonList(legacyAudioEncParams()))
          .video_param(Collections.singletonList(legacyVideoEncParam(src)))
          .build();
    }

    /**
     * Builds an audio entry from the v1 audio fields. It gets a newly allocated data source id,
     * and its build() still applies the format fallback to the copied encoder type.
     */
    @Deprecated
    private AudioEncParam legacyAudioEncParams() {
      return AudioEncParam.builder()
          .format(audioEncoderType())
          .bitrate(audioEncodeBitrate())
          .useJavaAudioEncoder(useJavaAudioEncoder())
          .build();
    }

    /**
     * Combines the v1 video fields with the source's fps, fps floor and key interval.
     * enableAvcHighProfile true selects PROFILE_HIGH, and false selects PROFILE_BASELINE.
     */
    @Deprecated
    private VideoEncParam legacyVideoEncParam(SourceFormat src) {
      return VideoEncParam.builder()
          .format(videoEncoderType()) // H264
          .width(outputWidth()) // 800
          .height(outputHeight()) // 448
          .enc_profile(enableAvcHighProfile() ? PROFILE_HIGH : PROFILE_BASELINE)
          .enc_bitrate_mode(bitrateMode()) // VBR
          .bitrate(bitRate())
          .adjust_br_max_ratio(bitRateMaxPercent())
          .adjust_br_min_ratio(bitRateMinPercent())
          .fps(src.fps())
          .adjust_fps_min_ratio(src.fpsMinPercent())
          .keyinterval_sec(src.iFrameInterval())
          .build();
    }

    /**
     * Builds the native push description from the lists: audio entries take input shape from src,
     * video entries are resized for orientation and re-coded for the hardware encoder, and data
     * entries are copied. Sequence number and proxy source are fixed at 0.
     */
    public PushConfig toPushConfig(int hwEncoderType, boolean useFILL, boolean emulatedMode, SourceFormat src) {
      // The source channel count is kept when ALSA is used, LibUAC is available or stereo capture
      // is not disabled; only when none holds is it forced to mono. For example, a 2-channel
      // source on a device with stereo capture disabled and neither ALSA nor UAC becomes 1.
      int newAudioChannelNum =
          (DeviceUtil.useAlsa()
                  || LibUAC.available()
                  || !DeviceUtil.disableStereoAudioCapture())
              ? src.audioChannelNum()
              : 1;
      // Landscape is true when the source forces it or its activity rotation in degrees is not a
      // multiple of 180; that flag decides how each video entry's width and height are arranged.
      return new PushConfig(
          type(), //  参数同TranscoderConfigV2.SINK_TYPE_STREAMING
          0, //  序号, 默认从0开始
          delay_ms(), //  流的理论时移
          0, //  代理源id
          pushAudioEncParams(src.audioSampleRate(), newAudioChannelNum, src.audioElementSize()), //  音频编码参数列表
          pushVideoEncParams(
              hwEncoderType,
              src.forceLandscape() || StreamingParam.rotationToDegree(src.activityRotation()) % 180 != 0,
              useFILL,
              emulatedMode), //  视频编码参数列表
          pushDataEncParams(), //  数据编码参数列表
          url(), //       url
          ""
          );
    }

    /**
     * Every entry gets the same rate, channel count and bytes per sample from the source. Only id,
     * format, bitrate and samples per frame, derived from that entry's format, vary per entry.
     */
    private ArrayList<com.ixnefen.transcoder.AudioEncParam> pushAudioEncParams(
        int rate, int num, int sampleByte) {
      ArrayList<com.ixnefen.transcoder.AudioEncParam> audioEncParams = new ArrayList<>();
      // Iteration follows list order, so the native list index matches the index in audio_param.
      for (AudioEncParam aep : audio_param()) {
        audioEncParams.add(
            new com.ixnefen.transcoder.AudioEncParam(
                aep.data_source(),
                aep.format(),
                rate,
                num,
                sampleByte,
                aep.bitrate(),
                StreamingParam.audioSamplesPerFrame(aep.format())));
      }
      return audioEncParams;
    }

    /**
     * Straight copy of each data entry in list order; an empty data_param yields an empty list.
     */
    private ArrayList<com.ixnefen.transcoder.DataEncParam> pushDataEncParams() {
      ArrayList<com.ixnefen.transcoder.DataEncParam> dataEncParams = new ArrayList<>();
      for (DataEncParam dep : data_param()) {
        dataEncParams.add(
            new com.ixnefen.transcoder.DataEncParam(
                dep.data_source(),
                dep.format(),
                dep.width(),
                dep.height(),
                dep.fps(),
                dep.keyinterval_sec(),
                dep.adjust_fps_min_ratio()));
      }
      return dataEncParams;
    }

    /**
     * Converts each video entry into the native form. Size comes from
     * StreamingParam.videoStreamingSize with the landscape and fill flags, and bitrate mode passes
     * through StreamingParam.videoEncBitrateMode.
     */
    private ArrayList<com.ixnefen.transcoder.VideoEncParam> pushVideoEncParams(
        int hwEncoderType, boolean isLandscape, boolean useFILL, boolean emulatedMode) {
      ArrayList<com.ixnefen.transcoder.VideoEncParam> videoEncParams = new ArrayList<>();
      for (VideoEncParam vep : video_param()) {
        // Width and height are taken from the returned frame size, not from the entry directly, so
        // the native encoder may get swapped or adjusted dimensions.
        FrameSize frameSize =
            StreamingParam.videoStreamingSize(isLandscape, vep.width(), vep.height(), useFILL);
        // In emulated mode the format code is 0 regardless of the entry; otherwise it is derived
        // from the hardware encoder type and the entry's format.
        videoEncParams.add(
            new com.ixnefen.transcoder.VideoEncParam(
                vep.data_source(),
                emulatedMode ? 0 : StreamingParam.videoEncFormat(hwEncoderType, vep.format()),
                frameSize.getWidth(),
                frameSize.getHeight(),
                1,
                1,
                vep.bitrate(),
                vep.fps(),
                vep.keyinterval_sec(),
                0,
                0,
                StreamingParam.videoEncBitrateMode(vep.enc_bitrate_mode()),
                vep.enc_input_yuv_format(),
                vep.adjust_br_min_ratio(),
                vep.adjust_br_max_ratio(),
                vep.adjust_fps_min_ratio(),
                0));
      }
      return videoEncParams;
    }

    /**
     * Converts each entry with its own to-method, keeping list order and data source ids. Legacy
     * fields are not consulted, so call handleLegacyUser first if they should count.
     */
    public StreamingParam toStreamingParam() {
      List<StreamingParam.AudioEncParam> newAudioParam = new ArrayList<>();
      for (AudioEncParam param : audio_param()) {
        newAudioParam.add(param.toStreamingAudioEncParam());
      }
      List<StreamingParam.VideoEncParam> newVideoParams = new ArrayList<>();
      for (VideoEncParam param : video_param()) {
        newVideoParams.add(param.toStreamingVideoEncParam());
      }
      List<StreamingParam.DataEncParam> newDataParams = new ArrayList<>();
      for (DataEncParam param : data_param()) {
        newDataParams.add(param.toStreamingDataEncParam());
      }
      return StreamingParam.builder()
          .type(type())
          .url(url())
          .localRecordPath(localRecordPath())
          .localRecordResetSize(localRecordResetSize())
          .delayMs(delay_ms())
          .fpsReportInterval(fpsReportInterval())
          .audioEncParams(newAudioParam)
          .videoEncParams(newVideoParams)
          .dataEncParams(newDataParams)
          .build();
    }
  }

  /**
   * Builder for the top-level config; sourceFormat and sinkFormats have no defaults and must be
   * set before build().
   */
  @AutoValue.Builder
  @Deprecated
  public abstract static class Builder {

    /**
     * Stored and returned as-is by mode(); builder() presets 1.
     */
    public abstract Builder mode(int mode);

    public abstract Builder sourceFormat(SourceFormat sourceFormat);

    public abstract Builder sinkFormats(List<SinkFormat> sinkFormats);

    public abstract TranscoderConfigV2 build();
  }

  @Deprecated
  public abstract int mode();

  @Deprecated
  public abstract SourceFormat sourceFormat();

  @Deprecated
  public abstract List<SinkFormat> sinkFormats();

  /**
   * Creates a builder with mode preset to 1; the source and sink formats still have to be
   * supplied.
   */
  @Deprecated
  public static Builder builder() {
    return new AutoValue_TranscoderConfigV2.Builder().mode(1);
  }
}
