/*
 * Holds a long id and a list of Emoticon values through the superclass. It also supplies a Gson
 * TypeAdapter that maps this value to and from a JSON object with keys id and emoticons. The list
 * adapter is looked up with a TypeToken so Gson knows the element type despite erasure, and each
 * element is handled by whatever adapter Gson has for Emoticon. Keys missing from the input fall
 * back to per-field defaults, and unknown keys are skipped.
 */
package com.dalvebex.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_EmotionPackage extends $AutoValue_EmotionPackage {

  AutoValue_EmotionPackage(
      long id,
      List<Emoticon> emoticons) {
    super(id, emoticons);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmotionPackage> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<List<Emoticon>> emoticonsAdapter;
    private long defaultId = 0L;
    /**
     * The default is the shared immutable empty list, and the same list object is handed to every
     * result read without an emoticons key, so callers cannot add to it.
     */
    private List<Emoticon> defaultEmoticons = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.emoticonsAdapter = gson.getAdapter(new TypeToken<List<Emoticon>>() {});
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultEmoticons(List<Emoticon> defaultEmoticons) {
      this.defaultEmoticons = defaultEmoticons;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EmotionPackage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("emoticons");
      emoticonsAdapter.write(jsonWriter, object.emoticons());
      jsonWriter.endObject();
    }

    @Override
    public EmotionPackage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      // Starting from the defaults means {"id":9} reads as id 9 with the default emoticons list.
      List<Emoticon> emoticons = defaultEmoticons;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "emoticons": {
            emoticons = emoticonsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EmotionPackage(
          id,
          emoticons);
    }
  }
}
