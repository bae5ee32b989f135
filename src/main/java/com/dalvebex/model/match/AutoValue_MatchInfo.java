/*
 * Concrete MatchInfo built by the Gson adapter, which converts match settings to and from a JSON
 * object of four integer fields. The adapter gets its Integer delegates from Gson once and writes
 * all four keys in a fixed order. On read it starts each field at its configured default, which is
 * 0 unless a setter changed it, and then overwrites it with any matching key.
 */
package com.dalvebex.model.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MatchInfo extends $AutoValue_MatchInfo {

  AutoValue_MatchInfo(
      int voice_chat,
      int target_gender,
      int target_age_min,
      int target_age_max) {
    super(voice_chat, target_gender, target_age_min, target_age_max);
  }

  /**
   * Default setters change state that every later read on this instance uses, so configure the
   * adapter before use.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MatchInfo> {
    private final TypeAdapter<Integer> voice_chatAdapter;
    private final TypeAdapter<Integer> target_genderAdapter;
    private final TypeAdapter<Integer> target_age_minAdapter;
    private final TypeAdapter<Integer> target_age_maxAdapter;
    private int defaultVoice_chat = 0;
    private int defaultTarget_gender = 0;
    private int defaultTarget_age_min = 0;
    private int defaultTarget_age_max = 0;

    public GsonTypeAdapter(Gson gson) {
      this.voice_chatAdapter = gson.getAdapter(Integer.class);
      this.target_genderAdapter = gson.getAdapter(Integer.class);
      this.target_age_minAdapter = gson.getAdapter(Integer.class);
      this.target_age_maxAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Returns this for chaining; write ignores defaults.
     */
    public GsonTypeAdapter setDefaultVoice_chat(int defaultVoice_chat) {
      this.defaultVoice_chat = defaultVoice_chat;
      return this;
    }

    public GsonTypeAdapter setDefaultTarget_gender(int defaultTarget_gender) {
      this.defaultTarget_gender = defaultTarget_gender;
      return this;
    }

    public GsonTypeAdapter setDefaultTarget_age_min(int defaultTarget_age_min) {
      this.defaultTarget_age_min = defaultTarget_age_min;
      return this;
    }

    public GsonTypeAdapter setDefaultTarget_age_max(int defaultTarget_age_max) {
      this.defaultTarget_age_max = defaultTarget_age_max;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MatchInfo object) throws IOException {
      // A null MatchInfo is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("voice_chat");
      voice_chatAdapter.write(jsonWriter, object.voice_chat());
      jsonWriter.name("target_gender");
      target_genderAdapter.write(jsonWriter, object.target_gender());
      jsonWriter.name("target_age_min");
      target_age_minAdapter.write(jsonWriter, object.target_age_min());
      jsonWriter.name("target_age_max");
      target_age_maxAdapter.write(jsonWriter, object.target_age_max());
      jsonWriter.endObject();
    }

    @Override
    public MatchInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null maps to a null MatchInfo once the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Missing keys keep these defaults; for example {"voice_chat":1} reads as voice_chat 1 with
      // the other three fields at 0.
      int voice_chat = defaultVoice_chat;
      int target_gender = defaultTarget_gender;
      int target_age_min = defaultTarget_age_min;
      int target_age_max = defaultTarget_age_max;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "voice_chat": {
            // break leaves only the switch, so the loop moves on to the next name; an explicit
            // JSON null is unboxed from Integer here and throws NullPointerException.
            voice_chat = voice_chatAdapter.read(jsonReader);
            break;
          }
          case "target_gender": {
            target_gender = target_genderAdapter.read(jsonReader);
            break;
          }
          case "target_age_min": {
            target_age_min = target_age_minAdapter.read(jsonReader);
            break;
          }
          case "target_age_max": {
            target_age_max = target_age_maxAdapter.read(jsonReader);
            break;
          }
          // The values of keys not listed are skipped whole, so extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject checks that the closing brace comes next; if a key repeats, the last value read
      // is kept.
      jsonReader.endObject();
      return new AutoValue_MatchInfo(voice_chat, target_gender, target_age_min, target_age_max);
    }
  }
}
