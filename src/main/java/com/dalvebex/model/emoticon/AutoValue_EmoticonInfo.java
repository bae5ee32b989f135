/*
 * Supplies the concrete EmoticonInfo type and a Gson TypeAdapter that maps a JSON object with url,
 * type, duration, result_url and hasPlayed keys to it and back. Each read starts from the
 * adapter's defaults, takes each known key's value through a delegate adapter from the given Gson
 * and skips other keys. It then constructs the value, which rejects a null url or type; write
 * emits all five keys in a fixed order.
 */
package com.dalvebex.model.emoticon;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EmoticonInfo extends $AutoValue_EmoticonInfo {
  AutoValue_EmoticonInfo(
      String url,
      String type,
      long duration,
      @Nullable String result_url,
      boolean hasPlayed) {
    super(url, type, duration, result_url, hasPlayed);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmoticonInfo> {
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Long> durationAdapter;
    private final TypeAdapter<String> result_urlAdapter;
    private final TypeAdapter<Boolean> hasPlayedAdapter;
    private String defaultUrl = null;
    private String defaultType = null;
    /**
     * The primitive fields default to 0 and false when their keys are absent. url and type default
     * to null, so they must appear in the JSON unless a default is set.
     */
    private long defaultDuration = 0L;
    private String defaultResult_url = null;
    private boolean defaultHasPlayed = false;

    public GsonTypeAdapter(Gson gson) {
      this.urlAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      // Boxed Long and Boolean adapters serve the primitive fields, so values are unboxed on read
      // and boxed on write.
      this.durationAdapter = gson.getAdapter(Long.class);
      this.result_urlAdapter = gson.getAdapter(String.class);
      this.hasPlayedAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultDuration(long defaultDuration) {
      this.defaultDuration = defaultDuration;
      return this;
    }

    public GsonTypeAdapter setDefaultResult_url(String defaultResult_url) {
      this.defaultResult_url = defaultResult_url;
      return this;
    }

    public GsonTypeAdapter setDefaultHasPlayed(boolean defaultHasPlayed) {
      this.defaultHasPlayed = defaultHasPlayed;
      return this;
    }

    @Override
    public EmoticonInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null EmoticonInfo and consumes the token, which keeps a null object
      // distinct from an object filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String url = defaultUrl;
      String type = defaultType;
      long duration = defaultDuration;
      String result_url = defaultResult_url;
      boolean hasPlayed = defaultHasPlayed;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Switching on the string matches exact, case-sensitive names; for example a key
        // "HasPlayed" does not match hasPlayed, so it is skipped and the default stays.
        switch (_name) {
          case "url": {
            url = urlAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "duration": {
            duration = durationAdapter.read(jsonReader);
            break;
          }
          case "result_url": {
            result_url = result_urlAdapter.read(jsonReader);
            break;
          }
          case "hasPlayed": {
            hasPlayed = hasPlayedAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // With no defaults set, the input {"url":"a","type":"b"} gives duration 0, result_url null
      // and hasPlayed false.
      return new AutoValue_EmoticonInfo(url, type, duration, result_url, hasPlayed);
    }

    @Override
    public void write(JsonWriter jsonWriter, EmoticonInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in the order the fields are declared, and read does not depend on that
      // order.
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("duration");
      durationAdapter.write(jsonWriter, object.duration());
      jsonWriter.name("result_url");
      result_urlAdapter.write(jsonWriter, object.result_url());
      jsonWriter.name("hasPlayed");
      hasPlayedAdapter.write(jsonWriter, object.hasPlayed());
      jsonWriter.endObject();
    }
  }
}
