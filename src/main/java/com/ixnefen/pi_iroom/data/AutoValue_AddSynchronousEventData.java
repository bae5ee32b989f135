/*
 * Converts AddSynchronousEventData values to and from a JSON object with the keys "pzvt" and
 * "data", using Gson's streaming reader and writer. The nested adapter's read method builds the
 * concrete subclass from whichever keys are present, and its write method emits both keys in a
 * fixed order. Both methods fetch Gson's Long and String adapters on first use and keep them in
 * fields they share.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AddSynchronousEventData extends $AutoValue_AddSynchronousEventData {

  /**
   * Passes both values straight to the superclass constructor with no check, so data may arrive as
   * null from read.
   */
  AutoValue_AddSynchronousEventData(long pzvt, String data) {
    super(pzvt, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AddSynchronousEventData> {
    private final Gson gson;
    /**
     * Looked up lazily and cached; volatile so a lookup stored by one thread is seen by others,
     * while concurrent first calls may each do the lookup and the last store stays.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AddSynchronousEventData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults stay when a key is missing or holds JSON null: {"data":"x"} and
      // {"pzvt":null,"data":"x"} both yield pzvt 0 and data "x".
      long pzvt = 0L;
      String data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "pzvt":
            {
              if (longAdapter == null) {
                this.longAdapter = longAdapter = gson.getAdapter(Long.class);
              }
              pzvt = longAdapter.read(jsonReader);
              break;
            }
          case "data":
            {
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              data = stringAdapter.read(jsonReader);
              break;
            }
          default:
            // Unknown keys are consumed whole, nested values included, so extra fields do not
            // break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_AddSynchronousEventData(pzvt, data);
    }

    @Override
    public void write(JsonWriter jsonWriter, AddSynchronousEventData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("pzvt");
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.pzvt());
      jsonWriter.name("data");
      // Null data is written as JSON null instead of going through the adapter; pzvt is primitive
      // and always written, so a stored 0 and a missing key read back the same.
      if (object.data() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.data());
      }
      jsonWriter.endObject();
    }
  }
}
