/*
 * Holds a long with_uid and three int counts (win, lose, draw) by passing them to the superclass.
 * It also supplies a Gson TypeAdapter that maps this value to and from a flat JSON object with
 * those four keys. The adapter gets one delegate adapter per field from the Gson instance it is
 * built with. It keeps per-field defaults that the setters may change and uses them for any key
 * the JSON leaves out. Writing emits all four keys in a fixed order, while reading accepts them in
 * any order and ignores unknown ones.
 */
package com.dalvebex.model.challenge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_WinLoseResult extends $AutoValue_WinLoseResult {

  AutoValue_WinLoseResult(
      long with_uid,
      int win,
      int lose,
      int draw) {
    super(with_uid, win, lose, draw);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WinLoseResult> {
    private final TypeAdapter<Long> with_uidAdapter;
    private final TypeAdapter<Integer> winAdapter;
    private final TypeAdapter<Integer> loseAdapter;
    private final TypeAdapter<Integer> drawAdapter;
    /**
     * Defaults are copied into locals at the start of each read, so changing them affects only
     * later reads, never an object already returned.
     */
    private long defaultWith_uid = 0L;
    private int defaultWin = 0;
    private int defaultLose = 0;
    private int defaultDraw = 0;

    public GsonTypeAdapter(Gson gson) {
      this.with_uidAdapter = gson.getAdapter(Long.class);
      this.winAdapter = gson.getAdapter(Integer.class);
      this.loseAdapter = gson.getAdapter(Integer.class);
      this.drawAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter returns this so defaults can be chained, e.g.
     * setDefaultWin(1).setDefaultDraw(2).
     */
    public GsonTypeAdapter setDefaultWith_uid(long defaultWith_uid) {
      this.defaultWith_uid = defaultWith_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultWin(int defaultWin) {
      this.defaultWin = defaultWin;
      return this;
    }

    public GsonTypeAdapter setDefaultLose(int defaultLose) {
      this.defaultLose = defaultLose;
      return this;
    }

    public GsonTypeAdapter setDefaultDraw(int defaultDraw) {
      this.defaultDraw = defaultDraw;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, WinLoseResult object) throws IOException {
      // A null value becomes JSON null rather than an empty object, and read maps JSON null back
      // to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("with_uid");
      with_uidAdapter.write(jsonWriter, object.with_uid());
      jsonWriter.name("win");
      winAdapter.write(jsonWriter, object.win());
      jsonWriter.name("lose");
      loseAdapter.write(jsonWriter, object.lose());
      jsonWriter.name("draw");
      drawAdapter.write(jsonWriter, object.draw());
      jsonWriter.endObject();
    }

    @Override
    public WinLoseResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the defaults lets an absent key keep its default: with defaults untouched,
      // {"win":3,"x":7} reads as with_uid 0, win 3, lose 0, draw 0, and x is skipped.
      long with_uid = defaultWith_uid;
      int win = defaultWin;
      int lose = defaultLose;
      int draw = defaultDraw;
      // A key that appears twice is read twice and the later value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "with_uid": {
            with_uid = with_uidAdapter.read(jsonReader);
            break;
          }
          case "win": {
            win = winAdapter.read(jsonReader);
            break;
          }
          case "lose": {
            lose = loseAdapter.read(jsonReader);
            break;
          }
          case "draw": {
            draw = drawAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole value of an unknown key, nested objects included, so the
          // next nextName call lands on the following key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_WinLoseResult(
          with_uid,
          win,
          lose,
          draw);
    }
  }
}
