/*
 * Wraps a single int status and converts it to and from a JSON object through a Gson TypeAdapter.
 * Reading starts from a configurable default and overwrites it only when a "status" key appears,
 * ignoring other keys, then builds the value. Writing always emits the "status" key. A JSON null
 * reads as a null result, and a null object writes as JSON null.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GameChallengePatch extends $AutoValue_GameChallengePatch {

  AutoValue_GameChallengePatch(
      final int status) {
    super(status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameChallengePatch> {
    private final TypeAdapter<Integer> statusAdapter;
    /**
     * Used when the incoming object has no "status" key. It is 0 unless setDefaultStatus changes
     * it, and a change affects only later reads.
     */
    private int defaultStatus = 0;
    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    @Override
    public GameChallengePatch read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int status = defaultStatus;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so the reader
            // stays positioned at the next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameChallengePatch(status);
    }

    @Override
    public void write(JsonWriter jsonWriter, GameChallengePatch object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.endObject();
    }

  }
}
