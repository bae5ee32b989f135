/*
 * Gives the ContactUser.Contact value type a concrete subclass and a Gson TypeAdapter that turns
 * it into a flat JSON object of 27 keys and back. The adapter gets one delegate adapter per
 * property from the Gson instance when it is built, then reuses them on every write and read.
 * Writing emits the keys in a fixed order, taken from the object's accessors. Reading starts each
 * property at a default held in the adapter and overwrites it for each matching key, in any order,
 * skipping unknown keys. It then passes the collected values to the constructor. The defaults are
 * mutable adapter state set through chained setters, so configure them before the adapter is
 * shared.
 */
package com.dalvebex.model.contact.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.model.user_info.types.FriendRequest;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Concrete final class that forwards construction to $AutoValue_ContactUser_Contact and holds the
 * nested adapter. Its constructor is package-private, so code outside this package gets instances
 * from read rather than by calling new.
 */
@SuppressWarnings("all")
final class AutoValue_ContactUser_Contact extends $AutoValue_ContactUser_Contact {

  /**
   * Takes the 27 property values in the order the superclass constructor expects and read passes
   * them. uid, gender, vip_level, vip_icon_scale, is_friend and has_followed are primitives, while
   * is_follower, level and is_vip are boxed and may be null. Reordering parameters without
   * changing both call sites would silently swap same-typed values such as the many Strings.
   */
  AutoValue_ContactUser_Contact(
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
      final Boolean is_vip,
      final String vip_icon_url,
      final int vip_level,
      final float vip_icon_scale,
      final boolean is_friend,
      final boolean has_followed,
      final FriendRequest from_me_friendship_request,
      final FriendRequest to_me_friendship_request) {
    super(uid, id, username, gender, country, province, city, avatar_url, signature, birthday, latest_location, voice_url, achievement_level, is_follower, level, pendant_decoration_url, background_decoration_url, pendant_static_decoration_url, pendant_decoration_small_url, is_vip, vip_icon_url, vip_level, vip_icon_scale, is_friend, has_followed, from_me_friendship_request, to_me_friendship_request);
  }

  /**
   * Serializes and deserializes ContactUser.Contact. Each property has a pair of fields: a final
   * delegate adapter fetched once from Gson, and a non-final default that read uses when the key
   * is missing from the input.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ContactUser.Contact> {
    /**
     * The Long adapter serves the primitive uid: write boxes object.uid() and read unboxes the
     * result. The same boxing applies to every other primitive property.
     */
    private final TypeAdapter<Long> uidAdapter;

    /**
     * Primitive defaults start at zero or false and object defaults at null; these are what a
     * missing key produces. For example, a body without "vip_level" yields vip_level 0 and one
     * without "city" yields a null city.
     */
    private long defaultUid = 0L;

    private final TypeAdapter<String> idAdapter;

    private String defaultId = null;

    private final TypeAdapter<String> usernameAdapter;

    private String defaultUsername = null;

    private final TypeAdapter<Integer> genderAdapter;

    private int defaultGender = 0;

    private final TypeAdapter<String> countryAdapter;

    private String defaultCountry = null;

    private final TypeAdapter<String> provinceAdapter;

    private String defaultProvince = null;

    private final TypeAdapter<String> cityAdapter;

    private String defaultCity = null;

    private final TypeAdapter<String> avatar_urlAdapter;

    private String defaultAvatar_url = null;

    private final TypeAdapter<String> signatureAdapter;

    private String defaultSignature = null;

    private final TypeAdapter<ZonedDateTime> birthdayAdapter;

    private ZonedDateTime defaultBirthday = null;

    private final TypeAdapter<DbLocation> latest_locationAdapter;

    private DbLocation defaultLatest_location = null;

    private final TypeAdapter<String> voice_urlAdapter;

    private String defaultVoice_url = null;

    private final TypeAdapter<String> achievement_levelAdapter;

    private String defaultAchievement_level = null;

    private final TypeAdapter<Boolean> is_followerAdapter;

    private Boolean defaultIs_follower = null;

    private final TypeAdapter<Integer> levelAdapter;

    private Integer defaultLevel = null;

    private final TypeAdapter<String> pendant_decoration_urlAdapter;

    private String defaultPendant_decoration_url = null;

    private final TypeAdapter<String> background_decoration_urlAdapter;

    private String defaultBackground_decoration_url = null;

    private final TypeAdapter<String> pendant_static_decoration_urlAdapter;

    private String defaultPendant_static_decoration_url = null;

