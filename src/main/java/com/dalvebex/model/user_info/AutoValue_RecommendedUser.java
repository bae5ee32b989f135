/*
 * Converts RecommendedUser values to and from JSON objects through Gson, and builds the concrete
 * value from its nine properties. GsonTypeAdapter asks Gson once, in its constructor, for one
 * delegate adapter per property. write then emits every property under its JSON name, and read
 * fills each property from the names it finds, falling back to per-adapter defaults. The defaults
 * are mutable state on the adapter instance and are changed through chained setters. Each read
 * copies them at its start, so a setter affects only reads that begin after it.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.ResultLocation;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * The constructor only forwards the nine properties, in declaration order, to
 * $AutoValue_RecommendedUser; read below creates instances through it.
 */
final class AutoValue_RecommendedUser extends $AutoValue_RecommendedUser {

    AutoValue_RecommendedUser(final long uid, final String username, final String avatar_url, final ResultLocation location, final boolean is_vip, final int gender, final String voice_url, final ZonedDateTime birthday, final long room_live_id) {
        super(uid, username, avatar_url, location, is_vip, gender, voice_url, birthday, room_live_id);
    }

    /**
     * Instances hold the defaults and the delegate adapters, so one configured adapter can be
     * reused for many reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RecommendedUser> {
        /**
         * Fallbacks that read uses for any property whose name is absent from the JSON object;
         * primitives start at 0 or false and references at null.
         */
        private long defaultUid = 0;
        private String defaultUsername = null;
        private String defaultAvatar_url = null;
        private ResultLocation defaultLocation = null;
        private boolean defaultIs_vip = false;
        private int defaultGender = 0;
        private String defaultVoice_url = null;
        private ZonedDateTime defaultBirthday = null;
        private long defaultRoom_live_id = 0;
        /**
         * One delegate per property, so each value uses whatever representation the supplied Gson
         * has for Long, String, ResultLocation, Boolean, Integer or ZonedDateTime.
         */
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<ResultLocation> locationAdapter;
        private final TypeAdapter<Boolean> is_vipAdapter;
        private final TypeAdapter<Integer> genderAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<ZonedDateTime> birthdayAdapter;
        private final TypeAdapter<Long> room_live_idAdapter;

        /**
         * Each adapter is looked up once here rather than on every read or write; the three String
         * properties each get their own field even though they request the same type.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.locationAdapter = gson.getAdapter(ResultLocation.class);
            this.is_vipAdapter = gson.getAdapter(Boolean.class);
            this.genderAdapter = gson.getAdapter(Integer.class);
            this.voice_urlAdapter = gson.getAdapter(String.class);
            this.birthdayAdapter = gson.getAdapter(ZonedDateTime.class);
            this.room_live_idAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Each setDefault method replaces one fallback and returns this so calls chain, e.g. new
         * GsonTypeAdapter(gson).setDefaultGender(2).setDefaultIs_vip(true) makes a missing gender
         * read as 2.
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

        public GsonTypeAdapter setDefaultLocation(ResultLocation defaultLocation) {
            this.defaultLocation = defaultLocation;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_vip(boolean defaultIs_vip) {
            this.defaultIs_vip = defaultIs_vip;
            return this;
        }

        public GsonTypeAdapter setDefaultGender(int defaultGender) {
            this.defaultGender = defaultGender;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultBirthday(ZonedDateTime defaultBirthday) {
            this.defaultBirthday = defaultBirthday;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_live_id(long defaultRoom_live_id) {
            this.defaultRoom_live_id = defaultRoom_live_id;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(final JsonWriter jsonWriter, final RecommendedUser object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("location");
            locationAdapter.write(jsonWriter, object.location());
            jsonWriter.name("is_vip");
            is_vipAdapter.write(jsonWriter, object.is_vip());
            jsonWriter.name("gender");
            genderAdapter.write(jsonWriter, object.gender());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("birthday");
            birthdayAdapter.write(jsonWriter, object.birthday());
            jsonWriter.name("room_live_id");
            room_live_idAdapter.write(jsonWriter, object.room_live_id());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RecommendedUser read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults so a missing name keeps its fallback, e.g.
            // {"uid":7,"username":"a"} yields uid 7, username "a", is_vip false, gender 0,
            // room_live_id 0 and null for the other references.
            long uid = defaultUid;
            String username = defaultUsername;
            String avatar_url = defaultAvatar_url;
            ResultLocation location = defaultLocation;
            boolean is_vip = defaultIs_vip;
            int gender = defaultGender;
            String voice_url = defaultVoice_url;
            ZonedDateTime birthday = defaultBirthday;
            long room_live_id = defaultRoom_live_id;
            // A name seen twice is assigned twice, so the last value in the object wins.
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "uid": {
                        // The delegate returns a boxed Long; if it yields null for a JSON null,
                        // unboxing into the primitive here throws NullPointerException, and the
                        // same holds for is_vip, gender and room_live_id.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "location": {
                        location = locationAdapter.read(jsonReader);
                        break;
                    }
                    case "is_vip": {
                        is_vip = is_vipAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        gender = genderAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_url": {
                        voice_url = voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "birthday": {
                        birthday = birthdayAdapter.read(jsonReader);
                        break;
                    }
                    case "room_live_id": {
                        room_live_id = room_live_idAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown name is skipped together with its whole value, nested objects
                        // included, so the next nextName call lands on the following property.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the caller's reader continues after this object.
            jsonReader.endObject();
            return new AutoValue_RecommendedUser(uid, username, avatar_url, location, is_vip, gender, voice_url, birthday, room_live_id);
        }
    }
}
