/*
 * Converts UsCapSpec to and from a JSON object with the string members key, cap and cinfo. A
 * single cached String adapter, fetched lazily from the Gson passed in, serves all three members
 * in both write and read. Writing always emits the three names in that order. Reading takes them
 * in any order, ignores nulls and unknown names, and builds a new instance from whatever it found.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_UsCapSpec extends $AutoValue_UsCapSpec {

  AutoValue_UsCapSpec(
      String key,
      String cap,
      @Nullable String cinfo) {
    super(key, cap, cinfo);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UsCapSpec> {

    private final Gson gson;
    /**
     * Starts null and is set by the first write or read that reaches a string member; every later
     * member reuses it. A concurrent first use can at worst fetch it from Gson twice.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, UsCapSpec object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("key");
      if (object.key() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local means the null check and the write use the same
        // reference.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.key());
      }
      jsonWriter.name("cap");
      if (object.cap() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.cap());
      }
      jsonWriter.name("cinfo");
      // A null cinfo goes out as a JSON null value. When the writer has null serialization turned
      // off, the cinfo name is dropped as well.
      if (object.cinfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.cinfo());
      }
      jsonWriter.endObject();
    }

    @Override
    public UsCapSpec read(JsonReader jsonReader) throws IOException {
      JsonToken _peek = jsonReader.peek();
      if (_peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String _name;
      // All three locals start null, so {"cap":"c"} yields key null, cap "c" and cinfo null.
      String key = null;
      String cap = null;
      String cinfo = null;
      while (jsonReader.hasNext()) {
        _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "key": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            key = stringAdapter.read(jsonReader);
            break;
          }
          case "cap": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            cap = stringAdapter.read(jsonReader);
            break;
          }
          case "cinfo": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            cinfo = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole value of an unknown member, including nested arrays or
            // objects, which keeps the reader positioned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UsCapSpec(key, cap, cinfo);
    }
  }
}
