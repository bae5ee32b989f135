/*
 * Turns FlashImageInfo values into JSON objects and back through the nested Gson adapter, which
 * hands each field to Gson's own String and Boolean adapters. Values read from JSON are built with
 * this class's constructor, so the superclass null check on image_url still applies.
 */
package com.dalvebex.model.flashimage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FlashImageInfo extends $AutoValue_FlashImageInfo {

  AutoValue_FlashImageInfo(
      String image_url,
      Boolean hasExpired) {
      super(image_url, hasExpired);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FlashImageInfo> {
    private final TypeAdapter<String> image_urlAdapter;
    private final TypeAdapter<Boolean> hasExpiredAdapter;
    /**
     * Defaults stand in for keys absent from the JSON; they start null and apply to every later
     * read on this adapter instance.
     */
    private String defaultImage_url = null;
    private Boolean defaultHasExpired = null;

    public GsonTypeAdapter(Gson gson) {
      this.image_urlAdapter = gson.getAdapter(String.class);
      this.hasExpiredAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultImage_url(String defaultImage_url) {
      this.defaultImage_url = defaultImage_url;
      return this;
    }

    public GsonTypeAdapter setDefaultHasExpired(Boolean defaultHasExpired) {
      this.defaultHasExpired = defaultHasExpired;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FlashImageInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image_url");
      image_urlAdapter.write(jsonWriter, object.image_url());
      jsonWriter.name("hasExpired");
      hasExpiredAdapter.write(jsonWriter, object.hasExpired());
      jsonWriter.endObject();
    }

    @Override
    public FlashImageInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null FlashImageInfo rather than an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String image_url = defaultImage_url;
      Boolean hasExpired = defaultHasExpired;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Keys may come in any order and unknown keys are skipped, so {"image_url":"a","x":1}
        // gives image_url a and the default hasExpired; if image_url is absent and no default was
        // set, the constructor throws NullPointerException.
        switch (_name) {
          case "image_url": {
            image_url = image_urlAdapter.read(jsonReader);
            break;
          }
          case "hasExpired": {
            hasExpired = hasExpiredAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FlashImageInfo(
          image_url,
          hasExpired);
    }
  }

}
