/*
 * Adds a Gson adapter for MuyuSkinInfo that writes skin_id, name and icon_url as one JSON object
 * and reads such an object back. Each field has its own String adapter and a default that stays
 * null until set. read loops over the keys, keeps the last value for each known key, skips unknown
 * ones and then builds the value from what it has gathered.
 */
package com.dalvebex.model.home_meet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MuyuSkinInfo extends $$AutoValue_MuyuSkinInfo {

  $AutoValue_MuyuSkinInfo(
      String skin_id,
      String name,
      String icon_url) {
    super(skin_id, name, icon_url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MuyuSkinInfo> {

    private final TypeAdapter<String> skin_idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> icon_urlAdapter;
    private String defaultSkin_id = null;
    private String defaultName = null;
    private String defaultIcon_url = null;

    public GsonTypeAdapter(Gson gson) {
      this.skin_idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.icon_urlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this for chaining and only changes reads that start afterwards.
     */
    public GsonTypeAdapter setDefaultSkin_id(String defaultSkin_id) {
      this.defaultSkin_id = defaultSkin_id;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
      this.defaultIcon_url = defaultIcon_url;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MuyuSkinInfo object) throws IOException {
      // A null skin is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("skin_id");
      skin_idAdapter.write(jsonWriter, object.skin_id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("icon_url");
      icon_urlAdapter.write(jsonWriter, object.icon_url());
      jsonWriter.endObject();
    }

    @Override
    public MuyuSkinInfo read(JsonReader jsonReader) throws IOException {
      // Mirrors write: a JSON null input is consumed and read as a null skin.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String skin_id = defaultSkin_id;
      String name = defaultName;
      String icon_url = defaultIcon_url;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // For example {"name":"A","name":"B","icon_url":"u"} ends with name B and icon_url u,
        // while skin_id keeps its default.
        switch (_name) {
          case "skin_id":
            skin_id = skin_idAdapter.read(jsonReader);
            break;
          case "name":
            name = nameAdapter.read(jsonReader);
            break;
          case "icon_url":
            icon_url = icon_urlAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Defaults are passed through unchanged, so a missing key with no default supplies null
      // here.
      return new AutoValue_MuyuSkinInfo(
          skin_id,
          name,
          icon_url);
    }
  }
}
