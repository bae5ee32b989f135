/*
 * Converts a BubbleBasicUser value to and from a flat JSON object with Gson. The abstract class
 * passes its constructor arguments, unchanged and in order, to its superclass. The nested
 * GsonTypeAdapter does the JSON work: its constructor gets one delegate adapter per property from
 * a Gson instance, write emits each property under a key equal to the property name, and read
 * collects the object's keys into locals before building an AutoValue_BubbleBasicUser. Each
 * adapter instance holds mutable per-property defaults, set through chainable setters, and read
 * uses them for keys that are missing or null. A setter call affects only reads that start after
 * it.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.BubbleResult;

import java.io.IOException;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Declares nothing but the constructor and the nested adapter. All property storage and accessors
 * come from the superclass, and write calls those accessors by name.
 */
abstract class $AutoValue_BubbleBasicUser extends $$AutoValue_BubbleBasicUser {

  /**
   * Parameters are positional, and many adjacent ones share a type, such as the runs of String,
   * boolean and List<String>. A reordering here or in a caller would still compile but assign
   * values to the wrong properties. Primitive parameters such as uid, gender and is_friend cannot
   * be null, while is_follower, level and is_vip are boxed and can be.
   */
  $AutoValue_BubbleBasicUser(
      final long uid,
      final String id,
      final String username,
      final int gender,
      final String country,
      final String province,
      final String city,
      final String avatar_url,
      final String signature,
      final ZonedDateTime birthday,
      final DbLocation latest_location,
      final String voice_url,
      final String achievement_level,
      final Boolean is_follower,
      final Integer level,
      final String pendant_decoration_url,
      final String background_decoration_url,
      final String pendant_static_decoration_url,
      final String pendant_decoration_small_url,
      final boolean is_friend,
      final boolean has_followed,
      final Boolean is_vip,
      final String vip_icon_url,
      final int vip_level,
      final float vip_icon_scale,
      final List<String> feature_images,
      final List<AchievementInfo> achievements,
      final long room_live_id,
      final String pretty_id,
      final boolean is_ban,
      final boolean is_cancel,
      final boolean is_official,
      final String meet_avatar_url,
      final long meet_rank_score,
      final String meet_dresssing_screen,
      final String marriage,
      final List<String> username_effect,
      final boolean username_cool,
      final boolean username_gold,
      final FamilyData family,
      final List<AiUserInfo> ai_list,
      final boolean is_ai,
      final AiUserInfo ai_info,
      final BubbleLocation location,
      final BubbleResult bubble,
      final List<String> tags,
      final List<String> often_play_games) {
    // Nothing is checked or copied at this level, so any null handling or list copying is left to
    // the superclass.
    super(
        uid,
        id,
        username,
        gender,
        country,
        province,
        city,
        avatar_url,
        signature,
        birthday,
        latest_location,
        voice_url,
        achievement_level,
        is_follower,
        level,
        pendant_decoration_url,
        background_decoration_url,
        pendant_static_decoration_url,
        pendant_decoration_small_url,
        is_friend,
        has_followed,
        is_vip,
        vip_icon_url,
        vip_level,
        vip_icon_scale,
        feature_images,
        achievements,
        room_live_id,
        pretty_id,
        is_ban,
        is_cancel,
        is_official,
        meet_avatar_url,
        meet_rank_score,
        meet_dresssing_screen,
        marriage,
        username_effect,
        username_cool,
        username_gold,
        family,
        ai_list,
        is_ai,
        ai_info,
        location,
        bubble,
        tags,
        often_play_games);
  }

