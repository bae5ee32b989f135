/*
 * Reads and writes SkillInfo as a JSON object with two string fields, title and desc. The
 * constructor only forwards both values to its superclass. The nested GsonTypeAdapter, built from
 * a Gson instance, uses Gson's String adapter for each field, and read() starts from configurable
 * defaults that values present in the JSON override.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SkillInfo extends $$AutoValue_SkillInfo {

  $AutoValue_SkillInfo(
      final String title,
      final String desc) {
    super(title, desc);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SkillInfo> {

    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descAdapter;
    /**
     * These defaults apply when a key is missing from the input. Both start null, and each setter
     * returns this adapter so the setters can be chained.
     */
    private String defaultTitle = null;
    private String defaultDesc = null;

    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.descAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultDesc(String defaultDesc) {
      this.defaultDesc = defaultDesc;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SkillInfo object) throws IOException {
      // A null SkillInfo is written as JSON null rather than as an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("desc");
      descAdapter.write(jsonWriter, object.desc());
      jsonWriter.endObject();
    }

    @Override
    public SkillInfo read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null result. The token is consumed first so the reader stays correctly
      // positioned for whatever follows.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = defaultTitle;
      String desc = defaultDesc;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Keys may arrive in any order, and unknown keys are skipped. A repeated key keeps its
        // last value, e.g. two title entries "a" then "b" give title b.
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "desc": {
            desc = descAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SkillInfo(title, desc);
    }
  }

}
