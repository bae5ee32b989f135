/*
 * Gives PartySingleSongResult a concrete type and a Gson TypeAdapter that maps it to and from a
 * JSON object with the keys recognize_result, next_song, song_info and gift_coin_amount. When
 * built, the adapter gets a nested adapter for each field type from the supplied Gson, so the
 * nested objects are parsed by whatever Gson provides for those types. Reading seeds each field
 * with a settable default, overwrites the fields present in the input, skips unknown keys and then
 * calls the constructor. Writing visits the four keys in a fixed order.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartySingleSongResult extends $AutoValue_PartySingleSongResult {

  /**
   * Passes all four values to the superclass, which allows null for the three object fields.
   */
  AutoValue_PartySingleSongResult(
      SongRecognizeResult recognize_result,
      PartySongNextData next_song,
      PartySongInfo song_info,
      int gift_coin_amount) {
    super(recognize_result, next_song, song_info, gift_coin_amount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartySingleSongResult> {

    private final TypeAdapter<SongRecognizeResult> recognize_resultAdapter;
    private final TypeAdapter<PartySongNextData> next_songAdapter;
    private final TypeAdapter<PartySongInfo> song_infoAdapter;
    private final TypeAdapter<Integer> gift_coin_amountAdapter;
    /**
     * Defaults are used when a key is missing. The object defaults start null, and
     * gift_coin_amount starts at 0.
     */
    private SongRecognizeResult defaultRecognize_result = null;
    private PartySongNextData defaultNext_song = null;
    private PartySongInfo defaultSong_info = null;
    private int defaultGift_coin_amount = 0;

    /**
     * Nested adapters are looked up once per adapter instance, and every read and write reuses
     * them.
     */
    public GsonTypeAdapter(Gson gson) {
      this.recognize_resultAdapter = gson.getAdapter(SongRecognizeResult.class);
      this.next_songAdapter = gson.getAdapter(PartySongNextData.class);
      this.song_infoAdapter = gson.getAdapter(PartySongInfo.class);
      this.gift_coin_amountAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter returns this for chaining and changes only what later reads use for absent keys.
     */
    public GsonTypeAdapter setDefaultRecognize_result(SongRecognizeResult defRecognize_result) {
      this.defaultRecognize_result = defRecognize_result;
      return this;
    }

    public GsonTypeAdapter setDefaultNext_song(PartySongNextData defNext_song) {
      this.defaultNext_song = defNext_song;
      return this;
    }

    public GsonTypeAdapter setDefaultSong_info(PartySongInfo defSong_info) {
      this.defaultSong_info = defSong_info;
      return this;
    }

    public GsonTypeAdapter setDefaultGift_coin_amount(int defGift_coin_amount) {
      this.defaultGift_coin_amount = defGift_coin_amount;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartySingleSongResult object) throws IOException {
      // A null result becomes JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Each key is followed by whatever its field adapter writes, and a null nested field is
      // passed to that adapter as null.
      jsonWriter.beginObject();
      jsonWriter.name("recognize_result");
      recognize_resultAdapter.write(jsonWriter, object.recognize_result());
      jsonWriter.name("next_song");
      next_songAdapter.write(jsonWriter, object.next_song());
      jsonWriter.name("song_info");
      song_infoAdapter.write(jsonWriter, object.song_info());
      jsonWriter.name("gift_coin_amount");
      gift_coin_amountAdapter.write(jsonWriter, object.gift_coin_amount());
      jsonWriter.endObject();
    }

    @Override
    public PartySingleSongResult read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null result, and nextNull consumes the token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SongRecognizeResult recognize_result = defaultRecognize_result;
      PartySongNextData next_song = defaultNext_song;
      PartySongInfo song_info = defaultSong_info;
      int gift_coin_amount = defaultGift_coin_amount;
      // Fields may appear in any order, and a later duplicate overwrites an earlier one, e.g. two
      // song_info keys leave the second value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          // continue moves straight to the next key once the field's value has been read.
          case "recognize_result": {
            recognize_result = recognize_resultAdapter.read(jsonReader);
            continue;
          }
          case "next_song": {
            next_song = next_songAdapter.read(jsonReader);
            continue;
          }
          case "song_info": {
            song_info = song_infoAdapter.read(jsonReader);
            continue;
          }
          case "gift_coin_amount": {
            gift_coin_amount = gift_coin_amountAdapter.read(jsonReader);
            continue;
          }
          // For an unrecognized key, its value is skipped whole, including any nested arrays and
          // objects.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject must follow the loop so the reader leaves this object's closing brace behind.
      jsonReader.endObject();
      // For example, {"gift_coin_amount":3}, with no setter called, gives null recognize_result,
      // next_song and song_info and a gift_coin_amount of 3.
      return new AutoValue_PartySingleSongResult(
          recognize_result,
          next_song,
          song_info,
          gift_coin_amount);
    }
  }

}
