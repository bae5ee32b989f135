/*
 * Converts EMBackend values to and from a JSON object with the keys msg_id, pic_url and to_url.
 * The nested adapter fetches one field adapter per key from the given Gson when it is built. write
 * sends each field through its adapter in that fixed key order. read starts every field from the
 * configured defaults and overwrites only those whose keys appear in the input.
 */
package game.dalvebex.im.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EMBackend extends $AutoValue_EMBackend {
  /**
   * Package-private; read in this file builds results through it, passing the three decoded values
   * on to the superclass unchanged.
   */
  AutoValue_EMBackend(
      final Long msg_id,
      final String pic_url,
      final String to_url) {
    super(msg_id, pic_url, to_url);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<EMBackend> {
    private final TypeAdapter<Long> msg_idAdapter;
    private final TypeAdapter<String> pic_urlAdapter;
    private final TypeAdapter<String> to_urlAdapter;
    /**
     * The defaults start as null, so a key missing from the input yields null unless a setter
     * changed it first; read copies them at the start of each call.
     */
    private Long defaultMsg_id = null;
    private String defaultPic_url = null;
    private String defaultTo_url = null;
    public GsonTypeAdapter(Gson gson) {
      this.msg_idAdapter = gson.getAdapter(Long.class);
      this.pic_urlAdapter = gson.getAdapter(String.class);
      this.to_urlAdapter = gson.getAdapter(String.class);
    }
    /**
     * Setters return this so they can be chained, and the value applies to every later read on
     * this adapter instance.
     */
    public GsonTypeAdapter setDefaultMsg_id(Long defaultMsg_id) {
      this.defaultMsg_id = defaultMsg_id;
      return this;
    }
    public GsonTypeAdapter setDefaultPic_url(String defaultPic_url) {
      this.defaultPic_url = defaultPic_url;
      return this;
    }
    public GsonTypeAdapter setDefaultTo_url(String defaultTo_url) {
      this.defaultTo_url = defaultTo_url;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, EMBackend object) throws IOException {
      // A null object becomes JSON null rather than an empty object, and read maps that token back
      // to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("msg_id");
      msg_idAdapter.write(jsonWriter, object.msg_id());
      jsonWriter.name("pic_url");
      pic_urlAdapter.write(jsonWriter, object.pic_url());
      jsonWriter.name("to_url");
      to_urlAdapter.write(jsonWriter, object.to_url());
      jsonWriter.endObject();
    }
    @Override
    public EMBackend read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: with default msg_id 7, the input {"pic_url":"a"} yields msg_id 7, pic_url "a" and
      // to_url null.
      Long msg_id = defaultMsg_id;
      String pic_url = defaultPic_url;
      String to_url = defaultTo_url;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "msg_id": {
            msg_id = msg_idAdapter.read(jsonReader);
            break;
          }
          case "pic_url": {
            pic_url = pic_urlAdapter.read(jsonReader);
            break;
          }
          case "to_url": {
            to_url = to_urlAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, nested parts included; if a key
          // repeats, the last value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EMBackend(msg_id, pic_url, to_url);
    }
  }
}
