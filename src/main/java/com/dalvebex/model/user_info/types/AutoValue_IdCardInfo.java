/*
 * Converts IdCardInfo values to and from a flat JSON object with "id", "name" and "id_card". Write
 * emits all three names in that order. Read starts every field from the adapter's configurable
 * defaults, overwrites each one whose key appears, skips unknown keys and builds the value once
 * the object closes. The default setters return the adapter so calls can be chained, and they only
 * affect reads made after the call.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IdCardInfo extends $AutoValue_IdCardInfo {
  AutoValue_IdCardInfo(
      final long id,
      final String name,
      final String id_card) {
    super(
        id,
        name,
        id_card);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IdCardInfo> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> id_cardAdapter;
    /**
     * Each default applies when its key is absent: with no setter called, an object holding only
     * "name" reads as id 0 and id_card null.
     */
    private long defaultId = 0L;
    private String defaultName = null;
    private String defaultId_card = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.id_cardAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultId_card(String defaultId_card) {
      this.defaultId_card = defaultId_card;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, IdCardInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("id_card");
      id_cardAdapter.write(jsonWriter, object.id_card());
      jsonWriter.endObject();
    }

    @Override
    public IdCardInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String name = defaultName;
      String id_card = defaultId_card;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The Long adapter's result is unboxed into a primitive, so "id" must hold a number; a
            // JSON null here throws NullPointerException instead of keeping defaultId.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "id_card": {
            id_card = id_cardAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are consumed whole, nested objects included, so the loop stays
            // positioned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_IdCardInfo(
          id,
          name,
          id_card);
    }
  }
}
