/*
 * Converts GameInvitationInfo values, which hold name, game_id and url, to and from JSON objects
 * with Gson. The nested adapter writes the three strings under those keys, and on read it starts
 * from settable defaults and replaces any value whose key is present.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GameInvitationInfo extends $$AutoValue_GameInvitationInfo {

  $AutoValue_GameInvitationInfo(
      String name,
      String game_id,
      String url) {
    super(name, game_id, url);
  }

  /**
   * The setters return this so calls can chain, and they affect every read() that starts
   * afterwards on this instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GameInvitationInfo> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> game_idAdapter;
    private final TypeAdapter<String> urlAdapter;
    private String defaultName = null;
    private String defaultGame_id = null;
    private String defaultUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.game_idAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
      this.defaultGame_id = defaultGame_id;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GameInvitationInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("game_id");
      game_idAdapter.write(jsonWriter, object.game_id());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.endObject();
    }

    @Override
    public GameInvitationInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These locals start from the defaults on each call. A key that is absent keeps its default,
      // while a key present with a JSON null sets the value to null.
      String defaultName = this.defaultName;
      String defaultGame_id = this.defaultGame_id;
      String defaultUrl = this.defaultUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            defaultGame_id = game_idAdapter.read(jsonReader);
            break;
          }
          case "url": {
            defaultUrl = urlAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped along with their whole value, nested objects and arrays
          // included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the order name, game_id, url. For example, {"url":"u","name":"n"} yields
      // name "n", url "u" and game_id at its default.
      return new AutoValue_GameInvitationInfo(
          defaultName,
          defaultGame_id,
          defaultUrl);
    }

  }

}
