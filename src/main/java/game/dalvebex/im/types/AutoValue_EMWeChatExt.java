/*
 * Converts EMWeChatExt to and from a JSON object with a ctrlType string and a nested ctrlArgs
 * object. Both field adapters are taken from the given Gson in the constructor. ctrlArgs is
 * therefore encoded by whatever adapter Gson holds for EMCtrlArgs. read applies defaults first,
 * then overwrites fields whose keys appear in any order, then builds the result.
 */
package game.dalvebex.im.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EMWeChatExt extends $AutoValue_EMWeChatExt {
  AutoValue_EMWeChatExt(
      final String ctrlType,
      final EMCtrlArgs ctrlArgs) {
    super(ctrlType, ctrlArgs);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<EMWeChatExt> {
    private final TypeAdapter<String> ctrlTypeAdapter;
    private final TypeAdapter<EMCtrlArgs> ctrlArgsAdapter;
    private String defaultCtrlType = null;
    private EMCtrlArgs defaultCtrlArgs = null;
    public GsonTypeAdapter(Gson gson) {
      this.ctrlTypeAdapter = gson.getAdapter(String.class);
      // The nested adapter is looked up by class, so its behavior depends on how the Gson instance
      // was configured for EMCtrlArgs.
      this.ctrlArgsAdapter = gson.getAdapter(EMCtrlArgs.class);
    }
    public GsonTypeAdapter setDefaultCtrlType(String defaultCtrlType) {
      this.defaultCtrlType = defaultCtrlType;
      return this;
    }
    /**
     * Chainable; the same default object goes into every result whose input lacks ctrlArgs.
     */
    public GsonTypeAdapter setDefaultCtrlArgs(EMCtrlArgs defaultCtrlArgs) {
      this.defaultCtrlArgs = defaultCtrlArgs;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, EMWeChatExt object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ctrlType");
      ctrlTypeAdapter.write(jsonWriter, object.ctrlType());
      jsonWriter.name("ctrlArgs");
      // ctrlArgs is written as a nested JSON object inside this one, or as null when the value is
      // absent.
      ctrlArgsAdapter.write(jsonWriter, object.ctrlArgs());
      jsonWriter.endObject();
    }
    @Override
    public EMWeChatExt read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String ctrlType = defaultCtrlType;
      EMCtrlArgs ctrlArgs = defaultCtrlArgs;
      // Key order in the input does not matter; each name is matched as it arrives.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "ctrlType": {
            ctrlType = ctrlTypeAdapter.read(jsonReader);
            break;
          }
          case "ctrlArgs": {
            ctrlArgs = ctrlArgsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EMWeChatExt(ctrlType, ctrlArgs);
    }
  }
}
