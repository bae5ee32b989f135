/*
 * Builds a concrete CollaborationPersonalItemData from its three parts and supplies a Gson
 * TypeAdapter that maps it to and from a JSON object with the keys score, user and level. At
 * construction the adapter looks up one delegate adapter per field from the Gson instance. It also
 * holds per-field defaults, which the chained setters can change and which fill in any key missing
 * from the input. A setter affects only the reads that come after it.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_CollaborationPersonalItemData extends $AutoValue_CollaborationPersonalItemData {

  AutoValue_CollaborationPersonalItemData(
      double score,
      BasicUser user,
      String level) {
    super(score, user, level);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CollaborationPersonalItemData> {
    private final TypeAdapter<Double> scoreAdapter;
    private final TypeAdapter<BasicUser> userAdapter;
    private final TypeAdapter<String> levelAdapter;
    /**
     * Fallbacks for missing keys; they stay mutable on the adapter instance, so changing one
     * changes every later read made through that adapter.
     */
    private double defaultScore = 0d;
    private BasicUser defaultUser = null;
    private String defaultLevel = null;

    public GsonTypeAdapter(Gson gson) {
      this.scoreAdapter = gson.getAdapter(Double.class);
      this.userAdapter = gson.getAdapter(BasicUser.class);
      this.levelAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultScore(double defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CollaborationPersonalItemData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are always written in the fixed order score, user, level.
      jsonWriter.beginObject();
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("level");
      levelAdapter.write(jsonWriter, object.level());
      jsonWriter.endObject();
    }

    @Override
    public CollaborationPersonalItemData read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null object rather than one built from defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      double score = defaultScore;
      BasicUser user = defaultUser;
      String level = defaultLevel;
      // Keys may come in any order. A repeated key overwrites the earlier value, and unknown keys
      // are skipped so that extra fields do not stop parsing.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "score": {
            score = scoreAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "level": {
            level = levelAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CollaborationPersonalItemData(score, user, level);
    }
  }

}
