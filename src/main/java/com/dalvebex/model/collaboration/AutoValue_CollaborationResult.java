/*
 * A concrete CollaborationResult that adds Gson JSON conversion; the constructor passes the five
 * fields unchanged to $AutoValue_CollaborationResult, which stores them and supplies equality.
 * CollaborationResult.typeAdapter returns this class's GsonTypeAdapter, so a Gson set up with it
 * parses JSON results, such as those from CollaborationApi.collaborationResult, into instances of
 * this class. Reading starts from configurable defaults and overwrites only the keys the JSON
 * contains.
 */
package com.dalvebex.model.collaboration;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.ApiUser;

import java.io.IOException;

final class AutoValue_CollaborationResult extends $AutoValue_CollaborationResult {

  AutoValue_CollaborationResult(
      final ApiUser with_user,
      final float score,
      final String unit,
      final String level,
      final int rank) {
    super(with_user, score, unit, level, rank);
  }

  /**
   * Maps the keys with_user, score, unit, level and rank to the matching fields. ApiUser values go
   * through whatever adapter the Gson instance has for ApiUser, so nested user JSON is handled
   * there.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CollaborationResult> {

    private final TypeAdapter<ApiUser> with_userAdapter;
    private final TypeAdapter<Float> scoreAdapter;
    private final TypeAdapter<String> unitAdapter;
    private final TypeAdapter<String> levelAdapter;
    private final TypeAdapter<Integer> rankAdapter;
    /**
     * Defaults used for keys missing from the JSON. Each setter replaces one and returns this for
     * chaining, and a change applies to every later call to read on this instance.
     */
    private ApiUser defaultWith_user = null;
    private float defaultScore = 0.0f;
    private String defaultUnit = null;
    private String defaultLevel = null;
    private int defaultRank = 0;

    public GsonTypeAdapter(Gson gson) {
      this.with_userAdapter = gson.getAdapter(ApiUser.class);
      this.scoreAdapter = gson.getAdapter(Float.class);
      this.unitAdapter = gson.getAdapter(String.class);
      this.levelAdapter = gson.getAdapter(String.class);
      this.rankAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultWith_user(ApiUser defaultWith_user) {
      this.defaultWith_user = defaultWith_user;
      return this;
    }

    public GsonTypeAdapter setDefaultScore(float defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultUnit(String defaultUnit) {
      this.defaultUnit = defaultUnit;
      return this;
    }

    public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultRank(int defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CollaborationResult object) throws IOException {
      // A null result is written as JSON null, matching the null branch in read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All five keys are written in a fixed order under the names read looks for, so write and
      // read round-trip. A null with_user, unit or level is handed to its adapter as null.
      jsonWriter.beginObject();
      jsonWriter.name("with_user");
      with_userAdapter.write(jsonWriter, object.with_user());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("unit");
      unitAdapter.write(jsonWriter, object.unit());
      jsonWriter.name("level");
      levelAdapter.write(jsonWriter, object.level());
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.endObject();
    }

    @Override
    public CollaborationResult read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null result rather than an instance filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, {"score":2.5,"rank":3} gives score 2.5 and rank 3. with_user, unit and level
      // keep their defaults, which are null unless a setter changed them.
      ApiUser with_user = defaultWith_user;
      float score = defaultScore;
      String unit = defaultUnit;
      String level = defaultLevel;
      int rank = defaultRank;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "with_user":
            with_user = with_userAdapter.read(jsonReader);
            continue;
          case "score":
            score = scoreAdapter.read(jsonReader);
            continue;
          case "unit":
            unit = unitAdapter.read(jsonReader);
            continue;
          case "level":
            level = levelAdapter.read(jsonReader);
            continue;
          case "rank":
            rank = rankAdapter.read(jsonReader);
            continue;
          default:
            // Any key not listed above has its value skipped whole, nested objects included. If a
            // known key appears twice, the last value wins.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CollaborationResult(
          with_user,
          score,
          unit,
          level,
          rank);
    }
  }

}
