/*
 * Immutable description of one push target: the pushing uid and the receiving one, the push url,
 * mode, slot and sid, optional encoder names and a nested PushTargetConfigSpec. isValid() decides
 * whether the target applies to a given uid. getKeySafely() returns the explicit key when set and
 * otherwise composes one from mode, getSrid(), slot, diffnum, sid and the encoder names. getSrid()
 * prefers the string room id and falls back to the deprecated numeric rid.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.utils.TextUtils;

import java.util.Locale;

import javax.annotation.Nullable;

@AutoValue
public abstract class PushTargetSpec {

  @Nullable
  public abstract String key();

  @ObjectiveCName("isValid:")
  public boolean isValid(String uid) {
    if (TextUtils.isEmpty(from_uid()) || !TextUtils.equals(from_uid(), uid)
        || TextUtils.isEmpty(url())) {
      return false;
    }
    switch (mode()) {
      case 0: {
        return true;
      }
      case 1:
      case 2: {
        return !TextUtils.isEmpty(to_uid());
      }
      default:
        return false;
    }
  }

  /**
   * Without an explicit key, mode 1, srid "42", slot 0, diffnum 0 and sid -1 give
   * "push_1_42_0_0_-1"; with ve_name "v" and br_name "b" both set it becomes
   * "push_1_42_0_0_-1_v_b". Locale.ENGLISH keeps the digits ASCII whatever the device locale.
   */
  public String getKeySafely() {
    if (key() == null) {
      String key = String.format(Locale.ENGLISH, "push_%d_%s_%d_%d_%d", mode(), getSrid(), slot(),
          diffnum(), sid());
      if (!TextUtils.isEmpty(ve_name()) && !TextUtils.isEmpty(br_name())) {
        key += String.format(Locale.ENGLISH, "_%s_%s", ve_name(), br_name());
      }
      return key;
    } else {
      return key();
    }
  }

  public abstract int mode();
  public abstract int slot();
  public abstract int diffnum();
  @Nullable
  public abstract String from_uid();
  @Nullable
  public abstract String to_uid();
  @Nullable
  public abstract String srid();
  @Deprecated
  public abstract long rid();
  public abstract int sid();
  @Nullable
  public abstract String url();
  @Nullable
  public abstract String ve_name();
  @Nullable
  public abstract String br_name();
  @Nullable
  public abstract PushTargetConfigSpec push_config();
  @Nullable
  public abstract String push_pzb_data();
  public abstract boolean force_start();

  public abstract Builder toBuilder();

  /**
   * An empty srid with rid 1234 yields "1234"; rid 0, the builder default, yields the empty
   * string.
   */
  public String getSrid() {
    if (!TextUtils.isEmpty(srid())) {
      return srid();
    }
    if (rid() > 0) {
      return String.valueOf(rid());
    }
    return "";
  }


  /**
   * mode has no default here, so build() throws IllegalStateException unless mode() is called; sid
   * starts at -1 and rid at 0, so getSrid() ignores rid until a positive one is set.
   */
  public static Builder builder() {
    return new AutoValue_PushTargetSpec.Builder()
        .rid(0)
        .slot(0)
        .diffnum(0)
        .sid(-1)
        .force_start(false);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    @ObjectiveCName("key:")
    public abstract Builder key(String key);
    @ObjectiveCName("mode:")
    public abstract Builder mode(int mode);
    @ObjectiveCName("slot:")
    public abstract Builder slot(int slot);
    @ObjectiveCName("diffnum:")
    public abstract Builder diffnum(int diffnum);
    @ObjectiveCName("from_uid:")
    public abstract Builder from_uid(String from_uid);
    @ObjectiveCName("to_uid:")
    public abstract Builder to_uid(String to_uid);
    @ObjectiveCName("srid:")
    public abstract Builder srid(String srid);
    @Deprecated
    public abstract Builder rid(long rid);
    @ObjectiveCName("sid:")
    public abstract Builder sid(int sid);
    @ObjectiveCName("url:")
    public abstract Builder url(String url);
    @ObjectiveCName("ve_name:")
    public abstract Builder ve_name(String ve_name);
    @ObjectiveCName("br_name:")
    public abstract Builder br_name(String br_name);
    @ObjectiveCName("push_config:")
    public abstract Builder push_config(PushTargetConfigSpec push_config);
    @ObjectiveCName("push_pzb_data:")
    public abstract Builder push_pzb_data(String push_pzb_data);
    @ObjectiveCName("force_start:")
    public abstract Builder force_start(boolean force_start);

    public abstract PushTargetSpec build();
  }

  public static TypeAdapter<PushTargetSpec> typeAdapter(Gson gson) {
    return new AutoValue_PushTargetSpec.GsonTypeAdapter(gson);
  }
}
