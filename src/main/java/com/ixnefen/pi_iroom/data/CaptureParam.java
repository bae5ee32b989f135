/*
 * Immutable set of video and audio capture settings that AutoValue generates, converted to and
 * from JSON with the generated Gson adapter. Every accessor maps to a snake_case JSON key given by
 * SerializedName. Only ext may be null; the other fields are primitives. New or changed values go
 * through Builder, and toBuilder copies an existing value into a builder so one field can be
 * changed.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

@AutoValue
public abstract class CaptureParam {

  @SerializedName("video_capture_type")
  public abstract int videoCaptureType();

  @SerializedName("video_capture_mode")
  public abstract int videoCaptureMode();

  @SerializedName("video_capture_fps")
  public abstract int videoCaptureFps();

  @SerializedName("video_capture_lpc")
  public abstract int videoCaptureLpc();

  @SerializedName("video_capture_width")
  public abstract int videoCaptureWidth();

  @SerializedName("video_capture_height")
  public abstract int videoCaptureHeight();

  /**
   * The only optional field; the builder may leave it unset, while the primitive fields have no
   * nullable form.
   */
  @Nullable
  @SerializedName("ext")
  public abstract String ext();

  @SerializedName("camera_capture_preset")
  public abstract int cameraCapturePreset();

  @SerializedName("camera_capture_format")
  public abstract int cameraCaptureFormat();

  @SerializedName("audio_sample_rate")
  public abstract int audioSampleRate();

  @SerializedName("audio_channel_num")
  public abstract int audioChannelNum();

  @SerializedName("fixed_gain")
  public abstract float fixedGain();

  @SerializedName("camera_capture_external_process")
  public abstract int cameraCaptureExternalProcess();

  @SerializedName("enable_audio_amplitude")
  public abstract boolean enableAudioAmplitude();

  /**
   * Returns a builder prefilled with this value's fields, so a caller can change one setting and
   * call build for a new instance.
   */
  public abstract Builder toBuilder();

  public static TypeAdapter<CaptureParam> typeAdapter(Gson gSon) {
    return new AutoValue_CaptureParam.GsonTypeAdapter(gSon);
  }

  /**
   * Each setter returns the builder so calls can be chained; build checks that the setters have
   * been called before it returns the value.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    /**
     * ObjectiveCName sets the selector that the j2objc-translated method gets; here it matches the
     * Java name.
     */
    @ObjectiveCName("videoCaptureType:")
    public abstract Builder videoCaptureType(int videoCaptureType);

    @ObjectiveCName("videoCaptureMode:")
    public abstract Builder videoCaptureMode(int videoCaptureMode);

    @ObjectiveCName("videoCaptureFps:")
    public abstract Builder videoCaptureFps(int videoCaptureFps);

    @ObjectiveCName("videoCaptureLpc:")
    public abstract Builder videoCaptureLpc(int videoCaptureLpc);

    @ObjectiveCName("videoCaptureWidth:")
    public abstract Builder videoCaptureWidth(int videoCaptureWidth);

    @ObjectiveCName("videoCaptureHeight:")
    public abstract Builder videoCaptureHeight(int videoCaptureHeight);

    @ObjectiveCName("ext:")
    public abstract Builder ext(String ext);

    @ObjectiveCName("cameraCapturePreset:")
    public abstract Builder cameraCapturePreset(int cameraCapturePreset);

    @ObjectiveCName("cameraCaptureFormat:")
    public abstract Builder cameraCaptureFormat(int cameraCaptureFormat);

    @ObjectiveCName("audioSampleRate:")
    public abstract Builder audioSampleRate(int audioSampleRate);

    @ObjectiveCName("audioChannelNum:")
    public abstract Builder audioChannelNum(int audioChannelNum);

    @ObjectiveCName("fixedGain:")
    public abstract Builder fixedGain(float fixedGain);

    @ObjectiveCName("cameraCaptureExternalProcess:")
    public abstract Builder cameraCaptureExternalProcess(int cameraCaptureExternalProcess);

    @ObjectiveCName("enableAudioAmplitude:")
    public abstract Builder enableAudioAmplitude(boolean enableAudioAmplitude);

    /**
     * Makes the immutable CaptureParam from the builder's fields.
     */
    public abstract CaptureParam build();
  }
}
