/*
 * Carries a single boolean upload flag and maps it to and from a JSON object with one "upload" key
 * through the nested Gson adapter.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LogConfig extends $AutoValue_LogConfig {

  AutoValue_LogConfig(
      final boolean upload) {
    super(upload);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LogConfig> {
    private final TypeAdapter<Boolean> uploadAdapter;
    /**
     * This value is returned for upload when the key is missing. With no setter call, {} reads as
     * upload false, and after setDefaultUpload(true) the same input reads as true.
     */
    private boolean defaultUpload = false;

    public GsonTypeAdapter(final Gson gson) {
      uploadAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultUpload(final boolean defaultUpload) {
      this.defaultUpload = defaultUpload;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final LogConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("upload");
      // The primitive is boxed to Boolean here so it can go through the delegate adapter fetched
      // in the constructor.
      uploadAdapter.write(jsonWriter, object.upload());
      jsonWriter.endObject();
    }

    @Override
    public LogConfig read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean upload = defaultUpload;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "upload": {
            upload = uploadAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped along with its value, so extra fields in the JSON do not
            // stop the read.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LogConfig(upload);
    }
  }
}
