/*
 * Holds a score, a unit string and an ApiUser, and converts them to and from a JSON object with a
 * Gson TypeAdapter. Each field is delegated to the adapter Gson provides for its type, so the user
 * object is read and written by ApiUser's own adapter. Read seeds each field with its default,
 * replaces those whose keys appear, skips others, and builds the value. Write emits score, unit
 * and user in that order. JSON null maps to null in both directions.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.ApiUser;

import java.io.IOException;

final class AutoValue_GameRankInfo extends $AutoValue_GameRankInfo {

  AutoValue_GameRankInfo(
      final float score,
      final String unit,
      final ApiUser user) {
    super(score, unit, user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameRankInfo> {
    private final TypeAdapter<Float> scoreAdapter;
    private final TypeAdapter<String> unitAdapter;
    private final TypeAdapter<ApiUser> userAdapter;
    /**
     * The defaults are 0, null and null. For {"score": 12, "user": {...}} the result holds score
     * 12 and the parsed user, with unit null.
     */
    private float defaultScore = 0;
    private String defaultUnit = null;
    private ApiUser defaultUser = null;
    public GsonTypeAdapter(Gson gson) {
      this.scoreAdapter = gson.getAdapter(Float.class);
      this.unitAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(ApiUser.class);
    }

    /**
     * Each setter changes one default for later reads and returns this adapter so calls can chain.
     */
    public GsonTypeAdapter setDefaultScore(float defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultUnit(String defaultUnit) {
      this.defaultUnit = defaultUnit;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(ApiUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    @Override
    public GameRankInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      float score = defaultScore;
      String unit = defaultUnit;
      ApiUser user = defaultUser;
      // Keys may arrive in any order or repeat. The last value read for a key wins, because each
      // case simply reassigns its local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "score": {
            score = scoreAdapter.read(jsonReader);
            break;
          }
          case "unit": {
            unit = unitAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameRankInfo(score, unit, user);
    }

    @Override
    public void write(JsonWriter jsonWriter, GameRankInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("unit");
      unitAdapter.write(jsonWriter, object.unit());
      jsonWriter.name("user");
      // user is written even when null, so the output always carries all three keys unless the
      // writer drops nulls.
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.endObject();
    }

  }
}
