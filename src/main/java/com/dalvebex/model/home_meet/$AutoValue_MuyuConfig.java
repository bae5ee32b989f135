/*
 * Adds a Gson adapter for MuyuConfig that writes and reads a single words list. read starts from a
 * default of an empty list, replaces it when a words key appears and skips every other key.
 */
package com.dalvebex.model.home_meet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_MuyuConfig extends $$AutoValue_MuyuConfig {

  $AutoValue_MuyuConfig(
      List<String> words) {
    super(words);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MuyuConfig> {

    private final TypeAdapter<List<String>> wordsAdapter;
    /**
     * A missing words key therefore yields an empty list rather than null, so {} and {"other":1}
     * both give words = [].
     */
    private List<String> defaultWords = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the List<String> element type at runtime, so Gson
      // reads the array entries as strings.
      this.wordsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    /**
     * Setting this to null makes a read without a words key pass null on.
     */
    public GsonTypeAdapter setDefaultWords(List<String> defaultWords) {
      this.defaultWords = defaultWords;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MuyuConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("words");
      wordsAdapter.write(jsonWriter, object.words());
      jsonWriter.endObject();
    }

    @Override
    public MuyuConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<String> words = defaultWords;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "words":
            words = wordsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_MuyuConfig(
          words);
    }
  }
}
