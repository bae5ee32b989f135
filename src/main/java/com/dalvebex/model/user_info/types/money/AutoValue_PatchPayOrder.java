/*
 * Concrete PatchPayOrder plus a Gson TypeAdapter that writes it as the one-key object {"status":
 * n} and reads it back. Reading starts from a configurable default status, replaces it when a
 * "status" key appears and skips every other key, so {} and {"other":1} both yield the default.
 */
package com.dalvebex.model.user_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PatchPayOrder extends $AutoValue_PatchPayOrder {

  AutoValue_PatchPayOrder(
      final int status) {
    super(status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PatchPayOrder> {
    private final TypeAdapter<Integer> statusAdapter;
    /**
     * Used only when the JSON object has no status key; the setter changes it for later read calls
     * on this same adapter instance.
     */
    private int defaultStatus = 0;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Returns this so the call can be chained onto construction, as in new
     * GsonTypeAdapter(gson).setDefaultStatus(1).
     */
    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PatchPayOrder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.endObject();
    }

    @Override
    public PatchPayOrder read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int status = defaultStatus;
      // With repeated keys the last one wins, so {"status":1,"status":3} produces status 3.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PatchPayOrder(
          status);
    }
  }

}
