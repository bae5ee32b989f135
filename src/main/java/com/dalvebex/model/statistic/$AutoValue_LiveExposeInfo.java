/*
 * Converts LiveExposeInfo values to and from JSON objects with the keys "id", "is_follow", "rank",
 * "expose" and "has_packet". Unlike the string-keyed models, the id here is a long and has_packet
 * is a boolean. Each field uses a Long, Integer or Boolean adapter obtained from Gson at
 * construction. read starts every field from the configured fallbacks and overwrites only the keys
 * present. The JSON key names match the accessor names exactly, so renaming an accessor does not
 * change the wire format unless these literals are edited too.
 */
package com.dalvebex.model.statistic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LiveExposeInfo extends $$AutoValue_LiveExposeInfo {
  $AutoValue_LiveExposeInfo(
      final long id,
      final int is_follow,
      final int rank,
      final int expose,
      final boolean has_packet) {
    super(id, is_follow, rank, expose, has_packet);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LiveExposeInfo> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> is_followAdapter;
    private final TypeAdapter<Integer> rankAdapter;
    private final TypeAdapter<Integer> exposeAdapter;
    private final TypeAdapter<Boolean> has_packetAdapter;
    /**
     * The primitive fallbacks default to 0, 0L and false, so a missing key yields a zero or false
     * value rather than null.
     */
    private long defaultId = 0L;
    private int defaultIs_follow = 0;
    private int defaultRank = 0;
    private int defaultExpose = 0;
    private boolean defaultHas_packet = false;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.is_followAdapter = gson.getAdapter(Integer.class);
      this.rankAdapter = gson.getAdapter(Integer.class);
      this.exposeAdapter = gson.getAdapter(Integer.class);
      this.has_packetAdapter = gson.getAdapter(Boolean.class);
    }
    public GsonTypeAdapter setDefaultExpose(int defaultExpose) {
      this.defaultExpose = defaultExpose;
      return this;
    }
    /**
     * Changes the value given to has_packet when the key is absent; the chained setters return
     * this, so calls like setDefaultRank(1).setDefaultExpose(2) work.
     */
    public GsonTypeAdapter setDefaultHas_packet(boolean defaultHas_packet) {
      this.defaultHas_packet = defaultHas_packet;
      return this;
    }
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public GsonTypeAdapter setDefaultIs_follow(int defaultIs_follow) {
      this.defaultIs_follow = defaultIs_follow;
      return this;
    }
    public GsonTypeAdapter setDefaultRank(int defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LiveExposeInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The long id is boxed to Long for the adapter; is_follow is written as a number, not a
      // boolean.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("is_follow");
      is_followAdapter.write(jsonWriter, object.is_follow());
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.name("expose");
      exposeAdapter.write(jsonWriter, object.expose());
      jsonWriter.name("has_packet");
      has_packetAdapter.write(jsonWriter, object.has_packet());
      jsonWriter.endObject();
    }

    @Override
    public LiveExposeInfo read(JsonReader jsonReader) throws IOException {
      // JSON null in place of the object gives back null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Given {"id":42,"has_packet":true}, the result has id=42 and has_packet=true, with
      // is_follow, rank and expose taken from their defaults.
      long id = defaultId;
      int is_follow = defaultIs_follow;
      int rank = defaultRank;
      int expose = defaultExpose;
      boolean has_packet = defaultHas_packet;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The Long from the adapter is unboxed, so "id": null throws NullPointerException; the
            // same holds for the int and boolean keys below.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "is_follow": {
            is_follow = is_followAdapter.read(jsonReader);
            break;
          }
          case "rank": {
            rank = rankAdapter.read(jsonReader);
            break;
          }
          case "expose": {
            expose = exposeAdapter.read(jsonReader);
            break;
          }
          case "has_packet": {
            // The Boolean adapter supplies the value; the result is unboxed into the primitive
            // local.
            has_packet = has_packetAdapter.read(jsonReader);
            break;
          }
          default: {
            // The value of any key outside these five is discarded whole, so extra server fields
            // are tolerated.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The parcelable subclass is built, so results can cross Android component boundaries.
      return new AutoValue_LiveExposeInfo(id, is_follow, rank, expose, has_packet);
    }
  }
}
