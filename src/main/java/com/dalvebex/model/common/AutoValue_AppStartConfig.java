/*
 * Holds the app-start configuration value and moves it between Java objects and JSON using Gson's
 * streaming API. The constructor forwards its twenty values, in order, to the superclass
 * constructor, and the nested GsonTypeAdapter calls it when reading. The adapter fetches one
 * delegate TypeAdapter per property from the Gson instance when it is built. write then emits
 * every property under a fixed snake_case key, and read gathers keys in any order into locals
 * seeded from the adapter's default fields before building one instance at the end. The defaults
 * are mutable adapter state, changed through chained setters, and they fill every property that a
 * later read does not find.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Concrete value class that read instantiates; the constructor has no access modifier, so only
 * code in this package can call it directly.
 */
final class AutoValue_AppStartConfig extends $AutoValue_AppStartConfig {

  /**
   * Arguments are positional and many neighbours share a type, so swapping two booleans or the two
   * longs still compiles but stores values under the wrong property; read passes them in exactly
   * this order. Some parameters are camelCase (roomGuideConfig, streetRefreshTimeInterval) while
   * the JSON keys for them stay snake_case.
   */
  AutoValue_AppStartConfig(
      ZonedDateTime decoration_update_datetime,
      AppStartPowerInfo powerinfo,
      boolean authentication_open,
      boolean teenager_mode_open,
      boolean gift_score_white_list,
      String id_card,
      boolean homepage_new,
      boolean dressing_has_new,
      long dressing_update_timestamp,
      boolean star_room_white_list,
      com.dalvebex.model.common.RoomGuideConfig roomGuideConfig,
      boolean in_room_police_white_list,
      long streetRefreshTimeInterval,
      com.dalvebex.model.common.AuthenticationConfig authenticationOpenConfig,
      boolean activityPageHasSigned,
      boolean newUserGameNoAd,
      boolean hideLuckyGift,
      boolean hideLock,
      HomeThemeInfo homeThemeInfo,
      AppStartUser user) {
    super(
        decoration_update_datetime,
        powerinfo,
        authentication_open,
        teenager_mode_open,
        gift_score_white_list,
        id_card,
        homepage_new,
        dressing_has_new,
        dressing_update_timestamp,
        star_room_white_list,
        roomGuideConfig,
        in_room_police_white_list,
        streetRefreshTimeInterval,
        authenticationOpenConfig,
        activityPageHasSigned,
        newUserGameNoAd,
        hideLuckyGift,
        hideLock,
        homeThemeInfo,
        user);
  }

