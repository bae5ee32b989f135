/*
 * Reads and writes EMVisitors as a JSON object with a single visitor key. The nested value goes
 * through whatever adapter the given Gson supplies for VisitorsAttribute. When the key is missing,
 * the configured default is used. Other keys are skipped, and JSON null maps to a null result.
 */
package game.dalvebex.im.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EMVisitors extends $AutoValue_EMVisitors {
  AutoValue_EMVisitors(
      final VisitorsAttribute visitor) {
    super(visitor);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<EMVisitors> {
    private final TypeAdapter<VisitorsAttribute> visitorAdapter;
    private VisitorsAttribute defaultVisitor = null;
    public GsonTypeAdapter(Gson gson) {
      // Fetched once here and reused for every read and write by this instance.
      this.visitorAdapter = gson.getAdapter(VisitorsAttribute.class);
    }
    /**
     * Returns this for chaining; without a call, a missing visitor key leaves the field null.
     */
    public GsonTypeAdapter setDefaultVisitor(VisitorsAttribute defaultVisitor) {
      this.defaultVisitor = defaultVisitor;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, EMVisitors object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("visitor");
      visitorAdapter.write(jsonWriter, object.visitor());
      jsonWriter.endObject();
    }
    @Override
    public EMVisitors read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Seeded before the loop, so the default survives only if no visitor key follows.
      VisitorsAttribute visitor = defaultVisitor;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "visitor": {
            visitor = visitorAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EMVisitors(visitor);
    }
  }
}
