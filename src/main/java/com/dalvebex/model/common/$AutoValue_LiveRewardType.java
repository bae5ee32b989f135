/*
 * Converts LiveRewardType values to and from JSON objects. Each value holds two LiveRewardInfo
 * parts, under the keys game and voice_party. The constructor hands both parts to its superclass.
 * The nested GsonTypeAdapter asks Gson for a LiveRewardInfo adapter once per field and uses it
 * both to write and to read that key. Keys missing from the input fall back to defaults that start
 * as null.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LiveRewardType extends $$AutoValue_LiveRewardType {

  $AutoValue_LiveRewardType(
      final LiveRewardInfo game,
      final LiveRewardInfo voice_party) {
    super(game, voice_party);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LiveRewardType> {
    private final TypeAdapter<LiveRewardInfo> gameAdapter;
    private final TypeAdapter<LiveRewardInfo> voice_partyAdapter;
    /**
     * For an absent key, the default is placed in the result as it is. A value set with
     * setDefaultGame is therefore the same object in every read result that lacks game.
     */
    private LiveRewardInfo defaultGame = null;
    private LiveRewardInfo defaultVoice_party = null;

    public GsonTypeAdapter(Gson gson) {
      this.gameAdapter = gson.getAdapter(LiveRewardInfo.class);
      this.voice_partyAdapter = gson.getAdapter(LiveRewardInfo.class);
    }

    public GsonTypeAdapter setDefaultGame(LiveRewardInfo defaultGame) {
      this.defaultGame = defaultGame;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_party(LiveRewardInfo defaultVoice_party) {
      this.defaultVoice_party = defaultVoice_party;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LiveRewardType object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game");
      gameAdapter.write(jsonWriter, object.game());
      jsonWriter.name("voice_party");
      voice_partyAdapter.write(jsonWriter, object.voice_party());
      jsonWriter.endObject();
    }

    @Override
    public LiveRewardType read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value maps to a null LiveRewardType. Any other non-object input
      // makes beginObject throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      LiveRewardInfo game = defaultGame;
      LiveRewardInfo voice_party = defaultVoice_party;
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
            // A key other than game or voice_party is consumed and ignored, so extra fields in the
            // input do not stop the parse.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LiveRewardType(
          game,
          voice_party);
    }
  }
}
