/*
 * Reads and writes a level result of three strings (level, score, unit) as a JSON object through a
 * nested Gson adapter. write emits the three keys in a fixed order. read starts from defaults that
 * chained setters can change, overwrites each one whose key appears, skips other keys, and builds
 * the value through the package-private constructor.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LevelResult extends $AutoValue_LevelResult {

  AutoValue_LevelResult(
      String level,
      String score,
      String unit) {
    super(level, score,unit);
  }

  /**
   * Adapter typed on the abstract LevelResult; read always yields this concrete class.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LevelResult> {
    private final TypeAdapter<String> levelAdapter;
    private final TypeAdapter<String> scoreAdapter;
    private final TypeAdapter<String> unitAdapter;
    private String defaultLevel = null;
    private String defaultScore = null;
    private String defaultUnit = null;

    public GsonTypeAdapter(Gson gson) {
      this.levelAdapter = gson.getAdapter(String.class);
      this.scoreAdapter = gson.getAdapter(String.class);
      this.unitAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultScore(String defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultUnit(String defaultUnit) {
      this.defaultUnit = defaultUnit;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LevelResult object) throws IOException {
      // A null value is written as a JSON null and read back as null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("level");
      levelAdapter.write(jsonWriter, object.level());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("unit");
      unitAdapter.write(jsonWriter, object.unit());
      jsonWriter.endObject();
    }

    @Override

    public LevelResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Absent keys keep their defaults: {"level":"3","extra":[1,2]} gives level "3", takes score
      // and unit from their defaults (null unless set), and skips the extra array.
      String level = defaultLevel;
      String score = defaultScore;
      String unit = defaultUnit;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "level":
            level = levelAdapter.read(jsonReader);
            break;
          case "score":
            score = scoreAdapter.read(jsonReader);
            break;
          case "unit":
            unit = unitAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The argument order level, score, unit must match the constructor, since all three are
      // Strings and a swap would still compile.
      return new AutoValue_LevelResult(level, score,unit);
    }
  }
}
