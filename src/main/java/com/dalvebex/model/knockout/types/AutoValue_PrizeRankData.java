/*
 * Represents one prize ranking entry, combining ids, profile fields, VIP state and two prize
 * amounts, and converts it to and from JSON with Gson. The outer class only passes its fifteen
 * constructor arguments to its superclass. The nested GsonTypeAdapter gets one adapter per field
 * from the supplied Gson and keeps a mutable default per field for keys missing on read. It writes
 * every field under a key equal to its accessor name and reads keys in any order, skipping unknown
 * ones. Defaults must be set before a read starts, because read copies them into locals first.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Value type for a prize ranking entry with user profile fields; birthday is of type ZonedDateTime and read
 * through whatever adapter Gson has for ZonedDateTime.
 */
final class AutoValue_PrizeRankData extends $AutoValue_PrizeRankData {

    /**
     * Arguments are positional, and read passes them in exactly this order; gender and vip_level
     * are both int and the two prizes are both float, so swapping either pair would still compile.
     */
    AutoValue_PrizeRankData(
            final long id,
            final long uid,
            final String username,
            final String avatar_url,
            final int gender,
            final String signature,
            final ZonedDateTime birthday,
            final String country,
            final String province,
            final String city,
            final String voice_url,
            final boolean is_vip,
            final float total_prize,
            final float prize,
            final int vip_level) {
        super(id, uid, username, avatar_url, gender, signature, birthday, country, province, city, voice_url, is_vip, total_prize, prize, vip_level);
    }

    /**
     * Each instance is bound to the Gson it was built with and holds its own defaults, so two
     * adapters from the same Gson can use different fallbacks.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PrizeRankData> {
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
        private final TypeAdapter<Float> total_prizeAdapter;
        private final TypeAdapter<Float> prizeAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        /**
         * Fallbacks read uses when a key is absent: numbers start at zero, is_vip at false, and
         * every object field, birthday included, at null.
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
        private float defaultTotal_prize = 0.0f;
        private float defaultPrize = 0.0f;
        private int defaultVip_level = 0;
        /**
         * The birthday adapter comes from gson.getAdapter(ZonedDateTime.class), so its JSON shape depends on
         * what is registered on that Gson instance for ZonedDateTime.
         */
        public GsonTypeAdapter(Gson gson) {
            // id and uid both use the Long adapter, so values beyond the int range, such as
            // 5000000000, are kept.
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.signatureAdapter = gson.getAdapter(String.class);
            this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
            this.countryAdapter = gson.getAdapter(String.class);
            this.provinceAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.voice_urlAdapter = gson.getAdapter(String.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            // Both prize fields go through the Float adapter, so fractional numbers like 12.5 are
            // kept, while values that need double precision lose digits.
            this.total_prizeAdapter = gson.getAdapter(Float.class);
            this.prizeAdapter = gson.getAdapter(Float.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
        }
        /**
         * Each setter changes only the fallback for its own field and returns this, so several can
         * be chained after the constructor.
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
        /**
         * The default is stored by reference, so every entry read without a birthday key holds
         * this same ZonedDateTime object.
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
        public GsonTypeAdapter setDefaultTotal_prize(float defaultTotal_prize) {
            this.defaultTotal_prize = defaultTotal_prize;
            return this;
        }
        public GsonTypeAdapter setDefaultPrize(float defaultPrize) {
            this.defaultPrize = defaultPrize;
            return this;
        }
        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }
        @Override
        public void write(JsonWriter jsonWriter, PrizeRankData object) throws IOException {
            // A null entry is written as JSON null, mirroring the null check in read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All fifteen keys are emitted in declaration order on every write; primitives are
            // boxed for their adapters, and String and ZonedDateTime values are passed on even
            // when null.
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
            // A birthday written here reads back correctly only through a Gson that has the same
            // ZonedDateTime handling.
            birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.name("country");
            countryAdapter.write(jsonWriter, object.country());
            jsonWriter.name("province");
            provinceAdapter.write(jsonWriter, object.province());
            jsonWriter.name("city");
            cityAdapter.write(jsonWriter, object.city());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("is_vip");
            is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("total_prize");
            total_prizeAdapter.write(jsonWriter, object.total_prize());
            jsonWriter.name("prize");
            prizeAdapter.write(jsonWriter, object.prize());
            jsonWriter.name("vip_level");
            vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.endObject();
        }
        @SuppressWarnings({"unchecked", "deprecation"})
        @Override
        public PrizeRankData read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object yields a null PrizeRankData once the token
            // is consumed.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals begin at the defaults so absent keys keep them;
            // {"uid":42,"prize":3.5,"rank":1} gives uid 42 and prize 3.5, skips rank, and leaves
            // the other thirteen fields at their defaults.
            long id = defaultId;
            long uid = defaultUid;
            String username = defaultUsername;
            String avatar_url = defaultAvatar_url;
            int gender = defaultGender;
            String signature = defaultSignature;
            ZonedDateTime birthday = defaultBirthday;
            String country = defaultCountry;
            String province = defaultProvince;
            String city = defaultCity;
            String voice_url = defaultVoice_url;
            boolean is_vip = defaultIs_vip;
            float total_prize = defaultTotal_prize;
            float prize = defaultPrize;
            int vip_level = defaultVip_level;
            // Keys may come in any order and may repeat; a repeated key overwrites the value read
            // before it.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        // Here and in the other numeric and boolean cases the boxed result is
                        // unboxed into a primitive, so a null result, as Gson's built-in adapters
                        // give for a JSON null, throws NullPointerException.
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        // String fields take null directly, so a JSON null here leaves username
                        // null.
                        username = usernameAdapter.read(jsonReader);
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
                    case "signature": {
                        signature = signatureAdapter.read(jsonReader);
                        break;
                    }
                    case "birthday": {
                        // The ZonedDateTime adapter's result is stored unchecked, so whatever it
                        // returns, null included, ends up in the entry.
                        birthday = birthdayAdapter.read(jsonReader);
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
                    case "voice_url": {
                        voice_url = voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "is_vip": {
                        is_vip = is_vipAdapter.read(jsonReader);
                        break;
                    }
                    case "total_prize": {
                        total_prize = total_prizeAdapter.read(jsonReader);
                        break;
                    }
                    case "prize": {
                        prize = prizeAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_level": {
                        vip_level = vip_levelAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognised keys are skipped together with their whole value, nested
                        // structures included.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // endObject requires the closing brace next, and only then is the entry built, with
            // the locals passed in constructor order.
            jsonReader.endObject();
            return new AutoValue_PrizeRankData(id,uid,username,avatar_url,gender,signature,birthday,country,province,city,voice_url,is_vip,total_prize,prize,vip_level);
        }
    }
}
