/*
 * Converts GamePlayCount values to and from JSON objects keyed playing_count and id. It follows
 * the same scheme as the CommentUser adapter: field delegates come from Gson, chained setters hold
 * defaults, and read starts from copies of those defaults, overrides them with the keys present
 * and skips the rest.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GamePlayCount extends $AutoValue_GamePlayCount {
  AutoValue_GamePlayCount(final int playing_count, final String id) {
    super(playing_count, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GamePlayCount> {
    private final TypeAdapter<Integer> playing_countAdapter;

    private final TypeAdapter<String> idAdapter;

    private int defaultPlaying_count = 0;

    private String defaultId = null;

    public GsonTypeAdapter(final Gson gson) {
      this.playing_countAdapter = gson.getAdapter(Integer.class);
      this.idAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPlaying_count(int defaultPlaying_count) {
      this.defaultPlaying_count = defaultPlaying_count;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final GamePlayCount object) throws IOException {
      // A null object is written as a JSON null, matching read's handling of a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("playing_count");
      playing_countAdapter.write(jsonWriter, object.playing_count());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }

    @Override
    public GamePlayCount read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: with no defaults set, {"id":"a","x":1} yields playing_count 0 and id "a", and the
      // x value is skipped.
      int defaultPlaying_count = this.defaultPlaying_count;
      String defaultId = this.defaultId;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "playing_count": {
            // The Integer result is unboxed, so playing_count must not be a JSON null.
            defaultPlaying_count = playing_countAdapter.read(jsonReader);
            break;
          }
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The values go to the constructor in its parameter order: count first, then id.
      return new AutoValue_GamePlayCount(
          defaultPlaying_count,
          defaultId);
    }
  }
}
