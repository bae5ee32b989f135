/*
 * Builds a concrete CollaborationTotalItemData holding a score and two BasicUser values, user and
 * with_user, and gives it a Gson TypeAdapter for a JSON object with those three keys. Both user
 * fields are read and written through adapters looked up for BasicUser, so they share one JSON
 * shape. The setters change the fallbacks used when a key is missing, and each read starts from
 * whatever defaults are set at that moment.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_CollaborationTotalItemData extends $AutoValue_CollaborationTotalItemData {

  AutoValue_CollaborationTotalItemData(
      double score,
      BasicUser user,
      BasicUser with_user) {
    super(score, user, with_user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CollaborationTotalItemData> {
    private final TypeAdapter<Double> scoreAdapter;
    private final TypeAdapter<BasicUser> userAdapter;
    private final TypeAdapter<BasicUser> with_userAdapter;
    /**
     * score falls back to 0 when its key is missing, and both users fall back to null.
     */
    private double defaultScore = 0d;
    private BasicUser defaultUser = null;
    private BasicUser defaultWith_user = null;

    public GsonTypeAdapter(Gson gson) {
      this.scoreAdapter = gson.getAdapter(Double.class);
      this.userAdapter = gson.getAdapter(BasicUser.class);
      this.with_userAdapter = gson.getAdapter(BasicUser.class);
    }

    public GsonTypeAdapter setDefaultScore(double defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultWith_user(BasicUser defaultWith_user) {
      this.defaultWith_user = defaultWith_user;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CollaborationTotalItemData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("with_user");
      with_userAdapter.write(jsonWriter, object.with_user());
      jsonWriter.endObject();
    }

    @Override
    public CollaborationTotalItemData read(JsonReader jsonReader) throws IOException {
      // Consumes a JSON null and returns null, leaving the reader positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      double score = defaultScore;
      BasicUser user = defaultUser;
      BasicUser with_user = defaultWith_user;
      // Each name is followed by exactly one value that is either read or skipped, which keeps the
      // reader in step; when a key repeats, the last value wins.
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
          case "with_user": {
            with_user = with_userAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Missing keys leave the defaults in place; for example, {"score": 5} yields a score of 5.0,
      // with user and with_user at their defaults.
      return new AutoValue_CollaborationTotalItemData(score, user, with_user);
    }
  }

}
