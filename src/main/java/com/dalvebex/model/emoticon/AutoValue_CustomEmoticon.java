/*
 * Provides the concrete CustomEmoticon type and a Gson TypeAdapter that turns a JSON object with
 * url and file_path keys into an instance and back. The adapter takes String adapters from the
 * Gson it is given. Each read starts from the configurable defaults, overwrites them with values
 * from matching keys and skips any other key.
 */
package com.dalvebex.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomEmoticon extends $AutoValue_CustomEmoticon {
  AutoValue_CustomEmoticon(
      String url,
      String file_path) {
    super(url, file_path);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CustomEmoticon> {
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> file_pathAdapter;
    /**
     * Defaults fill in keys that are absent from the JSON. If a default is left null and its key
     * is absent, the constructor throws NullPointerException.
     */
    private String defaultUrl = null;
    private String defaultFile_path = null;

    public GsonTypeAdapter(Gson gson) {
      this.urlAdapter = gson.getAdapter(String.class);
      this.file_pathAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultFile_path(String defaultFile_path) {
      this.defaultFile_path = defaultFile_path;
      return this;
    }

    @Override
    public CustomEmoticon read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String url = defaultUrl;
      String file_path = defaultFile_path;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A name is matched by its hash first and then confirmed with equals; a name whose hash
        // matches but whose text differs breaks out of the switch and is skipped like an unknown
        // key.
        switch (_name.hashCode()) {
          case 116079:
            if (_name.equals("url")) {
              url = urlAdapter.read(jsonReader);
              // continue jumps past the skipValue below, which must run only for values that have
              // not already been consumed.
              continue;
            }
            break;
          case -1316408056:
            if (_name.equals("file_path")) {
              file_path = file_pathAdapter.read(jsonReader);
              continue;
            }
            break;
          default:
            break;
        }
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_CustomEmoticon(url, file_path);
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomEmoticon object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("file_path");
      file_pathAdapter.write(jsonWriter, object.file_path());
      jsonWriter.endObject();
    }
  }
}
