/*
 * Defines the concrete PullConfig value type and a Gson TypeAdapter that maps it to a JSON object
 * with two ints and one string. The constructor forwards its values unchanged to the superclass.
 * The adapter uses Integer and String adapters from the supplied Gson, with per-member defaults
 * that setters can change before reading. read begins from those defaults and overwrites only the
 * members it finds. write emits maxDuration, targetDuration and parameter in that order.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PullConfig extends $AutoValue_PullConfig {

  AutoValue_PullConfig(
      final int maxDuration,
      final int targetDuration,
      final String parameter) {
    super(maxDuration, targetDuration, parameter);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PullConfig> {
    private final TypeAdapter<Integer> maxDurationAdapter;
    private final TypeAdapter<Integer> targetDurationAdapter;
    private final TypeAdapter<String> parameterAdapter;
    /**
     * Primitive defaults mean missing duration members read as 0, not null.
     */
    private int defaultMaxDuration = 0;
    private int defaultTargetDuration = 0;
    private String defaultParameter = null;

    public GsonTypeAdapter(Gson gson) {
      // Boxed Integer adapters are used, so read must unbox their results into the int locals.
      this.maxDurationAdapter = gson.getAdapter(Integer.class);
      this.targetDurationAdapter = gson.getAdapter(Integer.class);
      this.parameterAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultMaxDuration(int defaultMaxDuration) {
      this.defaultMaxDuration = defaultMaxDuration;
      return this;
    }

    public GsonTypeAdapter setDefaultTargetDuration(int defaultTargetDuration) {
      this.defaultTargetDuration = defaultTargetDuration;
      return this;
    }

    public GsonTypeAdapter setDefaultParameter(String defaultParameter) {
      this.defaultParameter = defaultParameter;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PullConfig object) throws IOException {
      // A null PullConfig is written as JSON null, the case read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("maxDuration");
      maxDurationAdapter.write(jsonWriter, object.maxDuration());
      jsonWriter.name("targetDuration");
      targetDurationAdapter.write(jsonWriter, object.targetDuration());
      jsonWriter.name("parameter");
      parameterAdapter.write(jsonWriter, object.parameter());
      jsonWriter.endObject();
    }

    @Override
    public PullConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These locals shadow the fields and start as the current defaults, so members missing from
      // the input keep them.
      int defaultMaxDuration = this.defaultMaxDuration;
      int defaultTargetDuration = this.defaultTargetDuration;
      String defaultParameter = this.defaultParameter;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "maxDuration": {
            // With Gson's built-in Integer adapter, "maxDuration": "8" reads as 8. An explicit
            // JSON null returns null, and the unboxing then throws NullPointerException.
            defaultMaxDuration = maxDurationAdapter.read(jsonReader);
            break;
          }
          case "targetDuration": {
            defaultTargetDuration = targetDurationAdapter.read(jsonReader);
            break;
          }
          case "parameter": {
            defaultParameter = parameterAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members and their nested content are skipped so the next name is read
            // correctly.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"targetDuration":5} after setDefaultMaxDuration(10) builds maxDuration 10,
      // targetDuration 5 and parameter null.
      return new AutoValue_PullConfig(
          defaultMaxDuration,
          defaultTargetDuration,
          defaultParameter
      );
    }
  }
}
