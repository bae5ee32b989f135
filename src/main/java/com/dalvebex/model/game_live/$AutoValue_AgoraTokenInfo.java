/*
 * Converts a JSON object carrying an access_token string to and from the token holder. read starts
 * from a configurable default, replaces it when the key appears and skips every other key. A JSON
 * null reads as a null object. write always emits the single access_token key, or a JSON null for
 * a null holder.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AgoraTokenInfo extends $$AutoValue_AgoraTokenInfo {

  $AutoValue_AgoraTokenInfo(
      final String access_token) {
    super(
        access_token);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AgoraTokenInfo> {

    private final TypeAdapter<String> access_tokenAdapter;
    /**
     * Value used when the JSON object has no access_token key; it stays null unless the setter
     * below is called.
     */
    private String defaultAccess_token = null;

    public GsonTypeAdapter(Gson gson) {
      this.access_tokenAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns the adapter itself so calls can be chained. It affects only read calls made after
     * it.
     */
    public GsonTypeAdapter setDefaultAccess_token(String defaultAccess_token) {
      this.defaultAccess_token = defaultAccess_token;
      return this;
    }

    @Override
    public AgoraTokenInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      String access_token = defaultAccess_token;
      // Walks every key in the object. If access_token appears twice, the later value wins,
      // because each match overwrites the local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          default: {
            // With only a default branch, the key is matched by equals; any other key's value is
            // skipped so the reader stays positioned on the next name.
            if ("access_token".equals(_name)) {
              access_token = access_tokenAdapter.read(jsonReader);
            } else {
              jsonReader.skipValue();
            }
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AgoraTokenInfo(
          access_token);
    }

    @Override
    public void write(JsonWriter jsonWriter, AgoraTokenInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("access_token");
      // The value comes from the accessor and is written by Gson's String adapter.
      access_tokenAdapter.write(jsonWriter, object.access_token());
      jsonWriter.endObject();
    }
  }
}
