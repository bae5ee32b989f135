package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_NewAllAchievement extends $AutoValue_NewAllAchievement {

    AutoValue_NewAllAchievement(NewAchievementInfo social, NewAchievementInfo game, NewAchievementInfo gift, NewAchievementInfo rank) {
        super(social, game, gift, rank);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NewAllAchievement> {
        private final TypeAdapter<NewAchievementInfo> socialAdapter;
        private final TypeAdapter<NewAchievementInfo> gameAdapter;
        private final TypeAdapter<NewAchievementInfo> giftAdapter;
        private final TypeAdapter<NewAchievementInfo> rankAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.socialAdapter = gson.getAdapter(NewAchievementInfo.class);
            this.gameAdapter = gson.getAdapter(NewAchievementInfo.class);
            this.giftAdapter = gson.getAdapter(NewAchievementInfo.class);
            this.rankAdapter = gson.getAdapter(NewAchievementInfo.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, NewAllAchievement object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("social");
            socialAdapter.write(jsonWriter, object.social());
            jsonWriter.name("game");
            gameAdapter.write(jsonWriter, object.game());
            jsonWriter.name("gift");
            giftAdapter.write(jsonWriter, object.gift());
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.endObject();
        }

        @Override
        public NewAllAchievement read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            NewAchievementInfo social = null;
            NewAchievementInfo game = null;
            NewAchievementInfo gift = null;
            NewAchievementInfo rank = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "social":
                        social = socialAdapter.read(jsonReader);
                        break;
                    case "game":
                        game = gameAdapter.read(jsonReader);
                        break;
                    case "gift":
                        gift = giftAdapter.read(jsonReader);
                        break;
                    case "rank":
                        rank = rankAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_NewAllAchievement(social, game, gift, rank);
        }
    }
}
