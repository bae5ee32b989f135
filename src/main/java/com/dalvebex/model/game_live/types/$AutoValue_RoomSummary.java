/*
 * Reads and writes RoomSummary objects as JSON objects with the five keys id, uid, recommend,
 * position and is_reduction, and otherwise only passes its constructor arguments straight to the
 * parent class. GsonTypeAdapter asks the Gson instance for its per-field adapters once, at
 * construction, and uses them for both write and read. The setDefault calls change mutable fields
 * that read copies into its locals before any key is parsed, so they affect only reads made after
 * them and never change write.
 */
package com.dalvebex.model.game_live.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RoomSummary extends $$AutoValue_RoomSummary {

  $AutoValue_RoomSummary(
      String id,
      long uid,
      int recommend,
      int position,
      int is_reduction) {
    super(id, uid, recommend, position, is_reduction);
  }

  /**
   * A single adapter instance keeps its defaults as state shared by every later read call on it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RoomSummary> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<Integer> recommendAdapter;
    private final TypeAdapter<Integer> positionAdapter;
    private final TypeAdapter<Integer> is_reductionAdapter;
    /**
     * Starting values for read: a field keeps its default whenever its key never appears in the
     * JSON object.
     */
    private String defaultId = null;
    private long defaultUid = 0L;
    private int defaultRecommend = 0;
    private int defaultPosition = 0;
    private int defaultIs_reduction = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.uidAdapter = gson.getAdapter(Long.class);
      this.recommendAdapter = gson.getAdapter(Integer.class);
      this.positionAdapter = gson.getAdapter(Integer.class);
      this.is_reductionAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter returns this so calls chain, for example new
     * GsonTypeAdapter(gson).setDefaultUid(5L).setDefaultPosition(1).
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultRecommend(int defaultRecommend) {
      this.defaultRecommend = defaultRecommend;
      return this;
    }

    public GsonTypeAdapter setDefaultPosition(int defaultPosition) {
      this.defaultPosition = defaultPosition;
      return this;
    }

    public GsonTypeAdapter setDefaultIs_reduction(int defaultIs_reduction) {
      this.defaultIs_reduction = defaultIs_reduction;
      return this;
    }

    /**
     * A null summary becomes a JSON null rather than an object; otherwise all five names are
     * written every time, in this fixed order.
     */
    @Override
    public void write(JsonWriter jsonWriter, RoomSummary object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("recommend");
      recommendAdapter.write(jsonWriter, object.recommend());
      jsonWriter.name("position");
      positionAdapter.write(jsonWriter, object.position());
      jsonWriter.name("is_reduction");
      is_reductionAdapter.write(jsonWriter, object.is_reduction());
      jsonWriter.endObject();
    }

    @Override
    public RoomSummary read(JsonReader jsonReader) throws IOException {
      // A JSON null maps back to a null RoomSummary, mirroring write; nextNull consumes the token
      // so the reader stays in step for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Seeds each local with the configured default; reading {"id":"r1","recommend":2} with no
      // setters called gives id r1, uid 0, recommend 2, position 0 and is_reduction 0.
      String id = defaultId;
      long uid = defaultUid;
      int recommend = defaultRecommend;
      int position = defaultPosition;
      int is_reduction = defaultIs_reduction;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last one wins.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "recommend": {
            recommend = recommendAdapter.read(jsonReader);
            break;
          }
          case "position": {
            position = positionAdapter.read(jsonReader);
            break;
          }
          case "is_reduction": {
            is_reduction = is_reductionAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects and arrays
          // included, so extra fields in the input don't break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace before building the summary from the collected locals.
      jsonReader.endObject();
      return new com.dalvebex.model.game_live.types.AutoValue_RoomSummary(
          id,
          uid,
          recommend,
          position,
          is_reduction);
    }
  }

}
