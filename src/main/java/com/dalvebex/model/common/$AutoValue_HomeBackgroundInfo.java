/*
 * Converts HomeBackgroundInfo, made of two string fields, to and from JSON through a Gson
 * TypeAdapter. The adapter is nested in a class whose constructor only forwards its arguments to
 * its superclass. read starts each field from a configurable default, overwrites it with whatever
 * the JSON supplies and builds an AutoValue_HomeBackgroundInfo, while write emits both keys in a
 * fixed order. The default setters return the adapter so they can be chained, and because read
 * copies the defaults on every call, a change affects only reads that start afterwards.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_HomeBackgroundInfo extends $$AutoValue_HomeBackgroundInfo {

  $AutoValue_HomeBackgroundInfo(
      String background_icon_url,
      String top_webp_url) {
    super(background_icon_url, top_webp_url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HomeBackgroundInfo> {
    private final TypeAdapter<String> background_icon_urlAdapter;
    private final TypeAdapter<String> top_webp_urlAdapter;
    /**
     * These defaults apply to keys that are absent from the JSON, and they start as null.
     */
    private String defaultBackground_icon_url = null;
    private String defaultTop_webp_url = null;

    public GsonTypeAdapter(Gson gson) {
      this.background_icon_urlAdapter = gson.getAdapter(String.class);
      this.top_webp_urlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultBackground_icon_url(String defaultBackground_icon_url) {
      this.defaultBackground_icon_url = defaultBackground_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultTop_webp_url(String defaultTop_webp_url) {
      this.defaultTop_webp_url = defaultTop_webp_url;
      return this;
    }

    @Override
    public HomeBackgroundInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null object rather than an instance. The null token is consumed first
      // so that the reader stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String background_icon_url = defaultBackground_icon_url;
      String top_webp_url = defaultTop_webp_url;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Unknown keys are skipped, and a key that appears twice keeps its last value. For
        // example, {"top_webp_url":"a","x":1} yields the default for background_icon_url and "a"
        // for top_webp_url.
        switch (_name) {
          case "background_icon_url": {
            background_icon_url = background_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "top_webp_url": {
            top_webp_url = top_webp_urlAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_HomeBackgroundInfo(
          background_icon_url,
          top_webp_url);
    }

    @Override
    public void write(JsonWriter jsonWriter, HomeBackgroundInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Both keys are always written, in the same order read lists them, although read itself does
      // not depend on key order.
      jsonWriter.name("background_icon_url");
      background_icon_urlAdapter.write(jsonWriter, object.background_icon_url());
      jsonWriter.name("top_webp_url");
      top_webp_urlAdapter.write(jsonWriter, object.top_webp_url());
      jsonWriter.endObject();
    }
  }
}
