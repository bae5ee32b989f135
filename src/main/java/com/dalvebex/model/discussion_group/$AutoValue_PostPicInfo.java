/*
 * Holds a picture URL string and a float scale, and converts between them and a JSON object
 * through Gson. The constructor only passes both values to its superclass, and the nested adapter
 * builds AutoValue_PostPicInfo instances when reading. Defaults set on the adapter apply to any
 * key missing from the input, so set them before calling read.
 */
package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PostPicInfo extends $$AutoValue_PostPicInfo {

  $AutoValue_PostPicInfo(
      final String pic_url,
      final float pic_scale) {
    super(
        pic_url,
        pic_scale);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PostPicInfo> {
    private final TypeAdapter<String> pic_urlAdapter;
    private final TypeAdapter<Float> pic_scaleAdapter;
    /**
     * Fallback for a missing pic_url key; it starts as null and changes only through
     * setDefaultPic_url.
     */
    private String defaultPic_url = null;
    private float defaultPic_scale = 0.0f;
    /**
     * Looks up both delegate adapters once per Gson instance, so read and write reuse them and
     * honour any adapters registered on that Gson.
     */
    public GsonTypeAdapter(Gson gson) {
      this.pic_urlAdapter = gson.getAdapter(String.class);
      this.pic_scaleAdapter = gson.getAdapter(Float.class);
    }
    /**
     * Returns this so that default setters can be chained right after construction.
     */
    public GsonTypeAdapter setDefaultPic_url(String defaultPic_url) {
      this.defaultPic_url = defaultPic_url;
      return this;
    }
    public GsonTypeAdapter setDefaultPic_scale(float defaultPic_scale) {
      this.defaultPic_scale = defaultPic_scale;
      return this;
    }
    @Override
    @SuppressWarnings("unchecked")
    public PostPicInfo read(JsonReader jsonReader) throws IOException {
      // JSON null maps to a null PostPicInfo, and the token is consumed so the reader stays
      // positioned correctly.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String pic_url = this.defaultPic_url;
      float pic_scale = this.defaultPic_scale;
      // Keys may arrive in any order. A repeated key overwrites the earlier value, and unknown
      // keys are skipped so extra server fields do not break parsing.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "pic_url": {
            pic_url = pic_urlAdapter.read(jsonReader);
            break;
          }
          case "pic_scale": {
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
      return new AutoValue_PostPicInfo(
          pic_url,
          pic_scale);
    }
    @Override
    public void write(JsonWriter jsonWriter, PostPicInfo object) throws IOException {
      // A null object is written as JSON null; otherwise both keys are always written, pic_url
      // first, whatever their values.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("pic_url");
      pic_urlAdapter.write(jsonWriter, object.pic_url());
      jsonWriter.name("pic_scale");
      pic_scaleAdapter.write(jsonWriter, object.pic_scale());
      jsonWriter.endObject();
    }
  }
}
