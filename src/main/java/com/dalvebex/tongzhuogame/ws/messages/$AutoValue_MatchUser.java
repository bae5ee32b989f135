/*
 * Holds the Gson adapter that converts between JSON objects and MatchUser values with six fields:
 * uid, username, avatar_url, gender, pendant_decoration_url and birthday. Each field has its own
 * adapter, fetched from the Gson instance at construction, plus a configurable default. read
 * starts every field at its default, replaces the ones whose keys appear in any order, skips
 * unknown keys and passes the results to the AutoValue_MatchUser constructor. write emits all six
 * keys in a fixed order. The class itself only forwards the constructor arguments to its
 * superclass.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_MatchUser extends $$AutoValue_MatchUser {
    $AutoValue_MatchUser(long uid, String username, String avatar_url, int gender, String pendant_decoration_url, ZonedDateTime birthday) {
        super(uid, username, avatar_url, gender, pendant_decoration_url, birthday);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MatchUser> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> pendant_decoration_urlAdapter;
        /**
         * How birthday looks in JSON depends on the ZonedDateTime adapter that the given Gson
         * instance supplies.
         */
        private final TypeAdapter<ZonedDateTime> birthdayAdapter;
        /**
         * Defaults for keys missing from the JSON: 0 for the primitives and null for the objects
         * until a setter changes them.
         */
        private long defaultUid = 0L;
        private String defaultUsername = null;
        private String defaultAvatar_url = null;
        private int defaultGender = 0;
        private String defaultPendant_decoration_url = null;
        private ZonedDateTime defaultBirthday = null;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.pendant_decoration_urlAdapter = gson.getAdapter(String.class);
            this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        /**
         * Each setter returns this for chaining and changes the value used by every later read on
         * this adapter.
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

        public GsonTypeAdapter setDefaultGender(int defaultGender) {
            this.defaultGender = defaultGender;
            return this;
        }

        public GsonTypeAdapter setDefaultPendant_decoration_url(String defaultPendant_decoration_url) {
            this.defaultPendant_decoration_url = defaultPendant_decoration_url;
            return this;
        }

        public GsonTypeAdapter setDefaultBirthday(ZonedDateTime defaultBirthday) {
            this.defaultBirthday = defaultBirthday;
            return this;
        }

        @Override
        public MatchUser read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the current defaults on each read; e.g. {"uid":7} yields uid
            // 7, gender 0, and null strings and birthday unless defaults were set.
            long defaultUid = this.defaultUid;
            String defaultUsername = this.defaultUsername;
            String defaultAvatar_url = this.defaultAvatar_url;
            int defaultGender = this.defaultGender;
            String defaultPendant_decoration_url = this.defaultPendant_decoration_url;
            ZonedDateTime defaultBirthday = this.defaultBirthday;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "uid": {
                        // The Long result is unboxed into the primitive local, so a null from the
                        // adapter throws NullPointerException here; the Integer result for gender
                        // behaves the same way.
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
                    case "pendant_decoration_url": {
                        defaultPendant_decoration_url = pendant_decoration_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "birthday": {
                        defaultBirthday = birthdayAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // skipValue consumes a whole value, nested objects and arrays included, so
                        // extra keys of any shape are ignored.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // A key repeated in the JSON keeps its last value, because each case simply overwrites
            // its local.
            return new AutoValue_MatchUser(defaultUid, defaultUsername, defaultAvatar_url, defaultGender, defaultPendant_decoration_url, defaultBirthday);
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchUser object) throws IOException {
            // A null MatchUser becomes JSON null, mirroring read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are always written in this order, while read accepts them in any order; uid and
            // gender are boxed to Long and Integer for their adapters.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("gender");
            genderAdapter.write(jsonWriter, object.gender());
            jsonWriter.name("pendant_decoration_url");
            pendant_decoration_urlAdapter.write(jsonWriter, object.pendant_decoration_url());
            jsonWriter.name("birthday");
            birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.endObject();
        }
    }

}
