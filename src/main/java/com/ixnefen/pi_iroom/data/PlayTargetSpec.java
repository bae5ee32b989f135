/*
 * Immutable description of one stream to play, built with defaults by builder or read from JSON
 * through the generated Gson adapter. isValid checks the mode against the to_uid and from_uid
 * rules. isValidAfterRefined also requires url and pzb_data lists of equal size, with
 * play_stream_mode pointing at a non-empty url. getKeySafely derives an identity string that
 * noNeedUpdateTo compares and that the split constants below can take apart.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.utils.TextUtils;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

@AutoValue
public abstract class PlayTargetSpec {
  /**
   * Joins the eight parts of a generated play key.
   */
  public static final String KEY_SEPARATOR = "#$";
  /**
   * Regex form of KEY_SEPARATOR for String.split; both characters are escaped because $ is a regex
   * anchor.
   */
  public static final String KEY_SPLIT_SEPARATOR = "\\#\\$";
  /**
   * Index of ve_name after splitting a generated key: play, mode, srid, slot, diffnum and from_uid
   * take indices 0 to 5, so ve_name (or "default") is at 6 and br_name at 7.
   */
  public static final int VE_POSITION_IN_KEY = 6;

  /**
   * Every non-nullable property gets a value here, so build() succeeds even if only nullable
   * fields are set. play_stream_mode starts at 0, which isValidAfterRefined rejects until a
   * 1-based index is set.
   */
  public static Builder builder() {
    return new $AutoValue_PlayTargetSpec.Builder()
        .rid(0)
        .slot(0)
        .diffnum(0)
        .mode(0)
        .sid(-1)
        .push_tcs_mode(-1)
        .play_stream_mode(0)
        .force_start(false)
        .render_mode(0);
  }

  /**
   * Mode 0 needs an empty to_uid and a non-empty from_uid. Modes 1 and 2 need to_uid equal to
   * myStreamId and ignore from_uid. Any other mode is invalid.
   */
  public static boolean isValid(PlayTargetSpec spec, String myStreamId) {
    switch (spec.mode()) {
      case 0:
        return TextUtils.isEmpty(spec.to_uid()) && !TextUtils.isEmpty(spec.from_uid());
      case 1:
      case 2:
        if (!TextUtils.equals(spec.to_uid(), myStreamId)) {
          return false;
        }
        break;
      default:
        return false;
    }
    return true;
  }

  /**
   * The checks run in this order so the index bounds hold before url().get is called. For example,
   * with a url list of size 3, play_stream_mode 2 reads url().get(1), while 0 or 4 return false.
   */
  public static boolean isValidAfterRefined(PlayTargetSpec spec, String myStreamId) {
    return spec.url() != null
        && spec.pzb_data() != null
        && spec.url().size() == spec.pzb_data().size()
        && isValid(spec, myStreamId)
        && 1 <= spec.play_stream_mode()
        && spec.play_stream_mode() <= spec.url().size()
        && spec.play_stream_mode() <= spec.pzb_data().size()
        && !TextUtils.isEmpty(spec.url().get(spec.play_stream_mode() - 1));
  }

  public static TypeAdapter<PlayTargetSpec> typeAdapter(Gson gson) {
    return new AutoValue_PlayTargetSpec.GsonTypeAdapter(gson);
  }

  /** 返回指定播放的 keySafely */
  public String getKeySafely() {
    // An explicit key takes precedence, so none of the fields below affect the result when it is
    // set.
    if (key() != null) return key();
    // For mode 1, srid unset with rid 42, slot 0, diffnum 0, from_uid "u1" and no ve or br name,
    // the key is play#$1#$42#$0#$0#$u1#$default#$default. Locale.ENGLISH keeps the %d digits
    // ASCII.
    final String baseKey =
        String.format(
            Locale.ENGLISH,
            "play%s%d%s%s%s%d%s%d%s%s",
            KEY_SEPARATOR,
            mode(),
            KEY_SEPARATOR,
            getSrid(),
            KEY_SEPARATOR,
            slot(),
            KEY_SEPARATOR,
            diffnum(),
            KEY_SEPARATOR,
            from_uid());
    // Both names must be present; if only one is set, both parts fall back to "default".
    if (!TextUtils.isEmpty(ve_name()) && !TextUtils.isEmpty(br_name())) {
      return String.format(
          Locale.ENGLISH,
          "%s%s%s%s%s",
          baseKey,
          KEY_SEPARATOR,
          ve_name(),
          KEY_SEPARATOR,
          br_name());
    } else {
      return String.format(
          Locale.ENGLISH, "%s%s%s%s%s", baseKey, KEY_SEPARATOR, "default", KEY_SEPARATOR, "default");
    }
  }

  /**
   * srid wins over the deprecated numeric rid, which is used only when it is positive.
   */
  public String getSrid() {
    if (!TextUtils.isEmpty(srid())) return srid();
    if (rid() > 0) return String.valueOf(rid());
    return "";
  }

  /**
   * Returns true when o matches this spec in every compared field, so switching to it needs no
   * update. slot, diffnum, br_name and rid enter only through getKeySafely. sid, force_start,
   * pzb_data, ve_slot and stream_group are not compared.
   */
  public boolean noNeedUpdateTo(PlayTargetSpec o) {
    if (this == o) return true;
    if (!TextUtils.equals(srid(), o.srid())) return false;
    if (mode() != o.mode()) return false;
    if (push_tcs_mode() != o.push_tcs_mode()) return false;
    if (play_stream_mode() != o.play_stream_mode()) return false;
    if (!TextUtils.equals(from_uid(), o.from_uid())) return false;
    if (!TextUtils.equals(ve_name(), o.ve_name())) return false;
    if (!TextUtils.equals(to_uid(), o.to_uid())) return false;
    if (!TextUtils.equals(link_extra_params(), o.link_extra_params())) return false;
    if (!TextUtils.equals(getKeySafely(), o.getKeySafely())) return false;
    if (render_mode() != o.render_mode()
        || !TextUtils.equals(render_mode_param(), o.render_mode_param())) return false;

    // url
    final boolean aNull = url() == null;
    final boolean bNull = o.url() == null;
    if (aNull != bNull) return false;
    if (!aNull) {
      if (url().size() != o.url().size()) return false;
      final int size = url().size();
      for (int i = 0; i < size; i++) {
        // for the fifth url only the query part is compared
        if (i + 1 == 5) {
          final String purlStr1 = url().get(i);
          final String purlStr2 = o.url().get(i);
          final int paramIdx1 = purlStr1.indexOf('?');
          final int paramIdx2 = purlStr2.indexOf('?');
          if ((paramIdx1 >= 0) != (paramIdx2 >= 0)) return false;
          if (paramIdx1 >= 0) {
            if (!TextUtils.equals(purlStr1.substring(paramIdx1), purlStr2.substring(paramIdx2))) return false;
          }
        } else {
          if (!TextUtils.equals(url().get(i), o.url().get(i))) return false;
        }
      }
    }

    return true;
  }

  /**
   * A null or zero stream_group falls back to the hash of getSrid, so specs with the same srid
   * land in the same group.
   */
  public long streamGroupSafely() {
    final Long group = stream_group();
    if (group == null || group == 0L) {
      return getSrid().hashCode();
    }
    return group;
  }

  /**
   * ve_slot overrides slot whenever it is non-null, including an explicit 0.
   */
  public int veSlotSafely() {
    final Integer veSlot = ve_slot();
    return veSlot == null ? slot() : veSlot;
  }

  /** 具体播放流的 ExtraParam */
  @Nullable
  public abstract String link_extra_params();

  /** 播放所指定的 uid */
  @Nullable
  public abstract String from_uid();

  /** 所属房间id */
  @Deprecated
  public abstract long rid();

  /** 播放流 url 列表 */
  @Nullable
  public abstract List<String> url();

  /** ve play slot 信息 */
  public abstract int slot();

  /** ve play diffnum 信息 */
  public abstract int diffnum();

  /** 播放模式 */
  public abstract int mode();

  /** 流 sid 信息 */
  public abstract int sid();

  /** 推流 tcs 模式 */
  public abstract int push_tcs_mode();

  /** 指定播放流模式，从 1 开始，对应 url 中的位置 */
  public abstract int play_stream_mode();

  /** pzb_data 流信息 */
  @Nullable
  public abstract List<String> pzb_data();

  /** 是否强制开始播放 */
  public abstract boolean force_start();

  /** 渲染模式 */
  public abstract int render_mode();

  /** 渲染模式参数 */
  @Nullable
  public abstract String render_mode_param();

  /** 指定 player 使用的 ve name */
  @Nullable
  public abstract String ve_name();

  /** 指定 player 使用的 ve slot，为空时使用 slot */
  @Nullable
  public abstract Integer ve_slot();

  /** 指定 player 使用的 br name */
  @Nullable
  public abstract String br_name();

  /** linkUrl url 信息 */
  @Deprecated
  @Nullable
  public abstract String link_url();

  /** linkUrl pzb_data 流信息 */
  @Deprecated
  @Nullable
  public abstract String link_pzb_data();

  /** 播放 key，为空时由 getKeySafely 生成 */
  @Nullable
  public abstract String key();

  /**
   * Checked by isValid: it must be empty in mode 0 and equal to the caller's stream id in modes 1
   * and 2.
   */
  @Nullable
  public abstract String to_uid();

  /** srid 流 id */
  @Nullable
  public abstract String srid();

  /** 编码流 url */
  @Deprecated
  @Nullable
  public abstract String enc_url();

  /** 编码流 pzb_data 流信息 */
  @Deprecated
  @Nullable
  public abstract String enc_pzb_data();

  public abstract PlayTargetSpec.Builder toBuilder();

  /**
   * Read through streamGroupSafely, which treats null and 0 alike.
   */
  @Nullable
  public abstract Long stream_group();

  /**
   * Returns a copy that differs only in ve_name. The generated key changes only if key() is null
   * and br_name is non-empty.
   */
  public final PlayTargetSpec withVe_name(String veName) {
    return toBuilder().ve_name(veName).build();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    @Deprecated
    public abstract Builder rid(long rid);

    @ObjectiveCName("url:")
    public abstract Builder url(List<String> url);

    @ObjectiveCName("link_extra_params:")
    public abstract Builder link_extra_params(String link_extra_params);

    @ObjectiveCName("from_uid:")
    public abstract Builder from_uid(String from_uid);

    @ObjectiveCName("diffnum:")
    public abstract Builder diffnum(int diffnum);

    @ObjectiveCName("mode:")
    public abstract Builder mode(int mode);

    @ObjectiveCName("sid:")
    public abstract Builder sid(int sid);

    @ObjectiveCName("push_tcs_mode:")
    public abstract Builder push_tcs_mode(int push_tcs_mode);

    @ObjectiveCName("play_stream_mode:")
    public abstract Builder play_stream_mode(int play_stream_mode);

    @ObjectiveCName("pzb_data:")
    public abstract Builder pzb_data(List<String> pzb_data);

    @ObjectiveCName("force_start:")
    public abstract Builder force_start(boolean force_start);

    @ObjectiveCName("render_mode:")
    public abstract Builder render_mode(int render_mode);

    @ObjectiveCName("render_mode_param:")
    public abstract Builder render_mode_param(String render_mode_param);

    @ObjectiveCName("ve_name:")
    public abstract Builder ve_name(String ve_name);

    @ObjectiveCName("ve_slot:")
    public abstract Builder ve_slot(Integer ve_slot);

    @ObjectiveCName("br_name:")
    public abstract Builder br_name(String br_name);

    @ObjectiveCName("slot:")
    public abstract Builder slot(int slot);

    @Deprecated
    public abstract Builder link_url(String link_url);

    @Deprecated
    public abstract Builder link_pzb_data(String link_pzb_data);

    @ObjectiveCName("key:")
    public abstract Builder key(String key);

    @ObjectiveCName("to_uid:")
    public abstract Builder to_uid(String to_uid);

    @ObjectiveCName("srid:")
    public abstract Builder srid(String srid);

    @Deprecated
    public abstract Builder enc_url(String enc_url);

    @Deprecated
    public abstract Builder enc_pzb_data(String enc_pzb_data);

    @ObjectiveCName("stream_group:")
    public abstract Builder stream_group(Long stream_group);

    public abstract PlayTargetSpec build();
  }
}
