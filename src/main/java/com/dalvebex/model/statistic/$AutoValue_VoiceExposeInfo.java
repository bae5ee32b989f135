/*
 * Converts VoiceExposeInfo values to and from JSON objects with the keys "id", "rank" and
 * "expose", where id is a long. The constructor forwards its arguments unchanged to the
 * superclass. The nested adapter writes all three keys in order. On reading, it begins from
 * setter-controlled fallbacks, overwrites them with the keys found, and builds an
 * AutoValue_VoiceExposeInfo.
 */
package com.dalvebex.model.statistic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VoiceExposeInfo extends $$AutoValue_VoiceExposeInfo {
  $AutoValue_VoiceExposeInfo(
      final long id,
      final int rank,
      final int expose) {
    super(id, rank, expose);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VoiceExposeInfo> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> rankAdapter;
    private final TypeAdapter<Integer> exposeAdapter;
    /**
     * The fallbacks are per adapter instance; a default set on one GsonTypeAdapter does not affect
     * others.
     */
    private long defaultId = 0L;
    private int defaultRank = 0;
    private int defaultExpose = 0;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.rankAdapter = gson.getAdapter(Integer.class);
      this.exposeAdapter = gson.getAdapter(Integer.class);
    }
    public GsonTypeAdapter setDefaultExpose(int defaultExpose) {
      this.defaultExpose = defaultExpose;
      return this;
    }
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public GsonTypeAdapter setDefaultRank(int defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, VoiceExposeInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes {"id":...,"rank":...,"expose":...}; for example id=7, rank=1, expose=0 becomes
      // {"id":7,"rank":1,"expose":0}.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.name("expose");
      exposeAdapter.write(jsonWriter, object.expose());
      jsonWriter.endObject();
    }

    @Override
    public VoiceExposeInfo read(JsonReader jsonReader) throws IOException {
      // A null token is consumed before returning null, so the caller's reader advances past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys missing from the input keep these starting values.
      long id = defaultId;
      int rank = defaultRank;
      int expose = defaultExpose;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The adapter results are unboxed into primitives, so a JSON null for any of the three
            // keys throws NullPointerException.
            id = idAdapter.read(jsonReader);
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
            // Any other key's value is skipped entirely.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_VoiceExposeInfo(id, rank, expose);
    }
  }
}
