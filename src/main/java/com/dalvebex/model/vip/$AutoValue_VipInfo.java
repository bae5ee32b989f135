/*
 * Extends the twelve-field record with a Gson TypeAdapter that writes it as a JSON object and
 * reads it back. The constructor asks Gson once for a typed adapter per field, including a
 * TypeToken-based one for the string list and whatever adapter Gson supplies for the nested level
 * info, and read and write delegate each value to those. read seeds every field from a default
 * that the chainable setters change, overwrites fields as their keys appear in any order, skips
 * unknown keys and finally constructs the object. The defaults live on the adapter instance, so a
 * setter call affects every later read through that instance.
 */
package com.dalvebex.model.vip;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_VipInfo extends $$AutoValue_VipInfo {

  /**
   * Passes the values through unchanged; unlike the package record, no argument on this path is
   * null-checked.
   */
  $AutoValue_VipInfo(
      String expire_at,
      String time_remaining,
      String vip_icon_url,
      int vip_level,
      long uid,
      boolean username_cool,
      boolean username_gold,
      List<String> username_effect,
      boolean is_vip,
      float vip_icon_scale,
      int vip_score,
      VipLevelInfo vip_level_info) {
    super(expire_at, time_remaining, vip_icon_url, vip_level, uid, username_cool, username_gold,
        username_effect, is_vip, vip_icon_scale, vip_score, vip_level_info);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VipInfo> {
    private final TypeAdapter<String> expire_atAdapter;
    private final TypeAdapter<String> time_remainingAdapter;
    private final TypeAdapter<String> vip_icon_urlAdapter;
    private final TypeAdapter<Integer> vip_levelAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Boolean> username_coolAdapter;
    private final TypeAdapter<Boolean> username_goldAdapter;
    private final TypeAdapter<List<String>> username_effectAdapter;
    private final TypeAdapter<Boolean> is_vipAdapter;
    private final TypeAdapter<Float> vip_icon_scaleAdapter;
    private final TypeAdapter<Integer> vip_scoreAdapter;
    private final TypeAdapter<VipLevelInfo> vip_level_infoAdapter;
    /**
     * Each default is the starting value for its field in read and survives when the key is
     * absent; reference defaults are used as given, so a default list or VipLevelInfo is handed as
     * the same reference to every object read while it stays set.
     */
    private String defaultExpire_at = null;
    private String defaultTime_remaining = null;
    private String defaultVip_icon_url = null;
    private int defaultVip_level = 0;
    private long defaultUid = 0L;
    private boolean defaultUsername_cool = false;
    private boolean defaultUsername_gold = false;
    private List<String> defaultUsername_effect = null;
    private boolean defaultIs_vip = false;
    private float defaultVip_icon_scale = 0.0F;
    private int defaultVip_score = 0;
    private VipLevelInfo defaultVip_level_info = null;
    public GsonTypeAdapter(Gson gson) {
      this.expire_atAdapter = gson.getAdapter(String.class);
      this.time_remainingAdapter = gson.getAdapter(String.class);
      this.vip_icon_urlAdapter = gson.getAdapter(String.class);
      this.vip_levelAdapter = gson.getAdapter(Integer.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.username_coolAdapter = gson.getAdapter(Boolean.class);
      this.username_goldAdapter = gson.getAdapter(Boolean.class);
      // An anonymous TypeToken subclass carries the List<String> element type, which a class
      // literal cannot express, so Gson can pick an adapter for a list of strings.
      this.username_effectAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.is_vipAdapter = gson.getAdapter(Boolean.class);
      this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
      this.vip_scoreAdapter = gson.getAdapter(Integer.class);
      // Gson resolves this nested type through its registered factories, so how level info is read
      // and written depends on the Gson configuration.
      this.vip_level_infoAdapter = gson.getAdapter(VipLevelInfo.class);
    }
    /**
     * Each setter stores its value and returns this so calls chain, for example new
     * GsonTypeAdapter(gson).setDefaultIs_vip(true).setDefaultVip_level(1).
     */
    public GsonTypeAdapter setDefaultExpire_at(String defaultValue) {
      this.defaultExpire_at = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultTime_remaining(String defaultValue) {
      this.defaultTime_remaining = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultVip_icon_url(String defaultValue) {
      this.defaultVip_icon_url = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultVip_level(int defaultValue) {
      this.defaultVip_level = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultUid(long defaultValue) {
      this.defaultUid = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultUsername_cool(boolean defaultValue) {
      this.defaultUsername_cool = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultUsername_gold(boolean defaultValue) {
      this.defaultUsername_gold = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultUsername_effect(List<String> defaultValue) {
      this.defaultUsername_effect = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultIs_vip(boolean defaultValue) {
      this.defaultIs_vip = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultVip_icon_scale(float defaultValue) {
      this.defaultVip_icon_scale = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultVip_score(int defaultValue) {
      this.defaultVip_score = defaultValue;
      return this;
    }
    public GsonTypeAdapter setDefaultVip_level_info(VipLevelInfo defaultValue) {
      this.defaultVip_level_info = defaultValue;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, VipInfo object) throws IOException {
      // A null object is written as JSON null, the counterpart of read returning null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All twelve keys are written every time in declaration order; a null value is emitted or
      // dropped together with its name according to the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("expire_at");
      expire_atAdapter.write(jsonWriter, object.expire_at());
      jsonWriter.name("time_remaining");
      time_remainingAdapter.write(jsonWriter, object.time_remaining());
      jsonWriter.name("vip_icon_url");
      vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
      jsonWriter.name("vip_level");
      // Primitive accessor results are boxed before delegation, so numbers and flags go through
      // the same Integer, Long, Boolean and Float adapters that read uses.
      vip_levelAdapter.write(jsonWriter, object.vip_level());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username_cool");
      username_coolAdapter.write(jsonWriter, object.username_cool());
      jsonWriter.name("username_gold");
      username_goldAdapter.write(jsonWriter, object.username_gold());
      jsonWriter.name("username_effect");
      username_effectAdapter.write(jsonWriter, object.username_effect());
      jsonWriter.name("is_vip");
      is_vipAdapter.write(jsonWriter, object.is_vip());
      jsonWriter.name("vip_icon_scale");
      vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
      jsonWriter.name("vip_score");
      vip_scoreAdapter.write(jsonWriter, object.vip_score());
      jsonWriter.name("vip_level_info");
      vip_level_infoAdapter.write(jsonWriter, object.vip_level_info());
      jsonWriter.endObject();
    }
    @Override
    public VipInfo read(JsonReader jsonReader) throws IOException {
      // Consuming the null token leaves the reader just past this value for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String expire_at = defaultExpire_at;
      String time_remaining = defaultTime_remaining;
      String vip_icon_url = defaultVip_icon_url;
      int vip_level = defaultVip_level;
      long uid = defaultUid;
      boolean username_cool = defaultUsername_cool;
      boolean username_gold = defaultUsername_gold;
      List<String> username_effect = defaultUsername_effect;
      boolean is_vip = defaultIs_vip;
      float vip_icon_scale = defaultVip_icon_scale;
      int vip_score = defaultVip_score;
      VipLevelInfo vip_level_info = defaultVip_level_info;
      // Keys are matched by exact name; a repeated key overwrites the earlier value, and a key
      // that never appears keeps its default.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "expire_at": {
            // For the string, list and level info fields a JSON null replaces the default with
            // null.
            expire_at = expire_atAdapter.read(jsonReader);
            break;
          }
          case "time_remaining": {
            time_remaining = time_remainingAdapter.read(jsonReader);
            break;
          }
          case "vip_icon_url": {
            vip_icon_url = vip_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "vip_level": {
            vip_level = vip_levelAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "username_cool": {
            username_cool = username_coolAdapter.read(jsonReader);
            break;
          }
          case "username_gold": {
            username_gold = username_goldAdapter.read(jsonReader);
            break;
          }
          case "username_effect": {
            username_effect = username_effectAdapter.read(jsonReader);
            break;
          }
          case "is_vip": {
            is_vip = is_vipAdapter.read(jsonReader);
            break;
          }
          case "vip_icon_scale": {
            vip_icon_scale = vip_icon_scaleAdapter.read(jsonReader);
            break;
          }
          case "vip_score": {
            vip_score = vip_scoreAdapter.read(jsonReader);
            break;
          }
          case "vip_level_info": {
            vip_level_info = vip_level_infoAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unrecognised key has its full value skipped, including nested objects or arrays,
            // which keeps the reader aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, so a caller reading an enclosing array or object
      // continues from the right token.
      jsonReader.endObject();
      // Arguments follow the constructor's declared order, matching the order of the locals above;
      // swapping two same-typed arguments, such as two of the three strings or vip_level and
      // vip_score, would still compile but store values in the wrong fields.
      return new AutoValue_VipInfo(
          expire_at,
          time_remaining,
          vip_icon_url,
          vip_level,
          uid,
          username_cool,
          username_gold,
          username_effect,
          is_vip,
          vip_icon_scale,
          vip_score,
          vip_level_info);
    }
  }
}
