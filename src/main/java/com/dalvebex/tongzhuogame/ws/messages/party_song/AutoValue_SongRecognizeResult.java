/*
 * Maps SongRecognizeResult to and from a JSON object with the keys score, slogan and user. The
 * adapter pulls its per-field adapters from the supplied Gson at construction and writes the three
 * keys in a fixed order. On read it starts from the per-field defaults, overwrites them as
 * matching keys arrive and skips every other key. A JSON null on input, or a null object on
 * output, maps to the other side's null.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game_live.PartyUserInfo;

import java.io.IOException;

final class AutoValue_SongRecognizeResult extends $AutoValue_SongRecognizeResult {

  AutoValue_SongRecognizeResult(
      int score,
      String slogan,
      PartyUserInfo user) {
    super(score, slogan, user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SongRecognizeResult> {
    private final TypeAdapter<Integer> scoreAdapter;
    private final TypeAdapter<String> sloganAdapter;
    private final TypeAdapter<PartyUserInfo> userAdapter;
    /**
     * These defaults apply only during read; because read copies them into locals first, setting
     * one while a read is under way does not affect that read.
     */
    private int defaultScore = 0;
    private String defaultSlogan = null;
    private PartyUserInfo defaultUser = null;

    public GsonTypeAdapter(Gson gson) {
      this.scoreAdapter = gson.getAdapter(Integer.class);
      this.sloganAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(PartyUserInfo.class);
    }

    public GsonTypeAdapter setDefaultScore(int defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultSlogan(String defaultSlogan) {
      this.defaultSlogan = defaultSlogan;
      return this;
    }

    public GsonTypeAdapter setDefaultUser(PartyUserInfo defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SongRecognizeResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("score");
      // score() is a primitive int boxed for the Integer adapter, so the adapter is always handed
      // a non-null number.
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("slogan");
      sloganAdapter.write(jsonWriter, object.slogan());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.endObject();
    }

    @Override
    public SongRecognizeResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int score = defaultScore;
      String slogan = defaultSlogan;
      PartyUserInfo user = defaultUser;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "score": {
            // The adapter's Integer is unboxed, so a null it returns throws a
            // NullPointerException; if the score key repeats, the last value is kept.
            score = scoreAdapter.read(jsonReader);
            break;
          }
          case "slogan": {
            slogan = sloganAdapter.read(jsonReader);
            break;
          }
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SongRecognizeResult(
          score,
          slogan,
          user);
    }
  }
}
