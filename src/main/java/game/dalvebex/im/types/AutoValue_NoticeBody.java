/*
 * Maps NoticeBody to a JSON object holding one text key and back. read begins from the default
 * text. It replaces that with the value of any text key, skips every other key, and returns null
 * when the input is JSON null.
 */
package game.dalvebex.im.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_NoticeBody extends $AutoValue_NoticeBody {
  AutoValue_NoticeBody(
      final String text) {
    super(text);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<NoticeBody> {
    private final TypeAdapter<String> textAdapter;
    /**
     * Used when text is absent; an explicit "text": null still yields null.
     */
    private String defaultText = null;
    public GsonTypeAdapter(Gson gson) {
      this.textAdapter = gson.getAdapter(String.class);
    }
    /**
     * Returns the adapter for chaining, and the change applies to all later reads.
     */
    public GsonTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, NoticeBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.text());
      jsonWriter.endObject();
    }
    @Override
    public NoticeBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String text = defaultText;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          // Example: {"text":"hi","x":1} gives text "hi", and x is skipped.
          case "text": {
            text = textAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_NoticeBody(text);
    }
  }
}
