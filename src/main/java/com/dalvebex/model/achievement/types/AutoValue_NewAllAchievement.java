package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_NewAllAchievement extends $AutoValue_NewAllAchievement {

    AutoValue_NewAllAchievement(NewAchievementInfo social, NewAchievementInfo game, NewAchievementInfo gift, NewAchievementInfo rank, NewAchievementInfo coin) {
        super(social, game, gift, rank, coin);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NewAllAchievement> {
        private final TypeAdapter<NewAchievementInfo> socialAdapter;
        private final TypeAdapter<NewAchievementInfo> gameAdapter;
        private final TypeAdapter<NewAchievementInfo> giftAdapter;
        private final TypeAdapter<NewAchievementInfo> rankAdapter;
        private final TypeAdapter<NewAchievementInfo> coinAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.socialAdapter = gson.getAdapter(NewAchievementInfo.class);
            this.gameAdapter = gson.getAdapter(NewAchievementInfo.class);
            this.giftAdapter = gson.getAdapter(NewAchievementInfo.class);
            this.rankAdapter = gson.getAdapter(NewAchievementInfo.class);
            this.coinAdapter = gson.getAdapter(NewAchievementInfo.class);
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
            jsonWriter.name("coin");
            coinAdapter.write(jsonWriter, object.coin());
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
            NewAchievementInfo coin = null;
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
                    case "coin":
                        coin = coinAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_NewAllAchievement(social, game, gift, rank, coin);
        }
    }
}
