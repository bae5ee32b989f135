/*
 * Adds Gson JSON support for MatchTask on top of the value class. The nested GsonTypeAdapter
 * writes a task as an object with voice_feed and personal_info members and reads one back into
 * AutoValue_MatchTask. Per-field defaults fill any member the JSON omits. The chained setters can
 * change those defaults before the adapter is used.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MatchTask extends $$AutoValue_MatchTask {

  $AutoValue_MatchTask(
      boolean voice_feed,
      boolean personal_info) {
    super(voice_feed, personal_info);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MatchTask> {

    private final TypeAdapter<Boolean> voice_feedAdapter;
    private final TypeAdapter<Boolean> personal_infoAdapter;
    /**
     * These are the values used when the JSON object lacks the matching member; both start false.
     */
    private boolean defaultVoice_feed = false;
    private boolean defaultPersonal_info = false;

    public GsonTypeAdapter(Gson gson) {
      // Gson's Boolean adapter is looked up once per field at construction, not on each read or
      // write.
      this.voice_feedAdapter = gson.getAdapter(Boolean.class);
      this.personal_infoAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultPersonal_info(boolean defaultPersonal_info) {
      this.defaultPersonal_info = defaultPersonal_info;
      return this;
    }

    public GsonTypeAdapter setDefaultVoice_feed(boolean defaultVoice_feed) {
      this.defaultVoice_feed = defaultVoice_feed;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MatchTask object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("voice_feed");
      voice_feedAdapter.write(jsonWriter, object.voice_feed());
      jsonWriter.name("personal_info");
      personal_infoAdapter.write(jsonWriter, object.personal_info());
      jsonWriter.endObject();
    }

    @Override
    public MatchTask read(JsonReader jsonReader) throws IOException {
      // A JSON null maps to a null MatchTask. The null token must still be consumed so the reader
      // stays correctly positioned for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean voice_feed = defaultVoice_feed;
      boolean personal_info = defaultPersonal_info;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Members may come in any order. A repeated name overwrites the earlier value, and unknown
        // names are skipped, so extra JSON members do not fail parsing.
        switch (_name) {
          case "voice_feed": {
            // The Boolean result is unboxed into a primitive, so an explicit JSON null for this
            // member throws a NullPointerException rather than keeping the default.
            voice_feed = voice_feedAdapter.read(jsonReader);
            break;
          }
          case "personal_info": {
            personal_info = personal_infoAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MatchTask(
          voice_feed,
          personal_info);
    }
  }
}
