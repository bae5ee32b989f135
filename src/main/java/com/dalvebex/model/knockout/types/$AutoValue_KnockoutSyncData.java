/*
 * Adds a Gson TypeAdapter that turns KnockoutSyncData into a JSON object of four integer counts
 * and reads it back. The constructor only forwards the four counts to its superclass. Reading
 * starts each count at a per-adapter default and overwrites it with any matching key. Unknown keys
 * are skipped, and an AutoValue_KnockoutSyncData is then built. The defaults are instance fields
 * read at the start of every read call, so a setter changes all later reads done by that adapter
 * instance.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_KnockoutSyncData extends $$AutoValue_KnockoutSyncData {

  $AutoValue_KnockoutSyncData(
      int online_count,
      int fighting_count,
      int win_count,
      int lose_count) {
    super(
      online_count,
      fighting_count,
      win_count,
      lose_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KnockoutSyncData> {

    /**
     * There are four separate Integer adapters, one per JSON key, all obtained from the same Gson
     * instance for Integer.class.
     */
    private final TypeAdapter<Integer> online_countAdapter;
    private final TypeAdapter<Integer> fighting_countAdapter;
    private final TypeAdapter<Integer> win_countAdapter;
    private final TypeAdapter<Integer> lose_countAdapter;
    /**
     * These values are used when a key is absent from the JSON object. They are 0 unless a setter
     * changes them.
     */
    private int defaultOnline_count = 0;
    private int defaultFighting_count = 0;
    private int defaultWin_count = 0;
    private int defaultLose_count = 0;

    public GsonTypeAdapter(Gson gson) {
      this.online_countAdapter = gson.getAdapter(Integer.class);
      this.fighting_countAdapter = gson.getAdapter(Integer.class);
      this.win_countAdapter = gson.getAdapter(Integer.class);
      this.lose_countAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Returns this so the setters can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultWin_count(1).setDefaultLose_count(2).
     */
    public GsonTypeAdapter setDefaultOnline_count(int defaultOnline_count) {
      this.defaultOnline_count = defaultOnline_count;
      return this;
    }

    public GsonTypeAdapter setDefaultFighting_count(int defaultFighting_count) {
      this.defaultFighting_count = defaultFighting_count;
      return this;
    }

    public GsonTypeAdapter setDefaultWin_count(int defaultWin_count) {
      this.defaultWin_count = defaultWin_count;
      return this;
    }

    public GsonTypeAdapter setDefaultLose_count(int defaultLose_count) {
      this.defaultLose_count = defaultLose_count;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, KnockoutSyncData object) throws IOException {
      // A null object is written as JSON null rather than as an object of zeros, which mirrors how
      // read handles a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("online_count");
      // Each int count is autoboxed to Integer for its adapter. The keys are written in a fixed
      // order, and read accepts them in any order.
      online_countAdapter.write(jsonWriter, object.online_count());
      jsonWriter.name("fighting_count");
      fighting_countAdapter.write(jsonWriter, object.fighting_count());
      jsonWriter.name("win_count");
      win_countAdapter.write(jsonWriter, object.win_count());
      jsonWriter.name("lose_count");
      lose_countAdapter.write(jsonWriter, object.lose_count());
      jsonWriter.endObject();
    }

    @Override
    public KnockoutSyncData read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null result, not an object filled with defaults. nextNull consumes
      // the token so the reader stays in position for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int online_count = this.defaultOnline_count;
      int fighting_count = this.defaultFighting_count;
      int win_count = this.defaultWin_count;
      int lose_count = this.defaultLose_count;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Dispatch happens in two steps: the key is first mapped to an index 0 to 3, then the
        // index picks the field. The value -1 marks an unknown key.
        int _char = -1;
        switch (_name) {
          case "online_count":
            _char = 0;
            break;
          case "fighting_count":
            _char = 1;
            break;
          case "win_count":
            _char = 2;
            break;
          case "lose_count":
            _char = 3;
            break;
          default: 
            _char = -1;
        }
        switch (_char) {
          case 0:
            // The Integer adapter's result is unboxed into an int. An explicit JSON null for a
            // count comes back as a null Integer, and unboxing it throws NullPointerException. An
            // absent key, by contrast, keeps its default.
            online_count = online_countAdapter.read(jsonReader);
            break;
          case 1:
            fighting_count = fighting_countAdapter.read(jsonReader);
            break;
          case 2:
            win_count = win_countAdapter.read(jsonReader);
            break;
          case 3:
            lose_count = lose_countAdapter.read(jsonReader);
            break;
          default:
            // An unknown key is skipped together with its whole value, nested arrays and objects
            // included, so extra fields do not stop parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // For example, {"win_count":3,"extra":{}} read with the default settings gives online 0,
      // fighting 0, win 3 and lose 0. If a key repeats, its last value wins.
      return new AutoValue_KnockoutSyncData(
        online_count,
        fighting_count,
        win_count,
        lose_count);
    }
  }
}