    private final TypeAdapter<String> pendant_decoration_small_urlAdapter;

    private String defaultPendant_decoration_small_url = null;

    private final TypeAdapter<Boolean> is_vipAdapter;

    private Boolean defaultIs_vip = null;

    private final TypeAdapter<String> vip_icon_urlAdapter;

    private String defaultVip_icon_url = null;

    private final TypeAdapter<Integer> vip_levelAdapter;

    private int defaultVip_level = 0;

    private final TypeAdapter<Float> vip_icon_scaleAdapter;

    private float defaultVip_icon_scale = 0.0f;

    private final TypeAdapter<Boolean> is_friendAdapter;

    private boolean defaultIs_friend = false;

    private final TypeAdapter<Boolean> has_followedAdapter;

    private boolean defaultHas_followed = false;

    private final TypeAdapter<FriendRequest> from_me_friendship_requestAdapter;

    private FriendRequest defaultFrom_me_friendship_request = null;

    private final TypeAdapter<FriendRequest> to_me_friendship_requestAdapter;

    private FriendRequest defaultTo_me_friendship_request = null;

    /**
     * Looks up every delegate from the given Gson, so any adapters registered on it for
     * ZonedDateTime, DbLocation or FriendRequest are picked up here. Whatever Gson returns at this
     * moment is what this adapter uses for its whole lifetime.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.countryAdapter = gson.getAdapter(String.class);
      this.provinceAdapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.signatureAdapter = gson.getAdapter(String.class);
      this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
      this.latest_locationAdapter = gson.getAdapter(DbLocation.class);
      this.voice_urlAdapter = gson.getAdapter(String.class);
      this.achievement_levelAdapter = gson.getAdapter(String.class);
      this.is_followerAdapter = gson.getAdapter(Boolean.class);
      this.levelAdapter = gson.getAdapter(Integer.class);
      this.pendant_decoration_urlAdapter = gson.getAdapter(String.class);
      this.background_decoration_urlAdapter = gson.getAdapter(String.class);
      this.pendant_static_decoration_urlAdapter = gson.getAdapter(String.class);
      this.pendant_decoration_small_urlAdapter = gson.getAdapter(String.class);
      this.is_vipAdapter = gson.getAdapter(Boolean.class);
      this.vip_icon_urlAdapter = gson.getAdapter(String.class);
      this.vip_levelAdapter = gson.getAdapter(Integer.class);
      this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
      this.is_friendAdapter = gson.getAdapter(Boolean.class);
      this.has_followedAdapter = gson.getAdapter(Boolean.class);
      this.from_me_friendship_requestAdapter = gson.getAdapter(FriendRequest.class);
      this.to_me_friendship_requestAdapter = gson.getAdapter(FriendRequest.class);
    }

    /**
     * Each setter replaces one default and returns this, so calls chain, e.g. new
     * GsonTypeAdapter(gson).setDefaultUid(-1L).setDefaultGender(2). A changed default affects only
     * reads that begin after the call, because read copies all defaults into locals at its start.
     */
    public GsonTypeAdapter setDefaultUid(final long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultId(final String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername(final String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

    public GsonTypeAdapter setDefaultGender(final int defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    public GsonTypeAdapter setDefaultCountry(final String defaultCountry) {
      this.defaultCountry = defaultCountry;
      return this;
    }

    public GsonTypeAdapter setDefaultProvince(final String defaultProvince) {
      this.defaultProvince = defaultProvince;
      return this;
    }

    public GsonTypeAdapter setDefaultCity(final String defaultCity) {
      this.defaultCity = defaultCity;
      return this;
    }

    public GsonTypeAdapter setDefaultAvatar_url(final String defaultAvatar_url) {
      this.defaultAvatar_url = defaultAvatar_url;
      return this;
    }

    public GsonTypeAdapter setDefaultSignature(final String defaultSignature) {
      this.defaultSignature = defaultSignature;
      return this;
    }

    public GsonTypeAdapter setDefaultBirthday(final ZonedDateTime defaultBirthday) {
      this.defaultBirthday = defaultBirthday;
      return this;
    }

    public GsonTypeAdapter setDefaultLatest_location(final DbLocation defaultLatest_location) {
      this.defaultLatest_location = defaultLatest_location;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_url(final String defaultVoice_url) {
      this.defaultVoice_url = defaultVoice_url;
      return this;
    }

    public GsonTypeAdapter setDefaultAchievement_level(final String defaultAchievement_level) {
      this.defaultAchievement_level = defaultAchievement_level;
      return this;
    }

    /**
     * Boxed default: unlike the primitive boolean defaults this may stay null, so a missing
     * "is_follower" key yields null rather than false.
     */
    public GsonTypeAdapter setDefaultIs_follower(final Boolean defaultIs_follower) {
      this.defaultIs_follower = defaultIs_follower;
      return this;
    }

    public GsonTypeAdapter setDefaultLevel(final Integer defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultPendant_decoration_url(final String defaultPendant_decoration_url) {
      this.defaultPendant_decoration_url = defaultPendant_decoration_url;
      return this;
    }

    public GsonTypeAdapter setDefaultBackground_decoration_url(final String defaultBackground_decoration_url) {
      this.defaultBackground_decoration_url = defaultBackground_decoration_url;
      return this;
    }

    public GsonTypeAdapter setDefaultPendant_static_decoration_url(
        final String defaultPendant_static_decoration_url) {
      this.defaultPendant_static_decoration_url = defaultPendant_static_decoration_url;
      return this;
    }

    public GsonTypeAdapter setDefaultPendant_decoration_small_url(
        final String defaultPendant_decoration_small_url) {
      this.defaultPendant_decoration_small_url = defaultPendant_decoration_small_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_vip(final Boolean defaultIs_vip) {
      this.defaultIs_vip = defaultIs_vip;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_icon_url(final String defaultVip_icon_url) {
      this.defaultVip_icon_url = defaultVip_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_level(final int defaultVip_level) {
      this.defaultVip_level = defaultVip_level;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_icon_scale(final float defaultVip_icon_scale) {
      this.defaultVip_icon_scale = defaultVip_icon_scale;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_friend(final boolean defaultIs_friend) {
      this.defaultIs_friend = defaultIs_friend;
      return this;
    }

    public GsonTypeAdapter setDefaultHas_followed(final boolean defaultHas_followed) {
      this.defaultHas_followed = defaultHas_followed;
      return this;
    }

    public GsonTypeAdapter setDefaultFrom_me_friendship_request(
        final FriendRequest defaultFrom_me_friendship_request) {
      this.defaultFrom_me_friendship_request = defaultFrom_me_friendship_request;
      return this;
    }

    public GsonTypeAdapter setDefaultTo_me_friendship_request(
        final FriendRequest defaultTo_me_friendship_request) {
      this.defaultTo_me_friendship_request = defaultTo_me_friendship_request;
      return this;
    }

    /**
     * Writes one JSON object whose keys match the accessor names and always appear in the order
     * below, whatever values are set.
     */
    @Override
    @SuppressWarnings({"unchecked", "IfCanBeSwitch"})
    public void write(final JsonWriter jsonWriter, final ContactUser.Contact object) throws
        IOException {
      // A null Contact becomes a JSON null rather than an empty object, and read turns that back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // The long from uid() is autoboxed for the Long adapter; gender, vip_level, vip_icon_scale,
      // is_friend and has_followed are boxed the same way below.
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("id");
      // Null object values go to the delegate as they are. With the built-in String adapter this
      // ends in nullValue(), so whether the key appears with null or is dropped depends on the
      // JsonWriter's serializeNulls setting.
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
      jsonWriter.name("is_vip");
      is_vipAdapter.write(jsonWriter, object.is_vip());
      jsonWriter.name("vip_icon_url");
      vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
      jsonWriter.name("vip_level");
      vip_levelAdapter.write(jsonWriter, object.vip_level());
      jsonWriter.name("vip_icon_scale");
      vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
      jsonWriter.name("is_friend");
      is_friendAdapter.write(jsonWriter, object.is_friend());
      jsonWriter.name("has_followed");
      has_followedAdapter.write(jsonWriter, object.has_followed());
      jsonWriter.name("from_me_friendship_request");
      from_me_friendship_requestAdapter.write(jsonWriter, object.from_me_friendship_request());
      jsonWriter.name("to_me_friendship_request");
      to_me_friendship_requestAdapter.write(jsonWriter, object.to_me_friendship_request());
      jsonWriter.endObject();
    }

    /**
     * Parses one JSON object into a new Contact and accepts missing, extra and reordered keys.
     */
    @Override
    @SuppressWarnings({"unchecked", "IfCanBeSwitch", "UnusedAssignment"})
    public ContactUser.Contact read(JsonReader jsonReader) throws IOException {
      // Consumes a JSON null and returns null, mirroring write. Any other token that is not an
      // object start makes beginObject throw IllegalStateException.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Seeds every property from the current defaults; these locals are what the constructor
      // receives for any key the input leaves out.
      long uid = defaultUid;
      String id = defaultId;
      String username = defaultUsername;
      int gender = defaultGender;
      String country = defaultCountry;
      String province = defaultProvince;
      String city = defaultCity;
      String avatar_url = defaultAvatar_url;
      String signature = defaultSignature;
      ZonedDateTime birthday = defaultBirthday;
      DbLocation latest_location = defaultLatest_location;
      String voice_url = defaultVoice_url;
      String achievement_level = defaultAchievement_level;
      Boolean is_follower = defaultIs_follower;
      Integer level = defaultLevel;
      String pendant_decoration_url = defaultPendant_decoration_url;
      String background_decoration_url = defaultBackground_decoration_url;
      String pendant_static_decoration_url = defaultPendant_static_decoration_url;
      String pendant_decoration_small_url = defaultPendant_decoration_small_url;
      Boolean is_vip = defaultIs_vip;
      String vip_icon_url = defaultVip_icon_url;
      int vip_level = defaultVip_level;
      float vip_icon_scale = defaultVip_icon_scale;
      boolean is_friend = defaultIs_friend;
      boolean has_followed = defaultHas_followed;
      FriendRequest from_me_friendship_request = defaultFrom_me_friendship_request;
      FriendRequest to_me_friendship_request = defaultTo_me_friendship_request;
      // Keys may come in any order. A key that appears twice is read twice and the later value
      // wins, e.g. {"uid":1,"uid":2} gives uid 2.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Names are matched exactly and case-sensitively, so "UID" or "avatarUrl" falls through to
        // skipValue.
        if (_name.equals("uid")) {
          // If "uid" is present with a JSON null value, the Long adapter returns null and unboxing
          // it here throws NullPointerException; only an absent key falls back to defaultUid. The
          // same holds for gender, vip_level, vip_icon_scale, is_friend and has_followed.
          uid = uidAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("id")) {
          id = idAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("username")) {
          username = usernameAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("gender")) {
          gender = genderAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("country")) {
          country = countryAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("province")) {
          province = provinceAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("city")) {
          city = cityAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("avatar_url")) {
          avatar_url = avatar_urlAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("signature")) {
          signature = signatureAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("birthday")) {
          birthday = birthdayAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("latest_location")) {
          latest_location = latest_locationAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("voice_url")) {
          voice_url = voice_urlAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("achievement_level")) {
          achievement_level = achievement_levelAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("is_follower")) {
          // The target is boxed, so an explicit null here is stored as null instead of failing.
          is_follower = is_followerAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("level")) {
          level = levelAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("pendant_decoration_url")) {
          pendant_decoration_url = pendant_decoration_urlAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("background_decoration_url")) {
          background_decoration_url = background_decoration_urlAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("pendant_static_decoration_url")) {
          pendant_static_decoration_url = pendant_static_decoration_urlAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("pendant_decoration_small_url")) {
          pendant_decoration_small_url = pendant_decoration_small_urlAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("is_vip")) {
          is_vip = is_vipAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("vip_icon_url")) {
          vip_icon_url = vip_icon_urlAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("vip_level")) {
          vip_level = vip_levelAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("vip_icon_scale")) {
          // The Float delegate reads any JSON number, so an integer such as 2 becomes 2.0f.
          vip_icon_scale = vip_icon_scaleAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("is_friend")) {
          is_friend = is_friendAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("has_followed")) {
          has_followed = has_followedAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("from_me_friendship_request")) {
          from_me_friendship_request = from_me_friendship_requestAdapter.read(jsonReader);
          continue;
        }
        else if (_name.equals("to_me_friendship_request")) {
          to_me_friendship_request = to_me_friendship_requestAdapter.read(jsonReader);
          continue;
        }
        else {
          // An unrecognized key has its whole value consumed, nested objects and arrays included.
          // For example, {"uid":7,"extra":[1,2]} yields uid 7 and every other property at its
          // default.
          jsonReader.skipValue();
        }
      }
      // Consumes the closing brace so the reader stands after this object for the caller, e.g.
      // when the contact sits inside an array.
      jsonReader.endObject();
      // Arguments must stay in constructor order; swapping two same-typed entries such as province
      // and city would still compile but store values under the wrong property.
      return new AutoValue_ContactUser_Contact(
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
          is_vip,
          vip_icon_url,
          vip_level,
          vip_icon_scale,
          is_friend,
          has_followed,
          from_me_friendship_request,
          to_me_friendship_request);
    }
  }
}
