/*
 * Serializes BatchInfoResult values to and from a flat JSON object with ten keys, id through city,
 * using Gson. The outer class only passes the ten values to its parent's constructor, and the
 * nested adapter does the JSON work with one Gson adapter and one default value per field. write
 * emits every key in a fixed order. read starts from the defaults, overwrites each field whose key
 * appears, skips unknown keys and builds a new instance. Defaults must be set through the chained
 * setters before reading, because each read copies them when it starts.
 */
package com.dalvebex.model.challenge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BatchInfoResult extends $AutoValue_BatchInfoResult {

  /**
   * Parameters are positional and seven of them are Strings, so a reordered argument list still
   * compiles but puts values into the wrong fields; read passes them in declaration order.
   */
  AutoValue_BatchInfoResult(final long id, final long uid, final String username, final String avatar_url, final int gender, final String signature, final String birthday, final String country, final String province, final String city) {
    super(id, uid, username, avatar_url, gender, signature, birthday, country, province, city);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BatchInfoResult> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> signatureAdapter;
    private final TypeAdapter<String> birthdayAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> cityAdapter;
    /**
     * Fallback values that read uses for keys absent from the JSON: the primitives start at 0 and
     * the references at null, so a missing "id" yields 0 and a missing "city" yields null.
     */
    private long defaultId = 0L;
    private long defaultUid = 0L;
    private String defaultUsername = null;
    private String defaultAvatar_url = null;
    private int defaultGender = 0;
    private String defaultSignature = null;
    private String defaultBirthday = null;
    private String defaultCountry = null;
    private String defaultProvince = null;
    private String defaultCity = null;

    /**
     * Each field adapter is looked up once from the given Gson, so the Long, Integer and String
     * encodings follow that Gson's configuration.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.signatureAdapter = gson.getAdapter(String.class);
      this.birthdayAdapter = gson.getAdapter(String.class);
      this.countryAdapter = gson.getAdapter(String.class);
      this.provinceAdapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter changes the adapter instance itself and returns it for chaining, so the new
     * default applies to every later read on this adapter, including reads by other code that
     * shares it.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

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

    public GsonTypeAdapter setDefaultGender(int defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
      this.defaultSignature = defaultSignature;
      return this;
    }

    public GsonTypeAdapter setDefaultBirthday(String defaultBirthday) {
      this.defaultBirthday = defaultBirthday;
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

    @Override
    public void write(JsonWriter jsonWriter, BatchInfoResult object) throws IOException {
      // A null object becomes a JSON null rather than an empty object, which matches how read
      // handles a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written in a fixed order, and a null String is handed to the String adapter
      // unchanged; the key names are the ones read matches, so written output reads back into the
      // same field values.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.name("signature");
      signatureAdapter.write(jsonWriter, object.signature());
      jsonWriter.name("birthday");
      birthdayAdapter.write(jsonWriter, object.birthday());
      jsonWriter.name("country");
      countryAdapter.write(jsonWriter, object.country());
      jsonWriter.name("province");
      provinceAdapter.write(jsonWriter, object.province());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.endObject();
    }

    @Override
    public BatchInfoResult read(JsonReader jsonReader) throws IOException {
      // Peeking lets a JSON null be consumed and returned as null without calling beginObject,
      // which would fail on that token.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copying the defaults into locals keeps this read from altering adapter state and leaves
      // each absent key at its default. Example: {"id":7,"extra":true} gives id 7, uid 0, gender 0
      // and every String null.
      long defaultId = this.defaultId;
      long defaultUid = this.defaultUid;
      String defaultUsername = this.defaultUsername;
      String defaultAvatar_url = this.defaultAvatar_url;
      int defaultGender = this.defaultGender;
      String defaultSignature = this.defaultSignature;
      String defaultBirthday = this.defaultBirthday;
      String defaultCountry = this.defaultCountry;
      String defaultProvince = this.defaultProvince;
      String defaultCity = this.defaultCity;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // If a key appears twice in the object, it is read each time and the last value wins.
        switch (_name) {
          case "id": {
            // The Long adapter returns a boxed value, so a JSON null here is unboxed into the long
            // and throws NullPointerException; the same holds for uid and gender.
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            defaultUid = uidAdapter.read(jsonReader);
            break;
          }
          case "username": {
            defaultUsername = usernameAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            defaultAvatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            defaultGender = genderAdapter.read(jsonReader);
            break;
          }
          case "signature": {
            defaultSignature = signatureAdapter.read(jsonReader);
            break;
          }
          case "birthday": {
            defaultBirthday = birthdayAdapter.read(jsonReader);
            break;
          }
          case "country": {
            defaultCountry = countryAdapter.read(jsonReader);
            break;
          }
          case "province": {
            defaultProvince = provinceAdapter.read(jsonReader);
            break;
          }
          case "city": {
            defaultCity = cityAdapter.read(jsonReader);
            break;
          }
          default: {
            // The whole value of an unrecognized key is skipped, nested objects included, so extra
            // fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BatchInfoResult(defaultId, defaultUid, defaultUsername, defaultAvatar_url, defaultGender, defaultSignature, defaultBirthday, defaultCountry, defaultProvince, defaultCity);
    }
  }
}
