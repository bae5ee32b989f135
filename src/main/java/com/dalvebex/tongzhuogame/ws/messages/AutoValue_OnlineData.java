/*
 * Converts OnlineData values to and from JSON objects with Gson, storing each of the fifteen
 * fields under its snake_case key. The constructor gets one delegate adapter per field from the
 * Gson instance. write emits every key in a fixed order through those delegates. read starts each
 * field from its configured default, overwrites it for each key it recognises, skips keys it does
 * not, and builds the instance. The setDefault methods change state that later read calls share,
 * so set defaults before reading; each setter returns the adapter, so calls can be chained.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.FamilyData;

import java.io.IOException;
import java.util.List;

/**
 * Concrete OnlineData value type whose constructor forwards all fifteen values, in declaration
 * order, to the superclass constructor.
 */
final class AutoValue_OnlineData extends $AutoValue_OnlineData {

  AutoValue_OnlineData(
      final Long uid,
      final String username,
      final String avatar_url,
      final Boolean is_vip,
      final AchievementInfo achievements,
      final String which_door,
      final List<String> username_effect,
      final String recommend_username,
      final int vip_level,
      final boolean username_cool,
      final boolean username_gold,
      final EnterEffectData enter_effect,
      final String vip_icon_url,
      final float vip_icon_scale,
      final FamilyData family) {
    // Argument order must match the superclass constructor exactly, because read passes its locals
    // positionally in this same order.
    super(uid, username, avatar_url, is_vip, achievements, which_door, username_effect, recommend_username, vip_level, username_cool, username_gold, enter_effect, vip_icon_url, vip_icon_scale, family);
  }

