/*
 * Builds a concrete CollaborationPersonalItemInfo from a unit label and a rank list, and pairs it
 * with a Gson TypeAdapter for the JSON object with keys unit and rank. The list adapter is
 * obtained through a TypeToken, so Gson keeps the element type and reads each element with its
 * adapter for CollaborationPersonalItemData. A read starts from the configurable defaults,
 * overwrites them with the keys found, skips any other keys and passes the result to the
 * constructor.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CollaborationPersonalItemInfo extends $AutoValue_CollaborationPersonalItemInfo {

  AutoValue_CollaborationPersonalItemInfo(
      String unit,
      List<CollaborationPersonalItemData> rank) {
    super(unit, rank);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CollaborationPersonalItemInfo> {
    private final TypeAdapter<String> unitAdapter;
    private final TypeAdapter<List<CollaborationPersonalItemData>> rankAdapter;
    private String defaultUnit = null;
    /**
     * Unlike the total-rank adapter, this one has no list fallback: when the JSON has no rank key,
     * null is passed to the constructor unless setDefaultRank was called first.
     */
    private List<CollaborationPersonalItemData> defaultRank = null;

    public GsonTypeAdapter(Gson gson) {
      this.unitAdapter = gson.getAdapter(String.class);
      // The anonymous subclass captures the full List<CollaborationPersonalItemData> type at
      // runtime; a plain List.class would lose the element type.
      TypeToken<List<CollaborationPersonalItemData>> rankTypeToken = new TypeToken<List<CollaborationPersonalItemData>>() { };
      this.rankAdapter = gson.getAdapter(rankTypeToken);
    }

    public GsonTypeAdapter setDefaultUnit(String defaultUnit) {
      this.defaultUnit = defaultUnit;
      return this;
    }

    public GsonTypeAdapter setDefaultRank(List<CollaborationPersonalItemData> defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CollaborationPersonalItemInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("unit");
      unitAdapter.write(jsonWriter, object.unit());
      jsonWriter.name("rank");
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.endObject();
    }

    @Override
    public CollaborationPersonalItemInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String unit = defaultUnit;
      List<CollaborationPersonalItemData> rank = defaultRank;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "unit": {
            unit = unitAdapter.read(jsonReader);
            break;
          }
          case "rank": {
            rank = rankAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CollaborationPersonalItemInfo(unit, rank);
    }
  }

}
