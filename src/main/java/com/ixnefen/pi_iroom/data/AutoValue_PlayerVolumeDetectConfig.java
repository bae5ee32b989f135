/*
 * Converts PlayerVolumeDetectConfig values to and from JSON objects with the keys open, threshold
 * and detect_interval, routing the boolean, short and float through Gson's boxed adapters. Each of
 * the three adapters is fetched from gson on first use and cached in a volatile field that write
 * and read share. Write always emits all three keys because none of them can be null. Read falls
 * back to false, 0 and 0.0f for any key that is missing or null, and skips keys it does not know.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PlayerVolumeDetectConfig extends $AutoValue_PlayerVolumeDetectConfig {

  AutoValue_PlayerVolumeDetectConfig(
      final boolean open,
      final short threshold,
      final float detect_interval) {
    // Takes unboxed primitives, so read must have replaced every absent value with a default
    // before calling this.
    super(open, threshold, detect_interval);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PlayerVolumeDetectConfig> {
    private final Gson gson;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Short> shortAdapter;
    private volatile TypeAdapter<Float> floatAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PlayerVolumeDetectConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("open");
      // Copying to a local reads the volatile field once; if two threads race, each may fetch an
      // adapter from gson and store it, and later calls then reuse whichever was stored.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.open());
      jsonWriter.name("threshold");
      TypeAdapter<Short> shortAdapter = this.shortAdapter;
      if (shortAdapter == null) {
        this.shortAdapter = shortAdapter = gson.getAdapter(Short.class);
      }
      shortAdapter.write(jsonWriter, object.threshold());
      jsonWriter.name("detect_interval");
      TypeAdapter<Float> floatAdapter = this.floatAdapter;
      if (floatAdapter == null) {
        this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
      }
      floatAdapter.write(jsonWriter, object.detect_interval());
      jsonWriter.endObject();
    }

    @Override
    public PlayerVolumeDetectConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: {"open":true,"extra":[1]} reads open as true, threshold as 0 and detect_interval
      // as 0.0f, and the extra key is skipped.
      boolean defaultOpen = false;
      short defaultThreshold = 0;
      float defaultDetect_interval = 0.0f;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON null here protects the unboxing below, because a null Boolean, Short or
        // Float assigned to a primitive would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "open": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultOpen = booleanAdapter.read(jsonReader);
            break;
          }
          case "threshold": {
            TypeAdapter<Short> shortAdapter = this.shortAdapter;
            if (shortAdapter == null) {
              this.shortAdapter = shortAdapter = gson.getAdapter(Short.class);
            }
            defaultThreshold = shortAdapter.read(jsonReader);
            break;
          }
          case "detect_interval": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            defaultDetect_interval = floatAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so an enclosing reader continues after this object.
      jsonReader.endObject();
      return new AutoValue_PlayerVolumeDetectConfig(
          defaultOpen,
          defaultThreshold,
          defaultDetect_interval);
    }
  }
}
