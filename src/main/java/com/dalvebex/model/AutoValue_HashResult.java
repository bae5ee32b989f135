/*
 * Concrete HashResult plus a Gson TypeAdapter that maps it to and from a JSON object with one
 * "hash" member. Writing emits {"hash": ...}, or JSON null for a null object. Reading starts from
 * the optional default hash, overwrites it from the "hash" member and skips any other member.
 */
package com.dalvebex.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HashResult extends $AutoValue_HashResult {

  AutoValue_HashResult(final String hash) {
    super(hash);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HashResult> {
    private final TypeAdapter<String> hashAdapter;
    private String defaultHash = null;

    public GsonTypeAdapter(Gson gson) {
      this.hashAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so the default can be chained onto construction.
     */
    public GsonTypeAdapter setDefaultHash(String defaultHash) {
      this.defaultHash = defaultHash;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, HashResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("hash");
      hashAdapter.write(jsonWriter, object.hash());
      jsonWriter.endObject();
    }

    @Override
    public HashResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from defaultHash lets an object without "hash" still build a result. For example,
      // {} after setDefaultHash("x") gives hash "x"; with no default set, the constructor throws
      // NullPointerException.
      String hash = defaultHash;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "hash": {
            hash = hashAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are skipped, so extra server fields do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_HashResult(hash);
    }
  }
}
