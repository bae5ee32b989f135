/*
 * Converts a point-record user object to and from JSON with Gson, and is also the concrete value
 * type that the reader builds. The nested adapter gets one delegate adapter per field from the
 * Gson instance when it is constructed. It writes the nine fields as one JSON object in a fixed
 * order and reads them back by name. Per-field defaults live on the adapter and seed each read, so
 * any default setters must be called before read if their values are to fill keys missing from the
 * input.
 */
package com.dalvebex.model.legacy_user.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Concrete type built by the adapter's read; all storage and accessors come from the superclass,
 * which this constructor feeds in the same parameter order.
 */
final class AutoValue_PointRecord_PointRecordUser extends $AutoValue_PointRecord_PointRecordUser {

  AutoValue_PointRecord_PointRecordUser(
      long uid,
      String username,
      String avatar_url,
      String signature,
      String country,
      String province,
      String city,
      int gender,
      ZonedDateTime birthday) {
    super(uid, username, avatar_url, signature, country, province, city, gender, birthday);
  }

  /**
   * Each adapter instance keeps its own defaults, so two adapters made from the same Gson but set
   * up differently can decode the same JSON into different values.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PointRecord.PointRecordUser> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> signatureAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<ZonedDateTime> birthdayAdapter;
    /**
     * Defaults stand in for keys missing from the JSON; uid and gender start at 0 and the rest at
     * null.
     */
    private long defaultUid = 0L;
    private String defaultUsername = null;
    private String defaultAvatar_url = null;
    private String defaultSignature = null;
    private String defaultCountry = null;
    private String defaultProvince = null;
    private String defaultCity = null;
    private int defaultGender = 0;
    private ZonedDateTime defaultBirthday = null;

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.signatureAdapter = gson.getAdapter(String.class);
      this.countryAdapter = gson.getAdapter(String.class);
      this.provinceAdapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
    }

    /**
     * Returns this so setters can be chained; the new value affects only later reads, never write.
     */
    public GsonTypeAdapter setDefaultUid(long defaultUid) {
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

    public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
      this.defaultSignature = defaultSignature;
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

    public GsonTypeAdapter setDefaultGender(int defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    public GsonTypeAdapter setDefaultBirthday(ZonedDateTime defaultBirthday) {
      this.defaultBirthday = defaultBirthday;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PointRecord.PointRecordUser object) throws IOException {
      // A null user becomes a JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every field is written even when null; the string adapters pass nulls to the writer, whose
      // serializeNulls setting decides whether those keys appear.
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.name("signature");
      signatureAdapter.write(jsonWriter, object.signature());
      jsonWriter.name("country");
      countryAdapter.write(jsonWriter, object.country());
      jsonWriter.name("province");
      provinceAdapter.write(jsonWriter, object.province());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.name("birthday");
      birthdayAdapter.write(jsonWriter, object.birthday());
      jsonWriter.endObject();
    }

    @Override
    public PointRecord.PointRecordUser read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null user; nextNull consumes the token so the reader ends up just
      // after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the adapter's defaults, so a key missing from the object leaves that
      // default in the built value; for example {"uid":5} gives username null and gender 0 unless
      // defaults were set.
      long uid = defaultUid;
      String username = defaultUsername;
      String avatar_url = defaultAvatar_url;
      String signature = defaultSignature;
      String country = defaultCountry;
      String province = defaultProvince;
      String city = defaultCity;
      int gender = defaultGender;
      ZonedDateTime birthday = defaultBirthday;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          // continue restarts the while loop and skips the rest of the switch; the Long result is
          // unboxed into uid, so an explicit JSON null here throws NullPointerException.
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            continue;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            continue;
          }
          case "avatar_url": {
            avatar_url = avatar_urlAdapter.read(jsonReader);
            continue;
          }
          case "signature": {
            signature = signatureAdapter.read(jsonReader);
            continue;
          }
          case "country": {
            country = countryAdapter.read(jsonReader);
            continue;
          }
          case "province": {
            province = provinceAdapter.read(jsonReader);
            continue;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            continue;
          }
          case "gender": {
            // As with uid, the Integer result is unboxed, so a null gender value throws.
            gender = genderAdapter.read(jsonReader);
            continue;
          }
          case "birthday": {
            birthday = birthdayAdapter.read(jsonReader);
            continue;
          }
          // The whole value of an unknown key is skipped, nested objects included, so parsing
          // continues at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key appears more than once in the input, the last value read is the one kept.
      return new AutoValue_PointRecord_PointRecordUser(uid, username, avatar_url, signature, country, province, city, gender, birthday);
    }
  }
}
