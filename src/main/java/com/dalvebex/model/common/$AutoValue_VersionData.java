/*
 * Converts VersionData values to and from JSON objects with the keys title, version_code, content,
 * version_name and download_url. The abstract class only passes its five constructor arguments up
 * to its superclass, and the nested GsonTypeAdapter does all of the JSON work. The adapter fetches
 * a String or Integer adapter from the given Gson once for each field. Its read method starts
 * every field from a default, replaces it with any matching key found in the object, and builds an
 * AutoValue_VersionData from the result.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VersionData extends $$AutoValue_VersionData {
  $AutoValue_VersionData(String title, int version_code, String content, String version_name, String download_url) {
    super(title,version_code,content,version_name,download_url);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<VersionData> {
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Integer> version_codeAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<String> version_nameAdapter;
    private final TypeAdapter<String> download_urlAdapter;
    private String defaultTitle = null;
    private int defaultVersion_code = 0;
    private String defaultContent = null;
    private String defaultVersion_name = null;
    private String defaultDownload_url = null;
    /**
     * Each field adapter is looked up once here and then reused by every later write and read call
     * on this instance.
     */
    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.version_codeAdapter = gson.getAdapter(Integer.class);
      this.contentAdapter = gson.getAdapter(String.class);
      this.version_nameAdapter = gson.getAdapter(String.class);
      this.download_urlAdapter = gson.getAdapter(String.class);
    }
    /**
     * Each setter returns the adapter itself so several defaults can be chained in one expression;
     * a read uses whatever defaults are in place when it starts.
     */
    public com.dalvebex.model.common.$AutoValue_VersionData.GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_VersionData.GsonTypeAdapter setDefaultVersion_code(int defaultVersion_code) {
      this.defaultVersion_code = defaultVersion_code;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_VersionData.GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_VersionData.GsonTypeAdapter setDefaultVersion_name(String defaultVersion_name) {
      this.defaultVersion_name = defaultVersion_name;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_VersionData.GsonTypeAdapter setDefaultDownload_url(String defaultDownload_url) {
      this.defaultDownload_url = defaultDownload_url;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, VersionData object) throws IOException {
      // A null VersionData is written as the JSON literal null, not as an empty object, which
      // pairs with the null check at the top of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in this fixed order, while read accepts them in any order.
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("version_code");
      version_codeAdapter.write(jsonWriter, object.version_code());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.content());
      jsonWriter.name("version_name");
      version_nameAdapter.write(jsonWriter, object.version_name());
      jsonWriter.name("download_url");
      download_urlAdapter.write(jsonWriter, object.download_url());
      jsonWriter.endObject();
    }
    @Override
    public VersionData read(JsonReader jsonReader) throws IOException {
      // peek does not consume the token, so a JSON null is consumed explicitly here and yields
      // null, and any other token is left for beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default so that a key missing from the JSON keeps it; with no
      // setters called, {"title":"A"} yields version_code 0 and null content, version_name and
      // download_url.
      String title = this.defaultTitle;
      int version_code = this.defaultVersion_code;
      String content = this.defaultContent;
      String version_name = this.defaultVersion_name;
      String download_url = this.defaultDownload_url;
      // If a key appears twice in one object, the last value wins, because each case simply
      // overwrites its local.
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        switch (name) {
          case "title":
            title = titleAdapter.read(jsonReader);
            break;
          case "version_code":
            version_code = version_codeAdapter.read(jsonReader);
            break;
          case "content":
            content = contentAdapter.read(jsonReader);
            break;
          case "version_name":
            version_name = version_nameAdapter.read(jsonReader);
            break;
          case "download_url":
            download_url = download_urlAdapter.read(jsonReader);
            break;
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields do not stop parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // endObject consumes the closing brace, which leaves the reader at the next value in the
      // stream.
      jsonReader.endObject();
      return new AutoValue_VersionData(title, version_code, content, version_name, download_url);
    }
  }
}