  /**
   * Gson TypeAdapter for AppStartConfig; one instance holds both its delegate adapters and its
   * default values, so the defaults are shared by every read made through that instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AppStartConfig> {
    /**
     * One delegate adapter per property, resolved once in the constructor; boolean and long
     * properties use the boxed Boolean and Long adapters, so their values are boxed on write and
     * unboxed on read.
     */
    private final TypeAdapter<ZonedDateTime> decoration_update_datetimeAdapter;
    private final TypeAdapter<AppStartPowerInfo> powerinfoAdapter;
    private final TypeAdapter<Boolean> authentication_openAdapter;
    private final TypeAdapter<Boolean> teenager_mode_openAdapter;
    private final TypeAdapter<Boolean> gift_score_white_listAdapter;
    private final TypeAdapter<String> id_cardAdapter;
    private final TypeAdapter<Boolean> homepage_newAdapter;
    private final TypeAdapter<Boolean> dressing_has_newAdapter;
    private final TypeAdapter<Long> dressing_update_timestampAdapter;
    private final TypeAdapter<Boolean> star_room_white_listAdapter;
    private final TypeAdapter<com.dalvebex.model.common.RoomGuideConfig> room_guide_configAdapter;
    private final TypeAdapter<Boolean> in_room_police_white_listAdapter;
    private final TypeAdapter<Long> street_refresh_time_intervalAdapter;
    private final TypeAdapter<com.dalvebex.model.common.AuthenticationConfig> authentication_open_configAdapter;
    private final TypeAdapter<Boolean> activity_page_has_signedAdapter;
    private final TypeAdapter<Boolean> new_user_game_no_adAdapter;
    private final TypeAdapter<Boolean> hide_lucky_giftAdapter;
    private final TypeAdapter<Boolean> hide_lockAdapter;
    private final TypeAdapter<HomeThemeInfo> home_theme_infoAdapter;
    private final TypeAdapter<AppStartUser> userAdapter;
    /**
     * Fallbacks used by read when a key is absent: null for object properties, false for booleans
     * and 0 for longs, unless a setter changed them. For example, reading {} yields a config whose
     * booleans are all false, both longs are 0 and every object property is null.
     */
    private ZonedDateTime defaultDecoration_update_datetime = null;
    private AppStartPowerInfo defaultPowerinfo = null;
    private boolean defaultAuthentication_open = false;
    private boolean defaultTeenager_mode_open = false;
    private boolean defaultGift_score_white_list = false;
    private String defaultId_card = null;
    private boolean defaultHomepage_new = false;
    private boolean defaultDressing_has_new = false;
    private long defaultDressing_update_timestamp = 0;
    private boolean defaultStar_room_white_list = false;
    private com.dalvebex.model.common.RoomGuideConfig defaultRoom_guide_config = null;
    private boolean defaultIn_room_police_white_list = false;
    private long defaultStreet_refresh_time_interval = 0;
    private com.dalvebex.model.common.AuthenticationConfig defaultAuthentication_open_config = null;
    private boolean defaultActivity_page_has_signed = false;
    private boolean defaultNew_user_game_no_ad = false;
    private boolean defaultHide_lucky_gift = false;
    private boolean defaultHide_lock = false;
    private HomeThemeInfo defaultHome_theme_info = null;
    private AppStartUser defaultUser = null;

    /**
     * Resolves every delegate eagerly through gson.getAdapter, so whatever adapter this Gson
     * instance supplies for ZonedDateTime or a nested model type at this moment is the one used
     * for all later reads and writes.
     */
    public GsonTypeAdapter(Gson gson) {
      this.decoration_update_datetimeAdapter = gson.getAdapter(ZonedDateTime.class);
      this.powerinfoAdapter = gson.getAdapter(AppStartPowerInfo.class);
      this.authentication_openAdapter = gson.getAdapter(Boolean.class);
      this.teenager_mode_openAdapter = gson.getAdapter(Boolean.class);
      this.gift_score_white_listAdapter = gson.getAdapter(Boolean.class);
      this.id_cardAdapter = gson.getAdapter(String.class);
      this.homepage_newAdapter = gson.getAdapter(Boolean.class);
      this.dressing_has_newAdapter = gson.getAdapter(Boolean.class);
      this.dressing_update_timestampAdapter = gson.getAdapter(Long.class);
      this.star_room_white_listAdapter = gson.getAdapter(Boolean.class);
      this.room_guide_configAdapter = gson.getAdapter(com.dalvebex.model.common.RoomGuideConfig.class);
      this.in_room_police_white_listAdapter = gson.getAdapter(Boolean.class);
      this.street_refresh_time_intervalAdapter = gson.getAdapter(Long.class);
      this.authentication_open_configAdapter = gson.getAdapter(com.dalvebex.model.common.AuthenticationConfig.class);
      this.activity_page_has_signedAdapter = gson.getAdapter(Boolean.class);
      this.new_user_game_no_adAdapter = gson.getAdapter(Boolean.class);
      this.hide_lucky_giftAdapter = gson.getAdapter(Boolean.class);
      this.hide_lockAdapter = gson.getAdapter(Boolean.class);
      this.home_theme_infoAdapter = gson.getAdapter(HomeThemeInfo.class);
      this.userAdapter = gson.getAdapter(AppStartUser.class);
    }

    /**
     * Each setDefault method replaces one fallback and returns this so calls can be chained, as in
     * new GsonTypeAdapter(gson).setDefaultHide_lock(true); a new value affects only reads made
     * after the call, and null is accepted for object defaults.
     */
    public GsonTypeAdapter setDefaultDecoration_update_datetime(ZonedDateTime defaultDecoration_update_datetime) {
      this.defaultDecoration_update_datetime = defaultDecoration_update_datetime;
      return this;
    }

