/*
 * Converts NewFriendRecord.Person values to and from JSON objects through Gson, following the same
 * scheme as the record adapter. The concrete class forwards its 24 values unchanged to its
 * superclass constructor, and the nested GsonTypeAdapter does the conversion. Its constructor
 * fetches one adapter per field from the supplied Gson, and the setters change the fallback value
 * of each field. read begins every field at its fallback, overwrites the fields whose keys appear,
 * and then calls the constructor; write emits all 24 keys in a fixed order. Because the fields are
 * converted by Gson-resolved adapters, the JSON form of birthday and latest_location depends on
 * what the passed Gson provides for ZonedDateTime and DbLocation.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_NewFriendRecord_Person extends $AutoValue_NewFriendRecord_Person {
  /**
   * Package-private; read is the caller here, and the arguments follow the order of the superclass
   * constructor, so reordering them would silently swap values of the same type, such as the many
   * String fields.
   */
  AutoValue_NewFriendRecord_Person(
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
      final String phone) {
    super(uid, id, username, gender, country, province, city, avatar_url, signature, birthday, latest_location, voice_url, achievement_level, is_follower, level, pendant_decoration_url, background_decoration_url, pendant_static_decoration_url, pendant_decoration_small_url, is_vip, vip_icon_url, vip_level, vip_icon_scale, phone);
  }

  /**
   * The field adapters are fixed after construction, while the defaults remain mutable; one
   * instance can serve many calls, and each read sees the defaults current at that moment.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<NewFriendRecord.Person> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> signatureAdapter;
    /**
     * birthday is converted by whichever ZonedDateTime adapter the Gson instance resolves, so its
     * text format comes from that adapter and not from this class.
     */
    private final TypeAdapter<ZonedDateTime> birthdayAdapter;
    /**
     * latest_location is handled by the DbLocation adapter resolved from the same Gson, so a
     * nested location object is parsed by that adapter.
     */
    private final TypeAdapter<DbLocation> latest_locationAdapter;
    private final TypeAdapter<String> voice_urlAdapter;
    private final TypeAdapter<String> achievement_levelAdapter;
    /**
     * Boolean rather than boolean, so an absent or null is_follower can stay null instead of
     * becoming false.
     */
    private final TypeAdapter<Boolean> is_followerAdapter;
    /**
     * level is a boxed Integer, unlike gender and vip_level, so it alone can distinguish a missing
     * level from 0.
     */
    private final TypeAdapter<Integer> levelAdapter;
    private final TypeAdapter<String> pendant_decoration_urlAdapter;
    private final TypeAdapter<String> background_decoration_urlAdapter;
    private final TypeAdapter<String> pendant_static_decoration_urlAdapter;
    private final TypeAdapter<String> pendant_decoration_small_urlAdapter;
    private final TypeAdapter<Boolean> is_vipAdapter;
    private final TypeAdapter<String> vip_icon_urlAdapter;
    /**
     * vip_level is stored as a primitive int even though it goes through an Integer adapter, so
     * read unboxes its value.
     */
    private final TypeAdapter<Integer> vip_levelAdapter;
    /**
     * vip_icon_scale is converted through a Float adapter and stored as a primitive float, for
     * example 1.5F written as the JSON number 1.5.
     */
    private final TypeAdapter<Float> vip_icon_scaleAdapter;
    private final TypeAdapter<String> phoneAdapter;
    /**
     * Fallbacks for absent keys: uid, gender, vip_level and vip_icon_scale start at zero, and
     * every other field starts at null.
     */
    private long defaultUid = 0L;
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
    private Boolean defaultIs_follower = null;
    private Integer defaultLevel = null;
    private String defaultPendant_decoration_url = null;
    private String defaultBackground_decoration_url = null;
    private String defaultPendant_static_decoration_url = null;
    private String defaultPendant_decoration_small_url = null;
    private Boolean defaultIs_vip = null;
    private String defaultVip_icon_url = null;
    private int defaultVip_level = 0;
    private float defaultVip_icon_scale = 0.0F;
    private String defaultPhone = null;

    /**
     * Adapters are resolved once here rather than on each call, so read and write only use the
     * stored instances.
     */
    public GsonTypeAdapter(Gson gson) {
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
      this.phoneAdapter = gson.getAdapter(String.class);
    }

    /**
     * Every setter returns this so calls can chain; a default only affects later read calls, and
     * write always uses the values held by the object.
     */
    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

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
     * The default birthday is placed into each parsed Person that lacks the key, so the same
     * ZonedDateTime instance can end up in many results.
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
     * The default may be null, which keeps is_follower null when the key is absent.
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

    public GsonTypeAdapter setDefaultBackground_decoration_url(String defaultBackground_decoration_url) {
      this.defaultBackground_decoration_url = defaultBackground_decoration_url;
      return this;
    }

    public GsonTypeAdapter setDefaultPendant_static_decoration_url(String defaultPendant_static_decoration_url) {
      this.defaultPendant_static_decoration_url = defaultPendant_static_decoration_url;
      return this;
    }

    public GsonTypeAdapter setDefaultPendant_decoration_small_url(String defaultPendant_decoration_small_url) {
      this.defaultPendant_decoration_small_url = defaultPendant_decoration_small_url;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_vip(Boolean defaultIs_vip) {
      this.defaultIs_vip = defaultIs_vip;
      return this;
    }

    public GsonTypeAdapter setDefaultVip_icon_url(String defaultVip_icon_url) {
      this.defaultVip_icon_url = defaultVip_icon_url;
      return this;
    }

    /**
     * Setting this to 3, for example, makes every parsed Person without a "vip_level" key report
     * level 3.
     */
    public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
      this.defaultVip_level = defaultVip_level;
      return this;
    }

    /**
     * The default scale is 0.0F until changed, so records without "vip_icon_scale" report 0.0
     * unless this is set.
     */
    public GsonTypeAdapter setDefaultVip_icon_scale(float defaultVip_icon_scale) {
      this.defaultVip_icon_scale = defaultVip_icon_scale;
      return this;
    }

    public GsonTypeAdapter setDefaultPhone(String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, NewFriendRecord.Person object) throws IOException {
      // A null Person is written as a JSON null, and read maps that token back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All 24 keys are written in the same order every time, starting with uid and ending with
      // phone; primitives are boxed on the way to their adapters.
      jsonWriter.beginObject();
      jsonWriter.name("uid");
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
      // birthday is written by the resolved ZonedDateTime adapter, so the JSON shape here must
      // match what that adapter reads back.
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
      // The primitive int is boxed to Integer for the adapter, so vip_level is written as a number
      // even when it is 0.
      vip_levelAdapter.write(jsonWriter, object.vip_level());
      jsonWriter.name("vip_icon_scale");
      vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
      jsonWriter.name("phone");
      // phone is written like every other field, so it appears in each serialised Person.
      phoneAdapter.write(jsonWriter, object.phone());
      jsonWriter.endObject();
    }

    @Override
    public NewFriendRecord.Person read(JsonReader jsonReader) throws IOException {
      // The null token is consumed before returning, which keeps the reader in step for the
      // enclosing object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its configured default, so any key missing from the input keeps the
      // default value.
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
      String phone = defaultPhone;
      // Keys are handled in whatever order they arrive; a repeated key overwrites the earlier
      // value, so the last occurrence wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "uid": {
            // The adapter result is unboxed, so the value under this key must be non-null; a JSON
            // null here does not fall back to defaultUid.
            uid = uidAdapter.read(jsonReader).longValue();
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            // As with uid, the value is unboxed, so gender must be non-null whenever the key is
            // present.
            gender = genderAdapter.read(jsonReader).intValue();
            break;
          }
          case "country": {
            country = countryAdapter.read(jsonReader);
            break;
          }
          case "province": {
            province = provinceAdapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            avatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "signature": {
            signature = signatureAdapter.read(jsonReader);
            break;
          }
          case "birthday": {
            // The value is parsed by the resolved ZonedDateTime adapter, and a parse failure from
            // that adapter propagates as an exception out of read.
            birthday = birthdayAdapter.read(jsonReader);
            break;
          }
          case "latest_location": {
            latest_location = latest_locationAdapter.read(jsonReader);
            break;
          }
          case "voice_url": {
            voice_url = voice_urlAdapter.read(jsonReader);
            break;
          }
          case "achievement_level": {
            achievement_level = achievement_levelAdapter.read(jsonReader);
            break;
          }
          case "is_follower": {
            // No unboxing here, so a JSON null stores null, unlike the primitive fields.
            is_follower = is_followerAdapter.read(jsonReader);
            break;
          }
          case "level": {
            // level stays boxed, so a JSON null yields null here while a JSON null for vip_level
            // would fail to unbox.
            level = levelAdapter.read(jsonReader);
            break;
          }
          case "pendant_decoration_url": {
            pendant_decoration_url = pendant_decoration_urlAdapter.read(jsonReader);
            break;
          }
          case "background_decoration_url": {
            background_decoration_url = background_decoration_urlAdapter.read(jsonReader);
            break;
          }
          case "pendant_static_decoration_url": {
            pendant_static_decoration_url = pendant_static_decoration_urlAdapter.read(jsonReader);
            break;
          }
          case "pendant_decoration_small_url": {
            pendant_decoration_small_url = pendant_decoration_small_urlAdapter.read(jsonReader);
            break;
          }
          case "is_vip": {
            is_vip = is_vipAdapter.read(jsonReader);
            break;
          }
          case "vip_icon_url": {
            vip_icon_url = vip_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "vip_level": {
            vip_level = vip_levelAdapter.read(jsonReader).intValue();
            break;
          }
          case "vip_icon_scale": {
            // floatValue converts the boxed Float; for example 2.0 gives vip_icon_scale 2.0F.
            vip_icon_scale = vip_icon_scaleAdapter.read(jsonReader).floatValue();
            break;
          }
          case "phone": {
            phone = phoneAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unrecognised key has its whole value skipped: input
            // {"uid":7,"is_vip":true,"extra":[1,2]} yields uid 7 and is_vip TRUE, with extra
            // discarded and every other field at its default.
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace is consumed before construction, so the reader is left after this object
      // for the caller.
      jsonReader.endObject();
      // Arguments must follow the constructor order; they are the parsed values merged over the
      // defaults, and no field is checked before the Person is built.
      return new AutoValue_NewFriendRecord_Person(uid, id, username, gender, country, province, city, avatar_url, signature, birthday, latest_location, voice_url, achievement_level, is_follower, level, pendant_decoration_url, background_decoration_url, pendant_static_decoration_url, pendant_decoration_small_url, is_vip, vip_icon_url, vip_level, vip_icon_scale, phone);
    }
  }
}
