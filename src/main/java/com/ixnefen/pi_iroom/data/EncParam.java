/*
 * Immutable encoder settings covering size, frame rate, bitrate, profile, rate mode, keyframe
 * interval, input format, data source and the fps and bitrate adjustment ratios. It is built
 * through builder() or parsed by the generated Gson adapter. Each camel-case accessor carries
 * @SerializedName, so JSON uses snake_case keys such as enc_profile, while width through bitrate
 * keep their own names.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;

/**
 * 编码参数
 */

@AutoValue
public abstract class EncParam {

  /**
   * 宽
   *
   * @return
   */
  public abstract int width();

  /**
   * 高
   *
   * @return
   */
  public abstract int height();

  /**
   * 帧率
   *
   * @return
   */
  public abstract int fps();

  /**
   * 格式
   *
   * @return
   */
  public abstract int format();

  /**
   * 码率
   *
   * @return
   */
  public abstract int bitrate();

  /**
   * 编码档次
   *
   * @return
   */
  @SerializedName(value = "enc_profile")
  public abstract int encProfile();

  /**
   * 码率模式
   *
   * @return
   */
  @SerializedName(value = "enc_bitrate_mode")
  public abstract int encBitrateMode();

  /**
   * 关键帧间隔，单位：秒
   *
   * @return
   */
  @SerializedName(value = "key_interval_sec")
  public abstract int keyIntervalSec();

  /**
   * 编码输入格式
   *
   * @return
   */
  @SerializedName(value = "enc_input_yuv_format")
  public abstract int encInputYuvFormat();

  /**
   * 数据源
   *
   * @return
   */
  @SerializedName(value = "data_source")
  public abstract int dataSource();


  /**
   *  降帧率的最低系数
   * @return
   */
  @SerializedName(value = "adjust_fps_min_ratio")
  public abstract int adjustFpsMinRatio();


  /**
   *  降码率的最低系数
   * @return
   */
  @SerializedName(value = "adjust_br_min_ratio")
  public abstract int adjustBrMinRatio();

  /**
   *  降码率的最高系数
   * @return
   */
  @SerializedName(value = "adjust_br_max_ratio")
  public abstract int adjustBrMaxRatio();

  public static TypeAdapter<EncParam> typeAdapter(Gson gson) {
    return new AutoValue_EncParam.GsonTypeAdapter(gson);
  }

  /**
   * No property is preset. All thirteen properties are primitive int and therefore required, so
   * every setter must be called before build().
   */
  public static Builder builder() {
    return new AutoValue_EncParam.Builder();
  }



  /**
   * When adding a property, add an abstract accessor and a setter with the same name. AutoValue
   * pairs them by name and fails to generate the builder if either one is missing.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    @ObjectiveCName("width:")
    public abstract Builder width(int width);

    @ObjectiveCName("height:")
    public abstract Builder height(int height);

    @ObjectiveCName("fps:")
    public abstract Builder fps(int fps);

    @ObjectiveCName("format:")
    public abstract Builder format(int format);

    @ObjectiveCName("bitrate:")
    public abstract Builder bitrate(int bitrate);

    @ObjectiveCName("encProfile:")
    public abstract Builder encProfile(int encProfile);

    @ObjectiveCName("encBitrateMode:")
    public abstract Builder encBitrateMode(int encBitrateMode);

    @ObjectiveCName("keyIntervalSec:")
    public abstract Builder keyIntervalSec(int keyIntervalSec);

    @ObjectiveCName("encInputYuvFormat:")
    public abstract Builder encInputYuvFormat(int encInputYuvFormat);

    @ObjectiveCName("dataSource:")
    public abstract Builder dataSource(int dataSource);

    @ObjectiveCName("adjustFpsMinRatio:")
    public abstract Builder adjustFpsMinRatio(int adjustFpsMinRatio);

    @ObjectiveCName("adjustBrMinRatio:")
    public abstract Builder adjustBrMinRatio(int adjustBrMinRatio);

    @ObjectiveCName("adjustBrMaxRatio:")
    public abstract Builder adjustBrMaxRatio(int adjustBrMaxRatio);

    /**
     * Throws IllegalStateException naming the missing properties if any of the thirteen setters
     * was skipped.
     */
    public abstract EncParam build();
  }
}
