/*
 * Holds the concrete value class for VisitorsDescription and a Gson TypeAdapter that converts it
 * to and from a flat JSON object with thirteen keys. The constructor hands every value to the
 * superclass, and read calls it once it has gathered all fields. GsonTypeAdapter fetches one
 * delegate adapter per field from a Gson instance when it is built. It keeps a fallback value per
 * field, which the chainable setters replace, and uses those fallbacks for any key absent from the
 * input. write emits the keys in declaration order, while read accepts them in any order.
 */
package game.dalvebex.im.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_VisitorsDescription extends $AutoValue_VisitorsDescription {

  /**
   * Package-private, so outside this package instances come from VisitorsDescription.create or
   * from the adapter's read. The argument order must match the order used at both of those call
   * sites.
   */
  AutoValue_VisitorsDescription(
      final long uid,
      final String id,
      final int gender,
      final String country,
      final String province,
      final String city,
      final String avatar_url,
      final String signature,
      final ZonedDateTime birthday,
      final String tz_version,
      final int os_version,
      final String os_model,
      final String device_brand) {
    super(uid, id, gender, country, province, city, avatar_url, signature, birthday, tz_version, os_version, os_model, device_brand);
  }

  /**
   * Serializes through per-field delegate adapters rather than reflection, so each JSON key name
   * is the literal string written here and does not depend on Gson's field naming policy.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<VisitorsDescription> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> signatureAdapter;
    private final TypeAdapter<ZonedDateTime> birthdayAdapter;
    private final TypeAdapter<String> tz_versionAdapter;
    private final TypeAdapter<Integer> os_versionAdapter;
    private final TypeAdapter<String> os_modelAdapter;
    private final TypeAdapter<String> device_brandAdapter;
    /**
     * Fallbacks that read uses when a key is missing; they start at zero or null and change only
     * through the setters below, affecting every later read on this adapter instance.
     */
    private long defaultUid = 0L;
    private String defaultId = null;
    private int defaultGender = 0;
    private String defaultCountry = null;
    private String defaultProvince = null;
    private String defaultCity = null;
    private String defaultAvatar_url = null;
    private String defaultSignature = null;
    private ZonedDateTime defaultBirthday = null;
    private String defaultTz_version = null;
    private int defaultOs_version = 0;
    private String defaultOs_model = null;
    private String defaultDevice_brand = null;

    /**
     * Each field's delegate adapter is looked up once here, so a custom adapter for ZonedDateTime or the boxed
     * types must already be registered on this Gson.
     */
    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.countryAdapter = gson.getAdapter(String.class);
      this.provinceAdapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.signatureAdapter = gson.getAdapter(String.class);
      this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
      this.tz_versionAdapter = gson.getAdapter(String.class);
      this.os_versionAdapter = gson.getAdapter(Integer.class);
      this.os_modelAdapter = gson.getAdapter(String.class);
      this.device_brandAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so defaults can be chained, as in new
     * GsonTypeAdapter(gson).setDefaultGender(1).setDefaultCity("x"); only read uses these values,
     * write ignores them.
     */
    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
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

    public GsonTypeAdapter setDefaultBirthday(ZonedDateTime defaultBirthday) {
      this.defaultBirthday = defaultBirthday;
      return this;
    }

    public GsonTypeAdapter setDefaultTz_version(String defaultTz_version) {
      this.defaultTz_version = defaultTz_version;
      return this;
    }

    public GsonTypeAdapter setDefaultOs_version(int defaultOs_version) {
      this.defaultOs_version = defaultOs_version;
      return this;
    }

    public GsonTypeAdapter setDefaultOs_model(String defaultOs_model) {
      this.defaultOs_model = defaultOs_model;
      return this;
    }

    public GsonTypeAdapter setDefaultDevice_brand(String defaultDevice_brand) {
      this.defaultDevice_brand = defaultDevice_brand;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, VisitorsDescription object) throws IOException {
      // A null object becomes a JSON null token instead of an empty object, and read turns that
      // token back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // uid, gender and os_version are autoboxed here so the boxed Long and Integer delegates can
      // write them.
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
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
      jsonWriter.name("tz_version");
      tz_versionAdapter.write(jsonWriter, object.tz_version());
      jsonWriter.name("os_version");
      os_versionAdapter.write(jsonWriter, object.os_version());
      jsonWriter.name("os_model");
      os_modelAdapter.write(jsonWriter, object.os_model());
      jsonWriter.name("device_brand");
      device_brandAdapter.write(jsonWriter, object.device_brand());
      jsonWriter.endObject();
    }

    @Override
    public VisitorsDescription read(JsonReader jsonReader) throws IOException {
      // Mirrors write: a JSON null token is consumed and yields a null result rather than an
      // object filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Seeding the locals from the defaults lets a missing key keep its fallback; for example,
      // reading {"uid":7} gives uid 7, gender 0 and null for each String field unless a setter
      // changed its default.
      long uid= defaultUid;
      String id= defaultId;
      int gender= defaultGender;
      String country= defaultCountry;
      String province= defaultProvince;
      String city= defaultCity;
      String avatar_url= defaultAvatar_url;
      String signature= defaultSignature;
      ZonedDateTime birthday= defaultBirthday;
      String tz_version= defaultTz_version;
      int os_version= defaultOs_version;
      String os_model= defaultOs_model;
      String device_brand= defaultDevice_brand;
      // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
      // one.
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "uid":
            // The delegate returns a boxed value that is unboxed into the primitive local, so a
            // JSON null under uid, gender or os_version throws NullPointerException instead of
            // keeping the default.
            uid = uidAdapter.read(jsonReader);
            // continue restarts the while loop, so a matched key never reaches the skip in
            // default.
            continue;
          case "id":
            id = idAdapter.read(jsonReader);
            continue;
          case "gender":
            gender = genderAdapter.read(jsonReader);
            continue;
          case "country":
            country = countryAdapter.read(jsonReader);
            continue;
          case "province":
            province = provinceAdapter.read(jsonReader);
            continue;
          case "city":
            city = cityAdapter.read(jsonReader);
            continue;
          case "avatar_url":
            avatar_url = avatar_urlAdapter.read(jsonReader);
            continue;
          case "signature":
            signature = signatureAdapter.read(jsonReader);
            continue;
          case "birthday":
            // How the birthday text is parsed depends entirely on the ZonedDateTime adapter the
            // Gson instance supplied at construction.
            birthday = birthdayAdapter.read(jsonReader);
            continue;
          case "tz_version":
            tz_version = tz_versionAdapter.read(jsonReader);
            continue;
          case "os_version":
            os_version = os_versionAdapter.read(jsonReader);
            continue;
          case "os_model":
            os_model = os_modelAdapter.read(jsonReader);
            continue;
          case "device_brand":
            device_brand = device_brandAdapter.read(jsonReader);
            continue;
          default:
            // An unknown key has its whole value skipped, including any nested object or array, so
            // extra fields in the input do not stop parsing.
            jsonReader.skipValue();
        }
      }
      // Consumes the closing brace so the reader is left just past this object, ready for any
      // enclosing array or object.
      jsonReader.endObject();
      // Arguments follow the constructor's order, which matches the key order used in write.
      return new AutoValue_VisitorsDescription(uid, id, gender, country, province, city, avatar_url, signature, birthday, tz_version, os_version, os_model, device_brand);
    }
  }
}
