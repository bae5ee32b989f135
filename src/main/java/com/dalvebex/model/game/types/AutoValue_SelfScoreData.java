/*
 * Reads and writes a score and rank pair as a JSON object with Gson, through a nested adapter
 * whose read starts from settable defaults of 0 and replaces each value whose key appears.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SelfScoreData extends $AutoValue_SelfScoreData {

  AutoValue_SelfScoreData(
      float score,
      int rank) {
    super(score, rank);
  }

  /**
   * Adapter typed on the abstract SelfScoreData; it writes score and then rank, and always reads
   * back into this class.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SelfScoreData> {
    private final TypeAdapter<Float> scoreAdapter;
    private final TypeAdapter<Integer> rankAdapter;
    private float defaultScore = 0;
    private int defaultRank = 0;

    public GsonTypeAdapter(Gson gson) {
      this.scoreAdapter = gson.getAdapter(Float.class);
      this.rankAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Setters return this for chaining and change the defaults that every later read on this
     * instance uses.
     */
    public GsonTypeAdapter setDefaultScore(float defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultRank(int defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SelfScoreData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("score");
      // The float and int are boxed for the Float and Integer delegates.
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.endObject();
    }

    @Override
    public SelfScoreData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // With both defaults left at 0, {"rank":5,"x":true} gives score 0.0 and rank 5, and the x
      // key is skipped.
      float score = defaultScore;
      int rank = defaultRank;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        switch (name) {
          case "score":
            score = scoreAdapter.read(jsonReader);
            break;
          case "rank":
            rank = rankAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_SelfScoreData(score, rank);
    }
  }
}
