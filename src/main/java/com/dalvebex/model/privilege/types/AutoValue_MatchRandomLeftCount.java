/*
 * Concrete MatchRandomLeftCount plus a Gson TypeAdapter that writes and reads a JSON object of
 * left_count, filter_left_count, matching_card and filter_card. The two card members are delegated
 * to the MatchCard adapter resolved from the supplied Gson, so nested card objects pass through
 * that adapter in both directions. Defaults fill missing members, and the constructor then rejects
 * a null card. Both cards must therefore be present or have non-null defaults.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MatchRandomLeftCount extends $AutoValue_MatchRandomLeftCount {

  AutoValue_MatchRandomLeftCount(
      int left_count,
      int filter_left_count,
      MatchCard matching_card,
      MatchCard filter_card) {
    super(left_count, filter_left_count, matching_card, filter_card);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MatchRandomLeftCount> {

    private final TypeAdapter<Integer> left_countAdapter;
    private final TypeAdapter<Integer> filter_left_countAdapter;
    private final TypeAdapter<MatchCard> matching_cardAdapter;
    private final TypeAdapter<MatchCard> filter_cardAdapter;
    private int defaultLeft_count = 0;
    private int defaultFilter_left_count = 0;
    /**
     * Both card defaults start null. Reading JSON that omits matching_card or filter_card
     * therefore throws a NullPointerException in the constructor unless a default card is set
     * first.
     */
    private MatchCard defaultMatching_card = null;
    private MatchCard defaultFilter_card = null;

    public GsonTypeAdapter(Gson gson) {
      this.left_countAdapter = gson.getAdapter(Integer.class);
      this.filter_left_countAdapter = gson.getAdapter(Integer.class);
      // The card adapters come from the supplied Gson, so how a nested card is encoded and decoded
      // depends on how that Gson is configured for MatchCard.
      this.matching_cardAdapter = gson.getAdapter(MatchCard.class);
      this.filter_cardAdapter = gson.getAdapter(MatchCard.class);
    }

    public GsonTypeAdapter setDefaultFilter_card(MatchCard defaultFilter_card) {
      this.defaultFilter_card = defaultFilter_card;
      return this;
    }

    public GsonTypeAdapter setDefaultFilter_left_count(int defaultFilter_left_count) {
      this.defaultFilter_left_count = defaultFilter_left_count;
      return this;
    }

    public GsonTypeAdapter setDefaultLeft_count(int defaultLeft_count) {
      this.defaultLeft_count = defaultLeft_count;
      return this;
    }

    public GsonTypeAdapter setDefaultMatching_card(MatchCard defaultMatching_card) {
      this.defaultMatching_card = defaultMatching_card;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MatchRandomLeftCount object) throws IOException {
      // A null object is written as JSON null, and read maps that back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("left_count");
      left_countAdapter.write(jsonWriter, object.left_count());
      jsonWriter.name("filter_left_count");
      filter_left_countAdapter.write(jsonWriter, object.filter_left_count());
      jsonWriter.name("matching_card");
      // The card is handed to the MatchCard adapter, which writes it as the nested value of this
      // member.
      matching_cardAdapter.write(jsonWriter, object.matching_card());
      jsonWriter.name("filter_card");
      filter_cardAdapter.write(jsonWriter, object.filter_card());
      jsonWriter.endObject();
    }

    @Override
    public MatchRandomLeftCount read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: {"left_count":2,"matching_card":{...},"filter_card":{...}} gives left_count 2,
      // filter_left_count from its default (0 unless set) and both cards from the nested adapter.
      int left_count = defaultLeft_count;
      int filter_left_count = defaultFilter_left_count;
      MatchCard matching_card = defaultMatching_card;
      MatchCard filter_card = defaultFilter_card;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "left_count": {
            left_count = left_countAdapter.read(jsonReader);
            break;
          }
          case "filter_left_count": {
            filter_left_count = filter_left_countAdapter.read(jsonReader);
            break;
          }
          case "matching_card": {
            // If the card adapter returns null for this member, the construction below fails with
            // a NullPointerException naming the card.
            matching_card = matching_cardAdapter.read(jsonReader);
            break;
          }
          case "filter_card": {
            filter_card = filter_cardAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are skipped whole, nested structures included, so extra JSON fields
            // do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // This is the only place a null card is caught; the setDefault methods accept null without
      // checking.
      return new AutoValue_MatchRandomLeftCount(
          left_count,
          filter_left_count,
          matching_card,
          filter_card);
    }
  }
}
