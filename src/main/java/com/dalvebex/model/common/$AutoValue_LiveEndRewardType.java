/*
 * Converts LiveEndRewardType values to and from JSON objects. Each value pairs a LiveRewardInfo
 * under the key game with a LiveEndRewardResult under the key voice_party. The constructor passes
 * both parts to its superclass. The nested GsonTypeAdapter hands each part to the adapter Gson
 * supplies for that class, so those adapters encode the inner objects.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LiveEndRewardType extends $$AutoValue_LiveEndRewardType {

  $AutoValue_LiveEndRewardType(
      final LiveRewardInfo game,
      final LiveEndRewardResult voice_party) {
    super(game, voice_party);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LiveEndRewardType> {
    private final TypeAdapter<LiveRewardInfo> gameAdapter;
    private final TypeAdapter<LiveEndRewardResult> voice_partyAdapter;
    /**
     * Both defaults start as null, so reading {} gives a value whose game and voice_party are null
     * unless the setters were called first.
     */
    private LiveRewardInfo defaultGame = null;
    private LiveEndRewardResult defaultVoice_party = null;

    public GsonTypeAdapter(Gson gson) {
      this.gameAdapter = gson.getAdapter(LiveRewardInfo.class);
      this.voice_partyAdapter = gson.getAdapter(LiveEndRewardResult.class);
    }

    public GsonTypeAdapter setDefaultGame(LiveRewardInfo defaultGame) {
      this.defaultGame = defaultGame;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_party(LiveEndRewardResult defaultVoice_party) {
      this.defaultVoice_party = defaultVoice_party;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LiveEndRewardType object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game");
      // Each part is written as a nested value by its delegate adapter, game first and then
      // voice_party.
      gameAdapter.write(jsonWriter, object.game());
      jsonWriter.name("voice_party");
      voice_partyAdapter.write(jsonWriter, object.voice_party());
      jsonWriter.endObject();
    }

    @Override
    public LiveEndRewardType read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      LiveRewardInfo game = defaultGame;
      LiveEndRewardResult voice_party = defaultVoice_party;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "game": {
            game = gameAdapter.read(jsonReader);
            break;
          }
          case "voice_party": {
            voice_party = voice_partyAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any key other than game or voice_party is skipped whole, including any nested object
            // or array it holds.
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject consumes the closing brace, which leaves the caller's reader positioned after
      // this object.
      jsonReader.endObject();
      return new AutoValue_LiveEndRewardType(
          game,
          voice_party);
    }
  }
}
