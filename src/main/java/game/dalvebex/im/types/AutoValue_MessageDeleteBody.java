/*
 * Turns MessageDeleteBody into a JSON object with one msg_id key and back. Here msg_id is read and
 * written as a string through Gson's String adapter. A key missing from the input falls back to
 * the configured default. Unknown keys are skipped, and JSON null maps to a null result.
 */
package game.dalvebex.im.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MessageDeleteBody extends $AutoValue_MessageDeleteBody {
  AutoValue_MessageDeleteBody(
      final String msg_id) {
    super(msg_id);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<MessageDeleteBody> {
    private final TypeAdapter<String> msg_idAdapter;
    /**
     * Starts as null, so {} decodes to a body whose msg_id is null unless this default was set.
     */
    private String defaultMsg_id = null;
    public GsonTypeAdapter(Gson gson) {
      this.msg_idAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultMsg_id(String defaultMsg_id) {
      this.defaultMsg_id = defaultMsg_id;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, MessageDeleteBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("msg_id");
      // The value goes out as a JSON string whenever it is non-null.
      msg_idAdapter.write(jsonWriter, object.msg_id());
      jsonWriter.endObject();
    }
    @Override
    public MessageDeleteBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String msg_id = defaultMsg_id;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "msg_id": {
            msg_id = msg_idAdapter.read(jsonReader);
            break;
          }
          // Consumes the value of an unrecognized name so the loop can move to the next key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MessageDeleteBody(msg_id);
    }
  }
}
