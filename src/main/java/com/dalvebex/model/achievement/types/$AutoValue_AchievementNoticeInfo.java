/*
 * Wraps a single nested AchievementNotice under the JSON key "achievement" and converts it through
 * Gson. Writing hands the inner object to whatever adapter the Gson returns for AchievementNotice.
 * Reading uses the same adapter, skips any other key and falls back to a settable default when the
 * key is absent.
 */
package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AchievementNoticeInfo extends $$AutoValue_AchievementNoticeInfo {

    $AutoValue_AchievementNoticeInfo(final AchievementNotice achievement) {
        super(achievement);
    }


    public static final class GsonTypeAdapter extends TypeAdapter<AchievementNoticeInfo> {

        /**
         * Resolved once from the Gson given to the constructor, so the inner JSON shape follows
         * that Gson's registration for AchievementNotice.
         */
        private final TypeAdapter<AchievementNotice> achievementAdapter;
        private AchievementNotice defaultAchievement = null;

        public GsonTypeAdapter(Gson gson) {
            this.achievementAdapter = gson.getAdapter(AchievementNotice.class);
        }

        public GsonTypeAdapter setDefaultAchievement(AchievementNotice defaultAchievement) {
            this.defaultAchievement = defaultAchievement;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, AchievementNoticeInfo object) throws
                                                                                                        IOException {
            // A null wrapper becomes JSON null; a wrapper whose achievement is null still writes
            // the key, and the writer's serializeNulls setting decides whether it appears.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("achievement");
            this.achievementAdapter.write(jsonWriter, object.achievement());
            jsonWriter.endObject();
        }

        @Override
        public AchievementNoticeInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copied into a local so that reading never changes the configured default.
            AchievementNotice defaultAchievement = this.defaultAchievement;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "achievement": {
                        // Whatever the delegate returns replaces the default, so only an absent
                        // key keeps it; for example {} yields defaultAchievement.
                        defaultAchievement = this.achievementAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AchievementNoticeInfo(defaultAchievement);
        }

    }

}
