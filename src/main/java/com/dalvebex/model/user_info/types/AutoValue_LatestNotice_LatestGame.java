/*
 * Serializes LatestNotice.LatestGame as a JSON object with "game_info", which is delegated to
 * Gson's GameInfo adapter, and "win_count", a number. Reading begins from the defaults stored on
 * the adapter, replaces those whose keys appear and ignores other keys. So {"win_count": 3} gives
 * a null game_info and a count of 3.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game.GameInfo;

import java.io.IOException;

final class AutoValue_LatestNotice_LatestGame extends $AutoValue_LatestNotice_LatestGame {
  AutoValue_LatestNotice_LatestGame(
      GameInfo game_info,
      int win_count) {
    super(
        game_info,
        win_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LatestNotice.LatestGame> {
    private final TypeAdapter<GameInfo> game_infoAdapter;
    private final TypeAdapter<Integer> win_countAdapter;
    private GameInfo defaultGame_info = null;
    private int defaultWin_count = 0;

    public GsonTypeAdapter(Gson gson) {
      this.game_infoAdapter = gson.getAdapter(GameInfo.class);
      // The Integer adapter parses through JsonReader's int reading, so a quoted "3" is accepted,
      // while 3.5 or a value beyond the int range fails with JsonSyntaxException.
      this.win_countAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultGame_info(GameInfo defaultGame_info) {
      this.defaultGame_info = defaultGame_info;
      return this;
    }

    public GsonTypeAdapter setDefaultWin_count(int defaultWin_count) {
      this.defaultWin_count = defaultWin_count;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LatestNotice.LatestGame object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game_info");
      game_infoAdapter.write(jsonWriter, object.game_info());
      jsonWriter.name("win_count");
      // The int is boxed for the delegate, so a zero count is written as 0 rather than left out.
      win_countAdapter.write(jsonWriter, object.win_count());
      jsonWriter.endObject();
    }

    @Override
    public LatestNotice.LatestGame read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      GameInfo game_info = defaultGame_info;
      int win_count = defaultWin_count;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "game_info": {
            game_info = game_infoAdapter.read(jsonReader);
            break;
          }
          case "win_count": {
            // The boxed result is unboxed into an int, so "win_count": null throws
            // NullPointerException instead of falling back to defaultWin_count.
            win_count = win_countAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LatestNotice_LatestGame(
          game_info,
          win_count);
    }
  }
}
