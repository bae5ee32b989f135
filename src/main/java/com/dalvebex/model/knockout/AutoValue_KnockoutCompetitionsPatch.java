/*
 * Concrete patch class plus its Gson adapter, which turns a patch into a one-key JSON object and
 * back. The adapter keeps one mutable default status, which read uses for any object that has no
 * status key.
 */
package com.dalvebex.model.knockout;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_KnockoutCompetitionsPatch extends $AutoValue_KnockoutCompetitionsPatch {

  AutoValue_KnockoutCompetitionsPatch(
      int status) {
    super(status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KnockoutCompetitionsPatch> {
    private final TypeAdapter<Integer> statusAdapter;
    private int defaultStatus = 0;
    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(Integer.class);
    }
    /**
     * Changes the default for all later reads by this adapter instance and returns the adapter so
     * calls can chain.
     */
    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, KnockoutCompetitionsPatch object) throws IOException {
      // A null patch is written as JSON null, which read turns back into null.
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
    public KnockoutCompetitionsPatch read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the default, so {} yields status 0 unless setDefaultStatus changed it.
      // {"status":2,"x":1} yields 2, and the x value is skipped below.
      int status = defaultStatus;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (_name.equals("status")) {
          status = statusAdapter.read(jsonReader);
        }
        else {
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_KnockoutCompetitionsPatch(
          status);
    }
  }

}
