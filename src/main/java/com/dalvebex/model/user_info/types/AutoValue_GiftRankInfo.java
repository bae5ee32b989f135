/*
 * Converts GiftRankInfo to and from a JSON object whose only member is "rank", a list of
 * GiftRankData. List handling is left to an adapter fetched from Gson once, in the constructor.
 * Reading starts from a configurable default, so a missing "rank" still yields an instance.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_GiftRankInfo extends $AutoValue_GiftRankInfo {
  AutoValue_GiftRankInfo(
      List<GiftRankData> rank) {
    super(rank);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GiftRankInfo> {
    private final TypeAdapter<List<GiftRankData>> rankAdapter;
    /**
     * Used when the object has no "rank" member; the starting value is Collections' immutable
     * shared empty list, so callers must not add to it.
     */
    private List<GiftRankData> defaultRank = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the element type, so entries are read as
      // GiftRankData rather than generic maps.
      this.rankAdapter = gson.getAdapter(new TypeToken<List<GiftRankData>>() {});
    }

    public GsonTypeAdapter setDefaultRank(List<GiftRankData> defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GiftRankInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.endObject();
    }

    @Override
    public GiftRankInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<GiftRankData> rank = defaultRank;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "rank": {
            // A JSON null here replaces the default with null, not an empty list; a repeated
            // "rank" key overwrites the earlier value.
            rank = rankAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GiftRankInfo(
          rank);
    }
  }
}
