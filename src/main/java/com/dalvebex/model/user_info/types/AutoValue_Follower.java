/*
 * Converts Follower values to and from JSON objects through Gson, and builds the concrete Follower
 * that the read path returns. The adapter's constructor fetches one per-field delegate from the
 * supplied Gson. write then emits each field under its key in a fixed order, while read accepts
 * keys in any order. Read starts every field from a configurable default and overwrites it when
 * the key carries a non-null value. The setDefault methods change those starting values for later
 * reads, so they belong before the adapter is used to parse.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Concrete Follower whose constructor hands every value to the superclass in the same order that
 * read collects them; within this file, read is the only place that creates one.
 */
final class AutoValue_Follower extends $AutoValue_Follower {

    AutoValue_Follower(long id, long uid, String username, String avatar_url, int gender, String signature, ZonedDateTime birthday, String country, String province, String city, String voice_url, boolean is_vip, String vip_icon_url, int vip_level, String channel, String pendant_decoration_url, float vip_icon_scale) {
        super(id, uid, username, avatar_url, gender, signature, birthday, country, province, city, voice_url, is_vip, vip_icon_url, vip_level, channel, pendant_decoration_url, vip_icon_scale);
    }

    /**
     * Holds one delegate adapter per field plus a mutable default per field. The delegates do the
     * actual value conversion, so how birthday and the numeric fields look in JSON depends on what
     * the Gson instance passed in has registered.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Follower> {
        /**
         * Fields with primitive types still use boxed delegates (Long, Integer, Boolean, Float),
         * so their values are boxed on write and unboxed on read.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> signatureAdapter;
        private final TypeAdapter<ZonedDateTime> birthdayAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<String> provinceAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<String> vip_icon_urlAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        private final TypeAdapter<String> channelAdapter;
        private final TypeAdapter<String> pendant_decoration_urlAdapter;
        private final TypeAdapter<Float> vip_icon_scaleAdapter;
        /**
         * Starting values for read when a key is missing or holds null. Primitives start at zero
         * or false and references at null until a setter replaces them.
         */
        private long defaultId = 0L;
        private long defaultUid = 0L;
        private String defaultUsername = null;
        private String defaultAvatar_url = null;
        private int defaultGender = 0;
        private String defaultSignature = null;
        private ZonedDateTime defaultBirthday = null;
        private String defaultCountry = null;
        private String defaultProvince = null;
        private String defaultCity = null;
        private String defaultVoice_url = null;
        private boolean defaultIs_vip = false;
        private String defaultVip_icon_url = null;
        private int defaultVip_level = 0;
        private String defaultChannel = null;
        private String defaultPendant_decoration_url = null;
        private float defaultVip_icon_scale = 0.0f;

