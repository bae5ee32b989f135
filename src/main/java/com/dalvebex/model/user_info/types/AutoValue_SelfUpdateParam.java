/*
 * Converts a profile-update object to and from a JSON object with fifteen named keys, and holds
 * the concrete value type the reader builds. The nested Gson adapter fetches one delegate adapter
 * per field when it is built and keeps a default value per field. Writing emits every key in a
 * fixed order, each through its delegate. Reading starts each field from its default, overwrites
 * the fields whose keys appear in the input, skips unknown keys, and passes the fifteen values to
 * the constructor in declaration order.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete value type. The constructor hands all fifteen values to the superclass unchanged and in
 * the same order, so the argument order used in read must match this signature exactly.
 */
final class AutoValue_SelfUpdateParam extends $AutoValue_SelfUpdateParam {

    AutoValue_SelfUpdateParam(String username, String phone, String password, String code, Integer gender, String country, String province, String city, String avatar_url, String signature, String birthday, List<String> feature_images, List<String> tags, String voice_url, Integer marriage) {
        super(username, phone, password, code, gender, country, province, city, avatar_url, signature, birthday, feature_images, tags, voice_url, marriage);
    }

    /**
     * Gson adapter for the abstract type. It is stateful: the default fields are shared by every
     * read made through this instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SelfUpdateParam> {
        /**
         * Delegate adapters come from the Gson instance passed to the constructor, so any custom
         * String, Integer or List adapter registered there also governs these fields.
         */
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> phoneAdapter;
        private final TypeAdapter<String> passwordAdapter;
        private final TypeAdapter<String> codeAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<String> provinceAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> signatureAdapter;
        private final TypeAdapter<String> birthdayAdapter;
        private final TypeAdapter<List<String>> feature_imagesAdapter;
        private final TypeAdapter<List<String>> tagsAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<Integer> marriageAdapter;
        /**
         * All defaults start as null, so a key missing from the input yields a null field unless a
         * setter has changed that field's default.
         */
        private String defaultUsername = null;
        private String defaultPhone = null;
        private String defaultPassword = null;
        private String defaultCode = null;
        private Integer defaultGender = null;
        private String defaultCountry = null;
        private String defaultProvince = null;
        private String defaultCity = null;
        private String defaultAvatar_url = null;
        private String defaultSignature = null;
        private String defaultBirthday = null;
        private List<String> defaultFeature_images = null;
        private List<String> defaultTags = null;
        private String defaultVoice_url = null;
        private Integer defaultMarriage = null;

        public GsonTypeAdapter(Gson gson) {
            this.usernameAdapter = gson.getAdapter(String.class);
            this.phoneAdapter = gson.getAdapter(String.class);
            this.passwordAdapter = gson.getAdapter(String.class);
            this.codeAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.countryAdapter = gson.getAdapter(String.class);
            this.provinceAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.signatureAdapter = gson.getAdapter(String.class);
            this.birthdayAdapter = gson.getAdapter(String.class);
            // An anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // gets an adapter for a list of strings rather than a raw List. The tags field is
            // handled the same way.
            this.feature_imagesAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            this.tagsAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            this.voice_urlAdapter = gson.getAdapter(String.class);
            this.marriageAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setter mutates this adapter and returns it so calls can be chained. The new default
         * affects only reads made after the call, not objects already built.
         */
        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        public GsonTypeAdapter setDefaultPhone(String defaultPhone) {
            this.defaultPhone = defaultPhone;
            return this;
        }

        public GsonTypeAdapter setDefaultPassword(String defaultPassword) {
            this.defaultPassword = defaultPassword;
            return this;
        }

        public GsonTypeAdapter setDefaultCode(String defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }

        public GsonTypeAdapter setDefaultGender(Integer defaultGender) {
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

        public GsonTypeAdapter setDefaultBirthday(String defaultBirthday) {
            this.defaultBirthday = defaultBirthday;
            return this;
        }

        public GsonTypeAdapter setDefaultFeature_images(List<String> defaultFeature_images) {
            this.defaultFeature_images = defaultFeature_images;
            return this;
        }

        public GsonTypeAdapter setDefaultTags(List<String> defaultTags) {
            this.defaultTags = defaultTags;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultMarriage(Integer defaultMarriage) {
            this.defaultMarriage = defaultMarriage;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SelfUpdateParam object) throws IOException {
            // A null object becomes a JSON null literal instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null. Whether a null field stays in the
            // output depends on the JsonWriter's serialize-nulls setting, because each delegate
            // writes null through nullValue().
            jsonWriter.beginObject();
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("phone");
            phoneAdapter.write(jsonWriter, object.phone());
            jsonWriter.name("password");
            passwordAdapter.write(jsonWriter, object.password());
            jsonWriter.name("code");
            codeAdapter.write(jsonWriter, object.code());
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
            jsonWriter.name("feature_images");
            // The list delegates write the lists as JSON arrays of strings. A null list is written
            // as null, not as an empty array.
            feature_imagesAdapter.write(jsonWriter, object.feature_images());
            jsonWriter.name("tags");
            tagsAdapter.write(jsonWriter, object.tags());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("marriage");
            marriageAdapter.write(jsonWriter, object.marriage());
            jsonWriter.endObject();
        }

        @Override
        public SelfUpdateParam read(JsonReader jsonReader) throws IOException {
            // A JSON null input is consumed and yields a null result rather than an object, so the
            // reader is left positioned after the literal.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each read copies the current defaults into locals. For example, after
            // setDefaultGender(0), input {"phone":"1"} gives gender 0, phone "1" and every other
            // field null.
            String username = this.defaultUsername;
            String phone = this.defaultPhone;
            String password = this.defaultPassword;
            String code = this.defaultCode;
            Integer gender = this.defaultGender;
            String country = this.defaultCountry;
            String province = this.defaultProvince;
            String city = this.defaultCity;
            String avatar_url = this.defaultAvatar_url;
            String signature = this.defaultSignature;
            String birthday = this.defaultBirthday;
            List<String> feature_images = this.defaultFeature_images;
            List<String> tags = this.defaultTags;
            String voice_url = this.defaultVoice_url;
            Integer marriage = this.defaultMarriage;
            // Each member overwrites its local, so for a duplicated key the last occurrence wins.
            // An explicit JSON null replaces the default with null, because the delegates return
            // null for a null token.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "username": {
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "phone": {
                        phone = phoneAdapter.read(jsonReader);
                        break;
                    }
                    case "password": {
                        password = passwordAdapter.read(jsonReader);
                        break;
                    }
                    case "code": {
                        code = codeAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        gender = genderAdapter.read(jsonReader);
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
                        birthday = birthdayAdapter.read(jsonReader);
                        break;
                    }
                    case "feature_images": {
                        feature_images = feature_imagesAdapter.read(jsonReader);
                        break;
                    }
                    case "tags": {
                        tags = tagsAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_url": {
                        voice_url = voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "marriage": {
                        marriage = marriageAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, nested objects and arrays
                    // included, so extra fields sent by the other side do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Closing the object only after the loop has consumed every member keeps the reader in
            // step for any enclosing structure.
            jsonReader.endObject();
            return new AutoValue_SelfUpdateParam(username, phone, password, code, gender, country, province, city, avatar_url, signature, birthday, feature_images, tags, voice_url, marriage);
        }
    }

}