  /**
   * Converts BubbleBasicUser to and from JSON by handing each property to a Gson adapter for that
   * property's declared type. One instance can serve many reads and writes, and its only mutable
   * state is the set of default values.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BubbleBasicUser> {
    /**
     * Each property has its own delegate field, even where several properties share a type. The
     * constructor fixes these fields and they are never reassigned.
     */
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> signatureAdapter;
    private final TypeAdapter<ZonedDateTime> birthdayAdapter;
    private final TypeAdapter<DbLocation> latest_locationAdapter;
    private final TypeAdapter<String> voice_urlAdapter;
    private final TypeAdapter<String> achievement_levelAdapter;
    private final TypeAdapter<Boolean> is_followerAdapter;
    private final TypeAdapter<Integer> levelAdapter;
    private final TypeAdapter<String> pendant_decoration_urlAdapter;
    private final TypeAdapter<String> background_decoration_urlAdapter;
    private final TypeAdapter<String> pendant_static_decoration_urlAdapter;
    private final TypeAdapter<String> pendant_decoration_small_urlAdapter;
    private final TypeAdapter<Boolean> is_friendAdapter;
    private final TypeAdapter<Boolean> has_followedAdapter;
    private final TypeAdapter<Boolean> is_vipAdapter;
    private final TypeAdapter<String> vip_icon_urlAdapter;
    private final TypeAdapter<Integer> vip_levelAdapter;
    private final TypeAdapter<Float> vip_icon_scaleAdapter;
    private final TypeAdapter<List<String>> feature_imagesAdapter;
    private final TypeAdapter<List<AchievementInfo>> achievementsAdapter;
    private final TypeAdapter<Long> room_live_idAdapter;
    private final TypeAdapter<String> pretty_idAdapter;
    private final TypeAdapter<Boolean> is_banAdapter;
    private final TypeAdapter<Boolean> is_cancelAdapter;
    private final TypeAdapter<Boolean> is_officialAdapter;
    private final TypeAdapter<String> meet_avatar_urlAdapter;
    private final TypeAdapter<Long> meet_rank_scoreAdapter;
    private final TypeAdapter<String> meet_dresssing_screenAdapter;
    private final TypeAdapter<String> marriageAdapter;
    private final TypeAdapter<List<String>> username_effectAdapter;
    private final TypeAdapter<Boolean> username_coolAdapter;
    private final TypeAdapter<Boolean> username_goldAdapter;
    private final TypeAdapter<FamilyData> familyAdapter;
    private final TypeAdapter<List<AiUserInfo>> ai_listAdapter;
    private final TypeAdapter<Boolean> is_aiAdapter;
    private final TypeAdapter<AiUserInfo> ai_infoAdapter;
    private final TypeAdapter<BubbleLocation> locationAdapter;
    private final TypeAdapter<BubbleResult> bubbleAdapter;
    private final TypeAdapter<List<String>> tagsAdapter;
    private final TypeAdapter<List<String>> often_play_gamesAdapter;
    /**
     * Values used for keys absent from the JSON object or null. Primitive properties default to 0,
     * 0.0f or false, and reference properties to null. These fields can be changed by the
     * setters, so they are shared state of this adapter instance.
     */
    private long defaultUid = 0L;
    /**
     * Reference defaults start as null, so until a setter is called, a missing key gives a null
     * property in the built object.
     */
    private String defaultId = null;
    private String defaultUsername = null;
    private int defaultGender = 0;
    private String defaultCountry = null;
    private String defaultProvince = null;
    private String defaultCity = null;
    private String defaultAvatar_url = null;
    private String defaultSignature = null;
    private ZonedDateTime defaultBirthday = null;
    private DbLocation defaultLatest_location = null;
    private String defaultVoice_url = null;
    private String defaultAchievement_level = null;
    /**
     * The boxed Boolean and Integer defaults (is_follower, level, is_vip) can stay null. Primitive
     * defaults such as defaultIs_friend always hold a concrete value.
     */
    private Boolean defaultIs_follower = null;
    private Integer defaultLevel = null;
    private String defaultPendant_decoration_url = null;
    private String defaultBackground_decoration_url = null;
    private String defaultPendant_static_decoration_url = null;
    private String defaultPendant_decoration_small_url = null;
    private boolean defaultIs_friend = false;
    private boolean defaultHas_followed = false;
    private Boolean defaultIs_vip = null;
    private String defaultVip_icon_url = null;
    private int defaultVip_level = 0;
    private float defaultVip_icon_scale = 0.0f;
    /**
     * List defaults are held by reference. For every object built without the key, read passes
     * this same instance to the constructor rather than a copy.
     */
    private List<String> defaultFeature_images = null;
    private List<AchievementInfo> defaultAchievements = null;
    private long defaultRoom_live_id = 0L;
    private String defaultPretty_id = null;
    private boolean defaultIs_ban = false;
    private boolean defaultIs_cancel = false;
    private boolean defaultIs_official = false;
    private String defaultMeet_avatar_url = null;
    private long defaultMeet_rank_score = 0L;
    private String defaultMeet_dresssing_screen = null;
    private String defaultMarriage = null;
    private List<String> defaultUsername_effect = null;
    private boolean defaultUsername_cool = false;
    private boolean defaultUsername_gold = false;
    private FamilyData defaultFamily = null;
    private List<AiUserInfo> defaultAi_list = null;
    private boolean defaultIs_ai = false;
    private AiUserInfo defaultAi_info = null;
    private BubbleLocation defaultLocation = null;
    private BubbleResult defaultBubble = null;
    private List<String> defaultTags = null;
    private List<String> defaultOften_play_games = null;

