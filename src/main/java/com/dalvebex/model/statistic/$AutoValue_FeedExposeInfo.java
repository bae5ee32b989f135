/*
 * Converts FeedExposeInfo values to and from JSON objects with the keys "id", "rank", "expose" and
 * "loc"; the constructor only hands its four values to the superclass. The nested GsonTypeAdapter
 * takes a String adapter and Integer adapters from the given Gson once. It keeps per-field
 * fallback values that the chained setters change, and read starts from them for any key the input
 * leaves out. read builds an AutoValue_FeedExposeInfo, so parsed results are also parcelable.
 */
package com.dalvebex.model.statistic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FeedExposeInfo extends $$AutoValue_FeedExposeInfo {
  $AutoValue_FeedExposeInfo(
      final String id,
      final int rank,
      final int expose,
      final int loc) {
    super(id, rank, expose, loc);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FeedExposeInfo> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Integer> rankAdapter;
    private final TypeAdapter<Integer> exposeAdapter;
    private final TypeAdapter<Integer> locAdapter;
    /**
     * The fallbacks start as null and 0 and are instance state, so a setter call changes every
     * later read made through this adapter instance.
     */
    private String defaultId = null;
    private int defaultRank = 0;
    private int defaultExpose = 0;
    private int defaultLoc = 0;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.rankAdapter = gson.getAdapter(Integer.class);
      this.exposeAdapter = gson.getAdapter(Integer.class);
      this.locAdapter = gson.getAdapter(Integer.class);
    }
    /**
     * Returns this so defaults can be chained right after construction, before the adapter is
     * used.
     */
    public GsonTypeAdapter setDefaultExpose(int defaultExpose) {
      this.defaultExpose = defaultExpose;
      return this;
    }
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public GsonTypeAdapter setDefaultLoc(int defaultLoc) {
      this.defaultLoc = defaultLoc;
      return this;
    }
    public GsonTypeAdapter setDefaultRank(int defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FeedExposeInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The four keys are always written in the same fixed order, whatever order they were read
      // in.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.name("expose");
      exposeAdapter.write(jsonWriter, object.expose());
      jsonWriter.name("loc");
      locAdapter.write(jsonWriter, object.loc());
      jsonWriter.endObject();
    }

    @Override
    public FeedExposeInfo read(JsonReader jsonReader) throws IOException {
      // JSON null reads back as a null object, matching what write emits for null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start from the defaults, so input {"rank":3} gives id=defaultId, rank=3,
      // expose=defaultExpose and loc=defaultLoc.
      String id = defaultId;
      int rank = defaultRank;
      int expose = defaultExpose;
      int loc = defaultLoc;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // If a key repeats, the later value overwrites the earlier one.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "rank": {
            // The Integer read from a JSON null is unboxed into an int here, which throws
            // NullPointerException.
            rank = rankAdapter.read(jsonReader);
            break;
          }
          case "expose": {
            expose = exposeAdapter.read(jsonReader);
            break;
          }
          case "loc": {
            loc = locAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key has its whole value skipped, nested objects included, so the next
            // nextName call lines up on a name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FeedExposeInfo(id, rank, expose, loc);
    }
  }
}
