/*
 * Converts GameExposeInfo values to and from JSON objects with the keys "id", "tag", "rank",
 * "expose" and "exp". Two of the five fields are strings and three are ints. Values pass through
 * adapters fetched once from the supplied Gson. Fallbacks set through the chained setters fill any
 * key that is missing when reading. read returns an AutoValue_GameExposeInfo, and write emits
 * every field, so a written object reads back equal.
 */
package com.dalvebex.model.statistic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GameExposeInfo extends $$AutoValue_GameExposeInfo {
  $AutoValue_GameExposeInfo(
      final String id,
      final int tag,
      final int rank,
      final int expose,
      final String exp) {
    super(id, tag, rank, expose, exp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameExposeInfo> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Integer> tagAdapter;
    private final TypeAdapter<Integer> rankAdapter;
    private final TypeAdapter<Integer> exposeAdapter;
    private final TypeAdapter<String> expAdapter;
    /**
     * Both string fallbacks default to null, so a missing "id" or "exp" leaves that field null
     * unless a default is set first.
     */
    private String defaultId = null;
    private int defaultTag = 0;
    private int defaultRank = 0;
    private int defaultExpose = 0;
    private String defaultExp = null;
    /**
     * Each adapter is looked up once here rather than on every call; the three Integer fields may
     * share one cached adapter from Gson.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.tagAdapter = gson.getAdapter(Integer.class);
      this.rankAdapter = gson.getAdapter(Integer.class);
      this.exposeAdapter = gson.getAdapter(Integer.class);
      this.expAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultExp(String defaultExp) {
      this.defaultExp = defaultExp;
      return this;
    }
    public GsonTypeAdapter setDefaultExpose(int defaultExpose) {
      this.defaultExpose = defaultExpose;
      return this;
    }
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public GsonTypeAdapter setDefaultRank(int defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }
    public GsonTypeAdapter setDefaultTag(int defaultTag) {
      this.defaultTag = defaultTag;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GameExposeInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The keys are written in the order id, tag, rank, expose, exp; read accepts them in any
      // order.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("tag");
      tagAdapter.write(jsonWriter, object.tag());
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.name("expose");
      exposeAdapter.write(jsonWriter, object.expose());
      jsonWriter.name("exp");
      expAdapter.write(jsonWriter, object.exp());
      jsonWriter.endObject();
    }

    @Override
    public GameExposeInfo read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and mapped to null, so the reader moves past it instead
      // of failing in beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: {"exp":"a","foo":1} yields id=defaultId, tag=defaultTag, rank=defaultRank,
      // expose=defaultExpose and exp="a", and "foo" is skipped.
      String id = defaultId;
      int tag = defaultTag;
      int rank = defaultRank;
      int expose = defaultExpose;
      String exp = defaultExp;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // A JSON null for a string key sets that field to null, even when a non-null default
            // was configured.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "tag": {
            // The int fields unbox the Integer the adapter returns, so a JSON null for "tag",
            // "rank" or "expose" throws NullPointerException.
            tag = tagAdapter.read(jsonReader);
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
          case "exp": {
            exp = expAdapter.read(jsonReader);
            break;
          }
          default: {
            // The skip consumes the full value of an unrecognised key, keeping the stream
            // positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameExposeInfo(id, tag, rank, expose, exp);
    }
  }
}
