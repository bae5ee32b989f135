/*
 * Carries an end_at string and a list of GameRankInfo entries and maps them to and from JSON via a
 * Gson TypeAdapter. The list adapter is looked up by its full generic type, so each array element
 * is decoded as GameRankInfo by the adapter Gson holds for that type. Read starts from the
 * defaults, overwrites the fields whose keys are present, skips the others, and builds the value.
 * Write emits end_at, then data.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_GameRankData extends $AutoValue_GameRankData {

  AutoValue_GameRankData(
      final String end_at,
      final List<GameRankInfo> data) {
    super(end_at, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameRankData> {
    private final TypeAdapter<String> end_atAdapter;
    private final TypeAdapter<List<GameRankInfo>> dataAdapter;
    private String defaultEnd_at = null;
    /**
     * With no "data" key, the result gets this empty list instead of null, and the same instance
     * is handed to every such result. An explicit "data": null still reads as null through the
     * list adapter.
     */
    private List<GameRankInfo> defaultData = Collections.emptyList();
    public GsonTypeAdapter(Gson gson) {
      this.end_atAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the List<GameRankInfo> type argument at runtime,
      // which a plain List.class lookup would lose.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<GameRankInfo>>() {});
    }

    /**
     * Both setters replace the defaults for later reads and return the adapter for chaining. A
     * list passed here is shared by every result built without a "data" key.
     */
    public GsonTypeAdapter setDefaultData(List<GameRankInfo> defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    public GsonTypeAdapter setDefaultEnd_at(String defaultEnd_at) {
      this.defaultEnd_at = defaultEnd_at;
      return this;
    }

    @Override
    public GameRankData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String end_at = defaultEnd_at;
      List<GameRankInfo> data = defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "end_at": {
            end_at = end_atAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameRankData(end_at, data);
    }

    @Override
    public void write(JsonWriter jsonWriter, GameRankData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("end_at");
      end_atAdapter.write(jsonWriter, object.end_at());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

  }
}
