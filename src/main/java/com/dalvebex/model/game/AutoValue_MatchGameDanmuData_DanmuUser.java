/*
 * Converts a danmu user value to and from a JSON object with the keys uid, username, avatar_url
 * and achievements, using Gson's streaming reader and writer. The nested adapter gets one delegate
 * adapter per field from the Gson instance it is built with. Nested achievement data is therefore
 * read and written by whatever adapter that Gson holds for AchievementInfo. Reading starts each
 * field from a per-adapter default, overwrites it with any matching key, skips unknown keys and
 * builds the value through the package-private constructor.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.achievement.types.AchievementInfo;

import java.io.IOException;

final class AutoValue_MatchGameDanmuData_DanmuUser extends $AutoValue_MatchGameDanmuData_DanmuUser {

    AutoValue_MatchGameDanmuData_DanmuUser(
            final long uid,
            final String username,
            final String avatar_url,
            final AchievementInfo achievements) {
        super(uid, username, avatar_url, achievements);
    }

    /**
     * Each instance holds its own mutable defaults, so a setDefault call changes the result of
     * every later read through that instance. The defaults play no part in writing.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<MatchGameDanmuData.DanmuUser> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<AchievementInfo> achievementsAdapter;
        private long defaultUid = 0L;
        private String defaultUsername = null;
        private String defaultAvatar_url = null;
        private AchievementInfo defaultAchievements = null;

        public GsonTypeAdapter(Gson gson) {
            // The Long result is unboxed into the primitive uid in read, so a JSON null under
            // "uid" cannot be stored there and fails on unboxing instead of keeping the default.
            uidAdapter = gson.getAdapter(Long.class);
            usernameAdapter = gson.getAdapter(String.class);
            avatar_urlAdapter = gson.getAdapter(String.class);
            achievementsAdapter = gson.getAdapter(AchievementInfo.class);
        }

        /**
         * Returns this so the four setters can be chained right after the constructor.
         */
        public GsonTypeAdapter setDefaultAchievements(AchievementInfo defaultAchievements) {
            this.defaultAchievements = defaultAchievements;
            return this;
        }

        public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
            this.defaultAvatar_url = defaultAvatar_url;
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

        @Override
        public void write(JsonWriter jsonWriter, MatchGameDanmuData.DanmuUser object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written in a fixed order, even when its value is null. Whether null
            // entries appear in the output depends on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("achievements");
            achievementsAdapter.write(jsonWriter, object.achievements());
            jsonWriter.endObject();
        }

        @Override
        public MatchGameDanmuData.DanmuUser read(JsonReader jsonReader) throws IOException {
            // A JSON null stands for a null user. It is consumed so the reader moves past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Keys absent from the input keep these defaults. For example, {"uid":7} yields uid 7,
            // with username, avatar_url and achievements taken from the defaults, which are null
            // unless a setter changed them.
            long uid = defaultUid;
            String username = defaultUsername;
            String avatar_url = defaultAvatar_url;
            AchievementInfo achievements = defaultAchievements;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Each key overwrites its local, so if a key repeats, the last value wins.
                switch (_name) {
                    case "uid": {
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
                    case "achievements": {
                        achievements = achievementsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader is positioned at the caller's next token.
            jsonReader.endObject();
            return new AutoValue_MatchGameDanmuData_DanmuUser(uid, username, avatar_url, achievements);
        }
    }
}