    /**
     * Resolves every delegate once, up front, so read and write do no type lookups. The concrete
     * adapter each type gets, for example how ZonedDateTime or DbLocation are encoded, depends on
     * what is registered on the given Gson instance.
     */
    public GsonTypeAdapter(Gson gson) {
      // Primitive properties use the adapter of the boxed class. Write boxes the accessor result,
      // and read unboxes the adapter result into a primitive local.
      this.uidAdapter = gson.getAdapter(Long.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.countryAdapter = gson.getAdapter(String.class);
      this.provinceAdapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.signatureAdapter = gson.getAdapter(String.class);
      // The text form of birthday is decided entirely by the Gson instance's ZonedDateTime
      // adapter. No formatting is added here.
      this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
      // latest_location and location have different types, DbLocation and BubbleLocation, and
      // different delegates, so their JSON shapes need not match.
      this.latest_locationAdapter = gson.getAdapter(DbLocation.class);
      this.voice_urlAdapter = gson.getAdapter(String.class);
      this.achievement_levelAdapter = gson.getAdapter(String.class);
      this.is_followerAdapter = gson.getAdapter(Boolean.class);
      this.levelAdapter = gson.getAdapter(Integer.class);
      this.pendant_decoration_urlAdapter = gson.getAdapter(String.class);
      this.background_decoration_urlAdapter = gson.getAdapter(String.class);
      this.pendant_static_decoration_urlAdapter = gson.getAdapter(String.class);
      this.pendant_decoration_small_urlAdapter = gson.getAdapter(String.class);
      this.is_friendAdapter = gson.getAdapter(Boolean.class);
      this.has_followedAdapter = gson.getAdapter(Boolean.class);
      this.is_vipAdapter = gson.getAdapter(Boolean.class);
      this.vip_icon_urlAdapter = gson.getAdapter(String.class);
      this.vip_levelAdapter = gson.getAdapter(Integer.class);
      this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
      // An anonymous TypeToken subclass keeps the List<String> element type, which a Class literal
      // loses to erasure. As a result, the delegate reads and writes strings rather than untyped
      // elements.
      this.feature_imagesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      // Uses the same TypeToken approach, so each array element goes through Gson's adapter for
      // AchievementInfo.
      this.achievementsAdapter = gson.getAdapter(new TypeToken<List<AchievementInfo>>() {});
      this.room_live_idAdapter = gson.getAdapter(Long.class);
      this.pretty_idAdapter = gson.getAdapter(String.class);
      this.is_banAdapter = gson.getAdapter(Boolean.class);
      this.is_cancelAdapter = gson.getAdapter(Boolean.class);
      this.is_officialAdapter = gson.getAdapter(Boolean.class);
      this.meet_avatar_urlAdapter = gson.getAdapter(String.class);
      this.meet_rank_scoreAdapter = gson.getAdapter(Long.class);
      this.meet_dresssing_screenAdapter = gson.getAdapter(String.class);
      this.marriageAdapter = gson.getAdapter(String.class);
      this.username_effectAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.username_coolAdapter = gson.getAdapter(Boolean.class);
      this.username_goldAdapter = gson.getAdapter(Boolean.class);
      this.familyAdapter = gson.getAdapter(FamilyData.class);
      // AiUserInfo is resolved twice: once as the list element type for ai_list and once directly
      // for ai_info below.
      this.ai_listAdapter = gson.getAdapter(new TypeToken<List<AiUserInfo>>() {});
      this.is_aiAdapter = gson.getAdapter(Boolean.class);
      this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
      this.locationAdapter = gson.getAdapter(BubbleLocation.class);
      this.bubbleAdapter = gson.getAdapter(BubbleResult.class);
      this.tagsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.often_play_gamesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    /**
     * Each setter stores one default and returns this, so calls can be chained on one adapter. The
     * stored value is copied into read's locals at the start of each read.
     */
    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    /**
     * Any string, null included, is accepted as the id default; no validation is done.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

    /**
     * The int default is used as given. For example, after setDefaultGender(2), reading {}
     * produces gender 2.
     */
    public GsonTypeAdapter setDefaultGender(int defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    public GsonTypeAdapter setDefaultCountry(String defaultCountry) {
      this.defaultCountry = defaultCountry;
      return this;
    }

    public GsonTypeAdapter setDefaultProvince(String defaultProvince) {
      this.defaultProvince = defaultProvince;
      return this;
    }

    public GsonTypeAdapter setDefaultCity(String defaultCity) {
      this.defaultCity = defaultCity;
      return this;
    }

    public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
      this.defaultAvatar_url = defaultAvatar_url;
      return this;
    }

    public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
      this.defaultSignature = defaultSignature;
      return this;
    }

    /**
     * Only used when the "birthday" key is absent or an explicit JSON null.
     */
    public GsonTypeAdapter setDefaultBirthday(ZonedDateTime defaultBirthday) {
      this.defaultBirthday = defaultBirthday;
      return this;
    }

    public GsonTypeAdapter setDefaultLatest_location(DbLocation defaultLatest_location) {
      this.defaultLatest_location = defaultLatest_location;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
      this.defaultVoice_url = defaultVoice_url;
      return this;
    }

    public GsonTypeAdapter setDefaultAchievement_level(String defaultAchievement_level) {
      this.defaultAchievement_level = defaultAchievement_level;
      return this;
    }

    /**
     * Passing null is allowed and restores the starting behavior, in which a missing is_follower
     * leaves the property null.
     */
    public GsonTypeAdapter setDefaultIs_follower(Boolean defaultIs_follower) {
      this.defaultIs_follower = defaultIs_follower;
      return this;
    }

    public GsonTypeAdapter setDefaultLevel(Integer defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultPendant_decoration_url(String defaultPendant_decoration_url) {
      this.defaultPendant_decoration_url = defaultPendant_decoration_url;
      return this;
    }

    public GsonTypeAdapter setDefaultBackground_decoration_url(
        String defaultBackground_decoration_url) {
      this.defaultBackground_decoration_url = defaultBackground_decoration_url;
      return this;
    }

    public GsonTypeAdapter setDefaultPendant_static_decoration_url(
        String defaultPendant_static_decoration_url) {
      this.defaultPendant_static_decoration_url = defaultPendant_static_decoration_url;
      return this;
    }

    public GsonTypeAdapter setDefaultPendant_decoration_small_url(
        String defaultPendant_decoration_small_url) {
      this.defaultPendant_decoration_small_url = defaultPendant_decoration_small_url;
      return this;
    }

    /**
     * A primitive default. A missing "is_friend" key or an explicit JSON null gives this value.
     */
    public GsonTypeAdapter setDefaultIs_friend(boolean defaultIs_friend) {
      this.defaultIs_friend = defaultIs_friend;
      return this;
    }

    public GsonTypeAdapter setDefaultHas_followed(boolean defaultHas_followed) {
      this.defaultHas_followed = defaultHas_followed;
      return this;
    }

    /**
     * Unlike setDefaultIs_friend, this takes a boxed Boolean, so null is a valid default.
     */
    public GsonTypeAdapter setDefaultIs_vip(Boolean defaultIs_vip) {
      this.defaultIs_vip = defaultIs_vip;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_icon_url(String defaultVip_icon_url) {
      this.defaultVip_icon_url = defaultVip_icon_url;
      return this;
    }

    /**
     * vip_level is a primitive int while level is a boxed Integer, so only level can default to
     * null.
     */
    public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
      this.defaultVip_level = defaultVip_level;
      return this;
    }

    /**
     * This default applies whenever vip_icon_scale is absent or null. With the starting 0.0f, a
     * reader cannot tell a missing scale from an explicit 0.
     */
    public GsonTypeAdapter setDefaultVip_icon_scale(float defaultVip_icon_scale) {
      this.defaultVip_icon_scale = defaultVip_icon_scale;
      return this;
    }

    /**
     * The list is stored as given, not copied. Read hands this same instance to the constructor of
     * each object that lacks a feature_images key.
     */
    public GsonTypeAdapter setDefaultFeature_images(List<String> defaultFeature_images) {
      this.defaultFeature_images = defaultFeature_images;
      return this;
    }

    public GsonTypeAdapter setDefaultAchievements(List<AchievementInfo> defaultAchievements) {
      this.defaultAchievements = defaultAchievements;
      return this;
    }

    /**
     * room_live_id is a primitive long, as is meet_rank_score, so neither can default to null and
     * an absent key always gives a number.
     */
    public GsonTypeAdapter setDefaultRoom_live_id(long defaultRoom_live_id) {
      this.defaultRoom_live_id = defaultRoom_live_id;
      return this;
    }

    public GsonTypeAdapter setDefaultPretty_id(String defaultPretty_id) {
      this.defaultPretty_id = defaultPretty_id;
      return this;
    }

    /**
     * The ban, cancel and official flags are primitive booleans, and each stays false on a missing
     * key until its setter is called.
     */
    public GsonTypeAdapter setDefaultIs_ban(boolean defaultIs_ban) {
      this.defaultIs_ban = defaultIs_ban;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_cancel(boolean defaultIs_cancel) {
      this.defaultIs_cancel = defaultIs_cancel;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_official(boolean defaultIs_official) {
      this.defaultIs_official = defaultIs_official;
      return this;
    }

    public GsonTypeAdapter setDefaultMeet_avatar_url(String defaultMeet_avatar_url) {
      this.defaultMeet_avatar_url = defaultMeet_avatar_url;
      return this;
    }

    public GsonTypeAdapter setDefaultMeet_rank_score(long defaultMeet_rank_score) {
      this.defaultMeet_rank_score = defaultMeet_rank_score;
      return this;
    }

    public GsonTypeAdapter setDefaultMeet_dresssing_screen(String defaultMeet_dresssing_screen) {
      this.defaultMeet_dresssing_screen = defaultMeet_dresssing_screen;
      return this;
    }

    public GsonTypeAdapter setDefaultMarriage(String defaultMarriage) {
      this.defaultMarriage = defaultMarriage;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername_effect(List<String> defaultUsername_effect) {
      this.defaultUsername_effect = defaultUsername_effect;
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

    /**
     * The FamilyData default is held by reference, like the list defaults, and reaches each object
     * read without a family key.
     */
    public GsonTypeAdapter setDefaultFamily(FamilyData defaultFamily) {
      this.defaultFamily = defaultFamily;
      return this;
    }

    public GsonTypeAdapter setDefaultAi_list(List<AiUserInfo> defaultAi_list) {
      this.defaultAi_list = defaultAi_list;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_ai(boolean defaultIs_ai) {
      this.defaultIs_ai = defaultIs_ai;
      return this;
    }

    /**
     * setDefaultAi_info and setDefaultAi_list are independent. Setting one does not change what a
     * missing key of the other yields.
     */
    public GsonTypeAdapter setDefaultAi_info(AiUserInfo defaultAi_info) {
      this.defaultAi_info = defaultAi_info;
      return this;
    }

    public GsonTypeAdapter setDefaultLocation(BubbleLocation defaultLocation) {
      this.defaultLocation = defaultLocation;
      return this;
    }

    public GsonTypeAdapter setDefaultBubble(BubbleResult defaultBubble) {
      this.defaultBubble = defaultBubble;
      return this;
    }

    public GsonTypeAdapter setDefaultTags(List<String> defaultTags) {
      this.defaultTags = defaultTags;
      return this;
    }

    public GsonTypeAdapter setDefaultOften_play_games(List<String> defaultOften_play_games) {
      this.defaultOften_play_games = defaultOften_play_games;
      return this;
    }

    /**
     * Emits one JSON object with its keys in a fixed order. Each value goes through its delegate,
     * so null reference values are written as JSON null. Whether a name with a null value stays in
     * the output depends on the JsonWriter's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, BubbleBasicUser object) throws IOException {
      // A null user becomes a bare JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // beginObject must be paired with the endObject below. An exception from any delegate leaves
      // the writer inside an unclosed object.
      jsonWriter.beginObject();
      // The key strings here must match the case labels in read exactly, or a written object will
      // not read back into the same property.
      jsonWriter.name("uid");
      // uid() returns a primitive long that is boxed for the Long delegate, so uid is always
      // written as a number.
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.name("country");
      countryAdapter.write(jsonWriter, object.country());
      jsonWriter.name("province");
      provinceAdapter.write(jsonWriter, object.province());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.name("signature");
      signatureAdapter.write(jsonWriter, object.signature());
      jsonWriter.name("birthday");
      birthdayAdapter.write(jsonWriter, object.birthday());
      jsonWriter.name("latest_location");
      latest_locationAdapter.write(jsonWriter, object.latest_location());
      jsonWriter.name("voice_url");
      voice_urlAdapter.write(jsonWriter, object.voice_url());
      jsonWriter.name("achievement_level");
      achievement_levelAdapter.write(jsonWriter, object.achievement_level());
      jsonWriter.name("is_follower");
      // is_follower may be null here, and in that case a JSON null is written for it.
      is_followerAdapter.write(jsonWriter, object.is_follower());
      jsonWriter.name("level");
      levelAdapter.write(jsonWriter, object.level());
      jsonWriter.name("pendant_decoration_url");
      pendant_decoration_urlAdapter.write(jsonWriter, object.pendant_decoration_url());
      jsonWriter.name("background_decoration_url");
      background_decoration_urlAdapter.write(jsonWriter, object.background_decoration_url());
      jsonWriter.name("pendant_static_decoration_url");
      pendant_static_decoration_urlAdapter.write(jsonWriter, object.pendant_static_decoration_url());
      jsonWriter.name("pendant_decoration_small_url");
      pendant_decoration_small_urlAdapter.write(jsonWriter, object.pendant_decoration_small_url());
      jsonWriter.name("is_friend");
      is_friendAdapter.write(jsonWriter, object.is_friend());
      jsonWriter.name("has_followed");
      has_followedAdapter.write(jsonWriter, object.has_followed());
      jsonWriter.name("is_vip");
      is_vipAdapter.write(jsonWriter, object.is_vip());
      jsonWriter.name("vip_icon_url");
      vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
      jsonWriter.name("vip_level");
      vip_levelAdapter.write(jsonWriter, object.vip_level());
      jsonWriter.name("vip_icon_scale");
      // The primitive float is boxed for the Float delegate, and that adapter decides how it is
      // rendered as a JSON number.
      vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
      jsonWriter.name("feature_images");
      // A null list is written as JSON null and an empty list as []. Read maps these back to the
      // default and to an empty list respectively.
      feature_imagesAdapter.write(jsonWriter, object.feature_images());
      jsonWriter.name("achievements");
      achievementsAdapter.write(jsonWriter, object.achievements());
      jsonWriter.name("room_live_id");
      room_live_idAdapter.write(jsonWriter, object.room_live_id());
      jsonWriter.name("pretty_id");
      pretty_idAdapter.write(jsonWriter, object.pretty_id());
      jsonWriter.name("is_ban");
      is_banAdapter.write(jsonWriter, object.is_ban());
      jsonWriter.name("is_cancel");
      is_cancelAdapter.write(jsonWriter, object.is_cancel());
      jsonWriter.name("is_official");
      is_officialAdapter.write(jsonWriter, object.is_official());
      jsonWriter.name("meet_avatar_url");
      meet_avatar_urlAdapter.write(jsonWriter, object.meet_avatar_url());
      jsonWriter.name("meet_rank_score");
      meet_rank_scoreAdapter.write(jsonWriter, object.meet_rank_score());
      jsonWriter.name("meet_dresssing_screen");
      meet_dresssing_screenAdapter.write(jsonWriter, object.meet_dresssing_screen());
      jsonWriter.name("marriage");
      marriageAdapter.write(jsonWriter, object.marriage());
      jsonWriter.name("username_effect");
      username_effectAdapter.write(jsonWriter, object.username_effect());
      jsonWriter.name("username_cool");
      username_coolAdapter.write(jsonWriter, object.username_cool());
      jsonWriter.name("username_gold");
      username_goldAdapter.write(jsonWriter, object.username_gold());
      jsonWriter.name("family");
      // family is written as a nested object through the FamilyData delegate, or as null.
      familyAdapter.write(jsonWriter, object.family());
      jsonWriter.name("ai_list");
      ai_listAdapter.write(jsonWriter, object.ai_list());
      jsonWriter.name("is_ai");
      is_aiAdapter.write(jsonWriter, object.is_ai());
      jsonWriter.name("ai_info");
      ai_infoAdapter.write(jsonWriter, object.ai_info());
      jsonWriter.name("location");
      locationAdapter.write(jsonWriter, object.location());
      jsonWriter.name("bubble");
      bubbleAdapter.write(jsonWriter, object.bubble());
      jsonWriter.name("tags");
      tagsAdapter.write(jsonWriter, object.tags());
      jsonWriter.name("often_play_games");
      often_play_gamesAdapter.write(jsonWriter, object.often_play_games());
      // Closes the object opened above, after the last key, often_play_games.
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object into a BubbleBasicUser. A JSON null gives null. Missing or null keys
     * take the configured defaults, unknown keys are skipped, and when a key repeats, the last
     * occurrence wins.
     */
    @Override
    public BubbleBasicUser read(JsonReader jsonReader) throws IOException {
      // Peeks without consuming, so a null token can be taken with nextNull and the reader moves
      // past it. Any other token falls through to beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any token other than an object start, such as an array or a string, makes JsonReader throw
      // instead of returning a partial user.
      jsonReader.beginObject();
      // Every local starts from the adapter's current default, so keys the loop never sees keep
      // those values. For example, reading {"id":"a"} with no setters called gives uid 0, id "a",
      // is_friend false and a null for every other reference property.
      long _uid = this.defaultUid;
      String _id = this.defaultId;
      String _username = this.defaultUsername;
      int _gender = this.defaultGender;
      String _country = this.defaultCountry;
      String _province = this.defaultProvince;
      String _city = this.defaultCity;
      String _avatar_url = this.defaultAvatar_url;
      String _signature = this.defaultSignature;
      ZonedDateTime _birthday = this.defaultBirthday;
      DbLocation _latest_location = this.defaultLatest_location;
      String _voice_url = this.defaultVoice_url;
      String _achievement_level = this.defaultAchievement_level;
      Boolean _is_follower = this.defaultIs_follower;
      Integer _level = this.defaultLevel;
      String _pendant_decoration_url = this.defaultPendant_decoration_url;
      String _background_decoration_url = this.defaultBackground_decoration_url;
      String _pendant_static_decoration_url = this.defaultPendant_static_decoration_url;
      String _pendant_decoration_small_url = this.defaultPendant_decoration_small_url;
      boolean _is_friend = this.defaultIs_friend;
      boolean _has_followed = this.defaultHas_followed;
      Boolean _is_vip = this.defaultIs_vip;
      String _vip_icon_url = this.defaultVip_icon_url;
      int _vip_level = this.defaultVip_level;
      float _vip_icon_scale = this.defaultVip_icon_scale;
      List<String> _feature_images = this.defaultFeature_images;
      List<AchievementInfo> _achievements = this.defaultAchievements;
      long _room_live_id = this.defaultRoom_live_id;
      String _pretty_id = this.defaultPretty_id;
      boolean _is_ban = this.defaultIs_ban;
      boolean _is_cancel = this.defaultIs_cancel;
      boolean _is_official = this.defaultIs_official;
      String _meet_avatar_url = this.defaultMeet_avatar_url;
      long _meet_rank_score = this.defaultMeet_rank_score;
      String _meet_dresssing_screen = this.defaultMeet_dresssing_screen;
      String _marriage = this.defaultMarriage;
      List<String> _username_effect = this.defaultUsername_effect;
      boolean _username_cool = this.defaultUsername_cool;
      boolean _username_gold = this.defaultUsername_gold;
      FamilyData _family = this.defaultFamily;
      List<AiUserInfo> _ai_list = this.defaultAi_list;
      boolean _is_ai = this.defaultIs_ai;
      AiUserInfo _ai_info = this.defaultAi_info;
      BubbleLocation _location = this.defaultLocation;
      BubbleResult _bubble = this.defaultBubble;
      List<String> _tags = this.defaultTags;
      List<String> _often_play_games = this.defaultOften_play_games;
      // Walks the name/value pairs in document order. Each pass must consume exactly one value,
      // which is why every branch reads it, skips it or takes a null.
      while (jsonReader.hasNext()) {
        // Names are matched case-sensitively, so "UID" or "Uid" reach the default branch and are
        // skipped.
        String _name = jsonReader.nextName();
        // A JSON null keeps the field's default, as for a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case hands the reader to that property's delegate, which must consume the whole
        // value, including any nested object or array.
        switch (_name) {
          case "uid": {
            // The Long result is auto-unboxed into the primitive. An explicit "uid": null is
            // skipped above and keeps the default. The same holds for every primitive property
            // (gender, is_friend, vip_level, room_live_id and so on).
            _uid = uidAdapter.read(jsonReader);
            break;
          }
          case "id": {
            _id = idAdapter.read(jsonReader);
            break;
          }
          case "username": {
            _username = usernameAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            // The Integer delegate decides what counts as a valid number. A value it cannot parse,
            // such as a non-numeric string, makes read fail with the delegate's exception instead
            // of falling back to the default.
            _gender = genderAdapter.read(jsonReader);
            break;
          }
          case "country": {
            _country = countryAdapter.read(jsonReader);
            break;
          }
          case "province": {
            _province = provinceAdapter.read(jsonReader);
            break;
          }
          case "city": {
            _city = cityAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            _avatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "signature": {
            _signature = signatureAdapter.read(jsonReader);
            break;
          }
          case "birthday": {
            _birthday = birthdayAdapter.read(jsonReader);
            break;
          }
          case "latest_location": {
            _latest_location = latest_locationAdapter.read(jsonReader);
            break;
          }
          case "voice_url": {
            _voice_url = voice_urlAdapter.read(jsonReader);
            break;
          }
          case "achievement_level": {
            _achievement_level = achievement_levelAdapter.read(jsonReader);
            break;
          }
          case "is_follower": {
            // An explicit null cannot clear a non-null default here: it is filtered out before the
            // switch, so is_follower keeps whatever defaultIs_follower holds.
            _is_follower = is_followerAdapter.read(jsonReader);
            break;
          }
          case "level": {
            // level is boxed like is_follower and follows the same rule: a missing key or a null
            // leaves it at defaultLevel, which starts as null.
            _level = levelAdapter.read(jsonReader);
            break;
          }
          case "pendant_decoration_url": {
            _pendant_decoration_url = pendant_decoration_urlAdapter.read(jsonReader);
            break;
          }
          case "background_decoration_url": {
            _background_decoration_url = background_decoration_urlAdapter.read(jsonReader);
            break;
          }
          case "pendant_static_decoration_url": {
            _pendant_static_decoration_url = pendant_static_decoration_urlAdapter.read(jsonReader);
            break;
          }
          case "pendant_decoration_small_url": {
            _pendant_decoration_small_url = pendant_decoration_small_urlAdapter.read(jsonReader);
            break;
          }
          case "is_friend": {
            _is_friend = is_friendAdapter.read(jsonReader);
            break;
          }
          case "has_followed": {
            _has_followed = has_followedAdapter.read(jsonReader);
            break;
          }
          case "is_vip": {
            // is_vip is a boxed Boolean, so its default is null unless a setter changes it.
            _is_vip = is_vipAdapter.read(jsonReader);
            break;
          }
          case "vip_icon_url": {
            _vip_icon_url = vip_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "vip_level": {
            _vip_level = vip_levelAdapter.read(jsonReader);
            break;
          }
          case "vip_icon_scale": {
            // The Float result is unboxed. For example, {"vip_icon_scale":1.5} gives 1.5f, while a
            // missing key gives defaultVip_icon_scale.
            _vip_icon_scale = vip_icon_scaleAdapter.read(jsonReader);
            break;
          }
          case "feature_images": {
            // An empty JSON array gives an empty list, unlike a missing key or JSON null, which
            // keep the default.
            _feature_images = feature_imagesAdapter.read(jsonReader);
            break;
          }
          case "achievements": {
            // Each element goes through the AchievementInfo adapter. An element that fails to
            // parse aborts the whole read, because no exception is caught here.
            _achievements = achievementsAdapter.read(jsonReader);
            break;
          }
          case "room_live_id": {
            _room_live_id = room_live_idAdapter.read(jsonReader);
            break;
          }
          case "pretty_id": {
            _pretty_id = pretty_idAdapter.read(jsonReader);
            break;
          }
          case "is_ban": {
            _is_ban = is_banAdapter.read(jsonReader);
            break;
          }
          case "is_cancel": {
            _is_cancel = is_cancelAdapter.read(jsonReader);
            break;
          }
          case "is_official": {
            _is_official = is_officialAdapter.read(jsonReader);
            break;
          }
          case "meet_avatar_url": {
            _meet_avatar_url = meet_avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "meet_rank_score": {
            // meet_rank_score is a long, so values beyond the int range are kept. The Long
            // delegate rejects numbers it cannot represent as a long.
            _meet_rank_score = meet_rank_scoreAdapter.read(jsonReader);
            break;
          }
          case "meet_dresssing_screen": {
            _meet_dresssing_screen = meet_dresssing_screenAdapter.read(jsonReader);
            break;
          }
          case "marriage": {
            _marriage = marriageAdapter.read(jsonReader);
            break;
          }
          case "username_effect": {
            // This key follows the same list rules as feature_images, and so do tags and
            // often_play_games further down.
            _username_effect = username_effectAdapter.read(jsonReader);
            break;
          }
          case "username_cool": {
            _username_cool = username_coolAdapter.read(jsonReader);
            break;
          }
          case "username_gold": {
            _username_gold = username_goldAdapter.read(jsonReader);
            break;
          }
          case "family": {
            _family = familyAdapter.read(jsonReader);
            break;
          }
          case "ai_list": {
            // Each element of ai_list is read as a full AiUserInfo object. The ai_list and ai_info
            // keys are independent, and neither fills the other.
            _ai_list = ai_listAdapter.read(jsonReader);
            break;
          }
          case "is_ai": {
            // is_ai is not derived from ai_info or ai_list. It comes only from its own key or from
            // defaultIs_ai.
            _is_ai = is_aiAdapter.read(jsonReader);
            break;
          }
          case "ai_info": {
            _ai_info = ai_infoAdapter.read(jsonReader);
            break;
          }
          case "location": {
            _location = locationAdapter.read(jsonReader);
            break;
          }
          case "bubble": {
            // bubble is decoded by whatever adapter the Gson instance has for BubbleResult, and
            // its structure is not checked here.
            _bubble = bubbleAdapter.read(jsonReader);
            break;
          }
          case "tags": {
            _tags = tagsAdapter.read(jsonReader);
            break;
          }
          case "often_play_games": {
            _often_play_games = often_play_gamesAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the entire value, nested objects and arrays included, so an
            // unknown key of any shape leaves the reader at the next name.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so a caller reading an enclosing array or object continues at
      // the right token. It is reached only after hasNext returns false.
      jsonReader.endObject();
      // The arguments are listed in the same order as this class's constructor parameters.
      // Adjacent values of the same type, such as the String runs, would still compile if swapped,
      // so the order must be kept by hand. Default references, lists included, are passed as they
      // are.
      return new AutoValue_BubbleBasicUser(
          _uid,
          _id,
          _username,
          _gender,
          _country,
          _province,
          _city,
          _avatar_url,
          _signature,
          _birthday,
          _latest_location,
          _voice_url,
          _achievement_level,
          _is_follower,
          _level,
          _pendant_decoration_url,
          _background_decoration_url,
          _pendant_static_decoration_url,
          _pendant_decoration_small_url,
          _is_friend,
          _has_followed,
          _is_vip,
          _vip_icon_url,
          _vip_level,
          _vip_icon_scale,
          _feature_images,
          _achievements,
          _room_live_id,
          _pretty_id,
          _is_ban,
          _is_cancel,
          _is_official,
          _meet_avatar_url,
          _meet_rank_score,
          _meet_dresssing_screen,
          _marriage,
          _username_effect,
          _username_cool,
          _username_gold,
          _family,
          _ai_list,
          _is_ai,
          _ai_info,
          _location,
          _bubble,
          _tags,
          _often_play_games);
    }
  }
}