    public GsonTypeAdapter setDefaultPowerinfo(AppStartPowerInfo defaultPowerinfo) {
      this.defaultPowerinfo = defaultPowerinfo;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthentication_open(boolean defaultAuthentication_open) {
      this.defaultAuthentication_open = defaultAuthentication_open;
      return this;
    }

    public GsonTypeAdapter setDefaultTeenager_mode_open(boolean defaultTeenager_mode_open) {
      this.defaultTeenager_mode_open = defaultTeenager_mode_open;
      return this;
    }

    public GsonTypeAdapter setDefaultGift_score_white_list(boolean defaultGift_score_white_list) {
      this.defaultGift_score_white_list = defaultGift_score_white_list;
      return this;
    }

    public GsonTypeAdapter setDefaultId_card(String defaultId_card) {
      this.defaultId_card = defaultId_card;
      return this;
    }

    public GsonTypeAdapter setDefaultHomepage_new(boolean defaultHomepage_new) {
      this.defaultHomepage_new = defaultHomepage_new;
      return this;
    }

    public GsonTypeAdapter setDefaultDressing_has_new(boolean defaultDressing_has_new) {
      this.defaultDressing_has_new = defaultDressing_has_new;
      return this;
    }

    /**
     * This and the street refresh interval default take a primitive long, as the boolean defaults
     * take a primitive boolean, so none of them can be set to null.
     */
    public GsonTypeAdapter setDefaultDressing_update_timestamp(long defaultDressing_update_timestamp) {
      this.defaultDressing_update_timestamp = defaultDressing_update_timestamp;
      return this;
    }

    public GsonTypeAdapter setDefaultStar_room_white_list(boolean defaultStar_room_white_list) {
      this.defaultStar_room_white_list = defaultStar_room_white_list;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_guide_config(
        com.dalvebex.model.common.RoomGuideConfig defaultRoom_guide_config) {
      this.defaultRoom_guide_config = defaultRoom_guide_config;
      return this;
    }

    public GsonTypeAdapter setDefaultIn_room_police_white_list(boolean defaultIn_room_police_white_list) {
      this.defaultIn_room_police_white_list = defaultIn_room_police_white_list;
      return this;
    }

    public GsonTypeAdapter setDefaultStreet_refresh_time_interval(long defaultStreet_refresh_time_interval) {
      this.defaultStreet_refresh_time_interval = defaultStreet_refresh_time_interval;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthentication_open_config(
        com.dalvebex.model.common.AuthenticationConfig defaultAuthentication_open_config) {
      this.defaultAuthentication_open_config = defaultAuthentication_open_config;
      return this;
    }

    public GsonTypeAdapter setDefaultActivity_page_has_signed(boolean defaultActivity_page_has_signed) {
      this.defaultActivity_page_has_signed = defaultActivity_page_has_signed;
      return this;
    }

    public GsonTypeAdapter setDefaultNew_user_game_no_ad(boolean defaultNew_user_game_no_ad) {
      this.defaultNew_user_game_no_ad = defaultNew_user_game_no_ad;
      return this;
    }

    public GsonTypeAdapter setDefaultHide_lucky_gift(boolean defaultHide_lucky_gift) {
      this.defaultHide_lucky_gift = defaultHide_lucky_gift;
      return this;
    }

    public GsonTypeAdapter setDefaultHide_lock(boolean defaultHide_lock) {
      this.defaultHide_lock = defaultHide_lock;
      return this;
    }

    public GsonTypeAdapter setDefaultHome_theme_info(HomeThemeInfo defaultHome_theme_info) {
      this.defaultHome_theme_info = defaultHome_theme_info;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(AppStartUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    /**
     * Writes all twenty keys in declaration order inside one JSON object, or a bare JSON null for
     * a null config. Booleans and longs are boxed and always produce a value, while null object
     * properties are handed to their delegate unchanged, so the delegate decides how null is
     * written.
     */
    @Override
    public void write(JsonWriter jsonWriter, AppStartConfig object) throws IOException {
      // A null config becomes a JSON null literal rather than an empty object, which read turns
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("decoration_update_datetime");
      // Key names here must stay identical to the case labels in read; renaming a key on one side
      // only would make round-tripped values fall back to defaults.
      decoration_update_datetimeAdapter.write(jsonWriter, object.decoration_update_datetime());
      jsonWriter.name("powerinfo");
      powerinfoAdapter.write(jsonWriter, object.powerinfo());
      jsonWriter.name("authentication_open");
      authentication_openAdapter.write(jsonWriter, object.authentication_open());
      jsonWriter.name("teenager_mode_open");
      teenager_mode_openAdapter.write(jsonWriter, object.teenager_mode_open());
      jsonWriter.name("gift_score_white_list");
      gift_score_white_listAdapter.write(jsonWriter, object.gift_score_white_list());
      jsonWriter.name("id_card");
      id_cardAdapter.write(jsonWriter, object.id_card());
      jsonWriter.name("homepage_new");
      homepage_newAdapter.write(jsonWriter, object.homepage_new());
      jsonWriter.name("dressing_has_new");
      dressing_has_newAdapter.write(jsonWriter, object.dressing_has_new());
      jsonWriter.name("dressing_update_timestamp");
      dressing_update_timestampAdapter.write(jsonWriter, object.dressing_update_timestamp());
      jsonWriter.name("star_room_white_list");
      star_room_white_listAdapter.write(jsonWriter, object.star_room_white_list());
      jsonWriter.name("room_guide_config");
      room_guide_configAdapter.write(jsonWriter, object.room_guide_config());
      jsonWriter.name("in_room_police_white_list");
      in_room_police_white_listAdapter.write(jsonWriter, object.in_room_police_white_list());
      jsonWriter.name("street_refresh_time_interval");
      street_refresh_time_intervalAdapter.write(jsonWriter, object.street_refresh_time_interval());
      jsonWriter.name("authentication_open_config");
      authentication_open_configAdapter.write(jsonWriter, object.authentication_open_config());
      jsonWriter.name("activity_page_has_signed");
      activity_page_has_signedAdapter.write(jsonWriter, object.activity_page_has_signed());
      jsonWriter.name("new_user_game_no_ad");
      new_user_game_no_adAdapter.write(jsonWriter, object.new_user_game_no_ad());
      jsonWriter.name("hide_lucky_gift");
      hide_lucky_giftAdapter.write(jsonWriter, object.hide_lucky_gift());
      jsonWriter.name("hide_lock");
      hide_lockAdapter.write(jsonWriter, object.hide_lock());
      jsonWriter.name("home_theme_info");
      home_theme_infoAdapter.write(jsonWriter, object.home_theme_info());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object: keys may come in any order, unknown keys are skipped, and a key that
     * appears twice keeps its later value because each case just overwrites its local. Example:
     * {"hide_lock":true,"extra":{"a":1},"hide_lock":false} gives hide_lock false, skips extra
     * along with its nested object, and leaves every other property at its default.
     */
    @Override
    public AppStartConfig read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed with nextNull so the reader advances past it, and the method
      // returns null instead of a config.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the default fields so that any key absent from the input keeps its
      // fallback value.
      ZonedDateTime decoration_update_datetime = defaultDecoration_update_datetime;
      AppStartPowerInfo powerinfo = defaultPowerinfo;
      boolean authentication_open = defaultAuthentication_open;
      boolean teenager_mode_open = defaultTeenager_mode_open;
      boolean gift_score_white_list = defaultGift_score_white_list;
      String id_card = defaultId_card;
      boolean homepage_new = defaultHomepage_new;
      boolean dressing_has_new = defaultDressing_has_new;
      long dressing_update_timestamp = defaultDressing_update_timestamp;
      boolean star_room_white_list = defaultStar_room_white_list;
      com.dalvebex.model.common.RoomGuideConfig room_guide_config = defaultRoom_guide_config;
      boolean in_room_police_white_list = defaultIn_room_police_white_list;
      long street_refresh_time_interval = defaultStreet_refresh_time_interval;
      com.dalvebex.model.common.AuthenticationConfig authentication_open_config = defaultAuthentication_open_config;
      boolean activity_page_has_signed = defaultActivity_page_has_signed;
      boolean new_user_game_no_ad = defaultNew_user_game_no_ad;
      boolean hide_lucky_gift = defaultHide_lucky_gift;
      boolean hide_lock = defaultHide_lock;
      HomeThemeInfo home_theme_info = defaultHome_theme_info;
      AppStartUser user = defaultUser;
      // Runs until the object's closing brace; each iteration must consume exactly one name and
      // its whole value, or endObject below fails.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "decoration_update_datetime": {
            decoration_update_datetime = decoration_update_datetimeAdapter.read(jsonReader);
            break;
          }
          case "powerinfo": {
            powerinfo = powerinfoAdapter.read(jsonReader);
            break;
          }
          case "authentication_open": {
            // A JSON null under a boolean or long key makes the Boolean or Long delegate return
            // null, and unboxing that null into the primitive local throws NullPointerException;
            // this holds for every boolean and long case here.
            authentication_open = authentication_openAdapter.read(jsonReader);
            break;
          }
          case "teenager_mode_open": {
            teenager_mode_open = teenager_mode_openAdapter.read(jsonReader);
            break;
          }
          case "gift_score_white_list": {
            gift_score_white_list = gift_score_white_listAdapter.read(jsonReader);
            break;
          }
          case "id_card": {
            // A JSON null under this key stores null, replacing any default set with
            // setDefaultId_card.
            id_card = id_cardAdapter.read(jsonReader);
            break;
          }
          case "homepage_new": {
            homepage_new = homepage_newAdapter.read(jsonReader);
            break;
          }
          case "dressing_has_new": {
            dressing_has_new = dressing_has_newAdapter.read(jsonReader);
            break;
          }
          case "dressing_update_timestamp": {
            dressing_update_timestamp = dressing_update_timestampAdapter.read(jsonReader);
            break;
          }
          case "star_room_white_list": {
            star_room_white_list = star_room_white_listAdapter.read(jsonReader);
            break;
          }
          case "room_guide_config": {
            room_guide_config = room_guide_configAdapter.read(jsonReader);
            break;
          }
          case "in_room_police_white_list": {
            in_room_police_white_list = in_room_police_white_listAdapter.read(jsonReader);
            break;
          }
          case "street_refresh_time_interval": {
            street_refresh_time_interval = street_refresh_time_intervalAdapter.read(jsonReader);
            break;
          }
          case "authentication_open_config": {
            authentication_open_config = authentication_open_configAdapter.read(jsonReader);
            break;
          }
          case "activity_page_has_signed": {
            activity_page_has_signed = activity_page_has_signedAdapter.read(jsonReader);
            break;
          }
          case "new_user_game_no_ad": {
            new_user_game_no_ad = new_user_game_no_adAdapter.read(jsonReader);
            break;
          }
          case "hide_lucky_gift": {
            hide_lucky_gift = hide_lucky_giftAdapter.read(jsonReader);
            break;
          }
          case "hide_lock": {
            hide_lock = hide_lockAdapter.read(jsonReader);
            break;
          }
          case "home_theme_info": {
            home_theme_info = home_theme_infoAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole value, including nested arrays or objects, so an
            // unrecognised key never leaves the reader in the middle of a value; being the last
            // case, it needs no break.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes this object's closing brace, leaving the reader positioned after it for any
      // enclosing parser.
      jsonReader.endObject();
      // Builds the result once, after all keys are read, passing the locals in the constructor's
      // exact positional order.
      return new AutoValue_AppStartConfig(
          decoration_update_datetime,
          powerinfo,
          authentication_open,
          teenager_mode_open,
          gift_score_white_list,
          id_card,
          homepage_new,
          dressing_has_new,
          dressing_update_timestamp,
          star_room_white_list,
          room_guide_config,
          in_room_police_white_list,
          street_refresh_time_interval,
          authentication_open_config,
          activity_page_has_signed,
          new_user_game_no_ad,
          hide_lucky_gift,
          hide_lock,
          home_theme_info,
          user);
    }
  }
}
