/*
 * Holds a single optional string property and converts it to and from a one-key JSON object
 * through the nested Gson adapter, which calls the constructor after reading. Reads start from a
 * default of null that setDefaultPush_url_params_override can change, and unknown keys are
 * skipped.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AppStartPowerInfo extends $AutoValue_AppStartPowerInfo {

  AutoValue_AppStartPowerInfo(final String push_url_params_override) {
    super(push_url_params_override);
  }

  /**
   * TypeAdapter for AppStartPowerInfo; its String delegate is resolved once from the Gson instance
   * passed to the constructor.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AppStartPowerInfo> {
    private final TypeAdapter<String> push_url_params_overrideAdapter;
    private String defaultPush_url_params_override = null;

    public GsonTypeAdapter(Gson gson) {
      this.push_url_params_overrideAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPush_url_params_override(String defaultPush_url_params_override) {
      this.defaultPush_url_params_override = defaultPush_url_params_override;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AppStartPowerInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("push_url_params_override");
      push_url_params_overrideAdapter.write(jsonWriter, object.push_url_params_override());
      jsonWriter.endObject();
    }

    @Override
    public AppStartPowerInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null becomes a null result, while {} or an object holding only unknown keys yields
      // an instance carrying the default value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String push_url_params_override = defaultPush_url_params_override;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "push_url_params_override": {
            // A JSON null under this key stores null even when a non-null default was set.
            push_url_params_override = push_url_params_overrideAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AppStartPowerInfo(
          push_url_params_override);
    }
  }
}
