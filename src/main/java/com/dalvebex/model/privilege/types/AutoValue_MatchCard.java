/*
 * Concrete MatchCard plus a Gson TypeAdapter that maps it to a JSON object with card_id, count and
 * coins members. read collects each member over the defaults, in any order, and passes the result
 * to the constructor, which requires a non-null card_id. write emits the three members in a fixed
 * order, or JSON null for a null card.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MatchCard extends $AutoValue_MatchCard {

  AutoValue_MatchCard(
      String card_id,
      int count,
      int coins) {
    super(card_id, count, coins);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MatchCard> {

    private final TypeAdapter<String> card_idAdapter;
    private final TypeAdapter<Integer> countAdapter;
    private final TypeAdapter<Integer> coinsAdapter;
    /**
     * card_id defaults to null. Unless setDefaultCard_id is called, JSON that lacks card_id or
     * gives it as null makes read throw a NullPointerException from the constructor.
     */
    private String defaultCard_id = null;
    private int defaultCount = 0;
    private int defaultCoins = 0;

    public GsonTypeAdapter(Gson gson) {
      this.card_idAdapter = gson.getAdapter(String.class);
      this.countAdapter = gson.getAdapter(Integer.class);
      this.coinsAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultCard_id(String defaultCard_id) {
      this.defaultCard_id = defaultCard_id;
      return this;
    }

    public GsonTypeAdapter setDefaultCoins(int defaultCoins) {
      this.defaultCoins = defaultCoins;
      return this;
    }

    public GsonTypeAdapter setDefaultCount(int defaultCount) {
      this.defaultCount = defaultCount;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MatchCard object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("card_id");
      card_idAdapter.write(jsonWriter, object.card_id());
      jsonWriter.name("count");
      countAdapter.write(jsonWriter, object.count());
      jsonWriter.name("coins");
      coinsAdapter.write(jsonWriter, object.coins());
      jsonWriter.endObject();
    }

    @Override
    public MatchCard read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: {"card_id":"a","coins":3} gives card_id a, count equal to defaultCount (0 unless
      // set) and coins 3.
      String card_id = defaultCard_id;
      int count = defaultCount;
      int coins = defaultCoins;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "card_id": {
            card_id = card_idAdapter.read(jsonReader);
            break;
          }
          case "count": {
            // count and coins are unboxed from Integer, so a JSON null for either throws a
            // NullPointerException instead of using the default.
            count = countAdapter.read(jsonReader);
            break;
          }
          case "coins": {
            coins = coinsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are skipped whole, including nested objects or arrays, keeping the
            // reader aligned for the next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MatchCard(
          card_id,
          count,
          coins);
    }
  }
}
