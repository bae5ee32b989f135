/*
 * Converts RedenvelopeRainInfo, an id and a duration, to and from a JSON object with Gson. write
 * emits both keys. read starts from the configurable defaults, which are zero unless set, and
 * overwrites them for the keys it finds. The setDefault methods return the adapter, so they can be
 * chained before the adapter is used for reading.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RedenvelopeRainInfo extends $AutoValue_RedenvelopeRainInfo {

  AutoValue_RedenvelopeRainInfo(
      final long redenvelope_rain_id,
      final int duration) {
    super(redenvelope_rain_id, duration);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RedenvelopeRainInfo> {
    /**
     * Both values are primitives in the value type but use boxed delegates, so they are boxed on
     * write and unboxed on read.
     */
    private final TypeAdapter<Integer> durationAdapter;
    private final TypeAdapter<Long> redenvelope_rain_idAdapter;
    /**
     * These values are used only when a key is missing from the input object.
     */
    private long defaultRedenvelope_rain_id = 0;
    private int defaultDuration = 0;

    public GsonTypeAdapter(Gson gson) {
      this.redenvelope_rain_idAdapter = gson.getAdapter(Long.class);
      this.durationAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultRedenvelope_rain_id(long defaultRedenvelope_rain_id) {
      this.defaultRedenvelope_rain_id = defaultRedenvelope_rain_id;
      return this;
    }

    public GsonTypeAdapter setDefaultDuration(int defaultDuration) {
      this.defaultDuration = defaultDuration;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RedenvelopeRainInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("redenvelope_rain_id");
      // The long is autoboxed to Long for the delegate adapter.
      redenvelope_rain_idAdapter.write(jsonWriter, object.redenvelope_rain_id());
      jsonWriter.name("duration");
      durationAdapter.write(jsonWriter, object.duration());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RedenvelopeRainInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults and are overwritten per key; if a key repeats, its last
      // occurrence wins.
      long redenvelope_rain_id = defaultRedenvelope_rain_id;
      int duration = defaultDuration;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "redenvelope_rain_id":
            // Unboxing means an explicit JSON null for either key throws NullPointerException
            // instead of keeping the default.
            redenvelope_rain_id = redenvelope_rain_idAdapter.read(jsonReader);
            break;
          case "duration":
            duration = durationAdapter.read(jsonReader);
            break;
          default:
            // Skips the full value of any other key, including nested structures.
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // For example, {"duration":30} with no setters called yields redenvelope_rain_id 0 and
      // duration 30.
      return new AutoValue_RedenvelopeRainInfo(redenvelope_rain_id, duration);
    }
  }

}
