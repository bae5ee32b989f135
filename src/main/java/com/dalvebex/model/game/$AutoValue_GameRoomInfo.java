/*
 * Converts a record of two long values to and from a JSON object with the keys live_room_id and
 * voice_room_id, using Gson's streaming reader and writer. The nested adapter fetches one Long
 * delegate per key from the Gson it is given. Its chainable setters may then install fallback
 * values. Each read starts from those fallbacks and overwrites only the keys present in the input.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GameRoomInfo extends $$AutoValue_GameRoomInfo {

  $AutoValue_GameRoomInfo(
      final long live_room_id,
      final long voice_room_id) {
    super(live_room_id, voice_room_id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameRoomInfo> {
    private final TypeAdapter<Long> live_room_idAdapter;
    private final TypeAdapter<Long> voice_room_idAdapter;
    /**
     * Used by read only when the input has no live_room_id key; it stays 0 unless
     * setDefaultLive_room_id ran before that read.
     */
    private long defaultLive_room_id = 0L;
    private long defaultVoice_room_id = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.live_room_idAdapter = gson.getAdapter(Long.class);
      this.voice_room_idAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultLive_room_id(long defaultLive_room_id) {
      this.defaultLive_room_id = defaultLive_room_id;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_room_id(long defaultVoice_room_id) {
      this.defaultVoice_room_id = defaultVoice_room_id;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GameRoomInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("live_room_id");
      live_room_idAdapter.write(jsonWriter, object.live_room_id());
      jsonWriter.name("voice_room_id");
      voice_room_idAdapter.write(jsonWriter, object.voice_room_id());
      jsonWriter.endObject();
    }

    @Override
    public GameRoomInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null becomes a null result instead of an object, which matches write emitting
      // nullValue for a null argument.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long live_room_id = defaultLive_room_id;
      long voice_room_id = defaultVoice_room_id;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "live_room_id": {
            // The Long from the delegate is unboxed into a long, so an explicit JSON null here
            // throws NullPointerException; if the key appears twice, the later value wins.
            live_room_id = live_room_idAdapter.read(jsonReader);
            break;
          }
          case "voice_room_id": {
            voice_room_id = voice_room_idAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key has its value consumed so that the next nextName call lands on a name,
            // not on a leftover value.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameRoomInfo(
          live_room_id,
          voice_room_id);
    }
  }

}
