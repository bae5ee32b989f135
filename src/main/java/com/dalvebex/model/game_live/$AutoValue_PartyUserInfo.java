/*
 * Reads and writes PartyUserInfo values as JSON objects through a Gson TypeAdapter, and passes the
 * eight field values from the abstract constructor up to its superclass. GsonTypeAdapter fetches
 * one field adapter per property from a Gson instance when it is built. write then emits the eight
 * keys in a fixed order, and read rebuilds an AutoValue_PartyUserInfo from whichever keys appear.
 * Fallback values for keys missing from the input live in mutable fields on the adapter. They are
 * set through chainable setters and apply to every later read call on that adapter instance.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PartyUserInfo extends $$AutoValue_PartyUserInfo {

    /**
     * Every parameter except gender is boxed and may be null; gender is a primitive, so it always
     * carries a value.
     */
    $AutoValue_PartyUserInfo(
            @Nullable Long uid,
            @Nullable String username,
            @Nullable String avatar_url,
            @Nullable Boolean is_vip,
            @Nullable String pendant_static_decoration_url,
            @Nullable String meet_avatar_url,
            @Nullable Long meet_rank_score,
            int gender) {
        super(uid, username, avatar_url, is_vip, pendant_static_decoration_url, meet_avatar_url, meet_rank_score, gender);
    }

    /**
     * One instance can serve any number of read and write calls; the only state it keeps between
     * calls is the defaults below.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PartyUserInfo> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<String> pendant_static_decoration_urlAdapter;
        private final TypeAdapter<String> meet_avatar_urlAdapter;
        private final TypeAdapter<Long> meet_rank_scoreAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        /**
         * read uses these values when a key is absent from the JSON object; all start null except
         * gender, which starts at 0.
         */
        private Long defaultUid = null;
        private String defaultUsername = null;
        private String defaultAvatar_url = null;
        private Boolean defaultIs_vip = null;
        private String defaultPendant_static_decoration_url = null;
        private String defaultMeet_avatar_url = null;
        private Long defaultMeet_rank_score = null;
        private int defaultGender = 0;

        /**
         * Each adapter is looked up once here rather than on every read or write; the four String
         * fields each hold the result of a separate getAdapter(String.class) call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            this.pendant_static_decoration_urlAdapter = gson.getAdapter(String.class);
            this.meet_avatar_urlAdapter = gson.getAdapter(String.class);
            this.meet_rank_scoreAdapter = gson.getAdapter(Long.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setter returns this so defaults can be chained, as in new
         * GsonTypeAdapter(gson).setDefaultUid(0L).setDefaultGender(1); read copies the defaults at
         * its start, so a change here affects only reads that begin afterwards.
         */
        public GsonTypeAdapter setDefaultUid(Long defaultUid) {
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

        public GsonTypeAdapter setDefaultIs_vip(Boolean defaultIs_vip) {
            this.defaultIs_vip = defaultIs_vip;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_static_decoration_url(String defaultPendant_static_decoration_url) {
            this.defaultPendant_static_decoration_url = defaultPendant_static_decoration_url;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_avatar_url(String defaultMeet_avatar_url) {
            this.defaultMeet_avatar_url = defaultMeet_avatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_rank_score(Long defaultMeet_rank_score) {
            this.defaultMeet_rank_score = defaultMeet_rank_score;
            return this;
        }

        public GsonTypeAdapter setDefaultGender(int defaultGender) {
            this.defaultGender = defaultGender;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, PartyUserInfo object) throws IOException {
            // A null object becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null; a null goes through the field
            // adapter's null handling, so whether the key appears in the output depends on the
            // writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("is_vip");
            is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("pendant_static_decoration_url");
            pendant_static_decoration_urlAdapter.write(jsonWriter, object.pendant_static_decoration_url());
            jsonWriter.name("meet_avatar_url");
            meet_avatar_urlAdapter.write(jsonWriter, object.meet_avatar_url());
            jsonWriter.name("meet_rank_score");
            meet_rank_scoreAdapter.write(jsonWriter, object.meet_rank_score());
            jsonWriter.name("gender");
            genderAdapter.write(jsonWriter, object.gender());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public PartyUserInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null token yields a null PartyUserInfo; nextNull consumes the token so the
            // reader is left past it for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the defaults, so a key missing from the input keeps its
            // default; e.g. with setDefaultGender(2), the input {"uid":7} yields uid 7, gender 2
            // and every other field null.
            Long uid = this.defaultUid;
            String username = this.defaultUsername;
            String avatar_url = this.defaultAvatar_url;
            Boolean is_vip = this.defaultIs_vip;
            String pendant_static_decoration_url = this.defaultPendant_static_decoration_url;
            String meet_avatar_url = this.defaultMeet_avatar_url;
            Long meet_rank_score = this.defaultMeet_rank_score;
            int gender = this.defaultGender;
            // Keys may arrive in any order, and if a key repeats, the later value overwrites the
            // earlier one.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "uid":
                        uid = uidAdapter.read(jsonReader);
                        break;
                    case "username":
                        username = usernameAdapter.read(jsonReader);
                        break;
                    case "avatar_url":
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    case "is_vip":
                        is_vip = is_vipAdapter.read(jsonReader);
                        break;
                    case "pendant_static_decoration_url":
                        pendant_static_decoration_url = pendant_static_decoration_urlAdapter.read(jsonReader);
                        break;
                    case "meet_avatar_url":
                        meet_avatar_url = meet_avatar_urlAdapter.read(jsonReader);
                        break;
                    case "meet_rank_score":
                        meet_rank_score = meet_rank_scoreAdapter.read(jsonReader);
                        break;
                    case "gender":
                        // Unboxing a null Integer into the primitive gender would throw
                        // NullPointerException, so a JSON null is consumed here and the current
                        // value is kept, which is the default unless an earlier gender key changed
                        // it. The other fields hand null tokens to their adapters instead, so
                        // whatever those adapters return for null replaces the default.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            break;
                        }
                        gender = genderAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped along with their whole value, including nested
                        // objects or arrays, so extra fields do not stop parsing.
                        jsonReader.skipValue();
                }
            }
            // endObject consumes the closing brace, which must happen before the value is built so
            // the reader is positioned after this object.
            jsonReader.endObject();
            return new AutoValue_PartyUserInfo(uid, username, avatar_url, is_vip, pendant_static_decoration_url, meet_avatar_url, meet_rank_score, gender);
        }

    }
}
