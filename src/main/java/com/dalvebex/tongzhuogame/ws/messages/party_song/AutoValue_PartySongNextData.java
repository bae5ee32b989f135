/*
 * Converts PartySongNextData to and from a JSON object with the keys current, song_amount and
 * song_info, where song_info holds a nested PartySongInfo. The constructor fetches its adapters
 * from the supplied Gson, so the nested object is encoded by whatever adapter that Gson instance
 * holds for PartySongInfo. write emits the three keys in a fixed order. read starts its locals
 * from the defaults, overwrites them from matching keys, skips all other keys and passes the
 * result to the package-private constructor.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartySongNextData extends $AutoValue_PartySongNextData {

  AutoValue_PartySongNextData(
      int current,
      int song_amount,
      PartySongInfo song_info) {
    super(current, song_amount, song_info);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartySongNextData> {
    private final TypeAdapter<Integer> currentAdapter;
    private final TypeAdapter<Integer> song_amountAdapter;
    private final TypeAdapter<PartySongInfo> song_infoAdapter;
    /**
     * Fallbacks used only by read for missing keys; defaultSong_info is handed out by reference to
     * every result built without a song_info key.
     */
    private int defaultCurrent = 0;
    private int defaultSong_amount = 0;
    private PartySongInfo defaultSong_info = null;

    public GsonTypeAdapter(Gson gson) {
      // Both counts use a boxed Integer adapter, and read unboxes its result, so a null returned
      // from it throws a NullPointerException.
      this.currentAdapter = gson.getAdapter(Integer.class);
      this.song_amountAdapter = gson.getAdapter(Integer.class);
      this.song_infoAdapter = gson.getAdapter(PartySongInfo.class);
    }

    public GsonTypeAdapter setDefaultCurrent(int defaultCurrent) {
      this.defaultCurrent = defaultCurrent;
      return this;
    }

    public GsonTypeAdapter setDefaultSong_amount(int defaultSong_amount) {
      this.defaultSong_amount = defaultSong_amount;
      return this;
    }

    public GsonTypeAdapter setDefaultSong_info(PartySongInfo defaultSong_info) {
      this.defaultSong_info = defaultSong_info;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartySongNextData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("current");
      currentAdapter.write(jsonWriter, object.current());
      jsonWriter.name("song_amount");
      song_amountAdapter.write(jsonWriter, object.song_amount());
      jsonWriter.name("song_info");
      song_infoAdapter.write(jsonWriter, object.song_info());
      jsonWriter.endObject();
    }

    @Override
    public PartySongNextData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returned as a null result, so beginObject is never
      // reached for it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int current = defaultCurrent;
      int song_amount = defaultSong_amount;
      PartySongInfo song_info = defaultSong_info;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "current": {
            current = currentAdapter.read(jsonReader);
            break;
          }
          case "song_amount": {
            song_amount = song_amountAdapter.read(jsonReader);
            break;
          }
          case "song_info": {
            // The PartySongInfo adapter consumes the whole nested value before the loop asks for
            // the next name.
            song_info = song_infoAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PartySongNextData(
          current,
          song_amount,
          song_info);
    }
  }
}
