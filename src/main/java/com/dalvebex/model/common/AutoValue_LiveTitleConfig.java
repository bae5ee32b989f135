/*
 * Holds four string-list settings for live titles and converts them to and from JSON with Gson.
 * The nested adapter writes a LiveTitleConfig as an object with the four keys in a fixed order. It
 * reads one back in any key order, starting each field from a per-adapter default. Defaults are
 * changed through chainable setters and apply to every read made after the call.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Concrete value built only through the package-private constructor, which hands the four lists
 * straight to the superclass constructor.
 */
final class AutoValue_LiveTitleConfig extends $AutoValue_LiveTitleConfig {

  AutoValue_LiveTitleConfig(
      final List<String> category,
      final List<String> template,
      final List<String> party_template,
      final List<String> wolf_party_template) {
    super(category, template, party_template, wolf_party_template);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LiveTitleConfig> {
    private final TypeAdapter<List<String>> categoryAdapter;
    private final TypeAdapter<List<String>> templateAdapter;
    private final TypeAdapter<List<String>> party_templateAdapter;
    private final TypeAdapter<List<String>> wolf_party_templateAdapter;
    /**
     * These are the fallbacks used when a key is absent from the input, and they start as
     * immutable empty lists. The same list instance is placed in every object read without that
     * key, so a list given to a setter is shared across reads rather than copied per read.
     */
    private List<String> defaultCategory = Collections.emptyList();
    private List<String> defaultTemplate = Collections.emptyList();
    private List<String> defaultParty_template = Collections.emptyList();
    private List<String> defaultWolf_party_template = Collections.emptyList();

    /**
     * Resolves one List<String> adapter per field from the given Gson, so list elements are read
     * and written with whatever String handling that instance is configured with.
     */
    public GsonTypeAdapter(final Gson gson) {
      categoryAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      templateAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      party_templateAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      wolf_party_templateAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    public GsonTypeAdapter setDefaultCategory(final List<String> defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }

    public GsonTypeAdapter setDefaultParty_template(final List<String> defaultParty_template) {
      this.defaultParty_template = defaultParty_template;
      return this;
    }

    public GsonTypeAdapter setDefaultTemplate(final List<String> defaultTemplate) {
      this.defaultTemplate = defaultTemplate;
      return this;
    }

    public GsonTypeAdapter setDefaultWolf_party_template(final List<String> defaultWolf_party_template) {
      this.defaultWolf_party_template = defaultWolf_party_template;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final LiveTitleConfig object) throws IOException {
      // A null config is written as JSON null rather than an empty object, matching read, which
      // turns a JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("category");
      categoryAdapter.write(jsonWriter, object.category());
      jsonWriter.name("template");
      templateAdapter.write(jsonWriter, object.template());
      jsonWriter.name("party_template");
      party_templateAdapter.write(jsonWriter, object.party_template());
      jsonWriter.name("wolf_party_template");
      wolf_party_templateAdapter.write(jsonWriter, object.wolf_party_template());
      jsonWriter.endObject();
    }

    @Override
    public LiveTitleConfig read(final JsonReader jsonReader) throws IOException {
      // The null token must be consumed before returning, otherwise the reader would still be
      // positioned on it for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<String> category = defaultCategory;
      List<String> template = defaultTemplate;
      List<String> party_template = defaultParty_template;
      List<String> wolf_party_template = defaultWolf_party_template;
      // Keys may come in any order, and a repeated key overwrites the earlier value, so
      // {"template":["a"],"template":["b"]} yields ["b"].
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "category": {
            category = categoryAdapter.read(jsonReader);
            break;
          }
          case "template": {
            template = templateAdapter.read(jsonReader);
            break;
          }
          case "party_template": {
            party_template = party_templateAdapter.read(jsonReader);
            break;
          }
          case "wolf_party_template": {
            wolf_party_template = wolf_party_templateAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their whole value skipped, nested arrays or objects included, so
            // {"category":["x"],"extra":{}} gives category ["x"] and the other three fields their
            // defaults.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LiveTitleConfig(category, template, party_template, wolf_party_template);
    }
  }
}
