/*
 * Converts CpLevelInfo values to and from a JSON object with the single key love_level, using
 * Gson's Integer adapter for the value. Reading a JSON null yields null. A missing key leaves the
 * level at the default, which is 0 unless changed with setDefaultLove_level. Any other key is
 * skipped.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CpLevelInfo extends $$AutoValue_CpLevelInfo {

  $AutoValue_CpLevelInfo(
      final int love_level
      ) {
    super(love_level);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CpLevelInfo> {
    private final TypeAdapter<Integer> love_levelAdapter;
    private int defaultLove_level = 0;

    public GsonTypeAdapter(Gson gson) {
      this.love_levelAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultLove_level(int defaultLove_level) {
      this.defaultLove_level = defaultLove_level;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CpLevelInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("love_level");
      love_levelAdapter.write(jsonWriter, object.love_level());
      jsonWriter.endObject();
    }

    @Override
    public CpLevelInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int love_level = defaultLove_level;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "love_level": {
            // The Integer result is unboxed into the int, so a JSON null under love_level throws
            // NullPointerException instead of falling back to the default.
            love_level = love_levelAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CpLevelInfo(
          love_level);
    }
  }

}
