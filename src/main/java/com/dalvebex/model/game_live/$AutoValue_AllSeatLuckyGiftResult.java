/*
 * Converts a JSON object holding a list of lucky gifts under all_seat_lucky_gift to and from the
 * result holder. read begins with a default list, replaces it when the key is present and skips
 * any other key. write emits that one key with the list serialized through Gson's list adapter. A
 * JSON null at the top level reads as a null result.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.gift.LuckyGift;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_AllSeatLuckyGiftResult extends $$AutoValue_AllSeatLuckyGiftResult {

  $AutoValue_AllSeatLuckyGiftResult(
      final List<LuckyGift> all_seat_lucky_gift) {
    super(
        all_seat_lucky_gift);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AllSeatLuckyGiftResult> {

    private final TypeAdapter<List<LuckyGift>> all_seat_lucky_giftAdapter;
    /**
     * Defaults to the shared immutable empty list, so an object without the key yields an empty
     * list rather than null. Code that tries to add to that list will get an exception.
     */
    private List<LuckyGift> defaultAll_seat_lucky_gift = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the element type LuckyGift, so Gson picks an
      // adapter that builds LuckyGift elements; List.class alone would lose that type.
      this.all_seat_lucky_giftAdapter = gson.getAdapter(new TypeToken<List<LuckyGift>>() {});
    }

    /**
     * Replaces the fallback used by later reads and returns the adapter for chaining.
     */
    public GsonTypeAdapter setDefaultAll_seat_lucky_gift(List<LuckyGift> defaultAll_seat_lucky_gift) {
      this.defaultAll_seat_lucky_gift = defaultAll_seat_lucky_gift;
      return this;
    }

    @Override
    public AllSeatLuckyGiftResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      List<LuckyGift> all_seat_lucky_gift = defaultAll_seat_lucky_gift;
      // Reads each key in turn. A repeated all_seat_lucky_gift key keeps only the last list read,
      // and each unknown key has its value skipped so the next nextName call lands on a name.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          default: {
            if ("all_seat_lucky_gift".equals(_name)) {
              all_seat_lucky_gift = all_seat_lucky_giftAdapter.read(jsonReader);
            } else {
              jsonReader.skipValue();
            }
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AllSeatLuckyGiftResult(
          all_seat_lucky_gift);
    }

    @Override
    public void write(JsonWriter jsonWriter, AllSeatLuckyGiftResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("all_seat_lucky_gift");
      // The list is written exactly as the accessor returns it, element by element, by the list
      // adapter.
      all_seat_lucky_giftAdapter.write(jsonWriter, object.all_seat_lucky_gift());
      jsonWriter.endObject();
    }
  }
}
