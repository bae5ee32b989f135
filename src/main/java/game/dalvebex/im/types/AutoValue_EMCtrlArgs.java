/*
 * Maps EMCtrlArgs to and from a JSON object keyed id, serviceSessionId and lable, all plain
 * strings. The constructor fetches the string adapters from Gson once. write emits the three keys
 * in that order. read seeds each local from a per-adapter default, replaces it when its key shows
 * up, and then builds the result through the package-private constructor.
 */
package game.dalvebex.im.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EMCtrlArgs extends $AutoValue_EMCtrlArgs {
  /**
   * The key and parameter spelling lable is part of the JSON format, so renaming it would break
   * the match with existing payloads.
   */
  AutoValue_EMCtrlArgs(
      final String id,
      final String serviceSessionId,
      final String lable) {
    super(id, serviceSessionId, lable);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<EMCtrlArgs> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> serviceSessionIdAdapter;
    private final TypeAdapter<String> lableAdapter;
    /**
     * Null unless set; these become the field values for any key absent from the input.
     */
    private String defaultId = null;
    private String defaultServiceSessionId = null;
    private String defaultLable = null;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.serviceSessionIdAdapter = gson.getAdapter(String.class);
      this.lableAdapter = gson.getAdapter(String.class);
    }
    /**
     * Chainable setters change the defaults for all later reads by this instance, so configure
     * them before the adapter is shared.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public GsonTypeAdapter setDefaultServiceSessionId(String defaultServiceSessionId) {
      this.defaultServiceSessionId = defaultServiceSessionId;
      return this;
    }
    public GsonTypeAdapter setDefaultLable(String defaultLable) {
      this.defaultLable = defaultLable;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, EMCtrlArgs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Each field adapter receives the value even when it is null; whether the key then appears
      // in the output depends on the JsonWriter's null-serialization setting.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("serviceSessionId");
      serviceSessionIdAdapter.write(jsonWriter, object.serviceSessionId());
      jsonWriter.name("lable");
      lableAdapter.write(jsonWriter, object.lable());
      jsonWriter.endObject();
    }
    @Override
    public EMCtrlArgs read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = defaultId;
      String serviceSessionId = defaultServiceSessionId;
      // An explicit JSON null for a key still overwrites its default with null, because the string
      // adapter reads it as null.
      String lable = defaultLable;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "serviceSessionId": {
            serviceSessionId = serviceSessionIdAdapter.read(jsonReader);
            break;
          }
          case "lable": {
            lable = lableAdapter.read(jsonReader);
            break;
          }
          // Unrecognized names have their values skipped, so additional fields in the payload are
          // tolerated and dropped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EMCtrlArgs(id, serviceSessionId, lable);
    }
  }
}
