/*
 * Immutable, Gson-serializable bundle of push encoding settings: preview and output size,
 * frame-rate bounds, bitrate bounds, codec id, delay and an FPS report interval, plus optional
 * video and audio encoder parameter lists. Instances come from builder(), which zero-fills every
 * int so only the two lists may be left unset, or from the generated adapter returned by
 * typeAdapter(). valid() tells an all-zero spec apart from one that carries settings. toBuilder()
 * copies an instance so single fields can be changed without touching the original.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class PushTargetConfigSpec {

  /**
   * True as soon as any one of the ten listed ints is nonzero, negatives included; delayMs,
   * fpsReportInterval and both lists are not consulted. A spec straight from builder() gives
   * false, while setting only width(1280) gives true.
   */
  public boolean valid() {
    return previewWidth() != 0 || previewHeight() != 0 || width() != 0 || height() != 0
        || fps() != 0 || minFps() != 0 || bitrate() != 0 || maxBr() != 0
        || minBr() != 0 || videoCodec() != 0;
  }

  @SerializedName("video_enc_param")
  @Nullable
  public abstract List<EncParam> videoEncParam();
  @SerializedName("audio_enc_param")
  @Nullable
  public abstract List<EncParam> audioEncParam();
  @SerializedName("preview_width") public abstract int previewWidth();
  @SerializedName("preview_height") public abstract int previewHeight();
  public abstract int fps();
  @SerializedName("min_fps") public abstract int minFps();
  public abstract int width();
  public abstract int height();
  public abstract int bitrate();
  @SerializedName("max_br") public abstract int maxBr();
  @SerializedName("min_br") public abstract int minBr();
  @SerializedName("video_codec") public abstract int videoCodec();
  @SerializedName("delay_ms") public abstract int delayMs();
  @SerializedName("fps_report_interval") public abstract int fpsReportInterval();

  /**
   * Presets all twelve int properties to 0 because AutoValue's build() throws
   * IllegalStateException for any primitive property left unset.
   */
  public static Builder builder() {
    return new AutoValue_PushTargetConfigSpec.Builder()
        .previewWidth(0)
        .previewHeight(0)
        .fps(0)
        .minFps(0)
        .width(0)
        .height(0)
        .bitrate(0)
        .maxBr(0)
        .minBr(0)
        .videoCodec(0)
        .delayMs(0)
        .fpsReportInterval(0);
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    @ObjectiveCName("videoEncParam:")
    public abstract Builder videoEncParam(List<EncParam> videoEncParam);
    @ObjectiveCName("audioEncParam:")
    public abstract Builder audioEncParam(List<EncParam> audioEncParam);
    @ObjectiveCName("previewWidth:")
    public abstract Builder previewWidth(int previewWidth);
    @ObjectiveCName("previewHeight:")
    public abstract Builder previewHeight(int previewHeight);
    @ObjectiveCName("fps:")
    public abstract Builder fps(int fps);
    @ObjectiveCName("minFps:")
    public abstract Builder minFps(int minFps);
    @ObjectiveCName("width:")
    public abstract Builder width(int width);
    @ObjectiveCName("height:")
    public abstract Builder height(int height);
    @ObjectiveCName("bitrate:")
    public abstract Builder bitrate(int bitrate);
    @ObjectiveCName("maxBr:")
    public abstract Builder maxBr(int maxBr);
    @ObjectiveCName("minBr:")
    public abstract Builder minBr(int minBr);
    @ObjectiveCName("videoCodec:")
    public abstract Builder videoCodec(int videoCodec);
    @ObjectiveCName("delayMs:")
    public abstract Builder delayMs(int delayMs);
    @ObjectiveCName("fpsReportInterval:")
    public abstract Builder fpsReportInterval(int fpsReportInterval);
    public abstract PushTargetConfigSpec build();
  }

  public static TypeAdapter<PushTargetConfigSpec> typeAdapter(Gson gson) {
    return new AutoValue_PushTargetConfigSpec.GsonTypeAdapter(gson);
  }
}
