/*
 * Builds a concrete CollaborationTotalRankInfo from a rank list, a unit label and a page number,
 * and supplies the Gson TypeAdapter that converts it to and from a JSON object with those keys.
 * The list goes through an adapter resolved with a TypeToken, so each element passes through
 * Gson's adapter for CollaborationTotalItemData, while page goes through the boxed Integer
 * adapter. A read takes each field from the input when its key is present and from the adapter's
 * defaults otherwise.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_CollaborationTotalRankInfo extends $AutoValue_CollaborationTotalRankInfo {

  AutoValue_CollaborationTotalRankInfo(
      List<CollaborationTotalItemData> rank,
      String unit,
      int page) {
    super(rank, unit, page);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CollaborationTotalRankInfo> {
    private final TypeAdapter<List<CollaborationTotalItemData>> rankAdapter;
    private final TypeAdapter<String> unitAdapter;
    private final TypeAdapter<Integer> pageAdapter;
    /**
     * A missing rank key yields Collections.emptyList(), an immutable empty list. The same
     * instance is passed to every result that lacks the key, and adding to it throws
     * UnsupportedOperationException.
     */
    private List<CollaborationTotalItemData> defaultRank = Collections.emptyList();
    private String defaultUnit = null;
    /**
     * page falls back to 0, and unit to null, when their keys are missing.
     */
    private int defaultPage = 0;

    public GsonTypeAdapter(Gson gson) {
      TypeToken<List<CollaborationTotalItemData>> rankTypeToken = new TypeToken<List<CollaborationTotalItemData>>() { };
      this.rankAdapter = gson.getAdapter(rankTypeToken);
      this.unitAdapter = gson.getAdapter(String.class);
      this.pageAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultRank(List<CollaborationTotalItemData> defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    public GsonTypeAdapter setDefaultUnit(String defaultUnit) {
      this.defaultUnit = defaultUnit;
      return this;
    }

    public GsonTypeAdapter setDefaultPage(int defaultPage) {
      this.defaultPage = defaultPage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CollaborationTotalRankInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Fields are written in the order rank, unit, page; read does not depend on this, since it
      // accepts the keys in any order.
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.name("unit");
      unitAdapter.write(jsonWriter, object.unit());
      jsonWriter.name("page");
      pageAdapter.write(jsonWriter, object.page());
      jsonWriter.endObject();
    }

    @Override
    public CollaborationTotalRankInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<CollaborationTotalItemData> rank = defaultRank;
      String unit = defaultUnit;
      int page = defaultPage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "rank": {
            rank = rankAdapter.read(jsonReader);
            break;
          }
          case "unit": {
            unit = unitAdapter.read(jsonReader);
            break;
          }
          case "page": {
            // For example, "page": 3 sets page to 3; without the key, page keeps the value of
            // defaultPage.
            page = pageAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CollaborationTotalRankInfo(rank, unit, page);
    }
  }

}
