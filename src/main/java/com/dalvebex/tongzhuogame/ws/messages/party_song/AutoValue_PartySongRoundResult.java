/*
 * Serializes PartySongRoundResult to and from a JSON object with five keys: snatch_times,
 * total_score, user, like_count and unlike_count. GsonTypeAdapter keeps one adapter per key, taken
 * from the Gson passed in, plus a default per key from which read starts. For a non-null value,
 * write emits all five keys in that order. read accepts the keys in any order, ignores unknown
 * ones and builds an AutoValue_PartySongRoundResult from whatever values it ends up with.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game_live.PartyUserInfo;

import java.io.IOException;

final class AutoValue_PartySongRoundResult extends $AutoValue_PartySongRoundResult {

  /**
   * The argument order must match both the superclass constructor and the call at the end of read;
   * four of the five parameters are int, so a swap would still compile.
   */
  AutoValue_PartySongRoundResult(
      int snatch_times,
      int total_score,
      PartyUserInfo user,
      int like_count,
      int unlike_count) {
    super(snatch_times, total_score, user, like_count, unlike_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartySongRoundResult> {
    private final TypeAdapter<Integer> snatch_timesAdapter;
    private final TypeAdapter<Integer> total_scoreAdapter;
    private final TypeAdapter<PartyUserInfo> userAdapter;
    private final TypeAdapter<Integer> like_countAdapter;
    private final TypeAdapter<Integer> unlike_countAdapter;
    /**
     * Each default starts at 0 or null and changes only through its setter; read gives these
     * values to any key missing from the input.
     */
    private int defaultSnatch_times = 0;
    private int defaultTotal_score = 0;
    private PartyUserInfo defaultUser = null;
    private int defaultLike_count = 0;
    private int defaultUnlike_count = 0;

    public GsonTypeAdapter(Gson gson) {
      this.snatch_timesAdapter = gson.getAdapter(Integer.class);
      this.total_scoreAdapter = gson.getAdapter(Integer.class);
      // The user object is encoded and decoded by whatever adapter the given Gson resolves for
      // PartyUserInfo.
      this.userAdapter = gson.getAdapter(PartyUserInfo.class);
      this.like_countAdapter = gson.getAdapter(Integer.class);
      this.unlike_countAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultSnatch_times(int defaultSnatch_times) {
      this.defaultSnatch_times = defaultSnatch_times;
      return this;
    }

    public GsonTypeAdapter setDefaultTotal_score(int defaultTotal_score) {
      this.defaultTotal_score = defaultTotal_score;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(PartyUserInfo defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultLike_count(int defaultLike_count) {
      this.defaultLike_count = defaultLike_count;
      return this;
    }

    public GsonTypeAdapter setDefaultUnlike_count(int defaultUnlike_count) {
      this.defaultUnlike_count = defaultUnlike_count;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartySongRoundResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // These key names must stay identical to the case labels in read, or a value written here
      // would be skipped when read back.
      jsonWriter.beginObject();
      jsonWriter.name("snatch_times");
      snatch_timesAdapter.write(jsonWriter, object.snatch_times());
      jsonWriter.name("total_score");
      total_scoreAdapter.write(jsonWriter, object.total_score());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("like_count");
      like_countAdapter.write(jsonWriter, object.like_count());
      jsonWriter.name("unlike_count");
      unlike_countAdapter.write(jsonWriter, object.unlike_count());
      jsonWriter.endObject();
    }

    @Override
    public PartySongRoundResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Under the initial defaults, reading {"total_score":12,"like_count":3} gives snatch_times
      // 0, total_score 12, user null, like_count 3 and unlike_count 0.
      int snatch_times = defaultSnatch_times;
      int total_score = defaultTotal_score;
      PartyUserInfo user = defaultUser;
      int like_count = defaultLike_count;
      int unlike_count = defaultUnlike_count;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "snatch_times": {
            snatch_times = snatch_timesAdapter.read(jsonReader);
            break;
          }
          case "total_score": {
            total_score = total_scoreAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "like_count": {
            like_count = like_countAdapter.read(jsonReader);
            break;
          }
          case "unlike_count": {
            unlike_count = unlike_countAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the value of any unlisted key, so extra fields in the input do not
          // stop the remaining keys from being parsed.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PartySongRoundResult(
          snatch_times,
          total_score,
          user,
          like_count,
          unlike_count);
    }
  }
}
