/*
 * Defines the concrete PartyConfig value type and a Gson TypeAdapter that maps it to a JSON object
 * with two strings and one long. The constructor forwards its values unchanged to the superclass.
 * The adapter gets a String or Long adapter from the supplied Gson for each member, and keeps
 * per-member defaults that setters can change. read starts from those defaults, overwrites the
 * ones named in the input and skips the rest. write emits all three members in a fixed order.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartyConfig extends $AutoValue_PartyConfig {

  AutoValue_PartyConfig(
      final String game_url,
      final String game_zip_url,
      final long update_timestamp) {
    super(game_url, game_zip_url, update_timestamp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartyConfig> {
    private final TypeAdapter<String> game_urlAdapter;
    private final TypeAdapter<String> game_zip_urlAdapter;
    private final TypeAdapter<Long> update_timestampAdapter;
    private String defaultGame_url = null;
    private String defaultGame_zip_url = null;
    /**
     * This is a primitive default, so an absent update_timestamp reads as 0 unless
     * setDefaultUpdate_timestamp changed it.
     */
    private long defaultUpdate_timestamp = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.game_urlAdapter = gson.getAdapter(String.class);
      this.game_zip_urlAdapter = gson.getAdapter(String.class);
      // The boxed Long adapter is used, and read unboxes each value it returns into a local long.
      this.update_timestampAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultGame_url(String defaultGame_url) {
      this.defaultGame_url = defaultGame_url;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_zip_url(String defaultGame_zip_url) {
      this.defaultGame_zip_url = defaultGame_zip_url;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdate_timestamp(long defaultUpdate_timestamp) {
      this.defaultUpdate_timestamp = defaultUpdate_timestamp;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartyConfig object) throws IOException {
      // A null PartyConfig is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game_url");
      game_urlAdapter.write(jsonWriter, object.game_url());
      jsonWriter.name("game_zip_url");
      game_zip_urlAdapter.write(jsonWriter, object.game_zip_url());
      jsonWriter.name("update_timestamp");
      update_timestampAdapter.write(jsonWriter, object.update_timestamp());
      jsonWriter.endObject();
    }

    @Override
    public PartyConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals shadow the fields, so this is required. Later setter calls cannot affect a read
      // already in progress.
      String defaultGame_url = this.defaultGame_url;
      String defaultGame_zip_url = this.defaultGame_zip_url;
      long defaultUpdate_timestamp = this.defaultUpdate_timestamp;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "game_url": {
            defaultGame_url = game_urlAdapter.read(jsonReader);
            break;
          }
          case "game_zip_url": {
            defaultGame_zip_url = game_zip_urlAdapter.read(jsonReader);
            break;
          }
          case "update_timestamp": {
            // The Long result is unboxed here. With Gson's built-in Long adapter, an explicit JSON
            // null comes back as null and the unboxing throws NullPointerException. Only a missing
            // key keeps the default.
            defaultUpdate_timestamp = update_timestampAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised members are skipped whole, nested values included.
            jsonReader.skipValue();
          }
        }
      }
      // This closes the object so an enclosing reader can continue with the next token.
      jsonReader.endObject();
      // For example, {"game_url":"u","x":1} with no defaults set builds game_url u, game_zip_url
      // null and update_timestamp 0.
      return new AutoValue_PartyConfig(
          defaultGame_url,
          defaultGame_zip_url,
          defaultUpdate_timestamp
      );
    }
  }
}
