/*
 * Represents a user info card as an immutable value with ten fields and converts it to and from a
 * JSON object through the nested Gson adapter. The adapter looks up one delegate adapter per field
 * from the supplied Gson when it is built. Write then emits the fields under fixed keys in a fixed
 * order, and read rebuilds an instance from whatever keys are present. Per-field defaults held on
 * the adapter fill in any key missing from the input, so the default setters must be called before
 * read for them to take effect.
 */
package game.dalvebex.im.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class whose constructor only hands all ten values to the superclass in
 * declaration order, so ShowSelfInfoCardBody.create and read must pass their arguments in that
 * same order.
 */
final class AutoValue_ShowSelfInfoCardBody extends $AutoValue_ShowSelfInfoCardBody {

    AutoValue_ShowSelfInfoCardBody(
            long uid,
            int feature_images_count,
            @NonNull String username,
            int age,
            @Nullable String country,
            @Nullable String province,
            @Nullable String city,
            @Nullable String signature,
            @Nullable String avatar_url,
            int gender) {
        super(uid, feature_images_count, username, age, country, province, city, signature, avatar_url, gender);
    }

    /**
     * Converts ShowSelfInfoCardBody to and from JSON; one instance keeps its delegate adapters and
     * its default values across every read and write it performs.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ShowSelfInfoCardBody> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Integer> feature_images_countAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<Integer> ageAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<String> provinceAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> signatureAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        /**
         * Fallbacks that read uses for any key absent from the JSON object; numbers start at zero
         * and strings at null, and each setter below replaces one of them for later reads on this
         * instance.
         */
        private long defaultUid = 0L;
        private int defaultFeature_images_count = 0;
        private String defaultUsername = null;
        private int defaultAge = 0;
        private String defaultCountry = null;
        private String defaultProvince = null;
        private String defaultCity = null;
        private String defaultSignature = null;
        private String defaultAvatar_url = null;
        private int defaultGender = 0;

        /**
         * Each delegate is resolved once here rather than on every call; the numeric fields use
         * the boxed Long or Integer adapter because Gson type adapters work on objects.
         */
        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.feature_images_countAdapter = gson.getAdapter(Integer.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.ageAdapter = gson.getAdapter(Integer.class);
            this.countryAdapter = gson.getAdapter(String.class);
            this.provinceAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.signatureAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters return this so several defaults can be chained after construction, e.g. new
         * GsonTypeAdapter(gson).setDefaultAge(18).setDefaultGender(1); changing a default does not
         * alter instances already read.
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultFeature_images_count(int defaultFeature_images_count) {
            this.defaultFeature_images_count = defaultFeature_images_count;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        public GsonTypeAdapter setDefaultAge(int defaultAge) {
            this.defaultAge = defaultAge;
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

        public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
            this.defaultSignature = defaultSignature;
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

        /**
         * A null object becomes a JSON null; otherwise all ten keys are written into one object in
         * declaration order, with primitive values boxed for the delegate adapters and nullable
         * strings passed through as they are.
         */
        @Override
        public void write(JsonWriter jsonWriter, ShowSelfInfoCardBody object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("feature_images_count");
            feature_images_countAdapter.write(jsonWriter, object.feature_images_count());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("age");
            ageAdapter.write(jsonWriter, object.age());
            jsonWriter.name("country");
            countryAdapter.write(jsonWriter, object.country());
            jsonWriter.name("province");
            provinceAdapter.write(jsonWriter, object.province());
            jsonWriter.name("city");
            cityAdapter.write(jsonWriter, object.city());
            jsonWriter.name("signature");
            signatureAdapter.write(jsonWriter, object.signature());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("gender");
            genderAdapter.write(jsonWriter, object.gender());
            jsonWriter.endObject();
        }

        /**
         * A JSON null yields a null result; otherwise the order of keys in the input does not
         * matter, each recognised key overwrites its local variable, and unrecognised keys are
         * skipped.
         */
        @Override
        @SuppressWarnings("unchecked")
        public ShowSelfInfoCardBody read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the adapter's defaults, so {"uid":5,"username":"a"} gives uid 5,
            // username "a", age 0, gender 0 and null for every other string, unless the defaults
            // were changed.
            long uid = defaultUid;
            int feature_images_count = defaultFeature_images_count;
            String username = defaultUsername;
            int age = defaultAge;
            String country = defaultCountry;
            String province = defaultProvince;
            String city = defaultCity;
            String signature = defaultSignature;
            String avatar_url = defaultAvatar_url;
            int gender = defaultGender;
            // If a key appears twice, the later value wins because each case simply reassigns its
            // local.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "uid": {
                        // The delegate returns a boxed value that is unboxed on assignment, so a
                        // JSON null under uid, feature_images_count, age or gender throws
                        // NullPointerException rather than producing zero.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "feature_images_count": {
                        feature_images_count = feature_images_countAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "age": {
                        age = ageAdapter.read(jsonReader);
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
                    case "signature": {
                        signature = signatureAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        gender = genderAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // extra keys in the input do not break parsing; this last case needs no break.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, leaving the reader positioned at the next token of
            // whatever encloses this object.
            jsonReader.endObject();
            // Arguments go in the constructor's declared order; swapping two values of the same
            // type, such as age and gender, would still compile but would mix up the fields.
            return new AutoValue_ShowSelfInfoCardBody(
                    uid,
                    feature_images_count,
                    username,
                    age,
                    country,
                    province,
                    city,
                    signature,
                    avatar_url,
                    gender);
        }
    }

}
