/*
 * Encodes RobotItem as a JSON object with name and id strings. Both adapters come from the given
 * Gson at construction. write emits name before id, but read accepts the keys in any order. Each
 * field falls back to its default when its key is absent, and unknown keys are skipped.
 */
package game.dalvebex.im.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RobotItem extends $AutoValue_RobotItem {
  AutoValue_RobotItem(
      final String name,
      final String id) {
    super(name, id);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<RobotItem> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> idAdapter;
    /**
     * Both defaults are null unless set, so {} yields an item with null name and id.
     */
    private String defaultName = null;
    private String defaultId = null;
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
    }
    /**
     * Chainable; defaults are stored on this adapter instance and shared by every read it
     * performs.
     */
    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, RobotItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }
    @Override
    public RobotItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      String id = defaultId;
      while (jsonReader.hasNext()) {
        // If the same key appears twice, the later value overwrites the earlier one.
        String _name = jsonReader.nextName();
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RobotItem(name, id);
    }
  }
}
