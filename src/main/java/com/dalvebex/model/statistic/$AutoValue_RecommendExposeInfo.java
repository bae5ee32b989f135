/*
 * Converts RecommendExposeInfo values to and from JSON objects with the keys "uid", "rank" and
 * "expose", where uid is a long and the others are ints. The adapter resolves its Long and Integer
 * delegates from Gson once. read fills any missing key from a fallback that defaults to zero and
 * can be replaced by the chained setters. It ends by constructing the parcelable
 * AutoValue_RecommendExposeInfo.
 */
package com.dalvebex.model.statistic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RecommendExposeInfo extends $$AutoValue_RecommendExposeInfo {
  $AutoValue_RecommendExposeInfo(
      final long uid,
      final int rank,
      final int expose) {
    super(uid, rank, expose);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RecommendExposeInfo> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Integer> rankAdapter;
    private final TypeAdapter<Integer> exposeAdapter;
    /**
     * Zero fallbacks mean an empty object {} parses to uid=0, rank=0 and expose=0.
     */
    private long defaultUid = 0L;
    private int defaultRank = 0;
    private int defaultExpose = 0;
    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.rankAdapter = gson.getAdapter(Integer.class);
      this.exposeAdapter = gson.getAdapter(Integer.class);
    }
    public GsonTypeAdapter setDefaultExpose(int defaultExpose) {
      this.defaultExpose = defaultExpose;
      return this;
    }
    public GsonTypeAdapter setDefaultRank(int defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }
    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RecommendExposeInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The key here is "uid", not "id", and read looks for the same key.
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.name("expose");
      exposeAdapter.write(jsonWriter, object.expose());
      jsonWriter.endObject();
    }

    @Override
    public RecommendExposeInfo read(JsonReader jsonReader) throws IOException {
      // Null in, null out, symmetric with write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long uid = defaultUid;
      int rank = defaultRank;
      int expose = defaultExpose;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "uid": {
            // A JSON null value unboxes to a NullPointerException here and for the other two keys.
            uid = uidAdapter.read(jsonReader);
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
          default: {
            // Unrecognised keys and their values, nested or not, are skipped.
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace must be consumed after the loop, or the enclosing reader is left inside
      // this object.
      jsonReader.endObject();
      return new AutoValue_RecommendExposeInfo(uid, rank, expose);
    }
  }
}
