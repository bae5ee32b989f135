/*
 * Serializes EMRobotChoice as a JSON object holding a title string and an items array of
 * RobotItem. The items adapter is resolved once through a TypeToken, so Gson knows the list's
 * element type. read starts from the defaults and replaces a field only when its key is present.
 * It ignores other keys and returns null for a JSON null input.
 */
package game.dalvebex.im.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_EMRobotChoice extends $AutoValue_EMRobotChoice {
  AutoValue_EMRobotChoice(
      final String title,
      final List<RobotItem> items) {
    super(title, items);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<EMRobotChoice> {
    private final TypeAdapter<String> titleAdapter;
    /**
     * The anonymous TypeToken subclass keeps the List<RobotItem> generic type at runtime, and Gson
     * needs that type to pick the element adapter.
     */
    private final TypeAdapter<List<RobotItem>> itemsAdapter;
    private String defaultTitle = null;
    /**
     * When items is absent, this same reference goes to every result built by read.
     */
    private List<RobotItem> defaultItems = null;
    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.itemsAdapter = gson.getAdapter(new TypeToken<List<RobotItem>>() {});
    }
    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }
    public GsonTypeAdapter setDefaultItems(List<RobotItem> defaultItems) {
      this.defaultItems = defaultItems;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, EMRobotChoice object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("items");
      // A null list is passed to the list adapter as is, instead of being written as an empty
      // array.
      itemsAdapter.write(jsonWriter, object.items());
      jsonWriter.endObject();
    }
    @Override
    public EMRobotChoice read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = defaultTitle;
      List<RobotItem> items = defaultItems;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "items": {
            // A repeated items key replaces the earlier list entirely rather than appending to it.
            items = itemsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EMRobotChoice(title, items);
    }
  }
}