  /**
   * Holds mutable defaults, so every read through one shared instance sees whichever setDefault
   * calls ran most recently.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OnlineData> {
    /**
     * Delegate adapters are resolved once in the constructor and reused for every read and write.
     * vip_level, username_cool, username_gold and vip_icon_scale are primitives in the value type
     * but go through boxed adapters, so they are boxed on write and unboxed on read.
     */
    private final TypeAdapter<AchievementInfo> achievementsAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<EnterEffectData> enter_effectAdapter;
    private final TypeAdapter<FamilyData> familyAdapter;
    private final TypeAdapter<Boolean> is_vipAdapter;
    private final TypeAdapter<String> recommend_usernameAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<List<String>> username_effectAdapter;
    private final TypeAdapter<Boolean> username_coolAdapter;
    private final TypeAdapter<Boolean> username_goldAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> vip_icon_urlAdapter;
    private final TypeAdapter<Integer> vip_levelAdapter;
    private final TypeAdapter<Float> vip_icon_scaleAdapter;
    private final TypeAdapter<String> which_doorAdapter;
    /**
     * Defaults seed read's locals and survive only for keys absent from the JSON object. Reference
     * fields start null, vip_level and vip_icon_scale start at zero, and the two booleans start
     * false.
     */
    private Long defaultUid = null;
    private String defaultUsername = null;
    private String defaultAvatar_url = null;
    private Boolean defaultIs_vip = null;
    private AchievementInfo defaultAchievements = null;
    private String defaultWhich_door = null;
    private List<String> defaultUsername_effect = null;
    private String defaultRecommend_username = null;
    private int defaultVip_level = 0;
    private boolean defaultUsername_cool = false;
    private boolean defaultUsername_gold = false;
    private EnterEffectData defaultEnter_effect = null;
    private String defaultVip_icon_url = null;
    private float defaultVip_icon_scale = 0.0f;
    private FamilyData defaultFamily = null;

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.is_vipAdapter = gson.getAdapter(Boolean.class);
      this.achievementsAdapter = gson.getAdapter(AchievementInfo.class);
      this.which_doorAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the generic List<String> type, which List.class
      // would erase, so Gson parses the elements as strings.
      this.username_effectAdapter = gson.getAdapter(new TypeToken<List<String>>() {
      });
      this.recommend_usernameAdapter = gson.getAdapter(String.class);
      this.vip_levelAdapter = gson.getAdapter(Integer.class);
      this.username_coolAdapter = gson.getAdapter(Boolean.class);
      this.username_goldAdapter = gson.getAdapter(Boolean.class);
      this.enter_effectAdapter = gson.getAdapter(EnterEffectData.class);
      this.vip_icon_urlAdapter = gson.getAdapter(String.class);
      this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
      this.familyAdapter = gson.getAdapter(FamilyData.class);
    }

    /**
     * Setters affect only later read calls; write always uses the object's own values.
     */
    public GsonTypeAdapter setDefaultUid(Long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

    public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
      this.defaultAvatar_url = defaultAvatar_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_vip(Boolean defaultIs_vip) {
      this.defaultIs_vip = defaultIs_vip;
      return this;
    }

    public GsonTypeAdapter setDefaultAchievements(AchievementInfo defaultAchievements) {
      this.defaultAchievements = defaultAchievements;
      return this;
    }

    public GsonTypeAdapter setDefaultWhich_door(String defaultWhich_door) {
      this.defaultWhich_door = defaultWhich_door;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername_effect(List<String> defaultUsername_effect) {
      this.defaultUsername_effect = defaultUsername_effect;
      return this;
    }

    public GsonTypeAdapter setDefaultRecommend_username(String defaultRecommend_username) {
      this.defaultRecommend_username = defaultRecommend_username;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
      this.defaultVip_level = defaultVip_level;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername_cool(boolean defaultUsername_cool) {
      this.defaultUsername_cool = defaultUsername_cool;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername_gold(boolean defaultUsername_gold) {
      this.defaultUsername_gold = defaultUsername_gold;
      return this;
    }

    public GsonTypeAdapter setDefaultEnter_effect(EnterEffectData defaultEnter_effect) {
      this.defaultEnter_effect = defaultEnter_effect;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_icon_url(String defaultVip_icon_url) {
      this.defaultVip_icon_url = defaultVip_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_icon_scale(float defaultVip_icon_scale) {
      this.defaultVip_icon_scale = defaultVip_icon_scale;
      return this;
    }

    public GsonTypeAdapter setDefaultFamily(FamilyData defaultFamily) {
      this.defaultFamily = defaultFamily;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OnlineData object) throws IOException {
      // A null object becomes a JSON null literal, not an empty object, which read turns back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Each key is named even when its value is null. Whether such name/null pairs actually
      // appear in the output depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.name("is_vip");
      is_vipAdapter.write(jsonWriter, object.is_vip());
      jsonWriter.name("achievements");
      achievementsAdapter.write(jsonWriter, object.achievements());
      jsonWriter.name("which_door");
      which_doorAdapter.write(jsonWriter, object.which_door());
      jsonWriter.name("username_effect");
      username_effectAdapter.write(jsonWriter, object.username_effect());
      jsonWriter.name("recommend_username");
      recommend_usernameAdapter.write(jsonWriter, object.recommend_username());
      jsonWriter.name("vip_level");
      // The int accessor is autoboxed to Integer for the delegate; the two booleans and the float
      // below are boxed the same way.
      vip_levelAdapter.write(jsonWriter, object.vip_level());
      jsonWriter.name("username_cool");
      username_coolAdapter.write(jsonWriter, object.username_cool());
      jsonWriter.name("username_gold");
      username_goldAdapter.write(jsonWriter, object.username_gold());
      jsonWriter.name("enter_effect");
      enter_effectAdapter.write(jsonWriter, object.enter_effect());
      jsonWriter.name("vip_icon_url");
      vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
      jsonWriter.name("vip_icon_scale");
      vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
      jsonWriter.name("family");
      familyAdapter.write(jsonWriter, object.family());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public OnlineData read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields null, so the reader stays
      // positioned after the value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject requires the next token to be an object start; any other token makes
      // JsonReader throw instead of returning partial data.
      jsonReader.beginObject();
      // Every local starts at its default, so a field missing from the input keeps that default in
      // the result.
      Long uid = defaultUid;
      String username = defaultUsername;
      String avatar_url = defaultAvatar_url;
      Boolean is_vip = defaultIs_vip;
      AchievementInfo achievements = defaultAchievements;
      String which_door = defaultWhich_door;
      List<String> username_effect = defaultUsername_effect;
      String recommend_username = defaultRecommend_username;
      int vip_level = defaultVip_level;
      boolean username_cool = defaultUsername_cool;
      boolean username_gold = defaultUsername_gold;
      EnterEffectData enter_effect = defaultEnter_effect;
      String vip_icon_url = defaultVip_icon_url;
      float vip_icon_scale = defaultVip_icon_scale;
      FamilyData family = defaultFamily;
      // Keys are handled in input order, and a repeated key simply overwrites the local. For
      // example, {"uid":1,"uid":2} yields uid 2.
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "uid":
            uid = uidAdapter.read(jsonReader);
            break;
          case "username":
            username = usernameAdapter.read(jsonReader);
            break;
          case "avatar_url":
            avatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          case "is_vip":
            is_vip = is_vipAdapter.read(jsonReader);
            break;
          case "achievements":
            achievements = achievementsAdapter.read(jsonReader);
            break;
          case "which_door":
            which_door = which_doorAdapter.read(jsonReader);
            break;
          case "username_effect":
            username_effect = username_effectAdapter.read(jsonReader);
            break;
          case "recommend_username":
            recommend_username = recommend_usernameAdapter.read(jsonReader);
            break;
          case "vip_level":
            // The Integer result is unboxed into an int, so a JSON null here throws
            // NullPointerException. The same rule applies to username_cool, username_gold and
            // vip_icon_scale.
            vip_level = vip_levelAdapter.read(jsonReader);
            break;
          case "username_cool":
            username_cool = username_coolAdapter.read(jsonReader);
            break;
          case "username_gold":
            username_gold = username_goldAdapter.read(jsonReader);
            break;
          case "enter_effect":
            enter_effect = enter_effectAdapter.read(jsonReader);
            break;
          case "vip_icon_url":
            vip_icon_url = vip_icon_urlAdapter.read(jsonReader);
            break;
          case "vip_icon_scale":
            // A numeric JSON value such as 1.5 becomes 1.5f, and an integer such as 2 becomes
            // 2.0f.
            vip_icon_scale = vip_icon_scaleAdapter.read(jsonReader);
            break;
          case "family":
            family = familyAdapter.read(jsonReader);
            break;
          default:
            // skipValue consumes the whole value, including nested arrays and objects, so unknown
            // keys do not break parsing.
            jsonReader.skipValue();
            break;
        }
      }
      // endObject consumes the closing brace so the enclosing reader can continue with the next
      // token.
      jsonReader.endObject();
      // Missing keys keep their defaults. With no setters called, {"uid":7} yields uid 7, username
      // null, vip_level 0 and both boolean flags false.
      return new AutoValue_OnlineData(uid, username, avatar_url, is_vip, achievements, which_door, username_effect, recommend_username, vip_level, username_cool, username_gold, enter_effect, vip_icon_url, vip_icon_scale, family);
    }
  }

}
