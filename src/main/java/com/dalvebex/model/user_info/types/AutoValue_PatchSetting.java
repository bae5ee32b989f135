/*
 * Reads and writes PatchSetting as a JSON object with two integer keys, game_voice and
 * share_location. A missing key falls back to the adapter's default, and an unknown key is
 * skipped. write always emits both keys, so a written object reads back to the same two values.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PatchSetting extends $AutoValue_PatchSetting {

  AutoValue_PatchSetting(
      final int gameVoice,
      final int shareLocation) {
    super(gameVoice, shareLocation);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PatchSetting> {

    private final TypeAdapter<Integer> game_voiceAdapter;
    private final TypeAdapter<Integer> share_locationAdapter;

    /**
     * Both defaults start at 0. For example, reading {"share_location":1} gives game_voice 0 and
     * share_location 1 unless setDefaultGame_voice was called first.
     */
    private int defaultGame_voice = 0;
    private int defaultShare_location = 0;

    public GsonTypeAdapter(Gson gson) {
      this.game_voiceAdapter = gson.getAdapter(Integer.class);
      this.share_locationAdapter = gson.getAdapter(Integer.class);
    }
    
    public GsonTypeAdapter setDefaultGame_voice(int defaultGame_voice) {
      this.defaultGame_voice = defaultGame_voice;
      return this;
    }
    
    public GsonTypeAdapter setDefaultShare_location(int defaultShare_location) {
      this.defaultShare_location = defaultShare_location;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PatchSetting object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Writes both values unconditionally, even when they equal the defaults.
      jsonWriter.name("game_voice");
      game_voiceAdapter.write(jsonWriter, object.game_voice());
      jsonWriter.name("share_location");
      share_locationAdapter.write(jsonWriter, object.share_location());
      jsonWriter.endObject();
    }

    @Override
    public PatchSetting read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int reusedGame_voice = defaultGame_voice;
      int reusedShare_location = defaultShare_location;
      // Keys may arrive in either order, and a repeated key overwrites the earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "game_voice": {
            // The Integer is unboxed, so "game_voice": null throws NullPointerException rather
            // than keeping the default.
            reusedGame_voice = game_voiceAdapter.read(jsonReader);
            continue;
          }
          case "share_location": {
            reusedShare_location = share_locationAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Any other key's value is skipped whole, keeping the reader positioned on the next
            // name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PatchSetting(
          reusedGame_voice,
          reusedShare_location);
    }
  }

}
