/*
 * Converts HomeDialogData, made of three strings and a float scale, to and from JSON through a
 * nested Gson TypeAdapter; the enclosing class only forwards its constructor arguments to its
 * superclass. read seeds each field from a per-adapter default, replaces it with any matching JSON
 * key, skips unknown keys and constructs an AutoValue_HomeDialogData. write emits all four keys in
 * declaration order. The chained default setters affect only reads that begin after they are
 * called.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_HomeDialogData extends $$AutoValue_HomeDialogData {

  $AutoValue_HomeDialogData(
      String id,
      String background_url,
      String to_url,
      float pic_scale) {
    super(id, background_url, to_url, pic_scale);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HomeDialogData> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> background_urlAdapter;
    private final TypeAdapter<String> to_urlAdapter;
    /**
     * pic_scale is a primitive float in the model, but this adapter works on the boxed Float, so
     * values are boxed on write and unboxed on read.
     */
    private final TypeAdapter<Float> pic_scaleAdapter;
    private String defaultId = null;
    private String defaultBackground_url = null;
    private String defaultTo_url = null;
    /**
     * Without a pic_scale key the value falls back to 0.0f, unless setDefaultPic_scale has changed
     * it.
     */
    private float defaultPic_scale = 0.0f;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.background_urlAdapter = gson.getAdapter(String.class);
      this.to_urlAdapter = gson.getAdapter(String.class);
      this.pic_scaleAdapter = gson.getAdapter(Float.class);
    }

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

    public GsonTypeAdapter setDefaultPic_scale(float defaultPic_scale) {
      this.defaultPic_scale = defaultPic_scale;
      return this;
    }

    @Override
    public HomeDialogData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each call starts from the current defaults. With no defaults set, {"id":"7"} yields id
      // "7", null for both URLs and 0.0f for pic_scale.
      String id = defaultId;
      String background_url = defaultBackground_url;
      String to_url = defaultTo_url;
      float pic_scale = defaultPic_scale;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "background_url": {
            background_url = background_urlAdapter.read(jsonReader);
            break;
          }
          case "to_url": {
            to_url = to_urlAdapter.read(jsonReader);
            break;
          }
          case "pic_scale": {
            // The Float returned by the adapter is unboxed into the primitive, so a JSON null for
            // this key throws NullPointerException instead of falling back to the default.
            pic_scale = pic_scaleAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_HomeDialogData(
          id,
          background_url,
          to_url,
          pic_scale);
    }

    @Override
    public void write(JsonWriter jsonWriter, HomeDialogData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("background_url");
      background_urlAdapter.write(jsonWriter, object.background_url());
      jsonWriter.name("to_url");
      to_urlAdapter.write(jsonWriter, object.to_url());
      jsonWriter.name("pic_scale");
      // The primitive pic_scale is boxed to Float for the adapter and is written as a JSON number,
      // for example 0.75.
      pic_scaleAdapter.write(jsonWriter, object.pic_scale());
      jsonWriter.endObject();
    }
  }
}
