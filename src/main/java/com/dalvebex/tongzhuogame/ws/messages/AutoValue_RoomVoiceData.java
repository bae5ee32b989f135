/*
 * Converts RoomVoiceData values to and from JSON objects with the string keys voice_url and
 * content. The nested adapter writes both keys in that order through String delegates from its
 * Gson. It reads them in any order, falling back to settable defaults for keys that are absent.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RoomVoiceData extends $AutoValue_RoomVoiceData {

  AutoValue_RoomVoiceData(String voice_url, String content) {
    super(voice_url, content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RoomVoiceData> {
    private final TypeAdapter<String> voice_urlAdapter;
    private final TypeAdapter<String> contentAdapter;
    /**
     * Defaults begin as null. setDefaultContent and setDefaultVoice_url change them for all later
     * reads on this adapter and return it for chaining.
     */
    private String defaultVoice_url = null;
    private String defaultContent = null;

    public GsonTypeAdapter(Gson gson) {
      this.voice_urlAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
      this.defaultVoice_url = defaultVoice_url;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RoomVoiceData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("voice_url");
      voice_urlAdapter.write(jsonWriter, object.voice_url());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.content());
      jsonWriter.endObject();
    }

    @Override
    public RoomVoiceData read(JsonReader jsonReader) throws IOException {
      // JSON null input yields a null RoomVoiceData after the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String voice_url = defaultVoice_url;
      String content = defaultContent;
      // With {"content":"hi"} alone, content becomes hi and voice_url keeps defaultVoice_url; a
      // second content key would replace the first.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "voice_url": {
            voice_url = voice_urlAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are passed over with skipValue, so nested values do not derail the
            // loop.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RoomVoiceData(voice_url, content);
    }
  }
}
