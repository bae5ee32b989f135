/*
 * Serializes GameChallengeSingleNext as a JSON object with four named members and reads it back,
 * using the nested Gson TypeAdapter; the outer class just passes its constructor arguments to the
 * superclass. The adapter obtains its string and integer adapters from the given Gson instance
 * once, and keeps per-property defaults that each read starts from. Any name the reader does not
 * recognise is skipped. Because the record constructor rejects null strings, the input must supply
 * game_id, challenge_score_order and challenge_score_unit unless string defaults were set.
 */
package com.dalvebex.model.game.challenge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GameChallengeSingleNext extends $$AutoValue_GameChallengeSingleNext {

  $AutoValue_GameChallengeSingleNext(
      String game_id,
      String challenge_score_order,
      int challenge_score,
      String challenge_score_unit) {
    super(
        game_id,
        challenge_score_order,
        challenge_score,
        challenge_score_unit);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameChallengeSingleNext> {

    private final TypeAdapter<String> game_idAdapter;
    private final TypeAdapter<String> challenge_score_orderAdapter;
    private final TypeAdapter<Integer> challenge_scoreAdapter;
    private final TypeAdapter<String> challenge_score_unitAdapter;
    /**
     * The string defaults start as null and challenge_score starts as 0. An object missing
     * challenge_score therefore reads as score 0, while a missing string member reaches the
     * constructor as null and throws a NullPointerException.
     */
    private String defaultGame_id = null;
    private String defaultChallenge_score_order = null;
    private int defaultChallenge_score = 0;
    private String defaultChallenge_score_unit = null;

    public GsonTypeAdapter(Gson gson) {
      this.game_idAdapter = gson.getAdapter(String.class);
      this.challenge_score_orderAdapter = gson.getAdapter(String.class);
      this.challenge_scoreAdapter = gson.getAdapter(Integer.class);
      this.challenge_score_unitAdapter = gson.getAdapter(String.class);
    }

    /**
     * Setters change this adapter and return it for chaining, and they affect only reads made
     * after the call.
     */
    public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
      this.defaultGame_id = defaultGame_id;
      return this;
    }

    public GsonTypeAdapter setDefaultChallenge_score_order(String defaultChallenge_score_order) {
      this.defaultChallenge_score_order = defaultChallenge_score_order;
      return this;
    }

    public GsonTypeAdapter setDefaultChallenge_score(int defaultChallenge_score) {
      this.defaultChallenge_score = defaultChallenge_score;
      return this;
    }

    public GsonTypeAdapter setDefaultChallenge_score_unit(String defaultChallenge_score_unit) {
      this.defaultChallenge_score_unit = defaultChallenge_score_unit;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GameChallengeSingleNext object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Members are written in a fixed order: game_id, challenge_score_order, challenge_score,
      // challenge_score_unit. read does not depend on that order.
      jsonWriter.beginObject();
      jsonWriter.name("game_id");
      game_idAdapter.write(jsonWriter, object.game_id());
      jsonWriter.name("challenge_score_order");
      challenge_score_orderAdapter.write(jsonWriter, object.challenge_score_order());
      jsonWriter.name("challenge_score");
      challenge_scoreAdapter.write(jsonWriter, object.challenge_score());
      jsonWriter.name("challenge_score_unit");
      challenge_score_unitAdapter.write(jsonWriter, object.challenge_score_unit());
      jsonWriter.endObject();
    }

    @Override
    public GameChallengeSingleNext read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String game_id = defaultGame_id;
      String challenge_score_order = defaultChallenge_score_order;
      int challenge_score = defaultChallenge_score;
      String challenge_score_unit = defaultChallenge_score_unit;
      // The loop consumes every name-value pair in the object. For example,
      // {"game_id":"g","extra":1} assigns game_id, skips extra and leaves the other three values
      // at their defaults.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "game_id": {
            game_id = game_idAdapter.read(jsonReader);
            break;
          }
          case "challenge_score_order": {
            challenge_score_order = challenge_score_orderAdapter.read(jsonReader);
            break;
          }
          case "challenge_score": {
            challenge_score = challenge_scoreAdapter.read(jsonReader);
            break;
          }
          case "challenge_score_unit": {
            challenge_score_unit = challenge_score_unitAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject must follow the loop so the reader is left past the closing brace, ready for
      // whatever enclosing structure is being parsed.
      jsonReader.endObject();
      return new AutoValue_GameChallengeSingleNext(
          game_id,
          challenge_score_order,
          challenge_score,
          challenge_score_unit);
    }

  }
}
