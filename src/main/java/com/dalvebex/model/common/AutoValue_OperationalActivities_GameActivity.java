/*
 * Converts a GameActivity to and from a JSON object with the keys id, icon and url.
 * GsonTypeAdapter writes the three values through String adapters taken from Gson and reads them
 * back, using settable defaults for absent keys. read then builds
 * AutoValue_OperationalActivities_GameActivity positionally from the results.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.common.OperationalActivities.GameActivity;

import java.io.IOException;

/**
 * Concrete subclass built by read; its constructor forwards id, icon and url to the superclass in
 * that order.
 */
final class AutoValue_OperationalActivities_GameActivity extends $AutoValue_OperationalActivities_GameActivity {
  AutoValue_OperationalActivities_GameActivity(
      final String id,
      final String icon,
      final String url) {
    super(
        id,
        icon,
        url);
  }

  /**
   * Defaults start null and are changed only by the chained setters; they apply to read alone.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GameActivity> {
    private String defaultId = null;
    private String defaultIcon = null;
    private String defaultUrl = null;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> iconAdapter;
    private final TypeAdapter<String> urlAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.iconAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
    }

    /**
     * A null GameActivity is written as JSON null, otherwise as an object with its three names in
     * fixed order.
     */
    @Override
    public void write(final JsonWriter jsonWriter, final GameActivity object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public GameActivity read(final JsonReader jsonReader) throws IOException {
      // JSON null returns null after being consumed; a non-object token makes beginObject throw
      // IllegalStateException.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults so a missing key keeps the default and this call leaves the
      // adapter's fields untouched.
      String defaultId = this.defaultId;
      String defaultIcon = this.defaultIcon;
      String defaultUrl = this.defaultUrl;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "icon": {
            defaultIcon = iconAdapter.read(jsonReader);
            break;
          }
          case "url": {
            defaultUrl = urlAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their values; a repeated known key keeps its last value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_OperationalActivities_GameActivity(
          defaultId,
          defaultIcon,
          defaultUrl);
    }

    /**
     * Setters return this for chaining and affect all later reads on this instance.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

  }
}
