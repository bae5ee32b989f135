/*
 * Defines the concrete Window value type and a Gson TypeAdapter that turns it into, and reads it
 * back from, a flat JSON object with four string members. The constructor only passes its four
 * strings up to the superclass. The adapter takes one String adapter per member from the supplied
 * Gson. Its setDefault methods store fallback values that read uses for members missing from the
 * input. write emits the members in a fixed order, while read accepts them in any order and
 * ignores names it does not know.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Final, with a package-private constructor, so instances come from read below or from code in
 * this package.
 */
final class AutoValue_OperationalActivities_Window extends $AutoValue_OperationalActivities_Window {

  AutoValue_OperationalActivities_Window(
      final String id,
      final String background_url,
      final String to_url,
      final String to_button_text) {
    super(id, background_url, to_url, to_button_text);
  }

  /**
   * Each adapter instance holds its own defaults, so two adapters built from the same Gson can
   * fill missing members differently.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OperationalActivities.Window> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> background_urlAdapter;
    private final TypeAdapter<String> to_urlAdapter;
    private final TypeAdapter<String> to_button_textAdapter;
    /**
     * These stay null until a setter runs, so a member absent from the JSON yields null in the
     * built Window.
     */
    private String defaultId = null;
    private String defaultBackground_url = null;
    private String defaultTo_url = null;
    private String defaultTo_button_text = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.background_urlAdapter = gson.getAdapter(String.class);
      this.to_urlAdapter = gson.getAdapter(String.class);
      this.to_button_textAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so the setters can be chained. The new value only affects reads that start
     * after the call, because read copies the fields into locals when it begins.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultBackground_url(String defaultBackground_url) {
      this.defaultBackground_url = defaultBackground_url;
      return this;
    }

    public GsonTypeAdapter setDefaultTo_url(String defaultTo_url) {
      this.defaultTo_url = defaultTo_url;
      return this;
    }

    public GsonTypeAdapter setDefaultTo_button_text(String defaultTo_button_text) {
      this.defaultTo_button_text = defaultTo_button_text;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OperationalActivities.Window object) throws IOException {
      // A null Window becomes a JSON null rather than an empty object, which matches the null
      // branch in read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each name is written before its value. Whether a null member appears as JSON null or is
      // dropped together with its name depends on the JsonWriter's serializeNulls setting.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("background_url");
      background_urlAdapter.write(jsonWriter, object.background_url());
      jsonWriter.name("to_url");
      to_urlAdapter.write(jsonWriter, object.to_url());
      jsonWriter.name("to_button_text");
      to_button_textAdapter.write(jsonWriter, object.to_button_text());
      jsonWriter.endObject();
    }

    @Override
    public OperationalActivities.Window read(JsonReader jsonReader) throws IOException {
      // Peeking first lets a JSON null map to a null Window. Any other non-object token makes
      // beginObject throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These locals shadow the default fields, hence the explicit this. Starting from the
      // defaults keeps the default for every missing member, and writing only to locals leaves the
      // adapter unchanged between reads.
      String defaultId = this.defaultId;
      String defaultBackground_url = this.defaultBackground_url;
      String defaultTo_url = this.defaultTo_url;
      String defaultTo_button_text = this.defaultTo_button_text;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Matching is exact and case-sensitive. A repeated name overwrites the earlier value, so
        // {"id":"a","id":"b"} yields id b. Gson's String adapter also turns a number or boolean
        // into text, so "id": 42 gives "42".
        switch (_name) {
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "background_url": {
            defaultBackground_url = background_urlAdapter.read(jsonReader);
            break;
          }
          case "to_url": {
            defaultTo_url = to_urlAdapter.read(jsonReader);
            break;
          }
          case "to_button_text": {
            defaultTo_button_text = to_button_textAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members, including nested objects or arrays, are consumed whole so the loop
            // lands on the next name.
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace leaves the reader just past this object for any enclosing
      // parse.
      jsonReader.endObject();
      return new AutoValue_OperationalActivities_Window(
          defaultId,
          defaultBackground_url,
          defaultTo_url,
          defaultTo_button_text
      );
    }
  }
}
