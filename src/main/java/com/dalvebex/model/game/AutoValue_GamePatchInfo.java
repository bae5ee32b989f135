/*
 * Holds a float score and an event_detail string and converts them to and from a JSON object
 * through a Gson TypeAdapter. Reading starts each field at its configured default, overwrites only
 * the fields whose keys appear, skips unknown keys, then constructs the value. Writing emits both
 * keys in a fixed order. A JSON null maps to null on both sides.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GamePatchInfo extends $AutoValue_GamePatchInfo {

  AutoValue_GamePatchInfo(
      final float score,
      final String event_detail) {
    super(score, event_detail);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GamePatchInfo> {
    private final TypeAdapter<Float> scoreAdapter;
    private final TypeAdapter<String> event_detailAdapter;
    /**
     * The defaults are score 0 and event_detail null. For input {"score": 3.5} the result has
     * score 3.5 and event_detail null, and for {} both defaults apply.
     */
    private float defaultScore = 0;
    private String defaultEvent_detail = null;
    public GsonTypeAdapter(Gson gson) {
      this.scoreAdapter = gson.getAdapter(Float.class);
      this.event_detailAdapter = gson.getAdapter(String.class);
    }

    /**
     * Both setters change the adapter's defaults for all later reads and return the adapter for
     * chaining.
     */
    public GsonTypeAdapter setDefaultEvent_detail(String defaultEvent_detail) {
      this.defaultEvent_detail = defaultEvent_detail;
      return this;
    }

    public GsonTypeAdapter setDefaultScore(float defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    @Override
    public GamePatchInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      float score = defaultScore;
      String event_detail = defaultEvent_detail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "score": {
            score = scoreAdapter.read(jsonReader);
            break;
          }
          case "event_detail": {
            event_detail = event_detailAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GamePatchInfo(score, event_detail);
    }

    @Override
    public void write(JsonWriter jsonWriter, GamePatchInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("event_detail");
      // event_detail is written even when null. How that null appears in the output depends on the
      // JsonWriter's null settings.
      event_detailAdapter.write(jsonWriter, object.event_detail());
      jsonWriter.endObject();
    }

  }
}
