/*
 * Maps StreamEventSpec to and from a JSON object with the single member content, through a Gson
 * TypeAdapter that caches the String adapter it gets from its Gson on first use.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_StreamEventSpec extends $AutoValue_StreamEventSpec {

  AutoValue_StreamEventSpec(
      String content) {
    super(content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StreamEventSpec> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, StreamEventSpec object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("content");
      // A null content is emitted as a JSON null value. Whether the "content" name and the null
      // then appear in the output depends on the writer's null-serialization setting.
      if (object.content() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.content());
      }
      jsonWriter.endObject();
    }

    @Override
    public StreamEventSpec read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null StreamEventSpec rather than an object with null
      // content.
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      String content = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        // Null members and unknown names both leave content at null, so {}, {"content":null} and
        // {"other":1} all produce an instance whose content is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "content": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            content = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StreamEventSpec(content);
    }
  }
}
