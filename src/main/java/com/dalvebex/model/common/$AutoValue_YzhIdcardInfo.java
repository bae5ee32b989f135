/*
 * Converts YzhIdcardInfo values to and from JSON objects with the string keys name and id_card.
 * The abstract class forwards both constructor arguments to its superclass. The nested adapter
 * writes both keys in order and reads them in any order, starting from null defaults that the
 * chaining setters can change and skipping unknown keys.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_YzhIdcardInfo extends $$AutoValue_YzhIdcardInfo {
  $AutoValue_YzhIdcardInfo(String name, String id_card) {
    super(name,id_card);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<YzhIdcardInfo> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> id_cardAdapter;
    private String defaultName = null;
    private String defaultId_card = null;
    /**
     * Both field adapters are the String adapter from the given Gson, fetched once for reuse.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.id_cardAdapter = gson.getAdapter(String.class);
    }
    public com.dalvebex.model.common.$AutoValue_YzhIdcardInfo.GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_YzhIdcardInfo.GsonTypeAdapter setDefaultId_card(String defaultId_card) {
      this.defaultId_card = defaultId_card;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, YzhIdcardInfo object) throws IOException {
      // A null YzhIdcardInfo is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("id_card");
      id_cardAdapter.write(jsonWriter, object.id_card());
      jsonWriter.endObject();
    }
    @Override
    public YzhIdcardInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing key keeps its default; with no setters called, {"name":"A"} reads as name "A"
      // and id_card null.
      String name = this.defaultName;
      String id_card = this.defaultId_card;
      while (jsonReader.hasNext()) {
        // The key is held in name2 because the local name already holds the value being built.
        String name2 = jsonReader.nextName();
        switch (name2) {
          case "name":
            name = nameAdapter.read(jsonReader);
            break;
          case "id_card":
            id_card = id_cardAdapter.read(jsonReader);
            break;
          // Keys other than name and id_card are skipped with their full value.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // The closing brace is consumed before the value object is returned.
      jsonReader.endObject();
      return new AutoValue_YzhIdcardInfo(name, id_card);
    }
  }
}
