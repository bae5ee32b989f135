package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_AchievementRecord extends $AutoValue_AchievementRecord {

    AutoValue_AchievementRecord(AchievementInfo achievement, int count) {
        super(achievement, count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AchievementRecord> {
        private final TypeAdapter<AchievementInfo> achievementAdapter;
        private final TypeAdapter<Integer> countAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.achievementAdapter = gson.getAdapter(AchievementInfo.class);
            this.countAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, AchievementRecord object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("achievement");
            achievementAdapter.write(jsonWriter, object.achievement());
            jsonWriter.name("count");
            countAdapter.write(jsonWriter, object.count());
            jsonWriter.endObject();
        }

        @Override
        public AchievementRecord read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            AchievementInfo achievement = null;
            int count = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "achievement":
                        achievement = achievementAdapter.read(jsonReader);
                        break;
                    case "count":
                        count = countAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_AchievementRecord(achievement, count);
        }
    }
}