        /**
         * Looks up every delegate once, here, so each later read or write reuses them instead of
         * asking Gson per field.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.signatureAdapter = gson.getAdapter(String.class);
            // Whatever adapter this Gson resolves for ZonedDateTime decides the JSON form of
            // birthday, both when writing and when reading.
            this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
            this.countryAdapter = gson.getAdapter(String.class);
            this.provinceAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.voice_urlAdapter = gson.getAdapter(String.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            this.vip_icon_urlAdapter = gson.getAdapter(String.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
            this.channelAdapter = gson.getAdapter(String.class);
            this.pendant_decoration_urlAdapter = gson.getAdapter(String.class);
            this.vip_icon_scaleAdapter = gson.getAdapter(Float.class);
        }

        /**
         * Each setter returns this so defaults can be chained when the adapter is built; a default
         * applies only to keys absent from the incoming JSON or null there.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            // Stored on the adapter instance, so it affects every later read through this adapter
            // but not reads already finished.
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

        /**
         * The same ZonedDateTime instance is handed to every Follower built from a payload that
         * lacks birthday; it is immutable, so sharing it is harmless.
         */
        public GsonTypeAdapter setDefaultBirthday(ZonedDateTime defaultBirthday) {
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

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_vip(boolean defaultIs_vip) {
            this.defaultIs_vip = defaultIs_vip;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_icon_url(String defaultVip_icon_url) {
            this.defaultVip_icon_url = defaultVip_icon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        public GsonTypeAdapter setDefaultChannel(String defaultChannel) {
            this.defaultChannel = defaultChannel;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_decoration_url(String defaultPendant_decoration_url) {
            this.defaultPendant_decoration_url = defaultPendant_decoration_url;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_icon_scale(float defaultVip_icon_scale) {
            this.defaultVip_icon_scale = defaultVip_icon_scale;
            return this;
        }

        /**
         * Writes a JSON null for a null Follower; otherwise it writes an object with every key in
         * the fixed order below. Reference fields that are null are still passed to their
         * delegate, which writes a null value. Whether the key then appears in the output follows
         * the writer's serializeNulls setting.
         */
        @Override
        public void write(JsonWriter jsonWriter, Follower object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // id() yields a long that is boxed to Long for the delegate, so primitive fields are
            // never written as JSON null.
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("uid");
            this.uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("username");
            this.usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("avatar_url");
            this.avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("gender");
            this.genderAdapter.write(jsonWriter, object.gender());
            jsonWriter.name("signature");
            this.signatureAdapter.write(jsonWriter, object.signature());
            jsonWriter.name("birthday");
            this.birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.name("country");
            this.countryAdapter.write(jsonWriter, object.country());
            jsonWriter.name("province");
            this.provinceAdapter.write(jsonWriter, object.province());
            jsonWriter.name("city");
            this.cityAdapter.write(jsonWriter, object.city());
            jsonWriter.name("voice_url");
            this.voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("is_vip");
            this.is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("vip_icon_url");
            this.vip_icon_urlAdapter.write(jsonWriter, object.vip_icon_url());
            jsonWriter.name("vip_level");
            this.vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.name("channel");
            this.channelAdapter.write(jsonWriter, object.channel());
            jsonWriter.name("pendant_decoration_url");
            this.pendant_decoration_urlAdapter.write(jsonWriter, object.pendant_decoration_url());
            jsonWriter.name("vip_icon_scale");
            this.vip_icon_scaleAdapter.write(jsonWriter, object.vip_icon_scale());
            jsonWriter.endObject();
        }

        /**
         * Accepts a JSON null, which returns null, or an object; any other token makes beginObject
         * throw. Example: {"uid": 7, "username": null, "extra": [1]} yields uid 7, username at its
         * default, every other field at its default, and the unknown extra array skipped.
         */
        @Override
        public Follower read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copies every default into a local so the loop can overwrite values for this one
            // object without touching the stored defaults; the next read starts fresh from them.
            long defaultId = this.defaultId;
            long defaultUid = this.defaultUid;
            String defaultUsername = this.defaultUsername;
            String defaultAvatar_url = this.defaultAvatar_url;
            int defaultGender = this.defaultGender;
            String defaultSignature = this.defaultSignature;
            ZonedDateTime defaultBirthday = this.defaultBirthday;
            String defaultCountry = this.defaultCountry;
            String defaultProvince = this.defaultProvince;
            String defaultCity = this.defaultCity;
            String defaultVoice_url = this.defaultVoice_url;
            boolean defaultIs_vip = this.defaultIs_vip;
            String defaultVip_icon_url = this.defaultVip_icon_url;
            int defaultVip_level = this.defaultVip_level;
            String defaultChannel = this.defaultChannel;
            String defaultPendant_decoration_url = this.defaultPendant_decoration_url;
            float defaultVip_icon_scale = this.defaultVip_icon_scale;
            // Keys may come in any order. If a key repeats, the later value replaces the earlier
            // one, because each case simply reassigns.
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null keeps the field's default, as for a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        // If the delegate cannot convert the value it throws, and the exception
                        // ends the whole read with no Follower returned.
                        defaultId = this.idAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        defaultUid = this.uidAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        defaultUsername = this.usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        defaultAvatar_url = this.avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        // Integer is unboxed into int here, so an explicit JSON null for gender
                        // is skipped above and falls back to the default.
                        // The same applies to id, uid, is_vip, vip_level and vip_icon_scale.
                        defaultGender = this.genderAdapter.read(jsonReader);
                        break;
                    }
                    case "signature": {
                        defaultSignature = this.signatureAdapter.read(jsonReader);
                        break;
                    }
                    case "birthday": {
                        defaultBirthday = this.birthdayAdapter.read(jsonReader);
                        break;
                    }
                    case "country": {
                        defaultCountry = this.countryAdapter.read(jsonReader);
                        break;
                    }
                    case "province": {
                        defaultProvince = this.provinceAdapter.read(jsonReader);
                        break;
                    }
                    case "city": {
                        defaultCity = this.cityAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_url": {
                        defaultVoice_url = this.voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "is_vip": {
                        defaultIs_vip = this.is_vipAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_icon_url": {
                        defaultVip_icon_url = this.vip_icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_level": {
                        defaultVip_level = this.vip_levelAdapter.read(jsonReader);
                        break;
                    }
                    case "channel": {
                        defaultChannel = this.channelAdapter.read(jsonReader);
                        break;
                    }
                    case "pendant_decoration_url": {
                        defaultPendant_decoration_url = this.pendant_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_icon_scale": {
                        defaultVip_icon_scale = this.vip_icon_scaleAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are consumed whole, including nested objects or arrays, so the
                    // reader stays positioned at the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, leaving the caller's reader just after this object.
            jsonReader.endObject();
            // Arguments follow the constructor's order; any key that was missing or null leaves
            // its field at the default copied before the loop.
            return new AutoValue_Follower(defaultId, defaultUid, defaultUsername, defaultAvatar_url, defaultGender, defaultSignature, defaultBirthday, defaultCountry, defaultProvince, defaultCity, defaultVoice_url, defaultIs_vip, defaultVip_icon_url, defaultVip_level, defaultChannel, defaultPendant_decoration_url, defaultVip_icon_scale);
        }
    }
}
