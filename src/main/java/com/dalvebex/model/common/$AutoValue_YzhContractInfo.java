/*
 * Converts YzhContractInfo values to and from JSON objects with the string keys title and url. The
 * abstract class forwards both constructor arguments to its superclass. The nested adapter writes
 * both keys in order and reads them in any order, starting from null defaults that the chaining
 * setters can change and skipping unknown keys.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_YzhContractInfo extends $$AutoValue_YzhContractInfo {
  $AutoValue_YzhContractInfo(String title, String url) {
    super(title,url);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<YzhContractInfo> {
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> urlAdapter;
    /**
     * These null defaults are what read returns for a missing title or url unless a setter has
     * changed them.
     */
    private String defaultTitle = null;
    private String defaultUrl = null;
    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
    }
    public com.dalvebex.model.common.$AutoValue_YzhContractInfo.GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_YzhContractInfo.GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, YzhContractInfo object) throws IOException {
      // A null YzhContractInfo is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Output order is title, then url.
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.endObject();
    }
    @Override
    public YzhContractInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // With no setters called, {"url":"u"} reads as title null and url "u".
      String title = this.defaultTitle;
      String url = this.defaultUrl;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        switch (name) {
          case "title":
            title = titleAdapter.read(jsonReader);
            break;
          case "url":
            url = urlAdapter.read(jsonReader);
            break;
          // Keys other than title and url are skipped with their full value.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // The closing brace is consumed before the result is built.
      jsonReader.endObject();
      return new AutoValue_YzhContractInfo(title, url);
    }
  }
}
